/*
 * Handles a click on a pass detail table: the inherited link handling runs first, then, only when
 * the clicked view is a KbTableView, the presenter logs a table-click event. The two constructors
 * match the superclass forms and add the presenter that receives the log calls.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.content.Context;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.ui.common.KbTableView;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * @ClassName: PassDetailTableClickListener
 * @Description: 详情页中table的点击处理
 */
public final class PassDetailTableClickListener extends PassLinkClickListener {

	final PassDetailController presenter;

	public PassDetailTableClickListener(PassDetailController presenter,
			Context context, String templateType, String templateData,
			ActivityApplication application) {
		super(context, templateType, templateData, application);
		this.presenter = presenter;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public PassDetailTableClickListener(PassDetailController presenter,
			Context context, String templateType, String templateData,
			String linkUrl, boolean textHasLink, String customText,
			String textUrl, ActivityApplication application) {
		super(context, templateType, templateData, linkUrl, textHasLink,
				customText, textUrl, application);
		this.presenter = presenter;
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		if (v instanceof KbTableView) {
			KbTableView tableView = (KbTableView) v;
			// The event code is the fixed prefix plus the table's index among the presenter's
			// clickable tables, so index 2 yields "a5.b14.c19.2"; the table's left text is sent
			// with it.
			presenter.sendTableClickEventLog("a5.b14.c19."
					+ presenter.getIndexInClickableTableViews(tableView),
					tableView.getLeftText());
		}
	}
}
