package com.garlelio.commonlib.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 拍照 / 从相册选图。The choice is handed to the system camera or gallery through
 * PhotoPickerActivity; the activity gets the result in onActivityResult with request code
 * REQUEST_CODE_PICKER (900, gallery) or REQUEST_CODE_CAMERA (901, camera), result code
 * RESULT_CODE_ITEMS (1004) and an ArrayList&lt;ImageItem&gt; of local files under
 * EXTRA_RESULT_ITEMS ("extra_result_items"). A cancelled pick returns RESULT_CANCELED.
 * <p>
 * The options stay set between uses. takePicker and takePhoto start once the current call
 * chain has finished, so options set after them in the same chain still apply.
 */
public class PhotoPicker {

    public static final int REQUEST_CODE_PICKER = 900;
    public static final int REQUEST_CODE_CAMERA = 901;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showCamera;
    private boolean multiSelect;
    private int multiSelectNumber = 9;
    private boolean cropPhoto;
    private boolean saveRectangle = true;
    private int cropWidth;
    private int cropHeight;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 从相册选图
     *
     * @param selectedImages 已选的图片，计入张数上限并排在返回结果的前面；可为 null
     */
    public PhotoPicker takePicker(final ArrayList<ImageItem> selectedImages) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                start(false, REQUEST_CODE_PICKER, selectedImages);
            }
        });
        return this;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                start(true, REQUEST_CODE_CAMERA, null);
            }
        });
    }

    /**
     * 相册选图时也提供拍照
     */
    public PhotoPicker isShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PhotoPicker isMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    /**
     * 多选时最多张数
     */
    public PhotoPicker setMultiSelectNumber(int number) {
        this.multiSelectNumber = number;
        return this;
    }

    /**
     * 单张图片时按 setCropRectangleSize 裁剪
     */
    public PhotoPicker isCropPhoto(boolean cropPhoto) {
        this.cropPhoto = cropPhoto;
        return this;
    }

    /**
     * 裁剪后保存整个矩形；false 时只保存内切圆
     */
    public PhotoPicker isSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
        return this;
    }

    /**
     * 裁剪输出的宽高（像素）
     */
    public PhotoPicker setCropRectangleSize(int width, int height) {
        this.cropWidth = width;
        this.cropHeight = height;
        return this;
    }

    private void start(boolean camera, int requestCode, ArrayList<ImageItem> selectedImages) {
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_CAMERA, camera);
        intent.putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(PhotoPickerActivity.EXTRA_MULTI_SELECT, !camera && multiSelect);
        intent.putExtra(PhotoPickerActivity.EXTRA_LIMIT, multiSelect ? multiSelectNumber : 1);
        intent.putExtra(PhotoPickerActivity.EXTRA_CROP, cropPhoto);
        intent.putExtra(PhotoPickerActivity.EXTRA_SAVE_RECTANGLE, saveRectangle);
        intent.putExtra(PhotoPickerActivity.EXTRA_CROP_WIDTH, cropWidth);
        intent.putExtra(PhotoPickerActivity.EXTRA_CROP_HEIGHT, cropHeight);
        if (selectedImages != null) {
            intent.putExtra(PhotoPickerActivity.EXTRA_SELECTED, selectedImages);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
