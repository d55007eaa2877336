/*
 * Supplies the over view for a BasePublicListFragment. The view is inflated on the first call and
 * stored in the fragment's contentView, and later calls return that same view.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.publicadd.widget.PushOverViewListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;

final class PushOverViewProvider implements PushOverViewListener {
	
	final BasePublicListFragment fragment;

	PushOverViewProvider(BasePublicListFragment fragment) {
		this.fragment = fragment;
	}

  public final View createOverView()
  {
    if (fragment.contentView == null)
      fragment.contentView = LayoutInflater.from(fragment.getActivity()).inflate(LayoutIds.push_over_view, null);
    return this.fragment.contentView;
  }
}
