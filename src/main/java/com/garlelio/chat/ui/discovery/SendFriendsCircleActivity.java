/*
 * Lets the user choose up to nine pictures, add text and publish them as a friend-circle post.
 * pickerList holds local file paths and, while fewer than nine entries exist, a trailing "ADD"
 * marker that the grid shows as the add tile; addPicker and the delete handler keep that marker
 * and selectNum in step. On send, publish uploads the paths through OSSHelper, and its callback
 * maps each path to its returned URL. mHandler then turns that list into JSON on the main thread
 * and calls the presenter; getImageStr and getContent supply the JSON and the trimmed text through
 * the view contract. Success posts "publishSuc" and closes the screen, while a failed send
 * restores the add tile.
 */
package com.garlelio.chat.ui.discovery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.garlelio.chat.R;
import com.garlelio.chat.contract.PublishFriendCircleContract;
import com.garlelio.chat.model.MessageEvent;
import com.garlelio.chat.model.publishfriendcircle.PublishEntity;
import com.garlelio.chat.presenter.PublishFriendCirclePresenter;
import com.garlelio.chat.ui.adapter.PickerAdapter;
import com.garlelio.chat.ui.discovery.image.ImageLookActivity;
import com.garlelio.chat.utils.OSSHelper;
import com.garlelio.commonlib.dialog.BottomMenuDialog;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.image.PhotoPicker;
import com.garlelio.commonlib.image.PhotoUtils;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表
 * SendFriendsCircleActivity
 */
