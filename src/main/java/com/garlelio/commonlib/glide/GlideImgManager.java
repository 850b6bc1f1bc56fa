package com.garlelio.commonlib.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 图片加载
 */
public class GlideImgManager {

    /**
     * 加载网络或本地图片；先取消控件上次的加载，控件便回到布局给的图片（上次加载的占位图），
     * 没有地址时就显示它
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).clear(imageView);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(imageView.getDrawable())).into(imageView);
    }

    /**
     * 加载圆角图片，radius 单位 dp
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        int radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 显示本地文件（图片或视频的一帧）
     */
    public static void sdPhoto(Context context, ImageView imageView, String path) {
        Glide.with(context).load(new File(path)).into(imageView);
    }
}
