/*
 * Fills a full-width popup in the constructor with a user's head photo, nickname, a caption and a
 * square QR code bitmap of qrCodeInfo; the caller only has to show it.
 */
package com.garlelio.chat.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.zxing.ZXingGenerater;

/**
 * 二维码名片: a popup with the head photo, the nickname and a QR code of the given text.
 */
public class QrCodePopwindow extends PopupWindow {

    /**
     * bottomText is a string resource id, because it goes to TextView.setText(int).
     */
    public QrCodePopwindow(Activity context, String qrCodeInfo, String headPhoto, String nickName, int bottomText) {
        super(context);
        View view = View.inflate(context, R.layout.popwindow_qrcode, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside, with a background set, so a touch outside or back
        // closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        GlideImgManager.display(context, (ImageView) view.findViewById(R.id.iv_qr_head), headPhoto);
        ((TextView) view.findViewById(R.id.tv_qr_name)).setText(nickName);
        ((TextView) view.findViewById(R.id.tv_qr_bottom)).setText(bottomText);
        // The QR code is made at the dp228 dimension in pixels, the same for width and height.
        int size = context.getResources().getDimensionPixelOffset(R.dimen.dp228);
        ((ImageView) view.findViewById(R.id.iv_qr_code)).setImageBitmap(ZXingGenerater.createQRCode(qrCodeInfo, size, size, null));
    }
}
