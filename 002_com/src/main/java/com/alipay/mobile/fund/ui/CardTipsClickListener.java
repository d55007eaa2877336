/*
 * Shows the card tips dialog on click. After a tracking event it builds an APNoticePopDialog from
 * the HTML content in the fragment's last query result, choosing the button setup by whether a
 * schema is present. It stores the dialog on the fragment and shows it. Nothing is shown while the
 * query result or its tips info is still null.
 */
package com.alipay.mobile.fund.ui;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class CardTipsClickListener
  implements View.OnClickListener
{
  final FundTransferOutToCardFragment_ fragment;

  CardTipsClickListener(FundTransferOutToCardFragment_ paramFundTransferOutToCardFragment_)
  {
    this.fragment = paramFundTransferOutToCardFragment_;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(View paramView)
  {
    FundTransferOutToCardFragment localFundTransferOutToCardFragment = this.fragment;
    FundSpmTracker.trackClickDefault("a124.b1687.c3233.d4630");
    if ((localFundTransferOutToCardFragment.queryResult != null) && (localFundTransferOutToCardFragment.queryResult.cardTipsGuideInfo != null))
    {
      // A non-empty schema gives the dialog a read-rule button handled by CardTipsReadRuleListener
      // and a fund_knows button handled by CardTipsDismissListener.
      if (!TextUtils.isEmpty(localFundTransferOutToCardFragment.queryResult.cardTipsGuideInfo.schema))
      {
        localFundTransferOutToCardFragment.noticeDialog = new APNoticePopDialog(localFundTransferOutToCardFragment.getActivity(), null, Html.fromHtml(localFundTransferOutToCardFragment.queryResult.cardTipsGuideInfo.content), localFundTransferOutToCardFragment.getString(R.string.fund_read_rule), localFundTransferOutToCardFragment.getString(R.string.fund_knows));
        localFundTransferOutToCardFragment.noticeDialog.setPositiveListener(new CardTipsReadRuleListener(localFundTransferOutToCardFragment));
        localFundTransferOutToCardFragment.noticeDialog.setNegativeListener(new CardTipsDismissListener(localFundTransferOutToCardFragment));
      }
      else
      {
        // With an empty or null schema the dialog gets only the fund_knows text as its positive
        // label, handled by CardTipsKnowListener, and null for the second text.
        FragmentActivity localFragmentActivity = localFundTransferOutToCardFragment.getActivity();
        Spanned localSpanned = Html.fromHtml(localFundTransferOutToCardFragment.queryResult.cardTipsGuideInfo.content);
        String str = localFundTransferOutToCardFragment.getString(R.string.fund_knows);
        localFundTransferOutToCardFragment.noticeDialog = new APNoticePopDialog(localFragmentActivity, null, localSpanned, str, null);
        localFundTransferOutToCardFragment.noticeDialog.setPositiveListener(new CardTipsKnowListener(localFundTransferOutToCardFragment));
      }
      // The dialog is kept in noticeDialog before being shown so the fragment can reach it later;
      // each click replaces the previous reference.
      localFundTransferOutToCardFragment.noticeDialog.show();
    }
  }
}
