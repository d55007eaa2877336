/*
 * Opens the shared city picker with a city list and keeps that list fresh for the host. The first
 * showActivity reads the last saved query response from disk on a background executor, turns it
 * into full and hot CityVO lists, opens the picker on the main thread, and then starts a query
 * RPC. An RPC runs only when no list is loaded or more than 15 minutes have passed since the last
 * good reply. That reply is saved to disk, and when its checksum differs and the picker is open,
 * the lists are rebuilt and pushed to it. Disk loading and reply handling lock on this presenter
 * and share mIsCacheLoaded, the lists and the static timestamp.
 */
package com.alipay.android.phone.o2o.common.city;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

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
import com.alipay.mobile.beehive.cityselect.service.CitySelectService.ICityCallBack;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.ChineseToPy;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobilecsa.common.service.rpc.model.city.PBCityInfoPB;
import com.alipay.mobilecsa.common.service.rpc.response.city.QueryCitiesResponsePB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CitySelectPresenter implements OnRpcRunnerListenerForData {
    /**
     * Disk key for the saved response; a different suffix gives a different key, so data saved
     * under the old one is not read.
     */
    static final String CACHE_IDENTIFIER = (QueryCitiesResponsePB.class.getName() + "_10.0.5");
    /**
     * 900000 ms is 15 minutes, the longest a loaded list is used before a new query is sent.
     */
    private static final long CITY_DATA_CACHE_TIME = 900000;
    static String TAG = CitySelectPresenter.class.getSimpleName();
    /**
     * Static, so all presenters share it; measured with elapsedRealtime. At 0, timeSpan is the
     * time since boot.
     */
    private static long lastRequestTimestamp = 0;
    private ArrayList<CityVO> hotList;
    String mBizSource;
    ICityCallBack mCityCallBack;
    Context mContext;
    /**
     * Set once the disk read has finished, whether or not it found data, and never cleared;
     * compareAndSet(false, false) is used as a plain test for "still false".
     */
    AtomicBoolean mIsCacheLoaded;
    private boolean mIsShowOversea;
    /**
     * Stops the picker being launched twice; it is cleared by showActivity, onNothingSelected and
     * destroy.
     */
    boolean mIsStartCityActivity;
    String mOpenPattern;
    UEOPageAppearLog mPageAppearLog;
    private boolean mSelectedOverseaTab;
    String mUiCityEmpty;
    ArrayList<CityVO> normalList;
    private RpcExecutor rpcExecutor;
    private CityQueryRpcModel rpcModel;

    public abstract void onCitySelected(CityVO cityVO);

    public CitySelectPresenter() {
        this(null);
    }

    public CitySelectPresenter(Context context) {
        this.mIsStartCityActivity = false;
        this.mIsShowOversea = true;
        this.mSelectedOverseaTab = false;
        this.hotList = null;
        this.normalList = null;
        this.mBizSource = "";
        this.mOpenPattern = "";
        this.mUiCityEmpty = "";
        this.mCityCallBack = new ICityCallBack() {
            @Override
            public void onCitySelect(CityVO city, Activity activity) {
                if (city != null) {
                    String str;
                    String str2;
                    // processSelectedCity may change the city's bizmap, so it runs before the city
                    // is reported and saved.
                    printCityLog("[选择城市]", city);
                    Map<String, String> arg = new HashMap();
                    if (processSelectedCity(city)) {
                        arg.put("fromLbs", "1");
                    }
                    arg.put("auto", CitySelectPresenter.this.mOpenPattern);
                    arg.put("cityEmpty", CitySelectPresenter.this.mUiCityEmpty);
                    String str3 = "mainLand";
                    if (city.isMainLand) {
                        str = "1";
                    } else {
                        str = "0";
                    }
                    arg.put(str3, str);
                    arg.put("adCodeNew", city.adCode);
                    str = "adCodeOld";
                    // adCodeOld is filled only after showSelectActivity(boolean, boolean) has set
                    // mUiCityEmpty to "0" or "1"; otherwise it stays empty.
                    if (CitySelectPresenter.this.mUiCityEmpty.isEmpty()) {
                        str2 = "";
                    } else {
                        str2 = UserSelectCity.getInstance().getCurAdCode();
                    }
                    arg.put(str, str2);
                    LBSLocation location = LBSLocationWrap.getInstance().getLastLocation();
                    str = "adCodeLbs";
                    if (location != null) {
                        str2 = location.getAdCode();
                    } else {
                        str2 = "";
                    }
                    arg.put(str, str2);
                    arg.put("bizSource", CitySelectPresenter.this.mBizSource);
                    SpmMonitorWrap.behaviorClick(CitySelectPresenter.this.mContext, "spm_o2o_city_selected", arg);
                    // The subclass hook runs before the choice is saved through UserSelectCity.
                    CitySelectPresenter.this.onCitySelected(city);
                    UserSelectCity.getInstance().saveSelectCityInfo(city);
                }
            }

            @Override
            public void onNothingSelected() {
                // Cleared so that a later startCitySelectActivity can launch the picker again.
                CitySelectPresenter.this.mIsStartCityActivity = false;
                LogCatLog.d(CitySelectPresenter.TAG, "not Select city");
                CitySelectPresenter.this.onCityUnselected();
            }
        };
        this.mContext = context;
        this.rpcModel = new CityQueryRpcModel();
        this.mIsCacheLoaded = new AtomicBoolean(false);
        this.mPageAppearLog = new UEOPageAppearLog();
    }

    /**
     * If no TaskScheduleService is found, nothing runs: the cache flag stays false and the picker
     * is not opened.
     */
    private void asyncLoadDiskCache() {
        TaskScheduleService scheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        if (scheduleService != null) {
            scheduleService.acquireExecutor(ScheduleType.URGENT).execute(new Runnable() {
                @Override
                public void run() {
                    QueryCitiesResponsePB cache = (QueryCitiesResponsePB) DiskCacheHelper.readPbFromDisk(QueryCitiesResponsePB.class, CitySelectPresenter.CACHE_IDENTIFIER);
                    // Same lock as onDataSuccessAtBg, so a reply cannot rebuild the lists while
                    // the cached ones are loaded.
                    synchronized (CitySelectPresenter.this) {
                        // Proceeds only while the flag is still false. It is set before
                        // startRequestTask, which returns early while the flag is false. A missing
                        // cache leaves the lists null, and the RPC then fires because normalList
                        // is null.
                        if (!CitySelectPresenter.this.mIsCacheLoaded.compareAndSet(true, true)) {
                            CitySelectPresenter.this.convertCityData(cache);
                            CitySelectPresenter.this.startCitySelectActivity();
                            CitySelectPresenter.this.mIsCacheLoaded.compareAndSet(false, true);
                            CitySelectPresenter.this.startRequestTask();
                        }
                    }
                }
            });
        }
    }

    /**
     * Leaves all lists untouched and returns false on a null or empty reply. Example: three
     * cities, one with cityType "H" and one overseas, give normalList 3, hotList 1 and
     * mIsShowOversea true. The checksum is kept for the next request.
     */
    final boolean convertCityData(QueryCitiesResponsePB responsePB) {
        if (responsePB == null || responsePB.cityInfos == null || responsePB.cityInfos.isEmpty()) {
            return false;
        }
        int size = responsePB.cityInfos.size();
        this.hotList = new ArrayList();
        this.normalList = new ArrayList(size);
        // Reset here; convertToCityVO sets it back to true if any city is not mainland.
        this.mIsShowOversea = false;
        for (int i = 0; i < size; i++) {
            PBCityInfoPB cityInfo = (PBCityInfoPB) responsePB.cityInfos.get(i);
            CityVO cityVO = convertToCityVO(cityInfo);
            this.normalList.add(cityVO);
            if ("h".equalsIgnoreCase(cityInfo.cityType)) {
                this.hotList.add(cityVO);
            }
        }
        LogCatLog.d(TAG, String.format("normalList: %d, hotList: %d", new Object[]{Integer.valueOf(this.normalList.size()), Integer.valueOf(this.hotList.size())}));
        this.rpcModel.setRequestMd5(responsePB.cityMd5);
        return true;
    }

    /**
     * cityId becomes adCode, and bizAreaId goes into bizmap only for mainland cities with a
     * non-empty ID. Without pinYin, the pinyin comes from the first character of the name, and an
     * empty name leaves it unset.
     */
    private CityVO convertToCityVO(PBCityInfoPB pbCityInfo) {
        CityVO city = new CityVO();
        city.isMainLand = pbCityInfo.chineseMainLand;
        if (pbCityInfo.chineseMainLand) {
            if (!TextUtils.isEmpty(pbCityInfo.businessAreaId)) {
                city.bizmap = new HashMap();
                city.bizmap.put("bizAreaId", pbCityInfo.businessAreaId);
            }
        } else {
            this.mIsShowOversea = true;
        }
        city.city = pbCityInfo.cityName;
        city.adCode = pbCityInfo.cityId;
        if (!TextUtils.isEmpty(pbCityInfo.pinYin)) {
            city.pinyin = pbCityInfo.pinYin;
        } else if (!TextUtils.isEmpty(city.city)) {
            city.pinyin = ChineseToPy.getSinglePy(city.city.substring(0, 1));
        }
        return city;
    }

    final void printCityLog(String tag, CityVO city) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(" adCode:").append(city.adCode).append(" cityName:").append(city.city).append(" isMainLand:").append(city.isMainLand);
        LogCatLog.d(TAG, sb.toString());
    }

    final boolean processSelectedCity(CityVO city) {
        // A mainland city whose bizmap citySource is "lbs" (any case) gets bizAreaId "0", and true
        // marks it as fromLbs.
        if (city.isMainLand && city.bizmap != null) {
            Object citySource = city.bizmap.get("citySource");
            if (citySource != null && "lbs".equalsIgnoreCase(citySource.toString())) {
                city.bizmap.put("bizAreaId", "0");
                return true;
            }
        }
        return false;
    }

    /**
     * Two tabs when any overseas city exists. The overseas tab is preset only when it exists and
     * was asked for; otherwise index 0 is used.
     */
    final void startCitySelectActivity() {
        CitySelectService citySelectService = (CitySelectService) AlipayUtils.getExtServiceByInterface(CitySelectService.class);
        if (citySelectService != null && !this.mIsStartCityActivity) {
            Bundle bundle = new Bundle();
            int tabCount = 1;
            if (this.mIsShowOversea) {
                tabCount = 2;
            }
            bundle.putInt("tabCount", tabCount);
            int tabIndex = 0;
            if (this.mIsShowOversea && this.mSelectedOverseaTab) {
                tabIndex = 1;
            }
            bundle.putInt("preset_tab_index", tabIndex);
            bundle.putBoolean("locatedCityVisible", true);
            bundle.putParcelableArrayList("hotCityList", this.hotList);
            bundle.putBoolean("needReverse", true);
            CityVOList history = UserSelectCity.getInstance().getHistoryCity();
            if (history != null) {
                bundle.putParcelableArrayList("historyCityList", (ArrayList) history.cityList);
            }
            // Set before posting, so a second call in the meantime does not post a second launch.
            this.mIsStartCityActivity = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String str = "BizSelectCity.NotifyCityData";
                    try {
                        // The lists are read when this runs on the main thread, not when it is
                        // posted; if launching throws, NotifyCityData is tried with the same data.
                        citySelectService.startCitySelectForResult(CitySelectPresenter.this.normalList, CitySelectPresenter.this.mCityCallBack, bundle);
                    } catch (Exception e) {
                        LogCatLog.e(CitySelectPresenter.TAG, str, e);
                        try {
                            citySelectService.NotifyCityData(CitySelectPresenter.this.normalList, CitySelectPresenter.this.mCityCallBack, bundle);
                        } catch (Exception e2) {
                            LogCatLog.e(CitySelectPresenter.TAG, str, e2);
                        }
                    }
                }
            });
            String str = TAG;
            StringBuilder append = new StringBuilder().append("callCitySelect(), selectedTabIndex: ").append(tabIndex).append(" normalList: ");
            Object obj = this.normalList != null ? Integer.valueOf(this.normalList.size()) : "0";
            LogCatLog.d(str, append.append(obj).toString());
        }
    }

    final void startRequestTask() {
        // No request until the disk cache has been handled, so the reply's checksum check uses the
        // cached checksum.
        if (this.rpcModel == null || this.mIsCacheLoaded.compareAndSet(false, false)) {
            return;
        }
        long timeSpan = SystemClock.elapsedRealtime() - lastRequestTimestamp;
        // Example: a list loaded and a last good reply 600000 ms ago means no RPC, only a log; a
        // null list always triggers one.
        if (this.normalList == null || timeSpan > CITY_DATA_CACHE_TIME) {
            if (this.rpcExecutor != null) {
                // Detaches this presenter from the previous executor before replacing it.
                this.rpcExecutor.clearListener();
                this.rpcExecutor = null;
            }
            LogCatLog.d(TAG, "startRPC. timeSpan: " + timeSpan + " md5: " + this.rpcModel.getRequestMd5());
            // Passes the context as an Activity only when it is one, otherwise null.
            this.rpcExecutor = new RpcExecutor(this.rpcModel, this.mContext instanceof Activity ? (Activity) this.mContext : null);
            this.rpcExecutor.setListener(this);
            this.rpcExecutor.run();
            return;
        }
        LogCatLog.d(TAG, "timeSpan: " + timeSpan);
    }

    /**
     * Pushes rebuilt data to an open picker, sending only the tab count and hot list;
     * onDataSuccessAtBg checks that the picker was started before calling this.
     */
    private void updateSelectActivity() {
        // Used only for the log line, where it repeats the tab count.
        int i = 2;
        CitySelectService citySelectService = (CitySelectService) AlipayUtils.getExtServiceByInterface(CitySelectService.class);
        if (citySelectService != null) {
            Bundle bundle = new Bundle();
            int tabCount = 1;
            if (this.mIsShowOversea) {
                tabCount = 2;
            }
            bundle.putInt("tabCount", tabCount);
            bundle.putParcelableArrayList("hotCityList", this.hotList);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        citySelectService.updateCityData(CitySelectPresenter.this.normalList, bundle);
                    } catch (Exception e) {
                        LogCatLog.e(CitySelectPresenter.TAG, "BizSelectCity.updateCityData", e);
                        try {
                            citySelectService.NotifyCityData(CitySelectPresenter.this.normalList, CitySelectPresenter.this.mCityCallBack, bundle);
                        } catch (Exception e2) {
                            LogCatLog.e(CitySelectPresenter.TAG, "BizSelectCity.NotifyCityData", e2);
                        }
                    }
                }
            });
            String str = TAG;
            StringBuilder append = new StringBuilder().append("updateCityData(), tabCount: ");
            if (!this.mIsShowOversea) {
                i = 1;
            }
            LogCatLog.d(str, append.append(i).toString());
        }
    }

    /**
     * Drops the context and detaches the listener so a late reply does not reach this presenter;
     * the executor reference itself is kept.
     */
    public void destroy() {
        this.mContext = null;
        this.mIsStartCityActivity = false;
        if (this.rpcExecutor != null) {
            this.rpcExecutor.clearListener();
        }
    }

    @Override
    public void onSuccess(RpcExecutor executor, Object result, boolean fromCache) {
    }

    @Override
    public void onDataSuccessAtBg(RpcExecutor executor, Object result) {
        QueryCitiesResponsePB responsePB = (QueryCitiesResponsePB) result;
        // Only a non-empty reply is saved and refreshes the timestamp.
        if (!(responsePB == null || responsePB.cityInfos == null || responsePB.cityInfos.size() <= 0)) {
            DiskCacheHelper.asyncWritePbToDisk(responsePB, CACHE_IDENTIFIER);
            lastRequestTimestamp = SystemClock.elapsedRealtime();
        }
        synchronized (this) {
            // A matching checksum means the held list is current: the timestamp is refreshed even
            // if the reply has no cities, and nothing is rebuilt.
            if (this.rpcModel == null || !this.rpcModel.matchMd5(responsePB)) {
                // With the picker not started, a changed reply is not converted here; it is read
                // from disk only when the cache is loaded, which happens once per presenter.
                if (this.mIsStartCityActivity && convertCityData(responsePB)) {
                    updateSelectActivity();
                }
            } else {
                lastRequestTimestamp = SystemClock.elapsedRealtime();
                LogCatLog.d(TAG, responsePB.toString());
                return;
            }
        }
    }

    @Override
    public void onFailed(RpcExecutor executor, String bizCode, String describe, boolean flag) {
        // Failures leave the lists and timestamp as they were, so the next startRequestTask tries
        // again.
        this.mPageAppearLog.cancelLog();
        LogCatLog.d(TAG, "onFailed, bizCode: " + bizCode + " describe: " + describe);
    }

    @Override
    public void onGwException(RpcExecutor executor, int gwCode, String describe) {
        this.mPageAppearLog.cancelLog();
        LogCatLog.d(TAG, "onFailed, gwCode: " + gwCode + " describe: " + describe);
    }

    public void onCityUnselected() {
    }

    /**
     * An empty bizSource becomes "oversea" or "mainland" from the flag. The first call goes
     * through the async disk load, and later calls open the picker at once from memory and then
     * maybe refresh.
     */
    public void showActivity(String bizSource, boolean selectedOversea) {
        this.mPageAppearLog.onCreatePage();
        if (TextUtils.isEmpty(bizSource)) {
            this.mBizSource = selectedOversea ? "oversea" : "mainland";
        } else {
            this.mBizSource = bizSource;
        }
        Map<String, String> arg = new HashMap();
        arg.put("bizSource", this.mBizSource);
        arg.put("selectedOversea", String.valueOf(selectedOversea));
        SpmMonitorWrap.behaviorExpose(this.mContext, "spm_o2o_city_opened", arg);
        this.mIsStartCityActivity = false;
        this.mSelectedOverseaTab = selectedOversea;
        if (this.mIsCacheLoaded.compareAndSet(false, false)) {
            asyncLoadDiskCache();
        } else {
            startCitySelectActivity();
            startRequestTask();
        }
    }

    public void showOverseaActivity() {
        showActivity("", true);
    }

    @Deprecated
    public void showSelectActivity(CityVO city) {
        showActivity("", false);
    }

    public void showSelectActivity(boolean auto, boolean cityEmpty) {
        showActivity("", false);
        // Read only when a selection callback fires, so setting them after showActivity still
        // reaches the selection log.
        this.mOpenPattern = auto ? "1" : "0";
        this.mUiCityEmpty = cityEmpty ? "1" : "0";
    }
}
