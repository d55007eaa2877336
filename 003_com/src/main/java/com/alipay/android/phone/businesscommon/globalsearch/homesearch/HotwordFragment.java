/*
 * Shows the search start page: up to six hot keywords for a space code and, optionally, the recent
 * search history with a clear footer. onStart loads hot words from HotwordCache once per view
 * creation and registers a listener. A later reloadHotword call with a matching code rereads the
 * cached group and refreshes the buttons on the UI thread after a short delay. refreshHotwords and
 * refreshHistory rebuild their views each time and check for missing views, because onDestroyView
 * nulls them. Touching the page hides the keyboard.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.app.Application;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.home.HistoryPanel;
import com.alipay.android.phone.businesscommon.globalsearch.home.RecommendAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.globalsearch.SearchListener;
import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.factory.HotwordGroup;
import com.alipay.android.phone.globalsearch.storage.SearchHistoryHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;
import android.view.Gravity;

public final class HotwordFragment extends BaseSearchFragment {
    private View hotwordGroup;
    private TextView titleView;
    /**
     * Six button slots, hw_btn_1 to hw_btn_6, filled in initViews; refreshHotwords shows at most
     * this many words.
     */
    private TextView[] hotwordButtons;
    /**
     * Created only when showHistory is true, and null otherwise and after onDestroy, so each use
     * checks it.
     */
    HistoryPanel historyPanel;
    View hotwordPanel;
    String spaceCode;
    private boolean showRecommend;
    private boolean showHistory;
    HotwordGroup hotwordData;
    /**
     * True after construction and set again in initViews, cleared in onStart, so the hot word load
     * and first refresh happen once per view creation.
     */
    private boolean pendingHotwordLoad;
    private View.OnClickListener hotwordClickListener;
    private SearchListener hotwordListener;

    /**
     * The listeners are built once here and reused when the view is recreated. showRecommend ends
     * up false, so initViews builds the recommend grid only if the field is set to true
     * afterwards.
     */
    public HotwordFragment(String spaceCode, boolean showHistory) {
        super();
        this.hotwordButtons = new TextView[6];
        this.pendingHotwordLoad = true;
        this.showRecommend = true;
        this.showHistory = false;
        this.hotwordListener = new HotwordResultListener(this);
        this.hotwordClickListener = new HotwordClickListener(this);
        this.showRecommend = false;
        this.showHistory = showHistory;
        this.spaceCode = spaceCode;
    }

    /**
     * Rebuilds the history rows from up to 10 recent keywords in the panel's group. The footer is
     * removed first and added back last so it stays the final child. Existing row views are reused
     * through getView, and only missing rows are added. Nothing happens unless the panel and its
     * three views exist.
     */
    private void refreshHistory() {
        if (this.historyPanel != null) {
            HistoryPanel panel = this.historyPanel;
            if (panel.historyContainer != null && panel.footerView != null && panel.rootView != null) {
                panel.historyContainer.removeView(panel.footerView);
                Application context = AlipayApplication.getInstance().getApplicationContext();
                String userId = SearchUtils.getUserIdOrNologin();
                String historyKey = panel.callback.getKeyword();
                List history = SearchHistoryHelper.getInstance(context, userId).getRecentKeywords(historyKey, 10);
                panel.items.clear();
                // A null or empty history hides the history view.
                if (history != null && history.size() > 0) {
                    panel.items.addAll(history);
                    panel.rootView.setVisibility(View.VISIBLE);
                    int childCount = panel.historyContainer.getChildCount();
                    int size = panel.items.size();
                    // For example, with 7 rows on screen and 4 keywords, the rows from index 4
                    // onward are surplus.
                    if (childCount > size) {
                        // drop surplus rows; if that fails, start from an empty list
                        for (int i = size; i < childCount; i++) {
                            try {
                                panel.historyContainer.removeViewAt(i);
                            } catch (Exception e) {
                                panel.historyContainer.removeAllViews();
                                break;
                            }
                        }
                    }
                    // getView refills an existing child at i in place; when no child exists there,
                    // the view it returns is appended.
                    for (int i = 0; i < size; i++) {
                        View child = panel.historyContainer.getChildCount() > i ? panel.historyContainer.getChildAt(i) : null;
                        if (child == null) {
                            panel.historyContainer.addView(panel.getView(i, null, panel.historyContainer));
                        } else {
                            panel.getView(i, child, panel.historyContainer);
                        }
                    }
                    panel.historyContainer.addView(panel.footerView);
                    return;
                }
                panel.rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes the space code whose hot words should be reread. Codes for other spaces are ignored,
     * and so is any call after the view is gone, when hotwordPanel is null. The refresh runs on
     * the UI thread after 20 ms under the task id "hotWord".
     */
    final void reloadHotword(String code) {
        if (this.hotwordPanel != null) {
            LogCatLog.e("searchhotdisplay", "reLoadHotword : " + code + " crrent spacecode = " + this.spaceCode);
            if (TextUtils.equals(code, this.spaceCode)) {
                this.hotwordData = HotwordCache.getHotwordGroup(this.spaceCode);
                UiThreadExecutor.runTask("hotWord", new RefreshHotwordsRunnable(this), 20L);
            }
        }
    }

    final void refreshHotwords() {
        // At least 3 hot words are needed to show the panel; with fewer, or with no group loaded,
        // the panel and title are hidden.
        if (this.hotwordData != null && this.hotwordData.size() >= 3) {
            if (this.hotwordButtons != null) {
                if (this.titleView != null) {
                    int friendNumber = SearchConfig.getLocalSearchService().getFriendNumber();
                    LogCatLog.d("searchhotdisplay", "friendNum = " + friendNumber);
                    // More than 10 friends selects the friends title; otherwise the everyone title
                    // is used.
                    this.titleView.setText(friendNumber > 10 ? StringIds.your_friend_search : StringIds.everyone_is_search);
                    this.titleView.setVisibility(View.VISIBLE);
                }

                if (this.hotwordPanel != null) {
                    this.hotwordPanel.setVisibility(View.VISIBLE);
                }

                // Capped at six to match the button array: 9 words fill all six buttons, while 4
                // fill buttons 0 to 3.
                int listSize = this.hotwordData.size() > 6 ? 6 : this.hotwordData.size();
                LogCatLog.d("searchhotdisplay", "hotword listsize = " + listSize);

                int index = 0;
                // All buttons are hidden first, so slots beyond listSize stay invisible but keep
                // their space when the list shrinks.
                while (index < this.hotwordButtons.length) {
                    if (this.hotwordButtons[index] != null) {
                        this.hotwordButtons[index].setVisibility(View.INVISIBLE);
                    }

                    ++index;
                }

                index = 0;
                while (index < listSize) {
                    if (this.hotwordButtons[index] != null) {
                        this.hotwordButtons[index].setText(this.hotwordData.getItem(index).getShowText());
                        this.hotwordButtons[index].setVisibility(View.VISIBLE);
                        this.hotwordButtons[index].setOnClickListener(this.hotwordClickListener);
                    }

                    ++index;
                }

                // With three or fewer words, hotword_group2 is gone; with four to six it is shown,
                // so 5 words show it.
                if (listSize <= 3 && this.hotwordGroup != null) {
                    this.hotwordGroup.setVisibility(View.GONE);
                } else if (this.hotwordGroup != null) {
                    this.hotwordGroup.setVisibility(View.VISIBLE);
                }

                // The log task runs through BackgroundExecutor, off the UI thread, with the
                // current space code and group.
                BackgroundExecutor.execute(new HotwordLogTask(this, this.spaceCode, this.hotwordData));
            }
        } else {
            if (this.hotwordPanel != null) {
                this.hotwordPanel.setVisibility(View.GONE);
            }

            if (this.titleView != null) {
                this.titleView.setText(StringIds.you_can_search);
                this.titleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getPageId() {
        // The same value 8 is passed to showTab by SearchResultListener2 when the input text is
        // empty.
        return 8;
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.fragment_main_page;
    }

    @Override
    protected final void initViews(View root) {
        // Setting the flag again here makes the next onStart reload hot words for the new view.
        this.pendingHotwordLoad = true;
        this.titleView = ((APTextView)root.findViewById(ViewIds.title));
        this.hotwordPanel = root.findViewById(ViewIds.hotword_panel);
        this.hotwordGroup = root.findViewById(ViewIds.hotword_group2);
        if (this.showRecommend) {
            RecommendAdapter adapter = new RecommendAdapter(this.getActivity(), super.searchController);
            GridView grid = (GridView)root.findViewById(ViewIds.recommend_content);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(adapter);
            grid.setGravity(Gravity.CENTER);
            grid.setOnTouchListener(new ScrollBlockTouchListener(this));
        }

        // The clear footer is inflated without a parent so that refreshHistory can add and remove
        // it as the last row.
        if (this.showHistory) {
            View footer = LayoutInflater.from(this.getActivity()).inflate(LayoutIds.item_history_clear, null, 
                    false);
            View history = root.findViewById(ViewIds.search_history);
            this.historyPanel = new HistoryPanel(history, super.searchController);
            history.setVisibility(View.VISIBLE);
            ViewGroup historyList = (ViewGroup) root.findViewById(ViewIds.search_hsitory_list);
            HistoryPanel panel = this.historyPanel;
            panel.rootView = history;
            panel.historyContainer = historyList;
            panel.footerView = footer;
            footer.setOnClickListener(new ClearHistoryClickListener(this));
        } else {
            root.findViewById(ViewIds.search_history).setVisibility(View.GONE);
        }

        this.hotwordButtons[0] = ((TextView)this.getActivity().findViewById(ViewIds.hw_btn_1));
        this.hotwordButtons[1] = ((TextView)this.getActivity().findViewById(ViewIds.hw_btn_2));
        this.hotwordButtons[2] = ((TextView)this.getActivity().findViewById(ViewIds.hw_btn_3));
        this.hotwordButtons[3] = ((TextView)this.getActivity().findViewById(ViewIds.hw_btn_4));
        this.hotwordButtons[4] = ((TextView)this.getActivity().findViewById(ViewIds.hw_btn_5));
        this.hotwordButtons[5] = ((TextView)this.getActivity().findViewById(ViewIds.hw_btn_6));
        // Any touch on the page hides the keyboard; the listener returns false, so the touch is
        // not consumed.
        root.setOnTouchListener(new TouchRefreshListener(this));
    }

    @Override
    public final void runPendingTasks() {
        super.runPendingTasks();
        // The history list is rebuilt whenever pending tasks run, not only in onStart.
        this.refreshHistory();
    }

    @Override
    public final void onDestroy() {
        // The cached hot words for this space code are removed along with the fragment.
        HotwordCache.removeHotword(this.spaceCode);
        if (this.historyPanel != null) {
            this.historyPanel.release();
        }

        super.onDestroy();
        this.historyPanel = null;
    }

    @Override
    public final void onDestroyView() {
        // View references are nulled here, so later calls to reloadHotword or refreshHotwords find
        // no panel and skip or hide work.
        this.titleView = null;
        this.hotwordPanel = null;
        this.hotwordGroup = null;
        if (this.hotwordButtons != null) {
            int i = 0;
            while (i < this.hotwordButtons.length) {
                this.hotwordButtons[i].setOnClickListener(null);
                this.hotwordButtons[i] = null;
                ++i;
            }
        }

        // Clearing hotwordData means onStart must read the group from the cache again.
        this.hotwordData = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.pendingHotwordLoad) {
            this.pendingHotwordLoad = false;
            LogCatLog.d("searchhotdisplay", "afterview,fillhotword");
            // With an empty space code nothing is loaded, and refreshHotwords hides the panel if
            // no group is held.
            if (!TextUtils.isEmpty(this.spaceCode)) {
                // The listener is registered first, then whatever the cache holds now is read;
                // this may be null until loading finishes, which refreshHotwords treats as no
                // group.
                HotwordCache.loadHotword(this.spaceCode, this.hotwordListener);
                this.hotwordData = HotwordCache.getHotwordGroup(this.spaceCode);
            }

            this.refreshHotwords();
            this.refreshHistory();
        }
    }
}
