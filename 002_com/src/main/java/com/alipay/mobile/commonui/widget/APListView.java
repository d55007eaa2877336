/*
 * ListView that catches IndexOutOfBoundsException during drawing and accessibility setup instead
 * of letting it propagate. Drawing failures are reported with the context's class name. Item click
 * listeners are wrapped through APViewEventHelper.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class APListView extends ListView implements APViewInterface{

	public APListView(Context context) {
		super(context);
	}

	public APListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public APListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private String getRunningActivityName() {
		// Object.toString() gives the class name, '@' and a hash, so cutting at '@' keeps the
		// class; for example "com.example.MainActivity@1a2b" gives "com.example.MainActivity".
		String contextString = getContext().toString();
		if (!TextUtils.isEmpty(contextString)) {
			return contextString.substring(0, contextString.indexOf("@"));
		}
		return "";
	}

	@SuppressWarnings("ResourceAsColor")
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch(IndexOutOfBoundsException e) {
			String runningActivityName = getRunningActivityName();
			// The failure is reported under COMMONUI and DRAW_OUTBOUNDS, and the exception goes no
			// further.
			LoggerFactory.getMonitorLogger().mtBizReport("COMMONUI", "DRAW_OUTBOUNDS", runningActivityName,null);
        }
    }

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
		try {
			super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
		} catch (IndexOutOfBoundsException e) {
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Requests another draw after every layout pass.
		postInvalidate();
	}

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(APViewEventHelper.wrapItemClickListener(listener));
    }
}
