/*
 * Confirm-button handler for deleting one expenditure row. On click it builds delete parameters
 * from the activity's group id and the chosen row's paymentId and amount, then hands them to the
 * fragment's dispatchRpc, which shows a progress dialog and starts the delete job.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.content.DialogInterface;

import com.alipay.mobile.contactsapp.common.PayManagerRpcParams;
import com.alipay.mobile.contactsapp.common.RpcTypeEnum;
import com.alipay.mobile.contactsapp.membership.model.Expenditure;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;

final class DeleteExpenditureListener
	implements android.content.DialogInterface.OnClickListener
{
	final int index;
    final PayBIllListFragment fragment;
    
    DeleteExpenditureListener(PayBIllListFragment expandableListFragment, int i)
    {
        fragment = expandableListFragment;
        index = i;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        PayManagerRpcParams payManagerRpcParams = new PayManagerRpcParams();
        payManagerRpcParams.groupId = ((GroupFundManagerActivity)fragment.getActivity()).groupId;
        // index is the long-pressed position after the header shift, so it indexes expenditures
        // directly; an index past the list's end makes ArrayList.get throw.
        payManagerRpcParams.paymentId = ((Expenditure) fragment.expenditures.get(index)).paymentId;
        payManagerRpcParams.deleteAmount = ((Expenditure) fragment.expenditures.get(index)).amount;
        fragment.dispatchRpc(RpcTypeEnum.RPC_TYPE_DELETE_EXPENDITURE_ITEM, payManagerRpcParams);
    }
}
