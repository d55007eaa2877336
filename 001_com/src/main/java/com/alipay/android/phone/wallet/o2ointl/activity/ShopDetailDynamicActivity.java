/*
 * Shows a shop's detail page: it reads the shop, recommendation, source and city from the
 * launching intent, then asks ShopDetailPagePresenter for data, first from cache and then from the
 * server. Results come back through the Listener callbacks onSuccess and onFailure, which store
 * the response, fill ShopDetailDynamicAdapter and switch the page between Loading, Ready and
 * Error. setState and updateError drive the title bar, loading view and error panel, and the error
 * panel's retry starts refreshData again. The title bar's back, alipass and share buttons, and the
 * pay bar, report exposures and clicks through ShopDetailSpmTracker, using the adapter's SPM
 * handler.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.adapter.ShopDetailDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.dynamic.presenter.ShopDetailPagePresenter;
import com.alipay.android.phone.wallet.o2ointl.dynamic.presenter.ShopDetailPagePresenter.Listener;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.menu.ShareMenuHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.AlipassDrawable;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.android.phone.wallet.o2ointl.widget.ImmersiveTitleBar;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * Receives page data from the presenter as its Listener; every callback and click handler here
 * touches views, so they are expected on the main thread.
 */
public class ShopDetailDynamicActivity extends BaseFragmentActivity implements Listener {

    private static final String PAGE_SPM_ID = "a108.b1606";
    /**
     * Intent extra checked second for the city code, after EXTRA_CURRENT_CITY_INNER.
     */
    public static final String EXTRA_CURRENT_CITY_OUTER = "cityCode";
    public static final String EXTRA_CURRENT_CITY_INNER = "currentCity";
    public static final String EXTRA_SHOP_ID = "shopId";
    public static final String EXTRA_SOURCE_ID = "sourceId";
    public static final String EXTRA_RECOMMEND_ID = "recommendId";

    private ImmersiveTitleBar mTitleBar;
    private ViewStub mErrorPanelStub;
    /**
     * Package-private rather than private, so anonymous listeners and other classes in the package
     * can reach it without synthetic accessors.
     */
    RecyclerView mRecyclerView;
    ShopDetailDynamicAdapter mAdapter;
    private String mShopId;
    private String mRecommendId;
    private String mCityCode;

    private O2OLoadingView mLoadingView;
    private ShopDetailPagePresenter mPagePresenter;


    /**
     * Latest response applied by onSuccess; null until the first success, and read by the share,
     * pay and title logic.
     */
    ShopDetailPageResponse mShopDetail;

