/*
 * Bottom action-sheet dialog with a title, runtime-added action buttons, a cancel button and a
 * blank area above them. When usdAnim is set, show slides the action container in, and dismiss
 * slides it out and only closes the window when that animation ends. Taps on the blank area close
 * the dialog only if canceledOnTouch is true, and they skip the animation by calling realDismiss
 * directly.
 */
package com.alipay.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

public class BottomPopupActionDialog extends Dialog {

	private TextView titleText;
	private LinearLayout actionContainer;
	private LayoutInflater inflater;
	private ImageView aboveBg;
	/**
	 * Read by the blank-area touch listener; false by default, so outside taps keep the dialog
	 * open until setCanceledOnTouch(true).
	 */
	boolean canceledOnTouch = false;
	/**
	 * When false, show and dismiss skip the animations and fall straight through to the Dialog
	 * base behavior.
	 */
	private boolean usdAnim = true;

	public BottomPopupActionDialog(Context context) {
		super(context, R.style.bottom_popup_dialog);
		inflater = LayoutInflater.from(context);

        View contentView = inflater.inflate(R.layout.bottom_popup_action_dialog, null);

        actionContainer = (LinearLayout) contentView.findViewById(R.id.action_container);
        titleText = (TextView) contentView.findViewById(R.id.title_txt);
        aboveBg =(ImageView)contentView.findViewById(R.id.above_bg);
		setContentView(contentView);

		setCanceledOnTouchOutside(false);

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				// Dialog.cancel goes on to call dismiss, so the cancel button gets the slide-out
				// animation when usdAnim is set.
				cancel();
			}
			
		});
        
        //上方空白区域截获点击事件，如果canceledOnTouch为true,则消失窗口
        aboveBg.setOnTouchListener(new View.OnTouchListener(){
        	public boolean onTouch(View v, MotionEvent event) {
        		if(event.getAction() == MotionEvent.ACTION_DOWN){
        			//检测对话框是否显示，且canceledOnTouch为true
        			if(BottomPopupActionDialog.this != null && BottomPopupActionDialog.this.isShowing() && canceledOnTouch){
        				BottomPopupActionDialog.this.realDismiss();
            		}
        			// Consumes every ACTION_DOWN, even when nothing closes, so the tap does not
        			// pass through the blank area; later events of the gesture return false.
        			return true;
        		}
        		return false;
        	}
        });
	}
	
    /**
     * Keeps the first child in place and moves the newest one to index 1. Example: [A, B] plus a
     * new C gives count 3, so the result is [A, C, B]; adding D then gives [A, D, C, B].
     */
    private static void moveLastActionToFront(ViewGroup container) {
        final int count = container.getChildCount();

        if (count > 2) {// 如果有超过2个子视图则把最后一个移到第二个位置
            View theLastAction = container.getChildAt(count - 1);
            if (theLastAction != null) {
                container.removeViewAt(count - 1);
                container.addView(theLastAction, 1);
            }
        }
    }

    /**
     * add an action one by one.
     * @param actionName the action name you want to display
     * @param listener listener of the action text onclick event
     */
    public void addAction(CharSequence actionName, View.OnClickListener listener) {
        // With attachToRoot true, the inflated layout is appended to actionContainer and v is the
        // container itself, so the button is then looked up by id across the whole container.
        View v = inflater.inflate(R.layout.bottom_popup_action_dialog_subbtn, actionContainer, true);
        moveLastActionToFront(actionContainer);
        Button btn = (Button) v.findViewById(R.id.btn_sub);
        btn.setOnClickListener(listener);
        btn.setText(actionName);
    }
    
    public void addAction(String actionName, View.OnClickListener listener) {
        View v = inflater.inflate(R.layout.bottom_popup_action_dialog_subbtn, actionContainer, true);
        moveLastActionToFront(actionContainer);
        Button btn = (Button) v.findViewById(R.id.btn_sub);
        btn.setOnClickListener(listener);
        btn.setText(actionName);
    }

    @Override
    public void dismiss() {
    	if(this.usdAnim){
	        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
	        animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// The window closes only after the slide-out finishes; closing at once would
					// remove the view before the animation is seen.
					realDismiss();
				}
			});
	        actionContainer.startAnimation(animation);
    	}else{
    		realDismiss();
    	}
    }
    
	/**
	 * Closes immediately whatever usdAnim says, bypassing the overridden dismiss.
	 */
	public void dismissWithoutAnim() {
		super.dismiss();
	}
    
    public boolean isCanceledOnTouch() {
		return canceledOnTouch;
	}
    
    public boolean isUsdAnim() {
		return usdAnim;
	}
    
    /**
     * Shared end point of the animated path, the non-animated path and the blank-area tap.
     */
    protected void realDismiss() {
		super.dismiss();
	}
    
    public void setCanceledOnTouch(boolean canceledOnTouch) {
		this.canceledOnTouch = canceledOnTouch;
	}

    public void setTitle(CharSequence title) {
        // A null or empty title hides the title view so it takes no space.
        if (title == null || title.length() == 0) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
        }
        titleText.setText(title);
    }
    
    public void setUsdAnim(boolean usdAnim) {
		this.usdAnim = usdAnim;
	}

    @Override
    public void show() {
        // super.show runs first so the views are attached before the slide-in starts.
        super.show();
    	if(this.usdAnim){
	        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
	        actionContainer.startAnimation(animation);
    	}
    }
	
    public void showWithoutAnim() {
		super.show();
	}
}
