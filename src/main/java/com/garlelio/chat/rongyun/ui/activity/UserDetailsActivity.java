/*
 * Shows a friend's profile and lets the user open the friend's album, start a private chat, or
 * delete the friend. The friend id comes from the "FRIENDSID" intent extra and is used to request
 * the profile. When the request succeeds, onSuccess keeps the entity in mFriendsInfoEntity and
 * fills the avatar, name, ID line and a row of image thumbnails. The chat button and the delete
 * confirmation both need that stored entity, so they do nothing until the request has succeeded.
 * Deletion goes from a bottom menu to a confirmation dialog to the server call; on success it
 * clears local friend data and the conversation, then closes the screen.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.im.FriendsInfoEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.Communicate;
import com.garlelio.chat.rongyun.RYBaseActivity;
import com.garlelio.chat.rongyun.SealUserInfoManager;
import com.garlelio.chat.rongyun.server.broadcast.BroadcastManager;
import com.garlelio.chat.rongyun.server.widget.SelectableRoundedImageView;
import com.garlelio.chat.ui.discovery.FriendAlbumActivity;
import com.garlelio.commonlib.dialog.BottomMenuDialog;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.utils.ObjUtil;
import com.garlelio.commonlib.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;

public class UserDetailsActivity extends RYBaseActivity {
    @BindView(R.id.new_header)
    SelectableRoundedImageView mNewHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.tv_ucode)
    TextView mTvUcode;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.rl_photo_album)
    RelativeLayout mRlPhotoAlbum;
    /**
     * Read from the intent in init. It is used for the profile request, the album extra, the chat
     * target and the self check.
     */
    private String mFriendId;
    /**
     * Null until onSuccess runs. The send button and the delete dialog check it before using it.
     */
    private FriendsInfoEntity mFriendsInfoEntity;

    /**
     * A new dialog is built on every tap of the right icon. It is kept in a field so the menu's
     * listener can dismiss it.
     */
    private BottomMenuDialog mDialogPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle(R.string.details);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_gengduo_nor);
        mFriendId = getIntent().getStringExtra("FRIENDSID");
        mRlPhotoAlbum.setVisibility(View.VISIBLE);
        mBtn.setText(R.string.send_msg);
        // The request is asynchronous, so the views stay unfilled until onSuccess is called back.
        reqFriendInfo();
        // On the user's own profile the right icon is hidden, so the delete menu cannot be opened.
        if (UserConfig.getInstance().getUserId().equals(mFriendId)) {
            mIvRight.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_photo_album, R.id.btn,R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_photo_album:
                Intent intent = new Intent(this, FriendAlbumActivity.class);
                intent.putExtra("userId", mFriendId);
                startActivity(intent);
                break;
            case R.id.btn:
                // Before the profile has loaded there is no nickname to pass, so the tap is
                // ignored.
                if (ObjUtil.isObjNull(mFriendsInfoEntity)) {
                    break;
                }
                Communicate.startConversation(this, Conversation.ConversationType.PRIVATE, mFriendId,
                        mFriendsInfoEntity.getNickName());
                // Closes this screen once the conversation has been started.
                finish();
                break;
            case R.id.iv_right:
                handlerDelete();
                break;
        }
    }

    private void handlerDelete() {
        // A bottom menu with a single delete entry, handled by the middle listener.
        mDialogPicker = new BottomMenuDialog(this, "删除");
        mDialogPicker.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPicker.dismiss();
                // If the profile has not loaded, the tap only dismisses the menu and no
                // confirmation is shown.
                if (!ObjUtil.isObjNull(mFriendsInfoEntity)) {
                    CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder()
                            .setContentText("将删除联系人" + mFriendsInfoEntity.getNickName() + ",并将同时删除与该联系人的聊天记录")
                            .setLeftButtonText("取消")
                            .setLeftButtonTextColor(getResources().getColor(R.color.FF888888))
                            .setRightButtonText("删除")
                            .setRightButtonTextColor(getResources().getColor(R.color.FFF87060))
                            .setRightButtonClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the right (delete) button has a listener here; the left
                                    // button just closes the dialog without a request.
                                    reqDeleteFriend();
                                }
                            })
                            .create();
                    commonDialogFragment.show(getFragmentManager());
                }
            }
        });
        mDialogPicker.show();
    }

    private void reqDeleteFriend() {
        Map<String, String> param = BaseParam.getPublicParam();
        // The server deletes by the relationship id from the loaded profile, not by mFriendId.
        // Appending "" turns any value into text, so a null becomes "null".
        param.put("userFriendsId", mFriendsInfoEntity.getUserFriendsId() + "");
        APIServiceImplement.deleteFriend(this,
                param,
                this::deleteSucceed,
                this::deleteFailure);
    }

    /**
     * Runs in order: toast, drop the friend from the local user-info store, remove the private
     * conversation with that friend, broadcast "update_friend" so listeners can refresh, then
     * close.
     */
    private void deleteSucceed(Object o) {
        ToastUtil.showShort("删除成功");
        SealUserInfoManager.getInstance().deleteFriend(mFriendsInfoEntity.getFriendId());
        // The null callback means the result of the removal is not checked.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                mFriendsInfoEntity.getFriendId(), null);
        BroadcastManager.getInstance(mContext).sendBroadcast("update_friend");
        finish();
    }

    /**
     * The server's message is shown and the screen stays open, so the user can try again.
     */
    private void deleteFailure(Integer integer, String s) {
        ToastUtil.showShort(s);
    }

    //请求好友信息
    private void reqFriendInfo() {
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("friendsId", mFriendId);
        APIServiceImplement.viewFriendsInfo(this,
                param,
                this::onSuccess,
                this::onFailure);
    }

    //好友信息失败
    private void onFailure(Integer integer, String s) {
        ToastUtil.showShort(s);
    }

    //好友信息成功
    private void onSuccess(FriendsInfoEntity entity) {
        // Stored before the views are filled, so the click handlers can see the loaded profile
        // from here on.
        mFriendsInfoEntity = entity;
        mTvName.setText(entity.getNickName());
        mTvUcode.setText("WPNChat ID: " + entity.getUCodeId());
        GlideImgManager.display(this, mNewHeader, entity.getImg());
        // Clears old thumbnails so a repeated success does not add duplicates.
        mLlContent.removeAllViews();
        if (!TextUtils.isEmpty(entity.getDynamicImages())) {
            // The field holds a JSON array of image paths. For example, ["a.jpg","b.jpg"] gives a
            // list of two, which adds two ImageViews.
            List<String> list = new Gson().fromJson(entity.getDynamicImages(), new TypeToken<List<String>>() {
            }.getType());
            for (String path : list) {
                ImageView img = new ImageView(this);
                // The size is 180×180 raw pixels, not dp. Each image has 15 px of left padding as
                // spacing, and CENTER draws it without scaling.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(180, 180);
                img.setScaleType(ImageView.ScaleType.CENTER);
                img.setLayoutParams(layoutParams);
                img.setPadding(15, 0, 0, 0);
                GlideImgManager.display(this, img, path);
                mLlContent.addView(img);
            }
        }

    }

}
