/*
 * Holds the title and icon views of the about row, with a reference to the renderer that made it.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.widget.ImageView;
import android.widget.TextView;

public final class AboutViewHolder {
	public AboutViewHolder(AboutSearchRenderer renderer) {
		this.renderer = renderer;
	}
	final AboutSearchRenderer renderer;
    TextView titleView;
    ImageView iconView;
}
