/*
 * Runs the income and payment screen of a group fund inside GroupFundManagerActivity, reading and
 * writing that activity's group id, batch id, role and change flags. Requests go through sendRpc,
 * which hands them to IncomeBillManagerRpcDispatch with an IncomeRpcCallback. The static handle
 * methods take the replies, refill batchList and the parallel detailLists, and rebuild or refresh
 * the adapter of the pinned-header expandable list. A batch query that succeeds with entries goes
 * on to request one batch's details so that batch opens expanded. Clicking a group loads its
 * details; clicking a detail opens a status menu for the group master or starts a payment order
 * for a member.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.billlist.adapter.IncomeExpandBillListAdapter;
import com.alipay.mobile.contactsapp.billlist.control.PinnedHeaderExpandableListView;
import com.alipay.mobile.contactsapp.billlist.control.PinnedHeaderExpandableListView.OnHeaderUpdateListener;
import com.alipay.mobile.contactsapp.billlist.ui.callback.IncomeBillRefreshListener;
import com.alipay.mobile.contactsapp.billlist.ui.callback.PullRefreshCallback;
import com.alipay.mobile.contactsapp.common.FeeDetailStatusEnum;
import com.alipay.mobile.contactsapp.common.IncomeManagerRpcParams;
import com.alipay.mobile.contactsapp.common.RpcTypeEnum;
import com.alipay.mobile.contactsapp.common.UpdataTotalAmountEnum;
import com.alipay.mobile.contactsapp.common.rpc.IncomeBillManagerRpcDispatch;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeBatchInfo;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeDetail;
import com.alipay.mobile.contactsapp.membership.res.ConfirmPaymentRpcRes;
import com.alipay.mobile.contactsapp.membership.res.ExtCreatePayOrderRes;
import com.alipay.mobile.contactsapp.membership.res.ExtGroupBatchIncomeQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupIncomeQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupMemberQueryRes;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;
import com.alipay.mobile.contactsapp.utils.PhoneCashierHelper;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         收支管理
 */
