/*
 * Builds the pass list screen: a pull-to-refresh RecyclerView over a mixed item list of passes,
 * header labels and state markers. Mark and remove methods edit listItems in place, then post a
 * data-changed notification through a main-looper handler. Refresh and load-more requests set
 * loadState and are forwarded to loadListener, which does the loading. context is set in create,
 * is read by initWidget and most helpers, and is cast to KbBaseListActivity. The empty-state and
 * guide views are inflated from stubs only when first needed.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.alipassapp.ui.list.KbRecyclerView;
import com.alipay.mobile.alipassapp.ui.list.LoadMoreListener;
import com.alipay.mobile.alipassapp.ui.list.PassListAdapter;
import com.alipay.mobile.alipassapp.ui.list.PassListUtils;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.ExclusiveState;
import com.alipay.mobile.alipassapp.ui.list.model.IndexedLabel;
import com.alipay.mobile.alipassapp.ui.list.model.LabelHolder;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Pass list view delegate.
 */
public class PassListDelegate extends AppDelegate implements LoadMoreListener, APPullRefreshView.RefreshListener {

    /**
     * Log Tag
     */
    public static final String logTag = PassListDelegate.class.getSimpleName();

    /**
     * Context
     */
    Context context;

    /**
     * Main Handler
     */
    private Handler mainHandler;


    /**
     * Title Bar
     */
    public APTitleBar titleBar;

    public APPullRefreshView pullRefreshView;

    public KbRecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    /**
     * Data.
     */
    public List<Object> listItems;

    public PassListAdapter adapter;

    /**
     * Pass List Type
     */
    public String listType;

    /**
     * Set by updateListVisibility from the adapter's item count. canRefresh refuses
     * pull-to-refresh while this is false.
     */
    private boolean hasListData;
    /**
     * Load State
     */
    public int loadState = 1;
    /**
     * May stay null. onRefresh and onLoadMore still set loadState and then skip the call.
     */
    public LoadListener loadListener;


    /**
     * Gates hasMoreData and the next-page load in removePass. It also decides whether an emptied
     * list refreshes or shows the empty state.
     */
    public boolean hasMore;
    public boolean pending;

    /**
     * Recomputed with PassListUtils.getInsertIndex after each removal in removePass.
     */
    public int rowSize = 0;
    /**
     * Written by ListScrollListener on every scroll. It is true only when item 0 sits at the
     * list's top padding. canRefresh reads it.
     */
    boolean scrolledToTop;

    /**
     * Inflated from the stub on first use, because a ViewStub can be inflated only once. It stays
     * null until showEmptyState needs it.
     */
    protected APFlowTipView emptyView;
    protected ViewStub emptyViewStub;

    protected APLinearLayout guideView;
    protected ViewStub guideViewStub;
    
    public final boolean isCurrentList() {
        return StringUtils.equals(listType, "CURRENT");
    }

    public final boolean isHistoryList() {
        return StringUtils.equals(listType, "PAST");
    }


    /**
     * A null result gives false. Otherwise it is true only when resultCode is exactly "1513".
     */
    public static boolean isSpecialResult(SimplePassListResult passListResult) {
        if (passListResult == null) {
            return false;
        }

        return StringUtils.equals(passListResult.resultCode, "1513");

    }

    /**
     * Only the first pass with a matching passId is changed. The change notification is posted
     * even when nothing matches.
     */
    public final void markPassUnshared(String passId) {

        for (Object object : listItems) {
            if (object instanceof PassListInfoDTO && StringUtils.equals(passId, ((PassListInfoDTO) object).passId)) {
                PassListInfoDTO model = (PassListInfoDTO) object;
                model.isPassShare = "2";
                model.canPresent = false;
                model.shareCancel = "1";
                break;
            }
        }
        notifyListChanged();
    }


    /**
     * 标记 已分享的Pass
     *
     * @param passId
     * @param canPresent
     */
    public final void markPassShared(String passId, boolean canPresent) {
        // Set CanPresent
        for (Object object : listItems) {
            // Uses the same first-match rule as markPassUnshared. Here shareCancel is cleared to
            // an empty string and canPresent comes from the caller.
            if (object instanceof PassListInfoDTO && StringUtils.equals(passId, ((PassListInfoDTO) object).passId)) {
                PassListInfoDTO model = (PassListInfoDTO) object;
                model.isPassShare = "1";   // Shared
                model.canPresent = canPresent;
                model.shareCancel = "";
                break;
            }
        }

        notifyListChanged();
    }

    /**
     * Removes headers that are last in the list or not followed by a pass.
     */
    private void cleanupHeaders() {
        // itemCount is re-read in the loop update. i steps back after each removal so the item
        // that slid into slot i is checked too. Example: [label A, label B, pass] drops A at i=0
        // because its next item is not a pass. B is then checked at i=0, its next item is a pass,
        // so B stays.
        int itemCount = listItems.size();
        for (int i = 0; i < itemCount; itemCount = listItems.size(), i++) {
            if (listItems.get(i) instanceof IndexedLabel || listItems.get(i) instanceof LabelHolder) {
                if (i == itemCount - 1) { 
                    listItems.remove(i);
                    i -= 1;
                } else if (i + 1 < itemCount && !(listItems.get(i + 1) instanceof PassListInfoDTO)) { 
                    listItems.remove(i);
                    i -= 1;
                }
            }
        }
        // Runs after the sweep so the single-header rule sees the final list.
        updateCurrentHeader();
    }

