/*
 * Shows a list of fund trade records that the user can narrow to one record type, loading pages
 * through a pull-to-refresh and load-more controller. Once the views are bound, initViews picks
 * the starting type and sets the title and list adapter. The starting type is all records, or a
 * valid tradeType extra. initViews then starts the first load with that type as the only argument.
 * Choosing an entry in the filter popup under the title bar calls onFilterChanged, which logs the
 * click, updates the title, resets the controller and reloads with the new type. The recordType
 * field is shared state: the title, the empty-list tip and each load request all read it.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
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
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.util.RecordTypeEnum;
import com.alipay.mobile.wealth.common.component.RefreshAndLoadMoreViewController;
import com.alipay.mobilewealth.core.model.models.mfund.FundTradeRecord;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基金交易记录
 * 
 */
@EActivity(resName = "fund_trade_record")
public class FundTradeRecordActivity extends FundBaseActivity implements OnFilterChangedListener {

    @ViewById
    protected APTitleBar                           titleBar;
    @ViewById
    protected APPullRefreshView                    pullRefreshView;
    @ViewById
    protected ListView                             tradeListView;
    @ViewById
    protected View                                 loadingLayout;
    @ViewById
    protected View                                 toLoadLayout;
    @ViewById
    protected TextView                             tvNoTrade;
    @ViewById
    protected TextView                             tvReload;

    /**
     * Built on the first showFilterPopup call and kept afterwards, so the six entries are created
     * once.
     */
    ArrayList<FilterItem>                          filterItems;
    /**
     * Created on first display and reused on later displays; clearFilterPopupWindow drops it so
     * the next display builds a new one.
     */
    FilterPopupWindow                              filterPopupWindow;
    /** 当前查询的记录类型 */
    RecordTypeEnum                                 recordType;
    /**
     * Supplies rows to the list and also receives the list's item clicks.
     */
    private FundTradeRecordAdapter                 listAdapter;
    /**
     * Created in initViews, which must run before showEmptyTip or onFilterChanged because both
     * call it without a null check.
     */
    RefreshAndLoadMoreViewController               refreshController;
    /**
     * Holds a status string per type; initViews sets every type except ALL to "false", and
     * updateTypeStatus overwrites entries.
     */
    final HashMap<RecordTypeEnum, String>          typeStatusMap = new HashMap<RecordTypeEnum, String>();

    FundTransferAndProfitActivityAdapter transferAdapter;

    public FundTradeRecordActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Adds the filter entries in a fixed order: all, purchase, redeem, profits, consume, freeze.
     * It then shows the popup below the title bar unless the popup is already showing. The popup
     * receives the current recordType code only when it is first constructed. It reads recordType,
     * so it must not run before initViews has set it.
     */
    void showFilterPopup() {
        if (filterItems == null) {
            filterItems = new ArrayList<FilterItem>();
            filterItems.add(new FilterItem(RecordTypeEnum.ALL.code, getString(RecordTypeEnum.ALL.titleRes), null));
            filterItems.add(new FilterItem(RecordTypeEnum.PURCHASE.code, getString(RecordTypeEnum.PURCHASE.titleRes),
                    null));
            filterItems.add(new FilterItem(RecordTypeEnum.REDEEM.code, getString(RecordTypeEnum.REDEEM.titleRes), null));
            filterItems.add(new FilterItem(RecordTypeEnum.PROFITS.code, getString(RecordTypeEnum.PROFITS.titleRes), null));
            filterItems.add(new FilterItem(RecordTypeEnum.CONSUME.code, getString(RecordTypeEnum.CONSUME.titleRes), null));
            filterItems.add(new FilterItem(RecordTypeEnum.FREEZE.code, getString(RecordTypeEnum.FREEZE.titleRes), null));
        }
        // The model list is rebuilt on every call but is only handed over when the popup is first
        // constructed.
        FilterGridModel model = new FilterGridModel(3, "normal", filterItems);
        List list = new ArrayList();
        list.add(model);
        if (filterPopupWindow == null || !filterPopupWindow.isShowing()) {
            // the popup is built once and reused on later clicks
            if (filterPopupWindow == null) {
                // The scroll root and the popup content both take focus in touch mode so that
                // their key listeners receive key events.
                View view = getLayoutInflater().inflate(R.layout.popup_category_popup_layout, null);
                ScrollView popupRoot = (ScrollView) view.findViewById(R.id.popupRoot);
                popupRoot.setFocusableInTouchMode(true);
                popupRoot.setFocusable(true);
                popupRoot.setOnKeyListener(new FundTradeRecordKeyListener(this));
                filterPopupWindow = new FilterPopupWindow(this, view, list, this, recordType.code);
                filterPopupWindow.getContentView().setFocusableInTouchMode(true);
                filterPopupWindow.getContentView().setFocusable(true);
                filterPopupWindow.getContentView().setOnKeyListener(new FundTradeRecordKeyDismissListener(this));
                filterPopupWindow.setOnDismissListener(new FundTradeRecordDismissListener(this));
            }
            filterPopupWindow.showAsDropDown(titleBar);
        }
    }

