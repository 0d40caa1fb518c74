/*
 * Fetches the current user's reviews page by page: getList builds a map from the user's memberId
 * plus page number and page size, sends it through HttpUtils.mecomment, and appends the returned
 * content and total count to the ArrayView.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * "我的点评"相关的网络请求
 */

public class MyCommentPrsenter extends ListPresenter<ArrayView<CommentMyBean>> {


    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", page);
        map.put("num", num);
        HttpUtils.mecomment(new SubscriberRes<ArrayBean<CommentMyBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<CommentMyBean> commentMyBeanArrayBean) {
                // Progress is hidden before the null check, so a null result still clears the
                // indicator; completeDialog hides it as well.
                MyCommentPrsenter.this.view.hideProgress();
                if (null!=commentMyBeanArrayBean){
                    MyCommentPrsenter.this.view.addNews(commentMyBeanArrayBean.content,commentMyBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                MyCommentPrsenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