    /**
     * Update Current Header
     */
    private void updateCurrentHeader() {
        // Only IndexedLabel items are counted; LabelHolder items are ignored. indexInItem ends at
        // the last IndexedLabel found.
        int headerCount = 0;
        int indexInItem = -1;
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i) instanceof IndexedLabel) {
                headerCount++;
                indexInItem = i;
            }
        }

        // Acts when exactly one IndexedLabel exists and its index is 3. At position 0 it is
        // swapped for a LabelHolder of type CURRENT. At any later position it is kept and
        // relabelled with kb_my_pass.
        if (headerCount == 1 && indexInItem == 0 && //
                ((IndexedLabel) listItems.get(indexInItem)).index == 3) {
            // Replace header
            listItems.remove(indexInItem);
            listItems.add(indexInItem, new LabelHolder("CURRENT"));
            return;
        } else if (headerCount == 1 && indexInItem > 0 && //
                ((IndexedLabel) listItems.get(indexInItem)).index == 3) {
            // Modify label
            ((IndexedLabel) listItems.get(indexInItem)).label = getResString(R.string.kb_my_pass);
        }
    }

    private void showEmptyState() {
        if (isCurrentList()) {
            // The CURRENT list uses the guide view; every other type uses the empty tip view. Each
            // view is inflated once and afterwards only shown or hidden, and the other view is
            // hidden.
            if (guideView == null) {
                guideView = (APLinearLayout)guideViewStub.inflate().findViewById(R.id.guide_view);
            } else {
                guideView.setVisibility(View.VISIBLE);
            }
            // Hide recycler view and empty view
            pullRefreshView.setVisibility(View.GONE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView == null) {
                emptyView = (APFlowTipView) emptyViewStub.inflate().findViewById(R.id.empty_view);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            // Types other than PAST and PRESENTABLE keep whatever tip the view already has.
            if (isHistoryList()) {
                emptyView.setTips(getResString(R.string.kb_list_no_invalid));
            } else if (StringUtils.equals(listType, "PRESENTABLE")) {
                emptyView.setTips(getResString(R.string.kb_list_no_presentable));
            }
            // Hide recycler view
            pullRefreshView.setVisibility(View.GONE);
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
        }
    }

    public final void markExclusiveRead() {
        // Only the first ExclusiveState item is flagged. The cached list result also gets
        // exclusiveReadTag, so a list rebuilt from the cache keeps the read state.
        for (Object item : listItems) {
            if (item instanceof ExclusiveState) {
                ((ExclusiveState) item).hasExclusive = true;
                break;
            }
        }

        // Cache
        PassCacheManager cacheManager = PassCacheManager.getInstance();
        SimplePassListResult response = cacheManager.listCache.getList();
        // With no cached list there is nothing to save, but the in-memory flag and the
        // notification still apply.
        if (response != null) {
            response.exclusiveReadTag = true;
            cacheManager.saveList(response);
        }
        notifyListChanged();
    }

    public final void updateListVisibility() {
        // An empty adapter switches to the empty or guide state. Otherwise both are hidden, the
        // list is shown and the single-header rule runs again.
        if (adapter.getItemCount() == 0) {
            hasListData = false;
            showEmptyState();
        } else { // list items more than 0
            hasListData = true;
            // Hide empty state
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
            // Show recycler view
            pullRefreshView.setVisibility(View.VISIBLE);
            // 更新列表Header
            updateCurrentHeader(); 
        }
    }


    /**
     * 由Read操作，导致的刷新
     * @param passId
     */
    public final void markPassRead(String passId) {
        // Changes only the first matching pass and posts no change notification.
        for (Object object : listItems) {
            if (object instanceof PassListInfoDTO && StringUtils.equals(passId, ((PassListInfoDTO) object).passId)) {
                LoggerFactory.getTraceLogger().debug(logTag, "Read pass status success!!!");
                PassListInfoDTO model = (PassListInfoDTO) object;
                model.isRead = true;
                break;
            }
        }
    }


    /**
     * 删除Pass
     *
     * @param passId
     */
    public final void removePass(String passId) {
        // Delete
        LoggerFactory.getTraceLogger().debug(logTag, "Delete pass, passId:" + passId + ", listItemSize:" + listItems.size());
        for (Object item : listItems) {
            if (item instanceof PassListInfoDTO && StringUtils.equals(passId, ((PassListInfoDTO) item).passId)) {
                // The break right after remove is needed: a for-each that kept going after a
                // structural change would throw ConcurrentModificationException.
                listItems.remove(item);
                rowSize = PassListUtils.getInsertIndex(listItems, isCurrentList());
                LoggerFactory.getTraceLogger().debug(logTag, "Delete pass from list success, passId:" + passId + ", listItemSize:" + listItems.size()
                        + ", rowSize:" + rowSize);
                break;
            }
        }

        // Checked against the size after removal: if more pages exist and the last row is on
        // screen, load the next page. That path cleans up headers and posts the change
        // notification before returning.
        boolean needLoadNextPage = hasMore && layoutManager.findLastVisibleItemPosition() == listItems.size() - 1;

        // Check loading next page
        if (needLoadNextPage) {
            // Example: five items, hasMore true and last visible position 3. After the removal the
            // size is 4, so 3 == 4 - 1 and the next page is requested.
            cleanupHeaders();
            notifyListChanged();
            onLoadMore();
            return;
        }

        // Cleanup headers
        cleanupHeaders();

        // Check None Data count.
        if (listItems.size() == 0) {
            LoggerFactory.getTraceLogger().debug(logTag, "checkNone(), hasMoreData:" + hasMore);
            // When the list is now empty but more pages exist, it is reloaded from scratch instead
            // of showing the empty state.
            if (hasMore) {
                // Empty, but more data remains.
                onRefresh();
            } else {
                showEmptyState();
            }
        }

        notifyListChanged();
    }

    public final void notifyListChanged() {
        // Each call posts its own runnable, so several edits in a row give several notifications,
        // each running later on the main thread.
        mainHandler.post(new NotifyDataRunnable(this));
    }

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.create(inflater, container, bundle);

        /**
         * Instance
         */
        context = rootView.getContext();
        // Bound to the main looper so posts from notifyListChanged reach the UI thread whatever
        // thread calls it.
        mainHandler = new Handler(Looper.getMainLooper());
        scrolledToTop = false;
        hasListData = false;

        hasMore = false;
        pending = false;
    }

    public int getRootLayoutId() {
        return R.layout.kb_list_activity;
    }

    public APOverView getOverView() {
        // The cast needs context to be a KbBaseListActivity. Both shadow views are hidden before
        // the overview is returned.
        APOverView overView = (APOverView) ((KbBaseListActivity) context).getLayoutInflater().inflate( com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
        overView.getNormalShadowView().setVisibility(View.INVISIBLE);
        overView.getLoadingShadowView().setVisibility(View.INVISIBLE);
        return overView;
    }
    /**
     * 当前状态能否刷新
     * @return
     */
    public boolean canRefresh() {
        // Pull-to-refresh is allowed only after the activity reports finished init, and then only
        // for the CURRENT list when it has data and is scrolled to the top.
        KbBaseListActivity activity = (KbBaseListActivity) context;
        if (activity == null || !activity.hasFinishInit()) { 
            return false;
        }
        return isCurrentList() && hasListData && scrolledToTop;
    }

    @Override
    public boolean hasMoreData() {

        // Uses the same init gate as canRefresh; after that it returns hasMore unchanged.
        KbBaseListActivity activity = (KbBaseListActivity) context;
        if (activity == null || !activity.hasFinishInit()) {
            return false;
        }

        return hasMore;
    }

    @Override
    public void initWidget() {
        pullRefreshView = (APPullRefreshView)get(R.id.pull_refresh_view);
        pullRefreshView.setRefreshListener(this);

        titleBar = (APTitleBar) get(R.id.title_bar);

        // Main Pass List
        layoutManager = new LinearLayoutManager(context);
        recyclerView = (KbRecyclerView) get(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);

        // Scroll Listener to check at top or not.
        recyclerView.addOnScrollListener(new ListScrollListener(this));

        // Adapter
        listItems = new ArrayList<Object>();

        // listItems must exist before this line because it is passed to the adapter constructor.
        // context is cast to KbBaseListActivity here as well.
        adapter = new PassListAdapter((KbBaseListActivity) context, listItems);

        this.recyclerView.setOnMoreListener(this);
        this.recyclerView.setAdapter(adapter);

        // The stubs are only looked up here; showEmptyState inflates them when needed.
        emptyViewStub = (ViewStub) get(R.id.empty_view_stub);
        guideViewStub = (ViewStub) get(R.id.guide_view_stub);

    }


    public final String getResString(int resId) { 
        return context.getString(resId);
    } 

    @Override
    public void onLoadMore() {
        LoggerFactory.getTraceLogger().debug(logTag, "onLoadMore()");
        // If no data, we should refresh
        int dataCount = 0;
        // Only pass items are counted, so a list holding just headers or markers is refreshed
        // instead of paged.
        for (Object item : listItems) {
            if (item instanceof PassListInfoDTO) {
                dataCount++;
            }
        }

        if (dataCount == 0) {
            this.onRefresh();
            return;
        }

        // Now can load more data to enlarge list.
        loadState = 4;
        // A load-more sets loadState to 4, while onRefresh sets 3. The state is set even when no
        // listener is attached.
        if (loadListener != null) {
            loadListener.onMore();
        }
    }

    @Override
    public void onRefresh() {
        LoggerFactory.getTraceLogger().debug(logTag, "onRefresh()");
        loadState = 3;
        if (loadListener != null) {
            loadListener.onRefresh();
        }
    }
}
