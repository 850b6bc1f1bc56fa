/*
 * Shows the signed-in user's friend-circle feed as a paged list with a profile header, and lets
 * the user publish images, comment on posts and change the cover picture. initData creates the
 * presenters and requests the first page; showData fills friendCircleEntities and, on its first
 * call, builds the adapter and the header. Refresh resets pageNum to 1, and load-more increments
 * it before the next request. The flag isSelectImg, set before each picker opens, decides what
 * onActivityResult does with the chosen images: send them to the publish screen, or upload one to
 * OSS and pass its URL through mHandler to ChangeCoverPresenter. Like, comment and delete results
 * come back through the IMomentView callbacks, which edit the shared list and redraw it.
 */
package com.garlelio.chat.ui.discovery;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.ChangeCoverContract;
import com.garlelio.chat.contract.FriendCircleContract;
import com.garlelio.chat.model.MessageEvent;
import com.garlelio.chat.model.friendcircle.CommentInfo;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.model.friendcircle.LikesInfo;
import com.garlelio.chat.model.friendcircle.NoticeNewEntity;
import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.presenter.ChangeCoverPresenter;
import com.garlelio.chat.presenter.FriendCirclePresenter;
import com.garlelio.chat.rongyun.ui.activity.UserDetailsActivity;
import com.garlelio.chat.ui.adapter.FriendCircleAdapter;
import com.garlelio.chat.ui.discovery.moment.IMomentView;
import com.garlelio.chat.ui.discovery.moment.MomentPresenter;
import com.garlelio.chat.utils.CircleViewHelper;
import com.garlelio.chat.utils.KeyboardControlMnanager;
import com.garlelio.chat.utils.OSSHelper;
import com.garlelio.chat.view.commentwidget.CommentBox;
import com.garlelio.chat.view.commentwidget.CommentWidget;
import com.garlelio.chat.view.commentwidget.IComment;
import com.garlelio.commonlib.dialog.BottomMenuDialog;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.image.PhotoPicker;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.CountResultMapBean;

import io.rong.imkit.utilities.RongUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each contract's presenter calls back into this activity: FriendCirclePresenter reaches showData,
 * ChangeCoverPresenter reaches getChangeCover, and MomentPresenter reaches the like, comment,
 * comment-box and delete callbacks.
 */
public class FriendCircleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FriendCircleContract.IFriendCircleView, ChangeCoverContract.IChangeCoverView, IMomentView {

