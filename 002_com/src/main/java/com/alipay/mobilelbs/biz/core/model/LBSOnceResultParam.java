/*
 * Holds the parameters and outcome of a single location request, with optional reverse-geocode
 * details, and converts them into a LBSOnceLocationLog record. The constructor gives each field a
 * default ("F" for flags, "lbs" mode, "T" for service, -1 request mode, empty strings and zeros),
 * so fields the caller leaves unset still log defined values. initOnceLocationLog copies the
 * fields and turns numbers and booleans into strings. It also maps the numeric request rule to a
 * readable name and writes coordinates from mLBSLocation in plain or encrypted form, depending on
 * a switch flag and the encryption result.
 */
package com.alipay.mobilelbs.biz.core.model;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.encrypt.Wrapper;
import com.alipay.mobilelbs.biz.core.log.LBSOnceLocationLog;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.amap.api.location.AMapLocation;

import java.io.Serializable;

public class LBSOnceResultParam implements Serializable {
    public String mBizType;
    public String isH5; // 是否是H5
    public String mServiceType; // 服务类型
    /**
     * Source of the coordinates, accuracy and time in the log; when null, every one of those log
     * fields is written empty.
     */
    public LBSLocation mLBSLocation; // 请求结果
    public String mLocationMode;  // 定位方式
    public String isContinous; // 连续定位
    public String isRectify; // 是否纠偏
    public String isCompensation; // 是否补偿
    public String mReGeoCodeSuccess; // 逆地址是否成功
    public String mReGeoCodeMode; // 逆地址方式
    public int mReGeoCodeLevel; // 逆地址级别
    public String mReGeoCodeAdcode;
    public String mErrorCode; // 错误码
    public String mWifiErrorCode; // wifi单独的错误码
    public String isLocationSuccess; // 定位是否成功
    public String mSdkFlag;
    public boolean mTimeOut;
    public long mLocatingInterval;
    public long mTotalInterval;
    public AMapLocation mAMapLocation;
    public String mIsService;
    public long mCacheTimeValue;
    public long mTimeoutValue;
    /**
     * Numeric rule code. initOnceLocationLog turns the codes it knows into the names below and
     * logs any other value as its number.
     */
    public int mRequestRule;
    public String mPageUrl;
    public int mRequestSource;
    public boolean mRequestInMainThread;
    /**
     * The default -1 is passed to the log unchanged; unlike most fields it is not converted to
     * text.
     */
    public int mRequestMode;

    public LBSOnceResultParam() {
        mBizType = "";
        isH5 = "F";
        mServiceType = "1";
        mLocationMode = "lbs";
        isContinous = "F";
        isRectify = "F";
        isCompensation = "F";
        mReGeoCodeSuccess = "F";
        mReGeoCodeMode = "";
        mReGeoCodeLevel = 0;
        mReGeoCodeAdcode = "";
        mErrorCode = "";
        mWifiErrorCode = "";
        isLocationSuccess = "F";
        mSdkFlag = "F";
        mTimeOut = false;
        mLocatingInterval = 0;
        mTotalInterval = 0;
        mIsService = "T";
        mCacheTimeValue = 0;
        mTimeoutValue = 0;
        mRequestRule = 0;
        mPageUrl = "";
        mRequestSource = 0;
        mRequestInMainThread = true;
        mRequestMode = -1;
    }

    /**
     * Log names for the request rules; each is used only by the switch in initOnceLocationLog.
     */
    private static final String REQUEST_RULE_LOCATION_CACHE_REGEO_CACHE = "location_cache_regeo_cache";

    private static final String REQUEST_RULE_LOCATION_CACHE_REGEO_RPC = "location_cache_regeo_rpc";

    private static final String REQUEST_RULE_LOCATION_RPC_REGEO_CACHE = "location_rpc_regeo_cache";

    private static final String REQUEST_RULE_LOCATION_RPC_REGEO_RPC = "location_rpc_regeo_rpc";

    private static final String REQUEST_RULE_LOCATION_CACHE = "location_cache";

    private static final String REQUEST_RULE_LOCATION_RPC = "location_rpc";

    private static final String REQUEST_RULE_REGEO_CACHE = "regeo_cache";

    private static final String REQUEST_RULE_REGEO_RPC = "regeo_rpc";


