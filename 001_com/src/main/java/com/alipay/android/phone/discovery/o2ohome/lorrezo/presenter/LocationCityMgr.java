/*
 * Runs location lookups for a home page and turns the result, plus the user's saved city choice,
 * into a Location parameter object. startLocationTaskWithListener hands each result to the
 * LocationCallback. When the error code calls for it and the ILbsGuideCallback allows it, a
 * permission guide dialog is shown on the main thread first, and the result waits in
 * pendingErrCode and pendingLocation until the dialog answers. isGuideVisible is set when a dialog
 * opens, cleared when it answers, and checked by isNeedGuideLbs, so the listener path does not
 * open a second guide over a showing one.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILbsGuideCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.LocationCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.common.city.UserSelectCity;
import com.alipay.android.phone.o2o.o2ocommon.h5bridge.LocationGuideUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;

import java.util.HashMap;

/**
 * 负责定位以及城市选择相关的功能.
 * 最终的 param 的计算由 {@link #getHomeRpcParam(LBSLocation)} 或者 {@link #getHomeRpcParam(CityVO)}
 * callback 是 {@link #startLocationTaskWithListener()} 和 {@link #startLocationTaskWithSilent()} 的回调.
 */
public class LocationCityMgr {
  private static final String TAG = "GuideLBS";

  /** 外部感兴趣对数据类型. */
  public static class Location {
    public String  cityName;
    public String  adCode;
    /**
     * The value -360 is outside any valid latitude or longitude, so it marks coordinates that were
     * never filled in by getHomeRpcParam.
     */
    public boolean isMainLand     = true;
    // 如果能有 biz id, 最好能加上.
    public String  bizAreaId;
    // 如果有经纬度, 最好能加上.
    public double  latitude       = -360;
    public double  longitude      = -360;

    /**
     * Only adCode decides validity; a Location with a city name and real coordinates but a null or
     * empty adCode is still invalid.
     */
    public boolean isInvalid() {
      return TextUtils.isEmpty(adCode);
    }
  }
  // 反馈定位弹窗结果.
  ILbsGuideCallback lbsGuideCallback;
  /**
   * Built lazily on the first dialog and reused; it reads the pending fields when the dialog
   * answers, so it replays whichever result was stored last.
   */
  private PermissionGuideCallback permissionGuideCallback;
  // 当前引导弹窗对应的定位结果.
  private int pendingErrCode;
  private LBSLocation pendingLocation;
  // 定位结果回调: onLocationResult(int errorCode, LBSLocation lbsLocation);
  LocationCallback  callback;
  boolean           isGuideVisible     = false;
  private final LBSLocationWrap locationWrap;
  private UserSelectCity userSelCity;
  final Activity context;

  public LocationCityMgr(Activity ctx, LocationCallback callback) {
    this.context = ctx;
    this.callback = callback;

    this.userSelCity = UserSelectCity.getInstance();
    this.locationWrap = LBSLocationWrap.getInstance();
  }

