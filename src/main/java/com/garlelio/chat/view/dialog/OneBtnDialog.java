/*
 * Shows a one-button prompt (title, message, confirm) in a BaseDialog anchored at the bottom of
 * the screen. The constructor creates the dialog, fills its views and then attaches listeners, in
 * that order. showDialog slides and fades summery_layout in. Tapping the others area runs
 * dismissDia, which plays the reverse animation and closes the dialog when it ends. The Back key
 * closes the dialog and finishes the host Activity.
 */
package com.garlelio.chat.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.garlelio.chat.R;

public class OneBtnDialog {

	private oneBtnClick click;
	public BaseDialog actionDialog;
	private Activity context;
	private TextView confirmBtn;
	private View others;
	private String title,contentStr,btnstr;
	private TextView tv_title,tv_content;

	public interface oneBtnClick {
		void confirm();
	}
	
	public OneBtnDialog(Activity context,String title, String content,String btn,oneBtnClick click) {
		this.context = context;
		this.click = click;
		this.title = title;
		this.contentStr = content;
		this.btnstr = btn;
		init();
		initView();
		// setListener must run after initView, because it uses confirmBtn, which initView assigns.
		setListener();
	}

	
	private void init() {
		actionDialog = new BaseDialog(context, R.style.half_transbac);
		actionDialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
		actionDialog.setContentView(R.layout.onebtnlayout);
	}
	
	private void initView() {
		others = (View) actionDialog.findViewById(R.id.others);
		tv_title = (TextView) actionDialog.findViewById(R.id.onebtn_title);
		tv_content = (TextView) actionDialog.findViewById(R.id.onebtn_content);
		confirmBtn = (TextView) actionDialog.findViewById(R.id.confirmbtn);
		
		tv_title.setText(title);
		tv_content.setText(contentStr);
		confirmBtn.setText(btnstr);
	}
	
	private void setListener() {
		actionDialog.findViewById(R.id.others).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDia();
			}
		});
		// Confirm only calls the callback and does not close the dialog, so the callback has to
		// call dismissDia or dismiss actionDialog itself.
		confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	click.confirm();
            }
        });
		actionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back closes the dialog and also finishes the Activity; returning true consumes
				// the key so the dialog's default cancel handling does not run.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
					actionDialog.dismiss();
					context.finish();
					return true;
				}
				return false;
			}
		});
	}

	public void showDialog() {
		startAnim();
		actionDialog.show();
	}
	
	public boolean isShowing() {
		if(actionDialog.isShowing()) return true;
		return false;
	}
	
	private void startAnim() {
		// The window animation style is reapplied on every showDialog call, along with the view
		// animation below.
		actionDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		
    	Animation translateAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
		AlphaAnimation alp = new AlphaAnimation(0, 1);
		alp.setDuration(500);
		// Passing true makes both animations share the set's interpolator; the fade lasts 500 ms
		// while the slide uses the duration from its resource.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(translateAnim);
		set.addAnimation(alp);
		
		actionDialog.findViewById(R.id.summery_layout).startAnimation(set);
	}

	
	public void dismissDia(){
		Animation translateAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out);
		AlphaAnimation alp = new AlphaAnimation(1, 0);
		alp.setDuration(500);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(translateAnim);
		set.addAnimation(alp);
		actionDialog.findViewById(R.id.summery_layout).startAnimation(set);
		
		// The dialog is dismissed only when the slide-out finishes, so the panel animates out
		// before the window disappears; the fade's own end is not waited for.
		translateAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				actionDialog.dismiss();
			}
		});
		
	}
}
