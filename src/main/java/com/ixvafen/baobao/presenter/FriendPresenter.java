/*
 * Loads the logged-in user's friends in one request and ignores paging. Each friend gets a
 * first-letter index from the pinyin of its name, and the list is sorted with
 * PinyinFriendComparator before the whole list goes to the view with count 1.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.ArrayView;
import com.ixvafen.baobao.widget.PinyinFriendComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class FriendPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View view, int page, int num) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // groupId is always sent as 0 from this presenter.
        map.put("groupId", 0);

        HttpUtils.friend(new SubscriberRes<ArrayList<FriendBean>>(view) {
            @Override
            public void onSuccess(ArrayList<FriendBean> orderBeans) {

                PinyinFriendComparator comp = new PinyinFriendComparator();
                CharacterParser characterParser = CharacterParser.getInstance();

                for (FriendBean friendBean : orderBeans) {
                    // Friends without a name get the placeholder name first, so they are indexed
                    // and shown by that placeholder.
                    if (StringUtil.isEmpty(friendBean.userName)) {
                        friendBean.userName = "未设置";
                        String pinyin = characterParser.getSelling(friendBean.userName);
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        String up = "#";
                        // Only a single letter A to Z becomes the index, and anything else falls
                        // into the # group. For example, pinyin starting with zh gives Z.
                        if (sortString.matches("[A-Z]")) {
                            up = characterParser.getSelling(friendBean.userName).substring(0, 1).toUpperCase();
                        }
                        friendBean.topc = up;
                    } else {
                        String pinyin = characterParser.getSelling(friendBean.userName);
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        String up = "#";
                        if (sortString.matches("[A-Z]")) {
                            up = characterParser.getSelling(friendBean.userName).substring(0, 1).toUpperCase();
                        }
                        friendBean.topc = up;
                    }

                }
                // Sorting runs after the loop, so each item already carries its topc.
                Collections.sort(orderBeans, comp);
                FriendPresenter.this.view.addNews(orderBeans, 1);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }
}
