/*
 * Click handler set on each result row by ItemAdapter. It keeps weak references to the model and
 * its ResultViewProvider, a plain int for the position, and a strong reference to the adapter. On
 * click it passes the adapter's SearchResultAdapter, the model and the position to the provider's
 * handleClick.
 */
package com.alipay.android.phone.globalsearch.items;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.globalsearch.result.ResultViewProvider;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.lang.ref.WeakReference;

/**
 * Item点击的handler
 *
 */
final class ItemClickListener implements OnClickListener {

	final ItemAdapter adapter;

	/** 点击项的位置 **/
	private int position;

	/** 点击项的model，弱引用 **/
	private WeakReference modelRef;

	/** 渲染器，弱引用 **/
	private WeakReference rendererRef;

	public ItemClickListener(ItemAdapter itemAdapter, GlobalSearchModel model,
			ResultViewProvider provider, int i) {
		this.adapter = itemAdapter;
		this.modelRef = new WeakReference(model);
		this.rendererRef = new WeakReference(provider);
		this.position = i;
	}

	@Override
	public final void onClick(final View v) {
		// Each WeakReference.get returns null once its object has been garbage collected;
		// otherwise it returns the instances captured when the row was bound.
		final ResultViewProvider provider = (ResultViewProvider) rendererRef.get();
		provider.handleClick(adapter.context, modelRef.get(), position);
	}

}
