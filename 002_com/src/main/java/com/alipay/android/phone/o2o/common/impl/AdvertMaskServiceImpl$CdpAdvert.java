/*
 * Holds the state of one mask ad request for a single space code: the request parameters, the
 * space info that comes back, the chosen image URL and the time the download started. The owning
 * service creates one and seeds mParam with resetParam. It then calls fillParamAdCode so the
 * region code is settled before the lookup is sent. After the response it reads getObjectId for
 * reporting and calls onSuccess or onFail, which pass the caller's callback to the main thread.
 */
package com.alipay.android.phone.o2o.common.impl;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.o2o.o2ocommon.ui.CityHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

class AdvertMaskServiceImpl$CdpAdvert {
    /**
     * Set from elapsedRealtime by the download callback's constructor; stays zero until a download
     * starts.
     */
    long mDownloadStartTime = 0;
    String mImageUrl;
    /**
     * Parameters sent with the space lookup; fillParamAdCode may add or remove the "adCode" entry.
     */
    Map mParam = new HashMap();
    String mSpaceCode;
    SpaceInfo mSpaceInfo;

    /**
     * Settles the region code for the request and returns it. A caller-given "adCode" is kept; an
     * empty one is removed from mParam, but that empty value is still returned. With no key, the
     * home district is tried first, then the last location, and only a non-empty result is written
     * back. Example: mParam {} with home district "X1" becomes {adCode=X1} and "X1" is returned.
     */
    String fillParamAdCode() {
        String homeDistrictCode;
        if (this.mParam.containsKey("adCode")) {
            String str = (String) this.mParam.get("adCode");
            if (StringUtils.isEmpty(str)) {
                this.mParam.remove("adCode");
            }
            homeDistrictCode = str;
        } else {
            // Fall back to the last known mainland location when no home district is set
            homeDistrictCode = CityHelper.getHomeDistrictCode();
            if (StringUtils.isEmpty(homeDistrictCode)) {
                LBSLocation lastLocation = LBSLocationWrap.getInstance()
                        .getLastLocation(null, true);
                if (lastLocation != null && LBSLocationWrap.isChineseMainLand(lastLocation)) {
                    homeDistrictCode = lastLocation.getAdCode();
                }
            }
            if (StringUtils.isNotEmpty(homeDistrictCode)) {
                this.mParam.put("adCode", homeDistrictCode);
            }
        }
        return homeDistrictCode;
    }

    /**
     * Gives the first space object's id, used as the ad id in download reports. Returns an empty
     * string when the space info, its list or that first entry is missing.
     */
    final String getObjectId() {
        if (this.mSpaceInfo == null || this.mSpaceInfo.spaceObjectList == null
                || this.mSpaceInfo.spaceObjectList.size() <= 0) {
            return "";
        }
        SpaceObjectInfo spaceObjectInfo = this.mSpaceInfo.spaceObjectList.get(0);
        return spaceObjectInfo != null ? spaceObjectInfo.objectId : "";
    }

    /**
     * Runs the caller's callback on the main thread through the main looper. A null callback means
     * nothing is posted.
     */
    final void onFail(
            final AdvertisementService.IAdGetSingleSpaceInfoCallBack iAdGetSingleSpaceInfoCallBack) {
        if (iAdGetSingleSpaceInfoCallBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    O2OLog.getInstance().info("O2OAdvertMaskService",
                            AdvertMaskServiceImpl$CdpAdvert.this.mSpaceCode + " callBack onFail");

                    iAdGetSingleSpaceInfoCallBack.onFail();
                }
            });
        }
    }

    /**
     * A null callback means nothing is posted, so a caller passing null changes only what the
     * service caches.
     */
    final void onSuccess(
            final AdvertisementService.IAdGetSingleSpaceInfoCallBack iAdGetSingleSpaceInfoCallBack) {
        if (iAdGetSingleSpaceInfoCallBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    O2OLog.getInstance().info("O2OAdvertMaskService",
                            AdvertMaskServiceImpl$CdpAdvert.this.mSpaceCode + " callBack onSuccess");

                    // mSpaceInfo is read when the posted task runs, not when it was queued.
                    iAdGetSingleSpaceInfoCallBack.onSuccess(AdvertMaskServiceImpl$CdpAdvert.this.mSpaceInfo);
                }
            });
        }
    }

    /**
     * Merges the given map into mParam instead of replacing it; only a null map clears it.
     */
    final void resetParam(Map map) {
        if (map != null) {
            this.mParam.putAll(map);
        } else {
            this.mParam.clear();
        }
    }
}
