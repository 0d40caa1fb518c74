/*
 * Loads the current member's own 帮主 entries in one request and deletes one by id, reloading the
 * list after a successful delete. The list result also toggles textView, so setTextView must be
 * called before the first reply arrives.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的帮主：列表和删除；tv_text 在没有帮主时提示
 */
public class AddBangPresenter extends ListPresenter<ArrayView<HelpsBean>> {
    private TextView textView;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void getList(final View rootView, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.myhelps(new SubscriberRes<ArrayList<HelpsBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<HelpsBean> list) {
                // A null payload is treated as empty: textView shows, and the view receives an
                // empty list with count 0.
                if (list == null) {
                    list = new ArrayList<>();
                }
                textView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // The count passed is the list's own size, not a server total.
                view.addNews(list, list.size());
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }

    public void delhelps(final View v, int helpsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("helpsId", helpsId);
        HttpUtils.delhelps(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                view.snb("删除成功");
                // Passes page 1 and num 20, but getList ignores both, so the view receives the
                // whole list as it stands after the delete.
                getList(v, 1, 20);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }
}
