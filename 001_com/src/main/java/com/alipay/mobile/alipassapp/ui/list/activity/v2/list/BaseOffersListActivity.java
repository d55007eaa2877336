/*
 * Paged list screen driven by one list RPC. onCreate builds the title bar, the recycler view and
 * the section adapter, then starts a location request. startRpc asks for page mCurrentPage+1 with
 * 20 items. Its listener is a GroupPassListCallback holding this activity, and doRenderActivity
 * and notifyBizFailed are the entry points for a rendered result or a business failure. Rendered
 * passes are appended to mData, and notifyDataChanged rebuilds the section adapter's delegate
 * before redrawing. A deletion removes the item and refreshes the list, then either pages in more
 * rows when the last row is visible or falls back to an empty view. Subclasses supply the group
 * type and time status sent with each request, and they create and bind the row views.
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

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.list.KbRecyclerView;
import com.alipay.mobile.alipassapp.ui.list.LoadMoreListener;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.DelegateAdapter;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.rpc.GroupPassListModel;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Base activity for presentable、current、history lists.
 */
public abstract class BaseOffersListActivity extends O2oBaseActivity implements LoadMoreListener {
    public static final String EXTRA_KEY_GROUP_TYPE = "EXTRA_KEY_GROUP_TYPE";

    TaggedLogger mLogger = TaggedLogger.forClass(BaseOffersListActivity.class);
    /**
     * Title shown in the title bar.
     */
    public static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    /**
     * Section adapter of the list.
     */
    protected DelegateAdapter mSectionAdapter;
    protected APTitleBar mTitleBar;
    /**
     * Has this activity as its load-more listener. It is hidden whenever showNoDataView shows the
     * empty view.
     */
    protected KbRecyclerView mRecyclerView;
    protected ViewGroup mContentRoot;

    /**
     * Backend configured data set synced by the rpc result.
     */
    protected List<PassListInfoDTO> mData = new LinkedList<PassListInfoDTO>();
    /**
     * Counts the pages received that held at least one pass. It starts at 0, so the first request
     * asks for pageNum 1.
     */
    private int mCurrentPage;
    /**
     * Starts true, so checkNoData and load-more still fetch before any response arrives. Each
     * rendered result overwrites it.
     */
    protected boolean hasMore = true;

    protected LayoutInflater mInflater;

    public BaseOffersListActivity() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean hasMoreData() {
    	// Reports the last server hasMore flag to the load-more mechanism, or true before the
    	// first response.
    	return hasMore;
    }

    /**
     * Assigned in setupRecyclerView. checkNeed2PageRequest reads it, so it must not be called
     * before onCreate has run.
     */
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Tell if the activity is resumed.
     */
    protected boolean isResumed;

    /**
     * Check if list is current.
     * @return true if it's current list
     */
    public boolean isCurrentList() {
    	// The match ignores case, so "current" from a subclass also counts.
    	return StringUtils.equalsIgnoreCase(getTimeStatus(), "CURRENT");
    }

    /**
     * Check if list is history.
     * @return true if it's history list
     */
    public boolean isHistoryList() {
    	return StringUtils.equalsIgnoreCase(getTimeStatus(), "PAST");
    }

    /**
     * Check if list is presentable.
     * @return true if it's presentable list
     */
    public boolean isPresentableList() {
    	return StringUtils.equalsIgnoreCase(getTimeStatus(), "PRESENTABLE");
    }

    protected void notifyDataChanged() {
    	// The delegate must hold the rebuilt sections from mData before the adapter is told to
    	// redraw, or the redraw would show the old rows.
    	mSectionAdapter.delegate.rebuild();
    	// This is the adapter that setupRecyclerView set, which is mSectionAdapter.
    	RecyclerView.Adapter monitor = mRecyclerView.getAdapter();
    	monitor.notifyDataSetChanged();
    }

