/*
 * Owns the four homepage location strategies, each built with this object as its LocationHandler,
 * and routes their city updates into the shared O2oIntlLbsManager singleton. Every city selection,
 * whether from a CityVO or from a code and name, ends in lbsManager.setUserSelectedCity; RPC
 * cities go to setRpcResponseCity. tryTrackingLBSLocation reports each location attempt. On
 * certain failure codes it first starts the LBS permission guide, then collects network, time
 * zone, Play services and radio counts into one performance event. The cell-location read goes
 * through an AspectJ join point prepared once in the static block, so AliAspectCenter wraps the
 * TelephonyManager call.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy.HomepageAutoLbsStrategy;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy.HomepageFixLocationLbsStrategy;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy.HomepageLbsStrategy;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy.HomepageSchemeLbsStrategy;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy.HomepageSelectCityLbsStrategy;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomepageLbsStrategyCenter implements HomepageLbsStrategy.LocationHandler {

    /**
     * Fetched in the constructor body; all selected-city and RPC-city state lives in this
     * singleton, not in this class.
     */
    private final O2oIntlLbsManager lbsManager;
    private final Context context;
    /**
     * Dereferenced without a null check in tryTrackingLBSLocation, so it must be non-null whenever
     * tracking runs.
     */
    private final HomepageLbsStrategyCenter.Callback callback;
    /**
     * These initializers run before the constructor body, so any handler call made from a strategy
     * constructor would still see lbsManager as null.
     */
    private HomepageAutoLbsStrategy autoLbsStrategy = new HomepageAutoLbsStrategy(this);
    private HomepageSchemeLbsStrategy schemeLbsStrategy = new HomepageSchemeLbsStrategy(this);
    private HomepageSelectCityLbsStrategy selectCityLbsStrategy = new HomepageSelectCityLbsStrategy(this);
    private HomepageFixLocationLbsStrategy fixLocationLbsStrategy = new HomepageFixLocationLbsStrategy(this);

    public HomepageLbsStrategyCenter(Context context, HomepageLbsStrategyCenter.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.lbsManager = O2oIntlLbsManager.getInstance();
        // Forces the LbsCacheManager singleton to be created now rather than at its first
        // getCachedLocation call; the returned instance is not kept.
        LbsCacheManager.getInstance();
    }

    /**
     * Built once in the static initializer, then combined on each call with this and the
     * TelephonyManager in readCellLocation.
     */
    private static final JoinPoint.StaticPart cellLocationJoinPoint$LBSaspectjrt;

    public HomepageAutoLbsStrategy getAutoLbsStrategy() {
        return autoLbsStrategy;
    }

    public HomepageSelectCityLbsStrategy getSelectCityLbsStrategy() {
        return selectCityLbsStrategy;
    }

    public HomepageSchemeLbsStrategy getSchemeLbsStrategy() {
        return schemeLbsStrategy;
    }

    public HomepageFixLocationLbsStrategy getFixLocationLbsStrategy() {
        return fixLocationLbsStrategy;
    }

    @Override
    public void setSelectedCityInfo(CityVO cityFromCitySelect) {
        // Defaults followLbs to true.
        setSelectedCityInfo(cityFromCitySelect, true);
    }

    @Override
    public void setSelectedCityInfo(CityVO cityFromCitySelect, boolean followLbs) {
        // Every setSelectedCityInfo overload ends here.
        lbsManager.setUserSelectedCity(cityFromCitySelect, followLbs);
    }

    @Override
    public void setSelectedCityInfo(String cityCode, String cityName, boolean isMainland) {
        setSelectedCityInfo(cityCode, cityName, isMainland, true);
    }

    @Override
    public void setSelectedCityInfo(String cityCode, String cityName, boolean isMainland, boolean followLbs) {
        // A null or empty code drops the selection with no error. The name may be null; for
        // example, a code with a null name still builds a CityVO whose city is null.
        if (!TextUtils.isEmpty(cityCode)) {
            CityVO city = new CityVO();
            city.adCode = cityCode;
            city.city = cityName;
            city.isMainLand = isMainland;
            setSelectedCityInfo(city, followLbs);
        }
    }

    @Override
    public void fixLocationLbs(HomepageLbsStrategy.ReqExtrasWithCityInfo reqExtrasWithCityInfo, HomepageLbsStrategy.RequestCallback fixLbsRequestCallback) {
        // Lets a strategy trigger the fix-location strategy through this handler, without holding
        // a reference to it.
        getFixLocationLbsStrategy().requestFixLbs(reqExtrasWithCityInfo, fixLbsRequestCallback);
    }

    /**
     * 经度获取失败追踪
     *
     * @param bizType      业务场景
     * @param lbsLocation  成功追踪。为空时为失败追踪
     * @param locationFail 失败错误码
     */
    public void tryTrackingLBSLocation(final String bizType, final O2oLBSLocation lbsLocation, final int locationFail) {
        // Only a failed attempt (null location) with error code 12 or 13 starts the permission
        // guide. The tracking below runs on every call.
        if (lbsLocation == null && (locationFail == 12 || locationFail == 13)) {
            LogCatUtil.info("LbsStrategyCenter", "start LBS permission guide!");
            PermissionGuideService permissionGuideService = AlipayUtils.getExtServiceByInterface(PermissionGuideService.class);
            if (permissionGuideService != null) {
                // The guide outcome is only logged; location is not requested again here.
                PermissionGuideCallback callback = new PermissionGuideCallback() {
                    @Override
                    public void onPermissionGuideResult(PermissionType[] types, PermissionGuideResult[] results) {
                        String msg = "";
                        // Pairs types with results up to the shorter array, so a length mismatch
                        // does not throw. For example, 1 type and 2 results logs one pair. Pairs
                        // are joined with no separator between them.
                        int loopSize = Math.min(types.length, results.length);
                        for (int i = 0; i < loopSize; i++) {
                            msg = msg + String.valueOf(types[i]) + " - " + String.valueOf(results[i]);
                        }
                        LogCatUtil.info("LbsStrategyCenter", "LBS permission guide callback! " + msg);
                    }
                };
                // The Activity overload is used when the stored context is an Activity; otherwise
                // the overload without an Activity is called.
                if (context instanceof Activity) {
                    permissionGuideService.startPermissionGuide((Activity) context, "lbsinternational", new PermissionType[]{PermissionType.LBS}, callback);
                } else {
                    permissionGuideService.startPermissionGuide("lbsinternational", new PermissionType[]{PermissionType.LBS}, callback);
                }
            }
        }

        // mcc, carrier and the two time zone values stay null when their lookup fails or throws,
        // and are passed to addExtParamOrNull.
        String mcc = null;
        String carrier = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) (AlipayApplication.getInstance().getApplicationContext()).getSystemService(Context.TELEPHONY_SERVICE);
            String numeric = telephonyManager.getNetworkOperator();
            // The network operator string is the MCC followed by the MNC, so a value shorter than
            // five characters is treated as missing. For example, a five-digit value gives its
            // first three digits as mcc.
            if (!TextUtils.isEmpty(numeric) && numeric.length() >= 5) {
                mcc = numeric.subSequence(0, 3).toString();
            }
            carrier = telephonyManager.getSimOperatorName();
            LogCatLog.e("LbsStrategyCenter", String.format("mcc = %s, carrier = %s.", mcc, carrier));
        } catch (Exception ex) {
            LogCatLog.e("LbsStrategyCenter", "Cannot get mcc and carrier! error = " + ex.getMessage());
        }
        // Any exception from the package checks leaves this false, so the event is still sent.
        boolean isGoogleServiceAvailable = false;
        try {
            isGoogleServiceAvailable = isGooglePlayServicesAvailable();
        } catch (Exception ex) {
            LogCatLog.e("LbsStrategyCenter", ex);
        }
        String timeZoneId = null;
        String timeZoneName = null;
        try {
            TimeZone timeZone = TimeZone.getDefault();
            timeZoneId = timeZone.getID();
            // false asks for the standard-time name rather than the daylight-saving one, in short
            // form.
            timeZoneName = timeZone.getDisplayName(false, TimeZone.SHORT);
        } catch (Exception ex) {
            LogCatLog.e("LbsStrategyCenter", ex);
        }
        // Every call reaches this point and builds exactly one event, whether the attempt
        // succeeded or failed.
        O2oPerformanceTrackHelper trackHelper = (O2oPerformanceTrackHelper) O2oPerformanceTrackHelper.newInstance("UC_Global_070", "home_lbs_exp")
          .setParam1AsSiteId()
          .addExtParamOrNull("mcc", mcc)
          .addExtParamOrNull("carrier", carrier)
          .addExtParamOrNull("timeZoneId", timeZoneId)
          .addExtParamOrNull("timeZoneName", timeZoneName)
          .addExtParam("bizType", bizType)
          .addExtParam("isCache", callback.isHomePageHasContent())
          .addExtParam("googleService", isGoogleServiceAvailable);
        // Radio counts are added before the branch, so both success and failure events carry them.
        addNetworkCounts(trackHelper);
        // openPage is the last call in each branch's chain, after every parameter has been added.
        if (lbsLocation == null) { // 失败
            trackHelper.addExtParam("errorCode", locationFail).openPage();
        } else { // 成功
            trackHelper.addExtParam("latitude", lbsLocation.getLatitude())
              .addExtParam("longitude", lbsLocation.getLongitude())
              .addExtParam("isMainLand", lbsLocation.isMainLand())
              .addExtParam("isCache", lbsLocation.isCache()).openPage();
        }
    }

    /**
     * cellCount starts at 1 when a serving cell location is read, then gains one for each CellInfo
     * with a non-zero id. allCellCount is overwritten by the list size whenever the list exists.
     * For example, a serving cell plus three CellInfo entries, two with non-zero ids, gives
     * cellCount 3 and allCellCount 3.
     */
    private void addNetworkCounts(O2oPerformanceTrackHelper trackHelper) {
        int cellCount = 0, allCellCount = 0, wifiCount = 0;
        Context context = AlipayApplication.getInstance().getApplicationContext();
        try {
            TelephonyManager telemamanger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation cellLoc = readCellLocation(telemamanger);
            if (cellLoc != null) {
                cellCount++;
                allCellCount++;
            }
            // getAllCellInfo is available from API 17; older devices report only the serving cell.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                List<CellInfo> cells = telemamanger.getAllCellInfo();
                if (cells != null) {
                    allCellCount = cells.size();
                    for (CellInfo cell : cells) {
                        int cellId = 0;
                        if (cell instanceof CellInfoLte) {
                            CellInfoLte cellLte = ((CellInfoLte) cell);
                            cellId = cellLte.getCellIdentity().getCi();
                        } else if (cell instanceof CellInfoWcdma) {
                            CellInfoWcdma cellWcdma = ((CellInfoWcdma) cell);
                            // The WCDMA identity is read only from API 18; below that, WCDMA cells
                            // keep id 0 and are not counted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                cellId = cellWcdma.getCellIdentity().getCid();
                            }
                        } else if (cell instanceof CellInfoCdma) {
                            CellInfoCdma cellCdma = ((CellInfoCdma) cell);
                            cellId = cellCdma.getCellIdentity().getBasestationId();
                        } else if (cell instanceof CellInfoGsm) {
                            CellInfoGsm cellGsm = ((CellInfoGsm) cell);
                            cellId = cellGsm.getCellIdentity().getCid();
                        }
                        // Cells of any type not matched above keep id 0 and are skipped.
                        if (cellId != 0) {
                            cellCount++;
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // Counts already gathered before a throw are kept, so a failure after the serving-cell
            // read still reports that cell.
            LogCatLog.e("LbsStrategyCenter", ex);
        }
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // startScan only requests a scan; getScanResults returns the latest results available,
            // which may come from before this call.
            wm.startScan();
            List networkList = wm.getScanResults();
            if (networkList != null) {
                wifiCount = networkList.size();
            }
        } catch (Throwable ex) {
            LogCatLog.e("LbsStrategyCenter", ex);
        }
        // Each count stays 0 when its lookup throws or returns nothing.
        trackHelper.addExtParam("cellCount", cellCount)
          .addExtParam("allCellCount", allCellCount)
          .addExtParam("wifiCount", wifiCount);
    }

    /**
     * Returns true only when both the Play Store and Play services packages are installed and Play
     * services is enabled. Presence is checked through PackageManager lookups alone.
     */
    private static boolean isGooglePlayServicesAvailable() {
        final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";
        final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        Context context = applicationAgent.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages whose data was kept after uninstall;
            // only NameNotFoundException decides the result here.
            pm.getPackageInfo(GOOGLE_PLAY_STORE_PACKAGE, PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            LogCatLog.w("LbsStrategyCenter","Google Play Store is missing.");
            return false;
        }
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ex) {
            LogCatLog.w("LbsStrategyCenter","Google Play services is missing.");
            return false;
        }
        // The PackageInfo may carry no applicationInfo, so it is fetched separately as a fallback.
        ApplicationInfo ai = pi.applicationInfo;
        if (ai == null) {
            try {
                ai = pm.getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException ex) {
                LogCatLog.e("LbsStrategyCenter", "Google Play services missing when getting application info.", ex);
                return false;
            }
        }
        return ai.enabled;
    }

    /**
     * 通过切面调用TelephonyManager#getCellLocation
     */
    private CellLocation readCellLocation(TelephonyManager telemamanger) {
        // Builds a runtime join point with this as the caller and the TelephonyManager as the
        // target. The platform call itself happens in getCellLocationAroundBody when
        // AliAspectCenter runs the closure.
        JoinPoint cellLocationJoinPoint = Factory.makeJP(cellLocationJoinPoint$LBSaspectjrt, this, telemamanger);
        // The array order must match what CellLocationClosure.run unpacks. 4112 is passed to
        // linkClosureAndJoinPoint as given.
        return (CellLocation) AliAspectCenter.aspectOf().doAspect(new CellLocationClosure(new Object[]{this, telemamanger, cellLocationJoinPoint}).linkClosureAndJoinPoint(4112));
    }

    /**
     * Only the TelephonyManager is used here; center and joinPoint are carried for the closure's
     * signature.
     */
    static final CellLocation getCellLocationAroundBody(HomepageLbsStrategyCenter center, TelephonyManager telemamanger, JoinPoint joinPoint) {
        return telemamanger.getCellLocation();
    }

    @Override
    public void updateRpcResponseCity(O2oCity rpcResponseCity) {
        // Stores the city from the RPC response in the shared manager, alongside the user-selected
        // city.
        lbsManager.setRpcResponseCity(rpcResponseCity);
    }

    static {
        // Runs once at class load, before any readCellLocation call. The signature describes a
        // TelephonyManager.getCellLocation call returning CellLocation, and 248 is passed as
        // given.
        Factory factory = new Factory("HomepageLbsStrategyCenter.java", HomepageLbsStrategyCenter.class);
        cellLocationJoinPoint$LBSaspectjrt = factory.makeSJP("method-call", factory.makeMethodSig("1", "getCellLocation", "android.telephony.TelephonyManager", "", "", "", "android.telephony.CellLocation"), 248);
    }

    /**
     * Implemented by the host; its single answer is read only for the isCache tracking flag.
     */
    public interface Callback {
        boolean isHomePageHasContent();
    }
}
