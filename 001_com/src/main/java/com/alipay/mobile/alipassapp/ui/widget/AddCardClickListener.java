/*
 * Click handler that triggers a refresh: each click calls refreshView on the Refreshable passed to
 * the constructor.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.biz.model.PassCardInfo;
import com.alipay.mobile.alipassapp.ui.Refreshable;

/**
 * 添加卡
 * 
 *
 */
public final class AddCardClickListener implements OnClickListener {

	/**
	 * All three arguments are stored as given; none is checked for null here.
	 */
	public AddCardClickListener(MemberCardHeaderLayout headerLayout, Refreshable listener, PassCardInfo model) {
		this.headerLayout = headerLayout;
		this.listener = listener;
		this.model = model;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
    final MemberCardHeaderLayout headerLayout;
    final Refreshable listener;
    final PassCardInfo model;

    @Override
    public final void onClick(View v) {
        // A null listener makes the click do nothing rather than throw.
        if (this.listener != null) {
            this.listener.refreshView();
        }
    }
    
}
