/*
 * Screen delegate for a list page. It supplies its layout and, when widgets are initialised, finds
 * the recycler view, empty view and title bar and sets up a vertical list.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.alipassapp.ui.carddetail.adapter.CardDetailAdapter;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;

public class HyqyListDelegate extends AppDelegate {
	public RecyclerView recyclerView;
	public APFlowTipView emptyView;
	public APTitleBar titleBar;
	public CardDetailAdapter adapter;
	@Override
	public int getRootLayoutId() {
		return R.layout.kb_hyqy_list;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		recyclerView = (RecyclerView) get(R.id.hyqy_recycler_view);
		emptyView = (APFlowTipView) get(R.id.empty_view);
		titleBar = (APTitleBar) get(R.id.hyqy_title);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(manager);
		// Fixed size, no item animator and no overscroll effect keep the list still while items
		// change.
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(null);
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// The context must be a KbHyqyActivity, or this cast fails.
		adapter = new CardDetailAdapter((KbHyqyActivity) getContext());
	}
}
