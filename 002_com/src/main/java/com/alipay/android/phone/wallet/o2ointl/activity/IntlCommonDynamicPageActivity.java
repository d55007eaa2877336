package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.SearchInterface;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlDiskCacheHelper;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.common.dynamic.adapter.IntlCommonDynamicPageAdapter;
import com.alipay.android.phone.wallet.o2ointl.common.dynamic.adapter.IntlCommonDynamicPagePresenter;
import com.alipay.android.phone.wallet.o2ointl.common.dynamic.misc.CommonDynamicPageShareHelper;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.O2oIntlHomeChInfoManager;

import java.util.Map;
import java.util.Set;

/**
 * Renders a server-driven dynamic page whose type, title and request string come from intent
 * extras. initParams builds the request. onCreate then either asks the presenter for cached
 * content, when both a cache key and a page type exist, or goes straight to the network through
 * refreshData. The presenter answers through onSuccess or onFailure. A cache hit is shown first
 * and then followed by a network refresh, and a cache miss falls through to the network. Each
 * success stores the response, restyles the title and status bars, and feeds the adapter; share
 * buttons and tracking extras read the stored response.
 */
public class IntlCommonDynamicPageActivity extends IntlBaseDynamicActivity implements SearchInterface, IntlCommonDynamicPagePresenter.Listener {

    /**
     * One request object reused across refreshes; its coordinates are only overwritten when a
     * valid location exists.
     */
    private CommonDynamicPageRequest request = new CommonDynamicPageRequest();

    private IntlCommonDynamicPagePresenter presenter = new IntlCommonDynamicPagePresenter(this, this);

    /**
     * Null until the first onSuccess.
     */
    private CommonDynamicPageResponse response;

    /**
     * Captured in onCreate before any response recolours the window, so a white, non-overlay title
     * bar can restore it.
     */
    private int defaultStatusBarColor;

    private String rpcCacheKey;

    private String query;

    /**
     * Set only when the page request is assembled from extras; stays null when a ready pageRequest
     * extra is given.
     */
    private String cityCode;

    @Override
    protected boolean canCreateShareBtn() {
        return response.shareInfos != null && !response.shareInfos.isEmpty();
    }

    @Override
    protected IntlCommonDynamicPageAdapter createRecyclerAdapter() {
        // The adapter's SPM b segment is replaced by the page type, so each page type is tracked
        // under its own id.
        IntlCommonDynamicPageAdapter adapter = new IntlCommonDynamicPageAdapter(this, request.pageType);
        adapter.getSpmHandler().setSpmIdReplace_b(request.pageType);
        return adapter;
    }

