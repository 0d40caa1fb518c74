/*
 * A friend-list presenter whose list loading does nothing, so its view never receives items from
 * it.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.view.ArrayView;

public class FriendsContactsPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View view, int page, int num) {

    }
}