    /**
     * Message code that mHandler handles; the OSS upload callback posts it so the cover-change
     * request is started from the main looper.
     */
    private static final int MSG_CHANGE_COVER = 103;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_moments)
    RecyclerView rvMoments;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.widget_comment)
    CommentBox widgetComment;
    private FriendCircleAdapter friendCircleAdapter;
    /**
     * The adapter is built over this same list instance, so in-place edits followed by
     * notifyDataSetChanged redraw the feed. The parentPosition values in the moment callbacks are
     * indexes into this list, which has no header entry.
     */
    private List<FriendCircleEntity> friendCircleEntities = new ArrayList<>();
    private FriendCirclePresenter friendCirclePresenter;
    /**
     * One-based page number. showData replaces the list when it is 1 and appends to the list for
     * any higher page.
     */
    private int pageNum = 1;
    private LinearLayoutManager layoutManager;
    private String userId;
    private OSSHelper ossHelper;
    private CircleViewHelper mViewHelper;
    /**
     * Local paths from the latest picker result; the list is cleared before it is refilled.
     */
    private ArrayList<String> pickerList;
    private PhotoPicker photoPickerUtils;
    private ArrayList<ImageItem> selectImage;
    private BottomMenuDialog dialogPicker;
    private ChangeCoverPresenter changeCoverPresenter;
    private String coverUrlPath;
    /**
     * initData replaces this default with the intent's "data" extra; initNewMsg reads it when the
     * header is built.
     */
    private NoticeNewEntity noticeNewEntity = new NoticeNewEntity();

    /**
     * These header views stay null until showData inflates the header, which is why getChangeCover
     * checks ivTopBg.
     */
    private TextView tvNoCover;
    private ImageView ivTopBg;
    private LinearLayout llMsg;
    private ImageView ivMsgHead;
    private TextView tvMsgCount;
    private int maxSelectNum = 9;
    /**
     * 0 means the picked images are for a new post, 1 means the image is for a new cover;
     * onActivityResult branches on this value.
     */
    private int isSelectImg = 0;      //发朋友圈选择图片      //选择封面图片
    private ImageView ivHead;
    private TextView tvName;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // The presenter must exist before getFriendCircles runs, because showData passes it to the
        // adapter it constructs. mViewHelper must be created before the keyboard observer, whose
        // callback uses it.
        super.initData();
        tvTitle.setText(R.string.circle_friends);
        userId = UserConfig.getInstance().getUserId();
        if (mViewHelper == null) {
            mViewHelper = new CircleViewHelper(this);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        selectImage = new ArrayList<>();
        pickerList = new ArrayList<>();

        photoPickerUtils = new PhotoPicker(this);
        changeCoverPresenter = new ChangeCoverPresenter(this);

        initKeyboardHeightObserver();
        noticeNewEntity = (NoticeNewEntity) getIntent().getSerializableExtra("data");

        widgetComment.setOnCommentSendClickListener(onCommentSendClickListener);

        presenter = new MomentPresenter(this);
        friendCirclePresenter = new FriendCirclePresenter(this);
        friendCirclePresenter.getFriendCircles();

        // The fetched profile is stored in UserConfig, which is where the header reads the name,
        // avatar and cover.
        reqUserInfo();
    }

    private void reqUserInfo() {

        Map map = BaseParam.getPublicParam();
        // The public parameters plus the stored phone number as loginName; the response goes to
        // UserInfoOnSuccess.
        map.put("loginName", UserConfig.getInstance().getPhoneNumber());

        APIServiceImplement.getUserInfo(this, map, this::UserInfoOnSuccess);
    }

    private void UserInfoOnSuccess(LoginEntity data) {

        UserConfig.getInstance().storePersonalData(data.getHeadPhoto(), data.getNickName(), data.getuCode(), data.getCoverImg());

    }


    private void initNewMsg() {
        // The banner appears only when the total is above zero. It shows the first entry's avatar
        // and the total count, so a total of 5 gives "5" followed by the suffix text.
        if (noticeNewEntity.getNewLikeAndCommentTotalNum() > 0) {
            Glide.with(mActivity).load(noticeNewEntity.getNewLikeAndCommentList().get(0).getHeadImg()).into(ivMsgHead);
            tvMsgCount.setText(noticeNewEntity.getNewLikeAndCommentTotalNum() + "条新消息");
            llMsg.setVisibility(View.VISIBLE);
        } else {
            llMsg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_publish, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                // Set to 0 before the picker opens, so the result is sent on to
                // SendFriendsCircleActivity.
                isSelectImg = 0;
                selectImg();
                break;

            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friend_circle;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void showData(List<FriendCircleEntity> data, CountResultMapBean entity) {
        // There are four cases. Page 1 with data clears the list, stops the spinner and refills
        // the list. A later page with data appends and calls loadMoreComplete. Page 1 with no data
        // stops the spinner and gives the adapter null. A later page with no data calls
        // loadMoreEnd to stop further paging. For example, if page 3 comes back empty, the list
        // ends.
        if (data != null && data.size() > 0) {
            if (pageNum == 1) {
                friendCircleEntities.clear();
                swipeRefreshLayout.setRefreshing(false);
                friendCircleEntities.addAll(data);
                if (friendCircleAdapter != null) {
                    friendCircleAdapter.setNewData(friendCircleEntities);
                    // The adapter is null on the first call, so these steps run only on later
                    // refreshes.
                    friendCircleAdapter.notifyDataSetChanged();
                    friendCircleAdapter.loadMoreComplete();
                }
            } else {
                friendCircleEntities.addAll(data);
                friendCircleAdapter.notifyDataSetChanged();
                friendCircleAdapter.loadMoreComplete();
            }
        } else {
            if (pageNum == 1) {
                swipeRefreshLayout.setRefreshing(false);
                if (friendCircleAdapter != null) {
                    friendCircleAdapter.setNewData(null);
                }
            } else {
                friendCircleAdapter.loadMoreEnd();
            }
        }

        // Runs only once. The new adapter wraps friendCircleEntities, which already holds the
        // first page, so no setNewData call is needed here.
        if (friendCircleAdapter == null) {
            layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            rvMoments.setLayoutManager(layoutManager);
            friendCircleAdapter = new FriendCircleAdapter(friendCircleEntities, presenter);
            // The header is inflated without a parent, and its views are kept in fields for
            // initNewMsg and getChangeCover.
            View headView = mActivity.getLayoutInflater().inflate(R.layout.head_friend_circle, null);
            tvName = headView.findViewById(R.id.tv_name);
            ivHead = headView.findViewById(R.id.iv_head);
            ivTopBg = headView.findViewById(R.id.iv_bg_top);
            tvNoCover = headView.findViewById(R.id.tv_no_cover);
            llMsg = headView.findViewById(R.id.ll_msg);
            ivMsgHead = headView.findViewById(R.id.iv_msg_head);
            tvMsgCount = headView.findViewById(R.id.tv_msg_count);

            initNewMsg();

            // Opening the message screen hides the banner on this screen only; noticeNewEntity is
            // left unchanged.
            llMsg.setOnClickListener(v -> {
                startActivity(new Intent(mActivity, FriendCircleMsgActivity.class));
                llMsg.setVisibility(View.GONE);
            });

            tvName.setText(UserConfig.getInstance().getNickName());

            Glide.with(mActivity).load(UserConfig.getInstance().getHeadPhoto()).into(ivHead);

            if (TextUtils.isEmpty(UserConfig.getInstance().getCoverImage())) {
                tvNoCover.setVisibility(View.VISIBLE);
            } else {
                tvNoCover.setVisibility(View.GONE);
                Glide.with(mActivity).load(UserConfig.getInstance().getCoverImage()).into(ivTopBg);
            }
            ivTopBg.setOnClickListener(v -> {
                // Set to 1 so the picked image becomes the cover upload.
                isSelectImg = 1;
                showBottomDialog();
            });

            ivHead.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, UserDetailsActivity.class);
                intent.putExtra("FRIENDSID", UserConfig.getInstance().getUserId());
                startActivity(intent);
            });

            // The header takes adapter position 0, which is why onCommentSendClick subtracts 1
            // from the stored position.
            friendCircleAdapter.addHeaderView(headView);
            friendCircleAdapter.setOnLoadMoreListener(this, rvMoments);
            rvMoments.setAdapter(friendCircleAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMessage().equals("publishSuc")) {
            onRefresh();
        }
    }

    private void selectImg() {
        // Any dialog already showing is closed, then a fresh one is always built. The middle
        // option opens multi-select for up to maxSelectNum (9) images without cropping. The
        // confirm option takes one camera photo.
        if (null != dialogPicker && dialogPicker.isShowing()) {
            dialogPicker.dismiss();
        }
        dialogPicker = new BottomMenuDialog(this, "拍照", "从相册选择");
        dialogPicker.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialogPicker.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogPicker && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                photoPickerUtils.takePicker(null)
                        .isCropPhoto(false).isSaveRectangle(true)
                        .setMultiSelectNumber(maxSelectNum)
                        .isMultiSelect(true);
            }
        });
        dialogPicker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogPicker && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                photoPickerUtils.isShowCamera(true)
                        .isMultiSelect(false).isCropPhoto(false)
                        .isSaveRectangle(true).takePhoto();

            }
        });
        dialogPicker.show();
    }

    private void showBottomDialog() {
        // Unlike selectImg, this toggles: if a dialog is showing, it is closed and no new one
        // opens. The middle option picks one image cropped to a square of screenWidth by
        // screenWidth.
        if (null != dialogPicker && dialogPicker.isShowing()) {
            dialogPicker.dismiss();
            return;
        }
        dialogPicker = new BottomMenuDialog(this, "更换封面");
        dialogPicker.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialogPicker.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogPicker && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                photoPickerUtils.takePicker(null)
                        .isCropPhoto(true)
                        .isSaveRectangle(true)
                        .setMultiSelectNumber(1)
                        .setCropRectangleSize(RongUtils.screenWidth, RongUtils.screenWidth)
                        .isMultiSelect(false);
            }
        });
        dialogPicker.show();
    }

    /**
     * 解决软键盘挡住评论栏的方案
     */
    private void initKeyboardHeightObserver() {

        // When the keyboard shows, the comment box is aligned and the returned anchor is kept in
        // anchorView. When the keyboard hides, the box is dismissed and realigned using the anchor
        // kept from the last show.
        KeyboardControlMnanager.observerKeyboardVisibleChange(this, new KeyboardControlMnanager.OnKeyboardStateChangeListener() {

            View anchorView;

            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isVisible) {

                int commentType = widgetComment.getCommentType();

                if (isVisible) {

                    anchorView = mViewHelper.alignCommentBoxToView(rvMoments, widgetComment, commentType);

                } else {
                    widgetComment.dismissCommentBox(false);

                    mViewHelper.alignCommentBoxToViewWhenDismiss(rvMoments, widgetComment, commentType, anchorView);
                }

            }
        });

    }

    private MomentPresenter presenter;

    @Override
    public void onLikeChange(int parentPosition, List<LikesInfo> likeLists) {
        // The list is replaced and the count is reset to its size, so a list of 4 likes gives a
        // like count of 4.
        friendCircleEntities.get(parentPosition).setLikeList(likeLists);
        friendCircleEntities.get(parentPosition).setLikeCount(likeLists.size());
        friendCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentChange(int parentPosition, List<CommentInfo> commentLists) {
        friendCircleEntities.get(parentPosition).setListComment(commentLists);
        friendCircleEntities.get(parentPosition).setCommentCount(commentLists.size());
        friendCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentBox(@Nullable View anchorView, int parentItemPosition, String commentHit, CommentWidget widget) {
        // The explicit anchor wins over the widget. If both are null, the anchor set earlier is
        // kept.
        if (anchorView != null) {
            mViewHelper.setCommentAnchorView(anchorView);
        } else if (widget != null) {
            mViewHelper.setCommentAnchorView(widget);
        }

        // 设置InputBox锁定的CommentItem(即多层评论的列表)的位置,这里需要注意：itemView有HeaderView
        mViewHelper.setCommentItemDataPosition(parentItemPosition);

        // 开始发表评论
        widgetComment.toggleCommentBox(commentHit, widget == null ? null : widget.getData(), false);
    }

    @Override
    public void onDeleteMomentsInfo(@NonNull FriendCircleEntity circleEntity) {
        // Entities are matched with equals. An entity not in the list is ignored, so a repeated
        // delete does nothing.
        final int indexOf = friendCircleEntities.indexOf(circleEntity);
        if (indexOf < 0) return;
        friendCircleEntities.remove(circleEntity);
        friendCircleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 1004 are handled, and request codes 900 and 901 share one
        // path.
        if (resultCode != 1004) {
            return;
        }
        switch (requestCode) {
            case 900:
            case 901:
                if (data != null) {
                    selectImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // The selection is read from the "extra_result_items" extra; an empty or
                    // missing selection stops here.
                    if (StringUtils.isEmpty(selectImage))
                        return;
                    pickerList.clear();
                    if (selectImage.size() >= 1) {
                        for (ImageItem item : selectImage) {
                            // Any item whose string form is empty aborts the whole result with a
                            // RuntimeException.
                            if (TextUtils.isEmpty(item.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            String path = item.path.toString();
                            // Empty paths are skipped, so pickerList can be shorter than
                            // selectImage.
                            if (!StringUtils.isEmpty(path))
                                pickerList.add(path);
                        }
                        // Every path goes to the publish screen, but only the first path is used
                        // as the cover.
                        if (isSelectImg == 0) {
                            Intent intent = new Intent(mActivity, SendFriendsCircleActivity.class);
                            intent.putStringArrayListExtra("pickerList", pickerList);
                            startActivity(intent);
                        } else if (isSelectImg == 1) {
                            upImage(pickerList.get(0));
                        }
                    }
                }
                break;
        }
    }

    /**
     * A one-element path list is uploaded through OSSHelper behind a loading dialog. Success
     * requires code 0 and one URL per path; the URL is then looked up by the local path and posted
     * to mHandler. Any other outcome hides the dialog and shows an upload-error toast.
     */
    private void upImage(String path) {
        List<String> uploadFilePathList = new ArrayList<>();
        uploadFilePathList.add(path);
        showLoadingDialog(false);
        ossHelper = OSSHelper.getBuilder(mActivity, 0, uploadFilePathList);
        ossHelper.setOSSResultCallback(new OSSHelper.OSSResultCallback() {
            @Override
            public void onResult(int code, String msg, Map<String, String> mapUrl) {

                if (code == 0) {
                    for (String s : mapUrl.keySet()) {
                        LogUtils.d(s + " = " + mapUrl.get(s));
                    }
                    if (mapUrl.size() == uploadFilePathList.size()) {
                        String imgUrlPath = mapUrl.get(path);
                        Message msg2 = new Message();
                        msg2.what = MSG_CHANGE_COVER;
                        msg2.obj = imgUrlPath;
                        mHandler.sendMessage(msg2);
                    } else {
                        hideLoadingDialog();
                        ToastUtil.showShort(R.string.img_up_error);
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtil.showShort(R.string.img_up_error);
                }
            }
        });
        ossHelper.excute();
    }

    /**
     * Because it is bound to the main looper, the cover request runs on the UI thread whatever
     * thread the upload callback used. coverUrlPath is saved here for getChangeCover.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHANGE_COVER:
                    coverUrlPath = (String) msg.obj;
                    changeCoverPresenter.getChangeCover(coverUrlPath, userId);
                    break;
            }

        }
    };

    @Override
    public void getChangeCover(Object data) {
        if (null != ivTopBg) {
            Glide.with(mActivity).load(coverUrlPath).into(ivTopBg);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showData replace the list instead of appending to it.
        pageNum = 1;
        friendCirclePresenter.getFriendCircles();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so after page 1 is shown the next request is for page 2.
        pageNum++;
        friendCirclePresenter.getFriendCircles();
    }

    private CommentBox.OnCommentSendClickListener onCommentSendClickListener = new CommentBox.OnCommentSendClickListener() {
        @Override
        public void onCommentSendClick(View v, IComment comment, String commentContent) {
            // Blank input just closes the box and sends nothing.
            if (TextUtils.isEmpty(commentContent)) {
                widgetComment.dismissCommentBox(true);
                return;
            }

            List<CommentInfo> commentLists = new ArrayList<>();

            String toUid = null;

            // The stored position is an adapter position that counts the header, so a stored 3
            // maps to entity index 2.
            int commentItemDataPosition = mViewHelper.getCommentItemDataPosition() - 1;
            if (commentItemDataPosition < 0 || commentItemDataPosition > friendCircleAdapter.getItemCount()) {
                return;
            }

            // Existing comments are passed on only when the count is above zero; otherwise
            // addComment gets a new empty list.
            if (friendCircleAdapter.getItem(commentItemDataPosition).getCommentCount() > 0) {
                commentLists = friendCircleAdapter.getItem(commentItemDataPosition).getListComment();
            }
            // When replying to an existing comment, its user id becomes toUid; otherwise toUid
            // stays null.
            if (comment instanceof CommentInfo) {
                toUid = ((CommentInfo) comment).getUserId() + "";
            }

            // The updated comments come back through onCommentChange; the draft is cleared and the
            // box closed right away.
            presenter.addComment(mActivity, commentItemDataPosition, widgetComment.getMomentid(), toUid, commentContent, commentLists);
            widgetComment.clearDraft();
            widgetComment.dismissCommentBox(true);
        }
    };

    @Override
    public String getUserId_2() {
        return null;
    }
}
