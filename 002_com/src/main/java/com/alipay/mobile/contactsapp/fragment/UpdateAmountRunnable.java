/*
 * Runs on the UI thread after a successful cashier payment and folds one paid fee detail into the
 * income fragment's data. It adds the payment to the activity's total, writes the detail back into
 * its slot, adds its amount to the batch's running payAmount and refreshes the adapter. Any
 * exception, such as an unparsable amount or a stale position, is logged and skips the remaining
 * steps.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.contactsapp.common.UpdataTotalAmountEnum;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeBatchInfo;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeDetail;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

final class UpdateAmountRunnable
    implements Runnable
{
    final GroupFeeDetail detail;
    final PayCashierCallback callback;

    UpdateAmountRunnable(PayCashierCallback paycashiercallback, GroupFeeDetail groupfeedetail)
    {
        callback = paycashiercallback;
        detail = groupfeedetail;
    }

    public final void run()
    {
        try
        {
            ((GroupFundManagerActivity)callback.fragment.getActivity()).updateTotalAmount(UpdataTotalAmountEnum.ADD, detail.payAmount);
            ((ArrayList) callback.fragment.detailLists.get(callback.payOrderRes.groupPosition)).set(callback.payOrderRes.childPosition, detail);
            GroupFeeBatchInfo feeBatchInfo = (GroupFeeBatchInfo) callback.fragment.batchList.get(callback.payOrderRes.groupPosition);
            
            // An empty batch amount starts from "0.00", so Double.parseDouble is not handed an
            // empty string.
            if (TextUtils.isEmpty(feeBatchInfo.payAmount))
            {
                feeBatchInfo.payAmount = "0.00";
            }
            
            // The doubles are summed, then rounded to two places with rounding mode 4 (HALF_UP).
            // For example, "0.1" plus "0.2" gives 0.30000000000000004, which is stored as "0.30".
            feeBatchInfo.payAmount = new BigDecimal((new StringBuilder()).append(Double.parseDouble(feeBatchInfo.payAmount) + Double.parseDouble(detail.payAmount)).toString()).setScale(2, 4).toString();
            // The same object is set back into batchList at its own position before the adapter is
            // notified.
            callback.fragment.batchList.set(callback.payOrderRes.groupPosition, feeBatchInfo);
            callback.fragment.adapter.notifyDataSetChanged();         
        }
        catch (Exception exception)
        {
            LoggerFactory.getTraceLogger().error("IncomeBIllManagerFragment", exception);
        }
    }
}
