/*
 * Shows a paged list of frozen-fund records for one freeze reason, which it reads from the intent.
 * onCreate reads the reason's type and its URL-decoded name. A subclass calls initView once the
 * views are bound; it builds the RpcRunner, adds the list header, attaches the adapter and
 * pull-to-refresh, and requests page 1 with 15 rows. handleQueryResult replaces the rows for page
 * 1 and appends them for later pages, and turns load-more on or off by comparing the current page
 * with the total. When the adapter scrolls to its end it bumps currentPage and asks the same
 * runner for the next page.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APPullRefreshView.RefreshListener;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundBillQueryManager;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundFreezeDetail;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import com.alipay.mobile.common.misc.AutoScrollMoreListAdapter;
import com.alipay.mobile.common.misc.MoneyUtil;

/**
 * 冻结资金明细
 * 
 *
 */
public class FundFreezeDetailAcitvity extends FundBaseActivity {
	protected APTitleBar titleBar;
	ListView listView;
	APPullRefreshView pullRefreshView;
	/**
	 * Null until initView, so loadPage and auto-load only work after initView has run.
	 */
	RpcRunner rpcRunner = null;
	/**
	 * 记录分页
	 */
	int currentPage;
	/**
	 * 总页数
	 */
	private int totalPage;
	/**
	 * 数据适配器
	 */
	private FundFreezeDetailAcitvity.FreezeDetailAdapter adapter;
	/**
	 * 当前数据
	 */
	private List details;
	/**
	 * 下拉刷新监听
	 */
	private RefreshListener refreshListener;
	/**
	 * 是否下拉刷新动作
	 */
	boolean isPullRefresh = false;
	/**
	 * 冻结原因(类型)
	 */
	String fundFreezeType;
	/**
	 * 冻结原因（名称）
	 */
	private String fundFreezeName;
	/**
	 * listview的头部
	 */
	private View headerView;
	private FundBillQueryManager queryManager;

	public FundFreezeDetailAcitvity() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	final void loadPage(){
		// Page size 15 matches the size used by the adapter's auto-load request.
		rpcRunner.start(currentPage,15);
	}
	
	/**
	 * Needs titleBar, listView and pullRefreshView to be set already, because all three are used
	 * here.
	 */
	protected final void initView(){
        titleBar.setTitleText(fundFreezeName);
		rpcRunner = new RpcRunner(new FreezeDetailQueryTask(this),new FreezeDetailQuerySubscriber(this, this));
		details = new ArrayList();
		LayoutInflater inflater=LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.fund_freeze_record_item_header,null);
		refreshListener = new FreezeDetailRefreshListener(this);
		pullRefreshView.setRefreshListener(refreshListener);
		pullRefreshView.setEnablePull(true);
		