    /**
     * Bind data to UI Components.
     */
    abstract void onBindContent(RecyclerView.ViewHolder vh, PassListInfoDTO pass, int position);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mLogger.logWarn("onCreate:###");
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		// Must come before every findViewById below, which would otherwise return null.
		setContentView(R.layout.activity_v2_base_list);
		mContentRoot = (ViewGroup) findViewById(R.id.ll_content_root);
        // Goes through an overridable getter, so card lists can use their own colour.
        mContentRoot.setBackgroundColor(getBackgroundColor());
		// Kept as a stub so the empty view is inflated only when it is first needed.
		noDataViewStub = (ViewStub) findViewById(R.id.empty_view_stub);
		mTitleBar = (APTitleBar) findViewById(R.id.title_bar);
		// The intent title is shown until a rendered result replaces it with pageTitle.
		mTitleBar.setTitleText(parseTitle());
		mRecyclerView = (KbRecyclerView) findViewById(R.id.rv_item_list);
		// Needs mRecyclerView to be assigned already, so it must stay after the lookup above.
		setupRecyclerView();
		// This method starts no list RPC; it only requests a location.
		locate();
	}

	/**
	 * Create content view holder.
	 * @param parent content parent
	 * @return the view holder
	 */
	abstract RecyclerView.ViewHolder onCreateContent(ViewGroup parent);

	@Override
	public void onLoadMore() {
		// Fetches the next page with no loading indicator. The flag marks this load so
		// pendingToNotifyLoadFinish reports its end to the recycler view.
		startRpc(false);
		isUpdateByPullUp = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared on pause and set on resume, so it is true only while the activity is in the
		// foreground.
		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
	}

	protected void startRpc(boolean showLoadingDialog) {
		mLogger.logDebug("startRpc:###");
		GroupPassListReq rpcReq = new GroupPassListReq();
		rpcReq.groupType = getGroupType();
        rpcReq.timeStatus = getTimeStatus();
        // Fixed page size. A result with an empty pass list leaves the page counter unchanged.
        rpcReq.pageSize = 20;
		rpcReq.longitude = mLongitude;
		rpcReq.latitude = mLatitude;
		rpcReq.cityAdCode = mCityCode;
		// The page number runs one ahead of the pages received: 0 received gives pageNum 1, and
		// after two non-empty results the next request asks for 3.
		rpcReq.pageNum = mCurrentPage+1;
		// Location fields may still be null here; %s prints them as "null".
		mLogger.logDebug("Req:" + String.format(REQ_PATTERN, rpcReq.groupType, rpcReq.timeStatus, rpcReq.pageSize, rpcReq.latitude, rpcReq.longitude, rpcReq.cityAdCode, rpcReq.pageNum));

		// A dialog-style load shows in the title bar, otherwise the load is silent. The third
		// argument is true only while mData is empty, that is, on the first load or after every
		// row was deleted.
		RpcExecutor executor = new RpcExecutor(new GroupPassListModel(rpcReq, showLoadingDialog ? LoadingMode.TITLEBAR_LOADING
		        : LoadingMode.SILENT, mData.size() <= 0), this);

		executor.setListener(new GroupPassListCallback(this));
		executor.run();
	}

	/**
	 * Placeholder order and types must match the arguments in startRpc. pageSize and pageNum are
	 * ints for the two %d, and a mismatched type would throw IllegalFormatConversionException.
	 */
	static final String REQ_PATTERN = "GroupType=%s,timeStatus=%s,pageSize=%d,lat=%s,lon=%s,adCode=%s,pageNum=%d";

	protected abstract String getGroupType();
	protected abstract String getTimeStatus();

	/**
	 * Copied into every request by startRpc; they stay null until assigned.
	 */
	String mLatitude;
	String mLongitude;
	String mCityCode;

    /**
     * Render activity ui by configure data.
     * @param groupPassListResult pass list
     */
    final void doRenderActivity(GroupPassListResult groupPassListResult) {
        // 标题
        mTitleBar.setTitleText(groupPassListResult.pageTitle);
        // hasMore 是否有下一页
        hasMore = groupPassListResult.hasMore;

        // Only non-empty pages advance the counter. For example, after page 1 returns 20 passes
        // mCurrentPage is 1; if page 2 then comes back empty the counter stays 1, so the next
        // request asks for page 2 again.
        if (groupPassListResult.passList != null && !groupPassListResult.passList.isEmpty()) {
            // Update page counter.
            mCurrentPage++;
            mLogger.logDebug("Result contain pass list,currentPage = " + mCurrentPage);
            // Pages accumulate in arrival order; nothing is replaced.
            mData.addAll(groupPassListResult.passList);                // pass list
            notifyDataChanged();
        }

        mLogger.logDebug("onBizSuccess:### hasMore = " + hasMore);
        // The empty tip is shown whenever the result carries one, even if passes were appended
        // just above.
        if (groupPassListResult.emptyTip != null) {
            mLogger.logDebug("No data, show empty tip.");
            showNoDataView(groupPassListResult.emptyTip);
        }
    }

	/**
	 * Null until the first showNoDataView call inflates the stub.
	 */
	private APFlowTipView noDataView;
	private ViewStub noDataViewStub;

    /**
     * True only when more pages exist and the last visible row is the last item of mData. For
     * example, with 20 items and row 19 visible the result is true. If no row is visible the
     * manager returns RecyclerView.NO_POSITION (-1), which matches only when mData is empty.
     */
    protected boolean checkNeed2PageRequest() {
        boolean result=false;
        if(hasMore){
            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            if (lastVisibleItemPosition == mData.size() - 1) {
                result= true;
            }
        }
        return result;
    }

    /**
     * Callback when operation triggered by end user has failed in business logic aspects.
     * @param executor Caller.
     */
    final void notifyBizFailed(final RpcExecutor executor, final String resultCode) {
        mLogger.logDebug("notifyBizFailed:###");

        // Compared as a string. This code keeps the current list and shows nothing.
        final String DATA_NO_CHANGE = "1513";
        if (DATA_NO_CHANGE.equals(resultCode)) {
            // Do nothing. Keep current data and evading any user noticeable prompt.
            mLogger.logDebug("Data no change, ignore.");
        } else {

            String what = "";
            Object response = executor.getResponse();
            // Only a GroupPassListResult produces a message; any other response, including null,
            // ends silently.
            if (response instanceof GroupPassListResult) {
                what = ((GroupPassListResult) response).resultView;
                // With no rows, the executor's UI processor shows resultView as a warning even
                // when it is empty. With rows present, only non-empty text is toasted, so the list
                // stays visible.
                if (mData.isEmpty()) {
                    mLogger.logDebug("Show warn flow tip view.");
                    executor.getRpcUiProcessor().showWarn(what, "");
                } else {
                    if (!TextUtils.isEmpty(what)) {
                        mLogger.logDebug("Toast result view.");
                        toast(what, 0);
                    }
                }
            }
        }
    }

    /**
     * Start to locate user's location.
     */
    private void locate() {
        mLogger.logDebug("locate:###");
        // The listener holds this activity. LBS_LOG_SOURCE is passed as the source tag of the
        // request.
        LocationHelper.getInstance().requestLocation(this, new LocationUpdateListener(this), LBS_LOG_SOURCE);
    }

    static final String LBS_LOG_SOURCE = "LBS_BaseOffersListActivity";

    private void onItemDeleted() {
        mLogger.logDebug("onItemDeleted:###");
        // If the last remaining row is visible and more pages exist, the next page is fetched to
        // fill the gap. Otherwise the list is checked for emptiness.
        if (checkNeed2PageRequest()) {
            mLogger.logDebug("Trigger load more..");
            startRpc(false);
        } else {
            checkNoData();
        }
    }

    private void checkNoData() {
        // Acts only once the list is empty. While hasMore is true it fetches rather than showing
        // the empty view.
        if (mData.size() == 0) {
            mLogger.logDebug("checkNoData:### hasMoreData:" + hasMore);
            if (hasMore) {  // Fetch more
                startRpc(false);
            } else {
                showDefaultNoDataView();
            }
        }
    }

    /**
     * Removes the pass with the given id from the list and refreshes it.
     * @param passId String
     */
    protected void doDeleteItem(String passId) {
        mLogger.logDebug("doDeleteItem:### passId=" + passId);

        // TextUtils.equals treats two nulls as equal. The loop breaks right after mData.remove, so
        // the iterator is never advanced after the list changed, which would throw
        // ConcurrentModificationException. Only the first pass with the id is removed.
        Iterator<PassListInfoDTO> it = mData.iterator();
        while (it.hasNext()) {
            PassListInfoDTO pass = it.next();
            if (TextUtils.equals(pass.passId, passId)) {
                mData.remove(pass);
                // refresh page now
                notifyDataChanged();
                onItemDeleted();
                break;
            }
        }
    }

    private String parseTitle() {
        String title = "";
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, and that is turned into ""
            // below.
            title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
            if (title == null) {
                title = "";
            }
        }
        return title;
    }

    final void pendingToNotifyLoadFinish(final boolean loadHasMore) {
        // Only loads started by a pull-up are reported. The flag is cleared so each such load
        // reports its end once, passing along whether more data remains.
        if (isUpdateByPullUp) {
            isUpdateByPullUp = false;
            mRecyclerView.onLoadMoreFinish(loadHasMore);
        } else {
            return;
        }
    }

    private void setupRecyclerView() {
        // The adapter must exist before setAdapter below.
        initAdapter();

        mLinearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setOnMoreListener(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mSectionAdapter);
    }

    private boolean isUpdateByPullUp;

    private void initAdapter() {
        // Wraps a section adapter built around this activity. notifyDataChanged rebuilds its
        // delegate.
        mSectionAdapter = new DelegateAdapter(new OffersSectionAdapter(this));
    }


    private void showDefaultNoDataView() {
    	// The default tip sets only a title, so secondTitle stays unset.
    	CommonTipInfo defaultInfo = new CommonTipInfo();
        defaultInfo.title = getString(R.string.str_empty_tip);
        showNoDataView(defaultInfo);
    }

    protected void showNoDataView(CommonTipInfo tip) {
        // A ViewStub can be inflated only once, so later calls reuse the cached view and make it
        // visible again.
        if (noDataView == null) {
            View stub = noDataViewStub.inflate();
            noDataView = (APFlowTipView) stub.findViewById(R.id.empty_view);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        noDataView.setTips(tip.title);
        noDataView.setSubTips(tip.secondTitle);
        mRecyclerView.setVisibility(View.GONE);
    }

    protected int getBackgroundColor() {
        // Default background; card lists override it.
        return Color.parseColor("#f5f5f9");
    }
}
