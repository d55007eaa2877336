package com.alipay.mobile.security.gesture.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 *
 * <p>系统图形密码校验</p>
 *
 * The check-side counterpart of AlipaySetPattern: it reports CheckViewEvent notifications to
 * mPatternCheckedListener.
 */
public class AlipayPattern extends RelativeLayout {

	/** 校验界面通知给 CheckViewListener 的事件 */
	public enum CheckViewEvent {
		/** 错误次数超限对话框的按钮被点击 */
		ERROROVERCLICKED
	}

	/** 校验事件的监听 */
	protected CheckViewListener mPatternCheckedListener;

	public AlipayPattern(Context context) {
		super(context);
	}

	public AlipayPattern(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
