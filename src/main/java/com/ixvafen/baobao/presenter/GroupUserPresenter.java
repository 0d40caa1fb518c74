/*
 * Fits a FriendBean list view to the list-presenter contract, but getList has an empty body, so it
 * loads nothing.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.view.ArrayView;

public class GroupUserPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View v, int p, int pn) {

    }
}
