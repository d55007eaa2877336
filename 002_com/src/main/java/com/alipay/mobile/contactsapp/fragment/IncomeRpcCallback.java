/*
 * Receives the results of the income fragment's asynchronous RPC jobs and routes each one, by its
 * runtime type, to the matching static handler on IncomeBIllManagerFragment. Every result, null
 * included, first clears the progress dialog and the pull-refresh spinner, but only while the host
 * activity is alive. A member-list result is handled here instead: it fills the list from the
 * cached income query, then starts a fresh batch query. Other result types fall through every
 * branch and do nothing after the dialog and spinner are cleared.
 */
package com.alipay.mobile.contactsapp.fragment;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.billlist.adapter.IncomeExpandBillListAdapter;
import com.alipay.mobile.contactsapp.common.RpcTypeEnum;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;
import com.alipay.mobile.contactsapp.membership.res.ConfirmPaymentRpcRes;
import com.alipay.mobile.contactsapp.membership.res.ExtCreatePayOrderRes;
import com.alipay.mobile.contactsapp.membership.res.ExtGroupBatchIncomeQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupIncomeQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupMemberQueryRes;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;

final class IncomeRpcCallback
    implements IUiCallback
{
	final IncomeBIllManagerFragment fragment;
    private RpcTypeEnum rpcType;
    /**
     * isRefresh is passed to both the income-query and batch-detail handlers, while isFirstLoad
     * reaches only the income-query handler; neither steers any branch in this class.
     */
    private boolean isRefresh;
    private boolean isFirstLoad;

    public IncomeRpcCallback(IncomeBIllManagerFragment expandableListFragment, RpcTypeEnum rpctypeenum, boolean flag, boolean flag1)
    {
    	isFirstLoad = false;
    	isRefresh = false;
    	fragment = expandableListFragment;
        rpcType = rpctypeenum;
        isFirstLoad = flag;
        isRefresh = flag1;
    }

    public final void onCancelled()
    {
    }

    public final void onPostExecute(Object obj)
    {
    	// With no attached activity or one that is finishing, the result is dropped, and the
    	// progress dialog is not dismissed here.
    	if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
    	{
    		return;
    	}
    	
    	GroupFundManagerActivity groupManager = (GroupFundManagerActivity)fragment.getActivity();
        groupManager.dismissProgressDialog();
        fragment.pullRefreshView.refreshFinished();
        // A null member-list result is the only case that raises a dialog, and its button destroys
        // the app through IncomeRpcDialogListener. Execution still continues into the type checks
        // below, which all fail for null.
        if (obj == null && rpcType == RpcTypeEnum.RPC_TYPE_QUERY_GROUP_MEMBER_LIST)
        {
        	groupManager.alert("", fragment.getString(R.string.the_user_has_quit), fragment.getString(R.string.pay), new IncomeRpcDialogListener(this), null, null, false, false);
        }
        
        if (obj instanceof GroupIncomeQueryRes)
        {
            GroupIncomeQueryRes grouprequirepayqueryres = (GroupIncomeQueryRes)obj;
            IncomeBIllManagerFragment.handleIncomeQueryResult(fragment, grouprequirepayqueryres, isFirstLoad, isRefresh);
        }
        else if (obj instanceof ExtGroupBatchIncomeQueryRes)
        {
            // Of all the branches, only the batch-detail result resets the fragment's requesting
            // flag.
            fragment.requesting = false;
            ExtGroupBatchIncomeQueryRes extgroupbatchincomequeryres = (ExtGroupBatchIncomeQueryRes)obj;
            IncomeBIllManagerFragment.handleBatchDetailResult(fragment, extgroupbatchincomequeryres, isRefresh);
        }
        else if (obj instanceof ExtCreatePayOrderRes)
        {
            ExtCreatePayOrderRes extcreatepayorderres = (ExtCreatePayOrderRes)obj;
            IncomeBIllManagerFragment.handlePayOrderResult(fragment, extcreatepayorderres);
        }
        else if (obj instanceof ConfirmPaymentRpcRes)
        {
            ConfirmPaymentRpcRes confirmpaymentrpcres = (ConfirmPaymentRpcRes)obj;
            IncomeBIllManagerFragment.handleConfirmPaymentResult(fragment, confirmpaymentrpcres);
        }
        else if (obj instanceof GroupMemberQueryRes)
        {
            fragment.memberQueryRes = (GroupMemberQueryRes)obj;
            // The cached income data is drawn right away with the new member list; a missing cache
            // or an empty batchList shows the empty view instead.
            GroupIncomeQueryRes queryRes = new DataCenterHelper().getGroupIncomeCache();
            if (queryRes != null && queryRes.batchList != null && queryRes.batchList.size() > 0)
            {
                fragment.hideEmptyView();
                fragment.initExpandListData(queryRes);
                fragment.adapter = new IncomeExpandBillListAdapter(fragment.getActivity(), fragment.batchList, fragment.detailLists, fragment.memberQueryRes, ((GroupFundManagerActivity)fragment.getActivity()).isGroupMaster, ((GroupFundManagerActivity)fragment.getActivity()).isChanged);
                fragment.billListView.setAdapter(fragment.adapter);
                fragment.bindListeners();
            }
            else
            {
                fragment.showEmptyView();
            }
            
            // Whether or not the cache had data, a batch query is always issued next, with Boolean
            // true and two false flags.
            fragment.queryBatches(Boolean.valueOf(true), false, false);
        }
    }

    public final void onPreExecute()
    {
    }

    public final void onProgressUpdate(int i)
    {
    }
}
