/*
 * Base fragment for a paged list of public accounts. Subclasses supply the layout and initContent,
 * and onCreateView calls initContent right after inflating the root view. Every UI change from
 * background work goes through postDelayed, which wraps the runnable in a GuardedRunnable and
 * queues it on the list view. While the list view is null, that call does nothing. updatePageState
 * keeps lastPublicId and hasNextPage as the paging cursor that the loading tasks read. On destroy,
 * the adapter's seen ids are handed to the callback.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.mobile.publicadd.adapter.PublicItemListAdapter;
import com.alipay.mobile.publicadd.widget.PushOverView;
import com.alipay.mobile.publicsvc.ppchat.proguard.official.OfficialAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publicexprod.core.client.model.AdEntity;
import com.alipay.publicexprod.core.client.model.OfficialIntelligentRecmdInfo;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

public abstract class BasePublicListFragment extends PublicBaseFragment {
    /**
     * Owner of list events; it may stay null, and the shown uses check it before calling.
     */
    protected ListEventCallback callback;
    protected PushOverView pushOverView;
    protected APFlowTipView tipView;
    protected View loadingView = null;
    protected ListView listView = null;
    PublicItemListAdapter adapter = null;
    protected String recommendType = null;
    String currentViewId = null;
    /**
     * Paging cursor: the publicId of the last item of the latest page, or empty when there is
     * none. LoadDataTask passes it as the start point of the next fetch.
     */
    protected String lastPublicId = "";
    protected final OfficialAccountManager marketService = OfficialAccountManager.getInstance();
    private View rootView = null;
    View contentView = null;
    MultimediaImageService imageService = null;
    boolean isLoading = false;
    /**
     * Set from each result by updatePageState; a null result turns it false.
     */
    boolean hasNextPage = true;
    protected boolean dataLoaded = false;
    AdEntity adEntity = null;
    View bannerView = null;

    // Remembers the last public id of the page for the next request and whether more pages follow
    static void updatePageState(BasePublicListFragment fragment, OfficialIntelligentMarketResult result) {
        // A null result ends paging: the cursor is cleared and no further page is expected.
        if (result == null) {
            fragment.lastPublicId = "";
            fragment.hasNextPage = false;
        } else {
            // Only a non-null last element supplies the cursor. For example, three items whose
            // third is null leave the cursor empty even though the first two exist.
            if (result.officialIntenRecmdInfoList.size() > 0
                    && result.officialIntenRecmdInfoList.get(result.officialIntenRecmdInfoList.size() - 1) != null) {
                fragment.lastPublicId = result.officialIntenRecmdInfoList.get(result.officialIntenRecmdInfoList.size() - 1).publicId;
            } else {
                fragment.lastPublicId = "";
            }
            fragment.hasNextPage = result.hasNextPage;
        }
    }

    /**
     * Exposes the private finishing check to other classes in the package. It is true when no
     * activity is attached or the activity is finishing.
     */
    static boolean isHostFinishing(BasePublicListFragment fragment) {
        return fragment.isActivityFinishing();
    }

    protected abstract int getLayoutId();

    protected abstract void initContent();

    public final void setCallback(ListEventCallback listEventCallback) {
        this.callback = listEventCallback;
    }

    /**
     * The runnable goes through the list view's message queue, so it runs later on the UI thread.
     * Before bindViews sets the list view, or with a null runnable, the call is a no-op.
     */
    private void postDelayed(Runnable runnable, long j) {
        if (this.listView != null && runnable != null) {
            this.listView.postDelayed(new GuardedRunnable(this, runnable), j);
        }
    }

    /**
     * Hands the raw result to PublicResultHandler on the UI thread. The show, set and refresh
     * methods below follow the same deferral, each with its own task type.
     */
    public final void handleResult(PublicResult publicResult, CategoryResultWrapper categoryResultWrapper, PublicItemListAdapter publicItemListAdapter) {
        postDelayed(new PublicResultHandler(this, publicResult, publicItemListAdapter, categoryResultWrapper), 0L);
    }

    protected final void showAd(AdEntity adEntity) {
        postDelayed(new BannerUpdateTask(this, adEntity), 0L);
    }

    protected final void showMarketResult(OfficialIntelligentMarketResult officialIntelligentMarketResult) {
        postDelayed(new ResultListUpdater(this, officialIntelligentMarketResult), 0L);
    }

    protected final void showMarketData(OfficialIntelligentMarketResult officialIntelligentMarketResult, boolean z) {
        postDelayed(new ListRefreshTask(this, officialIntelligentMarketResult, z), 0L);
    }

    protected final void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    /**
     * Even this flag change is deferred to the UI thread instead of being set directly.
     */
    protected final void setLoading(boolean z) {
        postDelayed(new DeferredFlagRunnable(this, z), 0L);
    }

    protected final void showPageResult(OfficialIntelligentMarketResult officialIntelligentMarketResult, boolean z) {
        postDelayed(new ListRefreshWithLogTask(this, officialIntelligentMarketResult, z), 0L);
    }

    /**
     * Requires onCreateView to have set rootView, and getArguments must be non-null. recommendType
     * falls back to "002" when it is missing or empty. tipView shows noRecommendTips only when it
     * has non-blank text; otherwise it shows the default empty label.
     */
    protected final void initData() {
        if (this.rootView != null) {
            bindViews();
            this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
            Bundle arguments = getArguments();
            this.recommendType = arguments.getString("recommendType");
            if (TextUtils.isEmpty(this.recommendType)) {
                this.recommendType = "002";
            }
            this.currentViewId = arguments.getString("currentViewId");
            String string = arguments.getString("noRecommendTips");
            if (StringUtils.isNotBlank(string)) {
                this.tipView.setTips(string);
            } else {
                this.tipView.setTips(getString(StringIds.default_empty_label));
            }
        }
    }

    /**
     * Must run after the root view is inflated. The push-over view is dereferenced at once, so the
     * layout must contain it.
     */
    protected final void bindViews() {
        this.listView = (ListView) this.rootView.findViewById(ViewIds.list);
        this.pushOverView = (PushOverView) this.rootView.findViewById(ViewIds.pushOverView);
        this.tipView = (APFlowTipView) this.rootView.findViewById(ViewIds.noRecomend);
        this.loadingView = this.rootView.findViewById(ViewIds.loading);
        this.pushOverView.setPushOverViewListener(new PushOverViewProvider(this));
    }

    protected final void refreshData() {
        postDelayed(new HeaderRemoveTask(this), 0L);
    }

    protected final void notifyDataChanged() {
        postDelayed(new HideViewTask(this), 0L);
    }

    /**
     * Unlike notifyDataChanged, this queues SafeHideViewTask after 500 ms instead of at once.
     */
    protected final void refreshDelayed() {
        postDelayed(new SafeHideViewTask(this), 500L);
    }

    /**
     * Needs listView from bindViews, so it runs after initData. The banner header is added hidden,
     * and addHeaderView comes before setAdapter, the order older ListView versions require. The
     * receiver registered here is unregistered in onDestroy.
     */
    public final void setupAdapter() {
        if (!isActivityFinishing()) {
            Activity activity = getActivity();
            this.adapter = new PublicItemListAdapter(activity, this.listView);
            this.adapter.registerReceiver2();
            this.bannerView = LayoutInflater.from(activity).inflate(LayoutIds.banner, (ViewGroup) null);
            this.bannerView.setVisibility(View.GONE);
            this.listView.addHeaderView(this.bannerView);
            this.listView.setAdapter(this.adapter);
            this.adapter.updateFooter(false);
            this.adapter.callback = new PublicItemClickListener(this);
        }
    }

    /**
     * Runs ResultFetchTask on the background executor instead of the UI thread.
     */
    protected final void loadInBackground() {
        BackgroundExecutor.execute(new ResultFetchTask(this));
    }

    protected final void loadIdleData() {
        postDelayed(new FadeOutTask(this), 0L);
    }

    private boolean isActivityFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView must be set before initContent, because initData does nothing without it.
        this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        initContent();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        ArrayList arrayList;
        // Unregisters the adapter's receiver first. It then reports a copy of the seen ids, or
        // null when none were seen, so the callback never receives an empty list.
        if (this.adapter != null) {
            this.adapter.unregisterReceiver2();
        }
        if (this.adapter != null && !this.adapter.seenIds.isEmpty()) {
            arrayList = new ArrayList(this.adapter.seenIds);
        } else {
            arrayList = null;
        }
        if (this.callback != null) {
            this.callback.onListSaved(arrayList);
        }
        if (this.loadingView != null) {
            this.loadingView = null;
        }
        super.onDestroy();
    }
}
