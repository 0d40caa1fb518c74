/*
 * Fetches the residential communities for a city and qu value, gives each one an index letter
 * taken from the pinyin of its name, sorts them with PinyinXiaoQuComparator and hands the sorted
 * list to the view. setCity and setQu must be called before getList. A dialog is shown before the
 * request and dismissed in both onSuccess and completeDialog.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.view.ArrayView;
import com.ixvafen.baobao.widget.PinyinXiaoQuComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 选择小区
 */

public class SelectXiaoQuPresenter extends ListPresenter<ArrayView<XiaoQuBean>> {

    /**
     * Both are sent as they stand and are null if their setter was never called.
     */
    private String city;
    private String qu;

    public void setCity(String city) {
        this.city = city;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("qu", qu);
        // Shown before the request is made; onSuccess and completeDialog each dismiss it.
        view.showDialog();
        HttpUtils.arealist(new SubscriberRes<ArrayList<XiaoQuBean>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<XiaoQuBean> xiaoQuBeanArrayBean) {
                        view.dismissDialog();
                        if (xiaoQuBeanArrayBean!=null) {
                            PinyinXiaoQuComparator pinyin = new PinyinXiaoQuComparator();
                            CharacterParser characterParser = CharacterParser.getInstance();
                            for (XiaoQuBean model : xiaoQuBeanArrayBean) {
                                // A nameless entry is first renamed to the placeholder "未知小区", so
                                // it still gets an index letter and sorts with the rest.
                                if(StringUtil.isEmpty(model.name)){
                                    model.name="未知小区";
                                    // getSelling gives the pinyin spelling and its first character
                                    // becomes topc in upper case when it is A–Z. For example, a
                                    // spelling starting with "b" gives "B", while a first
                                    // character such as a digit gives "#".
                                    String c=characterParser.getSelling(model.name).substring(0, 1);
                                    if(c.toUpperCase().matches("[A-Z]")) {
                                        c=characterParser.getSelling(model.name).substring(0, 1).toUpperCase();
                                    }else{
                                        c="#";
                                    }
                                    model.topc=c;
                                }else {
                                    String c=characterParser.getSelling(model.name).substring(0, 1);
                                    if(c.toUpperCase().matches("[A-Z]")) {
                                        c=characterParser.getSelling(model.name).substring(0, 1).toUpperCase();
                                    }else{
                                        c="#";
                                    }
                                    model.topc=c;
                                }
                            }
                            // Sorting runs after the loop, so every item already carries its topc
                            // when compared.
                            Collections.sort(xiaoQuBeanArrayBean, pinyin);
                            // Handed over with a fixed second argument of 1 after sorting.
                            view.addNews(xiaoQuBeanArrayBean, 1);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        view.dismissDialog();
                    }
                }, HttpUtils.getMap(map)
        );
    }
}
