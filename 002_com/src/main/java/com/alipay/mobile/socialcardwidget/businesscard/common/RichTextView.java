/*
 * A text view that holds one tag listener and one URL listener and forwards tag or URL clicks to
 * them through onHtmlTagClick and onUrlTagClick.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APTextView;

public class RichTextView extends APTextView {
	private onTagEvnentListener tagListener;
	private onUrlEvnentListener urlListener;

	public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RichTextView(Context context) {
		super(context);
	}

	/**
	 * Returns the listener's answer on whether the tag click was handled, or false when no
	 * listener is set.
	 */
	public final boolean onHtmlTagClick(String tag, String tagName) {		
		if(tagListener != null)
			return tagListener.onClick(tag, tagName);
		else
			return false;
	}
	
	/**
	 * Returns the listener's answer on whether the URL click was handled, or false when no
	 * listener is set.
	 */
	public final boolean onUrlTagClick(String url) {		
		if(urlListener != null)
			return urlListener.onClick(url);
		else
			return false;
	}

	/**
	 * Setting a new listener replaces the previous one; only one is kept.
	 */
	public void setOnTagEventListener(onTagEvnentListener listener) {
		tagListener = listener;
	}

	public void setOnUrlEventListener(onUrlEvnentListener listener) {
		urlListener = listener;
	}

	public static interface onTagEvnentListener {
		public abstract boolean onClick(String tag, String tagContent);
	}

	public static interface onUrlEvnentListener {
		public abstract boolean onClick(String tag);
	}
}
