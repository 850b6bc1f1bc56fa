/*
 * A dialog that, each time it is shown, stretches its window to the display's pixel width and to
 * full height. Both constructors keep the given context, which show later casts to Activity.
 */
package com.garlelio.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class BaseDialog extends Dialog {

	private Context mActivity;
	
	public BaseDialog(Context context, int theme) {
		super(context, theme);
		init(context); 
	}  
	 
	public BaseDialog(Context context) {
		super(context);
		init(context);
	}

	private void init(Context ctx) {
		mActivity = ctx;
		applyCompat();
	}
	
	
	
	/**
	 * 使dialog宽度充满屏幕
	 */
	@Override
	public void show() {
		super.show();
		// The context must be an Activity, or this cast throws ClassCastException; the width comes
		// from that Activity's default display.
		Display display = ((Activity) mActivity).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setLayout(width, height);
	}
	
	private void applyCompat() {
	}

}
