/*
 * Static helpers for a wallet module: star-rating maths, colour and status-bar tweaks, scheme
 * strings, channel-info lookup from extras, network and telephony checks, image loading and
 * grouping of JSON arrays. The class holds only constants, so calls share no mutable state and may
 * come in any order. The getNetworkImageBitmap overloads fill in defaults and all end in the
 * seven-argument version, which builds one load request and reports back through
 * GetNetworkImageListener. collectByFieldName groups objects by one field, and a CollectChecker
 * subclass can filter objects or rewrite keys. getShopCollectListScheme builds on buildBaseScheme,
 * and executeUrl chooses between the H5 container and AlipayUtils.
 */
package com.alipay.android.phone.wallet.o2ointl.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class IntlUtils {

    /**
     * Put into every link made by buildBaseScheme, and also passed as a format argument by
     * buildIntlAppScheme.
     */
    public static final String appId = "20000870";
    public static final String RETURN_CITY_CODE = "returnCityCode";

    public static final String bundleName = "android-phone-wallet-o2ointlhome";
    public static final String packageName = "com.alipay.android.phone.wallet.o2ointl";

    /**
     * Called with (null, null) when the load cannot start or fails, and otherwise with the
     * drawable and, if there is one, its bitmap.
     */
    public interface GetNetworkImageListener {

        void onFinished(Drawable drawable, Bitmap bitmap);
    }

    /**
     * Null-tolerant trim: null comes back as null instead of throwing.
     */
    public static String trim(final String s) {
        return s != null ? s.trim() : null;
    }

    /**
     * Rounds the score to the nearest half and scales it to the given width.
     */
    public static int calcStarProgress(final float score, final int width, final int totalCount) {
        // Doubling, adding 0.5 and truncating rounds to the nearest half star; e.g. score 3.3,
        // width 100, totalCount 5: 3.3*2+0.5=7.1 becomes 7, 7/2f=3.5, 3.5*100/5=70. A non-positive
        // totalCount gives 0, which avoids dividing by zero.
        return (totalCount <= 0) ? 0 : (int) ((int) (score * 2 + 0.5) / 2f * width / totalCount);
    }

    /**
     * Snaps to the nearest half in 0..5, with ties going up; e.g. 2.3 is not below 2.25 but is
     * below 2.75, so it gives 2.5, and exactly 0.25 gives 0.5. Anything below 0.25, negatives
     * included, gives 0, and anything from 4.75 up gives 5.0.
     */
    public static float normalizeStar(final float rawScore) {
        if (rawScore < 0.25f) {
            return 0;
        } else if (rawScore < 0.75f) {
            return 0.5f;
        } else if (rawScore < 1.25f) {
            return 1.0f;
        } else if (rawScore < 1.75f) {
            return 1.5f;
        } else if (rawScore < 2.25f) {
            return 2.0f;
        } else if (rawScore < 2.75f) {
            return 2.5f;
        } else if (rawScore < 3.25f) {
            return 3.0f;
        } else if (rawScore < 3.75f) {
            return 3.5f;
        } else if (rawScore < 4.25f) {
            return 4.0f;
        } else if (rawScore < 4.75f) {
            return 4.5f;
        } else {
            return 5.0f;
        }
    }

    public static boolean supportTitleBarOverlay() {
        // Returns false only when Build.MANUFACTURER equals the one listed string, case ignored.
        return !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static int applyAlpha(int rgbColor, float percent) {
        // Replaces the top byte with the alpha and keeps the RGB bits; percent 0.5 gives
        // round(127.5)=128, so alpha 0x80. Percent should stay in 0..1 so the rounded value fits
        // in eight bits.
        return (Math.round(255 * percent) << 24) | (0x00FFFFFF & rgbColor);
    }

    public static String buildBaseScheme(String target) {
        // The target is inserted as given, with no encoding; e.g. "commonDynamicPage" ends the
        // link with "&target=commonDynamicPage".
        return String.format("alipays://platformapi/startApp?appId=%s&target=%s", appId, target);
    }

    public static String buildIntlAppScheme(String actionType, String cityCode) {
        return String
                .format(
                        "alipays://platformapi/startapp?appId=20000001&actionType=%s&cityCode=%s&chInfo=%s",
                        appId, actionType, cityCode);
    }

    public static String getTimeZone() {
        // Takes the short standard-time name of the default zone, since daylight=false, even while
        // daylight saving is in effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Returns the mobile country code of the current network operator, or null.
     *
     * @return string
     */
    public static String getMcc() {
        String mcc = null;
        try {
            TelephonyManager manager = (TelephonyManager) AlipayApplication.getInstance()
                    .getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager.getNetworkOperator();
            // Only the first three characters are taken, and only when the operator string has at
            // least five. Otherwise, and if the lookup throws, the result stays null.
            if (!TextUtils.isEmpty(operator) && operator.length() >= 5) {
                mcc = operator.subSequence(0, 3).toString();
            }
            LogCatLog.e("IntlUtils", String.format("mcc = %s", mcc));
        } catch (Exception ex) {
            LogCatLog.e("IntlUtils", "Cannot get mcc! error = " + ex.getMessage());
        }
        return mcc;
    }

    // -------------- View Related --------------
    public static void setVisible(View uiView, boolean show) {
        // A null view is ignored; GONE, not INVISIBLE, so a hidden view also gives up its layout
        // space.
        if (uiView != null) {
            uiView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        try {
            // setStatusBarColor exists only from Lollipop on, so older devices are left unchanged.
            // The system-bar flag must be set for the colour to be drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(colorRes);
            }
        } catch (Exception e) {
            LogCatLog.e("IntlUtils", e);
        }
    }

    public static int getWindowStatusBarColor(Activity activity) {
        // White is what comes back below Lollipop or when reading the colour throws.
        int defaultColor = Color.WHITE;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                defaultColor = activity.getWindow().getStatusBarColor();
            }
        } catch (Exception e) {
            LogCatLog.e("IntlUtils", e);
        }
        return defaultColor;
    }

    public static int covertDarkenColor(final int color, final float percent) {
        final int alpha = Color.alpha(color);
        // Each channel is scaled and alpha is kept; percent below 1 darkens and above 1 lightens,
        // capped at 255. E.g. red 200 at 0.5 becomes 100, and at 1.5 becomes 300, capped to 255.
        final int red = Math.round(Color.red(color) * percent);
        final int green = Math.round(Color.green(color) * percent);
        final int blue = Math.round(Color.blue(color) * percent);
        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    public static String getChInfo(final Intent intent) {
        // A null intent or missing extras yields null through the Bundle overload.
        return getChInfo(intent != null ? intent.getExtras() : null);
    }

    public static String getChInfo(final Bundle params) {
        if (params == null)
            return null;
        // Keys are tried in a fixed order, moving on only when the value is null or empty: chInfo,
        // chinfo, sourceId, then sourceid. If all are empty, the last value read is returned,
        // which may be null or "".
        String ch = params.getString("chInfo");
        if (TextUtils.isEmpty(ch)) {
            ch = params.getString("chinfo");
            if (TextUtils.isEmpty(ch)) {
                ch = params.getString("sourceId");
                if (TextUtils.isEmpty(ch)) {
                    ch = params.getString("sourceid");
                }
            }
        }
        return ch;
    }

    // http(s) links open in the H5 container, everything else goes through AlipayUtils
    public static void executeUrl(String url) {
        // The prefix check is case-sensitive, and a null url falls through to AlipayUtils. The H5
        // page opens on top of the app that is running at the front.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Bundle record = new Bundle();
            record.putString("url", url);
            H5Bundle bundle = new H5Bundle();
            bundle.setParams(record);
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            H5Service h5Service = (H5Service) microApplicationContext.getExtServiceByInterface(H5Service.class.getName());
            h5Service.startPage(microApplicationContext.findTopRunningApp(), bundle);
        } else {
            AlipayUtils.executeUrl(url);
        }
    }

    public static int px2dp(float pxValue) {
        float density = AlipayApplication.getInstance().getApplicationContext().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest dp; e.g. 301 px at
        // density 2.0 gives 150.5+0.5=151.
        return (int) (pxValue / density + 0.5f);
    }

    public static class Spm {

        public static final String chinfo = "chinfo";
        public static final String cityid = "cityid"; // 存放字符串格式的城市信息
        public static final String lbscityid = "lbscityid"; // 存放字符串格式的城市信息
        public static final String shopid = "shopid"; // 存放字符串格式的商户身份信息
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        //noinspection RedundantIfStatement
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            return true;
        }

        return false;
    }

    public static void getNetworkImageBitmap(String path, String bizType,
                                              GetNetworkImageListener getNetworkImageListener) {
        // Neither a default size nor a default drawable is set here.
        getNetworkImageBitmap(path, null, null, bizType, getNetworkImageListener);
    }

    public static void getNetworkImageBitmap(String path,
                                              GetNetworkImageListener getNetworkImageListener) {
        // Uses "O2OIntl_common" as the bizType.
        getNetworkImageBitmap(path, "O2OIntl_common", getNetworkImageListener);
    }

    /**
     * @param defaultSize 传null表示用缺省
     */
    public static void getNetworkImageBitmap(String path, Size defaultSize,
                                              GetNetworkImageListener getNetworkImageListener) {
        getNetworkImageBitmap(path, defaultSize, null, "O2OIntl_common", getNetworkImageListener);
    }

    /**
     * @param defaultSize 传null表示用缺省
     */
    public static void getNetworkImageBitmap(String path, Size defaultSize,
                                              Drawable defaultImage,
                                              String bizType,
                                              GetNetworkImageListener getNetworkImageListener) {
        // Leaves GIF detection and origin masking off.
        getNetworkImageBitmap(path, defaultSize, defaultImage, false, false, bizType, getNetworkImageListener);
    }

    public static void getNetworkImageBitmap(final String path,
                                            Size defaultSize,
                                            final Drawable defaultImage,
                                            boolean detectedGif,
                                            boolean maskOriginImage,
                                            final String bizType,
                                            final GetNetworkImageListener listener/** 回调 */
    ) {
        // The listener is used with no null check, so callers must always pass one. An empty path
        // or a missing image service reports (null, null) at once, on the calling thread.
        if (TextUtils.isEmpty(path)) {
            listener.onFinished(null, null);
            return;
        }

        MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
        if (multimediaImageService == null) {
            listener.onFinished(null, null);
            return;
        }

        APImageLoadRequest request = new APImageLoadRequest();
        request.imageView = null;
        request.path = path;
        request.detectedGif = detectedGif;
        request.defaultDrawable = defaultImage;
        // Masking takes priority over defaultSize. -1 >>> 1 is Integer.MAX_VALUE, used for both
        // width and height with load type 3.
        if (maskOriginImage) {
            request.loadType = 3;
            request.width = -1 >>> 1;
            request.height = -1 >>> 1;
        } else if (defaultSize != null) {
            request.width = defaultSize.getWidth();
            request.height = defaultSize.getHeight();
        }

        APDisplayer mDisplayer = new APDisplayer() {
            @Override
            public void display(View view, Drawable drawable, String s) {
                // Only a BitmapDrawable can give a bitmap, so other drawables, GIFs among them,
                // arrive with a null bitmap.
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    listener.onFinished(drawable, bitmapDrawable.getBitmap());
                } else {
                    listener.onFinished(drawable, null);
                }
            }
        };
        request.displayer = mDisplayer;

        request.callback = new APImageDownLoadCallback() {
            @Override
            public void onSucc(APImageDownloadRsp apImageDownloadRsp) {

            }

            @Override
            public void onProcess(String path, int percentage) {

            }

            @Override
            public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
                // Failure is posted to the main looper so the listener runs on the UI thread.
                // Success is reported through the displayer, not through onSucc.
                new Handler(Looper.getMainLooper()).post(new Runnable() { // 回调主线程
                    @Override
                    public void run() {
                        listener.onFinished(null, null);
                    }
                });
            }
        };

        multimediaImageService.loadImage(request, bizType);
    }

    public static Map collectByFieldName(JSONArray array, String fieldName,
                                         CollectChecker checker) {
        // A null array gives null, and an empty one gives an empty map.
        if (array == null) {
            return null;
        }
        // A TreeMap sorts keys by natural order, so all keys must be mutually comparable. A null
        // key or mixed key types throw inside the try, and that object is logged and skipped.
        Map result = new TreeMap<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject category = array.getJSONObject(i);
            if (checker != null) {
                // Objects the checker rejects are left out before their key is read.
                if (!checker.checkToAdd(category)) {
                    continue;
                }
            }

            try {
                Object key = category.get(fieldName);
                if (checker != null) {
                    key = checker.convertKey(key);
                }
                // Objects with equal keys share one list, kept in array order.
                List<JSONObject> childList = (List<JSONObject>) result
                        .get(key);
                if (childList == null) {
                    childList = new ArrayList();
                    result.put(key, childList);
                }
                childList.add(category);
            } catch (Exception e) {
                LogCatLog.e("IntlUtils",
                        "collectByFieldName parse exception: " + fieldName, e);
            }
        }
        return result;
    }


    /**
     * By default every object is accepted and keys are used unchanged. Override either method to
     * filter objects or normalise keys, e.g. to make them comparable.
     */
    public static class CollectChecker {
        public boolean checkToAdd(JSONObject category) {
            return true;
        }

        public Object convertKey(Object key) {
            return key;
        }
    }

    public static int getStatusBarHeight() {
        int result = 0;
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Resources resources = context.getResources();
        try {
            // Looks up the platform dimension by name; a missing id, which is 0, or any error
            // leaves the height at 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            LogCatLog.e("IntlUtils", e);
        }
        return result;
    }

    public static String getShopCollectListScheme() {
        final Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        String title = context.getString(R.string.title_shop_collect);
        // The localized title is appended as is after the fixed page parameters, with no encoding.
        return buildBaseScheme("commonDynamicPage") + "&pageType=b2308&rpcCacheKey=b2308&pageTitle=" + title;
    }
}
