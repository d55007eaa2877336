/*
 * Shows a fund's income history as a list of bar rows for one of five filter codes: total, week,
 * month, yield and tenThousands. initialize builds the list header, footer and adapter, takes the
 * code from the intent (defaulting to "yield"), sets the title and passes the code to
 * rpcExcutor.start. queryIncomeData maps a code to a query. The three amount codes go through
 * activityAdapter via loadProfitList, while yield and tenThousands call the RPC service on
 * rpcProxy directly. Each result either fills FundIncomeAdapter through a show* method or falls
 * back to the empty tip. The filter popup reports a choice to onFilterChanged, which updates
 * currentCode and the title and restarts loading.
 */
package com.alipay.mobile.fund.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.alipay.mobile.fund.component.FundIncomeRecordItem;
import com.alipay.mobile.fund.util.FontUtils;
import com.alipay.mobile.fund.util.PixelUtils;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.ProfitRateQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.TenThousandProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitRateQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TenThousandProfitQueryResult;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitInfo;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitRateInfo;

import java.util.ArrayList;
import java.util.List;

public class FundIncomeListActivity extends FundBaseActivity implements OnFilterChangedListener {

    /**
     * Never assigned in this class; initialize dereferences both, so they must be set before it
     * runs.
     */
    protected ListView listView;
    protected APTitleBar titleBar;

    /**
     * Both live in the list header inflated by initialize and are filled only through
     * setDescriptionAndValue.
     */
    private TextView descriptionView;
    private TextView valueView;
    /**
     * Shown only for the yield and tenThousands codes (see updateTitle).
     */
    private APLinearLayout helpContainer;

    private FundTransferAndProfitActivityAdapter activityAdapter;
    /**
     * Created in initialize with titleBar, so titleBar must already be set; the show* methods hide
     * its tip view, and showEmptyView uses it for the no-data tip.
     */
    private RpcExcutor rpcExcutor;

    // 管理跟RPC的交互
    FundQueryRpcLocalProxy rpcProxy;

    private FundIncomeAdapter adapter;

    // 筛选控件
    List filterItems;
    /**
     * filterPopup is created once, on the first showFilterPopup call, and reused; currentCode is
     * the last selected code and is what the popup is built with.
     */
    FilterPopupWindow filterPopup;
    String currentCode;

    /**
     * One list row: display date, display text, and the numeric amount that sizes its bar.
     */
    public static class FundIncomeItem {
        String date;
        String content;
        float amount;
    }

    /**
     * Holds its own list of rows plus a scale shared by all of them: the set's min and max values
     * and a minimum text width.
     */
    public static class FundIncomeAdapter extends BaseAdapter {
        private final Context context;
        private final List items = new ArrayList();
        private float maxValue;
        private float minValue;
        private float minTextWidth;

        public FundIncomeAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the previous rows, because clear runs before addAll, rather than appending to
         * them. The new scale applies to every row on the next redraw.
         */
        public final void setData(List datas,
                                  float minValue, float maxValue, float minTextWidth) {
            items.clear();
            items.addAll(datas);
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.minTextWidth = minTextWidth;
            notifyDataSetInvalidated();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final FundIncomeItem incomeItem = (FundIncomeItem) items.get(position);
            View view = convertView;
            // Reuses a recycled row when given one; otherwise inflates a new row without a parent.
            if (null == view) {
                view = LayoutInflater.from(context).inflate(R.layout.fund_income_record_item, null);
            }
            // The cast requires the root of fund_income_record_item to be a FundIncomeRecordItem.
            final FundIncomeRecordItem item = (FundIncomeRecordItem) view;
            item.setDateAndValueText(incomeItem.date, incomeItem.content);
            // The first data row gets the orange bar and all later rows get grey. Header views do
            // not shift this, because ListView hands the adapter its own positions.
            if (position == 0) {
                item.setBarColor(Color.parseColor("#FD6138"));
            } else {
                item.setBarColor(Color.parseColor("#AAAAAA"));
            }
            item.setMinTextWidth((int) minTextWidth);
            // Passing the shared min and max lets each bar be scaled against the same range. For
            // example, with min 0 and max 2, a row of 1.0 falls in the middle of that range.
            item.setValue(incomeItem.amount, minValue, maxValue);
            return view;
        }
    }

