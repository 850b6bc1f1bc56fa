/*
 * Shows a paged album of friend-circle posts for the user whose id arrives in the "userId" extra,
 * or for the logged-in user when that extra is empty. FriendCirclePresenter requests pages using
 * getPageNum and getUserId_2 from this view and delivers them to showData. showData merges them
 * into resultDatas, stamps day headings through formatData, and builds the adapter and header on
 * the first delivery. On one's own album a leading "take" entry opens a photo picker whose paths
 * go to SendFriendsCircleActivity. Tapping the cover picks one cropped image, which is uploaded
 * through OSSHelper, posted to mHandler as message 103 and submitted through ChangeCoverPresenter.
 * EventBus messages reload the list or update counts on the last tapped entry.
 */
package com.garlelio.chat.ui.discovery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.ChangeCoverContract;
import com.garlelio.chat.contract.FriendCircleContract;
import com.garlelio.chat.model.MessageEvent;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.presenter.ChangeCoverPresenter;
import com.garlelio.chat.presenter.FriendCirclePresenter;
import com.garlelio.chat.rongyun.ui.activity.UserDetailsActivity;
import com.garlelio.chat.ui.adapter.FriendAlbumAdapter;
import com.garlelio.chat.ui.discovery.image.AllImageActivity;
import com.garlelio.chat.utils.AlbumDateUtils;
import com.garlelio.chat.utils.OSSHelper;
import com.garlelio.commonlib.dialog.BottomMenuDialog;
import com.garlelio.commonlib.divider.HorizontalDividerItemDecoration;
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

