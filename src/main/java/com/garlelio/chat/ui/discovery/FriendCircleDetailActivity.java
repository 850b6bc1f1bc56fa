/*
 * Shows a single moment whose id comes from the "momentId" intent extra, and lets the user like it
 * or comment on it. initData creates the presenter, reads the id and calls getData. The server
 * reply arrives in onQueryFriendCircleDetail, which stores friendCircleEntity and fills every
 * widget. Until then the entity is null, so onViewClicked ignores every click except back. Likes
 * and comments go out through MomentPresenter, and the IMomentView callbacks onLikeChange and
 * onCommentChange replace the entity's lists and counts, redraw the lower section and post a
 * MessageEvent on EventBus.
 */
package com.garlelio.chat.ui.discovery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.MessageEvent;
import com.garlelio.chat.model.friendcircle.CommentInfo;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.model.friendcircle.LikesInfo;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.discovery.moment.IMomentView;
import com.garlelio.chat.ui.discovery.moment.MomentPresenter;
import com.garlelio.chat.utils.JumpUserUtils;
import com.garlelio.chat.view.ClickShowMoreLayout;
import com.garlelio.chat.view.FriendsCircleImageLayout;
import com.garlelio.chat.view.commentwidget.CommentContentsLayout;
import com.garlelio.chat.view.commentwidget.CommentWidget;
import com.garlelio.chat.view.commentwidget.IComment;
import com.garlelio.chat.view.praisewidget.PraiseWidget;
import com.garlelio.commonlib.framework.BaseActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 朋友圈详情页
 *
 */
