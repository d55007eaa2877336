/*
 * Shows a card tips dialog built from the fragment's applyResult.cardTipsGuideInfo when clicked;
 * until an apply result with guide info exists, the click does nothing.
 */
package com.alipay.mobile.fund.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class CardTipsClickListener implements OnClickListener {
	final FundTransferOutToCardFragment_ fragment;

	CardTipsClickListener(FundTransferOutToCardFragment_ fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View view) {
		if (fragment.applyResult != null && fragment.applyResult.cardTipsGuideInfo != null) {
			// With a schema the dialog has two buttons, the read-rule one handled by
			// CardTipsPositiveListener and the knows one by CardDialogNegativeListener; without a
			// schema the knows text is the only, positive, button.
			if (!TextUtils.isEmpty(fragment.applyResult.cardTipsGuideInfo.schema)) {
				//有链接
				fragment.alertDialog = new APNoticePopDialog(fragment.getActivity(), null,
						Html.fromHtml(fragment.applyResult.cardTipsGuideInfo.content), fragment.getString(R.string.fund_read_rule),
						fragment.getString(R.string.fund_knows));
				fragment.alertDialog.setPositiveListener(new CardTipsPositiveListener(fragment));
				fragment.alertDialog.setNegativeListener(new CardDialogNegativeListener(fragment));
			} else {
				//无链接
				fragment.alertDialog = new APNoticePopDialog(fragment.getActivity(), null,
						Html.fromHtml(fragment.applyResult.cardTipsGuideInfo.content), fragment.getString(R.string.fund_knows),
						null);
				fragment.alertDialog.setPositiveListener(new CardDialogPositiveListener(fragment));
			}
			// The new dialog replaces fragment.alertDialog before it is shown; an earlier dialog
			// held there is not dismissed here.
			fragment.alertDialog.show();
		}
	}
}
