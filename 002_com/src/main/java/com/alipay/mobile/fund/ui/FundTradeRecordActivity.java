/*
 * Shows a list of fund trade records that the user can narrow to one record type through a filter
 * popup opened from the title bar. initPage runs once the views are bound. It picks the starting
 * type from the optional "tradeType" intent extra, or ALL, sets the title, wires
 * TradeRecordListAdapter to a RefreshAndLoadMoreViewController backed by TradeRecordRpcWrapper,
 * and starts the first load. recordType is the shared state: it selects the title, the popup's
 * initial selection, the empty-list tip and the load request. onFilterChanged replaces recordType
 * and restarts loading, and the static helpers take the activity as a parameter and work on its
 * package-visible fields.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.compositeui.popup.FilterPopupWindow;
import com.alipay.mobile.beehive.compositeui.popup.OnFilterChangedListener;
import com.alipay.mobile.beehive.compositeui.popup.model.FilterGridModel;
import com.alipay.mobile.beehive.compositeui.popup.model.FilterItem;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.fund.activityadapter.FundN2HSwitcher;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.RecordTypeEnum;
import com.alipay.mobile.wealth.common.component.RefreshAndLoadMoreViewController;
import com.alipay.mobilewealth.core.model.models.mfund.FundTradeRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交易讯息Activity
 */
public class FundTradeRecordActivity extends FundBaseActivity implements OnFilterChangedListener {

	protected APTitleBar  titleBar;

	protected APPullRefreshView pullRefreshView;
	protected View toLoadLayout;
	protected View loadingLayout;
	protected ListView tradeListView;

	private TradeRecordListAdapter tradeRecordAdapter;

    RefreshAndLoadMoreViewController loadMoreController;

    RecordTypeEnum recordType;

	FundTransferAndProfitActivityAdapter profitActivityAdapter;

    /**
     * Runs its body only while initialized is false. It reads titleBar, tradeListView,
     * pullRefreshView and the two state layouts, so those fields must be assigned before it is
     * called.
     */
    protected final void initPage() {
    	if (!initialized) {
    		// Without appManager there is no fund adapter to take, so the page is logged and
    		// closed and no listener, adapter or load is set up.
    		if (appManager == null) {
    			LoggerFactory.getTraceLogger().warn("fund-trade-record", "mApp:" + mApp.getClass().getName()
    					+ " ，mApp出错。");
    			finish();
    		} else {
    			titleBar.setGenericButtonListener(new TradeRecordFilterClickListener(this));
    			titleBar.setBackButtonListener(new TradeRecordBackClickListener(this));
    			titleBar.setGenericButtonText(this.getString(R.string.select));
                profitActivityAdapter = appManager.fundAdapter;

    			recordType = RecordTypeEnum.ALL;

                // Every filter type except ALL starts as "false"; putFilterState later overwrites
                // single entries.
                filterStates.put(RecordTypeEnum.PURCHASE, "false");
                filterStates.put(RecordTypeEnum.PROFITS, "false");
                filterStates.put(RecordTypeEnum.CONSUME, "false");
                filterStates.put(RecordTypeEnum.REDEEM, "false");
                filterStates.put(RecordTypeEnum.FREEZE, "false");
    			String type = null;
    			// Any exception while reading the extra is logged and leaves type null, so the
    			// page falls back to ALL.
    			try {
                    type = this.getIntent().getStringExtra("tradeType");
    			} catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn("fund-trade-record", e);
    			}
                // The type changes only for a non-blank code that findRecordTypeEnum resolves to a
                // non-null value; a blank or unresolved code keeps ALL.
                if (StringUtils.isNotBlank(type) && RecordTypeEnum.findRecordTypeEnum(type) != null) {
                    recordType = RecordTypeEnum.findRecordTypeEnum(type);
    			}
                // 更新标题
                updateTitle(recordType);

                tradeRecordAdapter = new TradeRecordListAdapter(this, this, tradeListView);
                // The footer is added before setAdapter because ListView on Android versions
                // before 4.4 throws if addFooterView is called after an adapter is set.
                tradeListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.fund_trade_record_list_footer, null, false));
                tradeListView.setAdapter(tradeRecordAdapter);
                // The same adapter supplies the rows and handles row clicks.
                tradeListView.setOnItemClickListener(tradeRecordAdapter);

