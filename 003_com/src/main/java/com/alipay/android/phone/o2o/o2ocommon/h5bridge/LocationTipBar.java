/*
 * Builds a white location tip bar in code: a 1px grey divider above a row with a close icon, a
 * message, and a go-to-settings button that exists only if supportGoSetting was true at
 * construction. Closing hides the bar and stores the close time in LocationGuideUtils. The
 * settings button opens settings and hides the bar unless setHideOnGoSetting(false) was called.
 * Tracking IDs are built from the SPM prefix plus fixed suffixes, and setSpmId re-tags the child
 * views.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 定位引导条
 * 
 */
public class LocationTipBar extends LinearLayout {
	/**
	 * 41 dp in pixels, used as the height of the icon, message and button so the row is a fixed
	 * height.
	 */
	private static final int HEIGHT = CommonUtils.dp2Px(41.0F);
	private static final String TAG = "LocationTipBar";
	private static final String MSG_DEFAULT = "定位未开启，无法显示相关内容";
	private static final String MSG_NO_GO_DEFAULT = "无法推荐周边商户，请开启系统定位服务";
	/**
	 * Suffixes appended to the prefix from getSpmId; with no prefix set, the close id is
	 * "a.b.c624.d949".
	 */
	private static final String CLOSE_SPM_ID = ".c624.d949";
	private static final String GO_SETTING_SPM_ID = ".c624.d950";
	
	private TextView mInfo;
	private ImageView mClose;
	private TextView mGoSetting;
	private String mSpmId;
	/**
	 * Defaults to true, so the bar disappears after the settings button is tapped.
	 */
	boolean isHideOnGoSetting = true;

	final String getSpmId() {
		// A null or empty prefix falls back to "a.b", so tracking IDs built from it always have a
		// prefix.
		if (TextUtils.isEmpty(mSpmId)) {
			return "a.b";
		}
		return mSpmId;
	}

