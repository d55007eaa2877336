/*
 * Shows a paged list of freeze records. onCreate reads the "fundFreezeType" and "fundFreezeName"
 * extras; init then runs once the views are bound, sets the title and builds one RpcRunner. It
 * also wires pull-to-refresh and an auto-load-more adapter with a header row, and requests page 1.
 * handleQueryResult merges each returned page into the adapter. The adapter's onAutoLoadMore
 * requests the next page, so currentPage is shared between the adapter and the result handler.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.misc.AutoScrollMoreListAdapter;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundBillQueryManager;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundFreezeDetail;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(resName = "fund_freeze_record")
public class FundFreezeDetailAcitvity extends BaseActivity {

    @ViewById(resName = "action_bar")
    protected APTitleBar titleBar;

    @ViewById(resName = "pull_refresh_view")
    APPullRefreshView pullRefreshView;

    @ViewById(resName = "freeze_list_view")
    ListView freezeListView;


    /**
     * Built once in init and reused for every page request.
     */
    RpcRunner rpcRunner = null;
    /**
     * Advanced by onAutoLoadMore before a request, then overwritten with the page number the
     * result reports.
     */
    int currentPage;
    private int totalPage;
    private List<FundFreezeDetail> freezeDetails;
    private String freezeName;
    private View headerView;
    /**
     * Read in handleQueryResult: when page 1 arrives while this is true, the pull-refresh view is
     * told the refresh finished.
     */
    boolean refreshing = false;

    String freezeType;

    /**
     * 基金交易流水请求接口
     */
    private FundBillQueryManager billQueryManager;

    /**
     *数据适配器
     */
    private FreezeDetailAdapter adapter;

    private APPullRefreshView.RefreshListener refreshListener;

    /**
     * 初始化
     */
    @SuppressWarnings("deprecation")
	@AfterViews
    protected final void init() {

        // freezeName is already set because onCreate reads the intent before the layout is
        // applied.
        titleBar.setTitleText(freezeName);
        // This activity is passed both as the runnable's context and as the subscriber's activity
        // and context arguments.
        rpcRunner = new RpcRunner(new FreezeDetailRpcRunnable(this),new FreezeDetailRpcSubscriber(this, this));
        freezeDetails = new ArrayList<FundFreezeDetail>();
        headerView = LayoutInflater.from(this).inflate(R.layout.fund_freeze_record_item_header, null);
        refreshListener = new FreezeDetailRefreshListener(this);
        pullRefreshView.setRefreshListener(refreshListener);
        pullRefreshView.setEnablePull(true);
        adapter = new FreezeDetailAdapter(freezeListView);
        // The header is added before setAdapter, the order ListView requires on older Android
        // versions.
        freezeListView.addHeaderView(headerView);
        freezeListView.setAdapter(adapter);
        currentPage = 1;
        loadData();
    }

    final void loadData() {
        // Sends the current page number together with the fixed value 15; onAutoLoadMore sends the
        // same value.
        rpcRunner.start(currentPage, 15);
    }

    /**
     * Rpc处理回调部分
     */
    @UiThread
    protected void handleQueryResult(FundFreezeDetailQueryResult queryResult) {
        // Null or failed results are ignored, which leaves the rows, totalPage and the load-more
        // state unchanged.
        if (queryResult == null || !queryResult.success) {
            return;
        }
        boolean hasMore = false;
        currentPage = queryResult.currentPage;
        totalPage = queryResult.totalPage;
        // For example, currentPage 2 with totalPage 3 gives hasMore true and keeps load-more on,
        // while 3 of 3 turns it off.
        hasMore = currentPage < totalPage;
        freezeDetails = queryResult.fundFreezeDetails;
        // Page 1 replaces all rows, on first load and on refresh; later pages append and end the
        // adapter's loading state via getMoreFinish.
        if (currentPage == 1) {
            if (refreshing) {
                pullRefreshView.refreshFinished();
            }
            adapter.clear();
        } else {
            adapter.getMoreFinish();
        }

        if (!hasMore) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }

        // An empty or null page adds no rows, but the adapter is still notified so the load-more
        // change takes effect.
        if (freezeDetails != null && !freezeDetails.isEmpty()) {
            for (FundFreezeDetail record : freezeDetails) {
                adapter.addData(record);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * adapter
     */
    public class FreezeDetailAdapter extends AutoScrollMoreListAdapter {

        public FreezeDetailAdapter(ListView listView) {
            super(listView);
        }

        @Override
        protected View getLoadingView() {
            // Inflated with a null parent; this row shows while the next page loads.
            return LayoutInflater.from(FundFreezeDetailAcitvity.this).inflate(R.layout.default_list_loading_more, null);
        }

        @Override
        protected View getFailView() {
            // Returning null means no failure row is supplied, and onRetry does nothing.
            return null;
        }

        @Override
        protected void onAutoLoadMore() {
            // Incremented before the request; handleQueryResult then sets it to the page the
            // server reports.
            currentPage++;
            rpcRunner.start(currentPage, 15);
        }

        @Override
        protected View getItemView(int index, View convertView, ViewGroup parent) {
            FreezeDetailViewHolder holder;
            // A new row is inflated only when no view can be reused; the holder is stored in the
            // tag so reused rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new FreezeDetailViewHolder(this, (byte) 0);
                convertView = LayoutInflater.from(FundFreezeDetailAcitvity.this).inflate(R.layout.fund_freeze_record_item, null);
                holder.tradeDate = (TextView) convertView.findViewById(R.id.trade_date);
                holder.tradeType = (TextView) convertView.findViewById(R.id.trade_type);
                holder.tradeAmount = (TextView) convertView.findViewById(R.id.trade_amount);
                holder.tradeArrow = convertView.findViewById(R.id.trade_arrow);
                holder.tradeArrow.setFocusable(false);
                convertView.setTag(holder);
            } else {
                holder = (FreezeDetailViewHolder) convertView.getTag();
            }

            // mListDatas holds the records added through addData in handleQueryResult, so the cast
            // always matches.
            FundFreezeDetail record = (FundFreezeDetail) mListDatas.get(index);
            holder.tradeType.setText(record.freezeType);
            holder.tradeDate.setText(record.freezeDate);
            String shares = record.freezeAmout;
            // freezeAmout is formatted with MoneyUtil.formatMoney before display, and the arrow is
            // hidden on every row.
            holder.tradeAmount.setText(MoneyUtil.formatMoney(shares));
            holder.tradeArrow.setVisibility(View.GONE);

            return convertView;
        }

        @Override
        protected void onRetry() {
        }

        @Override
        protected void itemClick(AdapterView<?> parent, View view, int i, long l) {
        }

        /**
         * Every row is disabled, so none responds to clicks, which matches the empty itemClick.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The click is logged after super.onBackPressed(), using the application context rather
        // than this activity.
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032",
                "balanceBaoIndex", "balanceBaoTrade", "backIcon");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched only when not already set.
        if (billQueryManager == null) {
            billQueryManager = FundRpcFactory.getBillQueryManager();
        }

        // If reading the extras throws, the activity finishes instead of continuing without them.
        try {
            freezeType = getIntent().getStringExtra("fundFreezeType");
            freezeName = getIntent().getStringExtra("fundFreezeName");
        } catch (Exception e) {
            finish();
        }
    }


}
