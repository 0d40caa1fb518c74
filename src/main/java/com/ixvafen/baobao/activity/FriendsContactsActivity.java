/*
 * Lists the device's phone contacts as friend rows with an alphabet side bar for jumping.
 * initAllMembersView reads every contact through PhoneUtil when the screen starts and turns each
 * of a contact's numbers into a FriendBean. It adds these rows to the adapter. It also links the
 * IndexView to the tip TextView and to the layout manager, so picking a letter scrolls the list to
 * that letter's first row. Item clicks do nothing.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.FriendsContactsAdapter;
import com.ixvafen.baobao.base.RecycleViewActivity;
import com.ixvafen.baobao.beans.Contacts;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.presenter.FriendsContactsPresenter;
import com.ixvafen.baobao.utils.PhoneUtil;
import com.ixvafen.baobao.widget.IndexView;

import java.util.ArrayList;

public class FriendsContactsActivity extends RecycleViewActivity<FriendsContactsPresenter, FriendsContactsAdapter, FriendBean> {

    TextView tv_riv_tip;

    IndexView index;
    private ArrayList<Contacts> contactses;

    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FriendsContactsAdapter provideAdapter() {
        return new FriendsContactsAdapter(getContext());
    }

    @Override
    public FriendsContactsPresenter createPresenter() {
        return new FriendsContactsPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The IndexView shows the currently touched section letter in tv_riv_tip.
        index.setTipTv(tv_riv_tip);
        PhoneUtil util = new PhoneUtil(this);
        contactses = util.testReadAllContacts();
        String phones = "";
        for (Contacts contacts : contactses) {
            for (String phone : contacts.phones) {
                if (phone.trim().equals("")) {
                    continue;
                }
                phones += "\'" + phone + "\'" + "A";
            }
        }
        try {
            phones = phones.substring(0, phones.lastIndexOf("A"));
        } catch (Exception e) {

        }
        ArrayList<FriendBean> list = new ArrayList<>();
        // One row per phone number, so a contact with two numbers yields two rows with the same
        // name; every row is marked isShare = true.
        for (Contacts contacts : contactses) {
            for (String phone : contacts.phones) {
                FriendBean bean = new FriendBean();
                bean.userName = contacts.name;
                bean.Phone = phone;
                bean.isShare = true;
                list.add(bean);
            }
        }

        adapter.addDatas(list, 0);

        index.setOnChangedListener(new IndexView.OnChangedListener() {
            @Override
            public void onChanged(String sectionTitle) {
                // Only the first character of the section title is used for lookup; -1 means the
                // adapter has no row for that letter, and the list stays where it is.
                int sectionPosition = adapter.getPositionForSection(sectionTitle.charAt(0));
                if (sectionPosition != -1) {
                    layoutManager.scrollToPosition(sectionPosition);
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_friends_contacts;
    }

    @Override
    protected String provideTitle() {
        return "通讯录好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
