/*
 * Handles the replies to the expenditure list's query and delete RPCs, choosing its action by the
 * reply's runtime type and its resultStatus code. A successful query updates the activity's total,
 * caches the fee amount and redraws the list. Status 613 shows the memo in a dialog whose button
 * destroys the app. A successful delete adds the removed amount back to the total and redraws the
 * list, while failures become toasts.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.widget.Toast;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.UpdataTotalAmountEnum;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;
import com.alipay.mobile.contactsapp.membership.res.DeleteExpenditureRes;
import com.alipay.mobile.contactsapp.membership.res.GroupExpenditureQueryRes;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class PayBillRpcCallback
    implements IUiCallback
{
    final PayBIllListFragment fragment;

    PayBillRpcCallback(PayBIllListFragment payBIllListFragment)
    {
        fragment = payBIllListFragment;
    }

    public final void onCancelled()
    {
    }

    public final void onPostExecute(Object obj)
    {
    	// When the activity is gone or finishing, the reply is dropped and the dialog and spinner
    	// are left as they are.
    	if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
    	{
    		return;
    	}
    	
    	((GroupFundManagerActivity)fragment.getActivity()).dismissProgressDialog();
        fragment.refreshView.refreshFinished();
        if (obj instanceof GroupExpenditureQueryRes)
        {
            SocialLogger.info("PayBIllListFragment", "IUiCallback");
            GroupExpenditureQueryRes grouprequirepayqueryres = (GroupExpenditureQueryRes)obj;
            // Both 500 and 101 count as a successful query; they differ only in how the
            // announcement and isChanged are set.
            if (grouprequirepayqueryres.resultStatus == 500 || grouprequirepayqueryres.resultStatus == 101)
            {
                ((GroupFundManagerActivity)fragment.getActivity()).updateTotalAmount(UpdataTotalAmountEnum.REFRESH, grouprequirepayqueryres.fund);
                (new DataCenterHelper()).saveGroupCacheString("cache_current_fund_entry_amount", grouprequirepayqueryres.feeAmount);
                fragment.updateListView();
                // Status 500 sets isChanged, which blocks long-press deletes in the fragment, and
                // shows the memo; 101 clears isChanged and resets the announcement.
                if (grouprequirepayqueryres.resultStatus == 500)
                {
                    ((GroupFundManagerActivity)fragment.getActivity()).isChanged = true;
                    ((GroupFundManagerActivity)fragment.getActivity()).showAnnouncementAndHide(grouprequirepayqueryres.memo);
                }
                else
                {
                    ((GroupFundManagerActivity)fragment.getActivity()).isChanged = false;
                    ((GroupFundManagerActivity)fragment.getActivity()).resetAnnouncement();
                }
            }
            
            else if (grouprequirepayqueryres.resultStatus == 613)
            {
            	((GroupFundManagerActivity)fragment.getActivity()).alert("", grouprequirepayqueryres.memo, fragment.getString(R.string.pay),
                        new ApplicationDestroyListener(this),
                        null, null);
            }
            
            else
            {
            	((BaseFragmentActivity)fragment.getActivity()).toast(fragment.getString(R.string.group_output_query_fail), Toast.LENGTH_LONG);
            	// Any query status other than 500, 101 or 613 ends here with the generic failure
            	// toast.
            	return;
            }
        }
        
        if (obj instanceof DeleteExpenditureRes)
        {
            DeleteExpenditureRes deleteexpenditureres = (DeleteExpenditureRes)obj;
            // Because 101 is not 600111, this condition holds exactly when the status is 101.
            if (deleteexpenditureres.resultStatus != 600111 && deleteexpenditureres.resultStatus == 101)
            {
                ((GroupFundManagerActivity)fragment.getActivity()).updateTotalAmount(UpdataTotalAmountEnum.ADD, deleteexpenditureres.deleteAmount);
                // The removed amount is passed with ADD to the activity's total before the list is
                // redrawn from the cache.
                fragment.updateListView();
            }
            else
            {
                // Status 600111 gets a fixed failure message, and any other non-101 status shows
                // the server's memo.
                switch (deleteexpenditureres.resultStatus)
                {
                    case 600111:
                        ((BaseFragmentActivity)fragment.getActivity()).toast(fragment.getString(R.string.delete_fund_fail), Toast.LENGTH_LONG);
                        break;
                    default:
                    	((BaseFragmentActivity)fragment.getActivity()).toast(deleteexpenditureres.memo, Toast.LENGTH_LONG);
                }
            }
        }
    }

    public final void onPreExecute()
    {
    }

    public final void onProgressUpdate(int i)
    {
    }
}
