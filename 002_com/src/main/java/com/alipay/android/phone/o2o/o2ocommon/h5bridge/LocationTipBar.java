/*
 * A white bar for the location guide. It has a one-pixel grey top line above a row holding a close
 * icon and a single-line message, plus a button that opens the system location settings when
 * LocationGuideUtils.supportGoSetting() is true. Closing hides the bar and records the close time
 * through LocationGuideUtils. Both clicks are filtered by CommonUtils.isFastClick and logged
 * through SpmMonitorWrap under the id from setSpmId. The same supportGoSetting check picks the
 * message text, both at creation and in setMessage.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.iconfont.AUIconView;

/**
 * 左边是关闭视图，中间是提示信息，右边是跳转视图
 */
public class LocationTipBar extends LinearLayout {
    /**
     * Converted to pixels once, at class load, and used as the height of the icon, message and
     * button. LocationKitPlugin reports the same 41 as the bar height.
     */
    private final static int    barHeight   = CommonUtils.dp2Px(41);

    private AUIconView          closeIcon;
    private TextView            enableButton, messageView;
    /**
     * May be null or empty; getSpmId then supplies a fallback prefix.
     */
    private String              spmId;

    /**
     * When true, the default, tapping the settings button also hides the bar.
     */
    boolean                     hideOnGoSetting = true;

    /**
     * Every constructor calls initViews, so the child views exist before setMessage or setSpmId is
     * called.
     */
    public LocationTipBar(Context context) {
        super(context);
        initViews();
    }

    public LocationTipBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LocationTipBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public LocationTipBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        View line = new View(getContext());
        line.setBackgroundColor(0xffdddddd);
        // The divider is one pixel tall, not one dp.
        this.addView(line, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout leftToRightView = new LinearLayout(getContext());
        leftToRightView.setOrientation(HORIZONTAL);
        leftToRightView.setGravity(Gravity.CENTER_VERTICAL);
        leftToRightView.setPadding(CommonUtils.dp2Px(7), 0, CommonUtils.dp2Px(15), 0);
        // The empty listener makes the row clickable, so taps on its blank areas are consumed by
        // the row instead of reaching views behind the bar.
        leftToRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        closeIcon = new AUIconView(getContext());
        closeIcon.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dp2Px(30), barHeight));
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastClick()) {
                    LocationTipBar.this.setVisibility(GONE);
                    // The close time is handed to LocationGuideUtils together with hiding the bar.
                    LocationGuideUtils.setLastTipsShowTime(System.currentTimeMillis());
                    SpmMonitorWrap.behaviorClick(getContext(), getSpmId()+ ".c624.d949");
                }
            }
        });
        closeIcon.setIconfontColor(0xff979797);
        closeIcon.setIconfontSize(CommonUtils.dp2Px(13));
        closeIcon.setIconfontUnicode(getResources().getString(R.string.iconfont_cancel));
        leftToRightView.addView(closeIcon);

        messageView = new TextView(getContext());
        // Zero width with weight 1 lets the message fill the space left between the icon and the
        // optional button, and ellipsize cuts it at the end when it is too long.
        LinearLayout.LayoutParams params = new LayoutParams(0, barHeight, 1);
        messageView.setLayoutParams(params);
        messageView.setTextColor(Color.BLACK);
        messageView.setText(LocationGuideUtils.supportGoSetting() ? "定位未开启，无法显示相关内容" : "无法推荐周边商户，请开启系统定位服务");
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        messageView.setSingleLine();
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        leftToRightView.addView(messageView);

        // enableButton stays null when going to the settings is not supported, which is why
        // setSpmId checks it.
        if (LocationGuideUtils.supportGoSetting()) {
            enableButton = new TextView(getContext());
            LinearLayout.LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
            enableButton.setLayoutParams(params1);
            enableButton.setText("立即开启");
            enableButton.setGravity(Gravity.CENTER_VERTICAL);
            enableButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            enableButton.setTextColor(0xfffb6165);
            enableButton.setPadding(CommonUtils.dp2Px(8), 0, 0, 0);
            enableButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到系统配置
                    if (!CommonUtils.isFastClick()) {
                        LocationGuideUtils.goLocationSetting(getContext());
                        // The settings page opens first; hiding follows only if hideOnGoSetting is
                        // set.
                        if (hideOnGoSetting) LocationTipBar.this.setVisibility(GONE);
                        SpmMonitorWrap.behaviorClick(getContext(), getSpmId() + ".c624.d950");
                    }
                }
            });
            leftToRightView.addView(enableButton);
        }
        this.addView(leftToRightView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    final String getSpmId() {
        // Every spm id built in this class starts from this value, so an empty id still yields a
        // complete string.
        return TextUtils.isEmpty(spmId)? "a.b" : spmId;
    }

    /**
     * Logs an exposure for the bar itself, at the ".c624" level under the current spm id.
     */
    public void behaviorExpose() {
        SpmMonitorWrap.behaviorExpose(getContext(), getSpmId() + ".c624", null);
    }

    public void setHideOnGoSetting(boolean hideOnGoSetting) {
        this.hideOnGoSetting = hideOnGoSetting;
    }

    /**
     * sdkMessage is used when going to the settings is supported, otherwise message. An empty one
     * falls back to the same default text that initViews sets.
     */
    public void setMessage(String sdkMessage, String message) {
        if (LocationGuideUtils.supportGoSetting()) {
            messageView.setText(TextUtils.isEmpty(sdkMessage) ? "定位未开启，无法显示相关内容" : sdkMessage);
        } else {
            messageView.setText(TextUtils.isEmpty(message) ? "无法推荐周边商户，请开启系统定位服务" : message);
        }
    }

    /**
     * Tags the clickable views with the same ids their click handlers log, so the ids must be set
     * again if the spm id changes.
     */
    public void setSpmId(String spmId) {
        this.spmId = spmId;
        String fullSpm = getSpmId();
        if (closeIcon != null) SpmMonitorWrap.setViewSpmTag(fullSpm + ".c624.d949", closeIcon);
        if (enableButton != null) SpmMonitorWrap.setViewSpmTag(fullSpm + ".c624.d950", enableButton);
    }
}
