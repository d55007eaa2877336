/*
 * Holds an icon and two text views of a row together with its owning AppItemAdapter; the
 * constructor only passes the row to BaseHolder, and the view fields start null.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class ImageViewHolder 
	extends BaseHolder {
    APImageView iconView;
    APTextView titleView;
	APTextView subtitleView;

	final AppItemAdapter owner;

	public ImageViewHolder(AppItemAdapter appItemAdapter, View view) {
		super(view);
		owner = appItemAdapter;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
