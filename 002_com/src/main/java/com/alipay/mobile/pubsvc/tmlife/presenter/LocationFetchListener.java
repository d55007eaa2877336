/*
 * Waits for one location result, then asks MerchantDynamicsPresenter to request dynamics with the
 * stored public id, flags and request tag. A successful fix is converted with toLocationInfo. A
 * failure still triggers the request, with null location info, so the dynamics load goes ahead
 * without a location.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import android.content.Context;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;

final class LocationFetchListener implements LBSLocationListener {
    final Context context;
    final boolean fromCache;
    final MerchantDynamicsPresenter presenter;
    final String publicId;
    final String requestTag;
    final boolean showProgress;

    LocationFetchListener(MerchantDynamicsPresenter presenter, String publicId, boolean fromCache, boolean showProgress, String requestTag, Context context) {
        this.presenter = presenter;
        this.publicId = publicId;
        this.fromCache = fromCache;
        this.showProgress = showProgress;
        this.requestTag = requestTag;
        this.context = context;
    }

    public final void onLocationUpdate(LBSLocation location) {
        // Unregister before requesting so that only the first update triggers a
        // requestDynamics call.
        LBSLocationManagerProxy.getInstance().removeUpdates(this.context, this);
        this.presenter.requestDynamics(this.publicId, this.fromCache, this.showProgress, MerchantDynamicsPresenter.toLocationInfo(location), this.requestTag);
    }

    public final void onLocationFailed(int errorCode) {
        // Unregisters here as well, so a failure also ends listening. The error code is not used.
        LBSLocationManagerProxy.getInstance().removeUpdates(this.context, this);
        this.presenter.requestDynamics(this.publicId, this.fromCache, this.showProgress, null, this.requestTag);
    }
}
