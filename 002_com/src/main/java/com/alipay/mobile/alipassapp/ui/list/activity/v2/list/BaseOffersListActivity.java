/*
 * Base screen for a paged list of passes of one group type and time status, which subclasses
 * supply along with row creation and binding. onCreate reads the title, partnerId and extra param
 * from the Intent and builds the disk cache key. It then sets up the RecyclerView and starts
 * either an asynchronous cache read (current list) or a location request (other lists). startRpc
 * asks for page mCurrentPage + 1 with 20 items. doRenderActivity renders cached or network
 * results. Network results advance the page counter, and on the first current-list page they
 * replace the old items and rewrite the cache. Deletions, pull-up loads and empty results lead
 * back to startRpc or to the empty view.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.cache.CacheKeys;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;
import com.alipay.mobile.alipassapp.ui.list.KbRecyclerView;
import com.alipay.mobile.alipassapp.ui.list.LoadMoreListener;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.PassListAdapter;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel.GroupPassListModel;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.OffersListEmptyDataView;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.SupportEntryClickListener;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseOffersListActivity extends O2oBaseActivity implements LoadMoreListener {

    TagLogger mLogger = TagLogger.forClass(BaseOffersListActivity.class);

    public static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    public static final String EXTRA_KEY_GROUP_TYPE = "EXTRA_KEY_GROUP_TYPE";

    /**
     * Intent extra holding a JSON string; its integer "past" key equal to 1 keeps the
     * expired-entry button, any other value hides it.
     */
    private static final String EXTRA_PARAM = "e";
    private static final int SHOW_EXPIRED_ENTRY = 1;
    private static final String KEY_EXPIRED_ENTRY = "past";

    protected APTitleBar mTitleBar;

    protected KbRecyclerView mRecyclerView;

    private ViewStub noDataViewStub;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Built once in parseParam, before any cache read or write, from group type, partnerId and
     * extra param.
     */
    private String mCacheKey;

    private OffersListEmptyDataView noDataView;

    /**
     * Number of network pages received so far; 0 until the first network result, so requests ask
     * for page 1 first.
     */
    private int mCurrentPage;

    /**
     * Sent as is in each request, so they are null until something sets them.
     */
    String mCityCode;
    String mLatitude;
    String mLongitude;

    /**
     * Set only from network results; a cached render leaves it unchanged.
     */
    protected boolean hasMore = false;

    protected PassListAdapter mSectionAdapter;

    /**
     * Pass items in display order, raw-typed; cache renders and every network page append to it.
     */
    protected List mData = new LinkedList();

    /**
     * True only when an extra param is present and its "past" value is not 1; onResume then hides
     * the title bar's generic button.
     */
    protected boolean mDisableExpiredEntry;

    private String mPartnerId;
    private String mExtraParam;

    /**
     * Marked if load more action triggered by pull up or not.
     * <strong>Initial value should be {@code false}.</strong>
     */
    private boolean isUpdateByPullUp;

    /**
     * Example: group type "G", no partnerId and no extra param give "LT:G|PID:|EHC:0"; a non-empty
     * extra param contributes its String.hashCode.
     */
    private static final String CACHE_KEY_PATTERN = "LT:%s|PID:%s|EHC:%s";

    protected boolean isResumed;

    protected LayoutInflater mInflater;

    /**
     * Request Model pattern.
     */
    static final String REQ_PATTERN = "GroupType=%s,timeStatus=%s,pageSize=%d,lat=%s,lon=%s,adCode=%s,pageNum=%d,partnerId=%s";

    /**
     * SPM log source.
     */
    static final String LBS_LOG_SOURCE = "LBS_BaseOffersListActivity";

    protected ViewGroup mContentRoot;

    /**
     * Build key that used to read/write cache from/to disk.
     *
     * @return
     */
    private String buildCacheKey() {
        // Empty or null parts collapse to "" and 0, so a missing Intent yields the same key as an
        // Intent without these extras.
        return String.format(CACHE_KEY_PATTERN, getGroupType(),
                TextUtils.isEmpty(mPartnerId) ? "" : mPartnerId,
                TextUtils.isEmpty(mExtraParam) ? 0 : mExtraParam.hashCode());
    }

    /**
     * Read the cached list from disk.
     */
    private void checkCache() {
        // The key goes through the same CacheKeys wrapper used for the write in onRPCReturn; read
        // and write must stay in step or cached data is never found.
        DiskCacheHelper.asyncReadFromDisk(GroupPassListResult.class, CacheKeys.getOffersListCacheKey(mCacheKey),
                new CacheReadCallback(this));
    }

    /**
     * Have a check of the empty data.
     */
    private void checkNoData() {
        // Only acts when the list has become empty; it then requests page mCurrentPage + 1
        // silently, and the model shows the flow tip if that page is empty too.
        if (mData.size() == 0) {
            mLogger.debug("checkNoData:### hasMoreData:" + hasMore);

            startRpc(false);
        }
    }

    /**
     * Render a result, either from cache or network, and show the empty tip if one is given.
     *
     * @param result
     */
    final void doRenderActivity(GroupPassListResult result, boolean fromCache) {
        // The server's page title replaces the title taken from the Intent.
        mTitleBar.setTitleText(result.pageTitle);
        // A cached render never sets hasMore, so checkNeed2PageRequest stays false until a network
        // result arrives.
        if (!fromCache) {
            hasMore = result.hasMore;
        }
        // A null or empty pass list skips renderItems, so mCurrentPage does not advance and
        // existing items are not cleared or cached for that result.
        if (result.passList != null && !result.passList.isEmpty()) {
            renderItems(result, fromCache);
        }
        mLogger.debug("onBizSuccess:### hasMore = " + hasMore);
        // The empty tip is shown whenever the result carries one, independent of whether items
        // were rendered.
        if (result.emptyTip != null) {
            mLogger.debug("No data, show empty tip.");
            showNoDataView(result.guidItems, result.emptyTip);
        }
    }

    /**
     * Init adapter for {@code RecyclerView}.
     */
    private void initAdapter() {
        // SectionAdapter is wrapped by PassListAdapter; notifyDataChanged reaches it again through
        // the delegate field.
        SectionAdapter adapter = new SectionAdapter(this);
        mSectionAdapter = new PassListAdapter(adapter);
    }

    /**
     * Start network location.
     */
    final void locate() {
        mLogger.debug("locate:###");
        LocationHelper.getInstance().requestLocation(this, new LocationCallback2(this), "alipass");
    }

    /**
     * Notify biz failed.
     * <p>Show empty tip view when no data loaded yet or pass result view via toast when
     * data already shown on UI.</p>
     *
     * @param executor RPC executor whose response carries the result view.
     * @param bizCode  result code of the request.
     */
    final void notifyBizFailed(RpcExecutor executor, String bizCode) {
        mLogger.debug("notifyBizFailed:###");
        // For this business code the method returns without any UI feedback.
        if ("1513".equals(bizCode)) {
            mLogger.debug("Data no change, ignore.");
        } else {
            Object resp = executor.getResponse();
            // Responses of any other type are ignored with no feedback.
            if (resp instanceof GroupPassListResult) {
                String resultView = ((GroupPassListResult) resp).resultView;
                // With nothing on screen the failure shows as a flow warning; with items shown it
                // becomes a toast, and only if resultView has text.
                if (mData.isEmpty()) {
                    mLogger.debug("Show warn flow tip view.");
                    AlipassUiUtil.showRpcWarn(executor, resultView);
                } else {
                    if (!TextUtils.isEmpty(resultView)) {
                        mLogger.debug("Toast result view.");
                        toast(resultView, 0);
                    }
                }
            }
        }
    }

    /**
     * Item deleted.
     */
    private void onItemDeleted() {
        mLogger.debug("onItemDeleted:###");
        // After a delete, fetch the next page only when more exist and the last item is in view;
        // otherwise request again only if the list is now empty.
        if (checkNeed2PageRequest()) {
            mLogger.debug("Trigger load more..");
            startRpc(false);
        } else {
            checkNoData();
        }
    }

    /**
     * Clear data and write the cache on the first page of the current list, then advance the page.
     *
     * @param result
     */
    private void onRPCReturn(GroupPassListResult result) {
        // Only the current list's first network page clears old items and writes the cache.
        // Example: 5 cached items shown, page 1 returns 20, so the 5 are cleared, the 20 appended
        // and mCurrentPage becomes 1.
        if (isCurrentList() && mCurrentPage == 0) {
            mData.clear(); // Clear old data.
            DiskCacheHelper.asyncWriteToDisk(result, CacheKeys.getOffersListCacheKey(mCacheKey));
        }
        // Counted after the check above, so the clear and cache write happen for page 1 alone.
        mCurrentPage++;
    }

    /**
     * Get partnerId and extra param out of Intent, then build the cache key.
     */
    private void parseParam() {
        Intent data = getIntent();
        if (data != null) {
            mPartnerId = data.getStringExtra("partnerId");
            mExtraParam = data.getStringExtra(EXTRA_PARAM);

            // mDisableExpiredEntry is set only when an extra param exists; without one it stays
            // false and the button is never hidden.
            if (!TextUtils.isEmpty(mExtraParam)) {
                boolean showExpired = showExpireEntryByExtInfo(mExtraParam);
                mDisableExpiredEntry = !showExpired;
            }
        }
        // Must run after the extras are read, since the key includes partnerId and the extra
        // param.
        mCacheKey = buildCacheKey();
        mLogger.debug("CacheKey : " + mCacheKey);
    }

    /**
     * Parse title from Intent.
     */
    private String parseTitle() {
        // Returns "" when the Intent or the extra is missing, never null.
        String title = "";
        if (getIntent() != null) {
            title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
            if (title == null) {
                title = "";
            }
        }
        return title;
    }

    /**
     * Notify the list that loading more finished, when it was triggered by pull up.
     */
    final void pendingToNotifyLoadFinish(boolean hasMore) {
        // Only pull-up loads are reported back to the list view.
        if (isUpdateByPullUp) {
            mRecyclerView.onLoadMoreFinish(hasMore);
        }
    }

    /**
     * Render items on RecyclerView.
     *
     * @param result
     * @param fromCache
     */
    private void renderItems(GroupPassListResult result, boolean fromCache) {
        // Network results pass through onRPCReturn first, so any clearing happens before the new
        // items are appended.
        if (!fromCache) {
            onRPCReturn(result);
        }

        mLogger.debug("Result contain pass list,currentPage = " + mCurrentPage);
        mData.addAll(result.passList);
        notifyDataChanged();
    }

    /**
     * Initialize {@code RecyclerView}.
     */
    private void setupRecyclerView() {
        // The adapter must exist before setAdapter below.
        initAdapter();

        mLinearLayoutManager = new LinearLayoutManager(this);
        // Registers this activity so pull-up calls onLoadMore.
        mRecyclerView.setOnMoreListener(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mSectionAdapter);
    }

    /**
     * Logic to show expired entry in title.
     * <p>NOT shown by default.</p>
     *
     * @return
     */
    private boolean showExpireEntryByExtInfo(String extParam) {
        boolean show = false;

        // Examples: {"past":1} gives true; {"past":0}, {} (getIntValue gives 0) and unparsable
        // text give false.
        if (!TextUtils.isEmpty(extParam)) {
            int past;
            try {
                past = JSON.parseObject(extParam).getIntValue(KEY_EXPIRED_ENTRY);
            } catch (Exception e) {
                return show;
            }
            // if past key is TRUE(1), will show entry
            show = SHOW_EXPIRED_ENTRY == past;

        }

        return show;
    }

    /**
     * Check if has more pages on server and scroll to the bottom of {@code RecyclerView}.
     */
    protected boolean checkNeed2PageRequest() {
        // Compares the last visible row with the last index of mData; true only when the server
        // reported more pages.
        return hasMore
                && mLinearLayoutManager.findLastVisibleItemPosition() == mData.size() - 1;
    }

    /**
     * Delete an item from pass list.
     */
    protected void doDeleteItem(String passId) {
        mLogger.debug("doDeleteItem:### passId=" + passId);
        // Only the first item with a matching passId is removed. The loop breaks right after
        // mData.remove, so the iterator is not advanced after the list changed.
        Iterator<PassListInfoDTO> iterator = mData.iterator();
        while (iterator.hasNext()) {
            PassListInfoDTO dto = iterator.next();
            if (TextUtils.equals(dto.passId, passId)) {
                mData.remove(dto);
                notifyDataChanged();
                onItemDeleted();
                break;
            }
        }
    }

    protected int getBackgroundColor() {
        return Color.parseColor("#FFFFFF");
    }

    /**
     * @return {@code GroupType}
     */
    protected abstract String getGroupType();

    @Override
    public HashMap getExtParam() {
        HashMap pageParam = null;
        // Returns null, not an empty map, when no extra param was passed.
        if (!TextUtils.isEmpty(mExtraParam)) {
            pageParam = new HashMap<>();
            pageParam.put("extInfo", mExtraParam);
        }
        return pageParam;
    }

    /**
     * @return {@code TimeStatus}
     */
    protected abstract String getTimeStatus();

    /**
     * @return hasMoreData
     */
    public boolean hasMoreData() {
        return hasMore;
    }

    /**
     * Judge if current list.
     *
     * @return
     */
    public boolean isCurrentList() {
        // Time status comparisons here ignore case.
        return StringUtils.equalsIgnoreCase(getTimeStatus(), "CURRENT");
    }

    /**
     * Judge if history list.
     *
     * @return
     */
    public boolean isHistoryList() {
        return StringUtils.equalsIgnoreCase(getTimeStatus(), "PAST");
    }

    /**
     * Judge if presentable list.
     *
     * @return
     */
    public boolean isPresentableList() {
        return StringUtils.equalsIgnoreCase(getTimeStatus(), "PRESENTABLE");
    }

    /**
     * To rebuild section items and inform {@code RecyclerView} to redraw.
     */
    protected void notifyDataChanged() {
        // Sections are rebuilt from mData before notifying, so the adapter's counts match the data
        // when the view redraws.
        mSectionAdapter.delegate.rebuildItems();
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Bind data for {@code ViewHolder} here.
     *
     * @param holder   {@code ViewHolder}
     * @param dto      Pass data.
     * @param position
     */
    abstract void onBindContent(RecyclerView.ViewHolder holder, PassListInfoDTO dto,
                                int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLogger.warn("onCreate:###");
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        setContentView(R.layout.activity_v2_base_list);

        mContentRoot = (ViewGroup) findViewById(R.id.ll_content_root);
        // getBackgroundColor is a hook; BaseCardListActivity returns its own color.
        mContentRoot.setBackgroundColor(getBackgroundColor());
        noDataViewStub = (ViewStub) findViewById(R.id.empty_view_stub);

        mTitleBar = (APTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleText(parseTitle());
        mRecyclerView = (KbRecyclerView) findViewById(R.id.rv_item_list);

        // parseParam must precede checkCache because the cache key is built there.
        parseParam();
        setupRecyclerView();
        // Only the current list reads the disk cache, matching onRPCReturn, which writes the cache
        // only for that list.
        if (isCurrentList()) {
            checkCache();
        } else {
            locate();
        }
    }

    /**
     * Create the content viewHolder.
     *
     * @param parent
     * @return
     */
    abstract RecyclerView.ViewHolder onCreateContent(ViewGroup parent);

    @Override
    public void onLoadMore() {
        // The flag is what makes pendingToNotifyLoadFinish report back to the list.
        startRpc(false);
        isUpdateByPullUp = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Checked on every resume so the button stays hidden.
        if (mDisableExpiredEntry) {
            mTitleBar.getGenericButton().setVisibility(View.GONE);
        }
    }

    /**
     * Show the empty tip and the support entries, and hide the list.
     *
     * @param commonTipInfos
     * @param emptyTip
     */
    protected void showNoDataView(List commonTipInfos, CommonTipInfo emptyTip) {
        // The stub can be inflated only once; later calls reuse the view and make it visible
        // again.
        if (noDataView == null) {
            noDataView = (OffersListEmptyDataView) noDataViewStub.inflate().findViewById(
                    R.id.cv_empty_content);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }

        // Without an empty tip, the logo and title are hidden.
        if (emptyTip != null) {
            PassUtils.loadImage(noDataView.logoView, emptyTip.logo, PassUtils.DEFAULT_IMAGE_CONFIG);
            noDataView.titleView.setText(StringUtils.trim(emptyTip.title));
        } else {
            noDataView.logoView.setVisibility(View.GONE);
            noDataView.titleView.setVisibility(View.GONE);
        }
        if (commonTipInfos != null && !commonTipInfos.isEmpty()) {
            noDataView.entryContainer.setVisibility(View.VISIBLE);
            // Old entries are removed first so repeated calls do not stack duplicates.
            noDataView.entryContainer.removeAllViews();
            int index = 0;
            for (CommonTipInfo tipInfo : (List<CommonTipInfo>) commonTipInfos) {
                ViewGroup entryView = (ViewGroup) noDataView.inflater.inflate(
                        R.layout.view_item_offers_list_support_entry, null);
                ImageView logoView = (ImageView) entryView.findViewById(R.id.iv_entry_logo);
                TextView titleView = (TextView) entryView.findViewById(R.id.tv_entry_title);
                PassUtils.loadImage(logoView, tipInfo.logo, PassUtils.DEFAULT_IMAGE_CONFIG);
                titleView.setText(StringUtils.trim(tipInfo.title));
                if (!StringUtils.isEmpty(tipInfo.jumpUrl)) {
                    String listType = OffersListEmptyDataView.getListType(entryView);
                    // SPM pattern depends on the list the entry is shown in.
                    String spmPattern = "a144.b1451.c4921.%d";
                    if (StringUtils.equals("card", listType)) {
                        spmPattern = "a144.b1450.c4920.%d";
                    } else if ("ticket".equalsIgnoreCase(listType)) {
                        spmPattern = "a144.b1452.c13150.%d";
                    }
                    String spmId = SpmTracker2.formatSpmId(spmPattern, index + 1);
                    SpmMonitorWrap.behaviorExpose(entryView.getContext(), spmId, null);
                    entryView.setOnClickListener(
                            new SupportEntryClickListener(noDataView, tipInfo, index, listType));
                } else {
                    // Entries without a jump URL are still shown, but they get no click listener
                    // or exposure log.
                    noDataView.logger.debug(tipInfo.title + ": item jump url is Empty.");
                }
                noDataView.entryContainer.addView(entryView);
                // Layout params are read after addView because the entry was inflated without a
                // parent and only gets params once added.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) entryView.getLayoutParams();
                layoutParams.topMargin = (int) noDataView.getResources().getDimension(R.dimen.di_30_px);
                entryView.setLayoutParams(layoutParams);
                index++;
            }
        } else {
            noDataView.entryContainer.setVisibility(View.GONE);
        }

        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * RPC invoked methods.
     *
     * @param showTitleLoading
     */
    protected void startRpc(boolean showTitleLoading) {
        mLogger.debug("startRpc:###");
        GroupPassListReq req = new GroupPassListReq();
        req.groupType = getGroupType();
        req.timeStatus = getTimeStatus();
        // Fixed page size; pageNum is 1-based, so the first request after no network pages asks
        // for page 1.
        req.pageSize = 20;
        req.longitude = mLongitude;
        req.latitude = mLatitude;
        req.cityAdCode = mCityCode;
        req.pageNum = mCurrentPage + 1;
        req.partnerId = mPartnerId;
        req.extInfo = mExtraParam;
        mLogger.debug("Req:" + String.format(REQ_PATTERN, req.groupType, req.timeStatus,
                req.pageSize, req.latitude, req.longitude, req.cityAdCode, req.pageNum, req.partnerId));

        LoadingMode loadingMode;
        // Title bar loading only on request; other calls, such as paging, deletes and empty
        // checks, load silently.
        if (showTitleLoading) {
            loadingMode = LoadingMode.TITLEBAR_LOADING;
        } else {
            loadingMode = LoadingMode.SILENT;
        }
        // The empty-result flow tip is enabled only while no items are loaded.
        GroupPassListModel model = new GroupPassListModel(req, loadingMode, mData.size() == 0);
        RpcExecutor executor = new RpcExecutor(model, this);
        executor.setListener(new GroupPassListCallback(this));
        executor.run();
    }
}
