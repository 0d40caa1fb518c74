/*
 * Lists the current user's follow entries and lets one be removed. getList pages through
 * HttpUtils.myfans results into the ArrayView. delfans posts the memberId and target fid to
 * HttpUtils.delfans and, on success, calls getList again for page 1 with 20 items, so the list is
 * fetched again rather than edited locally.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.MyFollowBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyFollowPresenter extends ListPresenter<ArrayView<MyFollowBean>> {


    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", page);
        map.put("num", num);
        HttpUtils.myfans(new SubscriberRes<ArrayBean<MyFollowBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<MyFollowBean> myFollowBeanArrayBean) {
                // Here progress is hidden only when the result is non-null; a null result leaves
                // the indicator to completeDialog.
                if (null!=myFollowBeanArrayBean){
                    MyFollowPresenter.this.view.hideProgress();
                    MyFollowPresenter.this.view.addNews(myFollowBeanArrayBean.content,myFollowBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                MyFollowPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }

    public void delfans(View view,int fid) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("fid", fid);
            // completeDialog is empty, so this subscriber adds no progress handling of its own
            // when the request finishes.
            HttpUtils.delfans(new SubscriberRes<ArrayList<String>>(view) {
                @Override
                public void onSuccess(ArrayList<String> stringArrayList) {
                    // reload the first page after removing
                    MyFollowPresenter.this.getList(rootView,1,20);
                }

                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getMap(map));
        }
}