public class FriendCircleDetailActivity extends BaseActivity implements IMomentView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_item_head)
    ImageView ivItemHead;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.expandable_textview)
    ClickShowMoreLayout expandableTextview;
    @BindView(R.id.friends_circle_il)
    FriendsCircleImageLayout friendsCircleIl;
    @BindView(R.id.tv_item_time)
    TextView tvItemTime;
    @BindView(R.id.praise)
    PraiseWidget praise;
    @BindView(R.id.comment_layout)
    CommentContentsLayout commentContentsLayout;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ed_comment_content)
    EditText etCommet;
    @BindView(R.id.view_comment)
    View view;

    // 朋友圈实体
    private FriendCircleEntity friendCircleEntity;

    /**
     * Built on the first showMore call and reused after that; the popup's measured size is stored
     * in the two fields below.
     */
    private PopupWindow mMorePopupWindow;
    // 评论，赞popupwindow宽
    private int mShowMorePopupWindowWidth;
    // 评论，赞popupwindow高
    private int mShowMorePopupWindowHeight;
    /**
     * Kept so later showMore calls can relabel the like button without inflating the popup again.
     */
    private TextView tvLike;


    /**
     * Set to the author id of another user's comment when that comment is tapped, and passed to
     * addComment. After each send it is set to "", and it is null until the first reply.
     */
    private String replyId;// 回复id
    private MomentPresenter momentPresenter;

    private String momentId; // 动态id

    @Override
    public void initData() {
        super.initData();
        // Must exist before any click reaches onViewClicked or the popup listeners, since both
        // call it.
        momentPresenter = new MomentPresenter(this);
        // May be null if the extra is missing; the value goes into the request parameters as it
        // is.
        momentId = getIntent().getStringExtra("momentId");
        tvTitle.setText("详情");
        getData();
    }

    // -----点赞、评论弹出框 begin-----
    private void showMore(View v, Context mContext, boolean isZaned) {
        // The popup is built and wired once; the listeners read friendCircleEntity when clicked,
        // so they see the latest lists.
        if (mMorePopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout2 = layoutInflater.inflate(R.layout.popwindow_more, null, false);
            mMorePopupWindow = new PopupWindow(layout2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable lets touches outside the popup dismiss it on older platform
            // versions.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);

            //获取popupWindow弹出框的宽度和高度
            layout2.measure(0, 0);
            mShowMorePopupWindowWidth = layout2.getMeasuredWidth();
            mShowMorePopupWindowHeight = layout2.getMeasuredHeight();

            View contentView = mMorePopupWindow.getContentView();
            RelativeLayout rlLike = contentView.findViewById(R.id.rl_like);
            RelativeLayout rlComment = contentView.findViewById(R.id.rl_comment);
            tvLike = contentView.findViewById(R.id.tv_like);
            // A second tap on the same anchor hides the popup, through the isShowing check below.
            tvLike.setText(isZaned ? "取消" : "赞");

            rlLike.setOnClickListener(view -> {
                // Mode 0 and the current like list go to the presenter. The label already shows
                // whether this tap adds or removes a like.
                momentPresenter.addLike(mActivity, 0, "" + friendCircleEntity.getId(), friendCircleEntity.getLikeList());
                mMorePopupWindow.dismiss();
            });

            rlComment.setOnClickListener(view -> {
                showSoftInputFromWindow(mActivity, etCommet);
                etCommet.setHint("评论");
                mMorePopupWindow.dismiss();
            });
        } else {
            tvLike.setText(isZaned ? "取消" : "赞");
        }

        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            int heightDimens = v.getHeight();
            // The x offset puts the popup's right edge 10 px left of the anchor. The y offset
            // centres it on the anchor vertically. Example: popup height 60 and anchor height 40
            // give y = -(60+40)/2 = -50. The popup's top is then 10 above the anchor's top, so
            // both centres line up.
            mMorePopupWindow.showAsDropDown(v, -mShowMorePopupWindowWidth - 10, -(mShowMorePopupWindowHeight + heightDimens) / 2);
        }
    }

    /**
     * Returns true if any entry's userId equals the current user id parsed as an int. An empty
     * list gives false. The id is parsed once per entry, and a non-numeric id throws
     * NumberFormatException.
     */
    private boolean chechHasLiked(List<LikesInfo> listDz) {
        boolean zanStr = false;
        for (LikesInfo likesInfo : listDz) {
            if (likesInfo.getUserId() == Integer.parseInt(UserConfig.getInstance().getUserId())) {
                zanStr = true;
            }
        }
        return zanStr;
    }
    // -----点赞、评论弹出框 end-----

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friend_circle_detail;
    }

    @OnClick({R.id.iv_item_head, R.id.tv_back, R.id.iv_item_comment, R.id.btn_send})
    public void onViewClicked(View view) {
        // Before the detail has loaded, only back is handled, because every other case reads
        // friendCircleEntity.
        if (friendCircleEntity == null && view.getId() != R.id.tv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_item_head: // 进入对方个人中心页面
                JumpUserUtils.jumpToUser(mActivity, friendCircleEntity.getUserId() + "");
                break;
            case R.id.iv_item_comment:  // 点赞、评论
                showMore(view, mActivity, chechHasLiked(friendCircleEntity.getLikeList()));
                break;
            case R.id.btn_send: // 发送评论
                // Sends the trimmed input, plus the replyId chosen by tapping a comment, together
                // with the current comment list. replyId is then reset, so the next send is a
                // top-level comment unless another comment is tapped.
                momentPresenter.addComment(mActivity, 0, "" + friendCircleEntity.getId(), replyId,
                        etCommet.getText().toString().trim(), friendCircleEntity.getListComment());
                replyId = "";
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDeleteMomentsInfo(@NonNull FriendCircleEntity friendCircleEntity) {
    }

    @Override
    public void onLikeChange(int mode, List<LikesInfo> objs) {
        // Replaces the whole like list, and the count is taken from its size so the two stay in
        // step.
        friendCircleEntity.setLikeList(objs);
        friendCircleEntity.setLikeCount(objs.size());
        praise.setDatas(friendCircleEntity.getLikeList());
        refreshCommentAndPraiseLayout();

        // 发送消息，进行刷新
        EventBus.getDefault().post(new MessageEvent("doLike", objs.size()));
    }

    @Override
    public void onCommentChange(int mode, List<CommentInfo> objs) {
        // The comment list and count are replaced the same way as likes. Then the input is emptied
        // and the hint goes back to a plain comment after a reply.
        friendCircleEntity.setListComment(objs);
        friendCircleEntity.setCommentCount(objs.size());
        commentContentsLayout.addComments(friendCircleEntity.getListComment());
        etCommet.setText("");
        etCommet.setHint("评论");
        refreshCommentAndPraiseLayout();
        // 发送消息，进行刷新
        EventBus.getDefault().post(new MessageEvent("doComment", objs.size()));
    }

    @Override
    public void showCommentBox(@Nullable View v, int mode, String hint, CommentWidget widget) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on each resume stops the input from holding focus when the screen comes
        // back.
        if (etCommet != null) {
            etCommet.clearFocus();
        }
    }

    // 显示输入法
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The view is made focusable in touch mode first, because requestFocus does nothing on a
        // view that cannot take focus in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void getData() {
        // The shared public parameters are extended with the moment id and the current user id;
        // the reply goes to onQueryFriendCircleDetail.
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("dynamicId", momentId);
        publicParam.put("userId", UserConfig.getInstance().getUserId());
        APIServiceImplement.getFriendCircleDetail(mActivity,publicParam,this::onQueryFriendCircleDetail);
    }

    private void onQueryFriendCircleDetail(FriendCircleEntity friendCircleEntity){
        // Assigned before initDetailData, which reads it, and from this point onViewClicked stops
        // ignoring clicks.
        this.friendCircleEntity = friendCircleEntity;
        initDetailData();
    }

    private void initDetailData() {
        Glide.with(mActivity).load(friendCircleEntity.getHeadImg()).into(ivItemHead);
        tvItemName.setText(friendCircleEntity.getNickName());
        tvItemTime.setText(friendCircleEntity.getLeadTime());
        refreshCommentAndPraiseLayout();
        expandableTextview.setText(friendCircleEntity.getContent());
        // The listener returns the mode unchanged as the expand/collapse state key.
        expandableTextview.setOnStateKeyGenerateListener(new ClickShowMoreLayout.OnStateKeyGenerateListener() {
            @Override
            public int onStateKeyGenerated(int mode) {
                return mode;
            }
        });
        // dynamicImages holds a JSON array of image URLs; the null checks below cover a missing
        // list.
        final List<String> images = new Gson().fromJson(friendCircleEntity.getDynamicImages(),
                new TypeToken<List<String>>() {
                }.getType());
        // For one image, a resized bitmap is fetched first so its aspect ratio can size the
        // layout. For example, 300x200 gives 1.5. Two or more images use a fixed ratio of 1, and
        // an empty or missing list leaves the image layout untouched.
        if (images != null && images.size() == 1) {
            Glide.with(mActivity).asBitmap().load(images.get(0) + "?x-oss-process=image/resize,h_200").into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    float width = 1f * bitmap.getWidth();
                    float height = 1f * bitmap.getHeight();
                    friendsCircleIl.setImageUrls(images, width / height);
                }
            });
        } else if (images != null && images.size() > 0) {
            friendsCircleIl.setImageUrls(images, 1f);
        }

        praise.setDatas(friendCircleEntity.getLikeList());

        // 评论区域
        commentContentsLayout.setMode(0);
        commentContentsLayout.setOnCommentItemClickListener(new CommentContentsLayout.OnCommentItemClickListener() {
            @Override
            public void onCommentWidgetClick(@NonNull CommentWidget widget) {
                IComment comment = widget.getData();
                CommentInfo mCommentInfo = null;
                if (comment instanceof CommentInfo) {
                    mCommentInfo = (CommentInfo) comment;
                }
                if (null != mCommentInfo) {
                    String userId = mCommentInfo.getUserId() + "";
                    // Tapping your own comment does nothing. Tapping another user's comment opens
                    // the keyboard, shows "回复 name:" as the hint and makes that user the reply
                    // target.
                    if (!userId.equals(UserConfig.getInstance().getUserId())) {
                        showSoftInputFromWindow(mActivity, etCommet);
                        etCommet.setHint("回复 " + mCommentInfo.getCommentCreatorName() + ":");
                        replyId = mCommentInfo.getUserId() + "";
                    }
                }
            }
        });
        commentContentsLayout.setOnCommentItemLongClickListener(onCommentItemLongClickListener);
        commentContentsLayout.setOnCommentWidgetItemClickListener(onCommentWidgetItemClickListener);
        commentContentsLayout.addComments(friendCircleEntity.getListComment());

        // The bottom view is hidden and focus is cleared, so the keyboard does not open when the
        // detail first shows.
        viewBottom.setVisibility(View.GONE);
        etCommet.clearFocus();
    }

    /**
     * The like widget shows only when the like list is non-empty, and the comment list only when
     * there are comments. The divider view shows only when both are present. The outer container
     * uses the counts instead: it hides only when likeCount and commentCount are both 0.
     */
    private void refreshCommentAndPraiseLayout() {
        if (friendCircleEntity.getLikeList().size() > 0) {
            praise.setVisibility(View.VISIBLE);
            if (friendCircleEntity.getListComment().size() > 0) {
                commentContentsLayout.setVisibility(View.VISIBLE);

                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);

                commentContentsLayout.setVisibility(View.GONE);
            }
        } else {
            praise.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            if (friendCircleEntity.getListComment().size() > 0) {
                commentContentsLayout.setVisibility(View.VISIBLE);
            } else {
                commentContentsLayout.setVisibility(View.GONE);
            }
        }

        if (friendCircleEntity.getLikeCount() == 0 && friendCircleEntity.getCommentCount() == 0) {
            llComment.setVisibility(View.GONE);
        } else {
            llComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returning false leaves a long press unconsumed, so nothing happens on this screen.
     */
    @NonNull
    private CommentContentsLayout.OnCommentItemLongClickListener onCommentItemLongClickListener =
            new CommentContentsLayout.OnCommentItemLongClickListener() {
                @Override
                public boolean onCommentWidgetLongClick(@NonNull CommentWidget widget) {
                    return false;
                }
            };

    @NonNull
    private CommentContentsLayout.OnCommentWidgetItemClickListener onCommentWidgetItemClickListener =
            new CommentContentsLayout.OnCommentWidgetItemClickListener() {
                @Override
                public void onCommentItemClicked(@NonNull IComment comment,
                                                 CharSequence clickStr) {
                    // Tapping a name inside a comment opens that commenter's user page.
                    if (comment instanceof CommentInfo) {
                        JumpUserUtils.jumpToUser(mActivity, ((CommentInfo) comment).getUserId() + "");
                    }
                }
            };

}