    /**
     * Replaces any earlier status stored for the same type.
     */
    void updateTypeStatus(RecordTypeEnum rte, String status) {
        typeStatusMap.put(rte, status);
    }

    /**
     * Copies the record's fields into string-keyed extras and starts the transfer detail screen
     * through the micro-application context, not through this activity.
     */
    void openTransferRecordDetail(FundTradeRecord record) {
        Intent intent = new Intent(this, FundTransferRecordDetailActivity_.class);
        intent.putExtra("billNo", record.tradeNo);
        intent.putExtra("subTransCode", record.subTransCode);
        intent.putExtra("filterCodition", record.filterCondition);
        intent.putExtra("title", record.transItemName);
        intent.putExtra("amount", record.transAmount);
        intent.putExtra("opTime", record.transDate);
        intent.putExtra("memo", record.memo);
        mMicroApplicationContext.startActivity(mApp, intent);
    }

    /**
     * Does nothing while the list holds data. When the list is empty, a non-blank tip is shown as
     * given. A blank or null tip is replaced by a default for the current type: with recordType
     * REDEEM and tip "", trade_record_no_trade_redeem is shown.
     */
    void showEmptyTip(String tip) {
        if (refreshController.getRpcWrapper().isListEmpty()) {
            String emptyTip = tip;
            if (StringUtils.isBlank(tip)) {
                int tipRes;
                switch (recordType) {
                    case PURCHASE:
                        tipRes = R.string.trade_record_no_trade_purchase;
                        break;
                    case REDEEM:
                        tipRes = R.string.trade_record_no_trade_redeem;
                        break;
                    case PROFITS:
                        tipRes = R.string.trade_record_no_trade_profits;
                        break;
                    case FREEZE:
                        tipRes = R.string.trade_record_no_trade_freeze;
                        break;
                    case CONSUME:
                        tipRes = R.string.trade_record_no_trade_consume;
                        break;
                    case ALL:
                        tipRes = R.string.trade_record_no_trade;
                        break;
                    // Any type not listed above gets the generic tip.
                    default:
                        tipRes = R.string.trade_record_no_trade;
                        break;
                }
                emptyTip = getString(tipRes);
            }
            refreshController.setEmptyTip(emptyTip);
        }
    }

    /**
     * Runs after the views are bound. Without an app manager the activity logs a warning and
     * finishes before any view is wired.
     */
    @AfterViews
    protected final void initViews() {
        if (null == appManager) {
            LoggerFactory.getTraceLogger().warn("fund-trade-record",
                    "mApp:" + mApp.getClass().getName() + " ，mApp出错。");
            finish();
            return;
        }
        titleBar.setGenericButtonListener(new FundTradeRecordFilterClickListener(this));
        titleBar.setGenericButtonText(this.getString(R.string.select));

        transferAdapter = appManager.activityAdapter;

        // Defaults to all records; the tradeType extra below overrides this only when it maps to a
        // known code.
        recordType = RecordTypeEnum.ALL;

        this.typeStatusMap.put(RecordTypeEnum.PURCHASE, "false");
        this.typeStatusMap.put(RecordTypeEnum.PROFITS, "false");
        this.typeStatusMap.put(RecordTypeEnum.CONSUME, "false");
        this.typeStatusMap.put(RecordTypeEnum.REDEEM, "false");
        this.typeStatusMap.put(RecordTypeEnum.FREEZE, "false");

        String type = null;
        // The read is guarded, so a failing intent is logged and the type stays ALL instead of
        // setup aborting.
        try {
            type = this.getIntent().getStringExtra("tradeType");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-trade-record", e);
        }
        if (StringUtils.isNotBlank(type) && RecordTypeEnum.fromCode(type) != null) {
            this.recordType = RecordTypeEnum.fromCode(type);
        }
        updateTitle(this.recordType);

        listAdapter = new FundTradeRecordAdapter(this, this, tradeListView);
        // The footer is added before setAdapter; older Android releases accept ListView footers
        // only before an adapter is set.
        View footer = LayoutInflater.from(this).inflate(R.layout.fund_trade_record_list_footer, null, false);
        tradeListView.addFooterView(footer);
        tradeListView.setAdapter(listAdapter);
        tradeListView.setOnItemClickListener(listAdapter);

        // 支持更多
        refreshController = new RefreshAndLoadMoreViewController(this, pullRefreshView, tradeListView, listAdapter);
        // Progress dialogs stay off because showLoadingState's inline loading layout is shown
        // instead.
        refreshController.setAutoShowProgressDialog(false);
        // The RPC wrapper is set before startLoad, since the load started below goes through it.
        refreshController.setRpcWrapper(new FundTradeRecordRpcWrapper(this, refreshController));
        showLoadingState();
        refreshController.setShowProgressDialog(false);
        // The record type is the single argument passed to each load.
        refreshController.startLoad(new Object[] { this.recordType });
    }

