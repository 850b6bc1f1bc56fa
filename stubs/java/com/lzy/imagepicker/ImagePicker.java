// Stand-in for the image-picker library's hub: the result contract (request codes, result code, extra)
// and the current selection. Picking itself is done by the system camera and gallery through PhotoPicker.
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePicker {
    /** Intent extra of the result: an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code of a finished pick. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Request code of a pick from the gallery. */
    public static final int REQUEST_CODE_PICK = 900;
    /** Request code of a photo from the camera. */
    public static final int REQUEST_CODE_TAKE = 901;

    private static ImagePicker instance;

    private final ArrayList<ImageItem> mSelectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public void addSelectedImageItem(ImageItem item) {
        if (!mSelectedImages.contains(item)) {
            mSelectedImages.add(item);
        }
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }
}
