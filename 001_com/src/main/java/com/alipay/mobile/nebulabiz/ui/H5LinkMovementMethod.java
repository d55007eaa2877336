package com.alipay.mobile.nebulabiz.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 增加支持 TextView 中 URLSpan 的点击事件.
 */
public class H5LinkMovementMethod extends LinkMovementMethod {

	private static H5LinkMovementMethod sInstance;
	private H5LinkMovementMethod.OnLinkClickListener mOnLinkClickListener;
	
	private H5LinkMovementMethod() {
	}
	
	/**
	 * Shared instance; its one listener serves every TextView that uses it.
	 */
	public static H5LinkMovementMethod getInstance() {
		synchronized (H5LinkMovementMethod.class) {
			if (sInstance == null) {
				sInstance = new H5LinkMovementMethod();
			}

			return sInstance;
		}
	}
	
	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			// Maps the touch into layout space (minus padding, plus scroll) before finding the
			// character offset.
			int x = (int) event.getX();
			int y = (int) event.getY();
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
			// A link consumes both DOWN and UP; only UP fires the listener, with the first span's
			// URL (a span that is not a URLSpan is clicked instead), and a listener must be set first.
			if (links.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					if (links[0] instanceof URLSpan) {
						mOnLinkClickListener.onLinkClick(((URLSpan) links[0]).getURL());
					} else {
						links[0].onClick(widget);
					}
				}
				
				return true;
			} else {
				// A touch off any link clears the selection, then gets default handling.
				Selection.removeSelection(buffer);
			}
		}
		
		return super.onTouchEvent(widget, buffer, event);
	}
	
	public void setOnLinkClickListener(H5LinkMovementMethod.OnLinkClickListener listener) {
		mOnLinkClickListener = listener;
	}

	/** 链接点击回调 */
	public interface OnLinkClickListener {
		void onLinkClick(String url);
	}

}
