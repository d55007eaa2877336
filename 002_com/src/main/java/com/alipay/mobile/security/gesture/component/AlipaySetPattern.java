/*
 * Lays out the two-round gesture-password setup screen: it inflates the layout, sizes and
 * configures the title bar, skip link and lock grid in TryToSetPattern, and registers
 * SetPatternCallback as the grid's input listener. The package-private hooks showPasswordTooShort,
 * onFirstPatternDrawn and showPatternMismatch update the prompts, the small indicator and the
 * error state. The first drawing is kept in the pattern field, which getDrawStatus reads.
 * TryToSetPattern must run after inflation, because it reads the view fields that initViews fills.
 */
package com.alipay.mobile.security.gesture.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.gesturebiz.R;

/**
 *
 * <p>系统图形密码设置</p>
 *
 */
public class AlipaySetPattern extends RelativeLayout{

	/** 设置界面通知给 SetViewListener 的事件 */
	public enum SetViewEvent {
		/** 两次绘制一致，设置成功 */
		SETSUCCESS,
		/** 点击跳过 */
		SKIPCLICK,
		/** 点击返回 */
		BACKCLICK
	}

	/** 上一次绘制的Pattern */
	String pattern = null;
	
	/** 上去导航条*/
	APTitleBar titleBar = null;
	
	/** 密码指示器（小Pattern） */
	LockIndicator lockIndicator = null;
	
	/** 第一次输入Pattern后的上一行提示*/
	APTextView topDescription = null;
	
	/** 主图形密码区域 */
	LockView lockView = null;
	
	/** 第一次输入Pattern后的下一行提示 */
	private APTextView bottomDescription = null;
	
	/** 输入不一致时左右晃动动画 */
	Animation animation = null;
	
	/** 输入错误时清除上一次pattern*/
	Runnable clearErrorRunnable = new ClearPatternTask(this);

	private final String TAG = "AlipaySetPattern";
	
	/** 两次绘制Pattern的一致性的监听事件 */
	protected SetViewListener mPatternChangeListener;
	
	public AlipaySetPattern(Context context) {
		super(context);
	}

