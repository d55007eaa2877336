/*
 * Drives a pull-to-refresh pass list screen. It wires a KbRecyclerView to a KbAdapter over
 * mListItem, which mixes PassListInfoDTO passes with KbCategory, KbHeader and KbExclusiveInfo
 * entries. Refresh and load-more requests set loadMode and are handed to passListLoadListener.
 * Other code edits pass entries in mListItem by passId and then calls notifyListChanged, which
 * posts an adapter refresh to the main looper. listType decides which empty view appears and
 * whether pull-to-refresh is allowed.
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
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.alipassapp.ui.list.KbAdapter;
import com.alipay.mobile.alipassapp.ui.list.KbListHelper;
import com.alipay.mobile.alipassapp.ui.list.KbRecyclerView;
import com.alipay.mobile.alipassapp.ui.list.LoadMoreListener;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.KbCategory;
import com.alipay.mobile.alipassapp.ui.list.model.KbExclusiveInfo;
import com.alipay.mobile.alipassapp.ui.list.model.KbHeader;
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

public class PassListDelegate extends AppDelegate implements LoadMoreListener, APPullRefreshView.RefreshListener {

    public static final String    TAG             = PassListDelegate.class.getSimpleName();

    protected ViewStub            emptyViewStub;

    protected APFlowTipView       emptyView;

    protected ViewStub            guideViewStub;

    protected APLinearLayout      guideView;

    public APPullRefreshView      mRefreshView;

    public APTitleBar             mTitleBar;

    private Context               context;

    public LinearLayoutManager    layoutManager;

    /**
     * Recomputed by removePass through KbListHelper.getInsertIndex after a pass is deleted.
     */
    public int                    rowSize         = 0;

    public KbRecyclerView             recyclerView;

    /**
     * Bound to the main looper in create, so notifyListChanged can be called from any thread.
     */
    private Handler               handler;

    public KbAdapter                  adapter;

    /**
     * The adapter is built over this same list object, so edits here show after a data-set-changed
     * notification.
     */
    public List                   mListItem;

    /**
     * Cleared in create; canRefresh needs it true before the current list may pull-refresh.
     */
    boolean                       mScrolledToTop;

    /**
     * Set by updateListVisibility to whether the adapter has any items.
     */
    private boolean               listLoaded;

    /**
     * Read through hasMoreData() for paging and by removePass to choose between load-more and
     * refresh.
     */
    public boolean                hasMoreData;

    public boolean                loading;

    // 3 while refreshing, 4 while loading more
    public int                    loadMode        = 1;

    /**
     * Compared against "CURRENT", "PAST" and "PRESENTABLE"; any other value gets the non-current
     * empty view with no tip set.
     */
    public String                 listType;

    public PassListLoadListener   passListLoadListener;

    @Override
    public void initWidget() {
        // The refresh view is bound first so it can report to this delegate's canRefresh and
        // onRefresh.
        mRefreshView = (APPullRefreshView) get(R.id.pull_refresh_view);
        mRefreshView.setRefreshListener(this);
        mTitleBar = (APTitleBar) get(R.id.title_bar);
        layoutManager = new LinearLayoutManager(context);
        recyclerView = (KbRecyclerView) get(R.id.recycler_view);
        // initWidget reads context, which create assigns from rootView.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new PassListScrollListener(this));
        mListItem = new ArrayList();
        // The adapter receives mListItem itself, so mListItem must be created before the adapter.
        adapter = new KbAdapter((KbBaseListActivity) context, mListItem);

        recyclerView.setOnMoreListener(this);
        recyclerView.setAdapter(adapter);

        emptyViewStub = (ViewStub) get(R.id.empty_view_stub);
        guideViewStub = (ViewStub) get(R.id.guide_view_stub);
    }

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.create(inflater, container, bundle);
        context = rootView.getContext();

        // The handler is created on the main looper no matter which thread calls create.
        handler = new Handler(Looper.getMainLooper());

        mScrolledToTop = false;
        listLoaded = false;
        hasMoreData = false;
        loading = false;
    }

    public APOverView getOverView() {
        // Inflated without a parent and with both shadow views hidden, so the pull-refresh header
        // shows no shadow.
        APOverView overView = (APOverView) (((KbBaseListActivity) context).getLayoutInflater()
            .inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null));
        overView.getNormalShadowView().setVisibility(View.INVISIBLE);
        overView.getLoadingShadowView().setVisibility(View.INVISIBLE);
        return overView;
    }

    @Override
    public boolean canRefresh() {
        boolean b = false;
        // Pull-to-refresh needs a non-null context that has finished init. After that it is
        // allowed only for the CURRENT list, once items are loaded and the list is scrolled to the
        // top, so other list types never pull-refresh.
        if ((KbBaseListActivity) context != null && ((KbBaseListActivity) context).hasFinishInit()) {
            b = isCurrentList() && listLoaded && mScrolledToTop;
        }
        return b;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.kb_list_activity;
    }

    @SuppressWarnings("rawtypes")
    public void onLoadMore() {
        LoggerFactory.getTraceLogger().debug(TAG, "onLoadMore()");
        int itemCount = 0;
        // Only PassListInfoDTO entries are counted, so headers and categories don't count. For
        // example, [KbHeader, KbCategory] gives 0 and falls back to a full refresh (loadMode 3)
        // instead of paging.
        for (Object o : mListItem) {
            if (o instanceof PassListInfoDTO) {
                itemCount++;
            }
        }
        if (itemCount == 0) {
            onRefresh();
        } else {
            this.loadMode = 4;
            if (passListLoadListener != null) {
                passListLoadListener.onMore();
            }
        }
    }

    public boolean hasMoreData() {
        boolean b = false;
        // Reports false until the activity exists and has finished init, whatever the field holds.
        if ((KbBaseListActivity) context != null && ((KbBaseListActivity) context).hasFinishInit()) {
            b = hasMoreData;
        }
        return b;
    }

    @Override
    public void onRefresh() {
        LoggerFactory.getTraceLogger().debug(TAG, "onRefresh()");
        this.loadMode = 3;
        if (passListLoadListener != null) {
            passListLoadListener.onRefresh();
        }
    }

    public final boolean isCurrentList() {
        return StringUtils.equals(listType, "CURRENT");
    }

    public final boolean isPastList() {
        return StringUtils.equals(listType, "PAST");
    }

    /**
     * Removes each KbCategory or KbHeader that is last or not followed by a pass. The loop update
     * rereads size, and i-- rechecks the slot after a removal. For example, [KbHeader, KbCategory,
     * Pass]: the header is followed by a category and is removed; the category is then followed by
     * a pass and stays, leaving [KbCategory, Pass].
     */
    private void removeEmptyPlaceholders() {
        int size = mListItem.size();
        for (int i = 0; i < size; size = mListItem.size(), i++) {
            if (!(mListItem.get(i) instanceof KbCategory) && !(mListItem.get(i) instanceof KbHeader)) {
                continue;
            }

            if (i == size - 1) {
                mListItem.remove(i);
                i--;
            } else if (i + 1 < size && !(mListItem.get(i + 1) instanceof PassListInfoDTO)) {
                mListItem.remove(i);
                i--;
            }
        }
        updateCategoryHeader();
    }

    /**
     * Acts only when exactly one KbCategory remains and its type is 3. At index 0 it is replaced
     * by KbHeader("CURRENT"); at any later index it keeps its place and is renamed to kb_my_pass.
     * Two or more categories are left unchanged.
     */
    private void updateCategoryHeader() {
        int count = 0;
        int index = -1;
        for (int i = 0; i < mListItem.size(); i++) {
            if (mListItem.get(i) instanceof KbCategory) {
                count++;
                index = i;
            }
        }
        if (count == 1 && index == 0 && ((KbCategory) mListItem.get(index)).getCategoryType() == 3) {
            mListItem.remove(index);
            mListItem.add(index, new KbHeader("CURRENT"));
        } else if (count == 1 && index > 0 && ((KbCategory) mListItem.get(index)).getCategoryType() == 3) {
            ((KbCategory) mListItem.get(index)).setCategoryName(getStringRes(R.string.kb_my_pass));
        }
    }

    /**
     * True only for a non-null result whose resultCode equals "1513"; a null result gives false.
     */
    public static boolean isNoPassResult(SimplePassListResult result) {
        return result != null && StringUtils.equals(result.resultCode, "1513");
    }

    public final void updateListVisibility() {
        // Uses the adapter's item count rather than mListItem, and sets listLoaded, which
        // canRefresh depends on.
        if (adapter.getItemCount() == 0) {
            listLoaded = false;
            updateEmptyState();
        } else {
            listLoaded = true;
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
            mRefreshView.setVisibility(View.VISIBLE);
            updateCategoryHeader();
        }
    }

    /**
     * 更新空白状态
     */
    private void updateEmptyState() {
        // Each view stub is inflated once, on first need; after that the kept view is only made
        // visible again. The refresh view is hidden in both branches.
        if (isCurrentList()) {
            if (guideView == null) {
                guideView = (APLinearLayout) guideViewStub.inflate().findViewById(R.id.guide_view);
            } else {
                guideView.setVisibility(View.VISIBLE);
            }
            mRefreshView.setVisibility(View.GONE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView == null) {
                emptyView = (APFlowTipView) emptyViewStub.inflate().findViewById(R.id.empty_view);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // Tips are set on every call, including right after the first inflate.
            if (isPastList()) {
                emptyView.setTips(getStringRes(R.string.kb_list_no_invalid));
            }
            else if (StringUtils.equals(listType, "PRESENTABLE")) {
                emptyView.setTips(getStringRes(R.string.kb_list_no_presentable));
            }
            mRefreshView.setVisibility(View.GONE);
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
        }
    }

    public final void markPassRead(String identifier) {
        for (Object item : mListItem) {
            // Only the first matching pass is marked. No adapter refresh is posted here, unlike
            // the share methods.
            if (item instanceof PassListInfoDTO && StringUtils.equals(identifier, ((PassListInfoDTO) item).passId)) {
                LoggerFactory.getTraceLogger().debug(TAG, "Read pass status success!!!");
                ((PassListInfoDTO) item).isRead = true;
                break;
            }
        }
    }

    public final void setPassShared(String identifier, boolean canPresent) {
        for (Object item : mListItem) {
            // Marks the pass shared and clears shareCancel; the refresh is posted even when no
            // pass matches.
            if (item instanceof PassListInfoDTO && StringUtils.equals(identifier, ((PassListInfoDTO) item).passId)) {
                ((PassListInfoDTO) item).isPassShare = "1";
                ((PassListInfoDTO) item).canPresent = canPresent;
                ((PassListInfoDTO) item).shareCancel = "";
                break;
            }
        }
        notifyListChanged();
    }

    public final void cancelPassShare(String identifier) {
        for (Object item : mListItem) {
            // The reverse of setPassShared: isPassShare becomes "2", the pass can no longer be
            // presented, and shareCancel is set.
            if (item instanceof PassListInfoDTO && StringUtils.equals(identifier, ((PassListInfoDTO) item).passId)) {
                ((PassListInfoDTO) item).isPassShare = "2";
                ((PassListInfoDTO) item).canPresent = false;
                ((PassListInfoDTO) item).shareCancel = "1";
                break;
            }
        }
        notifyListChanged();
    }

    public final void removePass(String identifier) {
        LoggerFactory.getTraceLogger().debug(TAG, "Delete pass, passId:" + identifier + ", listItemSize:" + mListItem.size());
        for (Object object : mListItem) {
            // The loop breaks right after remove, so the for-each iterator is never advanced past
            // the structural change.
            if (object instanceof PassListInfoDTO && StringUtils.equals(identifier, ((PassListInfoDTO) object).passId)) {
                mListItem.remove(object);
                rowSize = KbListHelper.getInsertIndex(mListItem, isCurrentList());
                LoggerFactory.getTraceLogger().debug(TAG, "Delete pass from list success, passId:" + identifier + ", listItemSize:" + mListItem.size()+ ", rowSize:"+ rowSize);
                break;
            }
        }

        // When more data exists and the last row is on screen, deletion triggers onLoadMore, which
        // refreshes fully if no passes remain, and placeholder cleanup is skipped. Otherwise, for
        // example [KbCategory, Pass] minus Pass leaves [KbCategory]; the trailing category is
        // removed, and the empty list shows the empty state, or refreshes if hasMoreData.
        boolean loadMore = hasMoreData && layoutManager.findLastVisibleItemPosition() == mListItem.size() - 1;
        if (loadMore) {
            onLoadMore();
        } else {
            removeEmptyPlaceholders();
            if (mListItem.size() == 0) {
                LoggerFactory.getTraceLogger().debug(TAG, "checkNone(), hasMoreData:" + hasMoreData);
                if (hasMoreData) {
                    onRefresh();
                } else {
                    updateEmptyState();
                }
            }
            notifyListChanged();
        }
    }

    public final void notifyListChanged() {
        // The task runs later on the main thread and reflects the list as it is at that moment.
        handler.post(new NotifyDataSetChangedTask(this));
    }

    public final void markExclusiveRead() {
        // Marks only the first KbExclusiveInfo, then sets exclusiveReadTag on the cached
        // SimplePassListResult and saves it, if the cache holds one.
        for (Object o : mListItem) {
            if (o instanceof KbExclusiveInfo) {
                ((KbExclusiveInfo) o).setExclusiveRead(true);
                break;
            }
        }
        PassCache passCache = PassCache.getInstance();
        SimplePassListResult result = (SimplePassListResult) passCache.passListCache.get();
        if (result != null) {
            result.exclusiveReadTag = true;
            passCache.savePassList(result);
        }
        notifyListChanged();
    }

    public final String getStringRes(int resId) {
        return context.getString(resId);
    }

}
