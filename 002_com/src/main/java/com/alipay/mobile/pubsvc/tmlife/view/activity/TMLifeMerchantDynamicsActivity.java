/*
 * Shows a merchant dynamics feed: a pull-to-refresh card list whose header holds a strip of
 * followed-account icons and an empty-state view. initViews runs once the views are bound; it
 * builds the list, registers a TMLife event listener and starts loading through
 * MerchantDynamicsPresenter. Results come back through onListUpdated and onDataLoaded, and a
 * cached app list also schedules ShowDynamicsCacheTask. Card actions arrive through onResult,
 * which requests a deletion, and onError, which requests a follow; onRpcResult and onFollowResult
 * then update the adapter.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.template.view.AntLoadingView;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.adapter.CardCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.adapter.CardListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.adapter.PlaceholderListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.FollowCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.tmlife.presenter.BasePresenter2;
import com.alipay.mobile.pubsvc.tmlife.presenter.DeleteMsgCallback;
import com.alipay.mobile.pubsvc.tmlife.presenter.FollowCallback2;
import com.alipay.mobile.pubsvc.tmlife.presenter.MerchantDynamicsPresenter;
import com.alipay.mobile.pubsvc.tmlife.presenter.ShowDynamicsCacheTask;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;

import java.lang.reflect.Field;
import java.util.List;

public class TMLifeMerchantDynamicsActivity extends TMLifeBaseActivity implements BosomPullRefreshListView.RefreshListener, FollowCallback, CardCallback {

    protected BosomPullRefreshListView listView;
    protected View emptyLayout;
    protected View activityLifeView;

    /**
     * This is the same object as the inherited presenter, kept with its concrete type so that
     * MerchantDynamicsPresenter methods and its model can be called.
     */
    MerchantDynamicsPresenter dynamicsPresenter;
    private PlaceholderListAdapter adapter;
    private TMLifeEventListener eventListener;
    private PublicPlatformService publicPlatformService;
    private MultimediaImageService imageService;
    private APRelativeLayout followedAccountContainer;

    /**
     * Holds the launching intent's source extra, which is passed to the dynamics, cache and follow
     * requests. It stays null if the extra is absent.
     */
    private String source;

    /**
     * onRefresh sets this and onDataLoaded clears it; while it is true, onRefresh3 does not load
     * more.
     */
    private boolean refreshing = false;

    @Override
    protected final BasePresenter2 createPresenter(ChatActivityCallback view) {
        dynamicsPresenter = new MerchantDynamicsPresenter(view);
        return dynamicsPresenter;
    }

    /**
     * Expects listView to be bound and dynamicsPresenter to be created before it runs.
     */
    protected final void initViews() {
        extractIntent();
        imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        AntLoadingView loadingView = new AntLoadingView(this);
        loadingView.setLoadingText(getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.tmlife_copyright));
        loadingView.getTitleView().setTextColor(0xff6c6c6c);
        loadingView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The cast needs the animation view's parent to use margin layout params. The 97dp top
        // margin moves the animation down.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) loadingView.getAntAnimationView().getLayoutParams();
        layoutParams.topMargin = DensityUtil.dip2px(this,97);
        loadingView.getAntAnimationView().setLayoutParams(layoutParams);
        listView.setLoadingView(ContextCompat.getColor(this, R.color.AU_COLOR_CLIENT_BG1), loadingView);

        // Enlarge the pull-to-refresh distance through the list's private field.
        try {
            // If the list's runtime class declares no field with this name, the lookup throws; the
            // error is logged and the default pull distance stays.
            Field field = listView.getClass().getDeclaredField("maxPullDistance");
            field.setAccessible(true);
            field.set(listView, DensityUtil.dip2px(this,160));
        } catch (Throwable e) {
            LogCatUtil.error("PP_TMLifeMerchantDynamicsActivity", e);
        }

        listView.setRefreshListener(this);
        adapter = new PlaceholderListAdapter(this, listView, this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The header is inflated with the list as parent, to get its layout params, but not
        // attached, because addHeaderView adds it. emptyLayout is taken from this header.
        View headerView = inflater.inflate(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.header_tmlife_merchant_dynamics_listview, listView, false);
        listView.addHeaderView(headerView);
        followedAccountContainer = (APRelativeLayout) headerView.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.tmlife_followed_account_container);
        emptyLayout = headerView.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.empty_layout);
        // The header is added before setAdapter, which is the order ListView requires on older
        // Android releases.
        listView.setAdapter(adapter);
        // The dialog is cancellable, with MerchantCancelListener as its listener, and stays up
        // until onDataLoaded dismisses it.
        showProgressDialog(null, true, new MerchantCancelListener(this));

        publicPlatformService = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName());
        // Without the service no listener is registered. onDestroy checks both references, so it
        // then skips unregistering.
        if (publicPlatformService != null) {
            eventListener = new MerchantRelationListener(this);
            publicPlatformService.registerTMLifeEventListener(eventListener);
        }

        dynamicsPresenter.loadAndShowMyApps(true);
    }

    private void extractIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsActivity", "extractIntent: intent is null!");
        } else {
            try {
                // Any exception while reading the extras is logged and leaves source null.
                source = intent.getStringExtra("source");
            } catch (Exception e) {
                LogCatUtil.error("PP_TMLifeMerchantDynamicsActivity", e);
            }
        }
    }

    /**
     * Example: success true, isRefresh true, isFromCache false and an empty list show the empty
     * header and switch the background. success false from the network hides the empty view and
     * passes the failure to refreshData2. A failed cache load only ends the refresh state.
     */
    public void onDataLoaded(boolean success, List dynamicsList, boolean isRefresh, boolean hasMore, boolean isFromCache) {
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsActivity","refreshHomeInfo: success=" + success + ";dynamicsListSize=" + (dynamicsList != null ? dynamicsList.size() : 0) + ";hasMore=" + hasMore);
        // These steps run on every call, so even a failed load stops the spinner and allows
        // load-more again.
        dismissProgressDialog();
        refreshing = false;
        listView.finishRefresh();
        listView.setVisibility(View.VISIBLE);
        // Only a failed cache read is skipped, so a cache miss leaves the list as it is.
        if (success || !isFromCache) {
            // The empty state needs a successful fresh network refresh; an empty page from the
            // cache or from load-more keeps it hidden.
            if(success && isRefresh && !isFromCache && PpChatUtils.isEmptyList(dynamicsList)){
                emptyLayout.setVisibility(View.VISIBLE);
                activityLifeView.setBackgroundColor(-1);
            }
            else{
                emptyLayout.setVisibility(View.GONE);
                activityLifeView.setBackgroundColor(-657931);
            }
            adapter.refreshData2(success,dynamicsList,isRefresh,hasMore);
        }
    }

    /**
     * Rebuilds the icon strip each time it is called; removeAllViews keeps a cache call followed
     * by a network call from doubling the icons. Each entry must be a TMLifeAppInfo, or the cast
     * throws.
     */
    public void onListUpdated(List appList, boolean isFromCache) {
        if (PpChatUtils.isEmptyList(appList)) {
            followedAccountContainer.setVisibility(View.GONE);
        }
        else {
            // Icons are 26.6dp squares with a 5.3dp right gap and 3dp corners, converted to pixels
            // for the screen density.
            int size = DensityUtil.dip2px(this, 26.6f);
            int margin = DensityUtil.dip2px(this, 5.3f);
            LinearLayout iconRootLayout = (LinearLayout) findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.tmlife_icon_container);
            iconRootLayout.removeAllViews();

            Drawable mPublicPlatformDefaultLogo = ContextCompat.getDrawable(this, com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds.tm_life_default_logo);

            for (Object obj : appList) {
                TMLifeAppInfo appInfo = (TMLifeAppInfo) obj;
                APRoundAngleImageView imageView = new APRoundAngleImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = margin;
                int radius = DensityUtil.dip2px(this, 3);
                imageView.setRoundHeight(radius);
                imageView.setRoundWidth(radius);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Icons are hidden from accessibility services and have no description.
                imageView.setContentDescription(null);
                imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                iconRootLayout.addView(imageView);

                // Without the image service the icon views are still added but stay without
                // images.
                if (imageService != null) {
                    imageService.loadImage(appInfo.logoUrl, imageView, mPublicPlatformDefaultLogo, size, size, "public_platform");
                }
            }
            followedAccountContainer.setVisibility(View.VISIBLE);
            followedAccountContainer.setOnClickListener(new MerchantLinkClickListener(this));
        }

        // A cached app list also starts showing the cached dynamics, as a task on the presenter's
        // executor.
        if (isFromCache) {
            LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "loadAndShowDynamicsCache: ");
            dynamicsPresenter.executor.execute(new ShowDynamicsCacheTask(dynamicsPresenter, source));
        }
    }

    @Override
    public void onLoadingFinished() {

    }

    /**
     * Unregisters the listener and flushes card exposure tracking before super.onDestroy, where
     * the base class detaches the presenter's view.
     */
    @Override
    protected void onDestroy() {
        if (publicPlatformService != null && eventListener != null) {
            publicPlatformService.unRegisterTMLifeEventListener(eventListener);
        }
        SpmTracker.onPageDestroy(this);
        ChannelTracker.flushCardExposures(this, false);

        super.onDestroy();
    }

    /**
     * Loads the page after the last card, sending that card's cardId. Example: with five adapter
     * items, count is 4 and the fifth card's id is sent; with zero items, count is -1 and nothing
     * is requested. It is skipped while a pull refresh is pending, and it does not set refreshing
     * itself.
     */
    @Override
    public final void onRefresh3() {
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsActivity","onRequestMoreMsg: ");
        if (refreshing) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsActivity","onRequestMoreMsg: page is refreshing.");
            return;
        }

        int count = (adapter.getCount() - 1);
        if (count < 0) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsActivity","onRequestMoreMsg: current listView count=" + adapter.getCount());
            return;
        }
        // Assumes the adapter is a CardListAdapter whose split data matches getCount and holds
        // BaseCardModelWrapper items carrying a BaseCard.
        BaseCardModelWrapper item = (BaseCardModelWrapper) ((CardListAdapter)adapter).dataList.getSplitData().get(count);

        dynamicsPresenter.requestAndShowDynamics(((BaseCard)item.cardData).cardId, true, false, source);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Passes null where onRefresh3 passes the last cardId.
        dynamicsPresenter.requestAndShowDynamics(null, true, false, source);
    }

    /**
     * Sends a delete request for msgId unless onDestroy has already cleared the presenter's view.
     * DeleteMsgCallback receives the msgId and the current user id.
     */
    public final void onResult(String msgId) {
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "requestAndShowHomeInfo: msgId=" + msgId);
        if (!dynamicsPresenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsPresenter", "requestDeleteDynamic: view has been destroy!");
        } else {
            TmLifeDynamicsDeleteRequest request = new TmLifeDynamicsDeleteRequest();
            request.msgId = msgId;
            String userId = PubSvcUtil.getCurrentUserId();
            dynamicsPresenter.model.requestDeleteDynamic(request, new DeleteMsgCallback(dynamicsPresenter, msgId, userId));
        }
    }

    /**
     * A null result is ignored. On success the card matching cardId is removed; on failure the
     * server's resultMsg is shown in a toast.
     */
    public final void onRpcResult(String cardId, TmLifeCommonRpcResult result) {
        if (result != null) {
            if (PpChatUtils.isTrueValue(result.success)) {
                adapter.removeCardById(cardId);
            } else {
                AUToast.showToastWithSuper(this, R.drawable.toast_false, result.resultMsg, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Sends a follow request for publicId tagged with source, and FollowCallback2 keeps publicId
     * for the reply.
     */
    public final void onError(String publicId) {
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "requestAndRefreshFollowInfo: publicId=" + publicId);
        TmLifeDoFollowRequest request = new TmLifeDoFollowRequest();
        request.appId = publicId;
        request.source = source;
        dynamicsPresenter.model.requestFollow(request, new FollowCallback2(dynamicsPresenter, publicId));
    }

    /**
     * A null response counts as a failure. The adapter is updated either way, so a failed follow
     * marks publicId as not followed.
     */
    public final void onFollowResult(String publicId, TmLifeDoFollowResponse response) {
        boolean isFollow = false;
        if ((response != null) && PpChatUtils.isTrueValue(response.success)) {
            isFollow = true;
        }

        if (isFollow) {
            AUToast.showToastWithSuper(this, R.drawable.toast_ok, getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.follow_success_toast), Toast.LENGTH_SHORT);
        } else {
            AUToast.showToastWithSuper(this, R.drawable.toast_false, getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.follow_failed_title), Toast.LENGTH_SHORT);
        }

        adapter.updateFollowStatus(publicId, isFollow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpmTracker.onPagePause(this, "a138.b3222", "Channels", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpmTracker.onPageResume(this, "a138.b3222");
    }

    /**
     * super.onCreate creates the presenter first. The page is recorded with the same spm id that
     * onResume and onPause use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpmTracker.onPageCreate(this, "a138.b3222");
    }
}
