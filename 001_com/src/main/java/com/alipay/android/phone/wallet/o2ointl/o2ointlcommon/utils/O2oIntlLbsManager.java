/*
 * Keeps one shared holder of the device's current and previous location, the city the user picked
 * and a city from an RPC response, and works out from them which city code is current. Location
 * requests go through the platform LBSLocationManagerService. fixLocationOnly,
 * requestLocationAlone and requestLocationFully post their results to the main thread through
 * mHandler. requestLocation and the methods that use it call the listener straight from the
 * service callback. Only the full and fix requests change the stored location, and city choices
 * are also passed on to O2oLorrezoService. Each setter and each successful fix logs a snapshot of
 * all stored state through logCityInfo.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class O2oIntlLbsManager {

    private static final String TAG = "O2oIntlLbsManager";

    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a reference to an object that is only partly built.
     */
    private static volatile O2oIntlLbsManager mInstance;

    /* 默认使用 Handler 来分发执行结果在 主线程 */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Last city from an RPC response; setting it also adds the city to the Lorrezo history when it
     * has a code.
     */
    private O2oCity mRpcResponseCity;

    /**
     * City chosen by the user; getCurrentCityCode checks it first, before any other source.
     */
    private CityVO mUserSelectedCity;

    /**
     * Latest full fix that carried a city code. requestLocationFully replaces the object, and
     * fixLocationOnly overwrites its coordinates in place.
     */
    O2oLBSLocation mLbsLocation;

    /**
     * Location that was current before the last update, read by getValidLbsLocation as a fallback.
     */
    O2oLBSLocation mLastLbsLocation;

    private O2oLorrezoService mO2oLorrezoService;

    public O2oIntlLbsManager() {
        // The service is looked up once here, and every city getter and setter below uses this
        // reference.
        mO2oLorrezoService = (O2oLorrezoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(O2oLorrezoService.class.getName());
    }
    
    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each building an instance.
     */
    public static O2oIntlLbsManager getInstance() {
        if (mInstance == null) {
            synchronized(O2oIntlLbsManager.class) {
                if (mInstance == null) {
                    mInstance = new O2oIntlLbsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Refreshes only latitude and longitude, without address lookup. This needs an existing
     * mLbsLocation to update, so with none it runs a full request, which also fills in the city.
     */
    public void fixLocationOnly(final O2oIntlLocationListener listener) {
        LogCatLog.d(TAG, "Start **Fixed** LBS request!");

        if (mLbsLocation == null) {
            LogCatLog.d(TAG, "But mLbsLocation is NULL! Will request **Fully** LBS request!");
            requestLocationFully(listener);
            return;
        }

        LBSLocationRequest request = createRequest(0);
        // createRequest always turns the address on, so it is turned off again here for a
        // coordinates-only fix.
        request.setNeedAddress(false);

        final LBSLocationManagerService service = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
        service.locationWithRequest(request, new OnLBSLocationListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onLocationFailed(final int errorCode) {
                LogCatLog.e(TAG, String.format("Fix Location Latitude-Longitude FAILED! errorCode = %d.", errorCode));

                if (listener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationResult(null, errorCode);
                        }
                    });
                }
            }

            @Override
            public void onLocationUpdate(LBSLocation location) {
                LogCatLog.e(TAG, String.format("Fix Location Latitude-Longitude ONLY. %s!", location != null ? "SUCCESS" : "FAILED - location=null"));

                // Updates the shared objects in place rather than replacing them. The old
                // coordinates are copied into mLastLbsLocation first, if that exists, so the
                // previous position survives. City fields stay as they were from the last full
                // request, and only the coordinates and timestamp change.
                if (mLbsLocation != null && location != null) {
                    if (mLastLbsLocation != null) {
                        mLastLbsLocation.setLatitude(mLbsLocation.getLatitude());
                        mLastLbsLocation.setLongitude(mLbsLocation.getLongitude());
                    }

                    mLbsLocation.setLatitude(location.getLatitude());
                    mLbsLocation.setLongitude(location.getLongitude());
                    mLbsLocation.mLocationTimestamp = System.currentTimeMillis();
                    logCityInfo("Fix Location Latitude-Longitude ONLY", new Logger() {
                        @Override
                        public void log(String info) {
                            LogCatLog.v(TAG, info);
                        }
                    });
                }

                if (listener != null) {
                    // The runnable reads mLbsLocation when it runs on the main thread, not when it
                    // is posted. The listener therefore gets the shared instance as it is at that
                    // moment.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationResult(mLbsLocation, 0);
                        }
                    });
                }
            }
        });
    }

    /**
     * Picks the first usable code in order: the user-selected city if its adCode is non-empty,
     * then the Lorrezo current city, then the city code of mLbsLocation, else null. Example: the
     * user city is null and the Lorrezo city has an empty adCode, so the result is mLbsLocation's
     * code.
     */
    public String getCurrentCityCode() {
        String ret;

        CityVO user = getUserSelectedCity();
        if (user != null && !TextUtils.isEmpty(user.adCode)) {
            ret = user.adCode;
        } else {
            CityVO favorite = mO2oLorrezoService.getCurrentCity(false);
            if (favorite != null && !TextUtils.isEmpty(favorite.adCode)) {
                ret = favorite.adCode;
            } else {
                if (mLbsLocation != null) {
                    ret = mLbsLocation.getCityCode();
                } else {
                    ret = null;
                }
            }
        }

        return ret;
    }

    public CityVO getLorrezoSelectedCity() {
        return mO2oLorrezoService.getSelectedCity();
    }

    /**
     * Null when Lorrezo has no selected city; the adCode it returns may itself be null.
     */
    public String getLorrezoSelectedCityCode() {
        String ret = null;

        CityVO lorrezo = getLorrezoSelectedCity();
        if (lorrezo != null) {
            ret = lorrezo.adCode;
        }
        
        return ret;
    }

    public O2oLBSLocation getLastLbsLocation() {
        return mLastLbsLocation;
    }

    public O2oLBSLocation getLbsLocation() {
        return mLbsLocation;
    }

    public O2oCity getRpcResponseCity() {
        return mRpcResponseCity;
    }

    public CityVO getUserSelectedCity() {
        return mUserSelectedCity;
    }

    public String getUserSelectedCityCode() {
        String ret = null;

        if (mUserSelectedCity != null) {
            ret = mUserSelectedCity.adCode;
        }
        
        return ret;
    }

    /**
     * Prefers the current location and falls back to the previous one. It returns null only when
     * both are null.
     */
    public O2oLBSLocation getValidLbsLocation() {
        return mLbsLocation != null ? mLbsLocation : mLastLbsLocation;
    }

    /**
     * Wraps the raw result in an O2oLBSLocation and reports a null location as error -1. It stores
     * nothing, and the listener runs on whatever thread the service uses for its callback.
     */
    public void requestLocation(final LBSLocationRequest request, final O2oIntlLocationListener listener) {
        final LBSLocationManagerService service = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);

        service.locationWithRequest(request, new OnLBSLocationListener() {
            @Override
            public void onLocationFailed(int errorCode) {
                listener.onLocationResult(null, errorCode);
            }

            @Override
            public void onLocationUpdate(LBSLocation location) {
                if (location != null) {
                    listener.onLocationResult(new O2oLBSLocation(location), 0);
                } else {
                    listener.onLocationResult(null, -1);
                }
            }
        });
    }

    /**
     * Makes the same level-4 request as requestLocationFully, but leaves the stored state alone.
     * It also reports success for any non-null location, even one with no city code.
     */
    public void requestLocationAlone(final O2oIntlLocationListener listener) {
        LogCatLog.d(TAG, "Start Alone-Fully LBS request!");

        LBSLocationRequest request = createRequest(4);

        final LBSLocationManagerService service = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
        service.locationWithRequest(request, new OnLBSLocationListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onLocationFailed(final int errorCode) {
                LogCatLog.e(TAG, String.format("Location Alone FAILED! errorCode = %d.", errorCode));
                if (listener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationResult(null, errorCode);
                        }
                    });
                }
            }

            @Override
            public void onLocationUpdate(final LBSLocation location) {
                LogCatLog.e(TAG, String.format("Location Alone %s!", location != null ? "SUCCESS" : "FAILED - location=null"));

                if (listener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null location is turned into a null result with code -1, and
                            // anything else into a new wrapper with code 0.
                            listener.onLocationResult(location != null ? new O2oLBSLocation(location) : null, location != null ? 0 : -1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Each request has a cache interval of 0, low accuracy, the fixed biz type and the given
     * reverse-geocode level. Callers here pass 4 for full requests, or 0 with the address then
     * turned off for coordinate-only fixes.
     */
    private LBSLocationRequest createRequest(int addressLevel) {
        LBSLocationRequest request = new LBSLocationRequest();
        request.setCacheTimeInterval(0L);
        request.setNeedAddress(true);
        request.setIsHighAccuracy(false);
        request.setBizType("android-overseas");
        request.setReGeoLevel(addressLevel);
        return request;
    }

    /**
     * Only the reverse-geocode level can be chosen. The result is neither stored nor posted to the
     * main thread.
     */
    public void requestLocationCustomizedAddress(int addressLevel, final O2oIntlLocationListener listener) {
        LBSLocationRequest request = createRequest(addressLevel);
        requestLocation(request, listener);
    }

    public void requestLocationFully(final O2oIntlLocationListener listener) {
        LogCatLog.d(TAG, "Start **Fully** LBS request!");

        LBSLocationRequest request = createRequest(4);

        final LBSLocationManagerService service = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
        service.locationWithRequest(request, new OnLBSLocationListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onLocationFailed(final int errorCode) {
                LogCatLog.e(TAG, String.format("Location FAILED! errorCode = %d.", errorCode));
                if (listener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationResult(null, errorCode);
                        }
                    });
                }
            }

            @Override
            public void onLocationUpdate(LBSLocation lbsLocation) {
                O2oLBSLocation o2oLbsLocation = lbsLocation != null ? new O2oLBSLocation(lbsLocation) : null;
                // Success requires a non-empty city code. A location without one is reported as
                // -1, and the stored locations are left as they were.
                if (o2oLbsLocation != null && !TextUtils.isEmpty(o2oLbsLocation.getCityCode())) {
                    LogCatLog.e(TAG, "Fully Location Success!");
                    // The current location is moved to mLastLbsLocation before it is replaced.
                    // This keeps the prior fix, and the snapshot logged by setLbsLocation shows
                    // both.
                    if (mLbsLocation != null) {
                        setLastLbsLocation(mLbsLocation);
                    }
                    setLbsLocation(o2oLbsLocation);
                    if (listener != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onLocationResult(mLbsLocation, 0);
                            }
                        });
                    }
                } else {
                    LogCatLog.e(TAG, "Location FAILED! errorCode = -1.");

                    if (listener != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onLocationResult(null, -1);
                            }
                        });
                    }
                }
            }
        });
    }

    public void requestLocationOnly(final O2oIntlLocationListener listener) {
        // Nothing is stored from this request, so without a listener the result would go nowhere
        // and no request is made.
        if (listener == null) {
            return;
        }

        LBSLocationRequest request = createRequest(0);
        request.setNeedAddress(false);
        requestLocation(request, listener);
    }

    /**
     * Protected setters log a full state snapshot after each assignment.
     */
    protected void setLastLbsLocation(O2oLBSLocation lastLbsLocation) {
        mLastLbsLocation = lastLbsLocation;
        logCityInfo("Update -ReplacedByNew- LbsLocation", new Logger() {
            @Override
            public void log(String info) {
                LogCatLog.v(TAG, info);
            }
        });
    }

    protected void setLbsLocation(O2oLBSLocation lbsLocation) {
        mLbsLocation = lbsLocation;
        logCityInfo("Update **New** LbsLocation", new Logger() {
            @Override
            public void log(String info) {
                LogCatLog.v(TAG, info);
            }
        });
    }

    /**
     * Keeps the RPC city in memory. When it has a non-empty code, the method also writes it into
     * the Lorrezo history as a CityVO marked as not mainland, whatever the RPC city's own mainland
     * flag.
     */
    public void setRpcResponseCity(O2oCity cityInfo) {
        mRpcResponseCity = cityInfo;
        logCityInfo("Set `RpcResponse` CityInfo", new Logger() {
            @Override
            public void log(String info) {
                LogCatLog.i(TAG, info);
            }
        });

        if (mRpcResponseCity != null
                && !TextUtils.isEmpty(mRpcResponseCity.cityCode)) {
            CityVO cityVO = new CityVO();
            cityVO.adCode = mRpcResponseCity.cityCode;
            cityVO.city = mRpcResponseCity.cityName;
            cityVO.isMainLand = false;
            mO2oLorrezoService.addHistoryCity(cityVO);
        }
    }

    /**
     * With setAsSelected false the choice lives only in memory. With true it is also stored as the
     * Lorrezo selected city, null included.
     */
    public void setUserSelectedCity(CityVO cityInfo, boolean setAsSelected) {
        mUserSelectedCity = cityInfo;
        if (setAsSelected) {
            mO2oLorrezoService.setSelectedCity(mUserSelectedCity);
        }

        logCityInfo("Set ^Selected^ CityInfo", new Logger() {
            @Override
            public void log(String info) {
                LogCatLog.d(TAG, info);
            }
        });
    }

    /**
     * Lets each caller choose the log level at which the snapshot is written.
     */
    static interface Logger {
        void log(String info);
    }

    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    final void logCityInfo(String from, Logger logger) {
        StringBuilder sb = new StringBuilder();
        sb.append(from).append(":");

        buildLbsInfo(sb, "\nmReplacedByNewLbsLocation=", mLastLbsLocation);

        buildLbsInfo(sb, ",\nmLbsLocation=", mLbsLocation);

        sb.append(",\nUserSelectedCity=");
        if (mUserSelectedCity != null) {
            sb.append(String.format("{cityName=%s, cityCode=%s, isMainLand=%s, province=%s}", mUserSelectedCity.city, mUserSelectedCity.adCode, String.valueOf(mUserSelectedCity.isMainLand), mUserSelectedCity.province));
        } else {
            sb.append("null");
        }

        sb.append(",\nmRpcResponseCity=");
        if (mRpcResponseCity != null) {
            sb.append(String.format("{cityName=%s, cityCode=%s, isMainLand=%s}", mRpcResponseCity.cityName, mRpcResponseCity.cityCode, String.valueOf(mRpcResponseCity.isMainland)));
        } else {
            sb.append("null");
        }

        sb.append("\n.");
        logger.log(sb.toString());
    }

    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    private static void buildLbsInfo(StringBuilder sb, String lhs, O2oLBSLocation lbsLocation) {
        sb.append(lhs);
        if (lbsLocation != null) {
            sb.append(String.format("{isCache=%s, cityName=%s, cityCode=%s, latitude=%f, longitude=%f, isMainLand=%s, countryCode=%s, locationTimestamp=%s(%s)}", String.valueOf(lbsLocation.isCache()), lbsLocation.getCity(), lbsLocation.getCityCode(), lbsLocation.getLatitude(), lbsLocation.getLongitude(), String.valueOf(lbsLocation.isMainLand()), lbsLocation.getCountryCode(), lbsLocation.mLocationTimestamp, new SimpleDateFormat("HH:mm:ss").format(new Date(lbsLocation.mLocationTimestamp))));
        } else {
            sb.append("null");
        }
    }
}