	@TargetApi(21)
	public LocationTipBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}

	public LocationTipBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
    
	public LocationTipBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
    
	public LocationTipBar(Context context) {
		super(context);
		init();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	/**
	 * Every constructor calls this; it builds all children in code, so no layout XML is involved.
	 */
	private void init(){
		setBackgroundColor(Color.WHITE);
		setOrientation(VERTICAL);
		
		//线条
		View line = new View(getContext());
		line.setBackgroundColor(0xffdddddd);
		// -1 is MATCH_PARENT: a full-width divider exactly 1 pixel tall.
		this.addView(line, new ViewGroup.LayoutParams(-1, 1));
		
		//线条下的内容
		LinearLayout content = new LinearLayout(getContext());
		content.setOrientation(HORIZONTAL);
		content.setGravity(Gravity.CENTER_VERTICAL);
		content.setPadding(CommonUtils.dp2Px(7.0F), 0, CommonUtils.dp2Px(15.0F), 0);
	    //关闭按钮
		mClose = new ImageView(getContext());
		mClose.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dp2Px(30.0F), HEIGHT));
		mClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps that isFastClick judges too quick are ignored, so the close time is not
				// recorded twice.
				if (CommonUtils.isFastClick()) {
					return;
				}
				LocationTipBar.this.setVisibility(View.GONE);
				// The close time is handed to LocationGuideUtils as epoch milliseconds.
				LocationGuideUtils.setLastTipsShowTime(System.currentTimeMillis());
				SpmMonitorWrap.behaviorClick(LocationTipBar.this.getContext(), getSpmId() + CLOSE_SPM_ID);
			}
		});
		mClose.setScaleType(ImageView.ScaleType.CENTER);
		content.addView(mClose);
		
		//信息
		mInfo = new TextView(getContext());
		// Width 0 with weight 1 lets the message take the space left between icon and button,
		// ending in an ellipsis if it is too long.
		LayoutParams param = new LayoutParams(0, HEIGHT, 1);
		mInfo.setLayoutParams(param);
		mInfo.setTextColor(Color.BLACK);
        mInfo.setText(LocationGuideUtils.supportGoSetting() ? MSG_DEFAULT : MSG_NO_GO_DEFAULT);
        mInfo.setGravity(Gravity.CENTER_VERTICAL);
        mInfo.setSingleLine();
        mInfo.setEllipsize(TruncateAt.END);
        mInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		content.addView(mInfo);
		
		//立即开启
		if (LocationGuideUtils.supportGoSetting()) {
			mGoSetting = new TextView(getContext());
			param = new LayoutParams(LayoutParams.WRAP_CONTENT, HEIGHT);
			mGoSetting.setLayoutParams(param);
			mGoSetting.setText("立即开启");
			mGoSetting.setGravity(Gravity.CENTER_VERTICAL);
			mGoSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
	        mGoSetting.setTextColor(0xfffb6165);
	        mGoSetting.setPadding(CommonUtils.dp2Px(8.0F), 0, 0, 0);
	        mGoSetting.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
			        if (CommonUtils.isFastClick()) {
				        return;
			        }
			        LocationGuideUtils.goLocationSetting(getContext());
			        // The settings screen is opened even when the bar stays visible; only hiding
			        // depends on the flag.
			        if (isHideOnGoSetting) {
			        	LocationTipBar.this.setVisibility(View.GONE);
			        }
			        SpmMonitorWrap.behaviorClick(LocationTipBar.this.getContext(), getSpmId() + GO_SETTING_SPM_ID);
				}
			});
	        content.addView(mGoSetting);
		}
		// The close icon is looked up by name in the o2ocommon bundle. If it is not found or this
		// throws, the bar is still built, just without an icon image.
		try {
			Resources res = AlipayApplication.getInstance().getBundleContext()
					.getResourcesByBundle("android-phone-wallet-o2ocommon");
            if (res != null) {
	            int resId = res.getIdentifier("icon_close", "drawable", "com.alipay.android.phone.o2o.o2ocommon");
	            // getIdentifier returns 0 when no such drawable exists.
	            if (resId > 0) {
	            	mClose.setImageDrawable(res.getDrawable(resId));
	            } else {
	            	LoggerFactory.getTraceLogger().error(TAG, "find resource icon_close failed");
	            }
            }
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug(TAG, "set resources failed: " + e);
		}
		
		addView(content, new ViewGroup.LayoutParams(-1, -2));
	}
    
	/**
	 * Re-applies SPM tags to the close icon and, if present, the settings button, using the
	 * current prefix.
	 */
	private void updateViewTag() {
	    String preSpmId = getSpmId();
	    
	    if (mClose != null) {
	        SpmMonitorWrap.setViewSpmTag(preSpmId + CLOSE_SPM_ID, mClose);
	    }
	    
	    if (mGoSetting != null) {
	    	SpmMonitorWrap.setViewSpmTag(preSpmId + GO_SETTING_SPM_ID, mGoSetting);
	    }
	}
	

	/**
	 * Reports exposure of the block id "<prefix>.c624", which the click ids extend.
	 */
	public void behaviorExpose() {
	    SpmMonitorWrap.behaviorExpose(getContext(), getSpmId() + ".c624", null);
	}

	public void setHideOnGoSetting(boolean hideOnGoSetting) {
		this.isHideOnGoSetting = hideOnGoSetting;
	}
	
	/**
	 * Which message is used depends on supportGoSetting at call time; an empty message falls back
	 * to the matching default.
	 */
	public void setMessage(String supportMessage, String notSupportMessage) {
		if(LocationGuideUtils.supportGoSetting()){
			this.mInfo.setText(!TextUtils.isEmpty(supportMessage) ? supportMessage : MSG_DEFAULT);
		}else{
			this.mInfo.setText(!TextUtils.isEmpty(notSupportMessage) ? notSupportMessage : MSG_NO_GO_DEFAULT);
		}
	}
	
	/**
	 * Click handlers read getSpmId when tapped, so a new prefix also applies to later click
	 * reports, not just to the view tags.
	 */
	public void setSpmId(String spmId) {
	    this.mSpmId = spmId;
	    updateViewTag();
	}
}
