/*
 * Shows a payment-password dialog that slides in from the bottom. The constructor builds the
 * window, finds its views and wires the buttons; showDialog then fills in the currency icon,
 * amount and fee and plays the entrance animation. The confirm button passes the typed password to
 * the walletPassClick callback, and lastClickTime limits it to one accepted tap per second. The
 * dialog stays open after confirm until dismissDia is called. The close icon notifies the callback
 * and then runs dismissDia, which clears the password and plays the exit animation.
 */
package com.garlelio.chat.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlelio.chat.R;
import com.garlelio.chat.view.dialog.BaseDialog;
import com.garlelio.commonlib.utils.NumberUtils;

import java.math.BigDecimal;

/**
 * 钱包密码弹窗
 */
public class WalletPassDialog {
    /**
     * Time of the last accepted confirm tap in milliseconds; starting at 0 means the first tap
     * always passes.
     */
    long lastClickTime = 0;
    public BaseDialog actionDialog;
    private walletPassClick click;
    private View others;
    private ImageView imgClose,img_currency;
    private EditText mEtPassWord;
    private TextView btn_confirm,tv_input_num,tv_free;
    private Activity context;

    public WalletPassDialog(Activity context, walletPassClick click) {
        this.click = click;
        this.context = context;
        // Order matters: initView needs the content view set in init, and setListener needs the
        // views that initView found.
        init();
        initView();
        setListener();
    }

    private void init() {
        actionDialog = new BaseDialog(context, R.style.popupDialog);
        // Asks for the soft keyboard whenever this dialog window gets focus, so the password field
        // can be typed into at once.
        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        actionDialog.setContentView(R.layout.dialog_walletpass);
        // Taps outside the dialog do not cancel it; the close icon is the shown way to close it.
        actionDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        others = actionDialog.findViewById(R.id.others);
        imgClose = actionDialog.findViewById(R.id.img_close);
        mEtPassWord = actionDialog.findViewById(R.id.et_password);
        btn_confirm = actionDialog.findViewById(R.id.btn_confirm);
        img_currency = actionDialog.findViewById(R.id.img_currency);
        tv_input_num = actionDialog.findViewById(R.id.tv_input_num);
        tv_free = actionDialog.findViewById(R.id.tv_free);
    }

    private void setListener() {
        // Setting even an empty listener makes this area clickable, so taps on it are consumed and
        // do nothing.
        actionDialog.findViewById(R.id.others).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNotFastClick()) { //不允许快速点击
                    return;
                }
                // The password is passed on exactly as typed and may be empty; this handler does
                // not dismiss the dialog.
                click.commitDialog(mEtPassWord.getText().toString());

            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.closDialog();
                // dismissDia runs after the callback and also clears the typed password.
                dismissDia();
            }
        });
    }
        public void showDialog(String urlImg,String num,String fee) {
        // The entrance animation is started on the content view before show() makes the window
        // appear.
        startAnim();
        actionDialog.show();
        // A grey colour drawable shows while the icon loads and stays there if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.FFDDDDDD)
                .error(R.color.FFDDDDDD);

        Glide.with(context).load(urlImg).apply(options).into(img_currency);
            tv_input_num.setText(""+num);
            // new BigDecimal throws NumberFormatException if the converted fee string is not a
            // valid decimal.
            String numStr= NumberUtils.BigToString(fee);
            String nums= NumberUtils.numberFormatterEight(new BigDecimal(numStr));
            tv_free.setText(""+nums);

    }

    public boolean isShowing() {
        if (actionDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    private void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void startAnim() {
        //增加淡入淡出
        actionDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        // 从底部弹出（自下而上）
        Animation translate = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
        AlphaAnimation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
        animationAlpha.setDuration(500);
        // Passing true makes both animations share the set's interpolator; the fade lasts 500 ms,
        // and the slide takes its duration from the animation resource.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(animationAlpha);
        actionDialog.findViewById(R.id.summery_layout).startAnimation(animationSet);
    }

    public interface walletPassClick {
        void commitDialog(String passwd);

        void closDialog();
    }

    public void dismissDia() {
        // Clearing the field here means a reopened dialog starts with an empty password.
        mEtPassWord.setText("");
        Animation translate = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out);
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(anim);
        actionDialog.findViewById(R.id.summery_layout).startAnimation(animationSet);
        // The dialog is dismissed from the end callback of the slide-out animation rather than
        // directly here.
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                //动画结束后关闭弹窗
                actionDialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 1秒内防止重复点击
     */
    public boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isNotFastClick;
        // The gap is measured from the last accepted tap. A tap accepted at 5000 ms is followed by
        // one at 5600, which is rejected without moving lastClickTime; a tap at 6000 passes
        // because 1000 >= 1000.
        if ((currentTime - lastClickTime) >= 1000) {
            isNotFastClick = true;
            lastClickTime = currentTime;
        } else {
            isNotFastClick = false;
        }
        return isNotFastClick;
    }


}
