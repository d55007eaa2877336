/*
 * Base RecyclerView adapter that keeps the Context and a LayoutInflater built from it once, for
 * subclasses to inflate row views.
 */
package com.bellaza.inimage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

public abstract class ContextAdapter extends RecyclerView.Adapter {

	protected Context context;

	protected LayoutInflater inflater;

	public ContextAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

}
