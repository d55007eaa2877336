/*
 * Formats the device's last known location into underscore-joined strings via
 * LBSLocationManagerProxy. Each field triggers its own last-known-location lookup, so a single
 * result string may combine fields from different lookups. Every lookup accepts a cached fix up to
 * cacheIntervalMillis old and requests address data. Failures are logged and replaced with a
 * fallback: "-" for the age and an empty string for either info string.
 */
package com.alipay.mobile.common.netsdkextdepend.lbs;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdepend.selfutil.EnvUtil;
import com.alipay.mobile.common.netsdkextdependapi.lbs.LbsInfoManagerAdapter;

import java.util.concurrent.TimeUnit;

public class DefaultLbsInfoManager extends LbsInfoManagerAdapter {

    /**
     * Sixty minutes in milliseconds (3,600,000), used as the cache age on every location request.
     */
    private static long cacheIntervalMillis = TimeUnit.MINUTES.toMillis(60);
    private static LBSLocation getLastKnownLocation2() {
        LBSLocation location = null;
        try {
            LBSLocationRequest lbsLocationRequest = new LBSLocationRequest();
            lbsLocationRequest.setCacheTimeInterval(cacheIntervalMillis);
            lbsLocationRequest.setNeedAddress(true);
            lbsLocationRequest.setReGeoLevel(5);
            lbsLocationRequest.setBizType("network_getLastKnown");
            // Any throwable from building the request or from the lookup is caught below and
            // leaves location null, which makes callers that dereference it throw into their own
            // catch blocks.
            location = LBSLocationManagerProxy.getInstance().getLastKnownLocation(EnvUtil.getContext(), lbsLocationRequest);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("DefaultLbsInfoManager", "getLBSLocation ex: " + throwable.toString());
        }
        return location;
    }

    private static String getLocationAge() {
        String age = "-";
        try {
            // Gives the age in whole seconds, so a fix taken 90,500 ms ago yields "90". A null
            // location throws here, and the age becomes "-".
            age = String.valueOf((System.currentTimeMillis() - getLastKnownLocation2().getLocationtime()) / 1000);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("DefaultLbsInfoManager", "getAge ex: " + throwable.toString());
        }
        return age;
    }

    @Override
    public String getExtLbsInfo() {
        String info = "";
        try {
            final StringBuilder stringBuilder = new StringBuilder();
            // If any lookup returns null, the dereference throws and the whole string falls back
            // to empty rather than a partial result.
            stringBuilder.append(getLastKnownLocation2().getCountry()).append("_")
                    .append(getLastKnownLocation2().getProvince()).append("_");
            stringBuilder.append(getLastKnownLocation2().getCity()).append("_")
                    .append(getLastKnownLocation2().getDistrict()).append("_");
            stringBuilder.append(getLastKnownLocation2().getAoiname());
            info = stringBuilder.toString();
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("DefaultLbsInfoManager", "getExtLbsInfo ex: "  + throwable.toString());
        }
        return info;
    }

    @Override
    public String getKeyLBSInfo() {
        String info = "";
        try {
            final StringBuilder stringBuilder = new StringBuilder();
            // The literal "3" comes first, followed by age, encrypted location, city code, ad code
            // and accuracy, each ending with an underscore, including one after accuracy. Age
            // handles its own failure, so "-" can show up here even when later fields succeed.
            stringBuilder.append("3").append("_").append(getLocationAge()).append("_");
            stringBuilder.append(getLastKnownLocation2().getEncryptLocation()).append("_");
            stringBuilder.append(getLastKnownLocation2().getCityCode()).append("_").append(getLastKnownLocation2().getAdCode()).append("_");
            stringBuilder.append(getLastKnownLocation2().getAccuracy()).append("_");

            info = stringBuilder.toString();
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("DefaultLbsInfoManager", "getKeyLBSInfo ex: "  + throwable.toString());
        }
        return info;
    }
}
