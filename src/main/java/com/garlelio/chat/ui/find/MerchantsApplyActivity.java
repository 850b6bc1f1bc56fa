/*
 * Collects an application form of seven text fields, up to three images and one video, then
 * submits it in a fixed chain. Submit runs isOK, SendImg uploads the local paths in pickerList,
 * mHandler joins the returned URLs into imageStrs and calls SendVideo, which uploads VIDEOPATH,
 * and mHandler then calls SendData to post every field with a sign. Images and the video arrive
 * through onActivityResult from the intents that selectImg and selectVideo start. Each upload
 * callback hands over through mHandler on the main looper. A failure at any step dismisses the
 * loading dialog and stops the chain.
 */
package com.garlelio.chat.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.adapter.PickerAdapter;
import com.garlelio.chat.ui.discovery.image.ImageLookActivity;
import com.garlelio.chat.utils.CharFilter;
import com.garlelio.chat.utils.OSSHelper;
import com.garlelio.commonlib.dialog.BottomMenuDialog;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.image.PhotoPicker;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.PermissionMgr;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 金牌商家申请
 */


public class MerchantsApplyActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Each et field from here on pairs with the tv label after it; setFocusChange recolors that
     * label while its field has focus, and isOK checks the fields in this same order.
     */
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.et_ownMoney)
    EditText etOwnMoney;
    @BindView(R.id.tv_ownMoney)
    TextView tvOwnMoney;
    @BindView(R.id.et_putMoney)
    EditText etPutMoney;
    @BindView(R.id.tv_putMoney)
    TextView tvPutMoney;
    @BindView(R.id.et_introduceMoney)
    EditText etIntroduceMoney;
    @BindView(R.id.tv_introduceMoney)
    TextView tvIntroduceMoney;

    /**
     * Grid of the chosen images, three per row, filled by a new PickerAdapter each time images
     * come back from a picker.
     */
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.imgBtn)
    ImageView imgBtn;//添加图片

    /**
     * Every ImageItem chosen so far, across all picker results; isOK requires it non-empty and the
     * add button refuses new picks once it reaches maxSelectNum.
     */
    private ArrayList<ImageItem> selectImage;
    /**
     * Holds only the batch from the latest picker result, before it is appended to selectImage.
     */
    private ArrayList<ImageItem> select_temImg;
    private PhotoPicker photoPickerUtils;


    /**
     * Rebuilt from the whole of selectImage on each picker result; the delete handler removes the
     * same index from both lists to keep them matched.
     */
    private ArrayList<String> pickerList;//上传的 imagePath 集合
    private PickerAdapter pickerAdapter;
    private int maxSelectNum = 3;// 最多可上传图片数

    /**
     * Loading dialog shown on submit and kept up through both uploads; it is dismissed on any
     * failure or on success.
     */
    ZLoadingDialog dialog;
    private BottomMenuDialog dialogPicker;

    /**
     * Holds the uploader of the current step; SendImg and SendVideo each replace it with a new
     * one.
     */
    private OSSHelper ossHelper;
    /**
     * Comma-joined image URLs, set by mHandler after the image upload and sent as assetsImg.
     */
    private String imageStrs;

    private Gson gson = new Gson();

    @BindView(R.id.video_view)
    RelativeLayout videoView;
    @BindView(R.id.video_src)
    ImageView videoSrc;

    @BindView(R.id.video_btn)
    ImageView video_btn;
    /**
     * Local path of the chosen or recorded video; isOK refuses to submit while it is empty, and
     * SendVideo uploads it.
     */
    private String VIDEOPATH;
    /**
     * Request code for both the album pick and the camera recording; onActivityResult matches it
     * as case 1022.
     */
    private int CAPTURE_VIDEO_CODE = 1022;
    private int Videosize = 100;
    /**
     * Passed as EXTRA_DURATION_LIMIT, which MediaStore reads in seconds; zero would leave the
     * limit out of the intent.
     */
    private int Videotime = 60;
    /**
     * Set just before either video intent starts, so onActivityResult can tell which one returned.
     */
    private int videotype = 0; //0 录制  ，1 选择视频
    /**
     * URL returned for the uploaded video, sent as the video parameter.
     */
    private String videourl;
    /**
     * File the camera was told to write, kept for when the recording result carries no file Uri.
     */
    private String videoOutPath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_merchants_apply;
    }

    @Override
    public void initData() {
        // The lists, picker and dialog created here are used by every click and result handler
        // below.
        super.initData();
        tvTitle.setText("金牌商家申请");

        photoPickerUtils = new PhotoPicker(this);
        selectImage = new ArrayList<>();
        select_temImg = new ArrayList<>();
        pickerList = new ArrayList<>();

        // Three columns, so the three allowed images fit one row.
        rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 3));
        setFocusChange();

        dialog = new ZLoadingDialog(mActivity);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(getResources().getColor(R.color.btn_green))
                .setHintText("上传中...");

        // Checks the camera permission on entry, before any photo or video capture can be chosen.
        PermissionMgr.getInstance().checkPermission(mActivity, "android.permission.CAMERA");
        setEdit();

    }

    /**
     * Filters two fields as they are typed: etWechat through CharFilter.stringFilter and
     * etIntroduceMoney through CharFilter.filterCharToNormal.
     */
    private void setEdit() {
        etWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etWechat.getText().toString();
                String str = CharFilter.stringFilter(editable.toString());
                // When the filter changed the text, setText puts the filtered text back and fires
                // this watcher again; that nested pass stops here once the text equals its
                // filtered form. The cursor is moved to the end so typing continues after the last
                // character.
                if (!editable.equals(str)) {
                    etWechat.setText(str);
                    etWechat.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etIntroduceMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etIntroduceMoney.getText().toString();
                String str = CharFilter.filterCharToNormal(editable.toString());
                // Same rewrite loop as for etWechat, with the other filter.
                if (!editable.equals(str)) {
                    etIntroduceMoney.setText(str);
                    etIntroduceMoney.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Shows a two-choice sheet for adding images; any sheet still showing is dismissed first, so
     * dialogPicker only ever refers to one open sheet.
     */
    private void selectImg() {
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
                // Asks only for the free slots: with maxSelectNum 3 and one image already chosen,
                // nums is 3 - 1 = 2.
                int nums = maxSelectNum;
                if (selectImage != null && selectImage.size() > 0) {
                    nums = maxSelectNum - selectImage.size();
                }
                photoPickerUtils.takePicker(null)
                        .isCropPhoto(false)
                        .isSaveRectangle(true)
                        .setMultiSelectNumber(nums).isMultiSelect(true);
            }
        });

        dialogPicker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                // Takes a single photo without cropping; its result comes back through
                // onActivityResult and is appended like a multi-pick.
                photoPickerUtils.isShowCamera(true).isMultiSelect(false)
                        .isCropPhoto(false).isSaveRectangle(true)
                        .takePhoto();

            }
        });

        dialogPicker.show();
    }


    /**
     * Same sheet pattern for the video: the middle choice picks from the album and the confirm
     * choice records, each setting videotype first.
     */
    private void selectVideo() {
        if (dialogPicker != null && dialogPicker.isShowing()) {
            dialogPicker.dismiss();
        }
        dialogPicker = new BottomMenuDialog(this, "录制", "从相册选择");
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
                videotype = 1;
                Intent videoPickIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                videoPickIntent.setType("video/*");
                startActivityForResult(videoPickIntent, CAPTURE_VIDEO_CODE);
            }
        });

        dialogPicker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                videotype = 0;
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // With Videotime at 60 the recording stops at one minute, in line with the length
                // check on album picks in onActivityResult.
                if (Videotime != 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Videotime);
                }
                // The name carries the current time in milliseconds, so each recording gets a new
                // file in the external cache dir; videoOutPath keeps its path for the result.
                File out = new File(getExternalCacheDir(), "WPNChat" + System.currentTimeMillis() + ".mp4");
                if (out != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile( out));
                    videoOutPath = out.getAbsolutePath();
                    mActivity.startActivityForResult(intent, CAPTURE_VIDEO_CODE);
                }
            }
        });

        dialogPicker.show();
    }

    /**
     * One handler for the add-image, submit and video buttons.
     */
    @OnClick({R.id.imgBtn,  R.id.tv_submit, R.id.video_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn:
                // With three images already chosen the button only shows a toast; otherwise the
                // picker asks for the remaining slots.
                if (selectImage != null && selectImage.size() >= maxSelectNum) {
                    ToastUtil.showShort("最多选择" + maxSelectNum + "张图片");
                } else {
                    selectImg();
                }
                break;
            case R.id.tv_submit://提交
                // Nothing is uploaded unless every field passes; the dialog then stays up until
                // the chain fails or SendData gets its result.
                if (isOK()) {
                    if (dialog != null) {
                        dialog.show();
                    }
                    SendImg();
                }

                break;
            case R.id.video_btn:
                selectVideo();
                break;
        }
    }


    /**
     * Last step of the chain, run from mHandler once imageStrs and videourl are set; posts every
     * form field on top of the public params.
     */
    private void SendData() {
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("assetsImg", imageStrs);
        params.put("video", videourl);
        params.put("context", etIntroduceMoney.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("platformNick", etUsername.getText().toString());
        params.put("putAmount", etPutMoney.getText().toString());
        params.put("qq", etQq.getText().toString());
        params.put("wechatNumber", etWechat.getText().toString());
        params.put("asset", etOwnMoney.getText().toString());
        // sign is computed from params before it is added, so it covers every field but itself;
        // encodeParams then carries the sign plus all of params.
        Map<String, String> encodeParams = new HashMap<>();
        encodeParams.put("sign", BaseParam.CreateSign(params));
        encodeParams.putAll(params);
        // The request runs on a new thread and its result is observed on the main thread, where
        // the dialog and toasts are touched.
        RetrofitUtils.newInstence("https://api.messenger.example/").create(APIService.class).goldmedalsInsert(encodeParams).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object o) {
                        Log.e("Merchants----------", "onSuccess");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShort("申请提交成功，请等待审核");
                        finish();
                        // A successful submit closes this screen and also GoldMerchantsActivity,
                        // while it is still open.
                        if (GoldMerchantsActivity.sInstance != null) {
                            GoldMerchantsActivity.sInstance.finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        super.onFailure(code, err);
                        // On failure the form stays open with its data, so submitting again reruns
                        // the whole chain, including both uploads.
                        Log.e("Merchants----------", "onFailure" + code);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @SuppressLint("NewApi")
    private void SendVideo() {
        // Second step, run from mHandler after the images uploaded; uploads the single file at
        // VIDEOPATH.
        ossHelper = OSSHelper.getBuilder(mActivity, 0, VIDEOPATH);
        ossHelper.setOSSResultCallback((status, message, map) -> {
            if (status == 0) {
                for (String key : map.keySet()) {
                    LogUtils.d( key + " = " + map.get(key));
                }
                // The result map is keyed by local path, so the video URL is read with VIDEOPATH
                // as the key; an empty map counts as a failure.
                if (map.size() > 0) {
                    videourl = map.get(VIDEOPATH);
                    Message msg = new Message();
                    // Handing off through mHandler moves the next step to the main thread,
                    // whatever thread calls back.
                    msg.what = UPVIDEO;
                    msg.obj = videourl;
                    mHandler.sendMessage(msg);
                } else {
                    hideLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ToastUtil.showShort("视频上传失败");
                }
            } else {
                // A non-zero status ends the chain: both loading dialogs are closed and nothing is
                // sent to the server.
                hideLoadingDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtil.showShort("视频上传失败");
            }
        });
        ossHelper.excute();
    }

    @SuppressLint("NewApi")
    private void SendImg() {
        // First step of the chain, started from the submit button; uploads every path in
        // pickerList in one batch.
        ossHelper = OSSHelper.getBuilder(mActivity, 0, pickerList);
        ossHelper.setOSSResultCallback((status, message, map) -> {
            if (status == 0) {
                // Only a complete result goes on: with three paths and two entries in the map, the
                // submit stops with a toast.
                if (map.size() == pickerList.size()) {
                    List<String> urls = new ArrayList<>();

                    // URLs are read back by local path in pickerList order, so the server gets
                    // them in grid order: pickerList [p1, p2] with map {p2: u2, p1: u1} gives [u1,
                    // u2].
                    for (int i = 0; i < map.size(); i++) {
                        urls.add(map.get(pickerList.get(i)));
                    }

                    Message msg = new Message();
                    msg.what = UPIMG;
                    msg.obj = urls;
                    mHandler.sendMessage(msg);

                } else {
                    hideLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ToastUtil.showShort("图片上传失败");
                }
            } else {
                hideLoadingDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtil.showShort("图片上传失败");
            }
        });
        ossHelper.excute();
    }

    /**
     * Message codes mHandler switches on: UPIMG carries the image URL list, UPVIDEO the video URL.
     */
    public static final int UPIMG = 1103;
    public static final int UPVIDEO = 1104;

    /**
     * Runs on the main looper and moves the chain on: after the images it builds imageStrs and
     * starts SendVideo, after the video it calls SendData.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPIMG:
                    List<String> urls = (List<String>) msg.obj;
                    imageStrs = "";
                    // Joins with commas between entries only: [u1, u2, u3] gives "u1,u2,u3"; a
                    // null or empty list leaves imageStrs empty.
                    if (urls != null && urls.size() > 0) {
                        for (int i = 0; i < urls.size(); i++) {
                            if (imageStrs.length() == 0) {
                                imageStrs = imageStrs + urls.get(i);
                            } else {
                                imageStrs = imageStrs + "," + urls.get(i);
                            }
                        }
                    }

                    // The video upload starts only after the image URLs are stored, so SendData
                    // later sees both.
                    SendVideo();
                    break;
                case UPVIDEO:
                    SendData();
                    break;
            }
        }
    };


    /**
     * Routes picker results (request codes 900 and 901 with result code 1004) into selectImage and
     * pickerList, and video results (request code 1022 with RESULT_OK) into VIDEOPATH; other codes
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored, including cancels, except a video recording,
        // which is written to the given output file.
        if (data == null && !(requestCode == CAPTURE_VIDEO_CODE && videotype == 0)) {
            return;
        }
        switch (requestCode) {
            case 900:
                if (resultCode == 1004) {
                    if (selectImage != null && selectImage.size() > 0) {
                        // New picks are appended when images are already chosen, else the returned
                        // list replaces selectImage; with two chosen and one new pick, selectImage
                        // holds three.
                        select_temImg = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        for (int i = 0; i < select_temImg.size(); i++) {
                            selectImage.add(select_temImg.get(i));
                        }
                    } else {
                        selectImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    }
                    // When StringUtils.isEmpty reports the list empty, pickerList and the grid are
                    // left as they were.
                    if (StringUtils.isEmpty(selectImage)) {
                        return;
                    }
                    // pickerList is rebuilt from all of selectImage, so the grid shows old and new
                    // picks together; an item with an empty path is skipped, while one whose
                    // toString is empty throws.
                    pickerList.clear();
                    if (selectImage.size() >= 1) {
                        for (ImageItem imageItem : selectImage) {
                            if (TextUtils.isEmpty(imageItem.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            String imgPath = imageItem.path.toString();
                            if (!StringUtils.isEmpty(imgPath)) {
                                pickerList.add(imgPath);
                            }
                        }
                        // A new adapter replaces the old one on every result, so setAdapterClick
                        // must run again to attach the listeners to it.
                        pickerAdapter = new PickerAdapter(pickerList);
                        rvPicture.setAdapter(pickerAdapter);
                        setAdapterClick();
                    }
                }

                break;
            case 901:
                // Same handling as case 900, for the other picker request code.
                if (resultCode == 1004) {
                    if (selectImage != null && selectImage.size() > 0) {
                        select_temImg = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        for (int i = 0; i < select_temImg.size(); i++) {
                            selectImage.add(select_temImg.get(i));
                        }
                    } else {
                        selectImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    }
                    if (StringUtils.isEmpty(selectImage)) {
                        return;
                    }
                    pickerList.clear();
                    if (selectImage.size() >= 1) {
                        for (ImageItem imageItem : selectImage) {
                            if (TextUtils.isEmpty(imageItem.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            String imgPath = imageItem.path.toString();
                            if (!StringUtils.isEmpty(imgPath)) {
                                pickerList.add(imgPath);
                            }
                        }
                        pickerAdapter = new PickerAdapter(pickerList);
                        rvPicture.setAdapter(pickerAdapter);
                        setAdapterClick();
                    }
                }
                break;
            case 1022:
                /*视频*/
                if (resultCode == RESULT_OK) {
                    // uri is null when a recording returns no Intent; proj asks MediaStore only
                    // for the file path column.
                    String videoPath = null;
                    Uri uri = data != null ? data.getData() : null;
                    String[] proj = {MediaStore.Video.Media.DATA};
                    if (videotype == 1) {
                        // Only album picks are resolved through MediaStore DATA to a file path and
                        // checked for length. Recorded clips use the file address the camera
                        // returns, else the output file passed to it, and are already capped by
                        // EXTRA_DURATION_LIMIT.
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        cursor.moveToFirst();
                        // 获取视频的路径
                        videoPath = cursor.getString( cursor.getColumnIndex( proj[0]));
                        cursor.close();
                        MediaMetadataRetriever retr =new MediaMetadataRetriever();
                        retr.setDataSource(videoPath);
                        String time = retr.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            retr.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // One second is added before the one-minute check, so a clip is refused
                        // once it runs over 59 seconds: 59500 ms gives 60500 and is refused, 58000
                        // ms gives 59000 and is kept.
                        float temp = new Float(time).floatValue()+1000;
                        if (temp > 60000)
                        {
                            ToastUtil.showShort("视频时长限制在1分钟内");
                        } else {
                            // Only a clip that passes the check becomes VIDEOPATH and shows its
                            // thumbnail; a refused one leaves any earlier video in place.
                            VIDEOPATH = videoPath;
                            videoView.setVisibility(View.VISIBLE);
                            GlideImgManager.sdPhoto(mActivity, videoSrc, VIDEOPATH);
                        }
                    } else {
                        VIDEOPATH = uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : videoOutPath;
                        videoView.setVisibility(View.VISIBLE);
                        GlideImgManager.sdPhoto(mActivity, videoSrc, VIDEOPATH);
                    }
                }

                break;
        }
    }

    /**
     * Attaches tap, delete and long-press handlers to the current pickerAdapter; it has to be
     * called after each new adapter is set.
     */
    private void setAdapterClick() {

        pickerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping opens ImageLookActivity with the whole path list and the tapped index,
                // so the viewer can page through all images.
                List<String> ImgList = pickerAdapter.getData();
                String url = pickerAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ImageLookActivity.class);
                intent.putExtra("urls", (Serializable) ImgList);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });
        pickerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // The same index leaves both lists, so pickerList and selectImage stay
                    // aligned; selectImage's size is what the add button and isOK count.
                    pickerList.remove(position);
                    selectImage.remove(position);
                    pickerAdapter.notifyDataSetChanged();
                }
            }
        });
        pickerAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press sets the adapter's delete flag; returning false leaves the long
                // press unconsumed.
                pickerAdapter.setIsDelect(true);
                return false;
            }
        });

    }

    /**
     * Recolors each label while its field has focus and back when it loses focus; all seven pairs
     * use the same two colors.
     */
    private void setFocusChange() {
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvUsername.setTextColor(getResources().getColor(R.color.wechat_green_bg));
                } else {
                    tvUsername.setTextColor(getResources().getColor(R.color.FF333333));
                }
            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvPhone.setTextColor(getResources().getColor(R.color.wechat_green_bg));
                } else {
                    tvPhone.setTextColor(getResources().getColor(R.color.FF333333));
                }
            }
        });
        etWechat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvWechat.setTextColor(getResources().getColor(R.color.wechat_green_bg));
                } else {
                    tvWechat.setTextColor(getResources().getColor(R.color.FF333333));
                }
            }
        });
        etQq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvQq.setTextColor(getResources().getColor(R.color.wechat_green_bg));
                } else {
                    tvQq.setTextColor(getResources().getColor(R.color.FF333333));
                }
            }
        });
        etOwnMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvOwnMoney.setTextColor(getResources().getColor(R.color.wechat_green_bg));
                } else {
                    tvOwnMoney.setTextColor(getResources().getColor(R.color.FF333333));
                }
            }
        });
        etPutMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvPutMoney.setTextColor(getResources().getColor(R.color.wechat_green_bg));
                } else {
                    tvPutMoney.setTextColor(getResources().getColor(R.color.FF333333));
                }
            }
        });
        etIntroduceMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvIntroduceMoney.setTextColor(getResources().getColor(R.color.wechat_green_bg));
                } else {
                    tvIntroduceMoney.setTextColor(getResources().getColor(R.color.FF333333));
                }
            }
        });
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast, so only one
     * message shows at a time. Lengths are character counts: username 1 to 16, phone exactly 11,
     * etWechat 6 to 20, etQq 5 to 10; the three amount fields only need to be non-empty.
     */
    private boolean isOK() {
        if (etUsername.length() == 0) {
            ToastUtil.showShort("请输入平台昵称");
            return false;
        }
        if (etUsername.length() > 16) {
            ToastUtil.showShort("平台昵称最多可输入16位");
            return false;
        }
        if (etPhone.length() == 0) {
            ToastUtil.showShort("请输入手机号码");
            return false;
        }
        if (etPhone.length() != 11) {
            ToastUtil.showShort("手机号码格式错误");
            return false;
        }
        if (etWechat.length() == 0) {
            ToastUtil.showShort("请输入微信号码");
            return false;
        }
        if (etWechat.length() < 6 || etWechat.length() > 20) {
            ToastUtil.showShort("微信号码格式有误");
            return false;
        }
        if (etQq.length() == 0) {
            ToastUtil.showShort("请输入QQ号码");
            return false;
        }
        if (etQq.length() < 5 || etQq.length() > 10) {
            ToastUtil.showShort("QQ号码格式错误");
            return false;
        }
        if (etOwnMoney.length() == 0) {
            ToastUtil.showShort("请输入数字资产合计");
            return false;
        }
        if (etPutMoney.length() == 0) {
            ToastUtil.showShort("请输入计划投入资金");
            return false;
        }
        if (etIntroduceMoney.length() == 0) {
            ToastUtil.showShort("请介绍个人资产情况");
            return false;
        }
        // At least one image and a video path are also required, since the chain always uploads
        // both before sending.
        if (selectImage.size() == 0) {
            ToastUtil.showShort("请上传资产证明");
            return false;
        }

        if(TextUtils.isEmpty(VIDEOPATH)) {
            ToastUtil.showShort("请根据提示录制上传视频");
            return false;
        }
        return true;
    }




    /**
     * The back label closes the form without keeping any of its input.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
