/*
 * Handles location callbacks for PoiListFragment. A failure only calls finishRefresh. A fix
 * updates the my-location and centre markers, the located city and, if still unknown, the search
 * centre; it then moves the map and queries nearby POIs. Once the activity is gone or finishing,
 * only currlocation is stored.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.map.model.LatLonPoint;

final class LocationListener implements OnLBSLocationListener {
    final PoiListFragment fragment;

    LocationListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onLocationFailed(int errCode) {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            LoggerFactory.getTraceLogger().debug("poiselect_PoiListFragment", "onLocationFailed: errCode=" + errCode);
            this.fragment.finishRefresh();
        }
    }

    public final void onLocationUpdate(LBSLocation location) {
        // Stays true unless this fix became the search centre, and is then passed on to
        // queryNearbyLocationsAndShowFooter.
        boolean isLocationStopped = true;
        // Set before the activity check, so even late callbacks still record the fix.
        this.fragment.currlocation = location;
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            LoggerFactory.getTraceLogger().debug("poiselect_PoiListFragment", "onLocationUpdate: location=" + location);
            if (location != null) {
                this.fragment.addOrUpdateMyLocationMarker(location.getLatitude(), location.getLongitude());
                this.fragment.addOrUpdateCenterMarker(location.getLatitude(), location.getLongitude());
                if (!StringUtils.isEmpty(location.getCity())) {
                    this.fragment.locatedCity = location.getCity();
                }
                // An unknown centre (-999999.0), for example right after RelocateClickListener
                // resets it, is filled from this fix. A centre picked by panning the map is kept.
                if (this.fragment.longitude == -999999.0d || this.fragment.latitude == -999999.0d) {
                    this.fragment.longitude = location.getLongitude();
                    this.fragment.latitude = location.getLatitude();
                    isLocationStopped = false;
                }
                if (location.getReGeocodeResult() != null) {
                    this.fragment.isOverseas = !location.getReGeocodeResult().isChina();
                    location.getReGeocodeResult().setLatlonPoint(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                }
                this.fragment.moveLatLong(this.fragment.latitude, this.fragment.longitude, false);
                if (this.fragment.params.showLocatedCity) {
                    // In map mode, the city header is shown only for the fix that set the centre;
                    // other map-mode fixes just clear the flag. In list mode, it is shown when the
                    // city is known and differs from params.name.
                    if (this.fragment.isMapMode() && !isLocationStopped) {
                        this.fragment.addOrUpdateLocatedCityHeader(this.fragment.locatedCity, location.getReGeocodeResult());
                    } else if (this.fragment.isMapMode() && isLocationStopped) {
                        isLocationStopped = false;
                    } else if (!StringUtils.isEmpty(this.fragment.locatedCity) && !StringUtils.equals(this.fragment.locatedCity, this.fragment.params.name)) {
                        this.fragment.addOrUpdateLocatedCityHeader(this.fragment.locatedCity, null);
                    }
                }
                this.fragment.queryNearbyLocationsAndShowFooter(isLocationStopped);
                return;
            }
            // A null location ends the refresh without running a query.
            this.fragment.finishRefresh();
        }
    }
}
