/*
 * Static helpers for the onsite pay screens: pixel sizes, string storage in one named preferences
 * file, device and config checks, ad material conversion, channel texts, member grade, channel
 * icons and a local pay-result broadcast. Icons flow through the shared preloadedIconUris map.
 * preloadChannelIcons queries every channel and lets the three callback classes fill the map.
 * loadChannelIcon then serves a cached URI directly or shows a default drawable and queries.
 * isInSecureSkipList keeps its own per-process cache, so its config and build checks run only on
 * the first call.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.payer.AdInfo;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;
import com.alipay.mobile.onsitepaystatic.OspSwitches;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayChannelUtils {
    /**
     * Package-visible so the icon callbacks log under the same tag.
     */
    static String TAG = PayChannelUtils.class.getSimpleName();

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks the dimension up by name in the platform's "android" package; an id of 0 means it
        // was not found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int dpToPx(Context context, int dp) {
        // Uses the current display density and rounds to the nearest pixel; e.g. 10 dp at density
        // 2.75 gives 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics()));
    }

    /********** read / write  SP ***********/
    /**
     * Write String to APSharedPreferences
     */
    public static void writeString(Context context, String key, String value) {
        // readString opens the same preferences file name, so values written here are the ones it
        // returns.
        APSharedPreferences sp = SharedPreferencesManager.getInstance(context, "com.alipay.android.phone.onsitepay");
        if (sp != null) {
            sp.putString(key, value);
            sp.commit();
            LoggerFactory.getTraceLogger().debug(TAG, "write String " + key + " " + value);
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "write String FAILED " + key + " " + value);
        }
    }


    /**
     * Read String from APSharedPreferences
     */
    public static String readString(Context context, String key) {
        APSharedPreferences sp = SharedPreferencesManager.getInstance(context, "com.alipay.android.phone.onsitepay");
        String value = null;
        if (sp != null) {
            // Returns null both when the key is absent and when the preferences object is
            // unavailable, so callers must handle null.
            value = sp.getString(key, null);
            LoggerFactory.getTraceLogger().debug(TAG, "read String  " + key + " get: " + value);
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "read String FAILED  " + key);
        }
        return value;
    }

    private static String SECURE_SKIP_MAX_VERSION_KEY = "OSP_SECURE_SKIP_MAX_VERSION";
    /**
     * Null means not yet computed; every path of isInSecureSkipList, including the exception path,
     * stores its answer here, so later calls return it without rereading config or the build id.
     */
    private static Boolean secureSkipCache = null;

    public static boolean isInSecureSkipList() {

        if (secureSkipCache != null) {
            return secureSkipCache;
        } else {
            try {
                String maxVersion;
                // A null config value falls back to 2.09. A non-null value that does not parse as
                // a float makes Float.valueOf throw, and the catch caches false.
                String versionStr = ConfigUtilBiz.getConfigFromConfigServer(SECURE_SKIP_MAX_VERSION_KEY);
                LoggerFactory.getTraceLogger().debug(TAG, "get config from server " + SECURE_SKIP_MAX_VERSION_KEY +" = "+ versionStr);
                if(versionStr != null){
                    maxVersion = versionStr;
                }else{
                    maxVersion = "2.09"; //fallback
                    LoggerFactory.getTraceLogger().debug(TAG, "update config as default: " + maxVersion);
                }

                String buildId = android.os.Build.DISPLAY;
                LoggerFactory.getTraceLogger().debug(TAG, "get display id " + buildId);
                LoggerFactory.getTraceLogger().debug(TAG, "get display id " + buildId);

                // Any build id without the marker is cached as false before any version parsing.
                if (TextUtils.isEmpty(buildId) || !buildId.contains("NX511J_CNCommon_V")) {
                    secureSkipCache = false;
                    return false;
                }

                // Everything after the marker is taken as the version, e.g. a suffix "2.05" parses
                // as 2.05. Trailing text after the number makes the parse throw, giving false.
                String version = buildId.substring(buildId.indexOf("NX511J_CNCommon_V") + "NX511J_CNCommon_V".length());
                version = version.trim();

                float f_nubia_version = Float.valueOf(version);
                float f_max_version = Float.valueOf(maxVersion);
                // The tiny delta makes the test strict: 2.09 minus 2.05 is about 0.04, so the
                // result is true, while an equal version gives 0 and false.
                double delta = 0.000000001;
                if (f_max_version - f_nubia_version >= delta) {
                    secureSkipCache = true;
                    return true;
                } else {
                    secureSkipCache = false;
                    return false;
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, "get exception in IsInSecureSkipList " + e);
                secureSkipCache = false;
                return false;
            }

        }
    }

    public static AdInfo[] toPayerInfoArray(List<SpaceObjectInfo> infos) {
        // A null list gives an empty array rather than null. Null elements become null entries,
        // because toPayerInfo returns null for them.
        if (infos == null) {
            return new AdInfo[0];
        } else {
            AdInfo[] result = new AdInfo[infos.size()];
            for (int i = 0; i < infos.size(); ++i) {
                result[i] = toPayerInfo(infos.get(i));
            }
            return result;
        }

    }

    /**
     * 将 SpaceObjectInfo 转成 AdInfo
     */
    public static AdInfo toPayerInfo(SpaceObjectInfo src) {
        if (src == null) {
            return null;
        }
        // Copies content to title, actionUrl to schema and hrefUrl to icon. ext is assigned only
        // for non-null bizExtInfo, otherwise AdInfo's own default is kept.
        AdInfo target = new AdInfo();
        target.title = src.content;
        target.schema = src.actionUrl;
        target.icon = src.hrefUrl;
        if (src.bizExtInfo != null) {
            target.ext = src.bizExtInfo;
        }
        return target;
    }

    /**
     * 获取素材信息
     */
    public static SpaceObjectInfo getFirstSpaceObject(SpaceInfo spaceInfo) {
        // A null SpaceInfo, a null list and an empty list all return null. The log argument only
        // records whether spaceInfo itself was null.
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty()) {
            LoggerFactory.getTraceLogger().debug(TAG, String.format("get empty space info(%s), or space Info size is 0", spaceInfo == null));
            return null;
        } else {
            return spaceInfo.spaceObjectList.get(0);
        }
    }

    public static Map<String, String> buildChannelTexts(final Context context, final OspSwitches switches) {
        // Starts from five localized defaults, then overrides each one with the matching non-empty
        // field of the switches' textInfo JSON. Missing or empty fields keep the default.
        Map<String, String> result = new HashMap<String, String>();
        result.put("changeChannelButton", context.getString(OnsitePayStrings.change));
        result.put("channelPageTitle", context.getString(OnsitePayStrings.select_channel));
        result.put("choosePageTips", context.getString(OnsitePayStrings.switch_channel_tips));
        result.put("facePaySecureTips", context.getString(OnsitePayStrings.facepay_secure_tips));
        result.put("displayChannelTips", context.getString(OnsitePayStrings.display_channel_tips));
        if (null != switches && !TextUtils.isEmpty(switches.textInfo)) {
            try {
                // Only this constructor can throw here, because optString returns an empty string
                // for a missing key. Malformed JSON therefore returns the map with all five
                // defaults.
                JSONObject jsonObject = new JSONObject(switches.textInfo);
                String changeChannelButton = jsonObject.optString("changeChannelButton");
                if (!TextUtils.isEmpty(changeChannelButton)) {
                    result.put("changeChannelButton", changeChannelButton);
                }
                String channelPageTitle = jsonObject.optString("channelPageTitle");
                if (!TextUtils.isEmpty(channelPageTitle)) {
                    result.put("channelPageTitle", channelPageTitle);
                }
                String choosePageTips = jsonObject.optString("choosePageTips");
                if (!TextUtils.isEmpty(choosePageTips)) {
                    result.put("choosePageTips", choosePageTips);
                }
                String facePaySecureTips = jsonObject.optString("facePaySecureTips");
                if (!TextUtils.isEmpty(facePaySecureTips)) {
                    result.put("facePaySecureTips", facePaySecureTips);
                }
                String displayChannelTips = jsonObject.optString("displayChannelTips");
                if (!TextUtils.isEmpty(displayChannelTips)) {
                    result.put("displayChannelTips", displayChannelTips);
                }
            } catch (JSONException e) {
                return result;
            }
        }
        return result;
    }

    /**
     * 获取当前用户的会员等级，如果没有登录，就返回NULL
     */
    public static MemberGradeEnum resolveMemberGrade() {
        String invalidProp = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_VIP_LEVEL_INVALID_SWITCH");
        // A "yes" switch (any case) is checked before login, so PRIMARY is returned even when no
        // user is logged in.
        if ("yes".equalsIgnoreCase(invalidProp)) {
            LoggerFactory.getTraceLogger().debug(TAG, " always set primary for the switch");
            return MemberGradeEnum.PRIMARY;
        }
        AuthService authService = AppServices.getAuthService();
        // A missing auth service or user info yields MemberGradeEnum.NULL rather than a Java null.
        if (authService == null) {
            return MemberGradeEnum.NULL;
        }
        UserInfo userInfo = authService.getUserInfo();
        if (userInfo == null) {
            return MemberGradeEnum.NULL;
        }
        return MemberGradeEnum.convertMemberGrade(userInfo.getMemberGrade());
    }

    /**
     * Maps instId to icon URI; written by the callback classes and read by loadChannelIcon. A
     * cache hit depends on the key being present, not on the value being non-null.
     */
    static Map<String, String> preloadedIconUris = new HashMap<String, String>();
    public static void loadChannelIcon(final String instId, final ImageView view) {
        FinChannelIconService iconService = AppServices.getFinChannelIconService();
        final MultimediaImageService imageService = AppServices.getMultimediaImageService();
        if (view == null || iconService == null || imageService == null) {
            return;
        }

        // The tag is set before either branch, so a pending ChannelIconCallback for an earlier
        // instId on this view sees a mismatch and does not load over the current icon.
        view.setTag(instId);
        if (preloadedIconUris.containsKey(instId)) {
            LoggerFactory.getTraceLogger().debug(TAG, "preloaded icon: instId=" + instId + ", uri=" + preloadedIconUris.get(instId));
            imageService.loadImage(preloadedIconUris.get(instId), view, null);
            return;
        }
        // The default bank drawable stays in place if the query returns an empty URI or the view
        // is retagged first.
        view.setImageResource(Drawable2.bank_default);
        iconService.queryChannelIcon(instId, new ChannelIconCallback(view, instId, imageService));
    }

    /**
     * 发送支付结果的本地广播
     */
    public static void sendPayResultBroadcast(Context context, boolean result, String appId) {
        // LocalBroadcastManager delivers only to receivers registered within this app's process.
        // The extras carry the boolean result and the appId under "source".
        Intent intent = new Intent("kOSPPaySuccNotification");
        intent.putExtra("result", result);
        intent.putExtra("source", appId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        DebugLog.logDebug("send pay result broadcast result=" + result + " appid " + appId);
    }

    public static void preloadChannelIcons(List<OspPayChannelMode> channels) {
        // A null or empty list returns before any query, so the "AP_ADDBANKCARD" icon is preloaded
        // only alongside at least one channel.
        if (channels == null || channels.size() <= 0) {
            return;
        }

        FinChannelIconService iconService = AppServices.getFinChannelIconService();
        for (OspPayChannelMode channel : channels) {
            iconService.queryChannelIcon(channel.instId, new ChannelModeCallback(channel));
        }
        // Results enter preloadedIconUris whenever each callback runs. loadChannelIcon hits the
        // cache only for instIds whose result has already been stored.
        iconService.queryChannelIcon("AP_ADDBANKCARD", new BankCardCallback());
    }

    public static boolean isMeizuPro6Plus() {
        boolean result = false;
        String switchBlock = ConfigUtilBiz.getConfigFromConfigServer("OSP_MEIZU_PRO6_PLUS_SWITCH");
        // Only the value "false" (any case) turns detection off; null or any other value goes on
        // to the model check.
        if("false".equalsIgnoreCase(switchBlock)) {
            return false;
        }
        // Manufacturer and model are joined and upper-cased before matching. For example,
        // manufacturer "Meizu" with model "PRO 6 Plus" contains both "MEIZU" and "PRO 6 PLUS" and
        // gives true.
        String model = android.os.Build.MANUFACTURER + android.os.Build.MODEL;
        if (model.toUpperCase().contains("MEIZU")) {

            if (model.toUpperCase().contains("PRO 6 PLUS")) {
                result = true;
            }
        }

        LoggerFactory.getTraceLogger().debug(TAG, "isMeizuPro6Plus: " + result);
        return result;
    }

}
