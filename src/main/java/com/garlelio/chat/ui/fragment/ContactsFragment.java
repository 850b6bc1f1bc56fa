/*
 * Shows the contacts tab: a title with no back button, rows that open the new-friend and invite
 * screens, and a friend list whose rows open the tapped friend's details. The list is fetched from
 * the server each time the fragment resumes or becomes visible again. The returned page's records
 * are then handed to the adapter through updateListView.
 */
package com.garlelio.chat.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.model.im.FriendsListItemEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.ui.activity.InviteFriendAcitivty;
import com.garlelio.chat.rongyun.ui.activity.NewFriendActivity;
import com.garlelio.chat.rongyun.ui.activity.UserDetailsActivity;
import com.garlelio.chat.ui.adapter.FriendListAdapter;
import com.garlelio.commonlib.framework.BaseFragment;
import com.garlelio.httputils.base.BasePageResultBean;

/**
 * MainActivity's contacts tab: new friends, invite by SMS, and the friend list.
 */
public class ContactsFragment extends BaseFragment {

    private FriendListAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initData() {
        super.initData();
        View root = getView();
        // As a tab, this screen has nothing to go back to, so the title bar's back button is
        // hidden.
        root.findViewById(R.id.tv_back).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.tab_contacts);
        root.findViewById(R.id.ll_new_friend).setOnClickListener(
                v -> startActivity(new Intent(mActivity, NewFriendActivity.class)));
        root.findViewById(R.id.ll_invite_friend).setOnClickListener(
                v -> startActivity(new Intent(mActivity, InviteFriendAcitivty.class)));
        ListView lvFriends = root.findViewById(R.id.lv_friends);
        // The adapter starts without data; reqFriendsList fills it.
        mAdapter = new FriendListAdapter(mActivity, null);
        lvFriends.setAdapter(mAdapter);
        // The tapped row's FriendsListItemEntity supplies the user id that UserDetailsActivity
        // receives under the FRIENDSID key.
        lvFriends.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(mActivity, UserDetailsActivity.class)
                        .putExtra("FRIENDSID", ((FriendsListItemEntity) mAdapter.getItem(position)).getUserId())));
    }

    @Override
    public void onResume() {
        super.onResume();
        reqFriendsList();
    }

    /**
     * A fragment switched with hide and show does not get onResume, so becoming visible again also
     * refreshes the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reqFriendsList();
        }
    }

    private void reqFriendsList() {
        // The failure callback is empty, so on an error the list keeps whatever it showed before.
        APIServiceImplement.getUserFriendsList(mActivity, BaseParam.getPublicParam(),
                page -> mAdapter.updateListView(page.getRecordList()), (code, msg) -> {
                });
    }
}
