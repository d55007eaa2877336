/*
 * Supplies the footer row of the privilege list: any String entry in the list is drawn with a
 * fixed footer layout inflated from the activity, and nothing is bound to it. It passes 2 to the
 * base delegate, where PrivilegeInfoDelegate passes 1.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public final class PrivilegeFooterDelegate extends AdapterDelegate<List> {

	private View rootView = null;
	private KbHyqyActivity activity;
	public PrivilegeFooterDelegate(KbHyqyActivity activity) {
		super(2);
		this.activity = activity;
	}

	@Override
	public boolean isForViewType(List data, int position) {
		// Matches on element class only, so the text of the String is ignored.
		return data.get(position) instanceof String;
	}

	@Override
	public void onBindViewHolder(List data, int position, RecyclerView.ViewHolder holder) {
		// The footer layout is static; nothing to bind.
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Inflated against the parent without attaching, so the RecyclerView can attach it itself;
		// rootView keeps only the latest footer view.
		rootView = activity.getLayoutInflater().inflate(R.layout.kb_hyqy_footer_item, parent, false);
		return new PrivilegeFooterViewHolder(this, rootView);
	}
}
