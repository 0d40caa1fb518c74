/*
 * Loads one page at a time of posted entries into an ArrayView, and runs status change, delete and
 * refresh requests that reload the first page when they succeed. The type field is passed to
 * HttpUtils.mysend on every load. When type is 4, entries are fetched for the id set through
 * setMemberId rather than for the logged-in user. Set type, and memberId where needed, before the
 * first getList, because every reload reads them again.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class FaBuQiuPresenter extends ListPresenter<ArrayView<QualityBean>> {
    /**
     * Both fields stay 0 until their setters are called.
     */
    private int type;
    private int memberId;

    public void setType(int type) {
        this.type = type;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void getList(View rootView, int page, int row) {
        HashMap<String, Object> map = new HashMap<>();
        // Only type 4 uses the stored memberId; every other type, including the default 0, lists
        // the current user's entries.
        if (type == 4) {
            map.put("memberId", memberId);
        } else {
            map.put("memberId", UserUtil.getUser().memberId);
        }
        map.put("p", page);
        map.put("num", row);
        // The request body always carries type 4, while the field type goes to mysend as its last
        // argument.
        map.put("type", 4);
        HttpUtils.mysend(new SubscriberRes<ArrayBean<QualityBean>>(rootView) {
            @Override
            public void completeDialog() {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ArrayBean<QualityBean> result) {
                view.hideProgress();
                // The progress indicator is hidden even when the result is null; a null result
                // adds nothing to the list.
                if (result != null) {
                    view.addNews(result.content, result.count);
                }
            }
        }, HttpUtils.getMap(map), type);
    }

    /**
     * The type parameter shadows the field and is used only in this request; the reload after
     * success goes through getList, which reads the field.
     */
    public void changestatus(View rootView, int type, int typed, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        map.put("typed", typed);
        map.put("id", id);
        HttpUtils.changestatus(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                // Reloads page 1 with 20 rows, so the list restarts from the top after the change.
                getList(rootView, 1, 20);
            }
        }, HttpUtils.getMap(map));
    }

    public void delhouse(View rootView, int type, String identity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        map.put("str", identity);
        HttpUtils.delhouse(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                // Deleting shows a toast and then reloads the first page in the same way as
                // changestatus.
                ToolsUtils.toast(view.getContext(), "删除成功");
                getList(rootView, 1, 20);
            }
        }, HttpUtils.getMap(map));
    }

    public void freshen(View rootView, int type, String identity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", type);
        map.put("str", identity);
        HttpUtils.freshen(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                // A successful refresh also shows a toast and reloads page 1 with 20 rows.
                ToolsUtils.toast(view.getContext(), "刷新成功");
                getList(rootView, 1, 20);
            }
        }, HttpUtils.getMap(map));
    }
}
