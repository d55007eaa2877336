/*
 * Abstract RecyclerView view holder whose subclasses either inflate a layout resource into the
 * parent or wrap a view they already have.
 */
package com.alipay.android.phone.wallet.o2ointl.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class BaseSegment extends RecyclerView.ViewHolder {

	public BaseSegment(LayoutInflater inflater, ViewGroup parent, int layout) {
		// attachToRoot is false because RecyclerView attaches item views itself; passing the
		// parent still lets its layout params apply.
		super(inflater.inflate(layout, parent, false));
	}

	public BaseSegment(View itemView) {
		super(itemView);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
