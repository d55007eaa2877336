/*
 * Fragment shown when a friend search finds nothing: a description and an action button whose
 * texts and scheme NoFriendTextTask fills in. Tapping the button opens that scheme and dismisses
 * through ActionLinkClickListener. Tapping anywhere else on the root view only dismisses.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.mobile.commonui.widget.APTextView;

public final class NoFriendFragment extends BaseSearchFragment {
	
	APTextView descView;
	APTextView buttonView;
	
    /**
     * Built once per fragment and holding it, so each click reads the current searchController.
     */
    private final View.OnClickListener viewClickListener = new AddFriendClickListener(this);

    private final View.OnClickListener buttonClickListener = new ActionLinkClickListener(this);

	@Override
    protected final void initViews(View rootView) {
        descView = (APTextView) rootView.findViewById(ViewIds.no_friend_desc);
    	buttonView = (APTextView) rootView.findViewById(ViewIds.no_friend_button);
        buttonView.setOnClickListener(buttonClickListener);
        rootView.setOnClickListener(viewClickListener);
    }

    @Override
    public final void onDestroy() {
    	super.onDestroy();
    	// NoFriendTextTask uses these views without a null or activity check, so it must run
    	// between initViews and onDestroy.
    	this.buttonView = null;
    	this.descView = null;
    }

    @Override
    public final int getPageId() {
    	return 2;
    }

    @Override
    protected final int getLayoutId() {
    	return LayoutIds.fragment_error_no_friend;
    }

}
