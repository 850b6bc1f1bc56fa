package com.garlelio.commonlib.image;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * PhotoPicker 的中转页（无界面）：打开系统相机或相册，把结果复制成本地文件、按需裁剪，
 * 以 PhotoPicker.RESULT_CODE_ITEMS 和 EXTRA_RESULT_ITEMS 返回给调用的页面。
 */
public class PhotoPickerActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_MULTI_SELECT = "multi_select";
    static final String EXTRA_LIMIT = "limit";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_SAVE_RECTANGLE = "save_rectangle";
    static final String EXTRA_CROP_WIDTH = "crop_width";
    static final String EXTRA_CROP_HEIGHT = "crop_height";
    static final String EXTRA_SELECTED = "selected";

    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int REQUEST_SYSTEM = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera or gallery was open; its result is still on the way.
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        if (getSelected().size() >= getIntent().getIntExtra(EXTRA_LIMIT, 1)) {
            deliver(new ArrayList<ImageItem>());
            return;
        }
        launch();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    private void launch() {
        Intent intent = getIntent();
        boolean camera = intent.getBooleanExtra(EXTRA_CAMERA, false);
        Intent cameraIntent = null;
        if (camera || intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            try {
                cameraFile = PhotoUtils.createImageFile(this);
            } catch (IOException e) {
                cancel();
                return;
            }
            Uri output = PhotoUtils.getUriForFile(this, cameraFile);
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            cameraIntent.setClipData(ClipData.newRawUri("", output));
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent target;
        if (camera) {
            target = cameraIntent;
        } else {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            gallery.addCategory(Intent.CATEGORY_OPENABLE);
            gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getBooleanExtra(EXTRA_MULTI_SELECT, false));
            if (cameraIntent != null) {
                target = Intent.createChooser(gallery, null);
                target.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
            } else {
                target = gallery;
            }
        }
        try {
            startActivityForResult(target, REQUEST_SYSTEM);
        } catch (SecurityException e) {
            // The app declares CAMERA, so the camera intent needs that permission granted first.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launch();
        } else {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        List<File> files = new ArrayList<>();
        List<Uri> uris = getUris(data);
        if (uris.isEmpty()) {
            // The camera wrote straight into cameraFile.
            if (cameraFile != null && cameraFile.length() > 0) {
                files.add(cameraFile);
            }
        } else {
            int limit = getIntent().getIntExtra(EXTRA_LIMIT, 1) - getSelected().size();
            for (Uri uri : uris) {
                if (files.size() >= limit) {
                    break;
                }
                File file = PhotoUtils.copyToFile(this, uri);
                if (file != null) {
                    files.add(file);
                }
            }
        }
        if (files.isEmpty()) {
            cancel();
            return;
        }
        Intent intent = getIntent();
        if (files.size() == 1 && intent.getBooleanExtra(EXTRA_CROP, false)) {
            File cropped = PhotoUtils.cropImage(this, files.get(0).getAbsolutePath(),
                    intent.getIntExtra(EXTRA_CROP_WIDTH, 0), intent.getIntExtra(EXTRA_CROP_HEIGHT, 0),
                    intent.getBooleanExtra(EXTRA_SAVE_RECTANGLE, true));
            if (cropped != null) {
                files.set(0, cropped);
            }
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            item.name = file.getName();
            items.add(item);
        }
        deliver(items);
    }

    private static List<Uri> getUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ImageItem> getSelected() {
        ArrayList<ImageItem> selected = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_SELECTED);
        return selected == null ? new ArrayList<ImageItem>() : selected;
    }

    /**
     * Returns the already selected images followed by the new ones.
     */
    private void deliver(ArrayList<ImageItem> newItems) {
        ArrayList<ImageItem> items = getSelected();
        items.addAll(newItems);
        setResult(PhotoPicker.RESULT_CODE_ITEMS, new Intent().putExtra(PhotoPicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
