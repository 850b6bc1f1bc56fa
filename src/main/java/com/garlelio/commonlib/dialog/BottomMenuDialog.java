/*
 * Shows a bottom-anchored menu of up to four text items (confirm, middle, save and cancel), whose
 * visibility and labels follow the strings given to the constructor. onCreate inflates the layout,
 * docks the dimmed window to the bottom at full width, applies the labels and routes all four
 * items' clicks to onClick. onClick forwards each tap to the matching listener from the setters
 * and dismisses the dialog afterwards only for the save and cancel items. Listeners can be set
 * before or after the dialog is shown, because onClick reads the fields at tap time.
 */
package com.garlelio.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlelio.commonlib.R;

/**
 * 封装弹框 底部上传用户头像
 */
public class BottomMenuDialog extends Dialog implements View.OnClickListener {
    /**
     * Label of the save item; when it is non-empty, the save and middle items are both shown.
     */
    private String saveImg;
    private String img;
    private TextView photographBtn, localPhotosBtn, cancelBtn, PhotoSave;
    /**
     * Click callbacks are optional; onClick skips any that are null.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener photoSaveListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener middleListener;
    private String confirmText;
    private String middleText;
    private String cancelText;
    private Context mContext;
    private View viewOne;
    private View viewTwo;
    private View viewThree;


    public BottomMenuDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
    }

    /**
     * The int goes to Dialog's theme argument in place of MyDialogStyleBottom, and mContext is
     * left null in this constructor.
     */
    public BottomMenuDialog(Context context, int resLayout) {
        super(context, resLayout);
    }

    public BottomMenuDialog(Context context, String middleText) {
        super(context, R.style.MyDialogStyleBottom);
        this.middleText = middleText;
        mContext = context;
    }

    public BottomMenuDialog(Context context, String confirmText, String middleText) {
        super(context, R.style.MyDialogStyleBottom);
        this.confirmText = confirmText;
        this.middleText = middleText;
        mContext = context;
    }

    public BottomMenuDialog(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.MyDialogStyleBottom);
        this.confirmText = confirmText;
        this.middleText = middleText;
        this.cancelText = cancelText;
        mContext = context;
    }

    public BottomMenuDialog(Context context, String confirmText, String middleText, String img, String saveImg) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        this.confirmText = confirmText;
        this.middleText = middleText;
        this.img = img;
        this.saveImg = saveImg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_user_pic);
        //设置window属性
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Plain assignment replaces the window's existing flags with dim-behind alone, and a
        // dimAmount of 0.5 darkens the screen behind by half.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM); //设置对话框位置
        window.setAttributes(attributes);
        // Width fills the screen while height wraps the menu items.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //获取控件
        photographBtn = findViewById(R.id.Photograph);
        localPhotosBtn = findViewById(R.id.selectImage_from_local);
        cancelBtn = findViewById(R.id.dimiss_dialoag);
        PhotoSave = findViewById(R.id.PhotoSave);
        viewOne = findViewById(R.id.view_one);
        viewTwo = findViewById(R.id.view_two);
        viewThree = findViewById(R.id.view_three);


        // Each item is paired with a divider view that is shown and hidden with it; empty or null
        // text hides the confirm pair.
        if (!TextUtils.isEmpty(confirmText)) {
            photographBtn.setVisibility(View.VISIBLE);
            photographBtn.setText(confirmText);
            viewOne.setVisibility(View.VISIBLE);
        } else {
            photographBtn.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
        }
        // A non-empty saveImg takes priority: it shows both the save pair and the middle pair, and
        // sets the middle label even when middleText is empty. Otherwise middleText alone decides
        // whether the middle pair is shown.
        if (!TextUtils.isEmpty(saveImg)) {
            PhotoSave.setVisibility(View.VISIBLE);
            PhotoSave.setText(saveImg);
            viewThree.setVisibility(View.VISIBLE);
            localPhotosBtn.setVisibility(View.VISIBLE);
            localPhotosBtn.setText(middleText);
            viewTwo.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(middleText)) {
            localPhotosBtn.setVisibility(View.VISIBLE);
            localPhotosBtn.setText(middleText);
            viewTwo.setVisibility(View.VISIBLE);
            PhotoSave.setVisibility(View.GONE);
            viewThree.setVisibility(View.GONE);
        } else {
            localPhotosBtn.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);
        }
        // Without cancelText, the cancel item keeps the label from the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);

        }
        PhotoSave.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        photographBtn.setOnClickListener(this);
        localPhotosBtn.setOnClickListener(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //触摸屏幕时消失该Dialog
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Confirm and middle taps leave the dialog open, so their listeners must dismiss it if
        // needed. Save and cancel taps dismiss it after their listener runs, even when no listener
        // is set.
        int id = v.getId();
        if (id == R.id.Photograph) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        } else if (id == R.id.PhotoSave) {   //保存图片
            if (photoSaveListener != null) {
                photoSaveListener.onClick(v);
            }
            this.dismiss();
        } else if (id == R.id.selectImage_from_local) {
            if (middleListener != null) {
                middleListener.onClick(v);
            }
        } else if (id == R.id.dimiss_dialoag) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            this.dismiss();
        }

    }

    /**
     * 获取确认按钮的监听
     *
     * @return 确认按钮的监听
     */
    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    /**
     * 设置确认按钮的监听
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;

    }

    /**
     * 获取取消按钮的监听
     *
     * @return 获取监听
     */
    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    /**
     * 设置取消监听
     *
     * @param cancelListener 设置取消监听
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 获取中间按钮的监听
     *
     * @return 拿到中间按钮的监听
     */
    public View.OnClickListener getMiddleListener() {
        return middleListener;
    }

    /**
     * 设置中间按钮的监听
     *
     * @param middleListener 设置监听
     */
    public void setMiddleListener(View.OnClickListener middleListener) {
        this.middleListener = middleListener;
    }

    /**
     * This listener runs from onClick before the dialog dismisses itself on a save tap.
     */
    public void setPhotoSaveListener(View.OnClickListener photoSaveListener) {
        this.photoSaveListener = photoSaveListener;
    }
}
