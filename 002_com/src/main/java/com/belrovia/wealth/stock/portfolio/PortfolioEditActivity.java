/*
 * Hosts the screen for reordering and deleting entries in a portfolio list, with stock and fund
 * variants chosen by mType and isFund. onCreate runs init, initView, initData and initListener in
 * that order: the title text reads mType, the adapter needs the list view, and the data-center
 * listener is registered under mListenerKey. Drag drops and move-to-top taps reorder the adapter
 * locally, then push a one-entry move list to PortfolioDataCenter. Deletes go through a
 * confirmation dialog, and the isDeleteStock flag tells the next list-changed callback to clear
 * the selection and reload. Scroll and resume events report which rows have become visible through
 * the adapter's expose method.
 */
package com.belrovia.wealth.stock.portfolio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.belrovia.wealth.stock.portfolio.adapter.PortfolioEditItemViewAdapter;
import com.belrovia.wealth.stock.portfolio.adapter.PortfolioEditItemViewAdapter.IPortfolioEditItemViewListener;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter.IPortfolioListDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.data.PortfolioEditMoveModel;
import com.belrovia.wealth.stock.portfolio.draglistview.DragSortListView;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;
import com.belrovia.wealth.uiwidget.common.ui.view.AFAlertDialog;
import com.belrovia.wealth.uiwidget.common.ui.view.AFLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PortfolioEditActivity extends BaseFragmentActivity implements ActivityStatusBarSupport, IPortfolioListDataCenter, IPortfolioEditItemViewListener {
    private static final String TAG = "PortfolioEditActivity";
    DragSortListView mListview;
    PortfolioEditItemViewAdapter mEditAdapter;
    protected Button mSelectAllBtn;
    protected Button mDeleteBtn;
    protected RelativeLayout mTitleBar;
    private LinearLayout mBottomBar;
    protected ImageButton mBackBtn;
    protected TextView mBackTxtBtn;
    protected TextView mOkTxtBtn;
    protected AFLoadingView mAFLoadingView;
    protected TextView mTitleTxt;
    /**
     * Key used both to register with PortfolioDataCenter in initListener and to unregister in
     * onDestroy, so the two must match.
     */
    protected String mListenerKey = null;
    int mListType = 0;
    protected String mType;

    /**
     * Holds the pending PortfolioEditMoveModel entries; each drop or move-to-top clears it first,
     * so saveEdit sends at most one move at a time.
     */
    ArrayList mMoveList;
    /**
     * Set by deleteEdit and consumed by onPortfolioListChangedSuccess, so only the list change
     * that follows a delete resets the selection and reloads adapter data.
     */
    private boolean isDeleteStock = false;
    protected boolean isFund;

    /**
     * Together with mLastVisiblePosition, the row range last reported to the adapter's expose; -1
     * means no range is recorded yet, which makes exposeListView report the whole visible range.
     */
    int mFirstVisiblePosition = -1;
    int mLastVisiblePosition = -1;
    /**
     * One-shot guard so the fund variant's first onScroll reports its initial rows only once.
     */
    boolean isListViewExposeSPMInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: initView reads mType set by init, initData attaches the adapter
        // to the list found by initView, and initThemeColor (inside initView) reads isFund.
        setContentView(R.layout.stock_portfolio_edit_activity);
        init();
        initView();
        initData();
        initListener();
        if (!isFund) {
            SpmTracker.onPageCreate(this, "SJS64.b1898");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!isFund) {
            SpmTracker.expose(this, "SJS64.b1898.c3851.d5873", Constants.MONITOR_BIZ_CODE);
            SpmTracker.expose(this, "SJS64.b1898.c3851.d5874", Constants.MONITOR_BIZ_CODE);
            SpmTracker.expose(this, "SJS64.b1898.c3851.d5868", Constants.MONITOR_BIZ_CODE);
            SpmTracker.onPageResume(this, "SJS64.b1898");
        }
        // The adapter exists only after initData, so this block does nothing if resume runs before
        // the view is set up.
        if (mEditAdapter != null) {
            if (!isFund) {
                // A refresh is requested only for stocks and only when the data center already has
                // a default stock list; its result arrives through onQueryPortfolioListSuccess.
                if (PortfolioDataCenter.getInstence().getDefaultStockList() != null) {
                    PortfolioDataCenter.getInstence().refreshPortfolioListData(mListType);
                }
            }

            // Clearing the exposed list and resetting both positions to -1 makes the delayed
            // exposeListView take its first branch and report the full visible range again after
            // each resume.
            mEditAdapter.clearExposedList();
            mFirstVisiblePosition = -1;
            mLastVisiblePosition = -1;
            // The one-second delay on the main looper gives the list time to lay out, so its first
            // and last visible positions are settled when read.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exposeListView();
                }
            }, 1000);
        }
    }

    /**
     * Defaults for the stock variant; a subclass can override this to change the list type,
     * listener key and type string before the views are built.
     */
    protected void init() {
        mListType = 0;
        mListenerKey = "portfolioedit";
        mType = "STOCK";
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (!isFund) {
            SpmTracker.onPagePause(this, "SJS64.b1898", Constants.MONITOR_BIZ_CODE, null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    protected void initData() {
        // A fresh move list is created on every initData call, so earlier pending moves are
        // dropped.
        mMoveList = new ArrayList();

        if (mEditAdapter == null) {
            mEditAdapter = new PortfolioEditItemViewAdapter(this, mType);
            mEditAdapter.setPortfolioEditItemViewListener(this);
            mListview.setAdapter(mEditAdapter);
            // On a drop from one index to another, the item is taken out, reinserted at the
            // target, and its check state moved with it, so the selected rows follow the moved
            // row.
            mListview.setDropListener(new DragSortListView.DropListener() {
                @Override
                public void drop(int from, int to) {
                    LoggerFactory.getTraceLogger().info(TAG, "from = " + from + "to = " + to);
                    // The move list is emptied on every drop, even when from equals to, so only
                    // the latest move is ever saved.
                    if (mMoveList != null && !mMoveList.isEmpty()) {
                        mMoveList.clear();
                    }
                    if (from != to && mMoveList != null) {

                        // A null item at the source index ends the drop without touching the
                        // adapter or the move list.
                        PortfolioDataInfo tempInfo = (PortfolioDataInfo) mEditAdapter.getItem(from);
                        LoggerFactory.getTraceLogger().debug("DropListener", "tempInfo = " + tempInfo + "count = " + mEditAdapter.getCount());
                        if (tempInfo == null) {
                            LoggerFactory.getTraceLogger().debug("DropListener", "tempInfo = null");
                            return;
                        }

                        LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]Editing : move item : " + tempInfo.toString() + "from positon : " + from + "to " + to);

                        mEditAdapter.removeItem(from);
                        mEditAdapter.insertItemTo(tempInfo, to);
                        mEditAdapter.notifyDataSetChanged();


                        mListview.moveCheckState(from, to);

                        // The target index is sent as text; for example dragging row 5 to row 2
                        // produces moveToIndex "2" with the item's stockID, or its productId when
                        // mType is FUND.
                        PortfolioEditMoveModel moveModel = new PortfolioEditMoveModel();
                        moveModel.moveToIndex = String.valueOf(to);
                        if (TextUtils.equals(mType, "FUND")) {
                            moveModel.stockid = tempInfo.productId;
                        } else {
                            moveModel.stockid = tempInfo.stockID;
                        }
                        mMoveList.add(moveModel);
                        // Saving right after each drop sends the change without waiting for the
                        // confirm button.
                        saveEdit();

                        Map<String, String> params = new HashMap<String, String>();

                        if (isFund) {
                            params.put("ob_id", moveModel.stockid);
                            params.put("ob_type", tempInfo.fundType);
                            // The fund click id ends with the 1-based target position (to + 1),
                            // while the stock click below uses the 1-based source position (from +
                            // 1).
                            SpmTracker.click(this, "a165.b3022.c6789." + (to + 1), Constants.MONITOR_BIZ_CODE, params);
                        } else {
                            params.put("ob_id", tempInfo.stockSymbol + "." + tempInfo.stockMarket);
                            params.put("ob_type", "stock");
                            params.put("position", "4");
                            SpmTracker.click(this, "SJS64.b1898.c3851." + (from + 1), Constants.MONITOR_BIZ_CODE, params);
                        }

                    }
                }
            });
        } else {
            // An existing adapter only redraws here; its data is replaced below when the data
            // center has a current list.
            mEditAdapter.notifyDataSetChanged();
        }
        if (getListData() != null) {
            mEditAdapter.setData(getListData());
            mEditAdapter.notifyDataSetChanged();
        }
        // Sets the select-all text color from whether the adapter now has any rows.
        noDataChangeAllSelectedBtnColor();
    }

    protected ArrayList getListData() {
        // Subclasses can override this to feed the adapter from a different list in the data
        // center.
        return PortfolioDataCenter.getInstence().getCurrentDataList();
    }

    protected void initView() {
        mListview = (DragSortListView) findViewById(R.id.stock_portfolo_edit_main_listview);
        mSelectAllBtn = (Button) findViewById(R.id.stock_portfolio_edit_selectall_btn);
        mDeleteBtn = (Button) findViewById(R.id.stock_portfolio_edit_delete_btn);
        mBackBtn = (ImageButton) findViewById(R.id.stock_portfolio_edit_back_icon);
        mBackTxtBtn = (TextView) findViewById(R.id.stock_portfolo_edit_back_txt);

        mTitleTxt = (TextView) findViewById(R.id.stock_portfolo_edit_title_txt);
        mOkTxtBtn = (TextView) findViewById(R.id.stock_portfolo_edit_ok_txt);

        mTitleBar = (RelativeLayout) findViewById(R.id.titlebar_layout);
        mBottomBar = (LinearLayout) findViewById(R.id.stock_portfolio_edit_bottom_layout);
        mAFLoadingView = (AFLoadingView) findViewById(R.id.portfolio_edit_loading_view);

        // Retry shows loading state 3 and asks for a refresh, but only when the adapter exists and
        // the data center has a default stock list; otherwise the tap does nothing.
        mAFLoadingView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditAdapter != null) {

                    if (PortfolioDataCenter.getInstence().getDefaultStockList() != null) {
                        mAFLoadingView.showState(3);
                        PortfolioDataCenter.getInstence().refreshPortfolioListData(mListType);
                    }
                }
            }
        });

        View view = findViewById(R.id.stock_portfolio_edit_list_header_view_warning);
        // The fund variant uses its own title and hides the warning header; the stock variant
        // shows it.
        if (TextUtils.equals(mType, "FUND")) {
            mTitleTxt.setText("自选基金");
            view.setVisibility(View.GONE);
        } else {
            mTitleTxt.setText("全部自选");
            view.setVisibility(View.VISIBLE);
        }
        initThemeColor();
        // The screen starts in loading state 3 until a query or list-change callback moves it to
        // state 4.
        mAFLoadingView.showState(3);


    }

    private void initThemeColor() {
        if (mAFLoadingView != null) {
            // Only the stock variant follows the night theme; the fund variant always uses the day
            // look.
            if (!isFund) {

                if (ThemeManager.getInstance().isNightTheme()) {
                    mAFLoadingView.toggleToNight();
                } else {
                    mAFLoadingView.toggleToDay();
                }
            } else {
                mAFLoadingView.toggleToDay();
            }
        }
        // The scroll listener is set here, so it is in place before initData attaches the adapter;
        // the adapter null checks cover any scroll event before that.
        mListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mEditAdapter != null) {

                    // Exposure is reported only when scrolling comes to rest, not on every frame,
                    // so each settle reports at most one new band of rows.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                        exposeListView();

                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mEditAdapter != null) {

                    // Fund variant only: the first onScroll reports rows from firstVisibleItem to
                    // visibleItemCount - 1, each clamped to at least 0, and the guard then stops
                    // later onScroll calls from doing this again.
                    if (!isListViewExposeSPMInit && isFund) {
                        mFirstVisiblePosition = firstVisibleItem;
                        if (mFirstVisiblePosition < 0) {
                            mFirstVisiblePosition = 0;
                        }
                        mLastVisiblePosition = visibleItemCount - 1;
                        if (mLastVisiblePosition < 0) {
                            mLastVisiblePosition = 0;
                        }
                        mEditAdapter.expose(mFirstVisiblePosition, mLastVisiblePosition);
                        isListViewExposeSPMInit = true;
                    }
                }

            }
        });

        // Each color goes through ThemeUtils.getThemeResourceId, so the resource chosen follows
        // the active theme.
        mListview.setBackgroundColor(ContextCompat.getColor(
            PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                PortfolioEditActivity.this, R.color.stock_portfolio_background)));

        mTitleBar.setBackgroundColor(ContextCompat.getColor(
            PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                PortfolioEditActivity.this, R.color.portfolio_edit_titlebar_bg_color)));

        mSelectAllBtn.setBackgroundColor(ContextCompat.getColor(
            PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                PortfolioEditActivity.this, R.color.stock_portfolio_edit_btn_color)));

        mDeleteBtn.setBackgroundColor(ContextCompat.getColor(
            PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                PortfolioEditActivity.this, R.color.stock_portfolio_edit_btn_color)));

        mBottomBar.setBackgroundColor(ContextCompat.getColor(
            PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                PortfolioEditActivity.this, R.color.portfolio_edit_bottom_bar_bg)));
    }

    protected void noDataChangeAllSelectedBtnColor() {
        // Rows present give the clickable select-all color; a null or empty list gives the
        // unclickable color.
        if (mEditAdapter != null && mEditAdapter.getData() != null && mEditAdapter.getData().size() > 0) {
            mSelectAllBtn.setTextColor(ContextCompat.getColor(
                PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                    PortfolioEditActivity.this, R.color.stock_portfolio_edit_all_select_btn_clickable_color)));
        } else {
            mSelectAllBtn.setTextColor(ContextCompat.getColor(
                PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                    PortfolioEditActivity.this, R.color.stock_portfolio_edit_all_select_btn_unclickable_color)));
        }
    }

    protected void initListener() {
        // Registers this activity for data-center callbacks under mListenerKey; onDestroy removes
        // it with the same key.
        PortfolioDataCenter.getInstence().setPortfolioListDataListener(mListenerKey, this);
        mSelectAllBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button's selected state works as a toggle: a selected button clears every
                // selection, an unselected one selects all, and the delete label is then refreshed
                // with the new count.
                if (v.isSelected()) {
                    v.setSelected(false);
                    cancelAllSelectedItem();
                } else {
                    v.setSelected(true);
                    selectedAllItem();
                }
                onDeleteListChanged();
                if (isFund) {
                    SpmTracker.click(this, "a165.b3022.c6787.d11719", Constants.MONITOR_BIZ_CODE);
                } else {
                    SpmTracker.click(this, "SJS64.b1898.c3851.d5873", Constants.MONITOR_BIZ_CODE);
                }
            }
        });
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFund) {
                    SpmTracker.click(this, "a165.b3022.c6788.d11718", Constants.MONITOR_BIZ_CODE);
                } else {
                    SpmTracker.click(this, "SJS64.b1898.c3851.d5874", Constants.MONITOR_BIZ_CODE);
                }
                // The confirmation dialog opens only when at least one item is marked for
                // deletion; with none, a tap only records the click.
                if (mEditAdapter.getDeleteList() != null && mEditAdapter.getDeleteList().size() > 0) {
                    showDialog();
                }

            }
        });
        mBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both back buttons clear the data center's edit list before finishing; the OK
                // button finishes without clearing it.
                PortfolioDataCenter.getInstence().clearEditPortfolioList();
                if (isFund) {
                    SpmTracker.click(this, "a165.b3022.c6782.d11716", Constants.MONITOR_BIZ_CODE);
                }
                finish();
            }
        });

        mBackTxtBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFund) {
                    SpmTracker.click(this, "a165.b3022.c6782.d11716", Constants.MONITOR_BIZ_CODE);
                }
                PortfolioDataCenter.getInstence().clearEditPortfolioList();
                finish();
            }
        });

        mOkTxtBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFund) {
                    SpmTracker.click(this, "a165.b3022.c6783.d11715", Constants.MONITOR_BIZ_CODE);
                } else {
                    SpmTracker.click(this, "SJS64.b1898.c3851.d5868", Constants.MONITOR_BIZ_CODE);
                }
                finish();
            }
        });
    }

    /**
     * Reports only newly visible rows. For example, with rows 2 to 8 already reported, scrolling
     * up to rows 0 to 6 exposes 0 to 1, and scrolling down to 5 to 11 instead exposes 9 to 11.
     * Because of the else-if, only one side is reported per call, and the stored range is then
     * updated to the current one.
     */
    void exposeListView() {
        // Either position being -1 means nothing is recorded yet, so the whole current visible
        // range is reported.
        if (mFirstVisiblePosition == -1 || mLastVisiblePosition == -1) {
            mFirstVisiblePosition = mListview.getFirstVisiblePosition();
            mLastVisiblePosition = mListview.getLastVisiblePosition();
            mEditAdapter.expose(mFirstVisiblePosition, mLastVisiblePosition);
        } else {
            int firstVisiblePosition = mListview.getFirstVisiblePosition();
            int lastVisiblePosition = mListview.getLastVisiblePosition();
            if (firstVisiblePosition < mFirstVisiblePosition) {
                mEditAdapter.expose(firstVisiblePosition, mFirstVisiblePosition - 1);
            } else if (lastVisiblePosition > mLastVisiblePosition) {
                mEditAdapter.expose(mLastVisiblePosition + 1, lastVisiblePosition);
            }

            mFirstVisiblePosition = firstVisiblePosition;
            mLastVisiblePosition = lastVisiblePosition;
        }
    }


    void cancelAllSelectedItem() {
        if (mEditAdapter != null) {
            mEditAdapter.cancelAllSelected();
            mEditAdapter.notifyDataSetChanged();
        }

    }

    void selectedAllItem() {
        if (mEditAdapter != null) {
            mEditAdapter.selectAllStock();
            mEditAdapter.notifyDataSetChanged();
        }

    }

    void saveEdit() {
        // Nothing is sent when the move list is empty; funds and stocks go to separate data-center
        // calls.
        if (mMoveList != null && mMoveList.size() > 0) {
            if (TextUtils.equals(mType, "FUND")) {
                PortfolioDataCenter.getInstence().modifyEidtFundList(mMoveList);
            } else {
                PortfolioDataCenter.getInstence().modifyEidtPortfolioList(mMoveList);
            }

        }
    }


    /**
     * The delete list is passed with "remove"; the reload and the selection reset happen later in
     * onPortfolioListChangedSuccess, once isDeleteStock is set here.
     */
    void deleteEdit() {
        if (mEditAdapter != null) {
            isDeleteStock = true;
            if (TextUtils.equals(mType, "FUND")) {
                PortfolioDataCenter.getInstence().saveEidtFundList(mEditAdapter.getDeleteList(), "remove");
            } else {
                PortfolioDataCenter.getInstence().saveEidtPortfolioList(mEditAdapter.getDeleteList(), "remove");
                if (mEditAdapter.getDeleteList() != null) {
                    LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]Editing : removing items :" + mEditAdapter.getDeleteList().toString());
                }
            }
        }
    }

    void showDialog() {
        String msg = "";
        // With exactly one item marked, the dialog names it by finding the adapter row whose
        // productId (fund) or stockID (stock) matches the marked id; if no row matches, the
        // message stays empty.
        if (mEditAdapter.getDeleteList().size() == 1) {
            String stockId = (String) mEditAdapter.getDeleteList().get(0);
            for (int i = 0; i <= mEditAdapter.getCount() - 1; i++) {
                String stockId2 = null;
                if (isFund) {
                    stockId2 = ((PortfolioDataInfo) mEditAdapter.getData().get(i)).productId;
                } else {
                    stockId2 = ((PortfolioDataInfo) mEditAdapter.getData().get(i)).stockID;
                }
                if (TextUtils.equals(stockId2, stockId)) {
                    if (isFund) {
                        msg = "确认删除" + ((PortfolioDataInfo) mEditAdapter.getData().get(i)).fundNameAbbr + "?";
                    } else {
                        msg = "确认删除" + ((PortfolioDataInfo) mEditAdapter.getData().get(i)).stockName + "?";
                    }
                    break;
                }
            }
        } else {
            if (isFund) {
                msg = "确认删除选中的" + mEditAdapter.getDeleteList().size() + "只基金?";
            } else {
                msg = "确认删除选中的" + mEditAdapter.getDeleteList().size() + "只股票?";
            }
        }
        // Only the positive button starts the delete; the negative handler is empty.
        AFAlertDialog dialog = new AFAlertDialog(this).setMessage(msg).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteEdit();

            }
        }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show();


        if (mEditAdapter.getDeleteList() != null) {
            LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]Editing : will remove items :" + (mEditAdapter.getDeleteList().toString()));
        }

    }

    /**
     * Works like a drop to index 0: the row at position moves to the top with its check state, and
     * a single move with index "0" and the given stockID is saved at once. Nothing happens when
     * mMoveList is null.
     */
    public void onMoveToTop(String stockID, int position) {
        if (mMoveList != null) {
            if (mMoveList.size() > 0) {
                mMoveList.clear();
            }

            // The row is read by position from the adapter's data before it is removed, so
            // position must be a valid index into that list.
            PortfolioDataInfo tempInfo = (PortfolioDataInfo) mEditAdapter.getData().get(position);

            mEditAdapter.removeItem(position);
            mEditAdapter.insertItemTo(tempInfo, 0);
            mEditAdapter.notifyDataSetChanged();

            mListview.moveCheckState(position, 0);

            PortfolioEditMoveModel moveModel = new PortfolioEditMoveModel();
            moveModel.moveToIndex = "0";
            moveModel.stockid = stockID;
            mMoveList.add(moveModel);
            saveEdit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!isFund) {
            // Unregistering by mListenerKey stops data-center callbacks from reaching this
            // finished activity.
            SpmTracker.onPageDestroy(this);
        }

        PortfolioDataCenter.getInstence().removePortfolioListDataListenerByKey(mListenerKey);
    }

    @Override
    public void onQueryPortfolioListSuccess(ArrayList portfolioList, int startIndex, boolean hasMore, boolean isFullProfolioData) {


        if (mAFLoadingView != null) {
            // Loading state 4 is shown whether or not the list is empty; a null list leaves the
            // adapter data as it was.
            if (portfolioList == null || portfolioList.isEmpty()) {
                mAFLoadingView.showState(4);
            } else {
                mAFLoadingView.showState(4);
            }
        }
        if (mEditAdapter != null && portfolioList != null) {
            mEditAdapter.setData(portfolioList);
            mEditAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPortfolioOverLimitedError(String tips) {
    }


    @Override
    public void onPortfolioListChangedSuccess(ArrayList portfolioList, int typeCode) {
        // The loading view moves to state 4 only if it is currently shown.
        if (mAFLoadingView != null) {
            if (mAFLoadingView.isShown()) {
                mAFLoadingView.showState(4);
            }
        }
        if (portfolioList != null && mEditAdapter != null) {
            // Only after a delete (isDeleteStock set) is the non-empty delete list cleared and the
            // delete button set to the unclickable color.
            if (mEditAdapter.getDeleteList() != null && mEditAdapter.getDeleteList().size() > 0 && isDeleteStock) {
                mEditAdapter.getDeleteList().clear();
                mDeleteBtn.setTextColor(ContextCompat.getColor(
                        PortfolioEditActivity.this, ThemeUtils.getThemeResourceId(
                                PortfolioEditActivity.this, R.color.stock_portfolio_edit_all_select_btn_unclickable_color)));
            }
            // Adapter data is replaced only after a delete; other list changes, such as saved
            // moves, keep the order already applied locally. The flag is reset so the next change
            // does not reload.
            if (isDeleteStock) {
                isDeleteStock = false;
                mEditAdapter.setData(portfolioList);
                mEditAdapter.notifyDataSetChanged();
            }
            // The delete label and select-all color are refreshed on every successful change,
            // including after a delete empties the list.
            onDeleteListChanged();
            noDataChangeAllSelectedBtnColor();
        }
    }

    @Override
    public void onPortfolioListChangedFail() {
    }

    @Override
    public void onQueryPortfolioListFail() {
        // A failed query shows loading state 2, but only while the loading view is shown.
        if (mAFLoadingView != null) {
            if (mAFLoadingView.isShown()) {
                mAFLoadingView.showState(2);
            }
        }
    }

    @Override
    public void onAllAndDeleteEnable(int type, Boolean enabled) {
        // Type 0 refers to the select-all button and type 1 to the delete button. Disabling
        // select-all only unselects it and keeps its text color; disabling delete switches it to
        // the unclickable color.
        if (type == 0) {
            if (enabled) {
                mSelectAllBtn.setTextColor(getResources().getColor(ThemeUtils.getThemeResourceId(
                    PortfolioEditActivity.this, R.color.stock_portfolio_edit_all_select_btn_clickable_color)));
                mSelectAllBtn.setSelected(true);
            } else {
                mSelectAllBtn.setSelected(false);

            }

        } else if (type == 1) {
            if (enabled) {
                mDeleteBtn.setTextColor(getResources().getColor(ThemeUtils.getThemeResourceId(
                    PortfolioEditActivity.this, R.color.stock_portfolio_edit_all_select_btn_clickable_color)));
            } else {
                mDeleteBtn.setTextColor(getResources().getColor(ThemeUtils.getThemeResourceId(
                    PortfolioEditActivity.this, R.color.stock_portfolio_edit_all_select_btn_unclickable_color)));
            }
        }
    }

    @Override
    public void onDeleteListChanged() {
        // The label shows the marked count, for example three marked items give "删除(3)", and the
        // plain label when none are marked.
        if (mEditAdapter != null && mEditAdapter.getDeleteList() != null) {
            if (!mEditAdapter.getDeleteList().isEmpty()) {
                mDeleteBtn.setText("删除(" + mEditAdapter.getDeleteList().size() + ")");
            } else {
                mDeleteBtn.setText("删除");
            }
        }
    }

    @Override
    public int getSupportType() {
        return 1;
    }


    @Override
    public int getStatusBarColor() {
        // The status bar uses the same themed color as the title bar background.
        return ThemeUtils.getThemeColor(
            PortfolioEditActivity.this, R.color.portfolio_edit_titlebar_bg_color);

    }
}