public class IncomeBIllManagerFragment extends Fragment implements OnChildClickListener,
        OnGroupClickListener, OnHeaderUpdateListener, PullRefreshCallback {

    /**
     * Pinned-header list with one group row per batch and one child row per payment detail; its
     * adapter is replaced after every successful batch query.
     */
    PinnedHeaderExpandableListView billListView;
    /**
     * Batches of the current query as GroupFeeBatchInfo items; initExpandListData replaces it with
     * a new list, and its index is the group position used everywhere else.
     */
    ArrayList                      batchList;
    /**
     * Holds one ArrayList of GroupFeeDetail per batch at the same index as batchList; the inner
     * lists start empty and are filled when that batch's details arrive.
     */
    ArrayList                  detailLists;
    IncomeExpandBillListAdapter adapter;
    GroupMemberQueryRes         memberQueryRes;
    /**
     * Callback of the most recent request; each sendRpc call replaces it with a new one built for
     * that request type and its flags.
     */
    private IncomeRpcCallback         rpcCallback;
    ActivityApplication     application;
    private LayoutInflater  inflater;
    protected SingleChoiceContextMenu contextMenu;
    private IncomeBillManagerRpcDispatch rpcDispatch;
    /**
     * Empty-state footer, inflated on first use and then reused together with emptyHintView.
     */
    private View footerView = null;
    private APTextView emptyHintView = null;
    /** 收支管理刷新 */
    private IncomeBillRefreshListener refreshListener;
    protected APPullRefreshView pullRefreshView;
    /**
     * Set by onGroupClick before a detail query; while it is true, clicks on collapsed groups are
     * swallowed so a click cannot start a second detail request. sendRpc resets it when called
     * with null params.
     */
    boolean                    requesting  = false;
    
    protected ViewGroup        noResultBox;

    /**
     * Registers this fragment for group and child clicks; it runs again each time the adapter is
     * set or changed, which only registers the same listener again.
     */
    final void bindListeners() {
        billListView.setOnChildClickListener(this);

        billListView.setOnGroupClickListener(this);
    }

    /* 数据模型刷新
     */
    private void rebuildDetailLists() {
        // Rebuilds detailLists so it has exactly one empty inner list per batch, for example three
        // batches give [[], [], []]; the old outer list is emptied before being replaced.
        int nCount = 0;
        if (null != detailLists) {
            if (detailLists.size() > 0) {
                detailLists.clear();
            }
        }
        if (null != batchList) {
            nCount = batchList.size();
        }

        detailLists = new ArrayList();
        for (int i = 0; i < nCount; i++) {
            ArrayList batchDetailList = new ArrayList();
            detailLists.add(batchDetailList);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the inflater because showEmptyView and getPinnedHeader inflate views with it later;
     * view setup waits for onViewCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View rootView = this.inflater.inflate(R.layout.income_mananer_layout, null);
        
        return rootView;
    }

    public void onResume() {
        super.onResume();
        GroupFundManagerActivity fundManagerActivity = (GroupFundManagerActivity)getActivity();
        // The activity raises isRefreshNeeded when the list must be reloaded; clearing it first
        // makes each request reload once, with a progress dialog.
        if (fundManagerActivity.isRefreshNeeded) {
            fundManagerActivity.isRefreshNeeded = false;
            queryBatches(true, false, false);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        application = ((GroupFundManagerActivity) getActivity()).getActivityApplication();
        rpcDispatch = new IncomeBillManagerRpcDispatch();
        
        DataCenterHelper dataHelper = new DataCenterHelper();
        // A non-empty recharge cache entry means the batches must be reloaded; the entry is
        // blanked so the reload happens only once.
        if(!StringUtils.isEmpty(dataHelper.getGroupCacheString("cache_current_fund_recharge_fund"))){
            //缓存置空
            dataHelper.saveGroupCacheString("cache_current_fund_recharge_fund", "");
            //更新页面
            IncomeManagerRpcParams refreshParams = new IncomeManagerRpcParams();
            refreshParams.groupId = ((GroupFundManagerActivity) getActivity()).groupId;
            sendRpc(RpcTypeEnum.RPC_TYPE_QUERY_INCOME_BATCHS, refreshParams, true, false, false);
        }
        //初始化页面
        init(view);

        // The member list query is sent with a progress dialog each time the view is created.
        IncomeManagerRpcParams params = new IncomeManagerRpcParams();
        params.groupId = ((GroupFundManagerActivity) getActivity()).groupId;
        sendRpc(RpcTypeEnum.RPC_TYPE_QUERY_GROUP_MEMBER_LIST, params, true, false, false);
    }

    /**
     * 初始化页面
     * @param rootView
     */
    void init(View rootView) {
        // Wires pull-to-refresh; IncomeBillRefreshListener is given this fragment, which
        // implements PullRefreshCallback.
        pullRefreshView = (APPullRefreshView) rootView.findViewById(R.id.pullrefreshview);
        // 下拉刷新监听事件
        refreshListener = new IncomeBillRefreshListener(inflater, pullRefreshView, IncomeBIllManagerFragment.this);
        billListView = (PinnedHeaderExpandableListView) rootView
            .findViewById(R.id.bill_income_list);
        
        noResultBox = (ViewGroup) rootView.findViewById(R.id.no_result_box);
        pullRefreshView.setRefreshListener(refreshListener);
        pullRefreshView.setEnablePull(true);
        
    }

    /**
     * 初始化展开列表数据
     * 供request callback使用 
     * @param resp
     */
    void initExpandListData(GroupIncomeQueryRes resp) {
        // Copies the response batches into a fresh list; a null response or a null batchList
        // leaves it empty. rebuildDetailLists then sizes detailLists to match, so both lists are
        // ready before an adapter is built from them.
        if (null != batchList) {
            if (batchList.size() > 0) {
                batchList.clear();
            }
        }

        batchList = new ArrayList();

        if ((null != resp) && (null != resp.batchList)) {
            batchList.addAll(resp.batchList);
        }

        rebuildDetailLists();
    }

    /**
     * 发送rpc
     * @param rpctype
     * @param params
     * @param showProgress 是否显示进度
     * @param isFirstLoad
     * @param needDoAnim
     */
    void sendRpc(RpcTypeEnum rpctype, IncomeManagerRpcParams params, Boolean showProgress, boolean isFirstLoad, boolean needDoAnim) {
        if (showProgress) {
            ((GroupFundManagerActivity) getActivity()).showProgressDialog(null);
        }

        // Null params send nothing and only clear requesting; otherwise a fresh IncomeRpcCallback,
        // given this fragment, the type and the flags, goes to the static dispatcher with the
        // params.
        if (null == params) {
            requesting = false;
        } else {
            rpcCallback = new IncomeRpcCallback(this, rpctype, isFirstLoad, needDoAnim);
            IncomeBillManagerRpcDispatch.dispatch(rpctype, params, rpcCallback);

            // When a group row started the request, its load_progress view is shown and its image
            // hidden; handleBatchDetailResult swaps them back on the response's clickView.
            if (null != params.progressView) {
                params.progressView.findViewById(R.id.load_progress).setVisibility(
                    View.VISIBLE);
                params.progressView.findViewById(R.id.image).setVisibility(
                    View.INVISIBLE);
            }
        }

    }

    /**
     * 查询收支列表
     * @param showProgress
     * @param isFirstLoad
     * @param needDoAnim
     */
    void queryBatches(Boolean showProgress, boolean isFirstLoad, boolean needDoAnim) {
        // Does nothing when getActivity returns null, for example after the fragment is detached.
        GroupFundManagerActivity act = (GroupFundManagerActivity) getActivity();
        if (act != null) {
            final IncomeManagerRpcParams params = new IncomeManagerRpcParams();
            params.groupId = act.groupId;
            sendRpc(RpcTypeEnum.RPC_TYPE_QUERY_INCOME_BATCHS, params, showProgress, isFirstLoad, needDoAnim);
        }
    }

    void showEmptyView() {
        // The footer and its hint text view are created only on the first call and reused
        // afterwards.
        if(footerView == null){
            footerView = this.inflater.inflate(R.layout.list_null_layout, null);
            APImageView hintImage =  (APImageView) footerView.findViewById(R.id.image_hint);
            hintImage.setImageDrawable(getResources().getDrawable(R.drawable.bill_for_pay_null_hint));
            emptyHintView = (APTextView) footerView.findViewById(R.id.no_data_hint);
        }
        String hintText = null;
        // The group master and members see different empty-list hints.
        if(((GroupFundManagerActivity) getActivity()).isGroupMaster){
            hintText = getString(R.string.fund_group_income_list_null_m_hint);
        }else{
            hintText = getString(R.string.fund_group_income_list_null_hint);
        }
        emptyHintView.setText(hintText);
        // The footer count check keeps the footer from being added twice when empty results
        // repeat.
        if (billListView.getFooterViewsCount() == 0) {
            billListView.addFooterView(footerView);
        }
        // A new adapter is built even for an empty result so the list reflects the current
        // batchList and detailLists, and pull stays enabled so the user can retry.
        adapter = new IncomeExpandBillListAdapter(getActivity(), batchList,
            detailLists, memberQueryRes, ((GroupFundManagerActivity) getActivity()).isGroupMaster,((GroupFundManagerActivity) getActivity()).isChanged);
        billListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        pullRefreshView.setEnablePull(true);
    }
    
    void hideEmptyView() {
        // Removes the footer only when it was created and the list has a footer.
        if (billListView.getFooterViewsCount() != 0 && footerView != null) {
            billListView.removeFooterView(footerView);
        }
        noResultBox.setVisibility(View.GONE);
    }

    /**
     * 显示提示信息
     * 
     * @param message
     */
    void toast2(String message) {
        ((BaseFragmentActivity) getActivity()).toast(message, 1);
    }

    /**
     * 处理收支批次列表查询结果
     */
    static void handleIncomeQueryResult(IncomeBIllManagerFragment fragment, GroupIncomeQueryRes res,
            boolean isFirstLoad, boolean needDoAnim) {
        // Statuses 101 and 500 both count as success, and 500 also marks the fund as changed; 613
        // shows an alert whose pay button uses DestroyFragmentDialogListener, and any other status
        // shows a generic failure toast.
        if (res.resultStatus != 101 && res.resultStatus != 500) {
            if (res.resultStatus == 613) {
                ((GroupFundManagerActivity) fragment.getActivity()).alert("", res.memo,
                    fragment.getString(R.string.pay), new DestroyFragmentDialogListener(fragment), null, null);
            } else {
                fragment.toast2(fragment.getString(R.string.group_income_query_fail));
            }
        } else if (res.batchList != null && res.batchList.size() > 0) {
            fragment.hideEmptyView();
            ((GroupFundManagerActivity) fragment.getActivity()).updateTotalAmount(UpdataTotalAmountEnum.REFRESH, res.fund);
            // Stores the fee amount and the whole response in the group cache before the list is
            // rebuilt from that response.
            new DataCenterHelper().saveGroupCacheString("cache_current_fund_entry_amount", res.feeAmount);
            new DataCenterHelper().saveGroupIncomeCache(res);
            fragment.initExpandListData(res);
            // isChanged must be set before the adapter below is built because the adapter receives
            // it; while it is true, onChildClick ignores every detail click.
            if (res.resultStatus == 500) {
                ((GroupFundManagerActivity) fragment.getActivity()).isChanged = true;
                ((GroupFundManagerActivity) fragment.getActivity()).showAnnouncementAndHide(res.memo);
            } else {
                ((GroupFundManagerActivity) fragment.getActivity()).isChanged = false;
                ((GroupFundManagerActivity) fragment.getActivity()).resetAnnouncement();
            }
            fragment.adapter = new IncomeExpandBillListAdapter(fragment.getActivity(), fragment.batchList,
                fragment.detailLists, fragment.memberQueryRes,
                ((GroupFundManagerActivity) fragment.getActivity()).isGroupMaster,
                ((GroupFundManagerActivity) fragment.getActivity()).isChanged);
            fragment.billListView.setAdapter(fragment.adapter);
            fragment.bindListeners();
            // On a query that is not a first load and while the activity holds a batch id, that
            // batch is expanded with the caller's needDoAnim. Otherwise the first batch is
            // expanded with needDoAnim false, and nothing is requested if its batchNo is empty.
            if (!isFirstLoad && !StringUtils.isEmpty(((GroupFundManagerActivity) fragment.getActivity()).batchId)) {
                // 展开指定批次
                IncomeManagerRpcParams params = new IncomeManagerRpcParams();
                params.groupId = ((GroupFundManagerActivity) fragment.getActivity()).groupId;
                params.batchId = ((GroupFundManagerActivity) fragment.getActivity()).batchId;
                fragment.sendRpc(RpcTypeEnum.RPC_TYPE_QUERY_INCOME_BATCHS_DETAILS, params, false, false, needDoAnim);
            } else {
                // 展开第一个批次
                IncomeManagerRpcParams params = new IncomeManagerRpcParams();
                params.groupId = ((GroupFundManagerActivity) fragment.getActivity()).groupId;
                // batchList is non-empty in this branch, so index 0 exists.
                String batchNo = ((GroupFeeBatchInfo) fragment.batchList.get(0)).batchNo;
                if (!TextUtils.isEmpty(batchNo)) {
                    params.batchId = batchNo;
                    fragment.sendRpc(RpcTypeEnum.RPC_TYPE_QUERY_INCOME_BATCHS_DETAILS, params, false, false, false);
                }
            }
        } else {
            // Reached for status 101 or 500 when the batch list is null or empty.
            fragment.showEmptyView();
        }
    }

    /**
     * 处理批次明细查询结果
     */
    static void handleBatchDetailResult(IncomeBIllManagerFragment fragment, ExtGroupBatchIncomeQueryRes res,
            boolean isFirstLoad) {
        // Hides load_progress and shows image on the row, the reverse of what sendRpc did, before
        // the status is checked, so the spinner stops on failure too.
        if (res.clickView != null) {
            res.clickView.findViewById(R.id.load_progress).setVisibility(View.GONE);
            res.clickView.findViewById(R.id.image).setVisibility(View.VISIBLE);
        }
        if (res.groupBatchIncomeQueryRes.resultStatus == 101 || res.groupBatchIncomeQueryRes.resultStatus == 500) {
            if (res.groupBatchIncomeQueryRes.resultStatus == 500) {
                ((GroupFundManagerActivity) fragment.getActivity()).isChanged = true;
                ((GroupFundManagerActivity) fragment.getActivity()).showAnnouncementAndHide(res.groupBatchIncomeQueryRes.memo);
            } else {
                ((GroupFundManagerActivity) fragment.getActivity()).isChanged = false;
                ((GroupFundManagerActivity) fragment.getActivity()).resetAnnouncement();
            }
            // The reply is matched to a group by batchNo, and the first match wins; if that batch
            // is no longer in batchList the position stays -1 and nothing is updated.
            String batchNo = res.groupBatchIncomeQueryRes.batchNo;
            int groupPosition = -1;
            for (int i = 0; i < fragment.batchList.size(); i++) {
                if (StringUtils.equals(((GroupFeeBatchInfo) fragment.batchList.get(i)).batchNo, batchNo)) {
                    groupPosition = i;
                    break;
                }
            }
            if (groupPosition != -1) {
                // The group's children are replaced, not appended, and its payAmount is
                // overwritten with the reply's total, so a repeated query does not duplicate rows.
                if (fragment.detailLists != null && fragment.detailLists.get(groupPosition) != null
                        && ((ArrayList) fragment.detailLists.get(groupPosition)).size() > 0) {
                    ((ArrayList) fragment.detailLists.get(groupPosition)).clear();
                }
                ((ArrayList) fragment.detailLists.get(groupPosition)).addAll(res.groupBatchIncomeQueryRes.details);
                ((GroupFeeBatchInfo) fragment.batchList.get(groupPosition)).payAmount = res.groupBatchIncomeQueryRes.totalAmount;
                fragment.adapter.notifyDataSetChanged();
                fragment.bindListeners();
                // Expands the group in code, which also covers detail queries that a batch query
                // started rather than a click.
                fragment.billListView.expandGroup(groupPosition);
                if (!isFirstLoad) {
                    LoggerFactory.getTraceLogger().info("IncomeBIllManagerFragment", "smoothScrollToPosition");
                    try {
                        // 最多向下滚动4条明细
                        int size = res.groupBatchIncomeQueryRes.details.size();
                        if (size > 4) {
                            size = 4;
                        }
                        // Scrolls to the group row plus at most 4 children; for example, group 2 with
                        // 10 details and no expanded group above it scrolls to position 6. If this
                        // throws, the list scrolls to the group header instead.
                        int groupFlatPosition = fragment.billListView.getFlatListPosition(
                            ExpandableListView.getPackedPositionForGroup(groupPosition));
                        fragment.billListView.smoothScrollToPosition(size + groupFlatPosition);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("IncomeBIllManagerFragment", e.getMessage());
                        // This fallback uses the group index as a flat position, which matches
                        // only when no group above it is expanded.
                        fragment.billListView.smoothScrollToPosition(groupPosition);
                    }
                }
            }
            // Returning here leaves the failure handling below to statuses other than 101 and 500.
            return;
        }
        // Status 613 opens an alert using DestroyFragmentListener with both trailing flags false;
        // any other failure shows a toast.
        if (res.groupBatchIncomeQueryRes.resultStatus == 613) {
            ((GroupFundManagerActivity) fragment.getActivity()).alert("", res.groupBatchIncomeQueryRes.memo,
                fragment.getString(R.string.pay), new DestroyFragmentListener(fragment), null, null,
                Boolean.valueOf(false), Boolean.valueOf(false));
        } else {
            fragment.toast2(fragment.getString(R.string.this_batch_income_fail));
        }
    }

    /**
     * 处理缴费下单结果
     */
    static void handlePayOrderResult(IncomeBIllManagerFragment fragment, ExtCreatePayOrderRes res) {
        // Only a non-null order with status 101 opens the cashier with the order's transferNo, and
        // PayCashierCallback receives both the fragment and the response.
        if (res.createPayOrderRes != null && res.createPayOrderRes.resultStatus != 600111 && res.createPayOrderRes.resultStatus == 101) {
            PhoneCashierHelper.startCashier(res.createPayOrderRes.transferNo, new PayCashierCallback(fragment, res));
        } else if (res.createPayOrderRes != null && res.createPayOrderRes.resultStatus == 620) {
            ((GroupFundManagerActivity) fragment.getActivity()).alert(
                fragment.getString(R.string.pay_group_fund_fail), res.createPayOrderRes.memo,
                fragment.getString(R.string.pay), null, null, null);
        } else {
            // For other statuses, or a null order, the toast uses the server memo, falling back to
            // the generic failure text when the memo is null or empty.
            String message = "";
            if (res.createPayOrderRes != null) {
                message = res.createPayOrderRes.memo;
            }
            if (TextUtils.isEmpty(message)) {
                message = fragment.getString(R.string.pay_group_fund_fail);
            }
            fragment.toast2(message);
        }
    }

    /**
     * 处理修改收款状态结果
     */
    static void handleConfirmPaymentResult(IncomeBIllManagerFragment fragment, ConfirmPaymentRpcRes res) {
        // Only status 101 is applied, and any other status shows the failure toast; a
        // groupPosition of -1 means there is no row to update.
        if (res.resultStatus != 600111 && res.resultStatus == 101) {
            if (res.groupPosition != -1) {
                try {
                    // The detail is edited in place: status "1" becomes NONEED_PAY and "2" becomes
                    // ALREADY_PAY. Any other value leaves the detail unchanged, but the totals
                    // still update.
                    if (fragment.detailLists != null && (fragment.detailLists.get(res.groupPosition) != null
                            && ((ArrayList) fragment.detailLists.get(res.groupPosition)).size() > 0)) {
                        GroupFeeDetail detail = (GroupFeeDetail) ((ArrayList) fragment.detailLists.get(res.groupPosition))
                            .get(res.childPosition);
                        if (StringUtils.equals(res.status, "1")) {
                            detail.status = FeeDetailStatusEnum.NONEED_PAY.toString();
                        } else if (StringUtils.equals(res.status, "2")) {
                            detail.status = FeeDetailStatusEnum.ALREADY_PAY.toString();
                        }
                        ((GroupFundManagerActivity) fragment.getActivity()).updateTotalAmount(UpdataTotalAmountEnum.REFRESH, res.fund);
                        // The batch total and the fund total are refreshed from the reply; the set
                        // calls write back the same objects.
                        GroupFeeBatchInfo info = (GroupFeeBatchInfo) fragment.batchList.get(res.groupPosition);
                        info.payAmount = res.totalAmount;
                        fragment.batchList.set(res.groupPosition, info);
                        ((ArrayList) fragment.detailLists.get(res.groupPosition)).set(res.childPosition, detail);
                        fragment.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any error, such as a position that no longer exists after the lists were
                    // rebuilt, is logged and not rethrown, and changes made before it stay.
                    LoggerFactory.getTraceLogger().error("IncomeBIllManagerFragment", e);
                }
            }
        } else {
            fragment.toast2(fragment.getString(R.string.modify_pay_status_fail));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        // Pull-to-refresh reloads without a progress dialog and with isFirstLoad true, so
        // handleIncomeQueryResult expands the first batch rather than the activity's batchId.
        queryBatches(false, true, false);
    }
    
    /**
     * 查询交易流水
     */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
        LoggerFactory.getTraceLogger().info("IncomeBIllManagerFragment", "BatchId: "+((GroupFundManagerActivity)getActivity()).batchId);
	    if (groupPosition < batchList.size()) {
            // An already expanded group returns false so the list collapses it itself, and no
            // request is made.
            if (billListView.isGroupExpanded(groupPosition)) {
                return false;
            }

            // Returning true while a request is pending consumes the click, so the group neither
            // expands nor sends a second query.
            if (requesting) {
                return true;
            }

            requesting = true;
            final IncomeManagerRpcParams params = new IncomeManagerRpcParams();
            params.groupId = ((GroupFundManagerActivity)getActivity()).groupId;
            params.batchId = ((GroupFeeBatchInfo)batchList.get(groupPosition)).batchNo;
            LoggerFactory.getTraceLogger().info("IncomeBIllManagerFragment", "batchNo: "+params.batchId);
            // The clicked row becomes progressView so sendRpc shows its spinner; this click path
            // passes needDoAnim true.
            params.progressView = v;
            sendRpc(RpcTypeEnum.RPC_TYPE_QUERY_INCOME_BATCHS_DETAILS, params, false, false, true);
        }

        // Returning false lets the list expand the group at once; its children fill in when the
        // detail reply arrives.
        return false; 
	}
    
    /**
     * 点击明细：群主修改收款状态，成员发起缴费
     */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
	    
        // Looks up the batch and the detail by the clicked positions in the parallel lists.
        GroupFeeBatchInfo batch = (GroupFeeBatchInfo) batchList.get(groupPosition);
        List<GroupFeeDetail> detailList = (ArrayList<GroupFeeDetail>) detailLists.get(groupPosition);
        GroupFeeDetail detail = detailList.get(childPosition);
        // While isChanged is set, neither branch acts. A group master gets a single-choice menu,
        // created once and then reused, with a PaymentChoiceListener built from the detail, batch
        // and positions. The item ids 2 and 1 equal the status strings that
        // handleConfirmPaymentResult maps to already paid and no need to pay.
        if (((GroupFundManagerActivity) getActivity()).isGroupMaster&&!((GroupFundManagerActivity) getActivity()).isChanged) {
            if(null == contextMenu){
                contextMenu = new SingleChoiceContextMenu(getActivity());
            }
            List<SingleChoiceContextMenu.MenuItem> menuItemlist = new ArrayList<SingleChoiceContextMenu.MenuItem>();
            SingleChoiceContextMenu.MenuItem item1 = new SingleChoiceContextMenu.MenuItem();
            SingleChoiceContextMenu.MenuItem item2 = new SingleChoiceContextMenu.MenuItem();
            item1.mItemText = getActivity().getString(R.string.fund_group_aleady_pay);
            item1.mItemId = 2;
            item2.mItemText = getActivity().getString(R.string.fund_group_no_need_to_pay);
            menuItemlist.add(item1);
            item2.mItemId = 1;
            menuItemlist.add(item2);
            contextMenu.showDialog(getActivity().getString(R.string.fund_group_select_pay_status), menuItemlist, new PaymentChoiceListener(this, detail, batch, groupPosition, childPosition));
        }else{
            // Other users start a payment order for the clicked detail, and the positions travel
            // in the params.
            if(!((GroupFundManagerActivity) getActivity()).isChanged){
                IncomeManagerRpcParams params = new IncomeManagerRpcParams();
                params.groupId = ((GroupFundManagerActivity) getActivity()).groupId;
                params.batchId = batch.batchNo;
                params.userName = detail.userName;
                params.groupPosition = groupPosition;
                params.childPosition = childPosition;
                sendRpc(RpcTypeEnum.RPC_TYPE_PAY_GROUP_FUND, params, true, false, false);
            }
        }
		return false;
	}
	
    /**
     * Builds the floating header from the group-row layout with full width and wrapped height,
     * using AbsListView layout params.
     */
    public View getPinnedHeader() {
        View headerView = (ViewGroup) inflater.inflate(R.layout.bill_for_income_group_item, null);
        headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int groupPosition) {

        // Fills the header with batchNo and payAmount from the adapter's group at the given
        // position, so the adapter must already be set.
        GroupFeeBatchInfo firstVisibleGroup = (GroupFeeBatchInfo) adapter
            .getGroup(groupPosition);
        final APTextView batchTitle = (APTextView) headerView.findViewById(R.id.batchtitle);
        batchTitle.setText(firstVisibleGroup.batchNo);
        final APTextView amountText = (APTextView) headerView.findViewById(R.id.amount);
        amountText.setText(firstVisibleGroup.payAmount);
    }

}
