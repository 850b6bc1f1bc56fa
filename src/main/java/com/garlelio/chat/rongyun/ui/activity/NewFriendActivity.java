/*
 * Shows the user's incoming friend applications in a list and links to friend search. onCreate
 * turns the title bar's right button into a search button, sets up the list and adapter around
 * mNewFriendBean, and requests data. onResume requests it again, so the list refreshes whenever
 * the screen comes back. onSuccess clears and refills mNewFriendBean, the list given to the
 * adapter, instead of replacing it, and then notifies the adapter.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.listener.ItemExamineListener;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.RYBaseActivity;
import com.garlelio.chat.rongyun.ui.adapter.NewFriendAdapter;
import com.garlelio.chat.rongyun.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends RYBaseActivity {
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private NewFriendAdapter mFriendAdapter;
    private List<NewFriendBean.FriendsApplicationListBean> mNewFriendBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        ButterKnife.bind(this);
        // mTvRight comes from RYBaseActivity; here it becomes a white search button that onClick
        // treats the same as the search row.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.search_friend);
        mTvRight.setTextColor(getResources().getColor(R.color.white));
        init();
        reqNewFriendList();

    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.white));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // mNewFriendBean is only created here; later it is only cleared and refilled, so the
        // adapter and the click handlers keep reading the same object.
        mNewFriendBean = new ArrayList<>();
        mFriendAdapter = new NewFriendAdapter(this, mNewFriendBean);
        mRecyclerView.setAdapter(mFriendAdapter);
        View view = View.inflate(this, R.layout.new_friend_lsit_empty_view, null);
        // The adapter shows this view while the list has no applications.
        mFriendAdapter.setEmptyView(view);
        mFriendAdapter.setExamineListener(new ItemExamineListener() {
            @Override
            public void onExamineClick(NewFriendBean.FriendsApplicationListBean friendsApplicationListBean) {
                // The review screen receives the whole application and the add-friend type "1".
                startActivity(new Intent(NewFriendActivity.this, AddFriendDetailsActivity.class)
                        .putExtra("USERDETAILS", friendsApplicationListBean)
                        .putExtra("ADD_FRIEND_TYPE", "1"));
            }
        });
        mFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only applications with a non-zero status open the user details
                if (mNewFriendBean.get(position).getStatus() != 0) {
                    // Appending "" sends the friend id as a String, so the receiving screen must
                    // read it as a String extra.
                    startActivity(new Intent(NewFriendActivity.this, UserDetailsActivity.class)
                            .putExtra("FRIENDSID", mNewFriendBean.get(position).getFriendsId() + ""));

                }
            }
        });
    }

    private void reqNewFriendList() {
        // On failure onFailure runs, and it leaves the current list unchanged.
        APIServiceImplement.getNewFriendsList(this, BaseParam.getPublicParam(), this::onSuccess, this::onFailure);
    }

    private void onSuccess(NewFriendBean newFriendBean) {
        // Clearing first stops entries from piling up across the repeated onResume requests.
        mNewFriendBean.clear();
        mNewFriendBean.addAll(newFriendBean.getFriendsApplicationList());
        //刷新适配器
        mFriendAdapter.notifyDataSetChanged();
    }

    private void onFailure(Integer integer, String s) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the screen first opens, so the first visit sends the request twice,
        // once from onCreate and once here.
        reqNewFriendList();
    }


    @OnClick({R.id.ll_search, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the title-bar button and the search row open the same search screen.
            case R.id.tv_right:
            case R.id.ll_search:
                startActivity(new Intent(this, SearchFriendActivity.class));
                break;

        }
    }
}
