/*
 * Binds a list model to the privilege list screen: it sets the title bar text from a string
 * resource, attaches the delegate's adapter to its RecyclerView and hands the list to that
 * adapter.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.binder;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.HyqyListDelegate;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;

import java.util.List;

public final class PrivilegeListBinder implements DataBinder<HyqyListDelegate> {

	public PrivilegeListBinder() {
	}

	@Override
	public final void viewBindModel(HyqyListDelegate delegate, Object model) {
		HyqyListDelegate delegate1 = delegate;
		List<Object> list = (List<Object>) model;
		delegate1.titleBar.setTitleText(delegate1.getContext().getResources().getString(R.string.privilage_title));
		delegate1.recyclerView.setAdapter(delegate1.adapter);
		// Passed as a raw List, so no element types are checked here.
		delegate1.adapter.setPrivilegeInfos((List) list);
	}
}