    /**
     * Bound to the main looper so the image download error callback can return to the UI thread
     * before opening the share menu.
     */
    Handler mUIHandler = new Handler(Looper.getMainLooper());
    private ShareMenuHelper mShareMenuHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail_dynamic);
        // Order matters: initParams creates mAdapter, which initTitleBar needs for its SPM
        // handler, and setState needs the title bar and loading view from initUI.
        initParams();
        initUI();
        setState(PageState.Loading);
        ShopDetailSpmTracker.newInstance(getSpmHandler(), PAGE_SPM_ID).onPageCreate(this);
        //first load from cache.
        loadFromCache();
        // then refresh from server.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work so callbacks no longer reach this destroyed
        // activity.
        mPagePresenter.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ShopDetailSpmTracker.newInstance(getSpmHandler(), PAGE_SPM_ID).onPagePause(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopDetailSpmTracker.newInstance(getSpmHandler(), PAGE_SPM_ID).onPageResume(this);
    }

    /**
     * All SPM tracking on this page goes through the adapter's handler, so it is only valid after
     * initParams has run.
     */
    final ShopDetailSpmHandler getSpmHandler() {
        return mAdapter.getSpmHandler();
    }

    @SuppressWarnings("ConstantConditions")
    private void initParams() {
        Intent intent = getIntent();
        mShopId = intent.getStringExtra(EXTRA_SHOP_ID);
        mRecommendId = intent.getStringExtra(EXTRA_RECOMMEND_ID);
        mCityCode = intent.getStringExtra(EXTRA_CURRENT_CITY_INNER);
        // Falls back in turn from the inner extra to the outer extra to the current LBS city, so
        // mCityCode is empty only if all three are empty.
        if (TextUtils.isEmpty(mCityCode)) {
            mCityCode = intent.getStringExtra(EXTRA_CURRENT_CITY_OUTER);
        }
        if (TextUtils.isEmpty(mCityCode)) {
            mCityCode = O2oIntlLbsManager.getInstance().getCurrentCityCode();
        }
        String sourceId = intent.getStringExtra(EXTRA_SOURCE_ID);

        mPagePresenter = new ShopDetailPagePresenter(this);
        mAdapter = new ShopDetailDynamicAdapter(this, mShopId, sourceId, mCityCode);
    }

    private void initUI() {
        initTitleBar();
        mErrorPanelStub = (ViewStub) findViewById(R.id.error_panel_stub);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLoadingView = (O2OLoadingView) findViewById(R.id.loading_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without an item animator, replacing the whole list on refresh does not animate rows
        // moving around.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initTitleBar() {
        mTitleBar = (ImmersiveTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setGenericButtonVisiable(false);
        mTitleBar.setThirdButtonVisiable(false);

        // The second setIcons argument is used as the alternate icon for the right button in the
        // immersive title bar.
        mTitleBar.setOffsets(1, 1);
        mTitleBar.setIcons(ImmersiveTitleBar.Button.RIGHT, R.drawable.app_titlebar_action_more_state, R.drawable.app_titlebar_action_more_reversed_state);
        APTextView titleTextView = mTitleBar.getTitleTextView();
        if (titleTextView != null) {
            // Leaves 162dp for the title bar buttons; for example, on a 1080px-wide screen where
            // 162dp is 486px, the title may be at most 594px wide.
            int blankWidth = CommonUtils.dp2Px(162);
            titleTextView.setMaxWidth(CommonUtils.getScreenWidth() - blankWidth);
        }
        // Puts the alipass drawables on the left button, so it has to run after mTitleBar is
        // assigned.
        updateAlipassIcon();

        ShopDetailSpmTracker.setViewSpmTag(mTitleBar, "a108.b1606.c2899");
        ShopDetailSpmTracker.newInstance(mAdapter.getSpmHandler(), "a108.b1606.c2899").exposure(mTitleBar.getContext());

        View imageBackButton = mTitleBar.getImageBackButton();
        ShopDetailSpmTracker.setViewSpmTag(imageBackButton, "a108.b1606.c2899.d4103");
        imageBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailSpmTracker.newInstance(getSpmHandler(), "a108.b1606.c2899.d4103").click(v.getContext());
                onBackPressed();
            }
        });

        View leftButton = mTitleBar.getLeftButton();
        ShopDetailSpmTracker.setViewSpmTag(leftButton, "a108.b1606.c2899.d4117");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailSpmTracker.newInstance(getSpmHandler(), "a108.b1606.c2899.d4117").click(v.getContext());
                onFavoritesClick();
            }
        });


        // Declared final so the click listener can pass this same view as the anchor for the share
        // menu.
        final View containerRightButton = mTitleBar.getContainerRightButton();
        ShopDetailSpmTracker.setViewSpmTag(containerRightButton, "a108.b1606.c2899.d4104");
        containerRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailSpmTracker.newInstance(getSpmHandler(), "a108.b1606.c2899.d4104").click(v.getContext());
                onShareClick(containerRightButton);
            }
        });
    }

    /**
     * Builds two AlipassDrawable instances, one with the flag false and one with true, both with
     * the same unread-badge state, and sets them as the left button's icons; public so it can be
     * called again when the voucher read state changes.
     */
    public void updateAlipassIcon() {
        final Resources res = getResources();
        final VouchersManager vouchersManager = VouchersManager.getInstance();
        final boolean isNotRead = vouchersManager.hasUnreadVouchers();
        mTitleBar.setIcons(ImmersiveTitleBar.Button.LEFT, new AlipassDrawable(res, false).setBadgeVisible(isNotRead),
                new AlipassDrawable(res, true).setBadgeVisible(isNotRead));
        mTitleBar.invalidate();
    }

    /**
     * Opens alipass only when a shop id was given; with an empty id the tap does nothing.
     */
    final void onFavoritesClick() {
        if (TextUtils.isEmpty(mShopId)) {
            return;
        }
        VouchersManager.getInstance().openAlipass();
    }

    /**
     * Share is offered only when the response has non-empty shareInfo; the menu opens right away
     * with no logo if there is no logo URL or image service, otherwise after the logo loads or
     * fails.
     */
    final void onShareClick(final View shareBtn) {
        if (shareBtn != null && isShareSupport(mShopDetail)) {
            // The helper is created lazily on the first supported share and reused, which
            // shareInternal relies on because it does not create it.
            if (mShareMenuHelper == null) {
                mShareMenuHelper = new ShareMenuHelper(this);
            }

            if (mShopDetail != null) {
                final String shopLogoUrl;
                if (mShopDetail.shopInfo != null) {
                    shopLogoUrl = mShopDetail.shopInfo.shopLogoUrl;
                } else {
                    shopLogoUrl = null;
                }
                if (TextUtils.isEmpty(shopLogoUrl)) {
                    shareInternal(shareBtn, null);
                } else {
                    MultimediaImageService imageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
                    if (null == imageService) {
                        shareInternal(shareBtn, null);
                    } else {
                        APImageLoadRequest request = new APImageLoadRequest();
                        // No target view is given; the displayer callback receives the loaded
                        // drawable and uses it only as the share logo.
                        request.imageView = null;
                        request.path = shopLogoUrl;
                        request.displayer = new APDisplayer() {
                            @Override
                            public void display(View ivicon, Drawable drawable, String uri) {
                                // Only a BitmapDrawable yields a Bitmap for the share menu; any
                                // other drawable type shares without a logo.
                                if (drawable instanceof BitmapDrawable) {
                                    BitmapDrawable bd = (BitmapDrawable) drawable;
                                    shareInternal(shareBtn, bd.getBitmap());
                                } else {
                                    shareInternal(shareBtn, null);
                                }
                            }
                        };
                        request.callback = new APImageDownLoadCallback() {
                            @Override
                            public void onProcess(String s, int i) {

                            }

                            @Override
                            public void onSucc(APImageDownloadRsp apImageDownloadRsp) {

                            }

                            @Override
                            public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
                                // The download error may arrive off the main thread, so the menu
                                // is shown from mUIHandler, still without a logo.
                                mUIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareInternal(shareBtn, null);
                                    }
                                });
                            }
                        };
                        imageService.loadImage(request, "O2OIntl_detail_mc");
                    }
                }

            }


        }
    }

    /**
     * Shows the menu only while a response with shareInfo exists; by this point onShareClick has
     * already created mShareMenuHelper.
     */
    final void shareInternal(View shareBtn, Bitmap logo) {
        if (mShopDetail != null && mShopDetail.shareInfo != null) {
            mShareMenuHelper.show(shareBtn, mShopDetail.shopInfo, mShopDetail.shareInfo, logo, mCityCode);
        }
    }

    private static boolean isShareSupport(ShopDetailPageResponse detail) {
        // False for a null response, a missing shareInfo or an empty shareInfo; it also decides
        // whether the right button shows in the Ready state.
        return detail != null && detail.shareInfo != null && !detail.shareInfo.isEmpty();
    }

    private static boolean isPaySupport(ShopDetailPageResponse detail) {
        if (detail != null && detail.payInfo != null && !DisplayUtils.isEmpty(detail.payInfo.payUrl)) {
            return true;
        }
        return false;
    }

    private void loadFromCache() {
        mPagePresenter.getShopDetailDataFromCache(mShopId);
    }

    /**
     * Also serves as the retry action from the error panel; each call builds a new request from
     * the current location.
     */
    final void refreshData() {
        ShopDetailPageRequest request = new ShopDetailPageRequest(mShopId, mRecommendId);
        O2oLBSLocation location = O2oIntlLbsManager.getInstance().getValidLbsLocation();
        if (location != null) {
            request.latitude = location.getLatitude();
            request.longitude = location.getLongitude();
        } else {
            // When there is no valid LBS fix, -360 is sent for both coordinates, a value outside
            // the range of any real latitude or longitude.
            request.latitude = -360;
            request.longitude = -360;
        }
        mPagePresenter.getShopDetailData(request);
    }


    final void hideLoading() {
        // Only hides the full-page loading view; the title bar progress bar is stopped separately
        // by setState.
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ShopDetailPageResponse data, boolean isCache) {
        // A cache result that arrives after the page already has content is dropped so it cannot
        // overwrite newer server data; server results are always applied.
        if (isCache && mAdapter.isHasContent()) {
            return;
        }
        // Stored before refreshPayContainer and updateError, since both read mShopDetail to decide
        // the pay bar, title and share button.
        this.mShopDetail = data;
        refreshPayContainer();
        updateError(null, PageState.Ready);
        // The adapter runs the callback after rebuilding its data; if the response produced no
        // content, the page ends in Error instead of Ready.
        mAdapter.refreshAdapterData(data, new Runnable() {
            @Override
            public void run() {
                hideLoading();
                updateError(null, mAdapter.isHasContent() ? PageState.Ready : PageState.Error);
                // Scrolls back to the top so a server refresh that replaces cached content starts
                // from the first item.
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    private void refreshPayContainer() {
        final View payContainer = findViewById(R.id.pay_container);
        // The pay bar shows whenever payInfo exists, even if its payUrl is empty.
        if (mShopDetail == null || mShopDetail.payInfo == null) {
            payContainer.setVisibility(View.GONE);
        } else {
            payContainer.setVisibility(View.VISIBLE);

            ShopDetailSpmTracker.setViewSpmTag(payContainer, "a108.b1606.c2922");
            ShopDetailSpmTracker.newInstance(getSpmHandler(), "a108.b1606.c2922").exposure(payContainer.getContext());

            final TextView actionPay = (TextView) findViewById(R.id.action_pay);
            final TextView recommmendDesc = (TextView) findViewById(R.id.recommend_desc);
            recommmendDesc.setText(mShopDetail.recommendDesc);

            ShopDetailSpmTracker.setViewSpmTag(actionPay, "a108.b1606.c2922.d4145");
            actionPay.setText(mShopDetail.payInfo.desc);
            actionPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopDetailSpmTracker.newInstance(getSpmHandler(), "a108.b1606.c2922.d4145").click(v.getContext());
                    // Reads mShopDetail at click time, so it uses the latest applied response and
                    // not the one from when the listener was set.
                    AlipayUtils.executeUrl(mShopDetail.payInfo.payUrl);
                }
            });
        }
    }

    @Override
    public void onFailure(O2oError error, boolean isCache) {
        // A cache miss or cache failure is ignored; only the server result can end the loading
        // state.
        if (isCache) {
            return;
        }

        hideLoading();
        // When the error is null or has type -2000 and the adapter already shows content, the
        // error panel is skipped and the existing content stays visible.
        boolean authError = (error == null || error.errorType == -2000);
        if (!authError || !mAdapter.isHasContent()) {
            updateError(error, PageState.Error);
        }
    }

    /**
     * setState handles the shared view changes first; the rest only adds the Error panel, its
     * message and the retry action.
     */
    final void updateError(O2oError error, PageState pageState) {
        setState(pageState);
        if (pageState == PageState.Ready) {
            DisplayUtils.setVisible(mErrorPanelStub, false);
        } else {
            if (pageState != PageState.Loading) {
                DisplayUtils.setVisible(mErrorPanelStub, true);
            }
            if (pageState == PageState.Error) {
                // Error empties the list so the error panel is not shown on top of stale shop
                // content.
                mAdapter.clearData();
                APFlowTipView flowTipView = ErrorUtils.loadFlowTipView(ShopDetailDynamicActivity.this, mErrorPanelStub);
                String message = null;
                // only this error type carries a message meant for display
                if (error != null && error.errorType == -1000) {
                    message = error.errorMessage;
                }
                // An empty message, or any error type other than -1000, falls back to the generic
                // shop detail error string.
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.intl_shop_detail_error);
                }
                ErrorUtils.showError(flowTipView, message, error,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry goes back to Loading and asks the server again; it does
                                // not read from the cache.
                                setState(PageState.Loading);
                                refreshData();
                            }
                        }
                );
            }
        }
    }

    /**
     * setState sets everything that depends on the page state: progress indicators, the title, the
     * error panel, and the alipass and share buttons.
     */
    final void setState(PageState pageState) {
        if (pageState == PageState.Loading) {
            mTitleBar.startProgressBar();
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.stopProgressBar();
        }
        // The title shows the trimmed shop name only in Ready with shop info present; every other
        // state clears it.
        mTitleBar.setTitleDelayed(pageState == PageState.Ready && mShopDetail != null && mShopDetail.shopInfo != null
                ? DisplayUtils.trim(mShopDetail.shopInfo.shopName) : null, 0);
        if (pageState == PageState.Loading) {
            mTitleBar.setSwitchContainerVisiable(false);
            DisplayUtils.setVisible(mErrorPanelStub, false);
            DisplayUtils.setVisible(mTitleBar.getLeftButton(), false);
            DisplayUtils.setVisible(mTitleBar.getRightButtonParent(), false);
        } else if (pageState == PageState.Ready) {
            mTitleBar.setSwitchContainerVisiable(true);
            DisplayUtils.setVisible(mErrorPanelStub, false);
            DisplayUtils.setVisible(mTitleBar.getLeftButton(), true);
            // In Ready, the share button's parent shows only when isShareSupport passes, so a
            // response without share data hides it.
            DisplayUtils.setVisible(mTitleBar.getRightButtonParent(), isShareSupport(mShopDetail));
        } else if (pageState == PageState.Error) {
            mTitleBar.setSwitchContainerVisiable(false);
            DisplayUtils.setVisible(mErrorPanelStub, true);
            DisplayUtils.setVisible(mTitleBar.getLeftButton(), false);
            DisplayUtils.setVisible(mTitleBar.getRightButtonParent(), false);
        }
    }


    /**
     * The three page states; Loading shows the loading view, Ready shows content, Error shows the
     * error panel with a retry.
     */
    enum PageState {
        Loading, Error, Ready;
    }

}
