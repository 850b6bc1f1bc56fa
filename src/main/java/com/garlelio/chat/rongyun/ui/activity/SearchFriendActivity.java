/*
 * Screen that looks up a user by phone number. Tapping search trims the input, rejects an empty
 * value with a toast, and asks SerachFriendPresenter for an exact match using the public
 * parameters plus "phone". The presenter answers through setSerachFriendResult, which opens the
 * user's details when status is 1 and the add-friend page otherwise. Messages come back through
 * showInfo.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.garlelio.chat.R;
import com.garlelio.chat.contract.SerachFriendContract;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.presenter.SerachFriendPresenter;
import com.garlelio.chat.rongyun.RYBaseActivity;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.Map;

/**
 * Finds a user by phone number: a stranger opens the add-friend page, a friend their details.
 */
public class SearchFriendActivity extends RYBaseActivity implements SerachFriendContract.ISerachFriendView {

    private EditText mEtSearch;
    private SerachFriendPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        setTitle(R.string.search_friend);
        mEtSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // The presenter is created after the click listener is set, but a click cannot be handled
        // before onCreate returns, so search always finds it set.
        mPresenter = new SerachFriendPresenter(this);
    }

    private void search() {
        // Trimming means "  138 " is sent as "138", and input made only of spaces counts as empty.
        String phone = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(R.string.phone_style_empty);
            return;
        }
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("phone", phone);
        mPresenter.searchFriendsPrecise(param);
    }

    @Override
    public void setSerachFriendResult(NewFriendBean.FriendsApplicationListBean bean) {
        // Any status other than 1, including 0 or an unknown value, opens the add-friend page with
        // the whole bean and "ADD_FRIEND_TYPE" set to "2".
        if (bean.getStatus() == 1) {
            startActivity(new Intent(this, UserDetailsActivity.class)
                    .putExtra("FRIENDSID", bean.getFriendId()));
        } else {
            startActivity(new Intent(this, AddFriendDetailsActivity.class)
                    .putExtra("USERDETAILS", bean)
                    .putExtra("ADD_FRIEND_TYPE", "2"));
        }
    }

    /**
     * A failed search changes nothing on this screen.
     */
    @Override
    public void serachFriendFaild() {
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
