/*
 * Submits user feedback: opintion sends the current memberId, title, question and a fixed type of
 * 1 through HttpUtils.opintion, and on success calls the StateView's success().
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 意见反馈网络请求
 */

public class OpintionPresenter extends BasePresenter<StateView> {
    /**
     * title and question are passed on without any local check, so empty text still reaches the
     * request. completeDialog does nothing here.
     */
    public void opintion(View view, String title, String question) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("title", title);
            map.put("question", question);
            map.put("type", 1);
            HttpUtils.opintion(new SubscriberRes<ArrayList<String>>(view) {
                @Override
                public void onSuccess(ArrayList<String> stringArrayList) {
                    OpintionPresenter.this.view.success();
                }

                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getMap(map));
    }
}
