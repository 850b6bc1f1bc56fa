/*
 * Wraps each subclass layout in a shared frame: a header with a title, left and right buttons and
 * right-side text, above a ViewFlipper container. Content passed to setContentView is added into
 * the container instead of replacing the frame, so the header fields are ready once this onCreate
 * has run. Background work goes through the shared AsyncTaskManager, and each request method
 * passes this activity as the listener for doInBackground, onSuccess and onFailure. The default
 * callbacks here return null, do nothing, or toast two known failure codes. On a finger lift not
 * consumed by any view, the soft keyboard is hidden while a view holds focus.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.server.network.async.AsyncTaskManager;
import com.garlelio.chat.rongyun.server.network.async.OnDataListener;
import com.garlelio.chat.rongyun.server.utils.NToast;

import retrofit2.HttpException;

public abstract class BaseActivity extends FragmentActivity implements OnDataListener {

	protected LinearLayout mHeadLayout;
	protected Button mBtnLeft;
	protected Button mBtnRight;
	protected TextView mTitle;
	protected Context mContext;
	private ViewFlipper mContentView;
	private Drawable mBtnBackDrawable;
	public AsyncTaskManager mAsyncTaskManager;
	protected TextView mTvRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The superclass version is called directly because the overrides below add into
		// mContentView, which is still null at this point.
		super.setContentView(R.layout.layout_base);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mContext = this;
		mContentView = (ViewFlipper) super.findViewById(R.id.layout_container);

		mHeadLayout = (LinearLayout) super.findViewById(R.id.layout_head);
		mTvRight = (TextView) findViewById(R.id.text_right);
		mBtnLeft = (Button) super.findViewById(R.id.btn_left);
		mBtnRight = (Button) super.findViewById(R.id.btn_right);
		mTitle = (TextView) super.findViewById(R.id.tv_title);

		// Bounds are set to the drawable's minimum size because setCompoundDrawables uses a
		// drawable's existing bounds and does not size it.
		mBtnBackDrawable = getResources().getDrawable(R.drawable.ac_back_icon);
		mBtnBackDrawable.setBounds(0, 0, mBtnBackDrawable.getMinimumWidth(),
				mBtnBackDrawable.getMinimumHeight());

		mAsyncTaskManager = AsyncTaskManager.getInstance(getApplicationContext());
	}



	@Override
	public void setContentView(View view) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
		// MATCH_PARENT with weight 1 lets the content fill the space under the header.
		mContentView.addView(view, params);
	}

	@Override
	public void setContentView(int layoutResID) {

		// Inflating with a null parent drops the root layout params from the resource, so the
		// params set in setContentView(View) apply.
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	public void setHeadVisibility(int visibility) {

		mHeadLayout.setVisibility(visibility);
	}

	public void setHeadLeftButtonVisibility(int visibility) {

		mBtnLeft.setVisibility(visibility);
	}

	public void setHeadRightButtonVisibility(int visibility) {

		mBtnRight.setVisibility(visibility);
	}

	@Override
	public void setTitle(int resid) {

		// Every title setter ends in setTitle(String, boolean), which also changes the left
		// button's drawable.
		setTitle(getString(resid), false);
	}

	public void setTitle(int resid, boolean isShowBackButton) {

		setTitle(getString(resid), isShowBackButton);
	}

	public void setTitle(String text) {

		setTitle(text, false);

	}

	public void setTitle(String text, boolean isShowBackButton) {

		mTitle.setText(text);

		if (isShowBackButton) {
			mBtnLeft.setCompoundDrawables(null, null, null, null);

		} else {
			mBtnLeft.setCompoundDrawables(mBtnBackDrawable, null, null, null);
		}
	}

	/**
	 * Closes the screen; subclasses can override it to change the left header action.
	 */
	public void onHeadLeftButtonClick(View view) {

		this.finish();
	}

	/**
	 * Does nothing by default; subclasses override it to give the right header button an action.
	 */
	public void onHeadRightButtonClick(View view) {

	}

	public Button getHeadLeftButton() {
		return mBtnLeft;
	}

	public void setHeadLeftButton(Button mBtnLeft) {
		this.mBtnLeft = mBtnLeft;
	}

	public Button getHeadRightButton() {
		return mBtnRight;
	}

	public void setHeadRightButton(Button mBtnRight) {
		this.mBtnRight = mBtnRight;
	}

	public Drawable getHeadBackButtonDrawable() {
		return mBtnBackDrawable;
	}

	public void setBackButtonDrawable(Drawable mBtnBackDrawable) {
		this.mBtnBackDrawable = mBtnBackDrawable;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 请求服务获得数据
	 *
	 * @param requestId
	 */
	public void request(int requestId) {
		// When the manager is null, the request is dropped without any error.
		if (mAsyncTaskManager != null)
			mAsyncTaskManager.request(requestId,this);
	}

	/**
	 * 请求服务获得数据
	 *
	 * @param tag
	 * @param requestId
	 */
	public void request(String tag, int requestId) {
		if (mAsyncTaskManager != null)
			mAsyncTaskManager.request(tag, requestId, this);
	}

	/**
	 * 请求服务获得数据
	 *
	 * @param requestId
	 * @param isShowDialog true 显示加载动画 false 不显示加载动画
	 */
	public void request(int requestId, boolean isShowDialog) {
		if (mAsyncTaskManager != null) {
			mAsyncTaskManager.request(requestId, isShowDialog, this);
		}
	}

	/**
	 * 取消请求
	 */
	public void cancelRequest() {
		if (mAsyncTaskManager != null) {
			mAsyncTaskManager.cancelRequest();
		}
	}

	/**
	 * 获取数据成功
	 * @param requestId  请求id
	 */
	@Override
	public void onSuccess(int requestId, Object result) {

	}

	/**
	 *  提示请求失败原因
	 * @param requestId
	 * @param requestCode
	 * @param result
	 */
	@Override
	public void onFailure(int requestId, int requestCode, Object result) {
		// Only -200 and -400 produce a message; every other code is ignored here unless a subclass
		// overrides this method.
		switch (requestCode) {
			case -200://网络问题请求错误
				NToast.shortToast(mContext, "网络问题请稍后重试");
				break;
			case -400://当前网络不可用
				NToast.shortToast(mContext, "当前网络不可用");
				break;
		}
	}

	@Override
	public Object doInBackground(int requestId,String status) throws HttpException {
		// Returns null by default; subclasses that make requests override it with the work for
		// each requestId.
		return null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While a view has focus, ACTION_UP hides the keyboard and returns that call's result as
		// the handled flag, so super.onTouchEvent is skipped for that event.
		if (this.getCurrentFocus() != null) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					return  manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
			}
		}

		return super.onTouchEvent(event);
	}
}