public class FriendAlbumActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FriendCircleContract.IFriendCircleView, ChangeCoverContract.IChangeCoverView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_moments)
    RecyclerView rvMoments;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private FriendAlbumAdapter friendAlbumAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is constructed on this list, and setNewData hands the same list back to it, so
     * changes made here appear after notifyDataSetChanged.
     */
    private List<FriendCircleEntity> resultDatas = new ArrayList<>();
    private FriendCirclePresenter friendCirclePresenter;
    private ChangeCoverPresenter changeCoverPresenter;
    /**
     * A 1-based page index: onRefresh resets it to 1, and onLoadMoreRequested increments it before
     * the next request.
     */
    private int pageNum = 1;
    private TextView tvName, tvNoCover;
    private ImageView ivHead, ivTopBg;
    private String userId; // 要获取的朋友圈好友id，如果为空则获取自己的
    private String coverUrlPath;
    private BottomMenuDialog dialogPicker;
    private PhotoPicker photoPickerUtils; // 拍照工具
    private ArrayList<String> pickerList;
    /**
     * Caps the multi-select album picker used for new posts; the cover picker uses 1 instead.
     */
    private int maxSelectNum = 9; // 最大选择数
    private ArrayList<ImageItem> selectImage; // 相册选择图片
    /**
     * Set just before a picker dialog opens; onActivityResult reads it to decide where the chosen
     * paths go.
     */
    private int isSelectImg = 0; // 0 选择发朋友圈的图片  1 更换朋友圈背景的图片
    /**
     * Used later as an index into resultDatas when like or comment counts arrive through Event.
     */
    private int clickPosition; // 点击的条目
    private OSSHelper ossHelper;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_friend_album;
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("相册");
        userId = getIntent().getStringExtra("userId");
        swipeRefreshLayout.setOnRefreshListener(this);
        selectImage = new ArrayList<>();
        pickerList = new ArrayList<>();
        photoPickerUtils = new PhotoPicker(this);
        changeCoverPresenter = new ChangeCoverPresenter(this);
        friendCirclePresenter = new FriendCirclePresenter(this);
        friendCirclePresenter.getAlbumCircles();
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    /**
     * An empty or missing extra falls back to the logged-in user's id, so the same screen serves
     * both one's own album and a friend's album.
     */
    @Override
    public String getUserId_2() {
        return TextUtils.isEmpty(userId) ? UserConfig.getInstance().getUserId() : userId;
    }

    @Override
    public void showData(List<FriendCircleEntity> resultData, CountResultMapBean countBean) {
        if (resultData != null && resultData.size() > 0) {
            // A first page replaces everything, and a later page appends; resultDatas is cleared
            // first because formatData compares against its last entry.
            if (pageNum == 1) {
                resultDatas.clear();
                swipeRefreshLayout.setRefreshing(false);
                List<FriendCircleEntity> tempDatas = new ArrayList<>();
                // Only one's own album gets the "take" placeholder with today's date, so it is
                // always the first row there.
                if (TextUtils.isEmpty(userId)) {
                    tempDatas.add(new FriendCircleEntity("", "take", AlbumDateUtils.getTodayDate()));
                }
                tempDatas.addAll(resultData);
                resultDatas.addAll(formatData(tempDatas));
                if (friendAlbumAdapter != null) {
                    friendAlbumAdapter.setNewData(resultDatas);
                    friendAlbumAdapter.notifyDataSetChanged();
                    friendAlbumAdapter.loadMoreComplete();
                }
            } else {
                // Headings continue from the current last entry, so a post on the same day as the
                // end of the previous page gets no heading.
                resultDatas.addAll(formatData(resultData));
                friendAlbumAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page still shows the placeholder on one's own album; a friend's empty
            // album gets no data at all.
            if (pageNum == 1) {
                List<FriendCircleEntity> tempData = new ArrayList<>();
                if (TextUtils.isEmpty(userId)) {
                    resultDatas.clear();
                    tempData.add(new FriendCircleEntity("", "take", AlbumDateUtils.getTodayDate()));
                    resultDatas.addAll(formatData(tempData));
                    if (friendAlbumAdapter != null) {
                        friendAlbumAdapter.setNewData(resultDatas);
                        friendAlbumAdapter.notifyDataSetChanged();
                        friendAlbumAdapter.loadMoreComplete();
                    }
                } else {
                    if (friendAlbumAdapter != null) {
                        friendAlbumAdapter.setNewData(null);
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // An empty later page tells the adapter that there are no more pages.
                friendAlbumAdapter.loadMoreEnd();
            }
        }

        // The adapter and header are built once, on the first delivery, so the header's name,
        // avatar and cover come from that response; later deliveries only notify.
        if (friendAlbumAdapter == null) {
            layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvMoments.setLayoutManager(layoutManager);
            // Rows are separated by 42 pixels of transparent spacing.
            rvMoments.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(Color.TRANSPARENT).size(42).build());
            friendAlbumAdapter = new FriendAlbumAdapter(resultDatas);
            @SuppressLint("InflateParams") View headView = mActivity.getLayoutInflater().inflate(R.layout.head_friend_circle, null);
            tvName = headView.findViewById(R.id.tv_name);
            ivHead = headView.findViewById(R.id.iv_head);
            ivTopBg = headView.findViewById(R.id.iv_bg_top);
            tvNoCover = headView.findViewById(R.id.tv_no_cover);
            tvName.setText(countBean.getNickName());
            Glide.with(mActivity).load(countBean.getImg()).into(ivHead);
            // The cover from the response is checked for whichever album is shown. The "no cover"
            // hint appears only on one's own album.
            if (TextUtils.isEmpty(countBean.getCoverImg())) {
                if (getUserId_2().equals(UserConfig.getInstance().getUserId())) {
                    tvNoCover.setVisibility(View.VISIBLE);
                } else {
                    tvNoCover.setVisibility(View.GONE);
                }
            } else {
                tvNoCover.setVisibility(View.GONE);
                Glide.with(mActivity).load(countBean.getCoverImg()).into(ivTopBg);
            }
            friendAlbumAdapter.addHeaderView(headView);
            ivTopBg.setOnClickListener(view -> {
                // Only one's own album (empty userId) lets the cover be changed.
                if (!StringUtils.isEmpty(userId)) {
                    return;
                }
                // Set before the dialog so onActivityResult uploads the pick as a cover instead of
                // opening the post composer.
                isSelectImg = 1;
                showBottomDialog(); // 选择并上传封面
            });
            ivHead.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, UserDetailsActivity.class);
                // Uses the same fallback as getUserId_2, so the avatar opens the details of the
                // album's owner.
                intent.putExtra("FRIENDSID", StringUtils.isEmpty(userId) ? UserConfig.getInstance().getUserId() : userId);
                startActivity(intent);
            });
            friendAlbumAdapter.setOnLoadMoreListener(this, rvMoments);
            rvMoments.setAdapter(friendAlbumAdapter);
            // 点击条目：选择图片发朋友圈，或查看该条的全部图片
            friendAlbumAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                clickPosition = position;
                // The "take" marker identifies the placeholder row; every other row opens
                // AllImageActivity with its entry.
                if (resultDatas.get(position).getDynamicImages().equals("take")) {
                    isSelectImg = 0;
                    selectImg();
                } else {
                    Intent intent = new Intent(mActivity, AllImageActivity.class);
                    intent.putExtra("data", resultDatas.get(position));
                    startActivity(intent);
                }
            });
        } else {
            friendAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 按日期设置每条的显示时间，同一天只在第一条显示
     */
    private List<FriendCircleEntity> formatData(List<FriendCircleEntity> datas) {
        // Gives an entry a display time only when the first ten characters of its createTime
        // differ from those of the entry before it. The first item is compared with the last entry
        // already in resultDatas. Example: keys A, A, B give headings on items 0 and 2 only. Items
        // are changed in place and the same list is returned. The list must be non-empty when
        // resultDatas is empty, and each createTime needs at least ten characters.
        String cur_createTime = "";
        if (resultDatas != null && resultDatas.size() > 0) {
            cur_createTime = resultDatas.get(resultDatas.size() - 1).getCreateTime().substring(0, 10);
        } else {
            // With nothing loaded yet, item 0 always gets a heading; characters 5 to 10 are passed
            // to formatDate as its short label.
            datas.get(0).setShowTime(AlbumDateUtils.formatDate(datas.get(0).getCreateTime(), datas.get(0).getCreateTime().substring(5, 10)));
        }
        for (int i = 0; i < datas.size(); i++) {
            if (i > 0) {
                cur_createTime = datas.get(i - 1).getCreateTime().substring(0, 10);
            }
            if (!cur_createTime.equals(datas.get(i).getCreateTime().substring(0, 10))) {
                datas.get(i).setShowTime(AlbumDateUtils.formatDate(datas.get(i).getCreateTime(), datas.get(i).getCreateTime().substring(5, 10)));
            }
        }
        return datas;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showData replace the list instead of appending to it.
        pageNum = 1;
        friendCirclePresenter.getAlbumCircles();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the presenter reads the next page number through
        // getPageNum.
        pageNum++;
        friendCirclePresenter.getAlbumCircles();
    }

    /**
     * 拍照或者从相册选择图片弹框
     */
    private void selectImg() {
        // Any open dialog is replaced. One choice opens the album picker for up to maxSelectNum
        // uncropped images, and the other opens the camera for a single shot.
        if (dialogPicker != null && dialogPicker.isShowing()) {
            dialogPicker.dismiss();
        }
        dialogPicker = new BottomMenuDialog(this, "拍照", "从相册选择");
        dialogPicker.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialogPicker.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                photoPickerUtils.takePicker(null).isCropPhoto(false).isSaveRectangle(true).setMultiSelectNumber(maxSelectNum).isMultiSelect(true);
            }
        });
        dialogPicker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                photoPickerUtils.isShowCamera(true).isMultiSelect(false).isCropPhoto(false).isSaveRectangle(true).takePhoto();
            }
        });
        dialogPicker.show();
    }

    /**
     * 设置背景弹框
     */
    private void showBottomDialog() {
        // Unlike selectImg, a tap while the dialog is showing only dismisses it and does not
        // reopen it.
        if (dialogPicker != null && dialogPicker.isShowing()) {
            dialogPicker.dismiss();
            return;
        }
        dialogPicker = new BottomMenuDialog(this, "更换封面");
        dialogPicker.setCancelListener(view -> {

        });
        dialogPicker.setMiddleListener(view -> {
            if (dialogPicker != null && dialogPicker.isShowing()) {
                dialogPicker.dismiss();
            }
            // Picks exactly one image and crops it to a square as wide as the screen, for the
            // cover.
            photoPickerUtils.takePicker(null).isCropPhoto(true).isSaveRectangle(true).setMultiSelectNumber(1).setCropRectangleSize(RongUtils.screenWidth, RongUtils.screenWidth).isMultiSelect(false);
        });
        dialogPicker.show();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Publishing or deleting reloads from page 1; like and comment counts are written into the
        // entry at clickPosition.
        if (messageEvent.getMessage().equals("publishSuc") || messageEvent.getMessage().equals("delMoment")) {
            onRefresh();
        } else if (messageEvent.getMessage().equals("doLike")) {
            resultDatas.get(clickPosition).setLikeCount(messageEvent.getCount());
        } else if (messageEvent.getMessage().equals("doComment")) {
            resultDatas.get(clickPosition).setCommentCount(messageEvent.getCount());
        }
    }

    /**
     * 封面上传完成后提交更换封面
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Posted by upImage's callback; because this handler runs on the main looper, the
            // presenter call happens on the UI thread. coverUrlPath is kept so getChangeCover can
            // show the new image.
            if (message.what == 103) {
                coverUrlPath = (String) message.obj;
                // This local shadows the field, so the cover is always submitted for the logged-in
                // user.
                String userId = UserConfig.getInstance().getUserId();
                changeCoverPresenter.getChangeCover(coverUrlPath, userId);
            }
        }
    };

    /**
     * 上传图片
     *
     * @param path 路径
     */
    private void upImage(final String path) {
        // Uploads a single path. Success needs resultCode 0 and exactly one returned URL, which is
        // looked up with the local path as its key.
        List<String> uploadFilePathList = new ArrayList<>();
        uploadFilePathList.add(path);
        showLoadingDialog(false);
        ossHelper = OSSHelper.getBuilder(mActivity, 0, uploadFilePathList);
        ossHelper.setOSSResultCallback(new OSSHelper.OSSResultCallback() {
            @Override
            public void onResult(int resultCode, String resultMsg, Map<String, String> urlMap) {
                // Both failure branches hide the loading dialog and show img_up_error.
                if (resultCode == 0) {
                    for (String str : urlMap.keySet()) {
                        LogUtils.d(str + " = " + urlMap.get(str));
                    }

                    if (urlMap.size() == uploadFilePathList.size()) {
                        String imgUrl = urlMap.get(path);
                        Message message = new Message();
                        message.what = 103;
                        message.obj = imgUrl;
                        mHandler.sendMessage(message);
                    } else {
                        ToastUtil.showShort(R.string.img_up_error);
                        hideLoadingDialog();
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtil.showShort(R.string.img_up_error);
                }
            }
        });
        ossHelper.excute();
    }

    @Override
    public void getChangeCover(Object result) {
        // ivTopBg exists only after the first showData, hence the null check; the image is
        // reloaded from the URL stored by mHandler.
        if (ivTopBg != null) {
            Glide.with(mActivity).load(coverUrlPath).into(ivTopBg);
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with a non-null intent is handled, for request codes 900 and 901;
        // any other request code is ignored.
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {
                case 900:
                case 901:
                    selectImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (StringUtils.isEmpty(selectImage)) return;
                    pickerList.clear();
                    if (selectImage.size() >= 1) {
                        for (ImageItem item : selectImage) {
                            // An item whose string form is empty aborts with an exception; items
                            // with empty paths are skipped.
                            if (TextUtils.isEmpty(item.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            String path = item.path.toString();
                            if (!StringUtils.isEmpty(path)) {
                                pickerList.add(path);
                            }
                        }
                        // isSelectImg 0 sends every path to the post composer, and 1 uploads only
                        // the first path as the cover.
                        if (isSelectImg == 0) {
                            Intent intent = new Intent(mActivity, SendFriendsCircleActivity.class);
                            intent.putStringArrayListExtra("pickerList", pickerList);
                            startActivity(intent);
                        } else if (isSelectImg == 1) {
                            upImage(pickerList.get(0));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
