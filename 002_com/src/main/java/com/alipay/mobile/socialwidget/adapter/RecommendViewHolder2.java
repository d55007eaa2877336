/*
 * Caches the child views of one recommendation cell, looked up once at inflation and kept in the
 * cell's tag so that recycled cells skip the lookups.
 */
package com.alipay.mobile.socialwidget.adapter;

import android.view.View;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class RecommendViewHolder2 {
	final TaHorizontalListAdapter owner;

	RecommendViewHolder2(TaHorizontalListAdapter adapter) {
		owner = adapter;
	}

	View	rootView;
	APImageView	headerImage;
	APImageView	newTipView;
	APTextView	userNameView;
	APTextView	reasonView;
	AUButton	addFriendButton;
}
