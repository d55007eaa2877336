/*
 * Click handler for the no-friend fragment's action button. It opens the scheme stored under the
 * clicked view's action_tag, then dismisses the controller's data source.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.mobile.common.logging.LogCatLog;

final class ActionLinkClickListener implements View.OnClickListener{

	final NoFriendFragment fragment;

    ActionLinkClickListener(NoFriendFragment noFriendFarg) {
    	fragment = noFriendFarg;
    }

	@Override
	public final void onClick(View v) {
		// Any Throwable, including a ClassCastException from a non-String tag, is only logged, so
		// a click never propagates an exception; a failure before dismiss skips the dismiss.
		try{
			String action = (String) v.getTag(ViewIds.action_tag);
            LogCatLog.i("searchRecommend", "action = " + action);
			if (!TextUtils.isEmpty(action)) {
				SearchHelper.openScheme(action);
			}
			fragment.searchController.getDataSource().dismiss();
        } catch(Throwable e){
        	LogCatLog.printStackTraceAndMore(e);
        }
	}
}
