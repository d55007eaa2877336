/*
 * Event ticket front that sizes its field columns from the widths of the primary and secondary
 * field labels. The two measurements are merged column by column and then turned into column
 * widths after the horizontal inset.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.graphics.Paint;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;

public class EventTicketViewControl extends BasePassDetailPresenter {
	@Override
	public final int getLayoutResId() {
		return R.layout.sub_alipass_eventticket_frontview;
	}

	@Override
	protected final float[] computeFieldWidths(AlipassInfo passInfo) {
		Paint paint = new Paint();
		// Both field groups are measured with the same paint and dimen resources, so their label
		// widths can be compared column by column.
		float[] labelWidths = maxColumnWidths(
				measureFieldLabels(passInfo.getPrimaryFields(), paint,
						R.dimen.px_20, R.dimen.px_22),
				measureFieldLabels(passInfo.getSecondaryFields(), paint,
						R.dimen.px_20, R.dimen.px_22));

		float horizontalInset = getHorizontalInset();
		float[] widths = computeColumnWidths(labelWidths, horizontalInset);

		return widths;
	}

}
