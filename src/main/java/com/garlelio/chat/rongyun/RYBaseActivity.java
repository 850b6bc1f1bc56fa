/*
 * Base activity that installs a shared frame with a header bar and puts each subclass's content
 * into a container inside it. onCreate must run first: it sets the frame, looks up the header
 * views and the container, and wires the left header view to finish the activity. The
 * setContentView overrides and the header setters depend on those fields. Title setters write into
 * the header TextView, and touches that reach the activity hide the soft keyboard.
 */
package com.garlelio.chat.rongyun;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garlelio.chat.R;

/**
    *@classDescription 基类Activity，作为各个Activity的基类，封装了HeadLeftButton（左返回箭头）等需要用到的内容
*/
public abstract class RYBaseActivity extends FragmentActivity {

    private ViewFlipper mContentView;

    protected RelativeLayout mHeadLayout;

    protected Context mContext;

    protected ImageView mIvRight;
    protected TextView mTvLeft;
    protected TextView mTvRight;
    protected TextView mTitle;
    private Drawable mBtnBackDrawable;

    public RYBaseActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super.setContentView so that Activity itself installs the base frame. The
        // overridden setContentView below would instead add into mContentView, which is still null
        // at this point.
        super.setContentView(R.layout.layout_base);
        // While this activity is in front, the volume keys change the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        mContentView = (ViewFlipper) super.findViewById(R.id.layout_container);
        mHeadLayout = (RelativeLayout) super.findViewById(R.id.layout_head);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mTvLeft = (TextView) super.findViewById(R.id.tv_back);
        mTvRight = (TextView) super.findViewById(R.id.tv_right);
        mTitle = (TextView) super.findViewById(R.id.tv_title);

        // 加载返回按钮的图标
        mBtnBackDrawable = getResources().getDrawable(
                R.drawable.ac_back_icon);
        // Sets the bounds to the drawable's minimum width and height starting at 0,0, so
        // getHeadBackButtonDrawable returns a drawable that is already sized.
        mBtnBackDrawable.setBounds(0, 0,
                mBtnBackDrawable.getMinimumWidth(),
                mBtnBackDrawable.getMinimumHeight());

        mTvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RYBaseActivity.this.finish();
            }
        });
    }

    /**
     * Adds the view to the container instead of replacing the window content. Each call adds
     * another child, and ViewFlipper shows one child at a time. Calling this before super.onCreate
     * throws NullPointerException because mContentView is not yet set.
     */
    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams layoutParameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        mContentView.addView(view, layoutParameter);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null root, so the layout root's parent-related attributes are not used.
        // The MATCH_PARENT params from setContentView(View) apply instead.
        setContentView(LayoutInflater.from(this)
                .inflate(layoutResID, null));
    }

    /**
     * 设置头部导航区域是否显示
     *
     * @param visibility View.VISIBLE 或 View.GONE
     */
    public void setHeadVisibility(int visibility) {
        mHeadLayout.setVisibility(visibility);
    }

    /**
     * 设置头部导航区域左侧按钮是否显示
     *
     * @param visibility View.VISIBLE 或 View.GONE
     */
    public void setHeadLeftButtonVisibility(int visibility) {
        mTvLeft.setVisibility(visibility);
    }

    /**
     * 设置头部导航区域右侧按钮是否显示
     *
     * @param visibility View.VISIBLE 或 View.GONE
     */
    public void setHeadRightButtonVisibility(int visibility) {
        mTvRight.setVisibility(visibility);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Activity.setTitle so that a resource title goes through the String overloads
        // into the header TextView rather than the window title.
        setTitle(getString(titleId), false);
    }

    public void setTitle(int resId, boolean isLeft) {
        setTitle(getString(resId), isLeft);
    }

    public void setTitle(String Title) {
        setTitle(Title, false);
    }

    public void setTitle(String Title, boolean isLeft) {
        mTitle.setText(Title);
    }

    /**
     * 头部导航区域左侧按钮点击事件
     */
    public void onHeadLeftButtonClick(View v) {
        finish();
    }

    /**
     * 头部导航区域右侧按钮点击事件
     */
    public void onHeadRightButtonClick(View v) {
    }

    public TextView getHeadLeftButton() {
        return mTvLeft;
    }

    /**
     * Only replaces the stored reference. The click listener set in onCreate stays on the view
     * found there, while later visibility calls and getHeadLeftButton use the new view.
     */
    public void setHeadLeftButton(TextView mTvLeft) {
        this.mTvLeft = mTvLeft;
    }

    public TextView getHeadRightButton() {
        return mTvRight;
    }

    public void setHeadRightButton(TextView mTvRight) {
        this.mTvRight = mTvRight;
    }

    public Drawable getHeadBackButtonDrawable() {
        return mBtnBackDrawable;
    }

    public void setBackButtonDrawable(Drawable drawable) {
        mBtnBackDrawable = drawable;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * On ACTION_UP with a focused view, hides the soft keyboard and returns
     * hideSoftInputFromWindow's result without calling super; every other event gets the default
     * handling. Activity receives these events only for touches no view consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * onSuccess and the request and cancelRequest methods do nothing in this class, so any
     * behaviour comes from subclasses that override them.
     */
    public void onSuccess(int code, Object obj) {
    }

    public void request(int code) {
    }

    public void request(String webService, int code) {

    }

    public void request(int code, boolean useGet) {

    }


    public void cancelRequest() {

    }


}
