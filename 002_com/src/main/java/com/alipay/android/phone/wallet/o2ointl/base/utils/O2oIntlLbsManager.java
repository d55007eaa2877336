/*
 * Keeps one shared cache of the device location and the chosen cities for the overseas O2O
 * screens, and wraps the platform location service in several request styles. requestLocationFully
 * stores a fresh reverse-geocoded result in lbsLocation and moves the previous one into
 * lastLbsLocation. fixLocationOnly refreshes only the coordinates of that cached location, and
 * falls back to a full request when nothing is cached yet. requestLocationAlone and
 * requestLocation pass results to a listener without touching the cache. The user-selected city
 * and the RPC response city are kept beside the locations and mirrored into the Lorrezo service,
 * and getCurrentCityCode and getValidLbsLocation read all of these in a fixed fallback order.
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class O2oIntlLbsManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile O2oIntlLbsManager instance;
    /**
     * Bound to the main looper; fixLocationOnly, requestLocationAlone and requestLocationFully
     * post their listener callbacks through it, so listeners run on the UI thread.
     */
    Handler handler;
    /**
     * The location that lbsLocation held before the latest successful full request;
     * fixLocationOnly later overwrites its coordinates with the coordinates lbsLocation had before
     * each fix.
     */
    O2oLBSLocation lastLbsLocation;
    /**
     * Current location, replaced only through setLbsLocation, which requestLocationFully calls
     * only with a result that has a city code; fixLocationOnly changes its coordinates and
     * timestamp in place.
     */
    O2oLBSLocation lbsLocation;
    private O2oLorrezoService lorrezoService;
    private O2oCity rpcResponseCity;
    private CityVO userSelectedCity;

    /**
     * Values sent as the request's biz type; createRequest uses NORMAL when a caller passes none.
     */
    public static class BizType {
        public static final String AUTO_LBS = "android-overseas";
        public static final String FIX = "android-overseas-fix";
        public static final String NORMAL = "android-overseas-normal";
        public static final String SCHEME_ENTER = "android-overseas-scheme";
        public static final String SELECT_CITY = "android-overseas-selectcity";
        public static final String TRAVEL_MUST = "android-overseas-travelmust";
    }

    /**
     * Lets each caller of logState choose the LogCatLog level used for the same snapshot text.
     */
    interface Logger {
        void log(String str);
    }

    public O2oIntlLbsManager() {
        this.handler = new Handler(Looper.getMainLooper());
        // Looked up once here; getCurrentCityCode, the Lorrezo getters and both city setters call
        // lorrezoService without a null check, so the lookup must succeed.
        this.lorrezoService = (O2oLorrezoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(O2oLorrezoService.class.getName());
    }

    /**
     * Builds the shared request shape: results cached for up to 3 minutes (180000 ms), address
     * wanted, low accuracy, and the caller's reGeoLevel (0 for fixes, 4 for alone and full
     * requests).
     */
    private static LBSLocationRequest createRequest(String bizType, int reGeoLevel) {
        LBSLocationRequest request = new LBSLocationRequest();
        request.setCacheTimeInterval(TimeUnit.MINUTES.toMillis(3));
        request.setNeedAddress(true);
        request.setIsHighAccuracy(false);
        request.setReGeoLevel(reGeoLevel);
        // A null or empty bizType is tagged NORMAL on the request only; requestLocationFully(null,
        // l) still reports null to l, because its callbacks use the captured argument and not
        // request.getBizType().
        if (TextUtils.isEmpty(bizType)) {
            bizType = BizType.NORMAL;
        }
        request.setBizType(bizType);
        return request;
    }

    private static LBSLocationManagerService getLocationService() {
        return (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
    }

    /**
     * Writes one multi-line snapshot of all four cached fields, with "null" for an unset field, so
     * that every state change can be traced in the log.
     */
    private void logState(String logTitle, Logger l) {
        StringBuilder builder = new StringBuilder();
        builder.append(logTitle).append(":");
        appendLocation(builder, "\nmReplacedByNewLbsLocation=", this.lastLbsLocation);
        appendLocation(builder, ",\nmLbsLocation=", this.lbsLocation);
        builder.append(",\nUserSelectedCity=");
        if (this.userSelectedCity != null) {
            builder.append(String.format("{cityName=%s, cityCode=%s, isMainLand=%s, province=%s}", new Object[]{this.userSelectedCity.city, this.userSelectedCity.adCode, String.valueOf(this.userSelectedCity.isMainLand), this.userSelectedCity.province}));
        } else {
            builder.append("null");
        }
        builder.append(",\nmRpcResponseCity=");
        if (this.rpcResponseCity != null) {
            builder.append(String.format("{cityName=%s, cityCode=%s, isMainLand=%s}", new Object[]{this.rpcResponseCity.cityName, this.rpcResponseCity.cityCode, String.valueOf(this.rpcResponseCity.isMainland)}));
        } else {
            builder.append("null");
        }
        builder.append("\n.");
        l.log(builder.toString());
    }

    private static void appendLocation(StringBuilder builder, String tag, O2oLBSLocation location) {
        builder.append(tag);
        if (location != null) {
            // The timestamp appears twice, as raw milliseconds and as HH:mm:ss in the device's
            // default time zone; the formatter is created per call.
            builder.append(String.format("{isCache=%s, cityName=%s, cityCode=%s, latitude=%f, longitude=%f, isMainLand=%s, countryCode=%s, locationTimestamp=%s(%s)}", new Object[]{String.valueOf(location.isCache()), location.getCity(), location.getCityAdcode(), location.getLatitude(), location.getLongitude(), String.valueOf(location.isMainLand()), location.getCountryCode(), Long.valueOf(location.mLocationTimestamp), new SimpleDateFormat("HH:mm:ss").format(new Date(location.mLocationTimestamp))}));
        } else {
            builder.append("null");
        }
    }

    public static O2oIntlLbsManager getInstance() {
        if (instance == null) {
            synchronized (O2oIntlLbsManager.class) {
                if (instance == null) {
                    instance = new O2oIntlLbsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Needs a cached lbsLocation to update in place; the service request itself only supplies new
     * coordinates.
     */
    public void fixLocationOnly(final O2oIntlLocationListener listener) {
        LogCatLog.d("O2oIntlLbsManager", String.format("Start **Fixed** LBS request! bizType = %s", new Object[]{BizType.FIX}));
        // Without a cached location there is nothing to patch, so a full request is made instead;
        // the listener then receives AUTO_LBS as bizType rather than FIX.
        if (this.lbsLocation == null) {
            LogCatLog.d("O2oIntlLbsManager", "But mLbsLocation is NULL! Will request **Fully** LBS request!");
            requestLocationFully(BizType.AUTO_LBS, listener);
            return;
        }
        final LBSLocationRequest request = createRequest(BizType.FIX, 0);
        // Overrides the address flag set by createRequest, because only latitude and longitude are
        // copied from the result.
        request.setNeedAddress(false);
        getLocationService().locationWithRequest(request, new OnLBSLocationListener() {
            public void onLocationUpdate(final LBSLocation location) {
                String tag = "O2oIntlLbsManager";
                String format = "Fix Location Latitude-Longitude ONLY. %s!";
                Object[] args = new Object[1];
                args[0] = location != null ? "SUCCESS" : "FAILED - location=null";
                LogCatLog.e(tag, String.format(format, args));
                // If the service returns null, nothing is changed, yet the listener below still
                // receives the unchanged cached lbsLocation with code 0.
                if (O2oIntlLbsManager.this.lbsLocation != null && location != null) {
                    // Shifts the old coordinates of lbsLocation into lastLbsLocation first; its
                    // city fields stay as they were. If no full request has replaced a location
                    // yet, lastLbsLocation is null and the old coordinates are simply lost.
                    if (O2oIntlLbsManager.this.lastLbsLocation != null) {
                        O2oIntlLbsManager.this.lastLbsLocation.setLatitude(O2oIntlLbsManager.this.lbsLocation.getLatitude());
                        O2oIntlLbsManager.this.lastLbsLocation.setLongitude(O2oIntlLbsManager.this.lbsLocation.getLongitude());
                    }
                    O2oIntlLbsManager.this.lbsLocation.setLatitude(location.getLatitude());
                    O2oIntlLbsManager.this.lbsLocation.setLongitude(location.getLongitude());
                    // Stamped with the device clock at update time, so logState shows when the fix
                    // arrived, not the time the service reports for the location.
                    O2oIntlLbsManager.this.lbsLocation.mLocationTimestamp = System.currentTimeMillis();
                    O2oIntlLbsManager.this.logState("Fix Location Latitude-Longitude ONLY", new Logger() {
                        public void log(String message) {
                            LogCatLog.v("O2oIntlLbsManager", message);
                        }
                    });
                }
                if (listener != null) {
                    Handler mainHandler = O2oIntlLbsManager.this.handler;
                    final LBSLocationRequest fixRequest = request;
                    mainHandler.post(new Runnable() {
                        public void run() {
                            // Reads the field when the runnable runs on the main thread, so a full
                            // request finishing in between would deliver that newer location.
                            listener.onLocationResult(fixRequest.getBizType(), O2oIntlLbsManager.this.lbsLocation, 0);
                        }
                    });
                }
            }

            public void onLocationFailed(final int errorCode) {
                LogCatLog.e("O2oIntlLbsManager", String.format("Fix Location Latitude-Longitude FAILED! errorCode = %d.", new Object[]{Integer.valueOf(errorCode)}));
                if (listener != null) {
                    Handler mainHandler = O2oIntlLbsManager.this.handler;
                    final LBSLocationRequest fixRequest = request;
                    mainHandler.post(new Runnable() {
                        public void run() {
                            listener.onLocationResult(fixRequest.getBizType(), null, errorCode);
                        }
                    });
                }
            }
        });
    }

    /**
     * Lookup order: the user-selected city, then the Lorrezo service's current city, then the city
     * code of lbsLocation. Each of the first two counts only with a non-empty adCode. Returns null
     * if none applies.
     */
    public String getCurrentCityCode() {
        CityVO city = getUserSelectedCity();
        if (city == null || TextUtils.isEmpty(city.adCode)) {
            CityVO lorrezoCity = this.lorrezoService.getCurrentCity(false);
            if (lorrezoCity != null && !TextUtils.isEmpty(lorrezoCity.adCode)) {
                return lorrezoCity.adCode;
            }
            // Reached only when neither city source has an adCode; a location cached by
            // requestLocationFully always has a non-empty city code here.
            if (this.lbsLocation != null) {
                return this.lbsLocation.getCityAdcode();
            }
            return null;
        }
        return city.adCode;
    }

    public CityVO getLorrezoSelectedCity() {
        return this.lorrezoService.getSelectedCity();
    }

    public String getLorrezoSelectedCityCode() {
        CityVO city = getLorrezoSelectedCity();
        return city != null ? city.adCode : null;
    }

    public O2oLBSLocation getLastLbsLocation() {
        return this.lastLbsLocation;
    }

    public O2oLBSLocation getLbsLocation() {
        return this.lbsLocation;
    }

    public O2oCity getRpcResponseCity() {
        return this.rpcResponseCity;
    }

    public CityVO getUserSelectedCity() {
        return this.userSelectedCity;
    }

    public String getUserSelectedCityCode() {
        return this.userSelectedCity != null ? this.userSelectedCity.adCode : null;
    }

    /**
     * Fallback order: current location, then the replaced one, then the platform's last known fix.
     * The last is wrapped in a new O2oLBSLocation on every call and never cached.
     */
    public O2oLBSLocation getValidLbsLocation() {
        if (this.lbsLocation != null) {
            return this.lbsLocation;
        }
        if (this.lastLbsLocation != null) {
            return this.lastLbsLocation;
        }
        LBSLocation lastKnownLocation = getLocationService().getLastKnownLocation();
        if (lastKnownLocation != null) {
            return new O2oLBSLocation(lastKnownLocation);
        }
        return null;
    }

    /**
     * Unlike the other request methods, the caller supplies the full request, listener must be
     * non-null, and the result is delivered directly on the service's callback thread without
     * posting to the main handler.
     */
    public void requestLocation(final LBSLocationRequest request, final O2oIntlLocationListener listener) {
        getLocationService().locationWithRequest(request, new OnLBSLocationListener() {
            public void onLocationUpdate(LBSLocation location) {
                O2oIntlLocationListener target;
                String bizType;
                O2oLBSLocation result;
                int i;
                // A null location from the service is reported as code -1, the same convention
                // requestLocationAlone and requestLocationFully use.
                if (location != null) {
                    target = listener;
                    bizType = request.getBizType();
                    result = new O2oLBSLocation(location);
                    i = 0;
                } else {
                    target = listener;
                    bizType = request.getBizType();
                    result = null;
                    i = -1;
                }
                target.onLocationResult(bizType, result, i);
            }

            public void onLocationFailed(int errorCode) {
                listener.onLocationResult(request.getBizType(), null, errorCode);
            }
        });
    }

    public void requestLocationAlone(O2oIntlLocationListener listener) {
        // Defaults to asking for the address.
        requestLocationAlone(true, listener);
    }

    public void requestLocationAlone(boolean needAddress, final O2oIntlLocationListener listener) {
        LogCatLog.d("O2oIntlLbsManager", String.format("Start Alone LBS request! bizType = %s, doReverse = %s", new Object[]{BizType.NORMAL, String.valueOf(needAddress)}));
        // Uses the same reGeoLevel as a full request, but the result is only passed to the
        // listener and never stored in lbsLocation.
        final LBSLocationRequest request = createRequest(BizType.NORMAL, 4);
        request.setNeedAddress(needAddress);
        getLocationService().locationWithRequest(request, new OnLBSLocationListener() {
            public void onLocationUpdate(LBSLocation location) {
                String tag = "O2oIntlLbsManager";
                String format = "Location Alone %s!";
                Object[] args = new Object[1];
                args[0] = location != null ? "SUCCESS" : "FAILED - location=null";
                LogCatLog.e(tag, String.format(format, args));
                if (listener != null) {
                    final LBSLocation result = location;
                    O2oIntlLbsManager.this.handler.post(new Runnable() {
                        public void run() {
                            // Converts inside the runnable, so each successful callback gets a new
                            // O2oLBSLocation; a null result maps to code -1.
                            listener.onLocationResult(BizType.NORMAL, result != null ? new O2oLBSLocation(result) : null, result != null ? 0 : -1);
                        }
                    });
                }
            }

            public void onLocationFailed(final int errorCode) {
                LogCatLog.e("O2oIntlLbsManager", String.format("Location Alone FAILED! errorCode = %d.", new Object[]{Integer.valueOf(errorCode)}));
                if (listener != null) {
                    O2oIntlLbsManager.this.handler.post(new Runnable() {
                        public void run() {
                            listener.onLocationResult(BizType.NORMAL, null, errorCode);
                        }
                    });
                }
            }
        });
    }

    /**
     * The one path that replaces the cached location; a result is accepted only if it converts to
     * an O2oLBSLocation that has a city code.
     */
    public void requestLocationFully(final String bizType, final O2oIntlLocationListener listener) {
        LogCatLog.d("O2oIntlLbsManager", String.format("Start **Fully** LBS request! bizType = %s", new Object[]{bizType}));
        final LBSLocationRequest request = createRequest(bizType, 4);
        getLocationService().locationWithRequest(request, new OnLBSLocationListener() {
            public void onLocationUpdate(LBSLocation location) {
                O2oLBSLocation converted = null;
                if (location != null) {
                    converted = new O2oLBSLocation(location);
                }
                O2oLBSLocation newLocation = converted;
                // A location without a city code counts as a failure
                if (newLocation == null || TextUtils.isEmpty(newLocation.getCityAdcode())) {
                    LogCatLog.e("O2oIntlLbsManager", String.format("Location FAILED! bizType = %s, errorCode = -1.", new Object[]{bizType}));
                    if (listener != null) {
                        O2oIntlLbsManager.this.handler.post(new Runnable() {
                            public void run() {
                                listener.onLocationResult(bizType, null, -1);
                            }
                        });
                        return;
                    }
                    return;
                }
                LogCatLog.e("O2oIntlLbsManager", String.format("Fully Location Success! bizType = %s", new Object[]{bizType}));
                // Order matters: the old location is moved aside before the new one is stored. On
                // the first success lbsLocation is null, so lastLbsLocation keeps its earlier
                // value.
                if (O2oIntlLbsManager.this.lbsLocation != null) {
                    O2oIntlLbsManager.this.setLastLbsLocation(O2oIntlLbsManager.this.lbsLocation);
                }
                O2oIntlLbsManager.this.setLbsLocation(newLocation);
                if (listener != null) {
                    O2oIntlLbsManager.this.handler.post(new Runnable() {
                        public void run() {
                            // Like the fix path, the field is read when the runnable runs, not
                            // when the location arrived.
                            listener.onLocationResult(bizType, O2oIntlLbsManager.this.lbsLocation, 0);
                        }
                    });
                }
            }

            public void onLocationFailed(final int errorCode) {
                LogCatLog.e("O2oIntlLbsManager", String.format("Location FAILED! bizType = %s, errorCode = %d.", new Object[]{bizType, Integer.valueOf(errorCode)}));
                if (listener != null) {
                    O2oIntlLbsManager.this.handler.post(new Runnable() {
                        public void run() {
                            listener.onLocationResult(bizType, null, errorCode);
                        }
                    });
                }
            }
        });
    }

    /**
     * Each setter logs a snapshot after assigning, so the log shows the state just after that
     * single field changed; during a full update the first snapshot still shows the old
     * lbsLocation.
     */
    protected void setLastLbsLocation(O2oLBSLocation lastLbsLocation) {
        this.lastLbsLocation = lastLbsLocation;
        logState("Update -ReplacedByNew- LbsLocation", new Logger() {
            public void log(String message) {
                LogCatLog.v("O2oIntlLbsManager", message);
            }
        });
    }

    protected void setLbsLocation(O2oLBSLocation lbsLocation) {
        this.lbsLocation = lbsLocation;
        logState("Update **New** LbsLocation", new Logger() {
            public void log(String message) {
                LogCatLog.v("O2oIntlLbsManager", message);
            }
        });
    }

    /**
     * Stores the city from the RPC response as-is, null included, and logs at info level before
     * the history update.
     */
    public void setRpcResponseCity(O2oCity rpcResponseCity) {
        this.rpcResponseCity = rpcResponseCity;
        logState("Set `RpcResponse` CityInfo", new Logger() {
            public void log(String message) {
                LogCatLog.i("O2oIntlLbsManager", message);
            }
        });
        // Only a response with a city code is added to the Lorrezo history, and it is always
        // recorded as outside the mainland.
        if (rpcResponseCity != null && !TextUtils.isEmpty(rpcResponseCity.cityCode)) {
            CityVO cityVO = new CityVO();
            cityVO.adCode = rpcResponseCity.cityCode;
            cityVO.city = rpcResponseCity.cityName;
            cityVO.isMainLand = false;
            this.lorrezoService.addHistoryCity(cityVO);
        }
    }

    /**
     * A null city is accepted; getCurrentCityCode then falls back to the Lorrezo and LBS sources.
     * With notifyLorrezo set, the same value, null included, is pushed to the Lorrezo service.
     */
    public void setUserSelectedCity(CityVO city, boolean notifyLorrezo) {
        this.userSelectedCity = city;
        if (notifyLorrezo) {
            // Passes the field just assigned, so Lorrezo's selection and userSelectedCity hold the
            // same object.
            this.lorrezoService.setSelectedCity(this.userSelectedCity);
        }
        logState("Set ^Selected^ CityInfo", new Logger() {
            public void log(String message) {
                LogCatLog.d("O2oIntlLbsManager", message);
            }
        });
    }
}