    /**
     * 根据状态码刷新标题
     */
    private void updateTitle(String code) {
        // Any unknown or null code falls back to the total-profit title.
        String title;
        if ("month".equals(code)) {
            title = getString(R.string.fund_title_nearest_month_profit);
        } else if ("week".equals(code)) {
            title = getString(R.string.fund_title_nearest_week_profit);
        } else if ("total".equals(code)) {
            title = getString(R.string.fund_title_total_profit);
        } else if ("yield".equals(code)) {
            title = getString(R.string.fund_title_week_profit_rate);
        } else if ("tenThousands".equals(code)) {
            title = getString(R.string.fund_title_ten_thousands_profit);
        } else {
            title = getString(R.string.fund_title_total_profit);
        }
        titleBar.setTitleText(title);
        // 收益率和万份收益才显示帮助图标
        if ("yield".equals(code) || "tenThousands".equals(code)) {
            helpContainer.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the help area's space in the header, so the layout
            // does not shift between codes.
            helpContainer.setVisibility(View.INVISIBLE);
        }
    }

    /** 设置标题栏描述和金额 */
    private void setDescriptionAndValue(String text1, String text2) {
        descriptionView.setText(text1);
        valueView.setText(text2);
    }

    /** 显示收益列表 */
    protected void showProfitList(ProfitQueryResult result, List<ProfitInfo> profitList) {
        // Makes the list visible and hides the tip before parsing. There is no catch here, so a
        // non-numeric or null maxProfit, minProfit or profitAmount makes Float.parseFloat throw to
        // the caller.
        listView.setVisibility(View.VISIBLE);
        rpcExcutor.hideTipView();
        float minTextWidth = measureTextWidth(result.minContent);
        float maxValue = Float.parseFloat(result.maxProfit);
        float minValue = Float.parseFloat(result.minProfit);
        List<FundIncomeItem> datas = new ArrayList<FundIncomeItem>();
        // The header shows the result's title and total profit; each row's bar length comes from
        // profitAmount.
        setDescriptionAndValue(result.title, result.totalProfit);
        for (ProfitInfo profitInfo : profitList) {
            FundIncomeItem record = new FundIncomeItem();
            record.date = profitInfo.transDate;
            record.content = profitInfo.viewContent;
            record.amount = Float.parseFloat(profitInfo.profitAmount);
            datas.add(record);
        }
        adapter.setData(datas, minValue, maxValue, minTextWidth);
    }

    /** 显示收益率列表 */
    protected void showProfitRateList(ProfitRateQueryResult result, List<ProfitRateInfo> profitRateList) {
        listView.setVisibility(View.VISIBLE);
        rpcExcutor.hideTipView();
        // Same flow as showProfitList, but the header shows the monthly average and each bar uses
        // profitSate.
        float minTextWidth = measureTextWidth(result.minProfitContent);
        float maxValue = Float.parseFloat(result.maxProfitRate);
        float minValue = Float.parseFloat(result.minProfitRate);
        List<FundIncomeItem> datas = new ArrayList<FundIncomeItem>();

        setDescriptionAndValue(result.title,result.monthAvgProfit);
        for(ProfitRateInfo profitRateInfo : profitRateList){
            FundIncomeItem record = new FundIncomeItem();
            record.date = profitRateInfo.transDate;
            record.content = profitRateInfo.viewContent;
            record.amount = Float.parseFloat(profitRateInfo.profitSate);
            datas.add(record);
        }
        adapter.setData(datas, minValue, maxValue, minTextWidth);
    }

    protected void showTenThousandList(TenThousandProfitQueryResult result, List<ProfitInfo> tenThousandProfitList) {
        listView.setVisibility(View.VISIBLE);
        rpcExcutor.hideTipView();
        // Logs the name of the thread this method runs on.
        LoggerFactory.getTraceLogger().info("FundIncomeListActivity", "{[info= " + Thread.currentThread().getName() + "]}");
        float minTextWidth = measureTextWidth(result.minTenThousandIncomeContent);
        // A parse failure is logged and leaves the adapter's previous rows. The list is already
        // visible and the tip hidden. The header keeps its old text if the max or min parse fails,
        // but already shows the new text if a row fails.
        try {
            float maxValue = Float.parseFloat(result.maxTenThousandIncome);
            float minValue = Float.parseFloat(result.minTenThousandIncome);
            List<FundIncomeItem> datas = new ArrayList<FundIncomeItem>();
            setDescriptionAndValue(result.title,result.monthAvgTenThousandIncome);
            for (ProfitInfo profitInfo : tenThousandProfitList) {
                FundIncomeItem record = new FundIncomeItem();
                record.date = profitInfo.transDate;
                record.content = profitInfo.viewContent;
                record.amount = Float.parseFloat(profitInfo.profitAmount);
                datas.add(record);
            }
            adapter.setData(datas, minValue, maxValue, minTextWidth);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("FundIncomeListActivity", "updateProfitTenThousandsView 出错");
        }
    }

