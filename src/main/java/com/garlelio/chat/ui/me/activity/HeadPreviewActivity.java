/*
 * Shows the current avatar full size from a menu dialog. The user can take a photo, pick from the
 * album, or save the shown image. A picked image comes back through onActivityResult, is shown at
 * once, and is uploaded through OSSHelper. The upload callback posts the remote url to mHandler on
 * the main looper. The handler stores the url in mImages and sends updateUserInfo with key "img".
 * onSuccess then stores that same mImages in UserConfig and refreshes the UserInfo held by RongIM
 * and Communicate.
 */
package com.garlelio.chat.ui.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.Communicate;
import com.garlelio.chat.utils.OSSHelper;
import com.garlelio.commonlib.dialog.BottomMenuDialog;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.image.PhotoPicker;
import com.garlelio.commonlib.utils.ImageUtils;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;
import io.rong.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Map;

public class HeadPreviewActivity extends BaseActivity {
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_TEST=1001;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rc_photoView)
    PhotoView mRcPhotoView;
    private ImagePicker mImagePicker;
    /**
     * Holds the items from the last result. Only the first item is displayed and uploaded.
     */
    private ArrayList<ImageItem> selectImage;
    /**
     * Screen size in pixels, read once in initData and used to size the square crop.
     */
    private DisplayMetrics mScreenPix;
    private PhotoPicker photoPickerUtils;
    private BottomMenuDialog dialogPicker;
    /**
     * Written by the handler just before the request and read by onSuccess. A second upload
     * finishing before the first request returns would change what onSuccess stores.
     */
    private String mImages;
    private OSSHelper ossHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_head_preview;
    }
    /**
     * Bound to the main looper, so the url reaches reqCompileHead on the main thread whatever
     * thread the upload callback runs on.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 103: uploaded head image url
            if (msg.what == 103) {
                mImages = (String) msg.obj;
                reqCompileHead();
            }
        }
    };

    private void reqCompileHead() {
        // Starts from the shared public parameters and adds only the new image url under "img".
        Map<String, String> map = BaseParam.getPublicParam();
        map.put("img", mImages);
        APIServiceImplement.updateUserInfo(this, map, this::onSuccess, this::onFailure);

    }

    private void onFailure(Integer code, String error) {
    }

    private void onSuccess(Object o) {
        // Stores the new head url first, because the UserInfo built next reads the head photo back
        // from UserConfig.
        UserConfig.getInstance().updatHead(mImages);
        UserInfo userInfo = new UserInfo(UserConfig.getInstance().getUserId(), UserConfig.getInstance().getNickName(), Uri.parse(UserConfig.getInstance().getHeadPhoto()));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        // This UserInfo is returned for the user's own id only.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // Compares from the stored id, so a null argument simply returns null.
                return userInfo.getUserId().equals(s) ? userInfo : null;
            }
        }, true);
        Communicate.refreshUserInfoCache(userInfo);
    }

    @Override
    public void initData() {
        super.initData();
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_gengduo_nor);
        photoPickerUtils = new PhotoPicker(this);
        // Fixes the crop size from the screen width. For example, a width of 1080 gives a 540 by
        // 540 crop.
        mScreenPix = Utils.getScreenPix(this);
        // Shows the stored head photo until a new image is picked.
        GlideImgManager.display(this, mRcPhotoView, UserConfig.getInstance().getHeadPhoto());
    }

    @OnClick({R.id.tv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // back
                finish();
                break;
            case R.id.iv_right:
                // 更多
                selectImg();
                break;
            default:
                break;
        }

    }

    /**
     * 选图片
     */
    private void selectImg() {
        // Closes any dialog that is still showing before a new one replaces the field, so menus
        // never pile up.
        if (dialogPicker != null && dialogPicker.isShowing()) {
            dialogPicker.dismiss();
        }
        // The labels match the setters below: camera goes to confirm, album to middle, cancel to
        // cancel, and save photo to the save listener.
        dialogPicker = new BottomMenuDialog(this, "拍照","从相册选择","取消","保存照片");
        // 取消
        dialogPicker.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 从相册选择
        dialogPicker.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                // The album path is single-select with a square crop of half the screen width, and
                // the rectangle-saving flag is on.
                photoPickerUtils.takePicker(null).isCropPhoto(true).isSaveRectangle(true)
                        .setCropRectangleSize(mScreenPix.widthPixels / 2, (mScreenPix.widthPixels / 2)).isMultiSelect(false);
            }
        });
        // 拍照
        dialogPicker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
                // The camera path uses the same square crop with the rectangle-saving flag off,
                // and it calls takePhoto only after every option is set.
                photoPickerUtils.isMultiSelect(false).isCropPhoto(true).isSaveRectangle(false)
                        .setCropRectangleSize(mScreenPix.widthPixels / 2, mScreenPix.widthPixels / 2).takePhoto();
            }
        });
        //保存照片
        dialogPicker.setPhotoSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enables the drawing cache so that it captures the image as currently drawn,
                // including any zoom. createBitmap copies it, so the cache can be turned off right
                // away.
                mRcPhotoView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(mRcPhotoView.getDrawingCache());
                mRcPhotoView.setDrawingCacheEnabled(false);
                ImageUtils.saveImageToPhotos(HeadPreviewActivity.this,bitmap);
            }
        });
        dialogPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 1004 with non-null data. Request codes 900 and 901 are handled
        // the same way.
        if (resultCode == 1004){
            if(null != data) {
                if (requestCode == 900) {
                    selectImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // A null or empty item list returns here, leaving the preview and the stored
                    // avatar unchanged.
                    if (StringUtils.isEmpty(selectImage) || selectImage.size() < 1){
                        return;
                    }
                    // Shows the local file before the upload finishes, so the preview changes even
                    // if the upload later fails.
                    GlideImgManager.display(HeadPreviewActivity.this,mRcPhotoView,selectImage.get(0).path);
                    uploadHeader(selectImage.get(0).path);
                }
                else if (requestCode == 901){
                    selectImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (StringUtils.isEmpty(selectImage) || selectImage.size() < 1){
                        return;
                    }
                    GlideImgManager.display(HeadPreviewActivity.this,mRcPhotoView,selectImage.get(0).path);
                    uploadHeader(selectImage.get(0).path);
                }
            }
        }



    }

    /**
     * 上传图片
     */
    private void uploadHeader(String path) {
        // Shows the loading dialog here. The two failure branches below hide it again.
        showLoadingDialog(false);
        ossHelper = OSSHelper.getBuilder(mActivity, 0, path);
        ossHelper.setOSSResultCallback((code, resultCode, ids) -> {
            if (code == 0) {
                // Logs every local-path-to-url pair that the upload returned.
                for (String key : ids.keySet()) {
                    LogUtils.d(key + " = " + ids.get(key));
                }
                // Exactly one entry is expected. The map is keyed by the local path, so the url is
                // looked up with path. Zero or several entries show the failure toast.
                if (ids.size() == 1) {
                    String images = ids.get(path);
                    Message msg = new Message();
                    msg.what = 103;
                    msg.obj = images;
                    mHandler.sendMessage(msg);
                } else {
                    hideLoadingDialog();
                    ToastUtil.showShort("图片上传失败");
                }
            } else {
                hideLoadingDialog();
                ToastUtil.showShort("图片上传失败");
            }
        });
        // Starts the upload only after the callback is set, so no result can arrive before it is
        // there.
        ossHelper.excute();
    }
}
