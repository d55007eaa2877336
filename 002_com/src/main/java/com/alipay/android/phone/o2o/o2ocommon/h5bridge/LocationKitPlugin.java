/*
 * Serves three web-page bridge actions about device location: getting the position, closing or
 * acting on the location tip bar, and opening the system location settings. register and
 * supportAction accept the same three action names, and handleEvent routes on the event's action
 * and answers through the bridge context. For a location request from a page, the page's host must
 * pass a permission check, or the user must accept a consent dialog, before requestLocation runs.
 * Acceptance is remembered per host in the H5 service's shared data. requestLocation starts an
 * asynchronous location task whose callback builds a JSON result, may show a bar or dialog guide,
 * and sends the result back.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5LocationDialogProvider;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 网页调用使用定位的相关JS接口
 */
public class LocationKitPlugin implements O2OJSPlugin {
    /**
     * Set when a dialog guide is reported as shown, and cleared by the permission guide callback.
     * While it is true, later results report the dialog as shown without asking LocationGuideUtils
     * to show another. It belongs to the plugin instance, so it spans every request this instance
     * handles.
     */
    boolean  guideDialogShowing   = false;


    @Override
    public void register(H5EventFilter filter) {
        // Only these three actions reach handleEvent; keep this list in step with supportAction
        // and the branches in handleEvent.
        filter.addAction(ACTION_GET_LOCATION);
        filter.addAction(ACTION_CONTROL_LOCATION_BAR);
        filter.addAction(ACTION_OPEN_LOCATION_SETTING);
    }

