/*
 * Clickable text span that hands each click to a PassLinkClickListener and can drop the link
 * underline.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that forwards clicks to a {@link PassLinkClickListener}.
 * 
 */
final class LinkSpan extends ClickableSpan {
	
    public LinkSpan(PassLinkClickListener listener) {
        this.listener=listener;
    }

    @Override
    public final void onClick(View widget) {
    	// A null listener makes the click a no-op.
    	if (null != listener) {
            listener.onClick(widget);
        }
    }

    @Override
    public final void updateDrawState(TextPaint drawState) {
        // The default link styling runs first, so clearing the underline afterwards overrides it.
        super.updateDrawState(drawState);

        if (underlined) {
            drawState.setUnderlineText(false);
        }
    }

    protected boolean underlined = false;

	/**
	 * The click listener
	 */
	private final PassLinkClickListener listener;
}
