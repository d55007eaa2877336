/*
 * Receives the phone cashier's outcome for one income payment order created by the income
 * fragment. Install failures and payment failures are only logged. A success callback counts only
 * with result code 9000: it marks the matching fee detail as paid and posts UpdateAmountRunnable
 * to the UI thread to update the totals and the list.
 */
package com.alipay.mobile.contactsapp.fragment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.contactsapp.common.FeeDetailStatusEnum;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeDetail;
import com.alipay.mobile.contactsapp.membership.res.ExtCreatePayOrderRes;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

import java.util.ArrayList;

final class PayCashierCallback
    implements PhoneCashierCallback
{
    final ExtCreatePayOrderRes payOrderRes;
    final IncomeBIllManagerFragment fragment;

    PayCashierCallback(IncomeBIllManagerFragment expandableListFragment, ExtCreatePayOrderRes extcreatepayorderres)
    {
        fragment = expandableListFragment;
        payOrderRes = extcreatepayorderres;
    }

    public final void onInstallFailed()
    {
        LoggerFactory.getTraceLogger().warn("IncomeBIllManagerFragment", "onInstallFailed");
    }

    public final void onPayFailed(PhoneCashierPaymentResult phonecashierpaymentresult)
    {
        LoggerFactory.getTraceLogger().warn("IncomeBIllManagerFragment", "onPayFailed");
    }

    public final void onPaySuccess(PhoneCashierPaymentResult result)
    {
        // A success callback with any result code other than 9000 is ignored, without logging.
        if (result.getResultCode() == 9000)
        {
            LoggerFactory.getTraceLogger().warn("IncomeBIllManagerFragment", "onPaySuccess");
            // groupPosition and childPosition from the order reply locate the paid detail in the
            // fragment's nested detailLists; its status changes on this thread, before the UI
            // runnable runs.
            GroupFeeDetail feeDetail = (GroupFeeDetail) ((ArrayList) fragment.detailLists.get(payOrderRes.groupPosition)).get(payOrderRes.childPosition);
            feeDetail.status = FeeDetailStatusEnum.PAY_SUCCESS.toString();
            ((GroupFundManagerActivity)fragment.getActivity()).runOnUiThread(new UpdateAmountRunnable(this, feeDetail));            
        }
    }
}
