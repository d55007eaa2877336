/*
 * Stock search screen. It shows either a history list or a live result list, and a custom keyboard
 * feeds the search bar. Queries go out through RpcRunner; each response is turned into
 * StockSearchItem rows, which are marked against the user's portfolio and then pushed to the
 * adapter on the UI thread. The result and history lists are created once in onCreate and shared
 * with their adapters, so updates must mutate them in place. A portfolio listener is registered
 * under "portfoliosearch" in onCreate and removed under the same key in onDestroy.
 */
package com.belrovia.wealth.stock.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APSearchBar;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mstockprod.biz.service.gw.model.stockcode.StockCodeInfo;
import com.alipay.mstockprod.biz.service.gw.request.stockcode.StockCodeListQueryRequest;
import com.alipay.mstockprod.biz.service.gw.result.stockcode.StockCodeListQueryResult;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.search.component.StockKeyboardView;
import com.belrovia.wealth.stock.search.model.StockSearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    private final String bizName = "stock";
    APEditText searchInput;
    protected APTitleBar titleBar;
    protected View contentBox;
    protected APSearchBar searchBar;
    protected APListView searchList;
    protected StockKeyboardView keyboardView;
    ArrayList historyItems;
    StockSearchListAdapter historyAdapter;
    protected View historyBox;
    protected APListView historyList;
    static int searchDelay = 400;
    static Handler handler;
    /**
     * Filled and cleared in place; searchAdapter holds this same list object, so replacing it
     * would leave the adapter showing a stale list.
     */
    volatile ArrayList searchResults;
    StockSearchListAdapter searchAdapter;
    /**
     * Latest query text, compared by isOutdatedQuery and searchIfLatest to decide whether a search
     * or a response still matches the input.
     */
    volatile String queryText;
    /**
     * Set true in onResume and false in onPause.
     */
    boolean resumed = false;

    void updateAdapter(BaseAdapter adapter) {
        // Adapter notification is posted to the UI thread, which lets RPC and IO callbacks trigger
        // a refresh from any thread.
        runOnUiThread(new AdapterNotifyRunnable(this, adapter));
    }

    static void postAdapterUpdate(SearchActivity activity, BaseAdapter adapter) {
        activity.updateAdapter(adapter);
    }

    /**
     * Switches the screen from history to results, then rebuilds searchResults from the response
     * with every row unmarked before portfolio marking. A null or empty stockCodeList leaves an
     * empty list, so an empty result list is shown.
     */
    static void onSearchResult(SearchActivity activity, StockCodeListQueryResult result, ArrayList portfolios) {
        activity.setHistoryVisible(false);
        activity.searchResults.clear();
        List stockCodeList = result.stockCodeList;
        if (stockCodeList != null && !stockCodeList.isEmpty()) {
            for (StockCodeInfo info : (List<StockCodeInfo>) stockCodeList) {
                StockSearchItem item = new StockSearchItem();
                item.stockCodeInfo = info;
                item.added = false;
                activity.searchResults.add(item);
            }
        }
        markPortfolioItems(activity.searchResults, portfolios);
        activity.updateAdapter(activity.searchAdapter);
    }

    void searchStocks(String paramStr) {
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.TITLEBAR_LOADING;
        StockCodeListQueryRequest req = new StockCodeListQueryRequest();
        req.queryParam = paramStr;
        // The request is passed as the runner's parameter; SearchActivity$SearchRunnable reads it
        // back from index 0, so the two must stay in step.
        RpcRunner.run(config, new SearchActivity$SearchRunnable(), new StockCodeQuerySubscriber(this, this), req);
    }

    private void runInIoThread(ArrayList dataList, Runnable runnable) {
        // Hands the list and a follow-up runnable to a DefaultStockListRunnable on the shared "IO"
        // executor, so the work stays off the UI thread.
        ThreadHelper.acquireExecutor("IO").execute(new DefaultStockListRunnable(this, dataList, runnable));
    }

    /**
     * Marks the rows against the portfolios before running the follow-up, so the runnable sees
     * up-to-date added flags.
     */
    static void markAndRun(ArrayList items, ArrayList portfolios, Runnable runnable) {
        markPortfolioItems(items, portfolios);
        runnable.run();
    }

    /**
     * History box and result list are toggled as a pair; exactly one of them is visible after each
     * call.
     */
    private void setHistoryVisible(boolean visible) {
        if (visible) {
            historyBox.setVisibility(View.VISIBLE);
            searchList.setVisibility(View.GONE);
        } else {
            historyBox.setVisibility(View.GONE);
            searchList.setVisibility(View.VISIBLE);
        }
    }

    // True when the query of a finished request is no longer the current input.
    static boolean isOutdatedQuery(SearchActivity activity, Object[] params) {
        // A null params array, or a first element that is not a String, counts as current.
        if (params != null && params[0] instanceof String) {
            String query = (String) params[0];
            if (!StringUtils.equals(activity.queryText, query)) {
                return true;
            }
        }
        return false;
    }

    static void searchIfLatest(SearchActivity activity, String text) {
        // Searches only when the text passed in still equals a non-empty queryText. For example,
        // text "60" is dropped once the input has moved on to "600", and an empty queryText is
        // never sent.
        if (!StringUtils.isEmpty(activity.queryText) && StringUtils.equals(text, activity.queryText)) {
            activity.searchStocks(activity.queryText);
        } else {
            LoggerFactory.getTraceLogger().warn("stock", "textchange too fast, rpc is ignored");
        }
    }

    /**
     * Sets each row's added flag by comparing its stockId with each portfolio entry's stockID. For
     * example, rows A and B with portfolio [B] give A false and B true; a null portfolios list
     * marks every row false. A failure, such as a wrong element type, is logged, and rows already
     * processed keep their new flags.
     */
    static void markPortfolioItems(ArrayList searchResults, ArrayList portfolios) {
        if (null == searchResults || searchResults.isEmpty()) {
            return;
        }
        try {
            for (StockSearchItem stockSearchItem : (ArrayList<StockSearchItem>) searchResults) {
                boolean added = false;
                if (portfolios != null) {
                    for (PortfolioDataInfo portfolioDataInfo : (ArrayList<PortfolioDataInfo>) portfolios) {
                        if (stockSearchItem.stockCodeInfo != null && StringUtils.equals(stockSearchItem.stockCodeInfo.stockId, portfolioDataInfo.stockID)) {
                            added = true;
                            break;
                        }
                    }
                }
                stockSearchItem.added = added;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("stock", e);
        }
    }

    static boolean isKeyboardShown(SearchActivity activity) {
        return activity.keyboardView.isShow();
    }

    /**
     * Hides the result list at once; the history load itself runs on the "IO" executor.
     */
    final void loadSearchHistory() {
        searchList.setVisibility(View.GONE);
        ThreadHelper.acquireExecutor("IO").execute(new HistoryLoadRunnable(this));
    }

    static void hideKeyboard(SearchActivity activity) {
        activity.keyboardView.hide();
    }

    static void requestSearch(SearchActivity activity, String text) {
        activity.searchStocks(text);
    }

    final void showKeyboard() {
        if (!keyboardView.isShow()) {
            keyboardView.show();
            // The click event is logged only when the keyboard was actually hidden, so repeated
            // calls do not record duplicates.
            new Behavor.Builder("UC-STOCK-11").setSeedID("number").click();
        }
    }

    static void showHistory(SearchActivity activity) {
        activity.setHistoryVisible(true);
    }

    @Override
    public void onBackPressed() {
        // A visible custom keyboard consumes the first back press; only a second press leaves the
        // screen.
        if (keyboardView.isCustomShow()) {
            keyboardView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        // Static handler, replaced with a new instance every time this screen is created.
        handler = new Handler();
        titleBar = (APTitleBar) findViewById(R.id.title_bar);
        contentBox = findViewById(R.id.content_box);
        searchBar = (APSearchBar) findViewById(R.id.search_bar);
        historyBox = findViewById(R.id.history_box);
        searchList = (APListView) findViewById(R.id.search_list);
        historyList = (APListView) findViewById(R.id.history_list);
        keyboardView = (StockKeyboardView)findViewById(R.id.keyboard_view);
        // Both lists must exist before their adapters are built, because each adapter keeps a
        // reference to its list.
        searchResults = new ArrayList();
        searchAdapter = new StockSearchListAdapter(this, searchResults, searchList);
        searchList.setAdapter(searchAdapter);
        View footer = LayoutInflater.from(this).inflate(R.layout.stock_search_history_clear, historyList, false);
        historyList.addFooterView(footer);
        footer.setOnClickListener(new ClearHistoryClickListener(this));
        historyItems = new ArrayList();
        historyAdapter = new StockSearchListAdapter(this, historyItems, historyList);
        historyList.setAdapter(historyAdapter);
        loadSearchHistory();
        // Restyles the search bar's own first child and its input box: 7 dp of vertical padding, a
        // background on the input box's second child, and a 10 dp right margin on its clear
        // button. Each view is null-checked, because the lookups may find nothing.
        ViewGroup searchBarLayout = (ViewGroup) searchBar.getChildAt(0);
        if (searchBarLayout != null) {
            searchBarLayout.setBackgroundColor(getResources().getColor(R.color.stock_default_bg));
            searchBarLayout.setPadding(0, DensityUtil.dip2px(this, 7.0F), 0, DensityUtil.dip2px(this, 7.0F));
            ViewGroup inputboxLayout = (ViewGroup) searchBar.findViewById(com.alipay.mobile.ui.R.id.search_bar_inputbox_layout);
            if (inputboxLayout != null) {
                View ssbBg1 = inputboxLayout.getChildAt(1);
                if (ssbBg1 != null) {
                    ssbBg1.setBackgroundColor(-1);
                }
                View btnSearchBarClear = inputboxLayout.findViewById(com.alipay.mobile.ui.R.id.btn_search_bar_clear);
                if (btnSearchBarClear != null) {
                    ((ViewGroup.MarginLayoutParams) btnSearchBarClear.getLayoutParams()).rightMargin = DensityUtil.dip2px(this, 10.0F);
                }
            }
        }
        searchInput = searchBar.getmSearchBarInputBox();
        // The bar's search button and clear button start hidden; searches are confirmed through
        // the custom keyboard's callback instead.
        searchBar.getmSearchBarButton().setVisibility(View.GONE);
        View btnSearchBarClear2 = searchBar.getBtnSearchBarClear();
        btnSearchBarClear2.setVisibility(View.GONE);
        btnSearchBarClear2.setOnClickListener(new ClearSearchClickListener(this));
        showKeyboard();
        SearchOutsideTouchListener outsideTouchListener = new SearchOutsideTouchListener(this);
        // The key "portfoliosearch" must match the one removed in onDestroy, or the listener keeps
        // a reference to this activity.
        PortfolioDataCenter.getInstence().setPortfolioListDataListener("portfoliosearch", new PortfolioListDataCenterListener(this));
        searchList.setOnTouchListener(outsideTouchListener);
        historyList.setOnTouchListener(outsideTouchListener);
        searchInput.setHint("请输入代码/中文/全拼/首字母");
        searchInput.setOnTouchListener(new KeyboardDismissTouchListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // The custom keyboard writes into the bar's input box, and its confirm key goes through
        // KeyboardSearchCallback.
        keyboardView.setEditText(searchInput);
        keyboardView.setConfirmCallback(new KeyboardSearchCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PortfolioDataCenter.getInstence().removePortfolioListDataListenerByKey("portfoliosearch");
    }
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (keyboardView.isShow()) {
            keyboardView.hide();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Only non-empty lists are sent back through IO work with their refresh runnables when the
        // screen returns.
        if (!searchResults.isEmpty()) {
            runInIoThread(searchResults, new SearchActivityRefreshRunnable(this));
        }
        if (!historyItems.isEmpty()) {
            runInIoThread(historyItems, new HistoryRefreshRunnable(this));
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity also hides the keyboard, while the superclass result
        // is still returned.
        boolean result = super.onTouchEvent(event);
        if (keyboardView.isShow()) {
            keyboardView.hide();
        }
        return result;
    }
}
