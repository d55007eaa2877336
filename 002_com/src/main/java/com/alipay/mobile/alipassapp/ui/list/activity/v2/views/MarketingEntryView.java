/*
 * A marketing entry row. Once inflated, it keeps references to its left icon, left text and right
 * arrow, and it tags itself with a fixed tracking code for behavior monitoring.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.antui.iconfont.AUIconView;

public class MarketingEntryView extends RelativeLayout {

	public ImageView leftIcon;
	public AUIconView arrowIcon;
	public TextView leftText;
	public TagLogger logger = TagLogger.forClass(MarketingEntryView.class);

	public MarketingEntryView(Context context) {
		this(context, null);
	}

	public MarketingEntryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MarketingEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.leftIcon = (ImageView) findViewById(R.id.iv_marketing_left);
		this.leftText = (TextView) findViewById(R.id.tv_marketing_left);
		this.arrowIcon = (AUIconView) findViewById(R.id.v_right_text_and_arrow);

		// The tag is set only when the view is inflated from a layout; a view built in code never
		// runs this method, so it keeps null child fields and has no tracking tag.
		SpmMonitorWrap.setViewSpmTag("a144.b1358.c11141.d20525", this);
	}
}
