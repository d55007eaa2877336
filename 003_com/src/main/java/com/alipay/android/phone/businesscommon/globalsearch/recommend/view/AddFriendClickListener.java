/*
 * Click handler set on the whole no-friend fragment view; a tap anywhere there dismisses the
 * search controller's data source.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

final class AddFriendClickListener implements View.OnClickListener{
	
	final NoFriendFragment fragment;

    AddFriendClickListener(NoFriendFragment noFriendFarg) {
    	fragment = noFriendFarg;
    }

	@Override
	public final void onClick(View v) {
		fragment.searchController.getDataSource().dismiss();
	}
}
