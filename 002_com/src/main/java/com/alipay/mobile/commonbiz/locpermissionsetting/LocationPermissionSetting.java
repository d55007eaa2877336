/*
 * Decides whether to prompt the user to turn on location access and, on Huawei and Vivo devices,
 * shows an image dialog that leads them to a matching settings page. The public locPerSetting
 * entry points read a remote kill switch and interval settings through getConfigValue. They
 * compare the last display time, kept in a private SharedPreferences file, against that interval,
 * then hand off to locPerSettingSwitch, which builds the dialog and wires its confirm and cancel
 * actions. showPushDialog shows the dialog and stores the new display time in that same file, so
 * later calls are throttled. Confirm routes to jumpPermissionPage, and results reach the caller's
 * listener as codes 1, 2 or 3.
 */
package com.alipay.mobile.commonbiz.locpermissionsetting;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.HashMap;

/**
 * Static members carry no mutable state; the only state shared between calls is the stored
 * last-show time in the preferences file.
 */
public class LocationPermissionSetting {
    
    /**The key of the pushDialog title*/
    public static final String DIALOG_TITLE = "title";
    /**The key of the pushDialog message*/
    public static final String DIALOG_MESSAGE = "message";
    /**The key of the pushDialog force-show flag, valid data is  "true" and "false"*/
    public static final String DIALOG_FORCE_SHOW = "forceShow";
    /**The key of the pushDialog interval. The unit is second*/
    public static final String DIALOG_INTERVAL = "interval";
    /**The key of the pushDialog imgUrl*/
    public static final String DIALOG_IMGURL = "imgUrl";
    
    private static final String TAG = "LocationPermissionSetting";
    public static final String NAME                  = "push_cfg_value";
    
    /**The key of the time when the dialog was displayed last time.*/
    public static final String LOC_PER_LAST_SHOW_TIME = "loc_per_last_show_time";
    /**The Huawei Manufacturer name*/
    public static final String MANUFACTURER_HUAWEI = "HUAWEI";
    /**The Vivo Manufacturer name*/
    public static final String MANUFACTURER_VIVO = "VIVO";
    /**The listener for the location permission setting*/
    public LocationPerSettingListener mListener;
    