public class SendFriendsCircleActivity extends BaseActivity implements PublishFriendCircleContract.IPublishFriendCircleView {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_send_right)
    LinearLayout llSendRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    private int selectNum = 9;
    private int maxSelectNum = 9;
    private PickerAdapter pickerAdapter;
    private List<String> pickerList;
    private PhotoUtils photoUtils;
    private PhotoPicker photoPickerUtils;
    private ArrayList<ImageItem> selectImage;
    //真实的 发布所需要的字段
    private String imageStrs;
    private Gson gson = new Gson();
    /**
     * Marker entry for the add tile; it is matched with equals and removed before upload.
     */
    private String addString = "ADD";
    private List<String> uploadPath = new ArrayList<>();
    //ossHelper上传图片的
    private OSSHelper ossHelper;
    //发布朋友圈的
    private PublishFriendCirclePresenter publishFriendCirclePresenter;
    private BottomMenuDialog dialogPicker;
    private String mFilePath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_send_friends_circle;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.transparentStatusBar(mActivity);
        StatusBarUtil.setStatusBar(mActivity, viewTop);
        StatusBarUtil.setLightMode(mActivity);
        pickerList = new ArrayList<>();
        // The list from the "pickerList" extra replaces the empty list created just above, and
        // that same object is handed to the adapter here and to setNewData later.
        pickerList = getIntent().getStringArrayListExtra("pickerList");
        rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 3));
        selectImage = new ArrayList<>();
        photoPickerUtils = new PhotoPicker(this);
        //图片上传的adapter
        pickerAdapter = new PickerAdapter(pickerList);
        rvPicture.setAdapter(pickerAdapter);
        setAdapterClick();
        publishFriendCirclePresenter = new PublishFriendCirclePresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, but addPicker removes the marker before it adds one back, so
        // repeated starts never stack ADD tiles.
        addPicker("");
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.ll_send_right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_send_right:
                if (!isNotFastClick()) return;
                // Counts real pictures by discounting the marker: [ADD] gives 1 - 1 = 0 and shows
                // the at-least-one toast, while [a, b, ADD] gives 2 and publishes.
                if (pickerList.size() - (pickerList.contains(addString) ? 1 : 0) <= 0) {
                    ToastUtil.showShort("图片至少选择一张");
                } else {
                    publish();
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    private void publish() {
        // uploadPath is the same list object as pickerList, so removing the marker here also
        // removes it from pickerList; getSendDefeated later adds it back.
        uploadPath = pickerList;
        uploadPath.remove(addString);
        showLoadingDialog(false);
        ossHelper = OSSHelper.getBuilder(mActivity, 0, pickerList);
        ossHelper.setOSSResultCallback((code, msg, resultPath) -> {
            //上传成功
            if (code == 0) {
                for (String key : resultPath.keySet()) {
                    LogUtils.d(key + " = " + resultPath.get(key));
                }
                //图片url
                if (resultPath.size() == pickerList.size()) {
                    List<String> list = new ArrayList<>();
                    // Builds the URL list in pickerList order by looking up each local path in
                    // resultPath, so the posted order matches the grid.
                    pickerList.forEach((String s1) -> list.add(resultPath.get(s1)));
                    Message message = new Message();
                    message.what = 103;
                    message.obj = list;
                    // Hands the list to the main-looper handler with what-code 103, so the
                    // presenter is called on the UI thread whatever thread runs this callback.
                    mHandler.sendMessage(message);
                } else {
                    hideLoadingDialog();
                    ToastUtil.showShort("图片上传失败");
                }
            } else {
                hideLoadingDialog();
                ToastUtil.showShort("图片上传失败");
            }
        });
        ossHelper.excute();
    }

    /**
     * 图片的删除 点击跳转事件
     */
    private void setAdapterClick() {
        //跳转大图查看
        pickerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> lists = pickerAdapter.getData();
                // Tapping the add tile opens the picker dialog, and tapping a picture opens
                // ImageLookActivity with the list minus the marker. addPicker and the delete
                // handler both put the marker at the end, so removing it leaves the tapped index
                // valid.
                if (pickerAdapter.getData().get(position).equals(addString)) {
                    selectImg();
                } else {
                    if (lists.contains(addString)) {
                        lists.remove(addString);
                    }
                    Intent intent = new Intent(getContext(), ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) lists);
                    intent.putExtra("position", position);
                    getContext().startActivity(intent);
                }

            }
        });
        pickerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_delete:
                        // Removes the tapped entry, then appends the marker if it was missing;
                        // deleting one of nine pictures leaves eight, selectNum becomes 9 - 8 = 1,
                        // and the add tile returns as the ninth entry.
                        pickerList.remove(position);
                        int listSize = pickerList.size();
                        selectNum = maxSelectNum - listSize;
                        if (!pickerList.contains(addString)) {
                            pickerList.add(addString);
                        }
                        pickerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        pickerAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press calls setIsDelect(true) on the adapter; returning false leaves the
                // event unconsumed.
                pickerAdapter.setIsDelect(true);
                return false;
            }
        });
    }

    //选择照片的
    private void selectImg() {
        // Closes any dialog still showing before the reference is replaced, so two picker dialogs
        // are never open at once.
        if (dialogPicker != null && dialogPicker.isShowing()) {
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
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                // 此处为相册多选功能
                pickerList.remove(addString);
                int listSize = pickerList.size();
                selectNum = maxSelectNum - listSize;
                photoPickerUtils.takePicker(null).isCropPhoto(false)
                        .isSaveRectangle(true)
                        .setMultiSelectNumber(selectNum)
                        .isMultiSelect(true);
            }
        });
        dialogPicker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                // The camera option takes one uncropped photo.
                photoPickerUtils.isShowCamera(true).isMultiSelect(false)
                        .isCropPhoto(false)
                        .isSaveRectangle(true)
                        .takePhoto();
            }
        });
        dialogPicker.show();
    }

    /**
     * 设置添加image的数据
     *
     * @param imgUrl
     */
    private void addPicker(String imgUrl) {
        if (pickerList.contains(addString)) {
            pickerList.remove(addString);
        }
        // An empty path, as passed from onStart and getSendDefeated, only refreshes the marker.
        if (!StringUtils.isEmpty(imgUrl))
            pickerList.add(imgUrl);
        // The marker comes back only while fewer than nine entries exist: three pictures plus one
        // new gives four, so ADD is added and selectNum = 9 - 5 = 4; eight plus one gives nine, so
        // there is no ADD and selectNum = 0.
        if (pickerList.size() < maxSelectNum) {
            pickerList.add(addString);
        }
        //得到最新的图片的size
        int listSizes = pickerList.size();
        selectNum = maxSelectNum - listSizes;
        pickerAdapter.setNewData(pickerList);
    }

    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 103) {
                List<String> path = (List<String>) msg.obj;
                // Stores the URL list as a JSON array string, which getImageStr returns.
                imageStrs = gson.toJson(path);
                publishFriendCirclePresenter.publish();
            }
        }
    };

    @Override
    public String getImageStr() {
        return imageStrs;
    }

    @Override
    public String getContent() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public void getPublishFriend(PublishEntity publishEntity) {
        ToastUtil.showShort("发布成功");
        EventBus.getDefault().post(new MessageEvent("publishSuc"));
        finish();
    }

    @Override
    public void getSendDefeated(int code, String msg) {
        // publish removed the marker from pickerList, so re-adding it here brings back the add
        // tile after a failed send.
        addPicker("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with data is handled; request codes 900 and 901 both read the
        // chosen ImageItem list from the "extra_result_items" extra.
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {
                case 900:
                case 901:
                    selectImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (!StringUtils.isEmpty(selectImage) && selectImage.size() >= 1) {
                        //得到图片
                        for (ImageItem imageItem : selectImage) {
                            // An item whose string form is empty aborts with a RuntimeException
                            // instead of being skipped.
                            if (TextUtils.isEmpty(imageItem.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            String filePath = imageItem.path.toString();
                            // Each path goes through addPicker, which moves the marker back to the
                            // end after every addition.
                            addPicker(filePath);
                        }
                    }

                    break;
            }
        }
    }
}
