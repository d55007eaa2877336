/*
 * Handles a choice from the single-choice context menu shown for one fee detail row. It builds
 * confirm-payment parameters from the activity's group id, the payer's user id and the batch
 * number, adds the row's group and child positions, and passes them to the fragment's sendRpc as a
 * confirm-payment request.
 */
package com.alipay.mobile.contactsapp.fragment;

import com.alipay.mobile.contactsapp.common.IncomeManagerRpcParams;
import com.alipay.mobile.contactsapp.common.RpcTypeEnum;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeBatchInfo;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeDetail;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;

final class PaymentChoiceListener implements ItemChoiceSelectListener
{
    final IncomeBIllManagerFragment fragment;
    final GroupFeeDetail feeDetail;
    final GroupFeeBatchInfo batchInfo;
    final int groupPosition;
    final int childPosition;

    PaymentChoiceListener(IncomeBIllManagerFragment expandableListFragment, GroupFeeDetail groupfeedetail, GroupFeeBatchInfo groupfeebatchinfo, int i, int j)
    {
        fragment = expandableListFragment;
        feeDetail = groupfeedetail;
        batchInfo = groupfeebatchinfo;
        groupPosition = i;
        childPosition = j;
    }

    public final void onItemClick(int position)
    {
        IncomeManagerRpcParams irp = new IncomeManagerRpcParams();
        
        // Only choices 1 and 2 set irp.status. Any other position sends the request with status left unset.
        switch (position)
        {
            case 1:
                irp.status = "1";
                break;
            case 2:
                irp.status = "2";
                break;
            default:
                break;
        }
        
        // The host activity must be a GroupFundManagerActivity, or this cast throws.
        irp.groupId = ((GroupFundManagerActivity)fragment.getActivity()).groupId;
        irp.payUserId = feeDetail.userId;
        irp.batchId = batchInfo.batchNo;
        irp.groupPosition = groupPosition;
        irp.childPosition = childPosition;
        // The request is sent with Boolean true followed by two false flags; sendRpc decides what
        // each flag means.
        fragment.sendRpc(RpcTypeEnum.RPC_TYPE_CONFIRM_PAYMENT_FUND, irp, Boolean.valueOf(true), false, false);
    }
}
