/*
 * Base view holder that finds a row's divider line and shows or hides it from the model's flag. It
 * does nothing when the model is null or the layout has no divider.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public class BaseHolder {
	protected View footerLine;

	public BaseHolder(View item) {
		this.footerLine = item
				.findViewById(ViewIds.item_line);
	}

	public final void updateDivider(GlobalSearchModel model) {
		if (model == null || footerLine == null) {
			return;
		}
		if (model.showFooterDivider) {
			footerLine.setVisibility(View.VISIBLE);
		} else {
			footerLine.setVisibility(View.GONE);
		}
	}
}
