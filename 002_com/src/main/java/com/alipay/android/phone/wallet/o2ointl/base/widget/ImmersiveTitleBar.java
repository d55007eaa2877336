/*
 * Maps a scroll fraction from 0 to 1 onto the base title bar's scroll handling, and sets the title
 * text visibility. setOffsets clamps the fraction, scales mDefaultScrollHeight by it, and hands
 * the result to handleScrollChange together with the internal ScrollTitleChangeListener. That
 * listener stores the reversed flag and notifies the registered Listener only when the flag
 * changes. After inflation the bar starts at full scroll with the title text hidden.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.antui.api.ScrollTitleChangeListener;
import com.alipay.mobile.antui.basic.AUTitleBar;

public class ImmersiveTitleBar extends AUTitleBar {
	public interface Listener {
		void onReversed(boolean reversed);
	}
	
	Listener listener;
	boolean reversed = false;
	
	private final ScrollTitleChangeListener scrollTitleChangeListener = new ScrollTitleChangeListener() {
		@Override
		public void onChange(boolean compat) {
			// Repeated callbacks with the same value do not notify the listener again.
			if ( reversed != compat ) {
				reversed = compat;
				if ( listener != null ) {
					listener.onReversed(compat);
				}
			}
		}
	};
	
	public boolean getReversed() {
		return reversed;
	}
		
	public ImmersiveTitleBar(Context context) {
		super(context);
	}
	
	public ImmersiveTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImmersiveTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// 初始时title的文字不显示
		setOffsets(1, 0);
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Uses one value for both the scroll fraction and the text alpha.
	 */
	public float setOffsets(float offset) {
		return setOffsets(offset, offset);
	}
	
	public float setOffsets(float scrollY, float textAlpha) {
		float offset = 0.0f;
		int scroll = 0;
		// With mDefaultScrollHeight 200, a fraction of 0.5 gives 100, anything at or below 0 gives
		// 0, and anything at or above 1 gives 200.
		if ( scrollY <= 0 ) {
			scroll = 0;
		} else if ( scrollY >= 1 ) {
			scroll = mDefaultScrollHeight;
		} else {
			scroll = Math.round(mDefaultScrollHeight * scrollY);
		}
		
		handleScrollChange(mDefaultScrollHeight, scroll, scrollTitleChangeListener);		
		
		// Clamps textAlpha to the range 0 to 1; inside that range the value is used as is.
		if ( textAlpha <= 0 ) {
			offset = 0;
		} else if ( textAlpha >= 1 ) {
			offset = 1;
		} else {
			offset = 0 + textAlpha * (1 - 0);
		}
		
		TextView textView = getTitleText();
		// applyAlpha receives 1 only when offset reaches 1; for 0.8 it receives 0, while 0.8 is
		// still returned.
		if ( offset >= 1 ) {
			textView.setTextColor(IntlUtils.applyAlpha(textView.getCurrentTextColor(), offset));
		} else {
			textView.setTextColor(IntlUtils.applyAlpha(textView.getCurrentTextColor(), 0));
		}
		
		return offset;
	}
}