                // The controller ties pull-to-refresh and loading to this list and adapter. The
                // RPC wrapper set below receives the controller as well as the activity.
                loadMoreController = new RefreshAndLoadMoreViewController(this, pullRefreshView, tradeListView, tradeRecordAdapter);
                loadMoreController.setAutoShowProgressDialog(false);
                loadMoreController.setRpcWrapper(new TradeRecordRpcWrapper(this, loadMoreController));

                // 设置默认界面
                showLoadingLayout();
                loadMoreController.setShowProgressDialog(false);
                // The first request uses the type resolved above: for example PURCHASE when the
                // extra named it, otherwise ALL.
                loadMoreController.startLoad(recordType);
    		}
    	}
	}

    /**
     * Keyed by RecordTypeEnum with string flag values. It is seeded in initPage for the five types
     * other than ALL and changed afterwards only through putFilterState.
     */
    final HashMap filterStates = new HashMap();

	/**
	 * Leaves exactly one of the three state views visible, the loading layout.
	 */
	private void showLoadingLayout() {
		loadingLayout.setVisibility(View.VISIBLE);
		toLoadLayout.setVisibility(View.GONE);
		pullRefreshView.setVisibility(View.GONE);
	}

    /**
     * Built on the first showFilterPopupWindow call and reused afterwards; clearFilterPopupWindow
     * drops it so the next show builds a fresh one.
     */
    FilterPopupWindow filterPopupWindow;

    /**
     * Filled once, on the first popup request, and then kept.
     */
    ArrayList filterItems;

    /**
     * Opens the filter popup under the title bar unless it is already showing, so a repeated tap
     * while it is open does nothing.
     */
    static void showFilterPopupWindow(FundTradeRecordActivity activity) {
        // Six items in the order ALL, PURCHASE, REDEEM, PROFITS, CONSUME, FREEZE. Each uses the
        // enum code as its key and the enum's string resource as its label.
        if (activity.filterItems == null) {
            activity.filterItems = new ArrayList();
            activity.filterItems.add(new FilterItem(RecordTypeEnum.ALL.code, activity.getString(RecordTypeEnum.ALL.nameResId), null));
            activity.filterItems.add(new FilterItem(RecordTypeEnum.PURCHASE.code, activity.getString(RecordTypeEnum.PURCHASE.nameResId), null));
            activity.filterItems.add(new FilterItem(RecordTypeEnum.REDEEM.code, activity.getString(RecordTypeEnum.REDEEM.nameResId), null));
            activity.filterItems.add(new FilterItem(RecordTypeEnum.PROFITS.code, activity.getString(RecordTypeEnum.PROFITS.nameResId), null));
            activity.filterItems.add(new FilterItem(RecordTypeEnum.CONSUME.code, activity.getString(RecordTypeEnum.CONSUME.nameResId), null));
            activity.filterItems.add(new FilterItem(RecordTypeEnum.FREEZE.code, activity.getString(RecordTypeEnum.FREEZE.nameResId), null));
        }
        // The grid model is rebuilt on every call but is used only when the popup is first
        // created; a reused popup keeps the model it was built with.
        FilterGridModel gridModel = new FilterGridModel(3, "normal", activity.filterItems);
        List gridModels = new ArrayList();
        gridModels.add(gridModel);
        if (activity.filterPopupWindow == null || !activity.filterPopupWindow.isShowing()) {
            if (activity.filterPopupWindow == null) {
                View popupView = activity.getLayoutInflater().inflate(R.layout.popup_category_popup_layout, null);
                // The scroll root is made focusable in touch mode so that its key listener
                // receives key events while the popup is open.
                ScrollView popupRoot = (ScrollView) popupView.findViewById(R.id.popupRoot);
                popupRoot.setFocusableInTouchMode(true);
                popupRoot.setFocusable(true);
                popupRoot.setOnKeyListener(new FilterPopupRootKeyListener(activity));
                // The current recordType code is passed as the initial selection, so the popup
                // opens with the active filter marked when it is first built.
                activity.filterPopupWindow = new FilterPopupWindow(activity, popupView, gridModels, activity, activity.recordType.code);
                activity.filterPopupWindow.getContentView().setFocusableInTouchMode(true);
                activity.filterPopupWindow.getContentView().setFocusable(true);
                activity.filterPopupWindow.getContentView().setOnKeyListener(new FilterPopupKeyListener(activity));
                activity.filterPopupWindow.setOnDismissListener(new FilterPopupDismissListener(activity));
            }
            // On API 24 the popup is placed explicitly below the title bar
            if (Build.VERSION.SDK_INT == 24) {
                // Gravity 0 places the popup by absolute offset. The y offset is the title bar
                // height plus the status bar height: 144 px plus 72 px puts the popup's top at 216
                // px.
                activity.filterPopupWindow.showAtLocation(activity.titleBar, 0, 0,
                        activity.titleBar.getHeight() + FundCommonUtil.getStatusBarHeight(activity));
            } else {
                // On other API levels the popup is anchored directly below the title bar.
                activity.filterPopupWindow.showAsDropDown(activity.titleBar);
            }
        }
    }

	/**
	 * 更新标题信息
	 * 
	 * @param recordType
	 */
    private void updateTitle(RecordTypeEnum recordType) {
    	// ALL and any unlisted type show the generic fund_detail string; every other type shows
    	// its own enum label, e.g. REDEEM shows the string at RecordTypeEnum.REDEEM.nameResId.
    	String title;
    	switch (recordType) {
			case ALL:
				title = this.getString(R.string.fund_detail);
				break;
			case PURCHASE:
                title = this.getString(RecordTypeEnum.PURCHASE.nameResId);
				break;
			case REDEEM:
                title = this.getString(RecordTypeEnum.REDEEM.nameResId);
				break;
			case PROFITS:
                title = this.getString(RecordTypeEnum.PROFITS.nameResId);
				break;
			case FREEZE:
                title = this.getString(RecordTypeEnum.FREEZE.nameResId);
				break;
			case CONSUME:
                title = this.getString(RecordTypeEnum.CONSUME.nameResId);
				break;
			default:
				title = this.getString(R.string.fund_detail);
				break;
		}
        titleBar.setTitleText(title);
	}

    /**
     * Replaces any earlier state for the same type, since the map holds one value per key.
     */
    static void putFilterState(FundTradeRecordActivity activity, RecordTypeEnum type, String state) {
        activity.filterStates.put(type, state);
    }

    /**
     * Passes the record's fields as extras, e.g. tradeNo under "billNo", transItemName as "title"
     * and transDate as "opTime". It then starts the detail screen through the micro-application
     * context on behalf of mApp.
     */
    static void openTransferRecordDetail(FundTradeRecordActivity activity, FundTradeRecord record) {
        Intent intent = new Intent(activity, FundTransferRecordDetailActivity_.class);
        intent.putExtra("billNo", record.tradeNo);
        intent.putExtra("subTransCode", record.subTransCode);
        intent.putExtra("filterCodition", record.filterCondition);
        intent.putExtra("title", record.transItemName);
        intent.putExtra("amount", record.transAmount);
        intent.putExtra("opTime", record.transDate);
        intent.putExtra("memo", record.memo);
        activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
    }

    /**
     * Acts only when the RPC wrapper reports an empty list. A non-blank tip is used as given; a
     * blank or null one is replaced by the message for the current recordType. For example, FREEZE
     * with a null tip yields trade_record_no_trade_freeze, and ALL or an unlisted type yields
     * trade_record_no_trade.
     */
    static void updateEmptyTip(FundTradeRecordActivity activity, String tip) {
        if (activity.loadMoreController.getRpcWrapper().isListEmpty()) {
            if (StringUtils.isBlank(tip)) {
                int tipResId;
                switch (activity.recordType) {
                    case PURCHASE:
                        tipResId = R.string.trade_record_no_trade_purchase;
                        break;
                    case REDEEM:
                        tipResId = R.string.trade_record_no_trade_redeem;
                        break;
                    case PROFITS:
                        tipResId = R.string.trade_record_no_trade_profits;
                        break;
                    case FREEZE:
                        tipResId = R.string.trade_record_no_trade_freeze;
                        break;
                    case CONSUME:
                        tipResId = R.string.trade_record_no_trade_consume;
                        break;
                    case ALL:
                        tipResId = R.string.trade_record_no_trade;
                        break;
                    default:
                        tipResId = R.string.trade_record_no_trade;
                        break;
                }
                tip = activity.getString(tipResId);
            }
            activity.loadMoreController.setEmptyTip(tip);
        }
    }

    /**
     * Writes a click behaviour log with the caller's seed as the last argument; the other
     * arguments are fixed.
     */
    static void writeClickLog(String seed) {
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoTrade", seed);
    }

    /**
     * Null-safe: a null record counts as not redirectable.
     */
    static boolean canRedirect(FundTradeRecord record) {
        return record != null && record.canRedirect;
    }

    /**
     * Starts another app with a Bundle carrying the record's trade number and an action name. An
     * AppLoadException is only logged, so the user stays on this page.
     */
    static void openBillDetail(FundTradeRecordActivity activity, FundTradeRecord record) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("tradeNO", record.tradeNo);
            bundle.putString("sourceId", "20000032");
            bundle.putString("actionType", "toBillDetails");
            activity.mApp.getMicroApplicationContext().startApp("20000032", "20000003", bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    /**
     * Drops the cached popup so the next showFilterPopupWindow builds a new one; the return value
     * is always null.
     */
    static FilterPopupWindow clearFilterPopupWindow(FundTradeRecordActivity activity) {
        activity.filterPopupWindow = null;
        return null;
    }

    /**
     * Only writes a debug log.
     */
    public void onBack() {
        LoggerFactory.getTraceLogger().debug("fund-trade-record", "onBack()");
    }

    /**
     * Only writes a debug log.
     */
    public void onOtherClick() {
        LoggerFactory.getTraceLogger().debug("fund-trade-record", "onOtherClick()");
    }

    /**
     * Uses the same page id as onResume and onCreate, so all page tracking for this screen shares
     * one key.
     */
    protected void onPause() {
        super.onPause();
        FundSpmTracker.trackPagePause("a124.b3595");
    }

    protected void onResume() {
        super.onResume();
        FundSpmTracker.trackPageResume("a124.b3595");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When tryN2HSwitch reports true the activity is finished. finish() does not return from
        // onCreate, so the create tracking below still runs.
        if(FundN2HSwitcher.tryN2HSwitch(this)){
            finish();
        }
        FundSpmTracker.trackPageCreate("a124.b3595");
    }

    /**
     * Maps the chosen item's code back to a RecordTypeEnum and logs a click for PURCHASE, REDEEM,
     * PROFITS and CONSUME; ALL and FREEZE log nothing. It then makes that type current, retitles
     * the page and loads records for it.
     */
    public void onFilterChanged(FilterItem filterItem) {
        LoggerFactory.getTraceLogger().debug("fund-trade-record", "onFilterChanged(): code=" + filterItem.code + ", name=" + filterItem.name);
        RecordTypeEnum filterRecordType = RecordTypeEnum.findRecordTypeEnum(filterItem.code);
        switch (filterRecordType) {
            case ALL:
            	break;
            case PURCHASE:
            	AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoTradeBuy", "balanceBaoTrade", "buy");
            	break;
            case REDEEM:
            	AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoTradeSell", "balanceBaoTrade", "sell");
            	break;
            case PROFITS:
            	AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoTradeIncome", "balanceBaoTrade", "income");
            	break;
            case FREEZE:
            	break;
            case CONSUME:
            	AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoTradeConsumption", "balanceBaoTrade", "consumption");
            	break;
            default:
                break;
        }
        recordType = filterRecordType;
        updateTitle((RecordTypeEnum) recordType);
        // The loading layout replaces the list only while list data is showing; otherwise the
        // current state view stays.
        if (loadMoreController.isShowListData()) {
            showLoadingLayout();
        }
        // 请求数据
        loadMoreController.reset();
        // The controller is reset before the new load, so state from the previous type's requests
        // does not carry into it.
        loadMoreController.setShowProgressDialog(false);
        loadMoreController.startLoad(recordType);
    }

    /**
     * The back-icon click is logged after the default back handling has run.
     */
    public void onBackPressed() {
        super.onBackPressed();
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoIndex", "balanceBaoTrade", "backIcon");
    }
}
