// Stand-in for the cloud IM kit's image loader: hands the loading on to Glide.
package io.rong.imageloader.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader sInstance = new ImageLoader();

    public static ImageLoader getInstance() {
        return sInstance;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }
}
