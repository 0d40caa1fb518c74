/*
 * Pages through the comments addressed to the logged-in member and lets them reply to one; a
 * successful reply reloads the first page so the new reply appears. Results flow from HttpUtils
 * through SubscriberRes callbacks into the ArrayView.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentMyPresenter extends ListPresenter<ArrayView<CommentMyBean>> {
    @Override
    public void getList(View rootView, final int loadTager, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // loadTager goes out as the page index "p" and the page argument as the row count "num",
        // so getList(rootView, 1, 20) asks for the first 20 rows.
        map.put("p", loadTager);
        map.put("num", page);
        HttpUtils.commentme(new SubscriberRes<ArrayBean<CommentMyBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<CommentMyBean> model) {
                view.hideProgress();
                // A null model leaves the list unchanged, while the progress indicator is hidden
                // either way.
                if (model != null)
                    view.addNews(model.content, model.count);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }

    public void huifu(View rootView, String content, int fid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("fid", fid);
        HttpUtils.backcommentme(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                // Reloads page 1 with 20 rows; the reply's response body is not used.
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "回复成功");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }
}