    public LBSOnceLocationLog initOnceLocationLog() {
        LBSOnceLocationLog lbsOnceLog = new LBSOnceLocationLog();
        lbsOnceLog.bizType = mBizType;
        lbsOnceLog.isH5 = isH5;
        lbsOnceLog.errorcode = mErrorCode;
        lbsOnceLog.locatingInterval = String.valueOf(mLocatingInterval);
        lbsOnceLog.isLocationSuccess = isLocationSuccess;
        lbsOnceLog.locationmode = mLocationMode;
        lbsOnceLog.iscontinius = isContinous;
        lbsOnceLog.reGeoCodeSuccess = mReGeoCodeSuccess;
        lbsOnceLog.isRectify = isRectify;
        lbsOnceLog.isCompensation = isCompensation;
        lbsOnceLog.serviceType = mServiceType;
        lbsOnceLog.reGeoCodeMode = mReGeoCodeMode;
        lbsOnceLog.reGeoCodeLevel = String.valueOf(mReGeoCodeLevel);
        lbsOnceLog.reGeoCodeAdcode = mReGeoCodeAdcode;
        lbsOnceLog.totalInterval = String.valueOf(mTotalInterval);
        lbsOnceLog.sdkFlag = mSdkFlag;
        // Booleans are logged as "T" or "F", matching the text flags the constructor fills in.
        lbsOnceLog.isTimeout = mTimeOut ? "T" : "F";
        lbsOnceLog.aMapLocation = mAMapLocation;
        lbsOnceLog.isService = mIsService;
        lbsOnceLog.timeoutValue = String.valueOf(mTimeoutValue);
        lbsOnceLog.cacheTimeValue = String.valueOf(mCacheTimeValue);
        // wifi 单独的的错误码
        lbsOnceLog.wifiErrorcode = mWifiErrorCode;
        lbsOnceLog.pageUrl = mPageUrl;
        lbsOnceLog.requestSource = mRequestSource;
        lbsOnceLog.requestMode = mRequestMode;
        lbsOnceLog.requestInMainThread = mRequestInMainThread ? "T" : "F";
        // Each single code names one source (1 location cache, 2 location rpc, 16 regeo cache, 32
        // regeo rpc), and the listed sums name the pairs: 17 = 1 + 16 gives
        // "location_cache_regeo_cache". Any other value, such as 3 or the default 0, is logged as
        // its decimal text.
        switch (mRequestRule) {
            case 16:
                lbsOnceLog.requestRule = REQUEST_RULE_REGEO_CACHE;
                break;
            case 32:
                lbsOnceLog.requestRule = REQUEST_RULE_REGEO_RPC;
                break;
            case 2:
                lbsOnceLog.requestRule = REQUEST_RULE_LOCATION_RPC;
                break;
            case 1:
                lbsOnceLog.requestRule = REQUEST_RULE_LOCATION_CACHE;
                break;
            case 34:
                lbsOnceLog.requestRule = REQUEST_RULE_LOCATION_RPC_REGEO_RPC;
                break;
            case 33:
                lbsOnceLog.requestRule = REQUEST_RULE_LOCATION_CACHE_REGEO_RPC;
                break;
            case 17:
                lbsOnceLog.requestRule = REQUEST_RULE_LOCATION_CACHE_REGEO_CACHE;
                break;
            case 18:
                lbsOnceLog.requestRule = REQUEST_RULE_LOCATION_RPC_REGEO_CACHE;
                break;
            default:
                lbsOnceLog.requestRule = String.valueOf(mRequestRule);

        }
        // log相关处理
        if (mLBSLocation != null) {
            // Accuracy and time are always logged in plain text; only the coordinates go through
            // the encryption choice below.
            lbsOnceLog.horizontalAccuracy = String.valueOf(mLBSLocation.getAccuracy());
            lbsOnceLog.timestamp = String.valueOf(mLBSLocation.getLocationtime());
            // Plain coordinates are logged when the switch is on or encryption yields nothing
            boolean usePlainLocation = LBSSwitchConfig.getGpsSwitchPermissionCheckFlag() == 1;

            if (!usePlainLocation) {
                // Longitude comes first and is joined to latitude with an underscore, so 120.1 and
                // 30.2 become "120.1_30.2" before encryption.
                String encryptedLocation = Wrapper.miscEncrypt(mLBSLocation.getLongitude()
                    + "_" + mLBSLocation.getLatitude());
                if (!TextUtils.isEmpty(encryptedLocation)) {
                    // Clearing both plain fields keeps the coordinates only in encrypted form.
                    lbsOnceLog.latitude = "";
                    lbsOnceLog.longitude = "";
                    lbsOnceLog.encryptLocation = encryptedLocation;
                } else {
                    usePlainLocation = true;
                }
            }

            if (usePlainLocation) {
                // Here encryptLocation is blanked so each coordinate appears only once in the log.
                lbsOnceLog.encryptLocation = "";
                lbsOnceLog.latitude = String.valueOf(mLBSLocation.getLatitude());
                lbsOnceLog.longitude = String.valueOf(mLBSLocation.getLongitude());
            }
        } else {
            // Without a location, each coordinate-related field is set to empty text rather than
            // left unassigned.
            lbsOnceLog.latitude = "";
            lbsOnceLog.longitude = "";
            lbsOnceLog.horizontalAccuracy = "";
            lbsOnceLog.timestamp = "";
            lbsOnceLog.encryptLocation = "";
        }
        return lbsOnceLog;
    }

}