    // 测量文字宽度
    private static float measureTextWidth(String text) {
        // Returns the text's bounds width at 16sp plus a 16dp margin. For example, text measuring
        // 100 px yields 100 + getDip16().
        Paint paint = new Paint();
        paint.setTextSize(PixelUtils.getSp16());
        return FontUtils.measureTextBounds(text, paint).width() + PixelUtils.getDip16();
    }

    /** 真正的加载列表 */
    final void loadProfitList(String incomeType) {
        // Goes through activityAdapter rather than rpcProxy. A failed result and an empty or null
        // list both end in the empty tip, with no toast, unlike the yield and tenThousands paths.
        ProfitQueryResult result = activityAdapter.queryProfitDetails(incomeType);
        boolean showEmpty = true;
        if (result.success) {
            List<ProfitInfo> profitList = result.profitList;
            if (profitList != null && !profitList.isEmpty()) {
                showProfitList(result, profitList);
                showEmpty = false;
            }
        }
        if (showEmpty) {
            showEmptyView();
        }
    }

    /** 根据筛选码查询并显示对应的数据 */
    void queryIncomeData(String code) {
        // The checks are separate ifs, not else-if, but the codes differ, so at most one branch
        // runs. An unknown code runs none of them and shows nothing.
        if ("yield".equals(code)) {
            ProfitRateQueryReq req = new ProfitRateQueryReq();
            FundQueryRpcLocalProxy proxy = rpcProxy;
            // The proxy's service is created lazily on first use and kept on the shared proxy
            // instance.
            if (proxy.rpcService == null) {
                proxy.initRpcService();
            }
            ProfitRateQueryResult result = proxy.rpcService.queryFundProfitRate(req);
            // result is dereferenced here without the null check that the tenThousands branch
            // uses.
            if (result.success) {
                List<ProfitRateInfo> profitRateList = result.profitRateList;
                if (profitRateList != null && !profitRateList.isEmpty()) {
                    showProfitRateList(result, profitRateList);
                } else {
                    showEmptyView();
                }
            } else {
                // On failure, the server's resultView text is toasted before the empty tip.
                toast(result.resultView, 0);
                showEmptyView();
            }
        }
        if ("total".equals(code)) {
            // Maps the amount filter codes to the incomeType values "ALL", "WEEK" and "MONTH".
            loadProfitList("ALL");
        }
        if ("week".equals(code)) {
            loadProfitList("WEEK");
        }
        if ("month".equals(code)) {
            loadProfitList("MONTH");
        }
        if ("tenThousands".equals(code)) {
            TenThousandProfitQueryReq req = new TenThousandProfitQueryReq();
            FundQueryRpcLocalProxy proxy = rpcProxy;
            if (proxy.rpcService == null) {
                proxy.initRpcService();
            }
            TenThousandProfitQueryResult result = proxy.rpcService.queryFundTenThousandProfit(req);
            // A null result skips the toast but still shows the empty tip.
            if (result != null && result.success) {
                List<ProfitInfo> tenThousandIncomeList = result.tenThousandIncomeList;
                if (tenThousandIncomeList != null && !tenThousandIncomeList.isEmpty()) {
                    showTenThousandList(result, tenThousandIncomeList);
                } else {
                    showEmptyView();
                }
            } else {
                if (result != null) {
                    toast(result.resultView, 0);
                }
                showEmptyView();
            }
        }
    }

    /** 在标题栏下方弹出筛选框 */
    void showFilterPopup() {
        // The five filter items are built once, in this display order, and keep the labels read on
        // the first call.
        if (filterItems == null) {
            filterItems = new ArrayList();
            filterItems.add(new FilterItem("total", getString(R.string.fund_title_total_profit), null));
            filterItems.add(new FilterItem("yield", getString(R.string.fund_title_week_profit_rate), null));
            filterItems.add(new FilterItem("tenThousands", getString(R.string.fund_title_ten_thousands_profit), null));
            filterItems.add(new FilterItem("week", getString(R.string.fund_title_nearest_week_profit), null));
            filterItems.add(new FilterItem("month", getString(R.string.fund_title_nearest_month_profit), null));
        }
        FilterGridModel model = new FilterGridModel(3, "normal", filterItems);
        List models = new ArrayList();
        models.add(model);
        // When the popup is already showing, nothing happens. The models and currentCode are only
        // passed in when the popup is first created; later calls just show the existing popup
        // again.
        if (filterPopup == null || !filterPopup.isShowing()) {
            if (filterPopup == null) {
                View popupView = getLayoutInflater().inflate(R.layout.popup_category_popup_layout, null);
                ScrollView popupRoot = (ScrollView) popupView.findViewById(R.id.popupRoot);
                // The root and content view are made focusable so their key listeners can receive
                // key events.
                popupRoot.setFocusableInTouchMode(true);
                popupRoot.setFocusable(true);
                popupRoot.setOnKeyListener(new PopupRootKeyListener(this));
                filterPopup = new FilterPopupWindow(this, popupView, models, this, currentCode);
                filterPopup.getContentView().setFocusableInTouchMode(true);
                filterPopup.getContentView().setFocusable(true);
                filterPopup.getContentView().setOnKeyListener(new PopupContentKeyListener(this));
                filterPopup.setOnDismissListener(new PopupDismissListener(this));
            }
            // Anchored directly below the title bar.
            filterPopup.showAsDropDown(titleBar);
        }
    }

