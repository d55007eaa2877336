/*
 * Creates each 16 dp square icon view for showIconList. In a bottom row the icons get a 2 dp gap
 * on the right; in a side column they get a 2 dp gap below.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse.SubViewCreator;

class HotSightViewCreator implements SubViewCreator {
	final HotSightResolver resolver;
	/**
	 * Receives showIconList's horizontal flag, which is true for the big card's bottom row.
	 */
	final boolean bottom;

	HotSightViewCreator(HotSightResolver resolver, boolean bottom) {
		this.resolver = resolver;
		this.bottom = bottom;
	}

	@Override
	public View createView(Context context, ViewGroup parent, int idx) {
		int wh = CommonUtils.dp2Px(16.0f);
		ImageView iv = new ImageView(context);
		LayoutParams plp8 = new LayoutParams(wh, wh);
		if (bottom) {
			plp8.rightMargin = CommonUtils.dp2Px(2.0f);
		} else {
			plp8.bottomMargin = CommonUtils.dp2Px(2.0f);
		}
		iv.setLayoutParams(plp8);
		return iv;
	}
}
