/*
 * Shows one of five income series for a fund as a list of bars under a header, chosen by a filter
 * code: "total", "yield", "tenThousands", "week" or "month". initViews builds the header, footer
 * and adapter, reads the starting code from the intent ("yield" when blank) and calls
 * rpcExecutor.start. queryIncome runs the query for a code and passes the result either to a show
 * method or to showEmptyView. Each show method turns a result into rows plus a shared range and
 * label width for the adapter. Choosing a popup entry sets currentCode, retitles the screen and
 * starts the load again.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.LogAgent;
import com.alipay.mobile.beehive.compositeui.popup.FilterPopupWindow;
import com.alipay.mobile.beehive.compositeui.popup.OnFilterChangedListener;
import com.alipay.mobile.beehive.compositeui.popup.model.FilterGridModel;
import com.alipay.mobile.beehive.compositeui.popup.model.FilterItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.biz.impl.FundQueryRpcLocalProxy;
import com.alipay.mobile.fund.util.FontUtils;
import com.alipay.mobile.fund.util.PixelUtils;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.ProfitRateQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.TenThousandProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitRateQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TenThousandProfitQueryResult;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitInfo;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitRateInfo;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(resName = "fund_income_list")
public class FundIncomeListActivity extends FundBaseActivity implements OnFilterChangedListener {
    @ViewById(resName = "title_bar")
    protected APTitleBar titleBar;
    @ViewById(resName = "content_layout")
    protected ListView listView;

    List<FilterItem> filterItems;// 筛选项
    FilterPopupWindow filterPopup;// 筛选的弹出窗口

    private FundIncomeListActivity$FundIncomeAdapter adapter;
    private RpcExcutor<Object> rpcExecutor;
    private TextView descriptionView;
    private TextView valueView;
    private APLinearLayout helpContainer;
    private FundTransferAndProfitActivityAdapter activityAdapter;
    /**
     * Code of the series on screen; set by initViews and onFilterChanged, and handed to the popup
     * when it is first built.
     */
    String currentCode;
    /**
     * Assigned in initViews; queryIncome reads it and creates its managers on first use.
     */
    FundQueryRpcLocalProxy queryProxy;

    public FundIncomeListActivity() {
        // never taken
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 显示筛选弹出窗口。
     */
    void showFilterPopup() {
        // Entries are built once; their codes are the same strings that queryIncome and
        // updateTitleForCode match on.
        if (filterItems == null) {
            filterItems = new ArrayList<FilterItem>();
            filterItems.add(new FilterItem("total", getString(R.string.fund_title_total_profit), null));
            filterItems.add(new FilterItem("yield", getString(R.string.fund_title_week_profit_rate), null));
            filterItems.add(new FilterItem("tenThousands", getString(R.string.fund_title_ten_thousands_profit), null));
            filterItems.add(new FilterItem("week", getString(R.string.fund_title_nearest_week_profit), null));
            filterItems.add(new FilterItem("month", getString(R.string.fund_title_nearest_month_profit), null));
        }
        FilterGridModel model = new FilterGridModel(3, "normal", filterItems);
        List models = new ArrayList();
        models.add(model);
        // A popup already on screen is left alone, so repeated taps do not stack windows.
        if (filterPopup == null || !filterPopup.isShowing()) {
            // The popup is built once and reused; models is consumed only here, so later calls
            // show the existing window as first built, with the currentCode of that moment.
            if (filterPopup == null) {
                View popupView = getLayoutInflater().inflate(R.layout.popup_category_popup_layout, null);
                ScrollView popupRoot = (ScrollView) popupView.findViewById(R.id.popupRoot);
                // Root and content view are made focusable in touch mode because a View's
                // OnKeyListener only receives key events while that view holds focus.
                popupRoot.setFocusableInTouchMode(true);
                popupRoot.setFocusable(true);
                popupRoot.setOnKeyListener(new PopupRootKeyListener(this));
                filterPopup = new FilterPopupWindow(this, popupView, models, this, currentCode);
                filterPopup.getContentView().setFocusableInTouchMode(true);
                filterPopup.getContentView().setFocusable(true);
                filterPopup.getContentView().setOnKeyListener(new PopupContentKeyListener(this));
                filterPopup.setOnDismissListener(new PopupDismissListener(this));
            }
            filterPopup.showAsDropDown(titleBar);
        }
    }

    /**
     * 按筛选项查询收益数据
     * 
     * @param code
     */
    void queryIncome(String code) {
        // The codes are tested with separate ifs; since they are distinct literals at most one
        // branch runs, and an unknown code runs none.
        if ("yield".equals(code)) {
            ProfitRateQueryReq req = new ProfitRateQueryReq();
            FundQueryRpcLocalProxy proxy = queryProxy;
            // Managers are created lazily, before the first query goes out.
            if (proxy.profitQueryManager == null) {
                proxy.initManagers();
            }
            ProfitRateQueryResult result = proxy.profitQueryManager.queryFundProfitRate(req);
            // On failure the server's resultView text is toasted before the empty tip; a
            // successful reply with no rows shows only the empty tip.
            if (result.success) {
                List<ProfitRateInfo> profitRateList = result.profitRateList;
                if (profitRateList != null && !profitRateList.isEmpty()) {
                    showProfitRateList(result, profitRateList);
                } else {
                    showEmptyView();
                }
            } else {
                toast(result.resultView, 0);
                showEmptyView();
            }
        }
        // total, week and month share loadIncome, differing only in the period name passed: ALL,
        // WEEK and MONTH.
        if ("total".equals(code)) {
            loadIncome("ALL");
        }
        if ("week".equals(code)) {
            loadIncome("WEEK");
        }
        if ("month".equals(code)) {
            loadIncome("MONTH");
        }
        if ("tenThousands".equals(code)) {
            TenThousandProfitQueryReq req = new TenThousandProfitQueryReq();
            FundQueryRpcLocalProxy proxy = queryProxy;
            if (proxy.profitQueryManager == null) {
                proxy.initManagers();
            }
            TenThousandProfitQueryResult result = proxy.profitQueryManager.queryFundTenThousandProfit(req);
            // A null result is handled here: the toast is skipped and only the empty tip is shown.
            if (result == null || !result.success) {
                if (result != null) {
                    toast(result.resultView, 0);
                }
                showEmptyView();
                return;
            }
            List<ProfitInfo> tenThousandIncomeList = result.tenThousandIncomeList;
            if (tenThousandIncomeList == null || tenThousandIncomeList.isEmpty()) {
                showEmptyView();
                return;
            }
            showTenThousandList(result, tenThousandIncomeList);
        }
    }

    /**
     * Sets the title for a code; any other code, null included, falls back to the total-profit
     * title.
     */
    private void updateTitleForCode(String code) {
        String title;
        if ("month".equals(code)) {
            title = getString(R.string.fund_title_nearest_month_profit);// 最近一个月收益
        } else if ("week".equals(code)) {
            title = getString(R.string.fund_title_nearest_week_profit);// 最近一周收益
        } else if ("total".equals(code)) {
            title = getString(R.string.fund_title_total_profit);// 累计收益
        } else if ("yield".equals(code)) {
            title = getString(R.string.fund_title_week_profit_rate);// 七日年化
        } else if ("tenThousands".equals(code)) {
            title = getString(R.string.fund_title_ten_thousands_profit);// 万份收益
        } else {
            title = getString(R.string.fund_title_total_profit);// 累计收益
        }
        titleBar.setTitleText(title);

        if ("yield".equals(code) || "tenThousands".equals(code)) {
            // 七日年化、万份收益时，显示帮助入口
            helpContainer.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the help entry's space in the header, so the header
            // layout does not shift between codes.
            helpContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void setDescriptionAndValue(String description, String value) {
        descriptionView.setText(description);
        valueView.setText(value);
    }

    /**
     * 加载收益明细
     * 
     * @param code
     */
    final void loadIncome(final String code) {
        // A failed query and an empty list both end in the empty tip; unlike queryIncome's own
        // branches, no toast is shown.
        ProfitQueryResult result = activityAdapter.queryProfitDetails(code);
        if (result.success) {
            List<ProfitInfo> infos = result.profitList;
            if (infos != null && !infos.isEmpty()) {
                showProfitList(result, infos);
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * 度量特定字符串显示的宽度
     * 
     * @param text
     * @return
     */
    private static float measureTextWidth(String text) {
        // Width is the text measured at 16 sp plus 16 dp of padding; e.g. a label 100 px wide on a
        // density-2 screen gives 100 + 32 = 132 px.
        Paint paint = new Paint();
        paint.setTextSize(PixelUtils.spToPx(16.0F));

        return FontUtils.getTextBounds(text, paint).width() + PixelUtils.dpToPx(16.0F);
    }

    /**
     * 无数据
     */
    final void showEmptyView() {
        // The empty tip is drawn by rpcExecutor; the list's own rows are not changed here.
        rpcExecutor.showEmptyTip(getString(R.string.fund_no_income_data), null, null);
    }

    @AfterViews
    protected final void initViews() {
        // Without appManager there is no activityAdapter for loadIncome, so the screen closes
        // instead of being built.
        if (appManager == null) {
            LoggerFactory.getTraceLogger().warn("FundIncomeListActivity", "mApp:" + mApp.getClass().getName() + " ，mApp出错。");
            finish();
            return;
        }
        activityAdapter = appManager.activityAdapter;
        queryProxy = FundQueryRpcLocalProxy.getInstance();

        // 初始化RpcExcutors
        rpcExecutor = new IncomeRpcExecutor(this, this, titleBar);

        RelativeLayout headerLayout = (RelativeLayout)LayoutInflater.from(this).inflate(
            R.layout.fund_income_title_layout, null);
        descriptionView = (TextView)headerLayout.findViewById(R.id.fund_income_description);
        valueView = (TextView)headerLayout.findViewById(R.id.fund_income_value);
        helpContainer = (APLinearLayout)headerLayout.findViewById(R.id.fund_income_help_container);
        helpContainer.setOnClickListener(new HelpClickListener(this));
        // Header and footer are added before setAdapter, since ListView on older Android releases
        // rejects addHeaderView once an adapter is set; false keeps both from being selectable.
        listView.addHeaderView(headerLayout, null, false);

        View footerView = LayoutInflater.from(this).inflate(R.layout.fund_income_list_footer, null);
        listView.addFooterView(footerView, null, false);

        // List视图
        adapter = new FundIncomeListActivity$FundIncomeAdapter(this);
        listView.setAdapter(adapter);

        // 点击筛选窗口
        titleBar.setGenericButtonListener(new TitleButtonListener(this));
        titleBar.setGenericButtonText(getString(R.string.select));

        String code = "";
        try {
            // getStringExtra yields null when the extra is absent, so the blank check below
            // decides the default.
            code = getIntent().getStringExtra("code");
        } catch (Exception e) {
            // 忽略，下面会给空值默认值
        }
        if (StringUtils.isBlank(code)) {// 当code为空时，给个默认值，以免异常。
            code = "yield";// 七日年化
        }
        // The title is set before the load starts, so the header names the series while its data
        // is fetched.
        currentCode = code;
        updateTitleForCode(currentCode);
        rpcExecutor.start(currentCode);
    }

    /**
     * 收益记录。
     * 
     * @param result
     */
    @UiThread
    protected void showProfitList(ProfitQueryResult result, List<ProfitInfo> list) {
        // The list is made visible again, since hideList may have set it GONE, and rpcExecutor's
        // tip view is hidden.
        listView.setVisibility(View.VISIBLE);
        rpcExecutor.hideTipView();

        // Every row uses the width of minContent, so labels line up. maxProfit, minProfit and each
        // profitAmount must parse as floats, or parseFloat throws before the adapter is updated.
        float minTextWidth = FundIncomeListActivity.measureTextWidth(result.minContent);
        float maxValue = Float.parseFloat(result.maxProfit);
        float minValue = Float.parseFloat(result.minProfit);
        List<FundIncomeListActivity$FundIncomeItem> incomeItems = new ArrayList<FundIncomeListActivity$FundIncomeItem>();

        // The header shows the result's title with totalProfit as its value.
        setDescriptionAndValue(result.title, result.totalProfit);

        for (ProfitInfo info : list) {
            FundIncomeListActivity$FundIncomeItem item = new FundIncomeListActivity$FundIncomeItem();
            item.date = info.transDate;
            item.content = info.viewContent;

            float value = Float.parseFloat(info.profitAmount);
            item.value = value;

            incomeItems.add(item);
        }
        // The range comes from the server's min and max rather than from the rows, so bars are
        // scaled to the reported range.
        adapter.updateItems(incomeItems, minValue, maxValue, minTextWidth);
    }

    /**
     * 七日年化。
     * 
     * @param result
     */
    @UiThread
    protected void showProfitRateList(ProfitRateQueryResult result, List<ProfitRateInfo> list) {
        listView.setVisibility(View.VISIBLE);
        rpcExecutor.hideTipView();

        // Same flow as showProfitList with the rate fields: profitSate gives each row's value and
        // monthAvgProfit the header value.
        float minTextWidth = FundIncomeListActivity.measureTextWidth(result.minProfitContent);
        float maxValue = Float.parseFloat(result.maxProfitRate);
        float minValue = Float.parseFloat(result.minProfitRate);
        List<FundIncomeListActivity$FundIncomeItem> items = new ArrayList<FundIncomeListActivity$FundIncomeItem>();

        setDescriptionAndValue(result.title, result.monthAvgProfit);

        for (ProfitRateInfo info : list) {
            FundIncomeListActivity$FundIncomeItem item = new FundIncomeListActivity$FundIncomeItem();
            item.date = info.transDate;
            item.content = info.viewContent;
            float value = Float.parseFloat(info.profitSate);
            item.value = value;

            items.add(item);
        }
        adapter.updateItems(items, minValue, maxValue, minTextWidth);
    }

    /**
     * 万份收益。
     * 
     * @param result
     */
    @UiThread
    protected void showTenThousandList(TenThousandProfitQueryResult result, List<ProfitInfo> list) {
        listView.setVisibility(View.VISIBLE);
        rpcExecutor.hideTipView();
        LoggerFactory.getTraceLogger().info("FundIncomeListActivity", "{[info= " + Thread.currentThread().getName() + "]}");
      
        // As in showProfitList, the row value is parsed from profitAmount, and viewContent is
        // only the row label.
        float minTextWidth = FundIncomeListActivity.measureTextWidth(result.minTenThousandIncomeContent);
        // The range comes from maxTenThousandIncome and minTenThousandIncome, and the header value
        // from monthAvgTenThousandIncome.
        float maxValue = Float.parseFloat(result.maxTenThousandIncome);
        float minValue = Float.parseFloat(result.minTenThousandIncome);
        List<FundIncomeListActivity$FundIncomeItem> items = new ArrayList<FundIncomeListActivity$FundIncomeItem>();

        setDescriptionAndValue(result.title, result.monthAvgTenThousandIncome);

        for (ProfitInfo info : list) {
            FundIncomeListActivity$FundIncomeItem item = new FundIncomeListActivity$FundIncomeItem();
            item.date = info.transDate;
            item.content = info.viewContent;
            
            float value = Float.parseFloat(info.profitAmount);
            item.value = value;

            items.add(item);
        }
        adapter.updateItems(items, minValue, maxValue, minTextWidth);
    }

    /**
     * 隐藏列表。
     */
    @UiThread
    protected void hideList() {
        // GONE removes the list from layout; each show method sets it back to VISIBLE.
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
        LoggerFactory.getTraceLogger().debug("FundIncomeListActivity", "onBack()");
    }

    @Override
    public void onFilterChanged(FilterItem item) {
        LoggerFactory.getTraceLogger().debug(
            "FundIncomeListActivity",
            "onFilterChanged(): code=" + item.code + ", name=" + item.name + "");
        // currentCode and the title change before the new load starts, so the screen names the new
        // series at once.
        currentCode = item.code;
        updateTitleForCode(currentCode);

        String code = item.code;
        // Only four codes send a tracking event; tenThousands sends none.
        if ("yield".equals(code)) {
            LogAgent.YWUC_ASSETS_C118();
        } else if ("total".equals(code)) {
            LogAgent.YWUC_ASSETS_C117();
        } else if ("week".equals(code)) {
            LogAgent.YWUC_ASSETS_C119();
        } else if ("month".equals(code)) {
            LogAgent.YWUC_ASSETS_C120();
        }
        if (item != null) {
            // Reloads through rpcExecutor, the same entry point initViews uses for the first load.
            rpcExecutor.start(code);
        }
    }

    @Override
    public void onOtherClick() {
        LoggerFactory.getTraceLogger().debug("FundIncomeListActivity", "onOtherClick()");
    }

}
