package com.ali.user.mobile.register;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;

import com.ali.user.mobile.h5.H5Wrapper;

/**
 * Link span that, when tapped, first runs an optional click listener and then opens its own URL in
 * an H5 page through H5Wrapper. It draws without an underline. Its setters return the span so
 * calls can be chained.
 */
public class TaoUrlSpan extends URLSpan {

	private OnClickListener clickListener;

	Context context;

	public TaoUrlSpan(String url) {
		super(url);
	}

	public TaoUrlSpan setOnClickListener(OnClickListener listener) {
		clickListener = listener;
		return this;
	}
	
	@Override
	public CharacterStyle getUnderlying() {
		return super.getUnderlying();
	}

	@Override
	public void onClick(View widget) {

		if (clickListener != null) {
			clickListener.onClick(widget);
		}

		// Open Url in an H5 page.
		Bundle bundle = new Bundle();
		bundle.putString("url", getURL());
		bundle.putBoolean("rt", false);
		bundle.putString("dt", "服务协议");
		H5Wrapper.startPage(bundle);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// The parent's styling is applied first, so the link colour stays and only the underline
		// is removed.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}

	public TaoUrlSpan setContext(Context context) {
		this.context = context;
		return this;
	}

}
