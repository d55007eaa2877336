/*
 * Static helpers for the O2O screens: star-score mapping, comment-score rounding, color parsing,
 * dp and screen-size conversion, click debouncing, launching the LORREZO package under a per-day
 * limit, accessibility descriptions, URL parameter rewriting, last known location and detection of
 * the gateway environment. Display values are read lazily from the application context and kept in
 * static fields, with -1 or 0 marking "not read yet". The two isFastClick overloads share one
 * timestamp. startLorrezo keeps a "date;count" record in shared preferences and launches through
 * startApp.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.AccessibilityDelegate;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * Filled on the first call and then reused, so later changes to the display size are not seen.
     */
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static float density = -1;
    private static int navigationBarHeight = -1;
    public static final String DATE_TIME_DIVIDER = ";";
    public static final String O2O_APPID = "20000238";
    public static final String LORREZO_PACKAGE = "com.taobao.mobile.dipei";
    public static final String BIZ_CODE = "LORREZO";
    public static final String LOCAL_REDIRECT_TIMES_KEY = "LOCAL_REDIRECT_LORREZO_TIMES";
    public static final String ONLINE_REDIRECT_TIMES_KEY = "O2O_REDIRECT_LORREZO_TIMES";
    /**
     * Resource id of the view tag that holds a description. It is resolved on the first
     * setContentDesc call, and contentDescDelegate reads it later.
     */
    static int contentDescTagId = -1;
	/**
	 * Evaluated when the class is loaded, so the application instance must already exist before
	 * any member of this class is used.
	 */
	public static final boolean isDebug = ReadSettingServerUrl.isDebug(AlipayApplication.getInstance().getApplicationContext());

	public static final String UC_KB="UC-KB";//logon source code
    public static final String HEADER_PAGETS="pagets";//pageTS header

    /**
     * 分数 到 星级索引 映射，最低2 可传负数
     * (2-->0)(3-->1)(...)
     * @param score
     * @return score index
     */
    public static int score2index(int score) {
        // Maps scores to star indices 0 to 3: 5 or more gives 3, 4 gives 2, and 2 or less gives 0.
        int index = 0;
        if(score>=5)
            index =3;
        else{
            index = Math.max(score - 2,0);
        }
        return index;
    }
    /**
     * 星索引 到分数 映射，最低2 可传负数
     * (0-->2)(1-->3)(...)
     * @param index
     * @return score
     */
    public static int index2score(int index){
        // The inverse of score2index, limited to scores 2 to 5: index 1 gives 3, index 7 gives 5,
        // and a negative index gives 2.
        int score = 2;
        if(index<0)
            score = 2;
        else{
            score = Math.min(index+2,5);
        }
        return score;
    }

    public static Object convertWindow(Object object){
        return convertWindow(object, false, null);
    }
    /**
     * Only the launcher activity's class name triggers a swap. It is replaced by the widget group
     * for the same id as O2O_APPID, and only if a getter is registered. isPageMonitor and appId
     * are used only in the debug log.
     */
    public static Object convertWindow(Object window, boolean isPageMonitor, String appId) {
        if (window != null) {
            if (isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "convertWindow window:" + window.getClass().getName()+";appId:"+appId+";isPageMonitor:"+isPageMonitor);
            }

            //Launcher页面换成O2O应用的widget group
            if ("com.eg.android.AlipayGphone.AlipayLogin".equals(window.getClass().getName())) {
                IBaseWidgetGroup.TabLauncherViewGetter tabLauncherViewGetter = IBaseWidgetGroup.getTabLauncherViewGetter();
                if (null != tabLauncherViewGetter) {
                    window = tabLauncherViewGetter.getWidgetGroup("20000238");
                }
            }
        }
        return window;
    }

    public static boolean hasLorreZo() {
        return false;
    }

    public static int dp2Px(float dpValue) {
        // Density is read once and cached. The fallback of 1.5 stops later calls from reading it
        // again.
        if (0 >= density) {
            Resources res = AlipayApplication.getInstance().getApplicationContext().getResources();
            density = res.getDisplayMetrics().density;

            // density为0的应该不存在，但为了健壮性，0也给个默认值
            if (0 == density) {
                density = 1.5f;
            }
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 2.5dp at density 1.5 gives 3.75, then 4.25, then 4.
        return (int)(dpValue * density + 0.5f);
    }

    /**
     * 对渲染进来的评分进行规整，按0.5分舍入
     *
     * @param commentScore 评分字符串
     */
    public static float fitCommentScoreRule(String commentScore) {
        float finalStars = 0.0f;

        if (!TextUtils.isEmpty(commentScore) && !TextUtils.isEmpty(commentScore.trim())) {
            // The score is doubled, rounded and halved, giving steps of 0.5: "4.3" gives 8.6, then
            // 9, then 4.5. Ties round up, so "4.25" gives 8.5, then 9, then 4.5. A
            // non-numeric string throws NumberFormatException.
            BigDecimal commentBd = new BigDecimal(commentScore).multiply(new BigDecimal("2"));
            BigDecimal commentReceiveScale = commentBd.setScale(0, BigDecimal.ROUND_HALF_UP);
            BigDecimal commentScale = commentReceiveScale.divide(new BigDecimal("2"));
            finalStars = commentScale.floatValue();
        }

        return finalStars;
    }

    /**
     * 解析Rgb字符串
     * @param rgbStr
     */
    private static int parseRgbString(String rgbStr){
        // The same default color is returned for blank input, text with no brackets, a wrong
        // number of parts or a non-integer part.
        int defRed = 50;
        int defGreen = 135;
        int defBlue = 167;
        if(rgbStr==null||rgbStr.trim().length()<=0){
            return Color.rgb(defRed,defGreen,defBlue);
        }
        // The greedy match runs from the first "(" to the last ")".
        Pattern pattern = Pattern.compile("\\(.*\\)");
        Matcher matcher = pattern.matcher(rgbStr);
        if (matcher.find()) {
            String result = matcher.group();
            //rgb(0,250,200)
            List<String> rgbList = Arrays.asList(result.split("\\(|,|\\)"));
            // "(0,250,200)" splits into an empty first entry and three numbers, which makes four.
            // Split drops trailing empty strings but keeps the leading one. "(1,2,3,0.5)" gives
            // five parts and falls back to the default.
            if(rgbList!=null&&rgbList.size()==4){
                try{
                    return Color.rgb(Integer.parseInt(rgbList.get(1).trim()),Integer.parseInt(rgbList.get(2).trim()),Integer.parseInt(rgbList.get(3).trim()));
                }catch (NumberFormatException e){
                }
            }
        }
        return Color.rgb(defRed,defGreen,defBlue);
    }

    //解析背景色，支持#开头和rgb(...)格式
    public static int resolveBgColor(String bgColor) {
        if (null != bgColor && !bgColor.isEmpty()) {
            if (bgColor.startsWith("#")) {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, and
                // that exception reaches the caller.
                return Color.parseColor(bgColor);
            } else {
                return parseRgbString(bgColor);
            }
        } else {
            return Color.rgb(50, 135, 167);
        }
    }


    public static int getViewWidth(View viewById) {
        // Runs a measure pass on the view, so its measured size is updated as a side effect.
        viewById.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return viewById.getMeasuredWidth();
    }

    public static boolean isFastClick() {
        // Locking on the class makes the check and the update one step. Only accepted clicks move
        // lastClickTime. With taps every 300 ms, the taps at 0 and 600 pass and the tap at 300 is
        // rejected.
        synchronized (CommonUtils.class) {
            long time = System.currentTimeMillis();
            if (time - lastClickTime < 500) {
                return true;
            }
            lastClickTime = time;
        }
        return false;
    }
    public static boolean isFastClick(int fastTime){
        // Shares lastClickTime and the lock with isFastClick(), so a click accepted by either
        // overload can make the next call of the other one report a fast click.
        synchronized (CommonUtils.class){
            long time = System.currentTimeMillis();
            if(time - lastClickTime < fastTime){
                return true;
            }
            lastClickTime = time;
        }
        return false;
    }
    /**
     * 防止快速点击，记录上一次点击的时间
     */
    private static long lastClickTime;

    public static int getScreenWidth() {
        if (screenWidth <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) AlipayApplication.getInstance()
                .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) AlipayApplication.getInstance()
                .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
        }
        return screenHeight;
    }

    /**
     * 获取底部导航栏高度，针对不同机器做兼容
     */
    public static int getNavigationBarHeight(){
        // Returns 0 when the system reports no navigation bar, when either system resource is
        // missing, or when reading them fails.
        if(navigationBarHeight<=0){
            try {
                Resources res = LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
                int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
                if (showId > 0) {
                    boolean show = res.getBoolean(showId);
                    if (show) {
                        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
                        if (id > 0) {
                            return res.getDimensionPixelSize(id);
                        }
                    }
                }
            }catch (Throwable e){
                O2OLog.getInstance().error("CommonUtils","getNavigationBarHeight error",e);
            }
            return 0;
        }
        return navigationBarHeight;
    }

    /**
     * 判断app是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName) || null == context) {
            return false;
        }

        try {
            // A package that is not installed raises NameNotFoundException, which is logged and
            // gives false like any other error.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            O2OLog.getInstance().debug("CommonUtils", packageName + " app not installed.");
        } catch (Throwable exception) {
            O2OLog.getInstance().debug("CommonUtils", "isAppInstalled: " + exception.toString());
        }
        return false;
    }
    
    public static boolean startLorrezo(Context context, String schema){
    	O2OLog.getInstance().info("CommonUtils", "startLorrezo, schema="+schema);
        if(isAppInstalled(context,LORREZO_PACKAGE)){
            // The stored record has the form "date;count". A record that does not split into
            // exactly two parts is treated as no record, which leaves the count at 0.
            String localRecord = SharedPreUtils.getStringData(LOCAL_REDIRECT_TIMES_KEY);
            String recordDate = null;
            long localTimes = 0;
            if(StringUtils.isNotEmpty(localRecord)){
                String [] slices = localRecord.split(DATE_TIME_DIVIDER);
                if(slices!=null && slices.length==2){
                    recordDate = slices[0];
                    localTimes = Long.parseLong(slices[1]);
                }
                O2OLog.getInstance().info("CommonUtils", "startLorrezo, slices="+slices);
            }

            String currentDateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // A record from an earlier day resets the count, so the limit applies per calendar day
            // of the device clock.
            if(currentDateStr!=null && !currentDateStr.equals(recordDate)){
                localTimes = 0;
                recordDate = currentDateStr;
            }
            long onlineTimesLimit = GlobalConfigHelper.getConfigLong(ONLINE_REDIRECT_TIMES_KEY, 0, -2);

            O2OLog.getInstance().info("CommonUtils", "startLorrezo, record="+localRecord);
            O2OLog.getInstance().info("CommonUtils", "startLorrezo, recordDate="+recordDate);
            O2OLog.getInstance().info("CommonUtils", "startLorrezo, currentDateStr="+currentDateStr);
            O2OLog.getInstance().info("CommonUtils", "startLorrezo, localTimes="+localTimes);
            O2OLog.getInstance().info("CommonUtils", "startLorrezo, onlineTimesLimit="+onlineTimesLimit);
            // A negative limit means no limit. With a limit of 3, stored counts 0, 1 and 2 for
            // today allow a launch, and 3 returns false. The count is stored as today's date with
            // count plus one after startApp, whatever startApp returns.
            if(onlineTimesLimit <0 || localTimes < onlineTimesLimit){
                startApp(context, LORREZO_PACKAGE, schema);
                SharedPreUtils.putData(LOCAL_REDIRECT_TIMES_KEY, recordDate + DATE_TIME_DIVIDER + String.valueOf(localTimes+1));
                return true;
            }

        }
        return false;
    }
    /**
     * 跳转别的app
     *
     * @param context   上下文对象
     * @param packageName 要跳转的包名
     * @param schema 跳转的schema
     */
    public static boolean startApp(Context context, String packageName, String schema) {
        if (isAppInstalled(context, packageName)) {
            // The intent is limited to the given package by setPackage. FLAG_ACTIVITY_NEW_TASK is
            // needed because the activity is started from the application context rather than from
            // an Activity.
            Uri uri = Uri.parse(schema);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(packageName);
            LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(intent);
            return true;
        }
        return false;
    }


    /**
     * 给View设置无障碍内容描述
     *
     * @param view
     * @param desc
     */
    public static void setContentDesc(View view, final String desc) {
        // A null view or a blank description leaves the view's existing tag and delegate as they
        // were.
        if (view == null || StringUtils.isBlank(desc)) {
            return;
        }
        if (contentDescTagId == -1) {
            contentDescTagId = RUtils.getResource("com.alipay.android.phone.o2o.o2ocommon", view.getContext(), "@id/content_desc_tag");
        }
        // The text is stored as a tag rather than set directly. The shared delegate reads it each
        // time accessibility node info is built.
        view.setTag(contentDescTagId, desc);
        view.setAccessibilityDelegate(contentDescDelegate);
    }

    /**
     * One delegate instance serves every view passed to setContentDesc. It holds no per-view state
     * and reads the tag from the host view.
     */
    private static AccessibilityDelegate contentDescDelegate = new AccessibilityDelegate() {
        @Override
        public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            if (host.getTag(contentDescTagId) instanceof String) {
                info.setContentDescription(host.getTag(contentDescTagId).toString());
            } else {
                info.setContentDescription(null);//防止控件重用携带了旧的contentDescription（不设置置null的话在回收重用时view会携带tag，不为空，那就会读tag的描述）
            }
        }
    };

    public static String objectToString(Object object) {
        // Strings are returned as they are and null gives "null". Any other object is shown as its
        // class name, '@' and its hash code in hex, even if it overrides toString.
        return object != null ? (object instanceof String ? (String) object : (object.getClass().getName() + '@' + Integer.toHexString(object.hashCode()))) : "null";
    }

    /**
     * 判断collection是否为空，包括null
     *
     * @param collection
     */
    public static boolean isEmpty(List collection) {
        return (collection == null || collection.isEmpty());
    }

    /**
     * 替换url中已有的参数值
     *
     * @param url
     * @param key
     * @param newValue
     */
    public static String replaceUrlParam(String url, String key, String newValue) {
        if (StringUtils.isNotBlank(url) && StringUtils.isNotBlank(newValue)) {
            // The lookbehind allows a match only at the start of the string or right after '?' or
            // '&'. For key "x" and value "9", "a?x=1&kx=2" becomes "a?x=9&kx=2", because "kx" is
            // preceded by 'k'. The key is used as a regex without escaping.
            String reg = "(?<![^?&])(" + key + "=[^&]*)";
            url = url.replaceAll(reg, key + '=' + newValue);
        }
        return url;
    }

    public static LBSLocation getLastKnownLocation(){
        LBSLocation location = null;
        LBSLocationManagerService lbsLocationManagerService = (LBSLocationManagerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LBSLocationManagerService.class.getName());
        LBSLocationRequest mRequest = new LBSLocationRequest();
        mRequest.setBizType(BIZ_CODE);
        mRequest.setNeedAddress(false);
        // 10800000 ms is three hours, the maximum age of a cached fix that can be returned.
        mRequest.setCacheTimeInterval(10800000L);
        location = lbsLocationManagerService.getLastKnownLocation(mRequest);
        return location;
    }

	/**
	 * get current ENV (eg.pre、test、online)
	 * @param context
	 */
	public static String getCurrentEnv(Context context) {
		String currentEnv = "null";
		String gwUrl = ReadSettingServerUrl.getInstance().getGWFURL(context);
		if (!TextUtils.isEmpty(gwUrl)) {
			if (gwUrl.contains(".gateway.example")) {
				currentEnv = gwUrl.contains("pre") ? "pre" : "online";
			} else {
				if (gwUrl.contains("test")) {
					currentEnv = "test";
				} else if (gwUrl.contains("stable")) {
					currentEnv = "dev";
				} else {
					int startIndex = gwUrl.startsWith("https://") ? 8 : 7;
					int endIndex = gwUrl.lastIndexOf('/');//可能是一个ip
					if (startIndex <= endIndex && endIndex <= gwUrl.length()) {
						currentEnv = gwUrl.substring(startIndex, endIndex);
					} else {
						currentEnv = gwUrl;
					}
				}
			}
		}
		return currentEnv;
	}
}
