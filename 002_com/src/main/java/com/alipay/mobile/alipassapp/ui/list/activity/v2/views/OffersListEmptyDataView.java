/*
 * Container for the empty state of an offers list, holding a logo, a hint text and a row of
 * entries. It also has a static helper that names the pass type from the hosting activity. The
 * child view fields are looked up by id in onFinishInflate, so they stay null until the view is
 * inflated from XML with those children.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentPassListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentTicketActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.ExpiredPassActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.ExpiredTicketActivity;

public class OffersListEmptyDataView extends LinearLayout {
	public TagLogger mLogger = TagLogger.forClass(OffersListEmptyDataView.class);

	public LayoutInflater mInflater;

	public LinearLayout entryContainer;

	public ImageView logoView;

	public TextView hintView;

	public OffersListEmptyDataView(Context context) {
		this(context, null);
	}

	public OffersListEmptyDataView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OffersListEmptyDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Keeps an inflater bound to the same context the view was built with.
		mInflater = LayoutInflater.from(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		logoView = (ImageView) findViewById(R.id.iv_logo);
		hintView = (TextView) findViewById(R.id.tv_hint);
		entryContainer = (LinearLayout) findViewById(R.id.ll_entry_container);
	}

	/**
	 * Returns "voucher" for the current or expired pass list, "ticket" for the current or expired
	 * ticket list, and "card" otherwise. The check uses instanceof on the view's own context, so a
	 * context that only wraps one of these activities also yields "card".
	 */
	public static String getPassType(View v) {
		String passType = "card";
		Context context = v.getContext();
		if (context instanceof CurrentPassListActivity || context instanceof ExpiredPassActivity) {
			passType = "voucher";
		} else if (context instanceof CurrentTicketActivity || context instanceof ExpiredTicketActivity) {
			passType = "ticket";
		}
		return passType;
	}
}
