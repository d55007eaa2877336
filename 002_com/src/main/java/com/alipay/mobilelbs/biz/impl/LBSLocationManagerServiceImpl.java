/*
 * Implements the location service. Requests enter through the locationWithRequest overloads or
 * getLastKnownLocation and pass through a privacy-processor wrapper, which may run, skip or
 * replace the real work before it reaches doLocationWithRequest or queryLastKnownLocation. A
 * request with a location listener starts either a one-shot module or a continuous AMap client. A
 * request with only a reverse-geocode listener geocodes the location the caller supplies.
 * Continuous sessions are tracked twice: in continueLocationMap, keyed by the caller's listener,
 * and in the manager's continueListeners, keyed by the task callback; stopLocation must receive
 * the same caller listener to tear both down.
 */
package com.alipay.mobilelbs.biz.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.permission.sdk.PermissionGuideSdk;
import com.alipay.mobile.aspect.AspectJProcessorManager;
import com.alipay.mobile.aspect.PrivacyAspect;
import com.alipay.mobile.aspect.processor.IAspectJProcessor;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.lbs.LBSRequestRule;
import com.alipay.mobile.common.lbs.resident.ResidentParam;
import com.alipay.mobile.common.lbs.resident.ResidentResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.core.BizTypeBlacklistHandler;
import com.alipay.mobilelbs.biz.core.ContinueLocationListener;
import com.alipay.mobilelbs.biz.core.ContinueLocationParam;
import com.alipay.mobilelbs.biz.core.ContinueLocationResultListener;
import com.alipay.mobilelbs.biz.core.LBSLocationManager;
import com.alipay.mobilelbs.biz.core.LocationAndReGeoCodeModule;
import com.alipay.mobilelbs.biz.core.LocationRequestVerifier;
import com.alipay.mobilelbs.biz.core.OnceLocationModule;
import com.alipay.mobilelbs.biz.core.OnceLocationTask;
import com.alipay.mobilelbs.biz.core.OnceResultListener;
import com.alipay.mobilelbs.biz.core.ReGeocodeModule;
import com.alipay.mobilelbs.biz.core.ResidentLocator;
import com.alipay.mobilelbs.biz.core.model.LBSOnceResultParam;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.model.LBSModel;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LBSLocationManagerServiceImpl extends LBSLocationManagerService {

	/**
	 * Uses the service interface's simple name, so log lines from this implementation appear under
	 * the service name.
	 */
	static final String logTag = LBSLocationManagerService.class.getSimpleName();
	
	/**
	 * Set in onCreate; until then last-known lookups return null, and validateRequest has no
	 * context for its debuggable check.
	 */
	private Context context;
	

	/**
	 * One entry per continuous session, keyed by the caller's listener. A listener already present
	 * turns a repeat continuous request into a no-op until stopLocation removes the entry.
	 */
	private Map<OnLBSLocationListener, OnceLocationTask> continueLocationMap = new ConcurrentHashMap<OnLBSLocationListener, OnceLocationTask>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// Takes the application-wide context from the launcher agent rather than anything in the
		// bundle.
		context = LauncherApplicationAgent.getInstance().getApplicationContext();
		
		// The permission-guide delegator receives a reference back to this service.
		PermissionGuideSdk.registerDelegator(new LbsPermissionGuideDelegator(this));
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public void locationWithRequest(LBSLocationRequest request, OnLBSLocationListener lbsLocationListener) {
    	// All three overloads share one dispatch path. A null location listener selects the
    	// reverse-geocode-only mode in doLocationWithRequest.
    	dispatchLocationRequest(request, lbsLocationListener, null);
    }

    @Override
    public void locationWithRequest(LBSLocationRequest request, OnReGeocodeListener onReGeocodeListener) {
    	dispatchLocationRequest(request, null, onReGeocodeListener);
    }
    
    @Override
    public void locationWithRequest(LBSLocationRequest request, OnLBSLocationListener lbsLocationListener, OnReGeocodeListener onReGeocodeListener) {
    	dispatchLocationRequest(request, lbsLocationListener, onReGeocodeListener);
    }
    
    @Override
    public void stopLocation(OnLBSLocationListener onLBSLocationListener) {
    	// A null key cannot identify a session, so the call only logs and returns.
    	if(onLBSLocationListener == null) {
			LoggerFactory.getTraceLogger().error(logTag, "stopLocation, onLBSLocationListener = null");
			return;
		}
    	// The task is absent if the session never started or was already stopped; the removal at
    	// the end runs either way, so stopping twice is harmless.
    	OnceLocationTask task = continueLocationMap.get(onLBSLocationListener);
    	if(task != null) {
    		LBSLocationManager mLBSLocationManager = task.locationManager;
    		OnceResultListener onceResultListener = task.callback;
    		if (onceResultListener != null) {
    			try {
    				LoggerFactory.getTraceLogger().info("LBSLocationManager", "stopContinueLocation, class="+mLBSLocationManager.getClass().getName()+",listener="+onceResultListener.getClass().getName());
    				// The exception is never thrown; it is logged only to record the call stack of
    				// whoever stopped the session.
    				LoggerFactory.getTraceLogger().warn("LBSLocationManager", new RuntimeException("stopContinueLocation stacktrace with no error."));
    				// The manager map is keyed by the task's callback, the same object used as the
    				// key when the session started, not by the caller's listener.
    				ContinueLocationListener listener = (ContinueLocationListener) mLBSLocationManager.continueListeners.get(onceResultListener);
    				// The listener is destroyed and its manager entry dropped only if it was
    				// registered; a session whose startup failed has already been removed there.
    				if(listener != null){
    					listener.destroy();
		    			mLBSLocationManager.continueListeners.remove(onceResultListener);
    				}
    				// The empty check only logs; nothing else happens when the last continuous
    				// session ends.
    				if(mLBSLocationManager.continueListeners.isEmpty()) {
    					LoggerFactory.getTraceLogger().info("LBSLocationManager", "stopContinueLocation,mContinueLocationMap.isEmpty()");
    				}
    			} catch(Throwable e) {
    				LoggerFactory.getTraceLogger().info("LBSLocationManager", "stopContinueLocation,class="+mLBSLocationManager.getClass().getName()+" error"+e);
    			}
    		}
    	}
		continueLocationMap.remove(onLBSLocationListener);
    }
    
    
	@Override
	public LBSLocation getLastKnownLocation() {
		// A null request makes queryLastKnownLocation build a default request with an address and
		// a fixed cache interval.
		return fetchLastKnownLocation(null);
	}
	
	@Override
	public LBSLocation getLastKnownLocation(LBSLocationRequest request) {
		return fetchLastKnownLocation(request);
	}

	@Override
	public ResidentResult getResidentLocation(ResidentParam residentParam) {
		new ResidentLocator();
		// Delegates to the static resident lookup and returns its result unchanged.
		return ResidentLocator.getResidentLocation(residentParam);
	}

	private void dispatchLocationRequest(LBSLocationRequest request, OnLBSLocationListener lbsLocationListener, OnReGeocodeListener onReGeocodeListener) {
		// The join point carries this instance and the three arguments, so the processor can
		// inspect them before deciding whether the real call runs.
		JoinPoint point = Factory.makeJP(doLocationStaticPart, this, this, new Object[]{request, lbsLocationListener, onReGeocodeListener});
		PrivacyAspect.aspectOf();
		LBSLocationManagerServiceImpl.doLocationWithRequestAspect(this, request, lbsLocationListener, onReGeocodeListener, point);
	}
	/**
	 * Built once in the static initializer at the end of the class; each describes one guarded
	 * method's signature for processor lookup.
	 */
	private static final JoinPoint.StaticPart doLocationStaticPart;
	private static final JoinPoint.StaticPart lastKnownLocationStaticPart;
    
    
    /**
     * Returns null when the location proxy is disabled or the context is unset. The main process
     * reads the local caches; other processes ask LbsUtil. Both results pass through the same
     * final filter.
     */
    private static final LBSLocation queryLastKnownLocation(LBSLocationManagerServiceImpl obj, LBSLocationRequest request) {
    	LBSLocation lastLocation = null;
    	if(!LBSLocationManagerProxy.getInstance().isEnable()) {
    		LoggerFactory.getTraceLogger().error(logTag, "doGetLastKnownLocation, enable is false");
	  		return lastLocation;
    	}
    	if(obj.context == null){
    		LoggerFactory.getTraceLogger().error(logTag, "doGetLastKnownLocation, context == null");
    		return lastLocation;
    	}
		obj.validateRequest(request);
		boolean isMainProcess = LoggerFactory.getProcessInfo().isMainProcess();
    	LoggerFactory.getTraceLogger().info(LBSLocationManagerService.class.getSimpleName(), "doGetLastKnownLocation, isMainProcess="+isMainProcess);
    	if(isMainProcess) {
    		LBSLocationRequest tempReq = request;
    		// Default request when the caller gave none: needs an address, uses
    		// LAST_LOCATION_CACHETIME as the cache age, reverse-geocode level 5, and a fixed biz
    		// type so logs can tell these calls apart.
    		if(tempReq == null){
    			tempReq = new LBSLocationRequest();
    			tempReq.setNeedAddress(true);
    			tempReq.setCacheTimeInterval(LBSLocationManagerService.LAST_LOCATION_CACHETIME);
    			tempReq.setReGeoLevel(5);
    			tempReq.setBizType("lastknown_empty_biztype");
    		}
    		LoggerFactory.getTraceLogger().error(logTag, "getLastKnownLocationInMainProcess, interval="+tempReq.getCacheTimeInterval()+",level="+tempReq.getReGeoLevel()+",needAddress="+tempReq.isNeedAddress());
    		// The address path reads the combined location-and-geocode cache with both the cache
    		// interval and the geocode level; the other path reads only the location cache with
    		// the interval.
    		if(tempReq.isNeedAddress()){
    			LocationAndReGeoCodeModule requestModule = new LocationAndReGeoCodeModule(tempReq, null, null, System.currentTimeMillis());
    			LbsUtil.checkAMapCache(requestModule.context);
    			LBSModel model = CacheManager2.getInstance().getLocationAndReGeocodeFromCache(requestModule.request.getCacheTimeInterval(), requestModule.request.getReGeoLevel());
    			lastLocation = model.getmLBSLocation();
    			ReGeocodeResult reGeocodeResult = model.getmReGeocodeResult();
    			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "getLastKnownLocation,location="+lastLocation+",reGeocode="+reGeocodeResult);
    			if(lastLocation != null){
    				LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "getLastKnownLocation, lat="+lastLocation.getLatitude()+",lon="+lastLocation.getLongitude()+",locationTime="+lastLocation.getLocationtime());
    			}
    			if(reGeocodeResult != null){
    				LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "getLastKnownLocation, adcode="+reGeocodeResult.getAdcode());
    			}
    		}else{
    			OnceLocationModule requestModule = new OnceLocationModule(tempReq, null, System.currentTimeMillis());
    			// Marks the result parameters as served from cache, since no live fix is requested
    			// on this path.
    			requestModule.resultParam.mLocationMode = "cache";
    			LbsUtil.checkAMapCache(requestModule.context);
    			lastLocation = requestModule.locationCache.getLocationFromCache(requestModule.request.getCacheTimeInterval());
    		}
    	}else {
    		lastLocation = LbsUtil.getLastKnownLocation();
    	}
    	
    	// The filter receives the caller's original request, which may be null, not the default
    	// built above.
    	lastLocation = LBSCommonUtil.filterLastKnownLocation(request, lastLocation);
    	return lastLocation;
    }

    /**
     * Wraps the last-known lookup. With no processor the query runs directly. If flag bit 4 is
     * set, whenIntercepted supplies the result instead. Otherwise beforeMethod, the query and
     * afterMethodWithReturn run in order. With flags 3 (bits 1 and 2), an exception from the query
     * returns whenThrown's value, and a normal result is replaced by afterMethodWithReturn's
     * return. With flags 0, exceptions propagate and the after hook's return is ignored.
     */
    private static final Object getLastKnownLocationAspect(LBSLocationManagerServiceImpl obj, LBSLocationRequest request, JoinPoint joinPoint) {
		IAspectJProcessor processor = AspectJProcessorManager.get().obtainProcessor(joinPoint);
		java.lang.Object returnObject = null;
		if (processor == null) {
			returnObject = queryLastKnownLocation(obj, request);
		} else if ((processor.getFlags() & 4) > 0) {
			try {
				// If interception itself throws, the real query runs, so a failing processor still
				// yields a location.
				returnObject = processor.whenIntercepted(joinPoint, null);
			}
			catch (Throwable ex) {
				LoggerFactory.getTraceLogger().error("PrivacyAspect", ex);
				returnObject = queryLastKnownLocation(obj, request);
			}
		} else {
			try {
				// A failing before hook is only logged; the query still runs.
				processor.beforeMethod(joinPoint, null);
			}
			catch (Throwable ex) {
				LoggerFactory.getTraceLogger().error("PrivacyAspect", ex);
			}
			if ((processor.getFlags() & 1) > 0) {
				try {
					returnObject = queryLastKnownLocation(obj, request);
				}
				catch (Throwable t) {
					// whenThrown's value is returned at once, so the after hook is skipped for a
					// failed query.
					return processor.whenThrown(joinPoint, t, null);
				}
			}
			else {
				returnObject = queryLastKnownLocation(obj, request);
			}
			try {
				if ((processor.getFlags() & 2) > 0) {
					returnObject = processor.afterMethodWithReturn(joinPoint, returnObject, null);
				}
				else {
					processor.afterMethodWithReturn(joinPoint, returnObject, null);
				}
			}
			catch (Throwable ex) {
				LoggerFactory.getTraceLogger().error("PrivacyAspect", ex);
			}
		}

		return returnObject;
	}

	/**
	 * Same control flow as the last-known wrapper, but the wrapped method returns nothing. The
	 * after hook gets null as the return value, and dispatchLocationRequest discards this method's
	 * result.
	 */
	private static final Object doLocationWithRequestAspect(LBSLocationManagerServiceImpl obj, LBSLocationRequest request,
			OnLBSLocationListener lbsLocationListener, OnReGeocodeListener onReGeocodeListener, JoinPoint joinPoint) {
		IAspectJProcessor processor = AspectJProcessorManager.get().obtainProcessor(joinPoint);
		java.lang.Object returnObject = null;
		if (processor == null) {
			doLocationWithRequest(obj, request, lbsLocationListener, onReGeocodeListener);
		} else if ((processor.getFlags() & 4) > 0) {
			try {
				returnObject = processor.whenIntercepted(joinPoint, null);
			}
			catch (Throwable ex) {
				LoggerFactory.getTraceLogger().error("PrivacyAspect", ex);
				doLocationWithRequest(obj, request, lbsLocationListener, onReGeocodeListener);
			}
		} else {
			try {
				processor.beforeMethod(joinPoint, null);
			}
			catch (Throwable ex) {
				LoggerFactory.getTraceLogger().error("PrivacyAspect", ex);
			}
			if ((processor.getFlags() & 1) > 0) {
				try {
					doLocationWithRequest(obj, request, lbsLocationListener, onReGeocodeListener);
				}
				catch (Throwable t) {
					return processor.whenThrown(joinPoint, t, null);
				}
			}
			else {
				doLocationWithRequest(obj, request, lbsLocationListener, onReGeocodeListener);
			}
			try {
				if ((processor.getFlags() & 2) > 0) {
					returnObject = processor.afterMethodWithReturn(joinPoint, null, null);
				}
				else {
					processor.afterMethodWithReturn(joinPoint, null, null);
				}
			}
			catch (Throwable ex) {
				LoggerFactory.getTraceLogger().error("PrivacyAspect", ex);
			}
		}

		return returnObject;
	}

    private static final void doLocationWithRequest(LBSLocationManagerServiceImpl obj, LBSLocationRequest request,
			OnLBSLocationListener lbsLocationListener, OnReGeocodeListener onReGeocodeListener) {
		// With the proxy disabled, only a location listener hears about it, through
		// onLocationFailed with code 80; a reverse-geocode-only caller gets no callback.
		if(!LBSLocationManagerProxy.getInstance().isEnable()) {
			LoggerFactory.getTraceLogger().error(logTag, "doLocationWithRequest, enable not available");
			if(lbsLocationListener != null) {
				lbsLocationListener.onLocationFailed(80);
			}
			return;
		}
		// Validation never rejects; it only logs in debuggable builds.
		obj.validateRequest(request);
		// No location listener means reverse geocoding of a location the caller already has.
		if(lbsLocationListener == null) {
			try {
				LoggerFactory.getTraceLogger().info(logTag, "onlyNeedReGeocode,request=" + request + ",onReGeocodeListener=" + onReGeocodeListener);
				
				// Returns silently when there is no location to geocode or no one to notify.
				if(request == null || request.getLocation() == null || onReGeocodeListener == null) {
					return;
				}
				
				long time = System.currentTimeMillis();
				// Here the blacklist check comes before normalizeRequest; the location branch
				// below normalizes first.
				if(LBSSwitchConfig.isBizTypeInConfigList(request.getBizType(), "locate_blacklist_biztype")) {
					LoggerFactory.getTraceLogger().info(logTag, "onlyNeedReGeocode, isBizTypeInConfigList true");
					BizTypeBlacklistHandler.doWithBizTypeInBlackList(request, null, onReGeocodeListener, time);
					return;
				}
				
				LocationRequestVerifier.normalizeRequest(request);
				
				LBSOnceResultParam resultParam = new LBSOnceResultParam();
				String listenerClassName = onReGeocodeListener.getClass().getName();
				// A missing biz type falls back to the listener's class name, e.g. an empty type
				// with a listener class ending in H5LocationListener records that class name and
				// also sets isH5 to T.
				if (TextUtils.isEmpty(request.getBizType())) {
					resultParam.mBizType = listenerClassName;
				} else {
					resultParam.mBizType = request.getBizType();
				}
				if (!TextUtils.isEmpty(listenerClassName) && listenerClassName.contains("H5Location")) {
					resultParam.isH5 = "T";
				}
				resultParam.mLBSLocation = request.getLocation();
				resultParam.mReGeoCodeLevel = request.getReGeoLevel();
				resultParam.mTimeoutValue = request.getTimeOut();
				resultParam.mCacheTimeValue = request.getCacheTimeInterval();
				// Records whether the request arrived on the main thread, by comparing with the
				// main looper's thread.
				resultParam.mRequestInMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
				resultParam.mRequestRule = request.getRequestRule();
		        // Rule 0 means the caller set none, so reverse geocoding defaults to cache plus
		        // RPC.
		        if(resultParam.mRequestRule == 0) {
		        	resultParam.mRequestRule = LBSRequestRule.onlyReGeoWithCacheAndRpc();
		        }
		        LoggerFactory.getTraceLogger().info(logTag, "initLBSOnceResultParam, bizType="+resultParam.mBizType+",isH5="+resultParam.isH5+",reGeocodeLevel="+resultParam.mReGeoCodeLevel+",lat="+resultParam.mLBSLocation.getLatitude()+",lon="+resultParam.mLBSLocation.getLongitude()+",requestRule="+resultParam.mRequestRule);
				new ReGeocodeModule(onReGeocodeListener, request, resultParam, time).doReGeocode();
			} catch(Throwable e) {
				LoggerFactory.getTraceLogger().error(logTag, "doLocationWithRequest,error,msg="+e.getMessage());
			}
			return;
		}
		
		try {
			long time = System.currentTimeMillis();
			LBSLocationRequest tempRequest = request ;
			// A null request becomes a fresh one without address. The check below turns the
			// address back on whenever a reverse-geocode listener is present.
			if(tempRequest == null) {
				tempRequest = new LBSLocationRequest();
				tempRequest.setNeedAddress(false);
				LoggerFactory.getTraceLogger().error(logTag, "handlingRequest sourcerequest == null");
			} 
			if( onReGeocodeListener != null ){
				tempRequest.setNeedAddress(true);
			}
			// When the caller passed a request, these defaults are written into the caller's own
			// object, since tempRequest is the same reference.
			if(TextUtils.isEmpty(tempRequest.getBizType())) {
				tempRequest.setBizType(lbsLocationListener.getClass().getName());
			}
			
			LocationRequestVerifier.normalizeRequest(tempRequest);
			// Only one-shot requests are subject to the blacklist. The handler receives the
			// caller's original request, which may be null.
			if(tempRequest.isOnceLocation() && LBSSwitchConfig.isBizTypeInConfigList(tempRequest.getBizType(), "locate_blacklist_biztype")) {
				BizTypeBlacklistHandler.doWithBizTypeInBlackList(request, lbsLocationListener, onReGeocodeListener, time);
				return;
			}
			
			if(tempRequest.isOnceLocation()) {
				// One-shot requests needing an address go to the combined locate-and-geocode
				// module; the rest go through the request-rule path of OnceLocationModule.
				if(tempRequest.isNeedAddress()) {
					new LocationAndReGeoCodeModule(tempRequest, lbsLocationListener, onReGeocodeListener, time).startLocation();
				} else {
					new OnceLocationModule(tempRequest, lbsLocationListener, time).startByRequestRule();
				}
			}else {
		    	// A second continuous request with the same listener is ignored, and the running
		    	// session keeps its original parameters.
		    	if(obj.continueLocationMap.containsKey(lbsLocationListener)) {
		    		LoggerFactory.getTraceLogger().info(logTag, "needLocation, the same continueLocation is executing now!");
	            } else {
	            	OnceLocationTask task = new OnceLocationTask(tempRequest, lbsLocationListener);
	            	// The task is registered before startup so that stopLocation can find it while
	            	// the client starts.
	            	obj.continueLocationMap.put(lbsLocationListener, task);
	            	LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "requestContinueLocation, bizType="+task.request.getBizType()+",callbackInterval="+task.request.getCallbackInterval()+", isHighAccuracy="+task.request.isHighAccuracy());
	            	task.callback = new ContinueLocationResultListener(task);
	            	ContinueLocationParam param = new ContinueLocationParam();
	            	param.callbackInterval = task.request.getCallbackInterval();
	            	param.bizType = task.request.getBizType();
	            	// The need-speed flag becomes the enabled switch, which later decides whether
	            	// the AMap sensor is used.
	            	param.enabled = task.request.isNeedSpeed();
	            	// The H5 flag (also the address-skip flag below) comes from the extra info and
	            	// whether the listener class is an H5 one.
	            	param.isH5 = LbsUtil.resolveIsH5Flag(task.request.getExtraInfo(), task.listener.getClass().getName().contains("H5Location"));
	            	param.minDistance = task.getMinDistance();
	            	LBSLocationManager manager = task.locationManager;
	            	OnceResultListener resultListener = task.callback;
	            	// Refuses to start when the task has no callback or the callback already owns
	            	// a session in the manager.
	            	if(resultListener == null || manager.continueListeners.containsKey(resultListener)) {
	            		LoggerFactory.getTraceLogger().error("LBSLocationManager", "startContinueLocation, error,listener="+resultListener+",mContinueLocationMap.containsKey(listener)"+manager.continueListeners.containsKey(resultListener));
	            		return;
	            	}
	            	ContinueLocationListener continueListener = new ContinueLocationListener(resultListener, param);
	            	try {
	            		// The listener is registered before the client starts, so the failure
	            		// cleanup below and stopLocation can both locate it.
	            		manager.continueListeners.put(resultListener, continueListener);
	            		LoggerFactory.getTraceLogger().info("LBSLocationManager", "startContinueLocation,listener count="+manager.continueListeners.size());
	            		continueListener.resultParam.mStartTime = System.currentTimeMillis();
	            		continueListener.locationClient = new AMapLocationClient(continueListener.context);
	            		continueListener.locationClient.setLocationListener(continueListener);
	            		AMapLocationClientOption option = new AMapLocationClientOption();
	            		option.setMockEnable(false);
	            		option.setOnceLocation(false);
	            		option.setWifiActiveScan(false);
	            		option.setSensorEnable(continueListener.config.enabled);
	            		// -1 means no interval is configured for this biz type
	            		long interval = LBSSwitchConfig.getContinueIntervalTime(continueListener.config.bizType);
	            		if(interval == -1) {
	            			if(continueListener.config.callbackInterval == 0L) {
	            				interval = 2000L;
	            			} else {
	            				interval = continueListener.config.callbackInterval;
	            			}
	            		}
	            		option.setInterval(interval);
	            		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
	            		// H5 sessions (isH5 equal to T) get no address from AMap; every other
	            		// session requests one.
	            		continueListener.needAddress = !TextUtils.equals(continueListener.config.isH5, "T");
	            		option.setNeedAddress(continueListener.needAddress);
	            		LoggerFactory.getTraceLogger().info("LBSContinueLocation", "getAMapLocationClientOption, isNeedAddress="+continueListener.needAddress);
	            		continueListener.locationClient.setLocationOption(option);
	            		String listenerName = continueListener.listener.getClass().getName();
	            		// A false return from the power-consumption check throws before
	            		// startLocation, so the catch below destroys the listener and drops its
	            		// manager entry.
	            		if(!LbsLogUtil.notePowerConsume(listenerName, true, false, -1, -1, continueListener.config.bizType, true,
	            				continueListener.config.enabled, continueListener.config.isH5, option)) {
	            			throw new LBSLocationManager.LBSRefusedByPowerException();
	            		}
	            		continueListener.locationClient.startLocation();
	            	} catch(Throwable e) {
	            		// Startup failures are logged without notifying the caller's listener.
	            		continueListener.destroy();
	            		manager.continueListeners.remove(resultListener);
	            		LoggerFactory.getTraceLogger().error("LBSLocationManager", "startContinueLocation, e.msg="+e.getMessage());
	            	}
	            	// Runs after success and failure alike so the log shows the current listener set.
	            	manager.logContinueLocationListeners();
	            }
			}
		} catch(Throwable e) {
			// Outer catch for both location branches; errors are logged and no callback is made.
			LoggerFactory.getTraceLogger().error(logTag, "doLocationWithRequest,error,msg="+e.getMessage());
		}
	}
    
    private LBSLocation fetchLastKnownLocation(LBSLocationRequest request) {
		LBSLocation lastLocation = null;
		// Locking on the instance serializes last-known lookups, including any processor hooks run
		// inside them.
		synchronized(this) {
			JoinPoint point = Factory.makeJP(lastKnownLocationStaticPart, this, this, request);
			PrivacyAspect.aspectOf();
			lastLocation = (LBSLocation) LBSLocationManagerServiceImpl.getLastKnownLocationAspect(this, request, point);
		}
    	return lastLocation;
    }
    
    private void validateRequest(LBSLocationRequest request) {
        // Warns only in debuggable builds when the request or its biz type is missing, logging a
        // Throwable to capture the caller's stack; release builds skip the check entirely.
        if(LoggingUtil.isDebuggable(context) && (request == null || TextUtils.isEmpty(request.getBizType()))) {
            LoggerFactory.getTraceLogger().error(logTag, "request == null || request.getBizType == null");
            LoggerFactory.getTraceLogger().error(logTag, new Throwable());
        }
     }
    
	static {
		// Builds the two static join-point parts, each with a method name, declaring class,
		// parameter types and names, and return type, so processors can match the guarded calls by
		// signature.
		Factory factory = new Factory("LBSLocationManagerServiceImpl.java", LBSLocationManagerServiceImpl.class);
		doLocationStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "doLocationWithRequest",
						"com.alipay.mobilelbs.biz.impl.LBSLocationManagerServiceImpl",
						"com.alipay.mobile.common.lbs.LBSLocationRequest:com.alipay.mobile.framework.service.OnLBSLocationListener:com.alipay.mobile.framework.service.OnReGeocodeListener",
						"request:lbsLocationListener:onReGeocodeListener", "", "void"), 137);
		lastKnownLocationStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("22", "doGetLastKnownLocation",
						"com.alipay.mobilelbs.biz.impl.LBSLocationManagerServiceImpl",
						"com.alipay.mobile.common.lbs.LBSLocationRequest", "request", "",
						"com.alipay.mobile.common.lbs.LBSLocation"), 293);
	}

}