    /**
     * Returns true for each of the three handled actions, even when the answer is sent later from
     * a location callback or a dialog click. Any other action returns false.
     */
    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext context) {
        String action = event.getAction();
        if (ACTION_GET_LOCATION.equals(action)) {
            //获取位置
            final H5Page h5Page = event.getTarget() instanceof H5Page ? (H5Page) event.getTarget() : null;
            // Events not aimed at a page skip the host check and request the location directly.
            if (h5Page == null) {
                requestLocation(event, context);
            } else {
                String url = h5Page.getUrl();
                // The host is used both for the domain checks and as the shared-data key that
                // remembers consent.
                String domain = H5UrlHelper.parseUrl(url).getHost();
                final H5Service h5Service = (H5Service) AlipayUtils.getExtServiceByInterface(H5Service.class);
                final H5AppProvider h5AppProvider = (H5AppProvider) h5Service.getProviderManager().getProvider(H5AppProvider.class.getName());
                String appId = H5Utils.getString(h5Page.getParams(), "appId");
                // Because || short-circuits, each later check runs only when the earlier ones
                // fail. Access is granted when the host is empty, the app provider recognises the
                // page's appId, the host equals or is a subdomain of one of four fixed domains,
                // the host was accepted before (shared data "Y"), or the service permits the URL.
                boolean isHaveAuthPermission = StringUtils.isEmpty(domain)
                        || (h5AppProvider != null && h5AppProvider.isH5App(appId))
                        || isHostInDomain(domain, "alipay.com")
                        || isHostInDomain(domain, "alipay.net")
                        || isHostInDomain(domain, "lorrezo.com")
                        || isHostInDomain(domain, "lorrezo.net")
                        || "Y".equals(h5Service.getSharedData(domain))
                        || h5Service.permitLocation(url);
                if (isHaveAuthPermission) {
                    requestLocation(event, context); //自身有权限直接请求
                    return true;
                }
                O2OLog.getInstance().info("O2O_LBS", "appId: " + appId + ", url: " + url);
                // Final copies are captured by the anonymous click listener below.
                final String finalDomain = domain;
                final H5Event finalEvent = event;
                final H5BridgeContext finalContext = context;
                // The positive button stores "Y" for this host, so later requests from it skip the
                // dialog, and then requests the location. Any other button answers with error 4
                // and requests nothing.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) { //同意授权了
                            if (h5Service != null) {
                                h5Service.setSharedData(finalDomain, "Y");
                            }
                            requestLocation(finalEvent, finalContext);
                        } else if (finalContext != null) {
                            JSONObject result = new JSONObject();
                            result.put("error", 4);
                            result.put("errorMessage", "用户不同意使用位置信息");
                            finalContext.sendBridgeResult(result);
                        }
                    }
                };
                Activity activity = event.getActivity();
                // If the activity is missing or finishing, no dialog is shown and this branch
                // sends no bridge result.
                if (activity != null && !activity.isFinishing()) {
                    try {
                        //通过Beehive拿到弹出框Provider
                        H5ProviderManager providerManager = ((H5Service) AlipayUtils.getExtServiceByInterface(H5Service.class)).getProviderManager();
                        H5LocationDialogProvider providerDialog = (H5LocationDialogProvider) providerManager.getProvider(H5LocationDialogProvider.class.getName());
                        if (providerDialog != null) {
                            //使用Provider来创建弹出框
                            AlertDialog alertDialog = providerDialog.createLocationDialog(activity, domain, listener);
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    } catch (Throwable e) {
                        // Errors from the provider lookup or dialog creation are logged and not
                        // rethrown, and the action still returns true.
                        O2OLog.getInstance().error("O2O_LBS", e);
                    }
                }
            }
            return true;
        } else if (ACTION_CONTROL_LOCATION_BAR.equals(action)) {
            JSONObject params = event.getParam();
            if (CommonUtils.isDebug) O2OLog.getInstance().debug("O2O_LBS", "controlKBLocationBar param: " + params);
            boolean success = false;
            // Missing params, or an "action" other than "close" or "goSetting", leave success
            // false.
            if (params != null) {
                String operate = params.getString("action");
                if ("close".equals(operate)) {
                    success = LocationGuideUtils.hideTipGuide(event.getActivity());
                } else if ("goSetting".equals(operate)) {
                    // After "goSetting", the bar is hidden whatever the settings call returned;
                    // the reported result comes from the settings call only.
                    success = LocationGuideUtils.goLocationSetting(event.getActivity());
                    LocationGuideUtils.hideTipGuide(event.getActivity());
                }
            }
            JSONObject result = new JSONObject();
            // The result is sent as the string "true" or "false", not as a JSON boolean.
            result.put("result", String.valueOf(success));
            context.sendBridgeResult(result);
            return true;
        } else if (ACTION_OPEN_LOCATION_SETTING.equals(action)) { //跳转到系统定位权限设置页
            boolean success = LocationGuideUtils.goLocationSetting(event.getActivity());
            JSONObject result = new JSONObject();
            result.put("result", String.valueOf(success));
            context.sendBridgeResult(result);
            return true;
        }

        return false;
    }

    @Override
    public boolean supportAction(String action) {
        return ACTION_GET_LOCATION.equals(action) || ACTION_CONTROL_LOCATION_BAR.equals(action)  || ACTION_OPEN_LOCATION_SETTING.equals(action);
    }

    @Override
    public void onRelease() {

    }

    /**
     * A match needs an exact host or a dot before the domain. For example, "m.example.com" matches
     * "example.com", but "badexample.com" does not.
     */
    private static boolean isHostInDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Builds a LocationTask from the page's params and starts it; the callback sends one bridge
     * result for each location answer. The current city is read once, before the task starts, and
     * captured for the callback.
     */
    final void requestLocation(H5Event event, final H5BridgeContext context) {
        O2oLorrezoService o2oLorrezoService = (O2oLorrezoService) AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
        final CityVO cityVO = o2oLorrezoService == null ? null: o2oLorrezoService.getCurrentCity();
        LBSLocationWrap.LocationTask locationTask = new LBSLocationWrap.LocationTask();
        //判断前端传递的配置
        JSONObject params = event.getParam();
        if (params != null) {
            //Cache的时间，大于15才设置
            long cacheTime = params.getLongValue("cacheTime");
            // getLongValue yields 0 for a missing key, so the task keeps its own cache time unless
            // the page asks for more than 15. For example, 10 is ignored and 30 is used.
            if (cacheTime > 15) locationTask.cacheTime = cacheTime;
            locationTask.logSource = params.getString("logType");
        }
        // Pages that give no logType are logged under the default source.
        if (TextUtils.isEmpty(locationTask.logSource)) {
            locationTask.logSource = "o2oH5GetLocation";
        }
       //没有城市时用支付宝逆地理
        locationTask.useAlipayReverse = (cityVO == null);
        // Fields from the captured city take priority, and the location itself supplies only
        // coordinates. Location-derived city fields are used only when no city was available.
        locationTask.callbackNew = new LBSWrapListenerFullBack() {
            @Override
            public void onLocationResult(int errorCode, LBSLocation location) {
                //构建JS返回结果
                JSONObject result = new JSONObject();
                //返回的城市是服务端的
                if (cityVO != null) {
                    // The cityCode comes from a fresh service lookup, so it is omitted if the
                    // service is unavailable at callback time.
                    result.put("city", cityVO.city);
                    result.put("adCode", cityVO.adCode);
                    result.put("mainLand", cityVO.isMainLand);
                    O2oLorrezoService o2oService = (O2oLorrezoService)AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
                    if (o2oService != null) {
                        result.put("cityCode", o2oService.getCityCode(cityVO));
                    }
                }
                // With a null location and no city, the result carries only errorCode and the
                // guide fields.
                if (location != null) {
                    result.put("latitude", location.getLatitude());
                    result.put("longitude", location.getLongitude());
                    //没有服务端城市用定位城市兜底
                    if (cityVO == null) {
                        String city = location.getCity();
                        // For mainland locations, a trailing "市" is cut, so a city name ending in
                        // it loses that last character. Outside the mainland the name is kept as
                        // is, and an empty city falls back to the province.
                        if (LBSLocationWrap.isChineseMainLand(location) && !TextUtils.isEmpty(city)
                                && city.endsWith("市")) {
                            city = city.substring(0, city.length() - 1); //中国大陆的城市，要去掉"市"
                        } else if (TextUtils.isEmpty(city)) {
                            city = location.getProvince(); //city为空时用省份
                        }
                        result.put("city", city);
                        result.put("adCode", location.getAdCode());
                        result.put("mainLand", LBSLocationWrap.isChineseMainLand(location));
                        String cityCode = location.getCityAdcode();
                        result.put("cityCode", cityCode);
                    }
                }
                // 定位错误码
                result.put("errorCode", errorCode);
                if (CommonUtils.isDebug) O2OLog.getInstance().debug("O2O_LBS", "getKBLocation ret: " + result);
                boolean showTips = true, alwaysShowDialog = true;
                if (CommonUtils.isDebug) O2OLog.getInstance().debug("O2O_LBS", "getKBLocation showLocationGuide: " + event.getParam());
                //是否有跳转设置的能力
                result.put("supportGoSetting", String.valueOf(LocationGuideUtils.supportGoSetting()));
                // Guide fields are added only for error codes that LocationGuideUtils marks as
                // needing a guide. guideShowed starts as "no" and changes only if a bar or dialog
                // is actually reported as shown.
                if (LocationGuideUtils.isNeedGuideCode(errorCode)) {
                    //针对返回码需要弹对话框或者Bar的状况
                    result.put("needShowGuide", String.valueOf(LocationGuideUtils.shouldShowTipGuide(errorCode)));
                    //真正显示出来情况
                    result.put("guideShowed", "no");
                    JSONObject params = event.getParam();
                    Activity activity = event.getActivity();
                    // A guide is shown only when the page passed params with showGuide "bar" or
                    // "dialog" and the activity is still alive.
                    if (params != null && activity != null && !activity.isFinishing()) {
                        String guideShow = params.getString("showGuide");
                        String spmId = params.getString("spmId");
                        if ("bar".equals(guideShow)) {
                            if ( showTips && LocationGuideUtils.showTipGuide(activity, spmId,
                                    params.getString("message"), params.getString("cannotGoSettingMessage"),
                                    alwaysShowDialog)) {
                                result.put("guideShowed", "bar");
                                // 41 matches the tip bar's height in dp, so the page can make room
                                // for the bar.
                                result.put("height", 41);
                            }
                        } else if ("dialog".equals(guideShow)) {
                            // Clears the flag when the permission guide finishes, so a later
                            // request can show the dialog again.
                            PermissionGuideCallback guideCallback = new PermissionGuideCallback() {
                                @Override
                                public void onPermissionGuideResult(PermissionType[] permissions, PermissionGuideResult[] authCodes) {
                                    guideDialogShowing = false;
                                }
                            };
                            //单次页面周期导航页
                            if (guideDialogShowing || LocationGuideUtils.showDialogGuide(event.getActivity(), guideCallback)) {
                                //showDialogGuide不一定展示
                                result.put("guideShowed", "dialog");
                                // Set after either a new dialog or one already showing, so
                                // repeated requests within one dialog's life do not stack dialogs.
                                guideDialogShowing = true;
                            }
                        }
                    }
                }
                context.sendBridgeResult(result);
            }
        };
        // Returns without waiting; the result is sent from onLocationResult.
        LBSLocationWrap.getInstance().startLocationTaskLazy(locationTask);
    }
}
