/*
 * Caches the child views of one menu row so MainItemAdapter.getView can rebind a recycled row
 * without repeated findViewById lookups; it also keeps its owning adapter.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.menu;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.TableView;

class ViewHolder {
    public TextView name;
    public TableView table;
    public TextView count;
    public View selectTag;
    public View container;
    public View span;
	final MainItemAdapter adapter;
	ViewHolder(MainItemAdapter adapter) {
		this.adapter = adapter;
	}
}