    /**
     * Reads a string from the remote ConfigService and falls back to def when the
     * micro-application context or the service is unavailable, or when the stored value is null or
     * empty. For example, getConfigValue("loc_permission_setting_interval","604800") returns
     * "604800" when nothing is configured.
     */
    private static String getConfigValue(String key, String def){
        String switchValue = def;
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (microApplicationContext == null) {
            LoggerFactory.getTraceLogger().info(TAG, "microApplicationContext not found");
            return switchValue;
        }
        ConfigService configService = (ConfigService) microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            LoggerFactory.getTraceLogger().info(TAG, "ConfigService not found");
            return switchValue;
        }
        // The emptiness check ensures a blank remote value never replaces the default; getConfig
        // is then called a second time to fetch the value itself.
        if (!TextUtils.isEmpty(configService.getConfig(key))) {
            switchValue = configService.getConfig(key);
        }
        LoggerFactory.getTraceLogger().info(TAG, "getConfigValue key = "+key+" | switchValue = "+ switchValue);
        return switchValue;
    }
    
    /**
     * If has location permission
     * @param context The context
     * @return True if has location permission
     */
    public static boolean isHasLocation(Context context){
        boolean hasLocation = false;
        // Only the coarse-location grant is checked here. On devices below API 23, where
        // permissions are granted at install, the method instead reports whether any location
        // provider is switched on.
        if(Build.VERSION.SDK_INT >= 23){
            if(ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                //已授权
                hasLocation = true;
            }else{
                hasLocation = false;
            }
        }else{
            hasLocation = isOpenLocService(context);
        }
        return hasLocation;
    }
    
    /**
     * is open location service
     *
     * @param context
     * @return
     */
    private static boolean isOpenLocService(Context context) {
        // Each provider is queried in its own try block, so a failure on one, which is logged and
        // treated as off, does not hide the state of the other. A missing LocationManager leaves
        // both flags false.
        boolean isOpenGps = false;
        boolean isOpenNetwork = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(manager != null){
            try{
                isOpenGps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }catch (Throwable t){
                LoggerFactory.getTraceLogger().error(TAG, t);
                isOpenGps = false;
            }
            
        }
        if(manager != null){
            try{
                isOpenNetwork = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }catch (Throwable t){
                LoggerFactory.getTraceLogger().error(TAG, t);
                isOpenNetwork = false;
            }
        }
        // Either provider being enabled counts as location being available.
        return isOpenGps || isOpenNetwork;
    }
    /**
     * If show the guide in the location permission setting
     * @return ture if need to show
     */
    public static boolean isSupportGuide(){
        // True only when Build.MANUFACTURER matches Huawei or Vivo, ignoring case. These are the
        // same two brands for which locPerSetting shows the dialog and jumpPermissionPage knows a
        // settings page.
        boolean supportGuide = false;
        String manufacturer = Build.MANUFACTURER;
        if(!TextUtils.isEmpty(manufacturer)){
            if(MANUFACTURER_HUAWEI.equalsIgnoreCase(manufacturer)
                    || MANUFACTURER_VIVO.equalsIgnoreCase(manufacturer)){
                supportGuide = true;
            }
        }
        return supportGuide;
    }
    
    /**
     *  check Android Version Up Andrioid 6.0
     * @param context 
     * @return
     */
    public static boolean isUpAndroid6(Context context){
        // Uses the same API 23 threshold as isHasLocation; the result depends only on the running
        // platform version.
        boolean isUpAndroid6 = false;
        if (Build.VERSION.SDK_INT >= 23) {
            isUpAndroid6 = true;
        }else{
            isUpAndroid6 = false;
        }
        return isUpAndroid6;
    }
    
    /**
     * Opens Huawei's system manager page for this app on pre-API 23 Huawei devices and picks a
     * fallback screen by exception type. A SecurityException moves to the permission manager's
     * main screen, and an ActivityNotFoundException moves to a settings permission tab.
     * FLAG_ACTIVITY_NEW_TASK is set because the context need not be an Activity.
     */
    private static void jumpHuaweiPermissionPage(Context context){
        String packageName = context.getPackageName();
        Intent intent = null;
        try{
            // The intent's action is the app's package name; the explicit component set below
            // decides which screen actually opens.
            intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.SingleAppActivity");//华为权限管理
            intent.setComponent(comp);
            context.startActivity(intent);
            
        }catch (SecurityException e){
            intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.Android.settings",
                    "com.android.settings.permission.TabItem");//权限管理页面
            intent.setComponent(comp);
            context.startActivity(intent);
        }catch (Throwable t){
            // Any other failure is only logged, so the method returns without opening anything.
            LoggerFactory.getTraceLogger().info(TAG, "jumpHuaweiPermissionPage error = "+t);
        }
        
    }
    
    /**
     * jump to the permission page
     * @param context
     */
    public static void jumpPermissionPage(Context context){
        // Chooses a settings screen by manufacturer and API level. Devices from any other brand,
        // or with an empty manufacturer string, get no navigation at all.
        String manufacturer = Build.MANUFACTURER;
        if(!TextUtils.isEmpty(manufacturer)){
            if(MANUFACTURER_HUAWEI.equalsIgnoreCase(manufacturer)){
                if(Build.VERSION.SDK_INT >= 23){// android 6.0
                    try{
                        LoggerFactory.getTraceLogger().info(TAG, "HUAWEI == manufacturer Build.VERSION.SDK_INT >= 23");
                        Intent intent = new Intent();
                        // From API 23 Huawei devices open the standard application-details screen,
                        // addressed by a package: URI built from this app's package name.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }catch (Throwable t){
                        LoggerFactory.getTraceLogger().error(TAG, "locPerSettingSwitch" , t);
                    }
                }else{
                    LoggerFactory.getTraceLogger().info(TAG, "HUAWEI == manufacturer Build.VERSION.SDK_INT < 23");
                    // Older Huawei builds go to the vendor permission manager instead.
                    jumpHuaweiPermissionPage(context);
                }
            }else if(MANUFACTURER_VIVO.equalsIgnoreCase(manufacturer)){
                // Vivo opens the system location-source settings, which is the device-wide
                // location switch rather than a per-app permission page. Failures are logged and
                // swallowed.
                if(Build.VERSION.SDK_INT >= 9){
                    try {
                        LoggerFactory.getTraceLogger().info(TAG, "VIVO == manufacturer Build.VERSION.SDK_INT >= 9");
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }catch (Exception e){
                        LoggerFactory.getTraceLogger().error(TAG, "locPerSettingSwitch" , e);
                    }
                }else{
                    LoggerFactory.getTraceLogger().info(TAG, "VIVO == manufacturer Build.VERSION.SDK_INT < 9");
                }
            }
        }
    }
    
    /**
     * Open the Dialog to setting the permissions on Huawei and Vivo.
     * @param context The Context.
     * @param listener The listener for the result
     * @param bizType The business type used in the behavior logs
     * @param params The dialog settings keyed by the DIALOG_* constants
     * @return  True if the Dialog is shown.
     */
    public static boolean locPerSetting(Context context, LocationPerSettingListener listener, String bizType, HashMap<String, String> params){
        // Every local starts at a default, so a null params map behaves like an empty one: no
        // title or message, no forced show, interval 0 and no image.
        long lastShowTime = 0l;
        long timeSpan = 0l;
        boolean needShow = false;
        String title = null;
        String message = null;
        int interval = 0;
        String imgUrl = null;
        boolean forceShow = false;
        if(params != null) {
            title = params.get(DIALOG_TITLE);
            message = params.get(DIALOG_MESSAGE);
            String forceShowStr = params.get(DIALOG_FORCE_SHOW);
            try {
                // parseBoolean yields true only for "true" in any letter case, and false for null
                // or any other text, so forceShow stays off unless it is set explicitly.
                forceShow = Boolean.parseBoolean(forceShowStr);
            } catch (Throwable e) {
                forceShow = false;
            }
            String intervalStr = params.get(DIALOG_INTERVAL);
            try {
                // A missing or non-numeric interval throws NumberFormatException and falls back to
                // 0, which the default-interval step below then replaces.
                interval = Integer.parseInt(intervalStr);
            } catch (Throwable e) {
                interval = 0;
            }
            imgUrl = params.get(DIALOG_IMGURL);
        }
        /* get server switch*/
        String serverSwitch = getConfigValue("loc_permission_setting_disabled","false");
        if ("true".equals(serverSwitch)) {
            return false;
        }
        LoggerFactory.getTraceLogger().info(TAG, "locPerSetting start");
        if(context == null){
            LoggerFactory.getTraceLogger().info(TAG, "locPerSetting start");
            return false;
        }
        // An empty title or message is replaced by built-in text. The default message differs
        // depending on forceShow.
        if (TextUtils.isEmpty(title)) {
            title = "开启定位服务";
        }
        if (TextUtils.isEmpty(message)) {
            if (forceShow) {
                message = "若不开启，你将无法使用本服务。";
            } else {
                message = "立刻获得你所在区域的美食、休闲、娱乐等信息。";
            }
        }
        // resume default value with wrong setting
        if (interval == 0 || (interval < Integer.parseInt(getConfigValue("loc_permission_setting_min_interval","0")))) {
            interval = Integer.parseInt(getConfigValue("loc_permission_setting_interval","604800"));
        }
        LoggerFactory.getTraceLogger().info(TAG, "title = "+ title+ " | message = "+ message+ " | forceshow = "+forceShow+ " | interval = "+interval);
        
        // This preferences file name must match the one written by showPushDialog, since that
        // write is what throttles later calls.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.alipay.android.phone.commonbiz.locpersetting", Context.MODE_PRIVATE); 
        lastShowTime = sharedPreferences.getLong(LOC_PER_LAST_SHOW_TIME, 0);
        // timeSpan is in seconds to match interval. Example: a dialog shown three days ago gives
        // 259200, which is not above 604800, so the method returns false.
        timeSpan = (System.currentTimeMillis() - lastShowTime)/1000;
        LoggerFactory.getTraceLogger().info(TAG, "lastshowtime = "+lastShowTime+ " | timespan = "+ timeSpan+ " | forceshow = "+forceShow+ " | interval = "+interval);
        // forceShow, or no stored time (0), bypasses the interval. Math.abs also lets the dialog
        // show again when the stored time lies more than interval seconds in the future, for
        // instance after the device clock moves back.
        if(forceShow || lastShowTime == 0l || (Math.abs(timeSpan) > interval)){
            needShow = true;
        }else{
            return false;
        }
        String manufacturer = Build.MANUFACTURER;
        LoggerFactory.getTraceLogger().info(TAG, "MANUFACTURER = "+manufacturer);
        if(!needShow || TextUtils.isEmpty(manufacturer)){
            return false;
        }
        // Only Huawei and Vivo get the dialog, and an open-page behavior event tagged with bizType
        // is logged first. True is returned once the dialog is handed off, even if building it
        // then fails; in that case the listener receives 3.
        if(MANUFACTURER_HUAWEI.equalsIgnoreCase(manufacturer)
                || MANUFACTURER_VIVO.equalsIgnoreCase(manufacturer)){
            Behavor behavor = new Behavor();
            behavor.setSeedID("openlbs-" + bizType);
            behavor.setUserCaseID("UC-FFC-openlbs-"+bizType);
            LoggerFactory.getBehavorLogger().openPage(behavor);

            final Context activity = context;
            final LocationPerSettingListener listener_final = listener;
            final String bizType_final = bizType;
            locPerSettingSwitch(activity, title, message, manufacturer, listener_final, bizType_final, imgUrl);
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Open the Dialog to setting the permissions on Huawei and Vivo.
     * @param context The Context.
     * @param title The Dialog title.
     * @param message The Dialog message.
     * @param forceshow Is force to show
     * @param interval The minimum time between two displays of the dialog. The unit is second.
     * use the default value when the interval is 0 or smaller than the configured minimum
     * loc_permission_setting_min_interval,loc_permission_setting_interval
     * @return  True if the Dialog is shown.
     */
    public static boolean locPerSetting(Context context, String title, String message, boolean forceshow, int interval, LocationPerSettingListener listener, final String bizType){
        // Follows the same flow as the map-based overload, but takes its values directly and
        // passes no image URL. interval is in seconds, and the same default and minimum rules
        // apply.
        long lastShowTime = 0l;
        long timeSpan = 0l;
        boolean needShow = false;
        /* get server switch*/
        String serverSwitch = getConfigValue("loc_permission_setting_disabled","false");
        if ("true".equals(serverSwitch)) {
            return false;
        }
        LoggerFactory.getTraceLogger().info(TAG, "locPerSetting start");
        if(context == null){
            LoggerFactory.getTraceLogger().info(TAG, "locPerSetting start");
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            title = "开启定位服务";
        }
        if (TextUtils.isEmpty(message)) {
            if (forceshow) {
                message = "若不开启，你将无法使用本服务。";
            } else {
                message = "立刻获得你所在区域的美食、休闲、娱乐等信息。";
            }
        }
        // resume default value with wrong setting
        if (interval == 0 || (interval < Integer.parseInt(getConfigValue("loc_permission_setting_min_interval","0")))) {
            interval = Integer.parseInt(getConfigValue("loc_permission_setting_interval","604800"));
        }
        LoggerFactory.getTraceLogger().info(TAG, "title = "+ title+ " | message = "+ message+ " | forceshow = "+forceshow+ " | interval = "+interval);
        
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.alipay.android.phone.commonbiz.locpersetting", Context.MODE_PRIVATE); 
        lastShowTime = sharedPreferences.getLong(LOC_PER_LAST_SHOW_TIME, 0);
        timeSpan = (System.currentTimeMillis() - lastShowTime)/1000;
        LoggerFactory.getTraceLogger().info(TAG, "lastshowtime = "+lastShowTime+ " | timespan = "+ timeSpan+ " | forceshow = "+forceshow+ " | interval = "+interval);
        // The same throttling rule applies: forceshow, a first call, or more than interval seconds
        // since the last show.
        if(forceshow || lastShowTime == 0l || (Math.abs(timeSpan) > interval)){
            needShow = true;
        }else{
            return false;
        }
        String manufacturer = Build.MANUFACTURER;
        LoggerFactory.getTraceLogger().info(TAG, "MANUFACTURER = "+manufacturer);
        if(!needShow || TextUtils.isEmpty(manufacturer)){
            return false;
        }
        if(MANUFACTURER_HUAWEI.equalsIgnoreCase(manufacturer)
                || MANUFACTURER_VIVO.equalsIgnoreCase(manufacturer)){
            Behavor behavor = new Behavor();
            behavor.setSeedID("openlbs-" + bizType);
            behavor.setUserCaseID("UC-FFC-openlbs-"+bizType);
            LoggerFactory.getBehavorLogger().openPage(behavor);
            
            final Context activity = context;
            final LocationPerSettingListener listener_final = listener;
            final String bizType_final = bizType;
            locPerSettingSwitch(activity, title, message, manufacturer, listener_final, bizType_final);
            return true;
        }else{
            return false;
        }
        
    }
    
    /**
     * Passes a null image URL to the full version, so the bundled drawable stays as the dialog
     * logo.
     */
    private static void locPerSettingSwitch(final Context context, final String title, final String message, final String manufacturer, final LocationPerSettingListener listener, final String bizType){
        locPerSettingSwitch(context, title, message, manufacturer, listener, bizType, null);
    }
    
    /**
     * Builds and shows the prompt dialog. The listener receives 1 when the user confirms, 2 when
     * the dialog is cancelled, and 3 when any step of building or showing throws. The confirm and
     * cancel behavior events are logged only when a listener is set.
     */
    private static void locPerSettingSwitch(final Context context, final String title, final String message, final String manufacturer, final LocationPerSettingListener listener, final String bizType, String imgUrl){
        try{
            LoggerFactory.getTraceLogger().info(TAG, "locPerSettingSwitch show start");
            final AUImageDialog dialog = AUImageDialog.getInstance(context);
            dialog.getLogoImageView().setBackgroundResource(R.drawable.locpermissionsetting);
            dialog.getLogoImageView().setImageResource(R.drawable.locpermissionsetting);
            // The logo is sized to 130 by 162 dp, converted to pixels for the current screen
            // density.
            dialog.getLogoImageView().getLayoutParams().height = DensityUtil.dip2px(context, 130f);
            dialog.getLogoImageView().getLayoutParams().width = DensityUtil.dip2px(context, 162f);
            dialog.setTitle(title);
            dialog.setSubTitle(message);
            dialog.setCloseButtonVisibility(View.VISIBLE);
            dialog.setConfirmBtnText(context.getString(R.string.loc_permission_setting));
            // Confirm notifies the listener before navigating to the settings page, then dismisses
            // the dialog.
            dialog.setOnConfirmBtnClick(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if(listener != null){
                        listener.onLocationPerSettinged(1);
                        Behavor setBehavor = new Behavor();
                        setBehavor.setSeedID("openlbsset-"+bizType);
                        setBehavor.setUserCaseID("UC-FFC-openlbsset-"+bizType);
                        LoggerFactory.getBehavorLogger().click(setBehavor);
                    }
                    jumpPermissionPage(context);
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialog) {
                    if(listener != null){
                        LoggerFactory.getTraceLogger().info(TAG, "dialog.setOnCancelListener listener.onLocationPerSettinged(2)");
                        listener.onLocationPerSettinged(2);
                        Behavor setBehavor = new Behavor();
                        setBehavor.setSeedID("openlbscancel-"+bizType);
                        setBehavor.setUserCaseID("UC-FFC-openlbscancel-"+bizType);
                        LoggerFactory.getBehavorLogger().click(setBehavor);
                    }
                }
            });
                
            // Touches outside the dialog or on its body do not cancel it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCanceledOnTouch(false);
            // With a non-empty imgUrl, the remote image is loaded into the logo view that already
            // holds the bundled drawable. Progress and error callbacks do nothing.
            if(!TextUtils.isEmpty(imgUrl)){
                MultimediaImageService multimediaImageService = (MultimediaImageService) (LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName()));
                multimediaImageService.loadOriginalImage(imgUrl, dialog.getLogoImageView(), null, new APImageDownLoadCallback() {
                    @Override
                    public void onProcess(String url, int progress) {
                    }
                    @Override
                    public void onError(APImageDownloadRsp apImageDownloadRsp, Exception excn) {
                    }
                    @Override
                    public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
                        String imagePath = apImageDownloadRsp.getSourcePath();
                        LoggerFactory.getTraceLogger().info(TAG, "downoad success imagePath="+imagePath);
                        // onSucc may run off the dialog's thread, so the background change is
                        // posted to the UI thread through the logo view.
                        dialog.getLogoImageView().post(new Runnable() {
                            @Override
                            public void run() {
                                // After a successful download, the logo's background switches from
                                // the bundled drawable to dialog_bg.
                                dialog.getLogoImageView().setBackgroundResource(R.drawable.dialog_bg);
                            }
                        });
                    }
                });
            }
            // showPushDialog also records the show time, so the throttle counts this display only
            // once execution reaches this line.
            showPushDialog(context, dialog);
        }catch (Throwable t){
            if(listener != null){
                listener.onLocationPerSettinged(3);
            }
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }
    
    /**
     * Shows the dialog without animation, then stores the current time under
     * LOC_PER_LAST_SHOW_TIME. If showing throws, no time is recorded and the exception reaches
     * locPerSettingSwitch's catch.
     */
    private static void showPushDialog(Context context, AUImageDialog dialog){
        dialog.showWithoutAnim();
        SharedPreferences   settings = context.getSharedPreferences("com.alipay.android.phone.commonbiz.locpersetting", Context.MODE_PRIVATE); 
        SharedPreferences.Editor   editor   =  settings.edit();
        editor.putLong(LOC_PER_LAST_SHOW_TIME, System.currentTimeMillis());
        // apply writes to disk asynchronously, though the value is visible to later reads in this
        // process right away.
        editor.apply();
    }
   
}
