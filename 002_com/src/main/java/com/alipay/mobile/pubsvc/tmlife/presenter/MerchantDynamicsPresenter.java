/*
 * Presenter for a feed of merchant dynamics with paging, an optional list of the user's apps, and
 * follow results. requestAndShowDynamics attaches a location to each query. It uses the last known
 * fix when there is one; otherwise it requests location updates with a LocationFetchListener that
 * carries the same arguments and the application context. requestDynamics sends the query with a
 * DynamicsQueryCallback2, and showDynamics and refreshFollowButton reach the view only while it is
 * attached. loadAndShowMyApps uses the executor, which must be assigned first.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import android.app.Application;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.FollowCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.manager.TMLifeMerchantDynamicsManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.DynamicsRpcService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeLocationInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeUserDynamicsQueryRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class MerchantDynamicsPresenter extends BasePresenter2
{
    /**
     * Dynamics RPC source, built around the view passed to the constructor.
     */
    public DynamicsRpcService model;

    public MerchantDynamicsPresenter(ChatActivityCallback view)
    {
        super();
        this.model = new TMLifeMerchantDynamicsManager(view);
    }

    /**
     * Turns an LBS fix into the request's location form. A null input gives null, so a request can
     * carry no location.
     */
    static TmLifeLocationInfo toLocationInfo(LBSLocation location)
    {
        TmLifeLocationInfo tmLifeLocationInfo;
        if (location != null) {
            tmLifeLocationInfo = new TmLifeLocationInfo();
            // Coordinates are sent as strings; for example, latitude 30.25 becomes "30.25".
            tmLifeLocationInfo.lat = String.valueOf(location.getLatitude());
            tmLifeLocationInfo.lon = String.valueOf(location.getLongitude());
            tmLifeLocationInfo.adCode = location.getAdCode();
        } else {
            tmLifeLocationInfo = null;
        }
        return tmLifeLocationInfo;
    }

    /**
     * The publicId is handed back to the view together with the follow result.
     */
    final void refreshFollowButton(String publicId, TmLifeDoFollowResponse result)
    {
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "refreshFollowButton: result=" + result);

        if (!isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsPresenter", "refreshFollowButton: view has been destroy!");
            return;
        }

        ((FollowCallback) this.view).onFollowResult(publicId, result);
    }

    /**
     * Same conversion as HomePresenter.showDynamics, plus an isRefresh flag passed straight to the
     * view.
     */
    final void showDynamics(boolean success, List<TmLifeDynamicsDetailInfo> dynamicsList, boolean isFirstPage, boolean isRefresh, boolean hasMore)
    {
        // A null list counts as size 0, for the log only.
        int size = dynamicsList != null ? dynamicsList.size() : 0;
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "showDynamics: result size=" + size);

        if (!isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsPresenter", "showDynamics: view has been destroy!");
            return;
        }

        // A null list gives null cards, and items that fail to convert are dropped.
        List<BaseCard> cards = null;
        if (dynamicsList != null) {
            cards = new ArrayList<BaseCard>();
            for (TmLifeDynamicsDetailInfo dynamicsDetailInfo : dynamicsList) {
                BaseCard card = BeanConverter.convertToCard(dynamicsDetailInfo);
                if (card != null) {
                    cards.add(card);
                }
            }
        }
        ((FollowCallback) this.view).onDataLoaded(success, cards, isFirstPage, isRefresh, hasMore);
    }

    /**
     * listViewLastMsgId becomes the request's lastIndex and is also given to the callback.
     */
    final void requestDynamics(String listViewLastMsgId, boolean hasShowMyApps, boolean needShowLoading, TmLifeLocationInfo tmLifeLocationInfo, String source)
    {
        TmLifeUserDynamicsQueryRequest request = new TmLifeUserDynamicsQueryRequest();
        request.locationInfo = tmLifeLocationInfo;
        request.lastIndex = listViewLastMsgId;
        request.source = source;

        // hasShowMyApps and needShowLoading go to the model, not into the request.
        this.model.requestUserDynamics(request, hasShowMyApps, needShowLoading, new DynamicsQueryCallback2(this, listViewLastMsgId));
    }

    public final void requestAndShowDynamics(String listViewLastMsgId, boolean hasShowMyApps, boolean needShowLoading, String source)
    {
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "requestAndShowDynamics: listViewLastMsgId=" + listViewLastMsgId);

        // A detached view stops the call before any location lookup.
        if (!isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsPresenter", "requestAndShowDynamics: view has been destroy!");
            return;
        }

        Application app = AlipayApplication.getInstance().getApplicationContext();
        // The result may be null, which selects the update branch below.
        LBSLocation lastKnownLocation = LBSLocationManagerProxy.getInstance().getLastKnownLocation(app);
        if (lastKnownLocation != null) {
            requestDynamics(listViewLastMsgId, hasShowMyApps, needShowLoading, toLocationInfo(lastKnownLocation), source);
        } else {
            // With no fix, no query is sent here. Location updates are requested instead, and the
            // listener receives every argument of this call plus the application context.
            LBSLocationManagerProxy.getInstance().requestLocationUpdates(app, 2000L,
                    new LocationFetchListener(this, listViewLastMsgId, hasShowMyApps, needShowLoading, source, app));
        }
    }

    public final void loadAndShowMyApps(boolean isFirstPage)
    {
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "loadAndShowMyApps: ");

        // Queues ShowMyAppsTask with isFirstPage passed through.
        this.executor.execute(new ShowMyAppsTask(this, isFirstPage));
    }
}
