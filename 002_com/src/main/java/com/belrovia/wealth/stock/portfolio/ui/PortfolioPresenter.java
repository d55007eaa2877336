/*
 * Drives a sortable portfolio list screen. It binds a sticky-header list, a pull-to-refresh view
 * and an index flipper to the shared PortfolioDataCenter singleton, takes list results through the
 * IPortfolioListDataCenter callbacks and pushes them into PortfolioDataModel and the adapter.
 * Scroll state decides which visible rows are registered with the data center: moving unregisters
 * them, and idling recomputes the visible window, requests events, registers the rows and fires
 * one-time exposure tracking per row. A long press opens a popup toolbar that deletes, opens price
 * reminders for, or pins a stock, and delete and pin raise flags that make the next list results
 * be skipped until the change is confirmed. The index strip is shown from disk cache first, then
 * replaced by an RPC result, and the host calls onResume, onPause and onStop in step with its
 * lifecycle.
 */
package com.belrovia.wealth.stock.portfolio.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.portfolio.portfolioIndex.PortfolioIndexItemPB;
import com.alipay.finscbff.portfolio.portfolioIndex.PortfolioIndexResultPB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.adapter.PortfolioViewAdapter;
import com.belrovia.wealth.stock.portfolio.component.AddPortfolioComponent;
import com.belrovia.wealth.stock.portfolio.component.PortfolioBaseComponent.IStockPortfolioComponentListener;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter.IPortfolioListDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter.PortfolioQEIndexListener;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataModel;
import com.belrovia.wealth.stock.portfolio.data.PortfolioEditMoveModel;
import com.belrovia.wealth.stock.portfolio.data.PortfolioIndexRpc;
import com.belrovia.wealth.stock.portfolio.data.PortfolioListState;
import com.belrovia.wealth.stock.portfolio.stickylistview.StickyListHeadersListView;
import com.belrovia.wealth.stock.portfolio.util.StockCacheHelper;
import com.belrovia.wealth.stock.portfolio.util.StockPriceWarnUtil;
import com.belrovia.wealth.stock.portfolio.widget.ListItemToolbarView;
import com.belrovia.wealth.stock.portfolio.widget.ListItemToolbarView.SubViewOnClickListener;
import com.belrovia.wealth.stock.portfolio.widget.PortfolioOperationView.IPortfolioOperationListener;
import com.belrovia.wealth.stock.portfolio.widget.flipper.IndexFlipperAdapter;
import com.belrovia.wealth.stock.portfolio.widget.flipper.StockFlipper;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.manager.StockDiskCacheManager;
import com.belrovia.wealth.stockcommon.utils.DateUtil;
import com.belrovia.wealth.stockcommon.utils.QuotationTypeUtil;
import com.belrovia.wealth.stockcommon.utils.ThreadHelper;
import com.belrovia.wealth.uiwidget.OverViewInterface;
import com.belrovia.wealth.uiwidget.PullRefreshInterface;
import com.belrovia.wealth.uiwidget.common.ui.view.AFAlertDialog;
import com.belrovia.wealth.uiwidget.common.ui.view.AFLoadingView;
import com.belrovia.wealth.uiwidget.util.MobileUtil;
import com.belrovia.wealth.uiwidget.wealthui.PullListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Implements four callback interfaces, so one object receives operation-bar events, component
 * events, pull gestures and data center list results. It registers with the data center under the
 * key "portfoliomain".
 */