    /** 显示无数据界面 */
    final void showEmptyView() {
        // Shows the no-income tip through rpcExcutor; list visibility is left unchanged here.
        rpcExcutor.showEmptyTip(getString(R.string.fund_no_income_data), null, null);
    }

    /** 隐藏列表 */
    protected void hideList() {
        // GONE removes the list from layout entirely, unlike the INVISIBLE used for the help icon.
        listView.setVisibility(View.GONE);
    }

    protected final void initialize() {
        // Without appManager there is no activityAdapter, so the activity logs and finishes. The
        // return stops the rest of the setup from running.
        if (appManager == null) {
            LoggerFactory.getTraceLogger().warn("FundIncomeListActivity", "mApp:" + mApp.getClass().getName() + " ，mApp出错。");
            finish();
            return;
        }
        activityAdapter = appManager.transferAndProfitAdapter;

        // 实例化
        rpcProxy = FundQueryRpcLocalProxy.getInstance();
        // FundQueryRpcLocalProxy.getInstance() is used for the proxy, and the executor receives
        // this activity and titleBar.
        rpcExcutor = new IncomeListRpcExecutor(this, this, titleBar);

        // 页面标题的布局
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout title = (RelativeLayout) inflater.inflate(R.layout.fund_income_title_layout, null);
        descriptionView = (TextView) title.findViewById(R.id.fund_income_description);
        valueView = (TextView) title.findViewById(R.id.fund_income_value);
        // 收益率和万份收益的帮助按钮点击事件
        helpContainer = (APLinearLayout) title.findViewById(R.id.fund_income_help_container);
        helpContainer.setOnClickListener(new IncomeListYebClickListener(this));
        // Headers and footers are added before setAdapter, which older Android versions require.
        // Passing false makes the header and footer rows unselectable.
        listView.addHeaderView(title, null, false);
        // 页面底部的布局
        View footerView = LayoutInflater.from(this).inflate(R.layout.fund_income_list_footer, null);
        listView.addFooterView(footerView, null, false);
        // 列表加载适配器
        adapter = new FundIncomeAdapter(this);
        listView.setAdapter(adapter);

        titleBar.setGenericButtonListener(new IncomeListClickListener(this));
        // The title bar's generic button is labelled "select" and gets a click listener bound to
        // this activity.
        titleBar.setGenericButtonText(getString(R.string.select));

        // 给页面标题赋值
        String code = "";
        try {
            // If the extra is missing, code becomes null; if reading it throws, code stays "".
            // Either case is blank, so it becomes "yield" below.
            code = getIntent().getStringExtra("code");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("FundIncomeListActivity", e.getMessage());
        }
        if (StringUtils.isBlank(code)) {
            code = "yield";
        }
        // Setting currentCode here means the filter popup, when first created, marks the page's
        // starting code.
        currentCode = code;
        updateTitle(code);

        // 开始加载
        rpcExcutor.start(code);
    }

    @Override
    public void onBack() {
        // Only logs; no other action is taken.
        LoggerFactory.getTraceLogger().debug("FundIncomeListActivity", "onBack()");
    }

    @Override
    public void onOtherClick() {
        LoggerFactory.getTraceLogger().debug("FundIncomeListActivity", "onOtherClick()");
    }

    @Override
    public void onFilterChanged(FilterItem selectedItem) {
        LoggerFactory.getTraceLogger().debug("FundIncomeListActivity", "onFilterChanged(): code=" + selectedItem.code + ", name=" + selectedItem.name);
        // currentCode and the title change before the reload starts. Only four codes send a
        // LogAgent event; tenThousands sends none.
        currentCode = selectedItem.code;
        updateTitle(currentCode);
        final String code = selectedItem.code;
        if ("yield".equals(code)) {
            LogAgent.YWUC_ASSETS_C118();
        } else if ("total".equals(code)) {
            LogAgent.YWUC_ASSETS_C117();
        } else if ("week".equals(code)) {
            LogAgent.YWUC_ASSETS_C119();
        } else if ("month".equals(code)) {
            LogAgent.YWUC_ASSETS_C120();
        }
        if (null != selectedItem) {
            rpcExcutor.start(code);
        }
    }

}
