/*
 * Drives the city picker: it fills the picker with cities from a disk cache and from an RPC
 * limited by a time window, opens it through CitySelectService on the main thread, and turns the
 * user's choice into a click log plus a call to the hook onCitySelected. showActivity first reads
 * the cached QueryCitiesResponsePB on a background executor, parses it into normalCities and
 * hotCities, opens the picker, then asks for fresh data. onDataSuccessAtBg caches the reply and
 * pushes the new lists into the open picker when its checksum differs. The flags loading and
 * selectShowing and both lists are shared by the UI thread, the scheduler thread and the RPC
 * callback thread.
 */
package com.alipay.android.phone.o2o.common.city;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListenerForData;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.model.CityVOList;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.ChineseToPy;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.model.city.PBCityInfoPB;
import com.alipay.mobilecsa.common.service.rpc.response.city.QueryCitiesResponsePB;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CitySelectPresenter implements OnRpcRunnerListenerForData {

    /**
     * Key for the cached city response on disk, built from the response class name plus a fixed
     * suffix; the read in showActivity and the write in onDataSuccessAtBg both use it.
     */
    static final String pbCacheKey = QueryCitiesResponsePB.class.getName() + "_10.0.5";

    /**
     * Elapsed-realtime stamp of the last non-empty city reply. Being static, the 18-minute window
     * in requestCities is shared by every presenter, and 0 means no reply yet.
     */
    private static long lastRequestTime = 0;
    static String TAG = CitySelectPresenter.class.getSimpleName();

    private RpcExecutor rpcExecutor;
    private CityQueryRpcModel cityQueryModel;	
    /**
     * Becomes true once the cached list has been read and the first request issued. Nothing in
     * this class sets it back, so later showActivity calls skip the disk read.
     */
    AtomicBoolean loading;
    
    Context context;
    /**
     * True from the moment the picker is handed to the service on the main thread until the user
     * dismisses it; onDataSuccessAtBg only pushes refreshed lists while it is set.
     */
    boolean selectShowing = false;
	/**
	 * "1" or "0" copies of the flags given to showSelectActivity(boolean, boolean), reported in
	 * the selection click log; other entry points leave them empty.
	 */
	String autoFlag
=	   		"";
	String cityEmptyFlag 
	=	   		"";

	/**
	 * city activity pv/ov日志
	 */
    UEOPageAppearLog pageLog;
	{
		pageLog = new UEOPageAppearLog();
	}
	
    /**
     * Starts true, so a picker opened before any data is parsed shows both tabs; parseCities
     * recomputes it from the parsed list.
     */
    private boolean hasOverseaCity = true;
    /**
     * Whether the last showActivity call asked for the overseas tab; openCitySelect uses it to
     * preset the selected tab.
     */
    private boolean overseas;
    
	/**
	 * 选择的城市的回调
	 */
    CitySelectService.ICityCallBack cityCallBack = new CitySelectService.ICityCallBack() {
		@Override
		public void onCitySelect(CityVO city, Activity activity) {
			// A city that came from location (bizmap citySource "lbs") must be mainland; its
			// bizAreaId is overwritten with "0" and it is logged with fromLbs=1.
			if (city != null) {
				O2OLog.getInstance().debug(TAG, "[选择城市]" + " adCode:" + city.adCode + " cityName:" + city.city + " isMainLand:" + city.isMainLand);

		        boolean fromLBS = false;
		        if (city.isMainLand && city.bizmap != null) {
		        	Object object = city.bizmap.get("citySource");
		            if (object != null && "lbs".equalsIgnoreCase(object.toString())) {
		                // 定位城市的 businessAreaId 传0
		                city.bizmap.put("bizAreaId", "0");
		                fromLBS = true;
		            }
		        }
		        
				Map<String,String> paramMap = new HashMap<String, String>();
				if (fromLBS) {
					paramMap.put("fromLbs", "1");
				}
				paramMap.put("auto", autoFlag);
				paramMap.put("cityEmpty", cityEmptyFlag);
				paramMap.put("mainLand", city.isMainLand ? "1" : "0");
				paramMap.put("adCodeNew", city.adCode);
				String adCodeOld = "";
				// adCodeOld is only looked up when cityEmptyFlag is set, which only
				// showSelectActivity(boolean, boolean) does; on other paths it is logged as an
				// empty string.
				if (!cityEmptyFlag.isEmpty())
				{
					CityVO currentCity = UserSelectCity.getInstance().getCurrentCity(city.isMainLand);
					if (currentCity != null)
						adCodeOld = currentCity.adCode;
				}
				paramMap.put("adCodeOld", adCodeOld);
				LBSLocation lbsLocation = LBSLocationWrap.getInstance().getExpiresTwoMinutes("");
				paramMap.put("adCodeLbs", lbsLocation != null ? lbsLocation.getAdCode() : "");
				paramMap.put("bizSource", bizSource);
				SpmMonitorWrap.behaviorClick(context, "spm_o2o_city_selected",paramMap);

				// The hook runs before the choice is saved, so inside onCitySelected
				// UserSelectCity still returns the previous city.
				onCitySelected(city);
				UserSelectCity.getInstance().saveSelectCityInfo(city);
			}
		}

		@Override
		public void onNothingSelected() {
			// Clearing selectShowing stops a later refresh reply from trying to update the closed
			// picker.
			selectShowing = false;
	        O2OLog.getInstance().debug(TAG, "not Select city");
	        onCityUnselected();
		}
	};
    
	public CitySelectPresenter() {
		this(null);
	}

	public CitySelectPresenter(Context context) {
		this.context = context;
		cityQueryModel = new CityQueryRpcModel();
		loading = new AtomicBoolean(false);
	}

	String bizSource = "";
	
	/**
	 * The flags are stored after showActivity has started; this is enough because they are only
	 * read when the user picks a city.
	 */
	public void showSelectActivity(boolean auto,boolean cityEmpty) {
		showActivity("", false);
		this.autoFlag = auto ? "1":"0";
		this.cityEmptyFlag = cityEmpty ? "1":"0";
	}

	public void showSelectActivity(CityVO vo) {
		this.showActivity("", false);
	}

	public void showOverseaActivity() {
		this.showActivity("", true);
	}

	/**
	 * An empty source is replaced by "oversea" or "mainland" according to isOversea, and the
	 * result is kept in bizSource for the selection log.
	 */
	public void showActivity(String source,boolean isOversea) {
		pageLog.onCreatePage();

        if (TextUtils.isEmpty(source))
            this.bizSource = isOversea ? "oversea" : "mainland";
        else
            this.bizSource = source;
        Map<String,String> paramMap = new HashMap<>();
		paramMap.put("bizSource", this.bizSource);
		paramMap.put("selectedOversea", String.valueOf(isOversea));
		SpmMonitorWrap.behaviorExpose(context, "spm_o2o_city_opened", paramMap);

		selectShowing = false;
		overseas = isOversea;
		// A compare-and-set with false as both values only tests the flag. It fails when loading
		// is already true, and a repeat call then opens the picker with the lists already in
		// memory and asks for a refresh.
		if (!loading.compareAndSet(false, Boolean.valueOf("false"))) {
			openCitySelect();
			requestCities();
		} else {
			TaskScheduleService taskService = (TaskScheduleService) AlipayUtils
					.findServiceByInterface(TaskScheduleService.class);
			if (taskService != null) {
				taskService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT)
						.execute(new Runnable() {
					public void run() {
						// The disk read runs off the UI thread. pb may be null, and parseCities
						// then leaves the lists untouched.
						QueryCitiesResponsePB pb = (QueryCitiesResponsePB) DiskCacheHelper.readPbFromDisk(QueryCitiesResponsePB.class, pbCacheKey);
						// This block holds the presenter lock, the same one onDataSuccessAtBg
						// takes, so a reply cannot reparse the lists while they are being filled
						// from cache.
						synchronized (CitySelectPresenter.this) {
							 // Returns if another scheduled run has already set loading, so only
							 // one cached load opens the picker.
							 if (loading.compareAndSet(true, Boolean.valueOf("true"))) {
								return;
							}
							parseCities(pb);
							openCitySelect();
							// loading must be true before requestCities, which returns at once
							// while it is false.
							loading.compareAndSet(false, Boolean.valueOf("true"));
							requestCities();
						}
					}
				});
			}
		}
	}

	/**
	 * Does nothing while the picker is shown or when the service is absent. The Bundle is built on
	 * the calling thread, but the service call is posted to the main looper.
	 */
	final void openCitySelect() {
		final CitySelectService service = (CitySelectService) AlipayUtils
				.getExtServiceByInterface(CitySelectService.class);
		if (service == null) {
			return;
		}
		if (!selectShowing) {
			final Bundle b = new Bundle();
			b.putInt("tabCount", hasOverseaCity ? 2 : 1);
			// Tab index 1 is the overseas tab. With no overseas cities there is a single tab, so
			// hasOverseaCity=false with overseas=true gives tabCount 1 and index 0.
			final int selectedTabIndex = hasOverseaCity ?
					(overseas ? 1 : 0) :
					0;
			b.putInt("preset_tab_index", selectedTabIndex);
			b.putBoolean("locatedCityVisible", true);

			b.putParcelableArrayList("hotCityList", hotCities);
			b.putBoolean("needReverse", true);

			// The overseas recommendation link entries are only added when this bundle's resources
			// are found.
			Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon");
			if (resources != null) {
				String url = "alipays://platformapi/startapp?appId=20000001&actionType=20000870&cityCode=99999999&chInfo=FromSelectCity";				
				b.putBoolean("citysort_disable", true);
				b.putString("recommendlinktitle_oversea", resources.getString(R.string.city_oversea_global_portal));
				b.putString("recommendlinkname_oversea", resources.getString(R.string.city_oversea_necessary));
				b.putString("recommendlinkurl_oversea", url);
				b.putString("recommendlinksection_oversea", resources.getString(R.string.city_oversea_global));
			}
			
			CityVOList historyCityVOList = UserSelectCity.getInstance().getHistoryCity();
			if (historyCityVOList != null) {
				b.putParcelableArrayList("historyCityList", (ArrayList<? extends Parcelable>) historyCityVOList.cityList);
			}
			final Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					selectShowing = true;
					// normalCities is read when the runnable executes, not when it was posted; the
					// page log is committed only if that list is non-empty.
					service.callCitySelect(cityCallBack, b, normalCities);
					if (normalCities != null && !normalCities.isEmpty()) {
						pageLog.commitLog(TAG, true);
					}
				}
			});
	        O2OLog.getInstance().debug(TAG, "callCitySelect(), selectedTabIndex: " + selectedTabIndex + " normalList: " + (normalCities != null ? normalCities.size() : "0"));
		}
	}

	/**
	 * Drops the context and clears the RPC executor's listener; cityQueryModel and the parsed
	 * lists are kept.
	 */
	public void destroy() {
		context = null;
		selectShowing = false;
		if (rpcExecutor != null) {
			rpcExecutor.clearListener();
		}
	}

	/**
	 * Returns false and leaves hotCities, normalCities and hasOverseaCity unchanged when data is
	 * null or has no cities; otherwise both lists are rebuilt from scratch.
	 */
	final boolean parseCities(QueryCitiesResponsePB data) {
        boolean success = false;
        if (data != null && data.cityInfos != null && !data.cityInfos.isEmpty()) {
        	int size = data.cityInfos.size();
        	hotCities = new ArrayList<>();
        	normalCities = new ArrayList<>(size);
			// Reset before the loop and set again by any non-mainland entry, so it reflects only
			// this response.
			hasOverseaCity = false;
            for (int i = 0; i < size; i++) {
            	PBCityInfoPB cityInfo = (PBCityInfoPB) data.cityInfos.get(i);
                CityVO city = new CityVO();
                city.isMainLand = cityInfo.chineseMainLand;
                if (cityInfo.chineseMainLand) {
                    if (!TextUtils.isEmpty(cityInfo.businessAreaId)) {
                        city.bizmap = new HashMap<>();
                        city.bizmap.put("bizAreaId", cityInfo.businessAreaId);
                    }
                } else {
                    hasOverseaCity = true;
                }
                city.city = cityInfo.cityName;
                city.adCode = cityInfo.cityId;
                // When the reply has no pinYin, the pinyin of the first character of the city name
                // is used; a city with neither is left without pinyin here.
                if (!TextUtils.isEmpty(cityInfo.pinYin)) {
                    city.pinyin = cityInfo.pinYin;
                } else if (!TextUtils.isEmpty(city.city)) {
                    city.pinyin = ChineseToPy.getSinglePy(city.city.substring(0, 1));
                }
                normalCities.add(city);
                // Hot cities are the same CityVO objects as in normalCities, picked by cityType
                // "h" in either case.
                if ("h".equalsIgnoreCase(cityInfo.cityType)) {
                    hotCities.add(city);
                }
            }
            O2OLog.getInstance().debug(TAG, String.format("normalList: %d, hotList: %d", normalCities.size(), hotCities.size()));
            // The list checksum is stored in the request model, which matchMd5 later compares
            // against a reply.
            cityQueryModel.setRequestMd5(data.cityMd5);
            success = true;
        } 
		return success;
	}

	/**
	 * Returns early while loading is false. Otherwise it starts an RPC when nothing has been
	 * parsed yet or more than 1,080,000 ms (18 minutes) have passed since the last non-empty
	 * reply; with lists in memory and a reply 5 minutes ago, no request is made.
	 */
	final void requestCities() {
		if (cityQueryModel == null) {
			return;
		}
		if (loading.compareAndSet(false, Boolean.valueOf("false"))) {
			return;
		}
		long timeSpan = SystemClock.elapsedRealtime() - lastRequestTime;
		if (normalCities == null || timeSpan > 1080000L) {
			// The old executor's listener is cleared before it is replaced, so only the new
			// executor has this presenter as its listener.
			if (rpcExecutor != null) {
				rpcExecutor.clearListener();
				rpcExecutor = null;
			}
			O2OLog.getInstance().debug(TAG, "startRPC. timeSpan: " + timeSpan + " md5: " + cityQueryModel.getRequestMd5());
			// The context is passed as the Activity only when it is one; otherwise null is passed.
			rpcExecutor = (new RpcExecutor(cityQueryModel, (context instanceof Activity) ? (Activity) context : null));
			rpcExecutor.setListener(this);
			rpcExecutor.run();
		} else {
			O2OLog.getInstance().debug(TAG, "timeSpan: " + timeSpan);
		}
	}

	/**
	 * Raw lists of CityVO filled by parseCities. They stay null until the first successful parse,
	 * and while normalCities is null requestCities always issues an RPC.
	 */
	private ArrayList hotCities = null;
	ArrayList normalCities = null;

	/**
	 * Both failure paths only cancel the pending page-appear log; the picker keeps whatever lists
	 * it already has.
	 */
	@Override
	public void onFailed(RpcExecutor executor, String bizCode, String describe, boolean retry) {
		pageLog.cancelLog();
        O2OLog.getInstance().debug(TAG, "onFailed, bizCode: " + bizCode + " describe: " + describe);
	}

	@Override
	public void onGwException(RpcExecutor executor, int gwCode, String describe) {
		pageLog.cancelLog();
        O2OLog.getInstance().debug(TAG, "onFailed, gwCode: " + gwCode + " describe: " + describe);
	}

	/**
	 * Runs on the RPC background thread. A non-empty reply is written to disk and restarts the
	 * time window before the checksum test, so an unchanged list still counts as a fresh request.
	 */
	@Override
	public void onDataSuccessAtBg(RpcExecutor executor, Object data) {
		QueryCitiesResponsePB pb = (QueryCitiesResponsePB) data;
        //数据缓存到磁盘.
        if(pb != null && pb.cityInfos != null && pb.cityInfos.size() > 0){
        	DiskCacheHelper.asyncWritePbToDisk(pb, pbCacheKey);
            lastRequestTime = SystemClock.elapsedRealtime();
        }
		
		synchronized (this) {
			// The reply has the same checksum as the lists already parsed, so there is nothing to
			// update.
			if (cityQueryModel != null && cityQueryModel.matchMd5(pb)) {
				lastRequestTime = SystemClock.elapsedRealtime();
	            O2OLog.getInstance().debug(TAG, pb.toString());
				return;
			}
			
			// While the picker is closed, the reply is only cached on disk and the in-memory lists
			// stay as they were.
			if (selectShowing) {
				if (!parseCities(pb)) {
					return;
				}
				
				CitySelectService service = (CitySelectService) AlipayUtils
						.getExtServiceByInterface(CitySelectService.class);
				if (service == null) {
					return;
				}
				final Bundle bundle = new Bundle();
				bundle.putInt("tabCount", hasOverseaCity ? 2 : 1);
				bundle.putParcelableArrayList("hotCityList", hotCities);
				
				final CitySelectService sve = service;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// Checked again on the main thread because the user may have closed the
						// picker since the post.
						if (selectShowing) {
							sve.updateCityData(normalCities, bundle);
							pageLog.commitLog(TAG, false);
						}
					}
				});
	            O2OLog.getInstance().debug(TAG, "updateCityData(), tabCount: " + (hasOverseaCity ? 2 : 1));
			} 
		}
	}

	/**
	 * Empty, because all reply handling happens in onDataSuccessAtBg.
	 */
	@Override
	public void onSuccess(RpcExecutor executor, Object data, boolean fromCache) {

	}

	/**
	 * Called when the picker is dismissed without a choice; it does nothing unless overridden.
	 */
	public void onCityUnselected() {

	}

	/**
	 * Receives each non-null city the user picks.
	 */
	public abstract void onCitySelected(CityVO vo);

}
