/*
 * Shows the group's expenditure list and lets the group master delete entries by long-pressing
 * them. Once the view is created it draws whatever is cached and then queries the network.
 * PayBillRpcCallback receives the reply and calls updateListView again, which reads the cache and
 * not the reply object. A long-press opens a delete confirmation whose listener takes its row data
 * from expenditures and goes back through dispatchRpc. When the cache holds no entries, a hint
 * view is shown as a list header instead of a separate empty view.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.billlist.adapter.PayBillListAdapter;
import com.alipay.mobile.contactsapp.common.PayManagerRpcParams;
import com.alipay.mobile.contactsapp.common.RpcTypeEnum;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.FundManagerRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.common.NetworkService;
import com.alipay.mobile.contactsapp.membership.res.GroupExpenditureQueryRes;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;
import com.alipay.mobile.contactsapp.utils.GroupMasterCheck;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;

public class PayBIllListFragment extends Fragment implements OnItemLongClickListener
{
    LayoutInflater inflater;
    private APListView listView;
    /**
     * Replaced by the cached list whenever that list has entries; DeleteExpenditureListener reads
     * rows from it by position.
     */
    ArrayList expenditures = new ArrayList();
    private PayBillListAdapter adapter = null;
    ActivityApplication application;
    private PayBillRpcCallback rpcCallback;
    protected APPullRefreshView refreshView;
    protected ViewGroup noResultBox;
    private PayBillListRefreshListener refreshListener = new PayBillListRefreshListener(this, (byte) 0);
    private GroupMasterCheck groupMasterCheck;
    /**
     * Inflated once and then reused; it is attached as the header only while the cache is empty.
     */
    private View emptyView = null;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.inflater = inflater;
        return this.inflater.inflate(R.layout.paylist_fragment, null);
    }

    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
    	// Always returns true, so the long-press is consumed whether or not a dialog opens.
    	boolean flag = true;
    	
        // No deletes are offered while the activity's isChanged flag is set, which
        // PayBillRpcCallback does on query status 500.
        if (!((GroupFundManagerActivity)this.getActivity()).isChanged)
        {
        	// the empty-list hint is added as a header row, shifting the positions by one
        	if (listView.getHeaderViewsCount() == 1)
        	{
        		position--;
        	}

        	// Only the group master may delete. With the hint header present, pressing the header
        	// gives position 0, which becomes -1 and is skipped.
        	if(groupMasterCheck.isGroupMaster() && position >= 0)
            {
            	showDeleteDialog(position);
            }
        }
        
        return flag;
    }

    public void onResume()
    {
        super.onResume();
        // isSuccessPending acts as a one-shot flag: it is cleared before the reload, so later
        // resumes do not query again.
        if (((GroupFundManagerActivity)this.getActivity()).isSuccessPending)
        {
            ((GroupFundManagerActivity)this.getActivity()).isSuccessPending = false;

            loadExpenditures(Boolean.valueOf(true));
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // application and groupMasterCheck are set before anything else, because dispatchRpc
        // passes application to the query job and onItemLongClick consults groupMasterCheck.
        application = ((GroupFundManagerActivity)this.getActivity()).getActivityApplication();
        groupMasterCheck = new GroupMasterCheck(((GroupFundManagerActivity)this.getActivity()).groupId);
        init(view);
        // The cached data is drawn before the network query is sent, so the list has content while
        // the reply is pending.
        updateListView();
        loadExpenditures(Boolean.valueOf(true));
    }

    void init(View view)
    {
        refreshView = (APPullRefreshView)view.findViewById(R.id.paypullrefreshview);
        listView = (APListView)view.findViewById(R.id.bill_pay_list);
        listView.setOnItemLongClickListener(this);
        noResultBox = (ViewGroup)view.findViewById(R.id.no_result_box);
        refreshView.setRefreshListener(refreshListener);
        refreshView.setEnablePull(true);
    }

    final void updateListView()
    {
        GroupExpenditureQueryRes res = new DataCenterHelper().getGroupExpenditureCache();
        SocialLogger.info("PayBIllListFragment", "updateListView");

        // Non-empty cache: the hint header is removed, the list is shown, and an existing adapter
        // is reused and notified instead of being replaced.
        if ((res != null) && (res.expenditures != null) && (res.expenditures.size() > 0))
        {
        	if (listView.getHeaderViewsCount() != 0 && emptyView != null)
        	{
        		listView.removeHeaderView(emptyView);
        	}
        	
        	noResultBox.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // expenditures now refers to the same list object that is passed to the adapter below.
            expenditures = (ArrayList) res.expenditures;
            if (adapter == null)
            {
                adapter = new PayBillListAdapter(getActivity());
                adapter.setExpenditures(res.expenditures);
                listView.setAdapter(adapter);
            }
            else
            {
                adapter.setExpenditures(res.expenditures);
                adapter.notifyDataSetChanged();
            }

            SocialLogger.info("PayBIllListFragment", "updateListView2");
        }
        else
        {
        	// Empty or missing cache: the adapter is cleared, and a hint header is shown whose
        	// text depends on whether the user is the group master.
        	if (adapter == null)
            {
                adapter = new PayBillListAdapter(getActivity());
            }
        	
        	adapter.setExpenditures(null);
        	adapter.notifyDataSetChanged();
        	
        	if (emptyView == null)
        	{
        		emptyView = inflater.inflate(R.layout.list_null_layout, null);
        		APImageView imageHint = (APImageView) emptyView.findViewById(R.id.image_hint);
        		imageHint.setImageDrawable(getResources().getDrawable(R.drawable.bill_for_pay_null_hint));
        	}

        	if (((GroupFundManagerActivity)this.getActivity()).isGroupMaster)
            {
        		((APTextView)emptyView.findViewById(R.id.no_data_hint)).setText(getString(R.string.fund_group_pay_list_null_m_hint));
            }
            else
            {
            	((APTextView)emptyView.findViewById(R.id.no_data_hint)).setText(getString(R.string.fund_group_pay_list_null_hint));
            }
            
        	// The header count check keeps the hint from being added again on repeated empty
        	// refreshes; setAdapter runs only after the header is in place.
        	if (listView.getHeaderViewsCount() == 0)
        	{
        		listView.addHeaderView(emptyView);
        	}
        	
        	listView.setAdapter(adapter);
        	adapter.notifyDataSetChanged();
        	refreshView.setEnablePull(true);
        }
    }
    
    final void dispatchRpc(RpcTypeEnum rpcType, PayManagerRpcParams prp)
    {
    	// A null params object sends nothing, and enum values other than these two cases leave the
    	// switch without action.
    	if (prp != null)
    	{
    		switch (rpcType)
        	{
        		case RPC_TYPE_QUERY_EXPENDITURE:
        		{
        			SocialLogger.info("PayBIllListFragment", "bizRpcExcutorFactory");
        			// Every dispatch creates a new callback and stores it in rpcCallback,
        			// replacing the previous one.
        			rpcCallback = new PayBillRpcCallback(this);
        			// The query sends only the group id held in prp.groupId.
        			NetworkService.doAsyncJob(true, FundManagerRpcTaskCenter.getInstance().getQueryExpenditureJob(prp.groupId, application), rpcCallback);
        			break;
        		}
        		
        		// A delete always shows a progress dialog; for a query, that depends on the
        		// isNeedDialog argument to loadExpenditures.
        		case RPC_TYPE_DELETE_EXPENDITURE_ITEM:
        		{
        			((GroupFundManagerActivity)getActivity()).showProgressDialog(null);
        			rpcCallback = new PayBillRpcCallback(this);
                    NetworkService.doAsyncJob(true, FundManagerRpcTaskCenter.getInstance().getDeleteExpenditureJob(prp), rpcCallback);
        			break;
        		}
        	}
    	}
    }
    
    /**
     * The progress dialog is optional, but the expenditure query for the activity's group is
     * always dispatched.
     */
    final void loadExpenditures(Boolean isNeedDialog)
    {
        if (isNeedDialog.booleanValue())
        {
        	((GroupFundManagerActivity)getActivity()).showProgressDialog(null);
        }
        
        PayManagerRpcParams prp = new PayManagerRpcParams();
        prp.groupId = ((GroupFundManagerActivity)getActivity()).groupId;
        dispatchRpc(RpcTypeEnum.RPC_TYPE_QUERY_EXPENDITURE, prp);
    }

    /**
     * position indexes expenditures; the confirm button runs DeleteExpenditureListener, and the
     * cancel button has no listener.
     */
    public void showDeleteDialog(int position)
    {
        String msg = getString(R.string.label_delete_record);
        ((BaseFragmentActivity)getActivity()).alert("", msg, "删除", new DeleteExpenditureListener(this, position), this.getString(R.string.cancel), null);
    }
}