		adapter = new FundFreezeDetailAcitvity.FreezeDetailAdapter(this,listView);
		// The header is added before setAdapter, which older Android ListView versions require.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		
		// 第一次刷新时默认只查第一页
		currentPage = 1;
		loadPage();
	}
	
	protected void handleQueryResult(FundFreezeDetailQueryResult result) {
    	// A null or unsuccessful result is ignored, so the list keeps its current rows.
    	if (result != null && result.success) {
    		// currentPage is taken from the server so the next auto-load counts on from the page
    		// that actually arrived.
    		currentPage = result.currentPage;
    		totalPage = result.totalPage;
    		details= result.fundFreezeDetails;
    		// Page 1 means a first load or a pull refresh, so old rows are cleared; any later page
    		// instead ends the adapter's load-more state.
    		if(currentPage == 1){
    			if(isPullRefresh){
    				pullRefreshView.refreshFinished();
    			}
    			adapter.clear();
    		}else{
				//分页完成时提供该方法的调用
    			adapter.getMoreFinish();
    		}
    		boolean enableLoadMore = true;
    		// For example, page 2 of 3 keeps load-more enabled, while page 3 of 3, or page 1 of 0,
    		// disables it.
    		if(currentPage>=totalPage){
    			enableLoadMore = false;
    		}
    		if(!enableLoadMore){
    			adapter.disableLoadMore();
    		}else {
			    adapter.enableLoadMore();	
			}
    		// An empty or null page adds no rows, but the notify below still runs, so a cleared
    		// page 1 shows an empty list.
    		if (details != null && !details.isEmpty()){
    			for (Iterator iterator = details.iterator(); iterator
						.hasNext();) {
					FundFreezeDetail detail = (FundFreezeDetail) iterator
							.next();
					adapter.addData(detail);					
    			}
    		}  
    		adapter.notifyDataSetChanged();
    	}
    }  
    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AlipayApplication instance = AlipayApplication.getInstance();
		// The click is logged after the default back handling has run.
		AlipayLogAgent.writeLog(instance.getApplicationContext(),BehaviourIdEnum.CLICKED, "20000032", "balanceBaoIndex", "balanceBaoTrade", "backIcon");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bill query manager is fetched only when it has not been set yet.
		if(queryManager == null){
			queryManager = FundRpcFactory.getBillQueryManager();
		}
		// 从前级界面获取冻结原因
		try {
			fundFreezeType = getIntent().getStringExtra("fundFreezeType");
			// Any exception thrown while reading or decoding the name, such as a malformed percent
			// escape, ends up in finish().
			fundFreezeName = URLDecoder.decode(getIntent().getStringExtra("fundFreezeName"),"utf-8");
		} catch (Exception e) {
			finish();
		}
	}
	

    /**
     * 冻结资金明细适配器
     * 
     *
     */
    public static class FreezeDetailAdapter extends AutoScrollMoreListAdapter {
    	/**
    	 * Kept so the adapter can inflate views and reach the activity's rpcRunner and
    	 * currentPage.
    	 */
    	final FundFreezeDetailAcitvity activity;

    	public FreezeDetailAdapter(FundFreezeDetailAcitvity paramFundFreezeDetailAcitvity, ListView listView) {
    		super(listView);
    		activity = paramFundFreezeDetailAcitvity;
    		if (Boolean.FALSE) {
    			ClassVerifier.class.toString();
    		}
    	}

    	@Override
        protected View getItemView(final int section, View convertView, final ViewGroup parent) {
    	    FreezeDetailViewHolder viewHolder;
    	    // A new row inflates its layout once and caches its subviews in a holder stored as the
    	    // view's tag, and recycled rows reuse that holder.
    	    if (convertView == null) {
    	        viewHolder = new FreezeDetailViewHolder(this, (byte) 0);
    	        convertView = LayoutInflater.from(activity).inflate(R.layout.fund_freeze_record_item, null);
    	        viewHolder.dateView=(TextView)convertView.findViewById(R.id.trade_date);
    	        viewHolder.typeView=(TextView) convertView.findViewById(R.id.trade_type);
    	        viewHolder.amountView=(TextView) convertView.findViewById(R.id.trade_amount);
    	        viewHolder.arrowView=convertView.findViewById(R.id.trade_arrow);
    	        viewHolder.arrowView.setFocusable(false);
    	        convertView.setTag(viewHolder);
    	    } else {
    	        viewHolder=((FreezeDetailViewHolder) convertView.getTag());
    	    }
    	    // section indexes mListDatas, which is filled through addData in handleQueryResult.
    	    FundFreezeDetail detail = (FundFreezeDetail) mListDatas.get(section);
    	    viewHolder.typeView.setText(detail.freezeType);
    	    viewHolder.dateView.setText(detail.freezeDate);
    	    String freezeAmout = detail.freezeAmout;
    	    // The raw amount string is shown through MoneyUtil.formatMoney.
    	    viewHolder.amountView.setText(MoneyUtil.formatMoney(freezeAmout));
    	    // The arrow is always hidden because rows are not clickable, as isEnabled returns
    	    // false.
    	    viewHolder.arrowView.setVisibility(View.GONE);
    	    return convertView;
    	}

    	@Override
    	protected View getLoadingView() {
    	    return LayoutInflater.from(activity).inflate(R.layout.default_list_loading_more, null);
    	}

    	@Override
    	protected View getFailView() {
    	    return null;
    	}

    	@Override
    	protected void onRetry() {
    		// do nothing
    	}

    	@Override
    	protected void onAutoLoadMore() {
    	    // The pre-increment asks for the next page, e.g. page 2 after page 1;
    	    // handleQueryResult then overwrites currentPage with the page the server returned.
    	    activity.rpcRunner.start(new Object[]{
    	              Integer.valueOf(++activity.currentPage), 
    	              Integer.valueOf(15)
    	        });
    	}

    	public boolean isEnabled(int position) {
    	    // Every row reports itself as disabled, so taps do nothing and itemClick stays empty.
    	    return false;
    	}

    	@Override
    	protected void itemClick(AdapterView parent, View view,
    			int position, long id) {
    		// do nothing
    	}
    }
}