  private boolean isHasLocation(Context ctx) {
    // On API 23 and up, one of coarse or fine location is enough, and false comes only when both
    // are denied; below API 23 permissions are granted at install, so the result is true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(ctx,
          Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(ctx,
          Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  final boolean isNeedGuideLbs(int errCode) {
    // While a guide is visible every code returns false, so results that arrive then are delivered
    // directly instead of guided.
    if (!isGuideVisible()) {
      // 错误码 12 时需要弹出定位引导.
      if (12 == errCode) {
        return true;
      } else if (CommonUtils.isDebug) {
        // 测试包中, VIVO 在 Android 6.0 以下返回错误码 13 时也需要引导.
        if (13 == errCode && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            && "VIVO".equalsIgnoreCase(Build.MANUFACTURER)) {
          return true;
        }
      }
    }
    return false;
  }

  final boolean popupGuideDialog(final int errCode, final LBSLocation location) {
    boolean canShowGuide = (
       (lbsGuideCallback != null) && lbsGuideCallback.isAllowShowGuide());
    // Returns false without storing anything when no guide callback is set or it refuses; the
    // caller then delivers the result itself.
    if(!canShowGuide) {
      return false;
    }
    // 只有允许显示引导对话框的时候才能显示.
    pendingErrCode = errCode;
    // Stored before the dialog opens so the shared callback can replay it; a newer call overwrites
    // an unanswered one.
    pendingLocation = location;
    if (permissionGuideCallback == null) {
      permissionGuideCallback = new PermissionGuideCallback() {
        @Override
        public void onPermissionGuideResult(PermissionType[] permissionTypes,
                                            PermissionGuideResult[] permissionGuideResults) {
          // Cleared first, whatever the answer, so the next location error can raise a guide
          // again.
          isGuideVisible = false;
          if (permissionTypes.length > 0
              && permissionTypes[0] == PermissionType.LBS) {
            LogCatLog.d(TAG, "callback" +": " + permissionGuideResults[0].name());
            if (lbsGuideCallback != null) {
              // GO_TO_SET and CANCEL_TO_SET go only to the guide callback and the pending result
              // is never delivered; any other answer replays the stored code and location. After
              // destroy, lbsGuideCallback is null and nothing is reported.
              if (permissionGuideResults[0] == PermissionGuideResult.GO_TO_SET) {
                lbsGuideCallback.onSetupAuthority();
                return;
              } else if (permissionGuideResults[0] == PermissionGuideResult.CANCEL_TO_SET) {
                lbsGuideCallback.onCloseGuideDlg();
                return;
              } else {
                if (callback != null) {
                  callback.onLocationResult(pendingErrCode, pendingLocation);
                }
              }
            }
          }
        }
      };
    }
    // Visibility follows showDialogGuide's return value, so onPopupGuideDlg fires only when a
    // dialog actually opened.
    isGuideVisible = LocationGuideUtils.showDialogGuide(context, permissionGuideCallback);
    if (isGuideVisible) {
      lbsGuideCallback.onPopupGuideDlg();
    }
    return isGuideVisible;
  }

  /**
   * 添加城市历史到历史列表.
   */
  public void addHistoryCity(CityInfo ci) {
    if (ci == null) {
      return;
    }
    CityVO cityVO = new CityVO();
    // The city id becomes adCode, and a business area id is kept under "bizAreaId" only when it is
    // non-empty.
    cityVO.adCode = ci.cityId;
    cityVO.city = ci.cityName;
    cityVO.isMainLand = true;
    if (!TextUtils.isEmpty(ci.businessAreaId)) {
      if (cityVO.bizmap == null) {
        cityVO.bizmap = new HashMap<String, String>();
      }
      cityVO.bizmap.put("bizAreaId", ci.businessAreaId);
    }
    userSelCity.addHistoryCity(cityVO);
  }

  public void destroy() {
    // After this, location results from any path and guide answers are dropped.
    this.callback = null;
    this.lbsGuideCallback = null;
  }

  /** 根据选择的城市生成首页接口使用的定位参数, 有最后定位时补充经纬度. */
  public Location getHomeRpcParam(CityVO selectedCity) {
    // selectedCity is dereferenced without a check, so it must not be null.
    Location loc = new Location();
    loc.adCode = selectedCity.adCode;
    loc.cityName = selectedCity.city;
    loc.isMainLand = selectedCity.isMainLand;
    loc.bizAreaId = UserSelectCity.getBizAreaId(selectedCity);

    // 补充最后的经纬度, 如果有.
    LBSLocation lastLBSLong = locationWrap.getLastLocation("o2oHomePage");
    // Only the coordinates come from the last location; city fields always come from selectedCity.
    if(lastLBSLong != null) {
      loc.longitude = lastLBSLong.getLongitude();
      loc.latitude  = lastLBSLong.getLatitude();
    }

    // Example: a selected city with a null adCode returns null here even if coordinates were
    // filled in.
    if(loc.isInvalid()) {
      return null;
    }

    return loc;
  }

  /**
   * 首页输出给 biz 的参数的最后计算结果. 如果都为空, 就返回 null.
   * @param locationDeepCopy 如果输入的 location 为空, 使用最近的定位结果.
   * @return 结果 isInvalid == true 的话, 返回 null.
   */
  public Location getHomeRpcParam(LBSLocation locationDeepCopy) {
    if(locationDeepCopy == null) {
      // getLastLocation may also return null, which leaves only the selected city to work with.
      locationDeepCopy = getLastLocation();
    }

    CityVO cityVO = userSelCity.getSelectedCity();
    if (locationDeepCopy == null && cityVO == null) {
      return null;
    }

    Location loc = new Location();
    if (cityVO != null) {
      // A selected city missing either adCode or city name contributes nothing, and loc keeps its
      // defaults.
      if (cityVO.adCode != null && cityVO.city != null) {
        loc.adCode = cityVO.adCode;
        loc.cityName = cityVO.city;
        loc.isMainLand = cityVO.isMainLand;
        loc.bizAreaId = UserSelectCity.getBizAreaId(cityVO);
      }
    }

    if (locationDeepCopy != null) {
      loc.longitude = locationDeepCopy.getLongitude();
      loc.latitude = locationDeepCopy.getLatitude();

      // 如果参数还是有问题, 用 locationDeepCopy
      if (loc.isInvalid()) {
        // Example: the selected city has no adCode, so loc is invalid; the location's district, ad
        // code and mainland flag replace it.
        loc.cityName = locationDeepCopy.getDistrict();
        loc.adCode = locationDeepCopy.getAdCode();
        loc.isMainLand = LBSLocationWrap.isChineseMainLand(locationDeepCopy);
      }
    }

    // Null results when neither source supplied an ad code.
    if (loc.isInvalid()) {
      return null;
    }
    return loc;
  }

  public LBSLocation getLastLocation() {
    LBSLocation lastLoc = locationWrap.getExpiresTwoMinutes("o2oHomePage");
    // A cached location without an ad code is discarded, so getHomeRpcParam never takes an empty
    // city from it.
    if (lastLoc != null && TextUtils.isEmpty(lastLoc.getAdCode())) {
      lastLoc = null;
    }
    return lastLoc;
  }

  public boolean isGuideVisible() {
    return isGuideVisible;
  }

  /** 保存用户选择城市信息. */
  public void saveSelectCityInfo(CityVO selectedCity) {
    userSelCity.saveSelectCityInfo(selectedCity);
  }

  /**
   * 定位对话框的回调对象.
   */
  public void setLbsGuideCallback(ILbsGuideCallback lbsGuideCallback) {
    this.lbsGuideCallback = lbsGuideCallback;
  }

  /**
   * 如果有回调, 就会收到定位回调, 回调内会根据权限状态弹出定位引导.
   * @see #setLbsGuideCallback(ILbsGuideCallback) 控制是否显示弹窗.
   */
    public void startLocationTaskWithListener() {
      LBSLocationWrap.LocationTask job = new LBSLocationWrap.LocationTask();
      job.logSource = "o2oHomePage";
      job.callbackNew = new LBSWrapListenerFullBack() {
        @Override
        public void onLocationResult(final int errorCode, final LBSLocation locationDeepCopy) {
          // Debug builds show a toast for every nonzero error code.
          if (CommonUtils.isDebug && errorCode != 0) {
            SimpleToast.makeToast(context, 0, "测试包才会弹出, 定位错误码：" + String.valueOf(errorCode), 0)
                .show();
          }
          // 不需要引导时直接回调.
          if (callback != null) {
            // With a null callback this check is skipped and the runnable is still posted; it then
            // only logs.
            if (!isNeedGuideLbs(errorCode)) {
              callback.onLocationResult(errorCode, locationDeepCopy);
              return;
            }
          }
          // 需要引导时在主线程延迟弹出引导框, 未弹出则直接回调.
          final long FIVE_MILIS = 5;
          // The guide is posted to the main looper because it shows a dialog, with a 5 millisecond
          // delay.
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              // Checked again when the runnable runs: a guide shown in the meantime makes
              // isNeedGuideLbs false, so a second dialog is never stacked and the result is
              // delivered directly.
              if (callback != null && isNeedGuideLbs(errorCode)) {
                // When the popup is refused or no dialog opens, the result is delivered directly
                // so it is not lost.
                if (!popupGuideDialog(errorCode, locationDeepCopy)) {
                  callback.onLocationResult(errorCode, locationDeepCopy);
                }
              } else if (callback != null) {
                callback.onLocationResult(errorCode, locationDeepCopy);
              } else {
                // Reached when destroy cleared the callback before the result arrived or before
                // this runnable ran.
                LogCatLog.d(TAG, "This Should Never Happen.");
              }
            }
          }, FIVE_MILIS);
        }
      };
      LBSLocationWrap.getInstance().startLocationTaskLazy(job);
    }

    /** 静默定位, 定位后会回调 {@link #callback} */
    public void startLocationTaskWithSilent() {
      locationWrap.startLocationTaskLazy(new LBSWrapListener() {
        @Override
        public void onLocationResult(boolean success, LBSLocation lbsLocation) {
          if (callback != null) {
            // Success maps to 0 and failure to -1, and this path never checks isNeedGuideLbs, so
            // silent location never raises a guide.
            int errCode = success ? 0 : -1;
            callback.onLocationResult(errCode, lbsLocation);
          }
        }
      }, "o2oHomePage");
    }

    public void switchUser() {
      // 切换用户后从缓存重新初始化城市信息.
      userSelCity.initCityInfoFromCache();
    }
  }
