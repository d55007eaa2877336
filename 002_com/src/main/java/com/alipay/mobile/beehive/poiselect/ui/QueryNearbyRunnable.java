/*
 * Runs one nearby-POI search around the fragment's latitude and longitude. It optionally calls
 * reverse, empties the list, then builds a first-page request of 20 items and sends it through
 * GeocodeService with mLoadListener as the callback. Without a geocode service, it only ends the
 * refresh.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.SearchPoiRequest;

import java.util.ArrayList;

final class QueryNearbyRunnable implements Runnable {
    /**
     * When true, fragment.reverse() runs before the list is emptied.
     */
    final boolean isPullDown;
    final PoiListFragment fragment;

    QueryNearbyRunnable(PoiListFragment fragment, boolean z) {
        this.fragment = fragment;
        this.isPullDown = z;
    }

    public final void run() {
        if (this.isPullDown) {
            this.fragment.reverse();
        }
        this.fragment.updateList(new ArrayList(), false);
        LoggerFactory.getTraceLogger().debug("poiselect_PoiListFragment", "queryNearbyLocations()");
        GeocodeService geocodeService = this.fragment.getGeocodeService();
        if (geocodeService == null) {
            this.fragment.finishRefresh();
            return;
        }
        // Blocks pull-to-refresh until a result callback sets canRefresh back to true.
        this.fragment.canRefresh = false;
        this.fragment.resetState();
        MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        LatLonPoint latLonPoint = new LatLonPoint(this.fragment.latitude, this.fragment.longitude);
        SearchPoiRequest searchPoiRequest = new SearchPoiRequest();
        // isOverseas, which LocationListener derives from the reverse-geocode result, is passed
        // straight to setByfoursquare.
        searchPoiRequest.setByfoursquare(this.fragment.isOverseas);
        if (!TextUtils.isEmpty(this.fragment.params.poiType)) {
            searchPoiRequest.setTypes(this.fragment.params.poiType);
        }
        // A zero or negative radius leaves the request's radius unset.
        if (this.fragment.params.radius > 0) {
            searchPoiRequest.setRadius(this.fragment.params.radius);
        }
        // A page size of 20 matches the 20-per-page arithmetic the result listeners use for
        // hasMore; page 0 is the first page.
        searchPoiRequest.setPagesize(20);
        searchPoiRequest.setPagenum(0);
        // addLatLngByCity is given both the point and the request before the request is sent.
        this.fragment.addLatLngByCity(latLonPoint, searchPoiRequest);
        geocodeService.searchpoi(applicationContext.getApplicationContext(), this.fragment.appKey, this.fragment.mLoadListener, searchPoiRequest);
    }
}