    @Override
    protected void fillExtParams(Map params) {
        super.fillExtParams(params);

        // Added after the base keys, so a response key named chinfo or lbscityid replaces the base
        // value; each value is stringified.
        if (response != null && response.spmInfos != null) {
            for (Map.Entry entry : response.spmInfos.entrySet()) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getPageSpmId() {
        // For example, page type "food" gives "a108.food"; an empty page type gives null.
        return !TextUtils.isEmpty(request.pageType) ? "a108." + request.pageType : null;
    }

    public String getQuery() {
        return query;
    }

    @Override
    protected void handleContentEmpty() {
        super.handleContentEmpty();
        // Deletes the disk cache entry under the same key the presenter uses, so the next cache
        // load does not return this empty page again.
        O2oIntlDiskCacheHelper.cleanCache(IntlCommonDynamicPagePresenter.generateRpcCacheKey(request.pageType, rpcCacheKey));
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);

        rpcCacheKey = intent.getStringExtra(Extras.rpcCacheKey);
        request.pageType = intent.getStringExtra(Extras.pageType);

        String pageRequest = intent.getStringExtra(Extras.pageRequest);
        // A ready-made pageRequest extra takes precedence; query, menus and cityCode are then
        // ignored.
        if (!TextUtils.isEmpty(pageRequest)) {
            request.pageRequest = intent.getStringExtra(Extras.pageRequest);
        } else {
            String menus = intent.getStringExtra(Extras.menus);
            query = intent.getStringExtra(Extras.query);
            cityCode = intent.getStringExtra(Extras.cityCode);

            // Falls back to the home city code when the extra is missing or empty.
            if (TextUtils.isEmpty(cityCode)) {
                cityCode = O2oIntlHomeChInfoManager.getInstance().getHomeCityCode();
            }

            // This local shadows the request field, which is why the result is assigned through
            // this.request.
            StringBuilder request = new StringBuilder();
            // Segments are key^value joined by "|". For example, cityCode "C1", query "tea" and
            // menus "m^1" give "cityCode^C1|query^tea|m^1"; menus is appended as given, without a
            // key.
            request.append("cityCode").append("^").append(cityCode);

            if (!TextUtils.isEmpty(query)) {
                request.append("|").append("query").append("^").append(query);
            }

            if (!TextUtils.isEmpty(menus)) {
                request.append("|").append(menus);
            }

            this.request.pageRequest = request.toString();
        }

        request.chInfo = mChInfo;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        setTitle(getIntent().getStringExtra(Extras.pageTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultStatusBarColor = IntlUtils.getWindowStatusBarColor(this);
        // Requires initParams to have run during super.onCreate. Without a cache key or a page
        // type there is nothing to look up, so it loads from the network.
        if (TextUtils.isEmpty(rpcCacheKey) || TextUtils.isEmpty(request.pageType)) {
            refreshData();
        } else {
            presenter.getCommonDynamicContentFromCache(rpcCacheKey, request);
        }
    }

    @Override
    public void onFailure(O2oError error, boolean fromCache) {
        // A cache miss or cache error is not shown to the user; it falls through to the network
        // request. Only network failures reach handleFailure.
        if (fromCache) {
            refreshData();
        } else {
            handleFailure(error);
        }
    }

    @Override
    public void onSuccess(CommonDynamicPageResponse response, final boolean fromCache) {
        this.response = response;

        // Overlay applies only when the response asks for it and IntlUtils reports support for it.
        boolean overlay = this.response.titleBarOverlay && IntlUtils.supportTitleBarOverlay();

        //title
        setTitle(this.response.pageTitle);

        //titleBarColor
        int titleBarColor = Color.WHITE;

        String rpcColor = this.response.titleBarColor;
        if (!TextUtils.isEmpty(rpcColor)) {
            // An unparsable colour falls back to white, which is passed as the default.
            titleBarColor = DynamicUtils.parseColor(rpcColor, titleBarColor);
        }

        setTitleBarColor(titleBarColor);

        //statusbarColor
        int statusBarColor;
        // A custom title bar colour gets a status bar darkened by factor 0.8. A white one gets a
        // white status bar under overlay, or otherwise the colour saved in onCreate.
        if (titleBarColor != Color.WHITE) {

            statusBarColor = IntlUtils.covertDarkenColor(titleBarColor, 0.8f);

        } else if (overlay) {
            statusBarColor = Color.WHITE;
        } else {
            statusBarColor = defaultStatusBarColor;
        }

        IntlUtils.setWindowStatusBarColor(this, statusBarColor);

        createCustomizedButtons(this.response.titleButtons);
        switchTitleBarOverlayStyle(overlay);

        updateError(null, PageState.Ready);
        ((IntlCommonDynamicPageAdapter) mAdapter).refreshAdapterData(response, new IntlBaseDynamicAdapter.OnFinishedListener() {
            @Override
            public void onFinished() {
                hideLoading();
                // Once the adapter is filled, the page shows Error if nothing rendered and Ready
                // otherwise.
                updateError(null, ((IntlCommonDynamicPageAdapter) mAdapter).isHasContent() ? PageState.Ready : PageState.Error);

                mRecyclerView.scrollToPosition(0);

                // A cached result triggers one network refresh. The fresh result arrives with
                // fromCache false, so this does not loop.
                if (fromCache) {
                    refreshData();
                }
            }
        });
    }

    @Override
    protected void refreshData() {
        if (TextUtils.isEmpty(request.pageType)) {
            // Without a page type no request is sent and the page reports failure with code -3000.
            handleFailure(new O2oError(-3000, null, null));
            return;
        }

        O2oLBSLocation lbsLocation = O2oIntlLbsManager.getInstance().getValidLbsLocation();
        if (lbsLocation != null) {
            request.latitude = lbsLocation.getLatitude();
            request.longitude = lbsLocation.getLongitude();
        }
        presenter.getCommonDynamicContent(rpcCacheKey, request);
    }

    @Override
    protected void shareInternal(View view) {
        // Reads the stored response, so it relies on onSuccess having run.
        new CommonDynamicPageShareHelper(this).show(view, request.pageType, response.shareInfos);
    }

    /**
     * Extras
     */

    static class Extras {
        public static final String rpcCacheKey = "rpcCacheKey";
        public static final String pageType = "pageType";
        public static final String pageTitle = "pageTitle";
        public static final String pageRequest = "pageRequest";
        public static final String query = "query";
        public static final String menus = "menus";
        public static final String cityCode = "cityCode";

        private Extras() {
        }
    }
}
