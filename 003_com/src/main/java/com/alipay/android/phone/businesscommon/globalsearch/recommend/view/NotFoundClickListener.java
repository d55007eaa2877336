/*
 * Click handler on the whole not-found fragment view; a tap anywhere on it dismisses the search
 * controller's data source.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

final class NotFoundClickListener implements View.OnClickListener{

	final NotFoundFragment fragment;

    NotFoundClickListener(NotFoundFragment notFoundFarg) {
    	fragment = notFoundFarg;
    }

	@Override
	public final void onClick(View v) {
		fragment.searchController.getDataSource().dismiss();
	}
}