    /**
     * Maps the type to its title string. ALL, like any unlisted type, falls to the default branch
     * and shows fund_detail rather than ALL's own title.
     */
    private void updateTitle(RecordTypeEnum rte) {
        String title;
        switch (rte) {
            case PURCHASE:
                title = this.getString(RecordTypeEnum.PURCHASE.titleRes);
                break;
            case REDEEM:
                title = this.getString(RecordTypeEnum.REDEEM.titleRes);
                break;
            case PROFITS:
                title = this.getString(RecordTypeEnum.PROFITS.titleRes);
                break;
            case FREEZE:
                title = this.getString(RecordTypeEnum.FREEZE.titleRes);
                break;
            case CONSUME:
                title = this.getString(RecordTypeEnum.CONSUME.titleRes);
                break;
            default:
                title = this.getString(R.string.fund_detail);
                break;
        }
        titleBar.setTitleText(title);
    }

    /**
     * Writes a click log under the trade-record page with the given seed as the last field.
     */
    static void writeTradeClickLog(String seed) {
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
                "20000032", null, "balanceBaoTrade", seed);
    }

    /**
     * Returns false for a null record, so callers need no null check.
     */
    static boolean canRedirect(FundTradeRecord record) {
        if (record != null && record.canRedirect) {
            return true;
        }
        return false;
    }

    /**
     * Shows only the loading layout and hides both the reload layout and the refreshable list.
     */
    private void showLoadingState() {
        loadingLayout.setVisibility(View.VISIBLE);
        toLoadLayout.setVisibility(View.GONE);
        pullRefreshView.setVisibility(View.GONE);
    }

    /**
     * Opens the bill detail in another app by app id, passing the trade number and action in a
     * bundle. A load failure is only logged, and the user stays on this screen.
     */
    void openBillDetail(FundTradeRecord record) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("tradeNO", record.tradeNo);
            bundle.putString("sourceId", "20000032");
            bundle.putString("actionType", "toBillDetails");
            mApp.getMicroApplicationContext().startApp("20000032", "20000003", bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    /**
     * With the reference gone, the next showFilterPopup inflates and wires a new popup.
     */
    void clearFilterPopupWindow() {
        filterPopupWindow = null;
    }

    @Override
    public void onBack() {
        LoggerFactory.getTraceLogger().debug("fund-trade-record", "onBack()");
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the back-icon click is logged afterwards.
        super.onBackPressed();
        // 点左上角返回键或调用方法，需要打点
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
                "20000032", "balanceBaoIndex", "balanceBaoTrade", "backIcon");
    }

    @Override
    public void onOtherClick() {
        LoggerFactory.getTraceLogger().debug("fund-trade-record", "onOtherClick()");
    }

    /**
     * Called by the filter popup with the chosen entry.
     */
    @Override
    public void onFilterChanged(FilterItem item) {
        LoggerFactory.getTraceLogger().debug("fund-trade-record", "onFilterChanged(): code=" + item.code + ", name=" + item.name);
        // Purchase, redeem, profits and consume each write their own click log; freeze and all
        // write none.
        RecordTypeEnum rte = RecordTypeEnum.fromCode(item.code);
        switch (rte) {
            case PURCHASE:
                AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
                        "20000032", "balanceBaoTradeBuy", "balanceBaoTrade", "buy");
                break;
            case REDEEM:
                AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
                        "20000032", "balanceBaoTradeSell", "balanceBaoTrade", "sell");
                break;
            case PROFITS:
                AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
                        "20000032", "balanceBaoTradeIncome", "balanceBaoTrade", "income");
                break;
            case CONSUME:
                AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
                        "20000032", "balanceBaoTradeConsumption", "balanceBaoTrade", "consumption");
                break;
            default:
                break;
        }

        recordType = rte;
        updateTitle(recordType);

        // Switches to the loading layout only when the controller reports list data on screen;
        // otherwise the current view stays until results arrive.
        if (refreshController.isShowListData()) {
            showLoadingState();
        }
        // Same settings as the first load in initViews, applied after the reset, with the new type
        // as the load argument.
        refreshController.reset();
        refreshController.setShowProgressDialog(false);
        refreshController.startLoad(new Object[] { this.recordType });
    }

}
