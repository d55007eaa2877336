/*
 * Converts, stores and delivers device locations. Provider fixes become LBSLocation objects, with
 * a debug-only override read from a content provider. The last known fix is saved to and reloaded
 * from shared preferences, and the location cache is refreshed when its newest fix is older than
 * 20 seconds. The notify methods hand results to listeners either directly on the caller's thread
 * or by posting to a Handler, and the dispatch methods pick which callback to call. Shared static
 * state is the cached mock-info string, kept after the first successful provider query, and the
 * join-point static part built once in the static initializer.
 */
package com.alipay.mobilelbs.biz.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AspectJProcessorManager;
import com.alipay.mobile.aspect.CommonAspect;
import com.alipay.mobile.aspect.processor.IAspectJProcessor;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationErrorResult;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.OnLBSLocationNewListener;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.core.AMapCacheManager;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.core.model.LBSOnceResultParam;
import com.amap.api.location.AMapLocation;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LbsUtil {

	private static final String TAG = "LBSUtil";

	/**
	 * 20,000 ms; checkAMapCache reloads the cache when the newest cached fix is older than this.
	 */
	public static final long locationMaxAgeMillis = TimeUnit.SECONDS.toMillis(20);

	/**
	 * 30,000 ms by default; it is non-final, so it can be reassigned at runtime.
	 */
	public static long locationTimeoutMillis = TimeUnit.SECONDS.toMillis(30);
	/**
	 * Null means the mock provider has not been read yet; an empty string means it was read and
	 * held nothing, so the provider is not queried again.
	 */
	private static String mockLocationInfo;

	/**
	 * Rebuilds the fix stored by saveLocationToPreferences under the same keys. It returns null
	 * when latitude or longitude is missing or any stored number fails to parse. A missing
	 * accuracy becomes 0.
	 */
	public static LBSLocation getLastKnownLocation() {
		LBSLocation lastLoc = null;
		LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
		Context context = agent.getApplicationContext();
		SharedPreferences sp = context.getSharedPreferences("mobilecommon_lbs_lastknownlocation", Context.MODE_MULTI_PROCESS);
		String accuracy = sp.getString("lastKnowLocationAccuracy", "");
		String latitude = sp.getString("lastKnowLocationLatitude", "");
		String longitude = sp.getString("lastKnowLocationLongitude", "");
		long localTime = sp.getLong("lastKnowLocationLocalTime", 0L);
		long locationTime = sp.getLong("lastKnowLocationLocationTime", 0L);

		LoggerFactory.getTraceLogger().info(TAG, "lat=" + latitude + ",lon=" + longitude + ",accuracy=" + accuracy);
		// Latitude and longitude must both be present. Accuracy is optional.
		if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
			try {
				float accuracyFloat = 0;
				if (!TextUtils.isEmpty(accuracy)) {
					accuracyFloat = Float.parseFloat(accuracy);
				}
				LBSLocation lastknownLocation = new LBSLocation();
				lastknownLocation.setAccuracy(accuracyFloat);
				lastknownLocation.setLatitude(Double.parseDouble(latitude));
				lastknownLocation.setLongitude(Double.parseDouble(longitude));
				lastknownLocation.setLocalTime(localTime);
				lastknownLocation.setLocationtime(locationTime);
				lastLoc = lastknownLocation;
			} catch (Throwable th) {
				LoggerFactory.getTraceLogger().error(TAG, "numberFormatException");
			}
		}
		return lastLoc;
	}

	/**
	 * Overrides fields of the given location with values from the mock provider, in debuggable
	 * builds only. The location is changed in place and the same object is returned. A null
	 * context or a non-debug build returns it untouched.
	 */
	private static LBSLocation applyMockLocation(Context context, LBSLocation location) {
		if (context == null) {
			return location;
		}
		LBSLocation mockLocation = null;
		// 只在debug版本才开启
		try {
			boolean isDebug = MonitorUtils.isDebuggable();
			if (isDebug) {
				// The provider is read only while nothing is cached. A query that throws leaves
				// the field null, so the next call tries again.
				if (mockLocationInfo == null) {
					// 读数据
                    ContentResolver cr = context.getContentResolver();
                    Uri uri = Uri.parse("content://com.alipay.setting2/mocklbs");
                    // Describes the query call, with the resolver as target and the uri plus four
                    // null arguments, so queryWithAspect can pass it to an aspect processor.
                    JoinPoint joinPoint = Factory.makeJP(queryStaticPart, null, cr, new Object[]{uri, null, null, null, null});
                    CommonAspect.aspectOf();
                    Cursor cursor = (Cursor) queryWithAspect(cr, uri, joinPoint);
					// Only the first column of the first row is used. An empty or null cursor
					// caches an empty string so the provider is not queried again.
					if (cursor != null && cursor.getCount() > 0) {
						cursor.moveToFirst();
						mockLocationInfo = cursor.getString(0);
					} else {
						mockLocationInfo = "";
					}
					if (cursor != null && !cursor.isClosed()) {
						cursor.close();
					}
				}
				if (!TextUtils.isEmpty(mockLocationInfo)) {
					LoggerFactory.getTraceLogger()
							.info(TAG, "mock lbs info=" + mockLocationInfo);
					String info = mockLocationInfo;
					// The mock info is '#'-separated key=value pairs. For example,
					// "latitude=30.5#city=X" sets the latitude to 30.5 and the city to X, and
					// unknown keys are ignored.
					String[] kvs = info.split("#");
					if (kvs != null && kvs.length > 0) {
						mockLocation = location;
						for (int i = 0; i < kvs.length; i++) {
							String[] kv = kvs[i].split("=");
							if (kv != null && kv.length > 0) {
								// A pair with no '=' is treated as an empty value. For "a=b=c",
								// only "b" is used.
								if (kv.length == 1) {
									String key = kv[0];
									kv = new String[2];
									kv[0] = key;
									kv[1] = "";
								}
								if (TextUtils.equals(kv[0], "aoiname")) {
									mockLocation.setAoiname(kv[1]);
								} else if (TextUtils.equals(kv[0], "latitude")) {
									// An empty or non-numeric value throws here. The outer catch
									// then returns the location with the keys before it already
									// applied.
									mockLocation.setLatitude(Double.valueOf(kv[1]));
								} else if (TextUtils.equals(kv[0], "longitude")) {
									mockLocation.setLongitude(Double.valueOf(kv[1]));
								} else if (TextUtils.equals(kv[0], "adCode")) {
									mockLocation.setAdCode(kv[1]);
								} else if (TextUtils.equals(kv[0], "cityCode")) {
									mockLocation.setCityCode(kv[1]);
								} else if (TextUtils.equals(kv[0], "province")) {
									mockLocation.setProvince(kv[1]);
								} else if (TextUtils.equals(kv[0], "city")) {
									mockLocation.setCity(kv[1]);
								} else if (TextUtils.equals(kv[0], "district")) {
									mockLocation.setDistrict(kv[1]);
								} else if (TextUtils.equals(kv[0], "street")) {
									mockLocation.setStreet(kv[1]);
								} else if (TextUtils.equals(kv[0], "address")) {
									mockLocation.setAddress(kv[1]);
								} else if (TextUtils.equals(kv[0], "country")) {
									mockLocation.setCountry(kv[1]);
								} else if (TextUtils.equals(kv[0], "accuracy")) {
									mockLocation.setAccuracy(Float.valueOf(kv[1]));
								}
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().info(TAG, "mock lbs error " + e);
		}
		// Since mockLocation is either null or the input object, the same instance is always
		// returned.
		return mockLocation == null ? location : mockLocation;
	}

	/**
	 * 构造支付宝LBS相关对象
	 */
	public static LBSLocation convertLocation(Context context, AMapLocation location, int type) {
		if (location == null) {
			return null;
		}
		// Fields are copied explicitly after construction. If a getter or the mock step throws,
		// the partly filled object is still returned.
		LBSLocation lbsLocation = new LBSLocation(location);

		try {
			LoggerFactory.getTraceLogger().info(TAG, "convertLocation()#" + "Latitude:" + location.getLatitude() + "|Longitude:"
					+ location.getLongitude() + "|Accuracy:" + location.getAccuracy() + "|ExtrasInfo:"
					+ location.getExtras());
			lbsLocation.setLatitude(location.getLatitude());
			lbsLocation.setLongitude(location.getLongitude());
			lbsLocation.setCountry(location.getCountry());
			lbsLocation.setAccuracy(location.getAccuracy());
			lbsLocation.setProvince(location.getProvince());
			lbsLocation.setCity(location.getCity());
			lbsLocation.setDistrict(location.getDistrict());
			lbsLocation.setCityCode(location.getCityCode());
			lbsLocation.setAdCode(location.getAdCode());
			lbsLocation.setAddress(location.getAddress());
			lbsLocation.setStreet(location.getStreet());
			lbsLocation.setLocationtime(location.getTime());
			lbsLocation.setSpeed(location.getSpeed());

			// Type 0 stamps local time with the fix's own time and clears the flag set by
			// setIsGetAMapAPP. Type 1 stamps the current wall-clock time, and other types leave
			// local time as the constructor set it.
			if (type == 0) {
				lbsLocation.setIsGetAMapAPP(false);
				lbsLocation.setLocalTime(location.getTime());
			} else if (type == 1) {
				lbsLocation.setLocalTime(System.currentTimeMillis());
			}
			// The mock override runs last, so mock values win over the provider's.
			lbsLocation = applyMockLocation(context, lbsLocation);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().info(TAG, "LBSLocationProxyImpl#convertLocation()#error:" + e);
		}

		return lbsLocation;
	}

	/**
	 * 构造错误结果
	 */
	public static LBSLocationErrorResult buildErrorResultFromCode(int errorCode) {
		return buildErrorResult(null, errorCode);
	}

	/**
	 * 构造错误结果
	 */
	public static LBSLocationErrorResult buildErrorResult(AMapLocation amapResult, int errorCode) {
		LBSLocationErrorResult result = new LBSLocationErrorResult();
		result.errorCode = errorCode;

		// The detail summary comes from the provider result; buildErrorResultFromCode passes null
		// here.
		String detailSummary = LbsLogUtil.getLocationDetailSummary(amapResult);
		result.errorDetail = detailSummary;

		return result;
	}

	/**
	 * Runs ContentResolver.query through an aspect processor chosen for the join point, with the
	 * processor's flag bits deciding its role.
	 */
	private static final Object queryWithAspect(ContentResolver contentResolver, Uri uri, JoinPoint joinPoint) {
        IAspectJProcessor processor = AspectJProcessorManager.get().obtainProcessor(joinPoint);
        // With no processor, the query runs directly.
        if (processor == null) {
            return queryResolver(contentResolver, uri);
        }
        // Flag 4 lets the processor replace the query entirely. If it throws, the plain query runs
        // as a fallback.
        if ((processor.getFlags() & 4) > 0) {
            try {
                return processor.whenIntercepted(joinPoint, null);
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("CommonAspect", th);
                return queryResolver(contentResolver, uri);
            }
        }
        try {
            // Errors from the before-hook are logged and the query still runs.
            processor.beforeMethod(joinPoint, null);
        } catch (Throwable th2) {
            LoggerFactory.getTraceLogger().error("CommonAspect", th2);
        }
        Object queryResolver;
        // With flag 1, an exception from the query goes to whenThrown and its return value becomes
        // the result. Without flag 1, the exception propagates to the caller.
        if ((processor.getFlags() & 1) > 0) {
            try {
                queryResolver = queryResolver(contentResolver, uri);
            } catch (Throwable th3) {
                return processor.whenThrown(joinPoint, th3, null);
            }
        } else {
            queryResolver = queryResolver(contentResolver, uri);
        }
        try {
            // With flag 2, the after-hook's return value replaces the cursor. Otherwise the hook
            // runs but the original cursor is returned, and hook errors also fall back to it.
            if ((processor.getFlags() & 2) > 0) {
                return processor.afterMethodWithReturn(joinPoint, queryResolver, null);
            }
            processor.afterMethodWithReturn(joinPoint, queryResolver, null);
            return queryResolver;
        } catch (Throwable th4) {
            LoggerFactory.getTraceLogger().error("CommonAspect", th4);
            return queryResolver;
        }
	}

	/**
	 * Returns "T" or "F". When ext has an "ISH5" key, only the value "T" gives "T". Otherwise
	 * isEmpty decides, so a null ext with isEmpty true gives "T", and {ISH5:"F"} with isEmpty true
	 * gives "F".
	 */
	public static String resolveIsH5Flag(Map ext, boolean isEmpty) {
        String isH5 = "F";
        if (ext != null && ext.containsKey("ISH5")) {
            LoggerFactory.getTraceLogger().info(TAG, "isH5, ret=" + ext.get("ISH5"));
            if ("T".equals(ext.get("ISH5"))) {
                isH5 = "T";
            }
        } else if (isEmpty) {
            isH5 = "T";
        }
        return isH5;
    }


    /**
     * Refills the cache from the provider's cached location when it holds no fix or its newest fix
     * is stale.
     */
    public static void checkAMapCache(Context context){
        CacheManager2 manager = CacheManager2.getInstance();
        LBSLocation lastLocation = manager.locationCache.getLatestLocation();
        if(lastLocation==null){
            manager.setLocationToCache(AMapCacheManager.getAMapLocation(context));
            LoggerFactory.getTraceLogger().info(TAG, "checkAMapCache, location=null");
        }else{
            // Age is measured from the fix's own time, not the local receive time. For example, a
            // fix from 25,000 ms ago exceeds 20,000 ms and triggers a reload.
            long duration = System.currentTimeMillis() - lastLocation.getLocationtime();
            if(duration > locationMaxAgeMillis){
                LoggerFactory.getTraceLogger().info(TAG, "checkAMapCache, > 20s");
                manager.setLocationToCache(AMapCacheManager.getAMapLocation(context));
            }else{
                LoggerFactory.getTraceLogger().info(TAG, "checkAMapCache, < 20s");
            }
        }
    }

    public static void sendLBSBroadcast(Context context, LBSLocation location, String from){
        LoggerFactory.getTraceLogger().info(TAG, "sendLBSBroadcast start,from="+from);
        Intent intent = new Intent();
        // The action is prefixed with the app's package name, and setPackage limits delivery to
        // receivers in this app. Latitude and longitude travel as strings, and time as a long.
        intent.setAction(context.getApplicationContext().getPackageName() + ".com.alipay.mobile.common.lbs.locationchanged");
        intent.putExtra("lat", String.valueOf(location.getLatitude()));
        intent.putExtra("lon", String.valueOf(location.getLongitude()));
        intent.putExtra("time", location.getLocalTime());
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);
        LoggerFactory.getTraceLogger().info(TAG, "sendLBSBroadcast end,from="+from);
    }

    public static void sendCountryChangeBroadcast(Context context, String newCountry, String from){
        LoggerFactory.getTraceLogger().info(TAG, "sendBroadcastWithCountryChange start,from="+from);
        Intent intent = new Intent();
        // Unlike sendLBSBroadcast, this action is a fixed string with no package-name prefix,
        // though delivery is still limited to this package.
        intent.setAction("com.eg.android.alipay.mobile.common.lbs.countrychanged");
        intent.putExtra("country", newCountry);
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);
        LoggerFactory.getTraceLogger().info(TAG, "sendBroadcastWithCountryChange end,from="+from);
    }

    /**
     * Null prefs or location does nothing. Numbers are stored as strings via String.valueOf so
     * getLastKnownLocation can parse them back.
     */
    public static void saveLocationToPreferences(SharedPreferences sp, LBSLocation location, boolean isLocationFirstChange, String from){
        if (sp == null || location == null) {
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "saveLocationToSharedPreferences start, from="+from);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lastKnowLocationAccuracy", String.valueOf(location.getAccuracy()));
        editor.putString("lastKnowLocationLatitude", String.valueOf(location.getLatitude()));
        editor.putString("lastKnowLocationLongitude", String.valueOf(location.getLongitude()));
        editor.putLong("lastKnowLocationLocalTime", location.getLocalTime());
        editor.putLong("lastKnowLocationLocationTime", location.getLocationtime());
        // The country is written only on a first change and only when non-empty, so an earlier
        // stored country is otherwise kept.
        if(isLocationFirstChange){
            if (!TextUtils.isEmpty(location.getCountry())) {
                String locationCountry = location.getCountry();
                editor.putString("lastKnowLocationCountry", locationCountry);
            }
        }
        // apply writes asynchronously, so a read right after this may not see the new values on
        // disk.
        editor.apply();
        LoggerFactory.getTraceLogger().info(TAG, "saveLocationToSharedPreferences end from="+from);
    }

    /**
     * A null handler calls the listener synchronously on the caller's thread. Otherwise the
     * callback runs later on the handler's thread, and a null listener only logs.
     */
    public static void notifyLocationUpdate(Handler handler, final OnLBSLocationListener listener, final LBSLocation location){
        if (listener == null) {
            LoggerFactory.getTraceLogger().info(TAG, "onLocationUpdate, mOnLBSLocationListener=null");
        }else if(handler==null){
            listener.onLocationUpdate(location);
        }else{
            handler.post(new LocationUpdateTask(listener, location));
        }
    }

    public static void notifyLocationFailed(Handler handler, final OnLBSLocationListener listener, final LBSLocationErrorResult errorResult){
        if (listener == null) {
            LoggerFactory.getTraceLogger().info(TAG, "onLocationFailed, mOnLBSLocationListener=null");
        }else if(handler==null){
            // dispatchLocationFailed picks the callback signature, so it is reached only with a
            // non-null listener.
            dispatchLocationFailed(listener, errorResult);
        }else{
            handler.post(new LocationErrorRunnable(listener, errorResult));
        }
    }

    /**
     * There is no listener null check here, because dispatchLocationAndReGeocode checks each
     * listener on its own.
     */
    public static void notifyLocationAndReGeocode(Handler handler, final OnLBSLocationListener listener, final OnReGeocodeListener reGeocodeListener, final LBSLocation location, final ReGeocodeResult reGeocodeResult) {
        if (handler == null) {
            dispatchLocationAndReGeocode(listener, reGeocodeListener, location, reGeocodeResult);
        } else {
            handler.post(new LocationSuccessNotifyRunnable(listener, reGeocodeListener, location, reGeocodeResult));
        }
    }

    public static void notifyLocationFailedAndReGeocode(Handler handler, final OnLBSLocationListener listener, final OnReGeocodeListener reGeocodeListener, final LBSLocationErrorResult errorResult) {
        if (handler == null) {
            // No re-geocode result exists on failure, so a non-null reGeocodeListener receives
            // onReGeocoded(null).
            dispatchLocationFailedAndReGeocode(listener, reGeocodeListener, errorResult, null);
        } else {
            handler.post(new LocationErrorNotifyRunnable(listener, reGeocodeListener, errorResult));
        }
    }

    public static void notifyReGeocoded(Handler handler, final OnReGeocodeListener listener, final ReGeocodeResult reGeocodeResult) {
        if (listener == null) {
            LoggerFactory.getTraceLogger().info(TAG, "onReGeocoded, listener == null");
        } else if (handler == null) {
            listener.onReGeocoded(reGeocodeResult);
        } else {
            handler.post(new ReGeocodeRunnable(listener, reGeocodeResult));
        }
    }

    /**
     * Overwrites the address fields with the re-geocode values, including nulls, and marks the
     * location as re-geocoded. The street changes only when a street number is present; otherwise
     * the old street is kept.
     */
    public static void applyReGeocodeResult(LBSLocation location, ReGeocodeResult regeocodeResult){
        if(location!=null && regeocodeResult!=null){
            location.setReGeocoded(true);
            location.setReGeocodeResult(regeocodeResult);
            location.setAdCode(regeocodeResult.getAdcode());
            location.setCityCode(regeocodeResult.getCityCode());
            location.setCity(regeocodeResult.getCity());
            location.setDistrict(regeocodeResult.getDistrict());
            location.setAddress(regeocodeResult.getFormatAddress());
            location.setCountry(regeocodeResult.getCountry());
            location.setProvince(regeocodeResult.getProvince());
            location.setCityAdcode(regeocodeResult.getCityAdcode());
            location.setDistrictAdcode(regeocodeResult.getDistrictAdcode());
            if(regeocodeResult.getStreetNumber()!=null){
                location.setStreet(regeocodeResult.getStreetNumber().getStreet());
            }
        }
    }


    /**
     * Copies pageUrl when present and maps requestSource "getLocation" to 1 and
     * "getCurrentLocation" to 2. Any other source leaves mRequestSource unchanged. locationRequest
     * must be non-null.
     */
    public static void applyRequestExtras(LBSLocationRequest locationRequest, LBSOnceResultParam lbsResultParam){
        Map extras = locationRequest.getExtraInfo();
        if(extras!=null){
            String pageUrl = (String) extras.get("pageUrl");
            String reqSource = (String) extras.get("requestSource");
            if(pageUrl!=null){
                lbsResultParam.mPageUrl = pageUrl;
            }
            if("getLocation".equals(reqSource)){
                lbsResultParam.mRequestSource = 1;
            }else if("getCurrentLocation".equals(reqSource)){
                lbsResultParam.mRequestSource = 2;
            }
        }
    }

    public static void logReGeocodeResult(ReGeocodeResult regeocodeResult){
        if(regeocodeResult==null){
            LoggerFactory.getTraceLogger().info(TAG, "printReGeocodeResultLog, result == null");
        }else{
            LoggerFactory.getTraceLogger().info(TAG, "result.country=" + regeocodeResult.getCountry()
                    + ", countryCode=" + regeocodeResult.getCountryCode()
                    + ", city=" + regeocodeResult.getCity()
                    + ",cityAdcode=" + regeocodeResult.getCityAdcode()
                    + ", adCode=" + regeocodeResult.getAdcode()
                    + ", distinct=" + regeocodeResult.getDistrict()
                    + ",distinctAdcode=" + regeocodeResult.getDistrictAdcode());
        }
    }

    /**
     * Sets the result's adcode to the first non-empty code found, walking down from the given
     * level. Levels 5 and 6 try the district adcode, then 4 tries the city adcode, 3 always yields
     * nothing, and 2 tries the country code. For example, level 5 with an empty district code and
     * a city code "X" ends with adcode "X". Levels above 6 leave the adcode untouched, and levels
     * below 2 set it to "".
     */
    public static void chooseAdcodeByLevel(ReGeocodeResult regeocodeResult, int regeoCodeLevel) {
        LoggerFactory.getTraceLogger().info(TAG, "chooseAdcodeByRegeoCodeLevel:"+regeoCodeLevel);
        if(regeocodeResult==null){
            LoggerFactory.getTraceLogger().info(TAG, "chooseAdcodeByRegeoCodeLevel, regeocode=null");
        }else if (regeoCodeLevel > 6) {
            LoggerFactory.getTraceLogger().info(TAG, "chooseAdcodeByRegeoCodeLevel, level > 6");
        } else {
            int level = regeoCodeLevel;
            String adcode = null;
            while (level >= 2) {
                adcode = "";
                LoggerFactory.getTraceLogger().info(TAG, "getAdcodeByRegeoCodeLevel:"+level);
                if(regeocodeResult==null){
                    LoggerFactory.getTraceLogger().info(TAG, "getAdcodeByRegeoCodeLevel, regeocode == null");
                }else{
                    switch (level) {
                        case 2:
                            adcode = regeocodeResult.getCountryCode();
                            break;
                        case 3:
                            adcode = "";
                            break;
                        case 4:
                            adcode = regeocodeResult.getCityAdcode();
                            break;
                        default:
                            adcode = regeocodeResult.getDistrictAdcode();
                            break;
                    }
                    LoggerFactory.getTraceLogger().info(TAG, "getAdcodeByRegeoCodeLevel:"+adcode);
                    if (adcode == null) {
                        adcode = "";
                    }
                }
                if (!TextUtils.isEmpty(adcode)) {
                    regeocodeResult.setAdcode(adcode);
                    break;
                }
                level--;
            }
            // This is reached when every level gave an empty code or the loop never ran, with
            // adcode still null. Either way the adcode is cleared to "".
            if (TextUtils.isEmpty(adcode)) {
                regeocodeResult.setAdcode("");
            }
        }
    }

    public static void executeOnNormalExecutor(Runnable runnable){
        // The service is looked up on every call and the runnable runs on its NORMAL executor.
        TaskScheduleService mTaskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        mTaskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(runnable);
    }

    private static boolean isCloseEnough(double v1, double v2){
        // The tolerance is 1e-6 degrees per coordinate.
        return Math.abs(v1-v2) < 1e-06;
    }

    /**
     * True only when both latitude and longitude differ by less than the tolerance.
     */
    public static boolean isSameLocation(double oldSavedLatitude, double newLatitude, double oldSavedLongitude, double newLongitude) {
        boolean isLatitudeNotChanged = isCloseEnough(oldSavedLatitude, newLatitude);
        boolean isLongitudeNotChanged = isCloseEnough(oldSavedLongitude, newLongitude);
        return isLatitudeNotChanged && isLongitudeNotChanged;
    }

    /**
     * 分发定位错误
     */
    static void dispatchLocationFailed(final OnLBSLocationListener listener, final LBSLocationErrorResult errorResult) {
        // New-style listeners get the full error result, while older ones get only the numeric
        // code. The caller must pass a non-null listener.
        if (listener instanceof OnLBSLocationNewListener) {
            ((OnLBSLocationNewListener) listener).onLocationFailed(errorResult);
        } else {
            listener.onLocationFailed(errorResult.errorCode);
        }
    }

    /**
     * 分发定位成功和逆地理编码结果
     */
    static void dispatchLocationAndReGeocode(final OnLBSLocationListener listener,
                                                     final OnReGeocodeListener reGeocodeListener,
                                                     final LBSLocation location, final ReGeocodeResult result) {
        // Each listener is optional and called only if non-null. The location callback always runs
        // before the re-geocode callback.
        if (listener != null) {
            listener.onLocationUpdate(location);
        }

        if (reGeocodeListener != null) {
            reGeocodeListener.onReGeocoded(result);
        }
    }

    /**
     * 分发定位失败和逆地理编码结果
     */
    static void dispatchLocationFailedAndReGeocode(final OnLBSLocationListener listener,
                                                           final OnReGeocodeListener reGeocodeListener,
                                                           final LBSLocationErrorResult errorResult, final ReGeocodeResult result) {
        // The failure goes out first, then the re-geocode result (null when the caller has none).
        if (listener != null) {
            dispatchLocationFailed(listener, errorResult);
        }

        if (reGeocodeListener != null) {
            reGeocodeListener.onReGeocoded(result);
        }
    }

    /**
     * Assigned in the static initializer below, which runs at class initialization before any
     * static method of the class can execute.
     */
    private static final JoinPoint.StaticPart queryStaticPart;

    static {
        Factory factory = new Factory("LBSUtil.java", LbsUtil.class);
        queryStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("11", "query", "android.content.ContentResolver", "android.net.Uri:[Ljava.lang.String;:java.lang.String:[Ljava.lang.String;:java.lang.String", "uri:projection:selection:selectionArgs:sortOrder", "", "android.database.Cursor"), 540);
    }

    /**
     * The full-table query with no projection, selection or sort order, as named by the join-point
     * signature.
     */
    private static final Cursor queryResolver(ContentResolver resolver, Uri uri){
		return resolver.query(uri, null, null, null, null);
	}
}