public final class PortfolioPresenter implements IPortfolioOperationListener, IStockPortfolioComponentListener,
        PullListener, IPortfolioListDataCenter {
    /**
     * Disk cache key read by checkIndexList and written back by onPause.
     */
    private static final String INDEX_LIST_CACHE_KEY = "PORTFOLIO_INDEX_LIST_KEY";
    /**
     * Disk cache key for the default stock list. saveDefaultData writes it on the IO executor and
     * refreshFromCache reads it.
     */
    private static final String PORTFOLIO_LIST_CACHE_KEY = "PORTFOLIO_LIST_KEY";
    /**
     * Static and public, so it is shared by every instance. The sort handlers set it, and
     * updateViewSuccess clears it after forcing a full refresh and re-registration.
     */
    public static boolean isOperationStock = false;
    /**
     * Static time of the last adapter refresh, in milliseconds. Zero means no refresh has happened
     * yet, which sends the first result down the full refresh path.
     */
    private static long lastUpdateTime = 0;
    private static final String TAG = "PortfolioPresenter";
    private AFLoadingView mAFLoadingView;
    private Activity mActivity;
    private AddPortfolioComponent mAddPortfolioComponent;
    private boolean mAddViewHasExpose = false;
    private boolean mAgreementHasExpose = false;
    /**
     * Holds every "symbol.market" code in the computed visible window and is passed to
     * requestPortfoloEvent.
     */
    private List mAllSymbolList = new ArrayList();
    private int mComponentType;
    private Context mContext;
    /**
     * Exclusive end of the visible window computed in configStockList, clamped to the list size.
     */
    private int mEndIndex = 0;
    /**
     * Maps a list position to its "symbol.market" code for the rows in the current window.
     * configStockList rebuilds it and exposePortfolio reads it.
     */
    private Map mExposeList = new HashMap();
    /**
     * Positions already sent as exposure events. A position stays here until a refresh, a sort or
     * restartStockUpdate clears the list, so each row is exposed once in between.
     */
    private List mExposedList = new ArrayList();
    private IPortfolioListener mIPortfolioListener;
    IndexFlipperAdapter mIndexAdapter;
    List mIndexInfo;
    List mIndexList = new ArrayList();
    private PortfolioIndexRpc mIndexRpc;
    /**
     * Holds the rows the adapter shows. The toolbar actions edit its current list directly.
     */
    PortfolioDataModel mListData;
    ListItemToolbarView mListItemToolbarView;
    private ArrayList mListState;
    StickyListHeadersListView mListView;
    private APOverView mOverView;
    private PortfolioUIController mPortfolioUIController;
    /**
     * Row index of the last item the toolbar was shown for. Delete, remind and pin all act on this
     * index.
     */
    private int mPreviousClickPosition;
    /**
     * Current change-column mode, which OntemQchangeCellClick cycles through 258, 259 and 260.
     */
    private int mQChangeType = 258;
    private APPullRefreshView mRefreshView;
    /**
     * Counts the successful list results ignored while isChangingStockState is set; see
     * updateViewSuccess.
     */
    int mSafeProetctCount;
    /**
     * Last sort type from the operation bar. Any nonzero value hides the pin action in the
     * toolbar.
     */
    private int mSortBizType;
    /**
     * 0 when unsorted, 1 after a price sort and 2 after a percent sort. Only 2 makes a
     * change-column switch re-sort the list.
     */
    private int mSortListType = 0;
    private int mStartIndex = 0;
    private StockFlipper mStockFlipper;
    private SubViewOnClickListener mSubViewOnClickListener;
    /**
     * Subset of mAllSymbolList that is registered with the data center; non-index HK entries are
     * left out.
     */
    private List mSymbolList;
    private List mToolbarList;
    PortfolioViewAdapter mViewAdpter;
    /**
     * Raw x of the last touch on a row, used to place the toolbar popup horizontally.
     */
    private float mXTouch;
    /**
     * Set by a delete or a pin so that list results arriving before the change is confirmed are
     * not drawn. It is cleared by the change callbacks, by cancelling the delete, or after three
     * skipped results.
     */
    boolean isChangingStockState = false;
    /**
     * Marks a pending delete so that the change callbacks know to show a success or failure toast.
     */
    boolean isDeleteStock = false;
    /**
     * Stays false until restartStockUpdate registers a non-empty symbol list. While it is false,
     * every scroll callback with rows present retries that start.
     */
    boolean isInitData = false;
    /**
     * True only when row 0 is the first visible position and its top edge is exactly 0.
     * hasListViewScrollTop exposes it.
     */
    boolean isListViewScrollTop = true;
    /**
     * Set by the host through setIsRefreshing; it only gates the overview timestamp in
     * updateViewSuccess.
     */
    private boolean isRefreshing;
    /**
     * Set through setRefreshingView; it gates the refreshFinished call in updateViewSuccess.
     */
    private boolean isRefreshingView = false;

    /**
     * Stores every view and the component type before calling initData, which uses the context,
     * list view, flipper and refresh view.
     */
    public PortfolioPresenter(Context context, Activity activity, AFLoadingView loadingView, StickyListHeadersListView listView, int componentType, APPullRefreshView refreshView, StockFlipper stockFlipper) {
        this.mSymbolList = new ArrayList();
        this.mSafeProetctCount = 0;
        this.mToolbarList = new ArrayList();
        // Handles the three toolbar buttons by index, then dismisses the popup and clears its
        // ToolbarData tag. The delete and pin branches raise isChangingStockState and reset the
        // counter so that list results racing the change are skipped. The delete flags are set
        // after deleteItemFromList returns but before the user can answer the dialog, so Cancel
        // can still clear them.
        this.mSubViewOnClickListener = new SubViewOnClickListener() {
            public void onClick(View view, int index) {
                if (index == 0) {
                    deleteItemFromList();
                    PortfolioPresenter.this.isDeleteStock = true;
                    PortfolioPresenter.this.isChangingStockState = true;
                    PortfolioPresenter.this.mSafeProetctCount = 0;
                } else if (index == 1) {
                    // Opening the reminder page changes no list order, so no flags are raised
                    // here.
                    startStockNotificationSettingPage();

                } else if (index == 2) {
                    goToTopPosition();
                    PortfolioPresenter.this.isChangingStockState = true;
                    PortfolioPresenter.this.mSafeProetctCount = 0;
                }
                if (PortfolioPresenter.this.mListItemToolbarView != null) {
                    PortfolioPresenter.this.mListItemToolbarView.dismiss();
                    PortfolioPresenter.this.mListItemToolbarView.getMainView().setTag(null);
                }
            }
        };
        this.mExposeList = new HashMap();
        this.mContext = context;
        this.mActivity = activity;
        this.mListView = listView;
        this.mRefreshView = refreshView;
        this.mStockFlipper = stockFlipper;
        this.mComponentType = componentType;
        this.mAFLoadingView = loadingView;
        initData();
    }

    /**
     * Returns the popup's screen origin. x is passed through unchanged, and y is the anchor's top
     * on screen minus the height h and the gap yPos. With dp at 3 px, h = 90 and yPos = 30, an
     * anchor at y = 600 gives y = 480, above the row. isFirstPosition is only logged, and the up
     * indicator is hidden whenever a toolbar is passed.
     */
    private int[] calculatePopWindowPos(View v, int h, int xPos, int yPos, ListItemToolbarView contentView, boolean isFirstPosition) {
        LoggerFactory.getTraceLogger().debug("calculatePopWindowPos", String.valueOf(isFirstPosition));
        int anchorLoc[] = new int[2];
        View anchorView = v;
        anchorView.getLocationOnScreen(anchorLoc);
        int[] location = new int[] {
                xPos + 0,
                (anchorLoc[1] - h) - yPos};
        if (contentView != null) {
            contentView.showUPIndicator(false);
        }
        return location;
    }

    private void checkIndexList() {
        // The cached list, if there is one, is shown before the RPC answers. On failure or
        // exception the cached entries stay in place.
        this.mIndexInfo = StockDiskCacheManager.INSTANCE.getCacheWithArray(INDEX_LIST_CACHE_KEY, PortfolioDataInfo.class, false);
        if (!(this.mIndexInfo == null || this.mIndexAdapter == null)) {
            this.mIndexAdapter.setData(this.mIndexInfo);
            this.mIndexAdapter.notifyDataSetChange();
        }
        this.mIndexRpc = new PortfolioIndexRpc();
        this.mIndexRpc.doPortfolioNewsRpc(new RpcSubscriber<PortfolioIndexResultPB>() {
            protected void onException(Exception e, RpcTask task) {
                super.onException(e, task);
            }

            protected void onFail(PortfolioIndexResultPB result) {
                super.onFail(result);
            }

            // Rebuilds mIndexInfo from the response and refreshes the flipper. It then derives the
            // mIndexList codes, skipping entries whose symbol or market is empty, and registers
            // both lists with the data center.
            protected void onSuccess(PortfolioIndexResultPB result) {
                super.onSuccess(result);
                if ((result != null) && (result.portfolioIndexArray != null)) {
                    PortfolioPresenter.this.mIndexInfo = new ArrayList();
                    for (PortfolioIndexItemPB pb : (List<PortfolioIndexItemPB>) result.portfolioIndexArray) {
                        PortfolioDataInfo portfolioDataInfo = new PortfolioDataInfo();
                        PortfolioPresenter.this.constructDataInfo(portfolioDataInfo, pb);
                        PortfolioPresenter.this.mIndexInfo.add(portfolioDataInfo);
                    }
                    if (PortfolioPresenter.this.mIndexAdapter != null) {
                        PortfolioPresenter.this.mIndexAdapter.setData(PortfolioPresenter.this.mIndexInfo);
                        PortfolioPresenter.this.mIndexAdapter.notifyDataSetChange();
                    }
                    PortfolioPresenter.this.mIndexList = new ArrayList();
                    for (PortfolioDataInfo info : (List<PortfolioDataInfo>) PortfolioPresenter.this.mIndexInfo) {
                        if (((info != null) && (!TextUtils.isEmpty(info.stockSymbol))) && (!TextUtils.isEmpty(info.stockMarket))) {
                            PortfolioPresenter.this.mIndexList.add(info.stockSymbol + "." + info.stockMarket);
                        }
                    }
                    PortfolioPresenter.this.registerIndexList();
                }
            }
        });
    }

    /**
     * Hides the news banner when the data center's default stock list is empty and shows it
     * otherwise. It does nothing when no host listener is set.
     */
    private void checkStockNum() {
        if (this.mIPortfolioListener != null) {
            if (PortfolioDataCenter.getInstence().getDefaultStockList().size() == 0) {
                this.mIPortfolioListener.setNewsBannerHidden(true);
            } else {
                this.mIPortfolioListener.setNewsBannerHidden(false);
            }
        }
    }

    /**
     * Recomputes the visible rows and fills mExposeList, mAllSymbolList and mSymbolList for them.
     * The loop runs from the first visible position up to, but not including, the last visible
     * position, with the end clamped to the list size. For example, first 2 and last 9 on a 6-row
     * list gives rows 2 to 5. An empty model returns before anything is cleared, so the old
     * collections remain; an empty window returns after clearing them.
     */
    private void configStockList() {
        if (this.mListData == null || this.mListData.getCurrentPortfolioListData() == null || this.mListData.getCurrentPortfolioListData().size() == 0) {
            LoggerFactory.getTraceLogger().error("PortfolioPresenter", "....mCurrentPortfolioList is null or size is 0");
            return;
        }
        this.mExposeList.clear();
        this.mSymbolList.clear();
        this.mAllSymbolList.clear();
        List listData = new ArrayList();
        // Works on a copy of the model's list, so later edits to that list do not reach the loop.
        listData.addAll(this.mListData.getCurrentPortfolioListData());
        this.mStartIndex = this.mListView.getFirstVisiblePosition();
        this.mEndIndex = this.mListView.getLastVisiblePosition();
        LoggerFactory.getTraceLogger().info(TAG, "firstVisibleItem：" + this.mStartIndex + ",visibleItemCount:" + this.mEndIndex);
        // A window with first >= last, or with last at 0, registers nothing. For example, first 0
        // and last 0 exits here with all three collections empty.
        if (this.mStartIndex >= this.mEndIndex || this.mEndIndex == 0) {
            return;
        }
        if (this.mEndIndex > listData.size()) {
            this.mEndIndex = listData.size();
        }
        try {
            for (int i = this.mStartIndex; i < this.mEndIndex; i++) {
                PortfolioDataInfo dataInfo = (PortfolioDataInfo) listData.get(i);
                if ((dataInfo != null) && (!TextUtils.isEmpty(dataInfo.stockSymbol))) {
                    String stockCode = dataInfo.stockSymbol + "." + dataInfo.stockMarket;
                    this.mExposeList.put(Integer.valueOf(i), stockCode);
                    this.mAllSymbolList.add(stockCode);
                    // HK entries are kept only when they are indices; entries from other markets
                    // are always kept.
                    if (!QuotationTypeUtil.isHK(dataInfo.stockMarket) || QuotationTypeUtil.isIndex(dataInfo.stockType)) {
                        this.mSymbolList.add(stockCode);
                    }
                }

            }

        } catch (Exception e) {
            // A failure inside the loop is only logged, and the collections keep the entries added
            // before it.
            LoggerFactory.getTraceLogger().error(TAG, "configStockList error");
        }
        LoggerFactory.getTraceLogger().info(TAG, "计算刷新list的股票为：" + this.mSymbolList.toString());
    }

    /**
     * Copies the index fields from the RPC item one-to-one. The change rate and change amount come
     * from differently named source fields.
     */
    final void constructDataInfo(PortfolioDataInfo portfolioDataInfo, PortfolioIndexItemPB pb) {
        portfolioDataInfo.stockID = pb.stockId;
        portfolioDataInfo.stockMarket = pb.stockMarket;
        portfolioDataInfo.stockType = pb.stockType;
        portfolioDataInfo.stockSymbol = pb.stockSymbol;
        portfolioDataInfo.stockName = pb.stockName;
        portfolioDataInfo.stockPrice = pb.stockPrice;
        portfolioDataInfo.stockQChangeRate = pb.priceChangeRatioRate;
        portfolioDataInfo.stockQChangeAmout = pb.riseOrDeclineRangAmout;
        portfolioDataInfo.priceChangeRatioState = pb.priceChangeRatioState;
    }

    /**
     * Sends a one-element removal list to the data center. The outcome arrives later through
     * onPortfolioListChangedSuccess or onPortfolioListChangedFail.
     */
    final void deleStockItem(String id) {
        ArrayList delList = new ArrayList();
        delList.add(id);
        PortfolioDataCenter.getInstence().saveEidtPortfolioList(delList, "remove");
        LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]Editing :  removing item : " + id);
    }

    /**
     * Asks for confirmation for the row at mPreviousClickPosition. Confirming removes the stock
     * through the data center and from the local list at once, so the row disappears before the
     * result arrives. Cancelling clears the flags the toolbar handler raised.
     */
    final void deleteItemFromList() {
        int listCount = this.mListData.getCurrentPortfolioListData().size();
        if (this.mPreviousClickPosition < listCount) {
            final PortfolioDataInfo item = this.mListData.getCurrentPortfolioListData().get(this.mPreviousClickPosition);

            new AFAlertDialog(this.mContext).setMessage("确认删除" + item.stockName + "？").setPositiveButton(new OnClickListener() {
                public void onClick(View v) {
                    deleStockItem(item.stockID);
                    mListData.getCurrentPortfolioListData().remove(item);
                    mViewAdpter.notifyDataSetChanged();
                }
            }).setNegativeButton(new OnClickListener() {
                public void onClick(View v) {
                    isDeleteStock = false;
                    isChangingStockState = false;
                    mSafeProetctCount = 0;
                }
            }).show();
            LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]Editing :  will remove item : " + item.toString());
        }
    }

    /**
     * Sends one exposure event for each window position not yet in mExposedList, with the stock
     * code as the object id. The tracking id ends in the one-based position, so row 0 gets suffix
     * 1.
     */
    private void exposePortfolio() {
        if (this.mExposeList != null) {
            for (Integer from : (Set<Integer>) this.mExposeList.keySet()) {
                if (!this.mExposedList.contains(from)) {
                    String stockCode = (String) this.mExposeList.get(from);
                    Map<String, String> params = new HashMap();
                    params.put("ob_type", "stock");
                    params.put("ob_id", stockCode);
                    SpmTracker.expose(this, "SJS64.b1896.c3848." + (from.intValue() + 1), Constants.MONITOR_BIZ_CODE, params);
                    this.mExposedList.add(from);
                }
            }
        }
    }

    /**
     * Moves the row at mPreviousClickPosition to index 0 locally and redraws before asking the
     * data center to move that stock id to index "0", so the pin shows at once.
     */
    final void goToTopPosition() {
        int listCount = this.mListData.getCurrentPortfolioListData().size();
        if (this.mPreviousClickPosition < listCount) {
            PortfolioDataInfo item = this.mListData.getCurrentPortfolioListData().get(this.mPreviousClickPosition);
            this.mListData.getCurrentPortfolioListData().remove(item);
            this.mListData.getCurrentPortfolioListData().add(0, item);
            this.mViewAdpter.notifyDataSetChanged();
            ArrayList topList = new ArrayList();
            PortfolioEditMoveModel model = new PortfolioEditMoveModel();
            model.moveToIndex = "0";
            model.stockid = item.stockID;
            topList.add(model);
            PortfolioDataCenter.getInstence().modifyEidtPortfolioList(topList);
            LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]Editing :  stick item :  " + item.toString());
        }
    }

    /**
     * Builds the model and UI controller, hooks this presenter to the controller's components, and
     * sets or refreshes the adapter. It then initialises the data center for the component type
     * and registers as its list listener, wires the scroll, flipper and pull listeners, and starts
     * the index load.
     */
    private void initData() {
        this.mListData = new PortfolioDataModel();
        this.mPortfolioUIController = new PortfolioUIController(this.mContext, this.mListView);
        this.mPortfolioUIController.getUSStockComponent().setStockPortfolioComponentListener(this);
        this.mPortfolioUIController.getPortfolioOperationView().setStockPortfolioComponentListener(this);
        this.mPortfolioUIController.getPortfolioOperationView().setPortfolioOperationListener(this);
        this.mPortfolioUIController.setPopshowAsDropDown(this.mListView);
        if (this.mViewAdpter == null) {
            this.mViewAdpter = new PortfolioViewAdapter(this.mContext, this.mPortfolioUIController);
            this.mListView.setAdapter(this.mViewAdpter);
        } else {
            this.mViewAdpter.notifyDataSetChanged();
        }
        PortfolioDataCenter.getInstence().init(this.mComponentType);
        PortfolioDataCenter.getInstence().setPortfolioListDataListener("portfoliomain", this);
        initState();
        initListViewScrollListener();
        initFlipper();
        initPullListener();
        checkIndexList();
    }

    private void initFlipper() {
        this.mIndexAdapter = new IndexFlipperAdapter(this.mContext);
        this.mStockFlipper.setAdapter(this.mIndexAdapter);
    }

    private void initListViewScrollListener() {
        if (this.mListView != null) {
            this.mListView.setOnScrollListener(new OnScrollListener() {
                // Until isInitData is set, every scroll callback with rows present calls
                // restartStockUpdate, so updates start on the first scroll callback after data
                // exists.
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (!isInitData) {
                        if ((mListData != null) && (mListData.getCurrentPortfolioListData().size() > 0)) {
                            restartStockUpdate();
                        }
                    }
                    // The list counts as at the top only when position 0 is first and the first
                    // child's top is exactly 0. A partly scrolled first row or a missing child
                    // gives false.
                    if (mListView.getFirstVisiblePosition() == 0) {
                        View firstVisibleItemView = mListView.getWrappedList().getChildAt(0);
                        if ((firstVisibleItemView == null) || (firstVisibleItemView.getTop() != 0)) {
                            isListViewScrollTop = false;
                            return;
                        } else {
                            isListViewScrollTop = true;
                            return;
                        }
                    }
                    isListViewScrollTop = false;
                }

                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // The values follow AbsListView: 0 is SCROLL_STATE_IDLE, 1 is
                    // SCROLL_STATE_TOUCH_SCROLL and 2 is SCROLL_STATE_FLING.
                    switch (scrollState) {
                        case 0:
                            onScrollStateIdle();
                            return;
                        case 1:
                            onScrollStateTouchScroll();
                            return;
                        case 2:
                            onScrollStateFling();
                            return;
                        default:
                            return;
                    }
                }
            });
        }
    }

    /**
     * Registers only when the refresh view also implements PullRefreshInterface. Otherwise
     * onScroll and onPullEnd are never called by it.
     */
    private void initPullListener() {
        if ((this.mRefreshView != null) && ((this.mRefreshView instanceof PullRefreshInterface))) {
            ((PullRefreshInterface) this.mRefreshView).setPullListener(this);
        }
    }

    /**
     * Builds four default list states for component types 0 to 3, each with sort state 0 and sort
     * business state 261.
     */
    private void initState() {
        this.mListState = new ArrayList();
        PortfolioListState allState = new PortfolioListState();
        allState.componentType = 0;
        allState.sortState = 0;
        allState.sortBizState = 261;
        this.mListState.add(allState);
        PortfolioListState hsState = new PortfolioListState();
        hsState.componentType = 1;
        hsState.sortState = 0;
        hsState.sortBizState = 261;
        this.mListState.add(hsState);
        PortfolioListState hkState = new PortfolioListState();
        hkState.componentType = 2;
        hkState.sortState = 0;
        hkState.sortBizState = 261;
        this.mListState.add(hkState);
        PortfolioListState usState = new PortfolioListState();
        usState.componentType = 3;
        usState.sortState = 0;
        usState.sortBizState = 261;
        this.mListState.add(usState);
    }

    /**
     * Creates the popup toolbar once, with wrap-content width (-2) and a fixed dimension height,
     * then toggles it. If the popup is not showing, it opens for the row. If it is showing, it
     * closes and reopens only when the long-pressed row differs from the last one, so a second
     * long press on the same row just closes it.
     */
    private void initToolbar(View view, int position) {
        if (this.mListItemToolbarView == null) {
            this.mListItemToolbarView = new ListItemToolbarView(this.mContext, -2, this.mContext.getResources().getDimensionPixelOffset(R.dimen.stock_portfolio_popup_toolbar_height));
            this.mListItemToolbarView.setTouchable(true);
            // Outside touch together with a background drawable lets a tap outside the popup
            // dismiss it.
            this.mListItemToolbarView.setOutsideTouchable(true);
            this.mListItemToolbarView.setBackgroundDrawable(new ColorDrawable());
            // The order matters, because the click handler treats index 0 as delete, 1 as reminder
            // and 2 as pin. The null check above keeps these entries from being added twice.
            this.mToolbarList.add("删除");
            this.mToolbarList.add("提醒");
            this.mToolbarList.add("置顶");
            this.mListItemToolbarView.setData(this.mToolbarList);
            this.mListItemToolbarView.setSubviewOnClickListener(this.mSubViewOnClickListener);
            this.mListItemToolbarView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        if (this.mListItemToolbarView == null || !this.mListItemToolbarView.isShowing()) {
            showToobarPopupWindow(view, position);
        } else {
            this.mListItemToolbarView.dismiss();
            if (this.mPreviousClickPosition == position) {
                return;
            }
            showToobarPopupWindow(view, position);
        }
    }

    /**
     * Reads the row's remind flag, which chooses between the two reminder labels.
     */
    private boolean isNotifySet(PortfolioDataInfo info) {
        return info.remindState;
    }

    /**
     * A fling unregisters the window's symbols and clears mSymbolList; onScrollStateIdle registers
     * the new set when the list stops.
     */
    final void onScrollStateFling() {
        if (this.mSymbolList != null && this.mSymbolList.size() > 0) {
            LoggerFactory.getTraceLogger().error("vincesun", "滚动做出了抛的动作，准备取消注册：" + this.mSymbolList.size() + "条股票");
            unregisterAllSymbolList();
        }
    }

    /**
     * Runs when scrolling stops and at the end of a pull. The order is needed: old symbols are
     * unregistered and cleared before configStockList recomputes the window, and the event
     * request, registration and exposure all read the lists it has just filled.
     */
    final void onScrollStateIdle() {
        LoggerFactory.getTraceLogger().error("vincesun", "滚动停止或者下拉刷新了，准备注册：" + (this.mEndIndex - this.mStartIndex) + "条股票");

        if (this.mSymbolList != null && this.mSymbolList.size() > 0) {
            PortfolioDataCenter.getInstence().unRegisterOldSymbolList();
            this.mSymbolList.clear();
        }
        exposeFooterView();
        configStockList();
        requestPortfoloEvent();
        registerSymbolList();
        exposePortfolio();
    }

    /**
     * A finger drag unregisters the window's symbols in the same way as a fling.
     */
    final void onScrollStateTouchScroll() {
        if (this.mSymbolList != null && this.mSymbolList.size() > 0) {
            LoggerFactory.getTraceLogger().error("vincesun", "正在滚动，准备取消注册：" + this.mSymbolList.size() + "条股票");
            unregisterAllSymbolList();
        }
    }

    /**
     * Does nothing unless both the index info and the codes are non-empty, so a call from onResume
     * before the RPC has answered is a no-op. Otherwise it fills the data center with mIndexInfo,
     * registers the codes, and lets each onSuccess result replace the flipper's data.
     */
    final void registerIndexList() {
        if (this.mIndexInfo != null && this.mIndexInfo.size() != 0 && this.mIndexList != null && this.mIndexList.size() != 0) {
            PortfolioDataCenter.getInstence().fillIndexListInfo(this.mIndexInfo);
            PortfolioDataCenter.getInstence().registerIndexList(this.mIndexList, new PortfolioQEIndexListener() {
                public void onSuccess(List datas) {
                    if (mIndexAdapter != null) {
                        mIndexAdapter.setData(datas);
                        mIndexAdapter.notifyDataSetChange();
                    }
                }
            });
        }
    }

    /**
     * Registers mSymbolList only when it is non-empty.
     */
    private void registerSymbolList() {
        if (this.mSymbolList != null && this.mSymbolList.size() > 0) {
            PortfolioDataCenter.getInstence().registerSymbolList(this.mSymbolList);
            LoggerFactory.getTraceLogger().error("vincesun", "注册当前list");
        }
    }

    /**
     * Requests events for every code in the window, HK stocks included, and makes the call even
     * when mAllSymbolList is empty.
     */
    private void requestPortfoloEvent() {
        PortfolioDataCenter.getInstence().requestPortfoloEvent(this.mAllSymbolList);
    }

    /**
     * Stores the change-column mode in the model's changeTextState and forwards it to the
     * controller.
     */
    private void setQchangeState(int state) {
        this.mListData.changeTextState = state;
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.setPortfolioPersentSort(state);
        }
    }

    /**
     * Fills the toolbar for the row and shows it above the pressed view. An out-of-range position
     * is logged and a null item does nothing; in either case no popup appears.
     */
    private void showToobarPopupWindow(View view, int position) {
        View contentView = this.mListItemToolbarView.getContentView();
        if (position >= 0 && position < this.mListData.getCurrentPortfolioListData().size()) {
            PortfolioDataInfo item = this.mListData.getCurrentPortfolioListData().get(position);
            final int dp;

            if (item != null) {
                // The ToolbarData tag is set only when the stock id is non-empty.
                if (!TextUtils.isEmpty(item.stockID)) {
                    ToolbarData tag = new ToolbarData();
                    tag.id = item.stockID;
                    tag.postion = position;
                    contentView.setTag(tag);
                }

                // The pin action is hidden for row 0, for any component type other than 0, and
                // whenever a sort type is set.
                if (position == 0 || mComponentType != 0 || mSortBizType != 0) {
                    this.mListItemToolbarView.goneSubView(2);
                } else {
                    this.mListItemToolbarView.visibleSubView(2);
                }


                // The reminder button is hidden for stocks with state "1", for ETFs, LOFs and HK
                // stocks. Otherwise its label shows whether a reminder already exists.
                if (TextUtils.equals("1", item.stockState) || QuotationTypeUtil.isETF(item.stockType) || QuotationTypeUtil.isLOF(item.stockType)) {
                    this.mListItemToolbarView.goneSubView(1);
                } else if (QuotationTypeUtil.isHK(item.stockMarket)) {
                    this.mListItemToolbarView.goneSubView(1);
                } else {
                    String string;
                    ListItemToolbarView listItemToolbarView = this.mListItemToolbarView;

                    if (isNotifySet(item)) {
                        string = "修改提醒";
                    } else {
                        string = "提醒";
                    }
                    listItemToolbarView.update(1, string);
                    this.mListItemToolbarView.visibleSubView(1);
                }

                // dp is the pixel size of 1 dp, used for the 15 dp margins, the 30 dp height and
                // the 10 dp gap.
                dp = MobileUtil.dpToPx(this.mContext, 1);
                float f = ((float) (dp * 30));
                if (this.mListItemToolbarView != null) {
                    if (this.mListItemToolbarView.getContentView() != null) {
                        // With UNSPECIFIED the content view reports its natural size before it is
                        // placed.
                        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.mListItemToolbarView.getContentView().getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.mListItemToolbarView.getContentView().getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                        this.mListItemToolbarView.getContentView().measure(widthMeasureSpec, heightMeasureSpec);

                        int width = contentView.getMeasuredWidth();
                        int screenW = MobileUtil.getScreenWidth((Activity) this.mContext);
                        // Centres the popup on the touch x while keeping a 15 dp margin from each
                        // screen edge. With dp = 3, a screen width of 1080 and a popup width of
                        // 300: a touch at 100 gives 45 (left clamp), 540 gives 390 (centred), and
                        // 1000 gives 1080 - 45 - 300 = 735 (right clamp).
                        if (this.mXTouch - (width / 2) - (dp * 15) >= 0.0f) {
                            if (screenW - this.mXTouch - (width / 2) - (dp * 15) >= 0.0f) {
                                f = this.mXTouch - (width / 2);
                            } else {
                                f = (float) (screenW - (dp * 15) - width);
                            }
                        } else {
                            f = (float) (dp * 15);
                        }
                    }
                    // Passes a popup height of 30 dp and a gap of 10 dp, so the popup sits above
                    // the pressed row.
                    int[] popwindowLoc = calculatePopWindowPos(view, dp * 30, Float.valueOf(f).intValue(), dp * 10, this.mListItemToolbarView, position == 0);
                    this.mListItemToolbarView.getMainView().setBackgroundResource(R.drawable.stock_portfolio_popup_toolbar_bg);
                    this.mListItemToolbarView.getMainView().getBackground().setAlpha(200);
                    // 8388659 = Gravity.TOP | Gravity.START
                    this.mListItemToolbarView.showAtLocation(view, 8388659, popwindowLoc[0], popwindowLoc[1]);
                }
                // Recorded only after the popup is shown, so the toolbar actions later act on this
                // row.
                this.mPreviousClickPosition = position;
            }
        } else {
            LoggerFactory.getTraceLogger().error("PortfolioPresenter", "position is " + position + "but mListData.getCurrentPortfolioListData().size() = " + this.mListData.getCurrentPortfolioListData().size());
        }
    }

    /**
     * Opens the price reminder page for the row at mPreviousClickPosition, passing its id and
     * name.
     */
    final void startStockNotificationSettingPage() {
        int listCount = this.mListData.getCurrentPortfolioListData().size();
        if (this.mPreviousClickPosition < listCount) {
            PortfolioDataInfo info = this.mListData.getCurrentPortfolioListData().get(this.mPreviousClickPosition);
            StockPriceWarnUtil.goToStockPricePage(this.mContext, info.stockID, info.stockName);
            LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]Editing :  remind item :   " + info.toString());
        }
    }

    /**
     * Unregisters through the data center and clears mSymbolList, so a second call does nothing
     * until configStockList fills the list again.
     */
    private void unregisterAllSymbolList() {
        if (this.mSymbolList != null && this.mSymbolList.size() > 0) {
            PortfolioDataCenter.getInstence().unRegisterOldSymbolList();
            this.mSymbolList.clear();
        }
    }

    /**
     * Shows loading state 2 only when the loading view is on screen. It ends a visible refresh and
     * clears both refresh flags, so a later success does not call refreshFinished again.
     */
    private void updateViewFail() {
        if (this.mAFLoadingView != null && this.mAFLoadingView.isShown()) {
            LoggerFactory.getTraceLogger().debug("onQueryPortfolioListFail", "LoadingView show error");
            this.mAFLoadingView.showState(2);
        }
        if (this.mRefreshView != null && this.mRefreshView.isShown()) {
            this.mRefreshView.refreshFinished();
            this.isRefreshing = false;
            this.isRefreshingView = false;
        }
    }

    /**
     * Runs on the UI thread. After updating the loading view, the timestamp and the refresh view,
     * it skips results while a delete or pin is pending. It then stores the new list and chooses
     * between a full refresh, a throttled redraw or no redraw. The host listener is told about the
     * list in every case except null data and skipped results.
     */
    final void updateViewSuccess(ArrayList datas, int component, boolean refresh, boolean isTimeControl) {
        if (datas == null) {
            LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess::: but data null");
            return;
        }
        LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess:::" + datas.toString());
        if (this.mAFLoadingView != null) {
            this.mAFLoadingView.showState(4);
        }
        // The overview shows the current time only when a refresh was marked through
        // setIsRefreshing.
        if (this.mOverView != null && this.isRefreshing) {
            if (this.mOverView instanceof OverViewInterface) {
                ((OverViewInterface) this.mOverView).setTime(DateUtil.DateToString(new Date(), "MM-dd HH:mm:ss", Locale.CHINA));
            }
        }
        if (this.mRefreshView != null && this.isRefreshingView) {
            LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess:::mRefreshView.refreshFinished()");
            this.mRefreshView.refreshFinished();
            this.isRefreshing = false;
            this.isRefreshingView = false;
        }
        // While a delete or pin is pending, up to three results are dropped. The counter goes 1,
        // 2, then 3, where it resets and clears the flag, and that third result is also dropped.
        // onPortfolioListChangedSuccess or onPortfolioListChangedFail clear the flag at once if
        // they arrive first.
        if (this.isChangingStockState) {
            this.mSafeProetctCount++;
            if (this.mSafeProetctCount >= 3) {
                this.mSafeProetctCount = 0;
                this.isChangingStockState = false;
            }
            LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess:::return");
            return;
        }
        if (this.mIPortfolioListener != null) {
            this.mIPortfolioListener.OnIndexChanged(component);
        }
        // A change of component type is saved under "stock_component_type_tag" and pushed to the
        // operation title.
        if (this.mPortfolioUIController != null && this.mComponentType != component) {
            this.mComponentType = component;
            StockCacheHelper.setString("stock_component_type_tag", this.mComponentType + "");
            this.mPortfolioUIController.setPortfolioOperationTitleType(this.mComponentType);
        }
        // Compares sizes before addPortfolioListData runs, so a change in row count forces the
        // full refresh path.
        boolean isChanged = datas != null && this.mListData != null && this.mListData.getCurrentPortfolioListData() != null && datas.size() != this.mListData.getCurrentPortfolioListData().size();
        this.mListData.addPortfolioListData(datas);
        if (this.mPortfolioUIController != null && this.mViewAdpter != null) {
            this.mPortfolioUIController.setComponentData(this.mListData);
            // The full path runs for the first result, after a user sort (isOperationStock), on a
            // size change, or when forced. It saves the list to disk, redraws and updates the
            // banner. Only a sort or a forced refresh also rebuilds registration and exposure from
            // scratch.
            if (lastUpdateTime == 0 || isOperationStock || isChanged || refresh) {
                saveDefaultData();
                this.mViewAdpter.notifyDataSetChanged();
                checkStockNum();
                lastUpdateTime = System.currentTimeMillis();
                if (isOperationStock || refresh) {
                    isOperationStock = false;
                    this.mExposedList.clear();
                    unregisterAllSymbolList();
                    configStockList();
                    requestPortfoloEvent();
                    registerSymbolList();
                    exposePortfolio();
                }
                LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess:::初始化界面刷新了 || 操作界面刷新了");
            } else if (!isTimeControl || System.currentTimeMillis() - lastUpdateTime > 1500) {
                this.mViewAdpter.notifyDataSetChanged();
                lastUpdateTime = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess:::界面刷新了");
            } else {
                LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess:::超过了1500ms，不刷新了");
            }
        } else {
            LoggerFactory.getTraceLogger().error("vincesun", "onQueryPortfolioListSuccess:::界面刷新出错了");
        }
        if (this.mIPortfolioListener != null) {
            this.mIPortfolioListener.onPortfolioListChanged(datas);
        }
    }

    /**
     * Row taps are ignored; only long presses reach the toolbar, through onItemLongClick.
     */
    public final void OnItemClick(int position) {

    }

    /**
     * Stores the new component type and forwards it to the host. Unlike the sort handlers, it does
     * not set isOperationStock.
     */
    public final void OnOperationIndexChanged(int type) {
        this.mComponentType = type;
        if (this.mIPortfolioListener != null) {
            this.mIPortfolioListener.OnIndexChanged(type);
            LoggerFactory.getTraceLogger().error("vincesun", "isOperationStock+OnOperationIndexChanged:" + type);
        }
    }

    /**
     * Percent sort. A nonzero type sets mSortListType to 2, which lets OntemQchangeCellClick
     * re-sort with its column mode, while type 0 clears sorting. isOperationStock makes the next
     * result take the full refresh path.
     */
    public final void OnOperationPercentChanged(int type, int value) {
        this.mSortBizType = type;
        if (type == 0) {
            this.mSortListType = 0;
        } else {
            this.mSortListType = 2;
        }
        isOperationStock = true;
        PortfolioDataCenter.getInstence().setSortType(type, value);

        LoggerFactory.getTraceLogger().error("vincesun", "isOperationStock+OnOperationPercentChanged:sortBizType" + value + ",sortType:" + type);
    }

    /**
     * Price sort: it uses the fixed sort value 257 and list type 1.
     */
    public final void OnOperationPriceChanged(int type) {
        this.mSortBizType = type;
        if (type == 0) {
            this.mSortListType = 0;
        } else {
            this.mSortListType = 1;
        }
        isOperationStock = true;
        PortfolioDataCenter.getInstence().setSortType(type, 257);

        LoggerFactory.getTraceLogger().error("vincesun", "isOperationStock+OnOperationPriceChanged:" + type);
    }

    public final void OnOperationUpdateView() {
        if (this.mViewAdpter != null) {
            this.mViewAdpter.notifyDataSetChanged();
        }
    }

    /**
     * Cycles the change-column mode from 258 to 259 to 260 and back to 258; any other input also
     * goes to 258. Each click is tracked with a state name, and when a percent sort is active the
     * data center re-sorts by the new mode.
     */
    public final void OntemQchangeCellClick(int state) {
        if (state == 258) {
            this.mQChangeType = 259;
        } else if (state == 259) {
            this.mQChangeType = 260;
        } else {
            this.mQChangeType = 258;
        }
        setQchangeState(this.mQChangeType);
        Map<String, String> params = new HashMap();
        switch (this.mQChangeType) {
            case 258:
                params.put("state", "Chg");
                break;
            case 259:
                params.put("state", "change");
                break;
            case 260:
                params.put("state", "turnover");
                break;
            default:
                params.put("state", "defalut");
                break;
        }
        SpmTracker.click(this, "SJS64.b1896.c3848.d6082", Constants.MONITOR_BIZ_CODE, params);
        SpmTracker.expose(this, "SJS64.b1896.c3848.d6082", Constants.MONITOR_BIZ_CODE, params);
        if (this.mSortListType == 2) {
            PortfolioDataCenter.getInstence().setSortType(this.mSortBizType, this.mQChangeType);
        }
        this.mViewAdpter.notifyDataSetChanged();
    }

    /**
     * Clears the model's list in place; nothing is redrawn here.
     */
    public final void clearAllData() {
        if (this.mListData != null && !this.mListData.getCurrentPortfolioListData().isEmpty()) {
            this.mListData.getCurrentPortfolioListData().clear();
        }
    }

    /**
     * Sends at most one exposure for the add component and one for its agreement text, each
     * guarded by its own flag that only the setters reset. The add component counts as shown when
     * its on-screen rectangle top is greater than 0. The agreement also needs its top to be below
     * the component's top.
     */
    public final void exposeFooterView() {
        if (this.mAddPortfolioComponent == null) {
            LoggerFactory.getTraceLogger().debug("LIKAIBIN_LKB", "exposeFooterView but mAddPortfolioComponent null");
            return;
        }
        Rect mAddPortfolioComponentRect = new Rect();
        this.mAddPortfolioComponent.getGlobalVisibleRect(mAddPortfolioComponentRect);
        Rect agreementRect = new Rect();
        this.mAddPortfolioComponent.getAgreementContentView().getGlobalVisibleRect(agreementRect);
        if (!this.mAddViewHasExpose && mAddPortfolioComponentRect.top > 0) {
            LoggerFactory.getTraceLogger().debug("LIKAIBIN_LKB", "mAddPortfolioComponent shows");
            SpmTracker.expose(this, "SJS64.b1896.c3848.d5861", Constants.MONITOR_BIZ_CODE);
            setmAddViewHasExpose(true);
        }
        if (!this.mAgreementHasExpose && mAddPortfolioComponentRect.top > 0 && agreementRect.top > mAddPortfolioComponentRect.top) {
            LoggerFactory.getTraceLogger().debug("LIKAIBIN_LKB", "agreementRect shows");
            SpmTracker.expose(this, "SJS64.b1896.c3848.d5862", Constants.MONITOR_BIZ_CODE);
            setmAgreementHasExpose(true);
        }
    }

    public final PortfolioUIController getmPortfolioUIController() {
        return this.mPortfolioUIController;
    }

    public final int getmQChangeType() {
        return this.mQChangeType;
    }

    public final boolean hasListViewScrollTop() {
        return this.isListViewScrollTop;
    }

    /**
     * The list's positions include header rows, so the header count is subtracted: with one
     * header, position 3 is data row 2. Positions in the headers or past the adapter count are
     * ignored.
     */
    public final void onItemLongClick(View view, int position) {
        int realIndex = position - this.mListView.getHeaderViewsCount();
        if (this.mViewAdpter != null && realIndex >= 0 && realIndex < this.mViewAdpter.getCount()) {
            initToolbar(view, realIndex);
        }
    }

    /**
     * Only x is kept; the popup's vertical position comes from the pressed view.
     */
    public final void onItemTouch(float x, float y) {
        this.mXTouch = x;
    }

    public final void onItemTouchUp() {
    }

    /**
     * Detaches the "portfoliomain" listener from the data center, stops index updates, and writes
     * mIndexInfo to the disk cache so the next checkIndexList can show it at once. onResume
     * restores the listener and the index registration.
     */
    public final void onPause() {
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.onPause();
        }
        if (this.mStockFlipper != null) {
            this.mStockFlipper.onPause();
        }
        PortfolioDataCenter.getInstence().removePortfolioListDataListenerByKey("portfoliomain");
        PortfolioDataCenter.getInstence().removePortfolioIndexListDataListenerByKey("portfolioIndex");
        PortfolioDataCenter.getInstence().unRegisterIndexList();
        StockDiskCacheManager.INSTANCE.saveCacheWithArray(INDEX_LIST_CACHE_KEY, this.mIndexInfo, false);
    }

    /**
     * Drops the pending-change state at once so results are drawn again, and shows a toast only
     * for a failed delete.
     */
    public final void onPortfolioListChangedFail() {
        if (this.isChangingStockState) {
            this.isChangingStockState = false;
            this.mSafeProetctCount = 0;
        }
        if (this.isDeleteStock) {
            Toast.makeText(this.mContext, "删除自选失败", Toast.LENGTH_SHORT).show();
            this.isDeleteStock = false;
        }
    }

    /**
     * Clears the pending-change state. After a delete it shows a toast and, in component type 0,
     * announces that type again to the host and the title. The new list is stored, but the
     * controller receives it only when the model is non-empty.
     */
    public final void onPortfolioListChangedSuccess(ArrayList portfolioList, int componentType) {
        if (this.isChangingStockState) {
            this.isChangingStockState = false;
            this.mSafeProetctCount = 0;
        }
        if (this.isDeleteStock) {
            Toast.makeText(this.mContext, this.mContext.getResources().getString(R.string.stock_portfolio_delete_success), Toast.LENGTH_SHORT).show();
            this.isDeleteStock = false;
            if (componentType == 0) {
                if (this.mIPortfolioListener != null) {
                    this.mIPortfolioListener.OnIndexChanged(componentType);
                }
                if (this.mPortfolioUIController != null) {
                    this.mPortfolioUIController.setPortfolioOperationTitleType(componentType);
                }
            }
        }
        if (this.mIPortfolioListener != null) {
            this.mIPortfolioListener.onPortfolioListChanged(portfolioList);
        }
        checkStockNum();
        this.mListData.addPortfolioListData(portfolioList);
        if (this.mPortfolioUIController != null && this.mViewAdpter != null && this.mListData.getCurrentPortfolioListData().size() > 0) {
            this.mPortfolioUIController.setComponentData(this.mListData);
        }
    }

    public final void onPortfolioOverLimitedError(String info) {
        Toast.makeText(this.mContext, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when a pull ends. It re-enables the operation bar that onScroll disabled and reruns
     * the idle work, so the visible rows are registered again.
     */
    public final void onPullEnd() {
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.setPortfolioOperationViewEnable(true);
        }
        onScrollStateIdle();
    }

    public final void onQueryPortfolioListFail() {
        updateViewFail();
    }

    /**
     * Posts the update to the UI thread with runOnUiThread, and drops it when the activity is null
     * or finishing.
     */
    public final void onQueryPortfolioListSuccess(final ArrayList data, final int componentType, final boolean isForceUpdate, final boolean needControlTime) {
        if (this.mActivity == null || this.mActivity.isFinishing()) {
            LoggerFactory.getTraceLogger().error("PortfolioPresenter", "mActivity is null casue loadingiew not set show");
        } else {
            this.mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    updateViewSuccess(data, componentType, isForceUpdate, needControlTime);
                }
            });
        }
    }

    /**
     * Re-registers as the "portfoliomain" listener removed in onPause and re-registers the index
     * codes. If the index RPC has not filled them yet, registerIndexList does nothing.
     */
    public final void onResume() {
        PortfolioDataCenter.getInstence().setPortfolioListDataListener("portfoliomain", this);
        registerIndexList();
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.onResume();
        }
        if (this.mStockFlipper != null) {
            this.mStockFlipper.onResume();
        }
    }

    /**
     * Called during a pull; it disables the operation bar until onPullEnd.
     */
    public final void onScroll() {
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.setPortfolioOperationViewEnable(false);
        }
    }

    public final void onStop() {
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.onStop();
        }
    }

    /**
     * Fills an empty screen before the RPC answers. The data center's in-memory default list is
     * used first and the disk cache second; with neither, the screen waits. It does nothing once
     * the controller has components, and read errors are logged and swallowed.
     */
    public final void refreshFromCache() {
        if (this.mPortfolioUIController != null && this.mPortfolioUIController.getComponentSize() == 0) {
            try {
                if (PortfolioDataCenter.getInstence().getDefaultStockList() != null && PortfolioDataCenter.getInstence().getDefaultStockList().size() > 0) {
                    ArrayList defaultList = new ArrayList();
                    defaultList.addAll(PortfolioDataCenter.getInstence().getDefaultStockList());
                    PortfolioDataCenter.getInstence().refreshPortfolioListFromCache(defaultList);
                    LoggerFactory.getTraceLogger().error("vincesun", "从数据中心加载" + defaultList);
                    return;
                }

                ArrayList stockDatas = (ArrayList) StockDiskCacheManager.INSTANCE.getCacheWithArray(PORTFOLIO_LIST_CACHE_KEY, PortfolioDataInfo.class, true);
                if (stockDatas == null || stockDatas.size() <= 0) {
                    LoggerFactory.getTraceLogger().error("vincesun", "缓存数据为空，等待RPC返回");
                } else {
                    PortfolioDataCenter.getInstence().refreshPortfolioListFromCache(stockDatas);
                    LoggerFactory.getTraceLogger().error("vincesun", "从缓存初始化");
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("vincesun", "read cache error");
            }
        }
    }

    /**
     * Runs only when the data center has a default list. It resets the operation view, the
     * component and sort fields to 0, and the data center sort to type 0 with value 257.
     */
    public final void resetData() {
        if (PortfolioDataCenter.getInstence().getDefaultStockList() != null) {
            if (!(this.mPortfolioUIController == null || this.mPortfolioUIController.getPortfolioOperationView() == null)) {
                this.mPortfolioUIController.getPortfolioOperationView().resetData();
            }
            this.mComponentType = 0;
            this.mSortBizType = 0;
            this.mSortListType = 0;
            PortfolioDataCenter.getInstence().setSortType(0, 257);
        }
    }

    /**
     * Clears the exposure history and recomputes the window, then requests events and registers
     * symbols when those lists are non-empty. A registration sets isInitData, which ends the
     * scroll-triggered retries. The controller is restarted even when the model is empty.
     */
    public final void restartStockUpdate() {
        if (!(this.mListData.getCurrentPortfolioListData() == null || this.mListData.getCurrentPortfolioListData().size() <= 0)) {
            this.mExposedList.clear();
            configStockList();
            if (this.mAllSymbolList != null && this.mAllSymbolList.size() > 0) {
                requestPortfoloEvent();
            }
            if (this.mSymbolList != null && this.mSymbolList.size() > 0) {
                registerSymbolList();
                this.isInitData = true;
            }
            exposePortfolio();
        }
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.restartStockUpdate();
        }
    }

    /**
     * Copies the data center's default list on the IO executor thread and writes it under
     * PORTFOLIO_LIST_CACHE_KEY. Failures are logged only when they carry a message.
     */
    public final void saveDefaultData() {
        ThreadHelper.getExecutor("IO").execute(new Runnable() {
            public void run() {
                try {
                    List saveData = new ArrayList();
                    saveData.addAll(PortfolioDataCenter.getInstence().getDefaultStockList());
                    StockDiskCacheManager.INSTANCE.saveCacheWithArray(PORTFOLIO_LIST_CACHE_KEY, saveData, true);
                    saveData.clear();
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        LoggerFactory.getTraceLogger().error("saveDefaultData_error", e.getMessage());
                    }
                }
            }
        });
    }

    public final void setIsRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public final void setPortfolioListener(IPortfolioListener listener) {
        this.mIPortfolioListener = listener;
    }

    public final void setRefreshingView(boolean isRefreshingView) {
        this.isRefreshingView = isRefreshingView;
    }

    public final void setmAddPortfolioComponent(AddPortfolioComponent addPortfolioComponent) {
        this.mAddPortfolioComponent = addPortfolioComponent;
    }

    public final void setmAddViewHasExpose(boolean mAddViewHasExpose) {
        this.mAddViewHasExpose = mAddViewHasExpose;
    }

    public final void setmAgreementHasExpose(boolean mAgreementHasExpose) {
        this.mAgreementHasExpose = mAgreementHasExpose;
    }

    /**
     * Stores the caller's list itself as the exposure history, so this presenter then adds to it
     * and clears it.
     */
    public final void setmExposedList(List exposedList) {
        this.mExposedList = exposedList;
    }

    public final void setmOverView(APOverView overView) {
        this.mOverView = overView;
    }

    /**
     * Unregisters the window's symbols but, unlike unregisterAllSymbolList, keeps mSymbolList. The
     * next onScrollStateIdle therefore unregisters again before rebuilding it.
     */
    public final void stopStockUpdate() {
        if (this.mSymbolList != null && this.mSymbolList.size() > 0) {
            PortfolioDataCenter.getInstence().unRegisterOldSymbolList();
        }
        if (this.mPortfolioUIController != null) {
            this.mPortfolioUIController.stopStockUpdate();
        }
    }

    /**
     * Tag stored on the toolbar content view by showToobarPopupWindow and cleared after each
     * toolbar click.
     */
    class ToolbarData {
        public String id;
        public int postion;
    }

    /**
     * Callbacks to the hosting screen: component changes, new list contents, and whether the news
     * banner should be hidden.
     */
    public interface IPortfolioListener {
        public abstract void OnIndexChanged(int i);

        public abstract void onPortfolioListChanged(ArrayList arrayList);

        public abstract void setNewsBannerHidden(boolean z);
    }
}