	/**
	 * Inflating happens here and in the three-argument constructor, so the view fields are set
	 * whenever the layout is created from XML.
	 */
	public AlipaySetPattern(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public AlipaySetPattern(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * 初始化设置主界面
	 */
	private void initViews(){
		LoggerFactory.getTraceLogger().debug(TAG, "inflate(R.layout.alipay_pattern_set)");
		// Attaching to this layout (attachToRoot true) is what lets the findViewById calls below
		// find the child views.
		LayoutInflater.from(getContext()).inflate(R.layout.alipay_pattern_set, this, true);
		titleBar = (APTitleBar)findViewById(R.id.titleBar);
		lockIndicator = (LockIndicator)findViewById(R.id.lockIndicator);
		topDescription = (APTextView)findViewById(R.id.patternTopDescription);
		lockView = (LockView) findViewById(R.id.lockView);
		bottomDescription = (APTextView)findViewById(R.id.patternBottomDescription);
	}
	
	/**
	 * 跳过布局控制
	 * @param isShow 是否显示跳过按钮
	 */
	private void showSkipButton(boolean isShow){
		if(isShow){
			// The bottom description doubles as the skip link, and a new listener replaces any
			// earlier one on each call.
			bottomDescription.setOnClickListener(new SkipClickListener(this));
			bottomDescription.setText(getResources().getString(R.string.gesture_skip));
			if(bottomDescription.getVisibility()!=View.VISIBLE){
				bottomDescription.setVisibility(View.VISIBLE);
			}
		}else{
			bottomDescription.setVisibility(View.GONE);
		}
	}

	/**
	 * 绘制点数过少时的提示
	 */
	void showPasswordTooShort(){
		// The prompt turns red but the stored first pattern is untouched, so the user stays in the
		// same round.
		if(topDescription!=null){
			topDescription.setTextColor(getResources().getColor(R.color.text_error_red));
			topDescription.setText(R.string.gesture_passwordTooShort);
		}
	}

	/**
	 * 第一次绘制完成，记录Pattern并提示再次绘制
	 * @param indicator 密码指示器
	 * @param path 绘制的Pattern
	 */
	void onFirstPatternDrawn(LockIndicator indicator, String path){
		// The path is stored even when the indicator is null, so getDrawStatus reports "second"
		// from here on either way.
		pattern = path;
		if(indicator!=null){
			indicator.setPath(path);
			if(topDescription!=null){
				topDescription.setTextColor(getResources().getColor(R.color.text_draw_gesture_color));
				topDescription.setText(R.string.gesture_drawPatternAgain);
			}
		}
	}

	/**
	 * 两次绘制不一致时晃动提示，并延时清除错误状态
	 */
	void showPatternMismatch(){
		if(topDescription!=null){
			View descriptionView = topDescription;
			try{
				if(descriptionView.getVisibility()==View.VISIBLE){
					// A 10-pixel horizontal shift run through CycleInterpolator(3) over 400 ms
					// shakes the prompt back and forth three times.
					animation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
					animation.setInterpolator(new CycleInterpolator(3.0f));
					animation.setDuration(400L);
					descriptionView.startAnimation(animation);
				}
			}catch(Exception e){
				LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
			}
			topDescription.setTextColor(getResources().getColor(R.color.text_error_red));
			topDescription.setText(R.string.gesture_passwordDifferentAgain);
			// Shows the reset button that TryToSetPattern hid, so the user can start over after a
			// mismatch.
			titleBar.setGenericButtonVisiable(true);
			try{
				lockView.setIsCheckError(true);
				// Removing any pending clear first means repeated mismatches don't queue several
				// clears, and the error is cleared 1000 ms after the latest one.
				descriptionView.removeCallbacks(clearErrorRunnable);
				descriptionView.postDelayed(clearErrorRunnable, 1000L);
			}catch(Exception e){
				LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
			}
		}else{
			// With no prompt view to show the error, the grid is simply cleared.
			lockView.clear();
		}
	}
	
	/**
	 * 对外接口设置密码
	 * @param isReset 是否显示返回按钮
	 * @param isShowSkip 是否显示跳过按钮
	 * @param activity 所在页面
	 */
	public void TryToSetPattern(boolean isReset,boolean isShowSkip,BaseActivity activity){
		LoggerFactory.getTraceLogger().debug(TAG, "TryToSetPattern");
		try{
			Display display = activity.getWindowManager().getDefaultDisplay();
			LoggerFactory.getTraceLogger().debug(TAG, "display width: "+display.getWidth() + " height: "+display.getHeight()+ "density: "+getResources().getDisplayMetrics().density);
			// The grid is capped at 300 dp on wide screens; for example, a 1080 px display at
			// density 3 is 360 dp, so the grid width becomes 300 dp, or 900 px. A failed cast or a
			// null activity is caught below and leaves the width as it was.
			float width = ExtViewUtil.convertPixelsToDp(display.getWidth(),getContext());
			if(width >= 300){
				LayoutParams params = (LayoutParams) lockView.getLayoutParams();
				params.width = (int) ExtViewUtil.convertDpToPixel(300, getContext());
				LoggerFactory.getTraceLogger().debug(TAG, "lockview width: "+params.width);
			}
		}catch(Exception e){
			LoggerFactory.getTraceLogger().error("StackTrace",e);
		}

		if(titleBar!=null){
			titleBar.setGenericButtonText(getResources().getString(R.string.gesture_resetPattern));
			titleBar.setGenericButtonListener(new ResetPatternClickListener(this));
			// The reset button stays hidden until showPatternMismatch reveals it.
			titleBar.setGenericButtonVisiable(false);
		}

		// The back button appears only in reset mode, and its click goes through
		// BackClickListener.
		if(isReset && titleBar!=null){
			APImageButton imageBackButton = this.titleBar.getImageBackButton();
			imageBackButton.setOnClickListener(new BackClickListener(this));
			if (imageBackButton.getVisibility() != View.VISIBLE) {
				this.titleBar.showBackButton();
			}
		}else if(titleBar!=null){
			this.titleBar.hideBackButton();
		}

		if(bottomDescription!=null){
			showSkipButton(isShowSkip);
		}

		if(lockView!=null){

			lockView.setIsSetGesture(true);

			// The grid is cleared before the new listener is attached, so no earlier drawing
			// carries over into this setup.
			lockView.clear();
			lockView.setOnLockInputListener(new SetPatternCallback(this));
		}
	}
	
	
	/**
	 * 
	 * @return second表示已绘制过一次，first表示第一次绘制
	 */
	public String getDrawStatus(){
		// A null or empty pattern counts as "first", so the status becomes "second" only after
		// onFirstPatternDrawn stores a non-empty path.
		return  TextUtils.isEmpty(pattern) ? "first" : "second";
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch that reaches this layout, so none passes on to views
		// behind it.
		super.onTouchEvent(event);
		return true;
	}
	
	public void setIsShowSkipButton(boolean isShow){
		showSkipButton(isShow);
	}
	
	public void setOnPatternChangeListener(SetViewListener listener) {
		mPatternChangeListener = listener;
	}
}
