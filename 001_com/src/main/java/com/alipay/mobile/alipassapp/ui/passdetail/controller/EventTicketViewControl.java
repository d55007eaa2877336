/*
 * Sizes an event ticket front by measuring its primary and secondary fields and folding in
 * margins, and names the front layout to inflate.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.graphics.Paint;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;

public class EventTicketViewControl extends PassDetailController {

	public EventTicketViewControl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected final float[] measureFields(AlipassInfo passInfo) {
        // One Paint serves both lists, and both are measured with the same px_20 and px_22
        // dimensions.
        Paint paint = new Paint();

        float[] primary = measureList(passInfo.getPrimaryFields(), paint, R.dimen.px_20, R.dimen.px_22);
        float[] secondary = measureList(passInfo.getSecondaryFields(), paint, R.dimen.px_20, R.dimen.px_22);
        // Secondary measures are merged into the primary result, then getMargin() is merged in;
        // auxiliary fields are not measured here.
        primary = mergeMeasures(primary, secondary);
        primary = mergeMeasures(primary, getMargin());

        return primary;
    }

	@Override
    public final int getLayoutId() {
        return R.layout.sub_alipass_eventticket_frontview;
    }
}
