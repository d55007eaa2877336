/*
 * Static helpers for the onsite-pay screens: sizing, device checks, turning space info into AdData
 * items, preference strings, channel texts, pay-result broadcasts, resuming pipelines and loading
 * channel icons. Several results are memoized in unsynchronized static fields that live for the
 * whole process. Icon loading is split between loadChannelIcon and ChannelIconCallback, which read
 * and fill the same iconUriCache. getTitleText only sees changed switches after clearTextCache has
 * reset the cached texts.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.pipeline.PipeLineController;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OspHelper {

    /**
     * Maps instId to icon URI. ChannelIconCallback writes it after a successful query,
     * loadChannelIcon reads it, and nothing evicts entries.
     */
    static Map    iconUriCache        = new HashMap();
    /**
     * Log tag, also used by ChannelIconCallback.
     */
    static String tag                 = OspHelper.class.getSimpleName();
    /**
     * Null means the texts are not loaded, so the next getTitleText call rebuilds them from the
     * current switches.
     */
    private static Map  channelTexts        = null;
    /**
     * Null until the first isMeizuPro6Plus call, then holds the cached answer.
     */
    private static Boolean  meizuPro6PlusCache  = null;
    /**
     * Null until the first isInSecureSkipList call, then holds the cached answer, whether that
     * answer came from parsing or from the fallback.
     */
    private static Boolean  inSecureSkipList    = null;

    /**
     * Looks up the platform dimension by name at runtime. If getIdentifier finds no such resource
     * it returns 0, and the method returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * Multiplies by the display density and rounds. Example: 3 dp at density 1.5 gives 4.5, which
     * rounds to 5 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context
            .getResources().getDisplayMetrics()));
    }

    /**
     * Returns null for a null info, a null list or an empty list. The logged flag is true only
     * when spaceInfo itself was null.
     */
    public static SpaceObjectInfo getFirstSpaceObject(SpaceInfo spaceInfo) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null
            || spaceInfo.spaceObjectList.isEmpty()) {
            TraceLogger traceLogger = LoggerFactory.getTraceLogger();
            String str = tag;
            Object[] objArr = new Object[1];
            objArr[0] = Boolean.valueOf(spaceInfo == null);
            traceLogger.debug(str, String.format("get empty space info(%s), or space Info size is 0", objArr));
            return null;
        }
        return spaceInfo.spaceObjectList.get(0);
    }

    public static void clearTextCache() {
        channelTexts = null;
    }

    /**
     * Reads the number that follows the marker in Build.DISPLAY; 17 is the marker's length.
     * Returns true when 2.09 minus that number is at least 1e-9. Example: "...V1.50" gives 0.59,
     * so true; "...V2.09" gives 0, so false. An empty display id, a missing marker, or text that
     * Float.valueOf cannot parse all cache false.
     */
    public static boolean isInSecureSkipList() {
        boolean result;
        if (inSecureSkipList != null) {
            result = inSecureSkipList.booleanValue();
        } else {
            String ver = "2.09";
            try {
                String displayId = Build.DISPLAY;
                LoggerFactory.getTraceLogger().debug(tag, "get display id " + displayId);
                LoggerFactory.getTraceLogger().debug(tag, "get display id " + displayId);
                if (!TextUtils.isEmpty(displayId) && displayId.contains("NX511J_CNCommon_V")) {
                    String tmpStr = displayId
                        .substring(displayId.indexOf("NX511J_CNCommon_V") + 17);
                    float verDisplay = Float.valueOf(tmpStr.trim()).floatValue();
                    inSecureSkipList = Boolean.valueOf(Float.valueOf(ver).floatValue() - verDisplay >= 1e-09);
                    return inSecureSkipList.booleanValue();
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(tag,
                    "get exception in IsInSecureSkipList " + e);
            }
            inSecureSkipList = Boolean.FALSE;
            return false;
        }
        return result;
    }

    /**
     * Copies content to title, actionUrl to schema and hrefUrl to icon. extras is set only when
     * bizExtInfo is non-null, otherwise AdData's own value stays. A null input gives null.
     */
    public static AdData toChannelItem(SpaceObjectInfo spaceObjectInfo) {
        if (spaceObjectInfo == null) {
            return null;
        }
        AdData item = new AdData();
        item.title = spaceObjectInfo.content;
        item.schema = spaceObjectInfo.actionUrl;
        item.icon = spaceObjectInfo.hrefUrl;
        if (spaceObjectInfo.bizExtInfo != null) {
            item.extras = spaceObjectInfo.bizExtInfo;
        }
        return item;
    }

    /**
     * A null list gives an empty array, never null. Null elements give null slots, so the array
     * length always equals the list size.
     */
    public static AdData[] toChannelItems(List<SpaceObjectInfo> spaceObjectInfos) {
        AdData[] list;
        if (spaceObjectInfos == null) {
            list = new AdData[0];
        } else {
            AdData[] list2 = new AdData[spaceObjectInfos.size()];
            for (int i = 0; i < spaceObjectInfos.size(); i++) {
                list2[i] = toChannelItem(spaceObjectInfos.get(i));
            }
            list = list2;
        }
        return list;
    }

    /**
     * Reads from the onsitepay preference file. Returns null both when the key is absent and when
     * the preferences cannot be obtained.
     */
    public static String readString(Context context, String name) {
        String result = null;
        APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context,
            "com.alipay.android.phone.onsitepay");
        if (sharedPreferences != null) {
            result = sharedPreferences.getString(name, null);
            LoggerFactory.getTraceLogger().debug(tag,
                new StringBuilder("read String  ").append(name).append(" get: ").append(result)
                    .toString());
        } else {
            LoggerFactory.getTraceLogger().debug(tag,
                new StringBuilder("read String FAILED  ").append(name).toString());
        }
        return result;
    }

    /**
     * Returns MemberGradeEnum.NULL when either the auth service or the current user info is
     * unavailable. Otherwise it converts the user's raw grade.
     */
    public static MemberGradeEnum getMemberGrade() {
        MemberGradeEnum grade;
        AuthService authService = ServiceUtil2.getAuthService();
        if (authService == null) {
            grade = MemberGradeEnum.NULL;
        } else {
            UserInfo userInfo = authService.getUserInfo();
            if (userInfo == null) {
                grade = MemberGradeEnum.NULL;
            } else {
                grade = MemberGradeEnum.convertMemberGrade(userInfo.getMemberGrade());
            }
        }
        return grade;
    }

    /**
     * Starts from three bundled string resources and overrides a key only with a non-empty value
     * from the textInfo JSON. Example: textInfo {"choosePageTips":"X"} replaces only
     * choosePageTips. On malformed JSON the defaults, and any overrides applied before the parse
     * failed, are kept.
     */
    private static Map loadChannelTexts(Context context, OspSwitches switches) {
        Map result = new HashMap();
        result.put("channelPageTitle",
            context.getString(StringIds.select_channel));
        result.put("choosePageTips",
            context.getString(StringIds.switch_channel_tips));
        result.put("displayChannelTips",
            context.getString(StringIds.display_channel_tips));
        if (switches != null && !TextUtils.isEmpty(switches.textInfo)) {
            try {
                JSONObject json = new JSONObject(switches.textInfo);
                String value = json.optString("channelPageTitle");
                if (!TextUtils.isEmpty(value)) {
                    result.put("channelPageTitle", value);
                }
                String value2 = json.optString("choosePageTips");
                if (!TextUtils.isEmpty(value2)) {
                    result.put("choosePageTips", value2);
                }
                String value3 = json.optString("displayChannelTips");
                if (!TextUtils.isEmpty(value3)) {
                    result.put("displayChannelTips", value3);
                }
            } catch (JSONException e) {
            }
        }
        return result;
    }

    /**
     * Valid keys are channelPageTitle, choosePageTips and displayChannelTips; any other key
     * returns null. The context of the first call fixes the texts until clearTextCache runs.
     */
    public static String getTitleText(Context context, String key) {
        if (channelTexts == null) {
            channelTexts = loadChannelTexts(context, ConfigUtilBiz.readOspSwitches());
        }
        return (String) channelTexts.get(key);
    }

    /**
     * Joins manufacturer and model with no separator and upper-cases the result before testing for
     * both markers, so letter case in the build values does not matter.
     */
    public static boolean isMeizuPro6Plus() {
        if (meizuPro6PlusCache == null) {
            String str = Build.MANUFACTURER + Build.MODEL;
            meizuPro6PlusCache = Boolean.valueOf(str.toUpperCase().contains("MEIZU")
                && str.toUpperCase().contains("PRO 6 PLUS"));
        }
        return meizuPro6PlusCache.booleanValue();
    }

    /**
     * Sends a local broadcast carrying a boolean extra "result" and a string extra "source". Only
     * receivers registered in this process through LocalBroadcastManager get it.
     */
    public static void sendPayResultBroadcast(Context ctx, boolean result, String source) {
        Intent intent = new Intent("kOSPPaySuccNotification");
        intent.putExtra("result", result);
        intent.putExtra("source", source);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
        DebugLog.logDebug("send pay result broadcast result=" + result + " appid " + source);
    }

    /**
     * Writes to the same preference file that readString uses, committing right after the put.
     */
    public static void writeString(Context context, String name, String data) {
        APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context,
            "com.alipay.android.phone.onsitepay");
        if (sharedPreferences != null) {
            sharedPreferences.putString(name, data);
            sharedPreferences.commit();
            LoggerFactory.getTraceLogger().debug(tag,
                new StringBuilder("write String ").append(name).append(" ").append(data).toString());
        } else {
            LoggerFactory.getTraceLogger().debug(tag,
                new StringBuilder("write String FAILED ").append(name).append(" ").append(data)
                    .toString());
        }
    }

    /**
     * Uses two separate try blocks, so a failure while resuming the pipeline still lets the thread
     * pools resume. Neither failure reaches the caller. The pools resume in the order URGENT,
     * ORDERED, NORMAL.
     */
    public static void resumePipelines() {
        try {
            PipeLineController pipeLineController = PipeLineController.getInstance();
            if (pipeLineController != null) {
                LoggerFactory.getTraceLogger().info(tag, "resume pipeline.");
                pipeLineController.resumePipeline();
            } else {
                LoggerFactory.getTraceLogger().warn(tag, "pipeline controller is null ??");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(tag, "resume pipeline error.", e);
        }
        try {
            MicroApplicationContext applicationContext = AlipayApplication.getInstance()
                .getMicroApplicationContext();
            TaskScheduleService taskScheduleService = (TaskScheduleService) applicationContext
                .findServiceByInterface(TaskScheduleService.class.getName());
            taskScheduleService.resume(ScheduleType.URGENT);
            taskScheduleService.resume(ScheduleType.ORDERED);
            taskScheduleService.resume(ScheduleType.NORMAL);
        } catch (Throwable e2) {
            LoggerFactory.getTraceLogger().error(tag, "resume thread pool error.", e2);
        }
    }

    /**
     * Does nothing unless the view and both services are present. Otherwise it shows the default
     * bank icon, then either loads the cached URI or starts a query answered by
     * ChannelIconCallback.
     */
    public static void loadChannelIcon(String instId, ImageView imageView) {
        FinChannelIconService fractionalService = (FinChannelIconService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(FinChannelIconService.class.getName());
        MultimediaImageService multimediaImageService = ServiceUtil2.getMultimediaImageService();
        if (imageView != null && fractionalService != null && multimediaImageService != null) {
            // The tag must be set before the query, so the callback can discard answers meant for
            // an earlier instId on the same view.
            imageView.setTag(instId);
            imageView.setImageResource(DrawableResources.bank_default);
            if (iconUriCache.containsKey(instId)) {
                LoggerFactory.getTraceLogger().debug(tag,
                    "load icon from cache: instId=" + instId + ", uri=" + ((String) iconUriCache.get(instId)));
                multimediaImageService.loadImage((String) iconUriCache.get(instId), imageView,
                    imageView.getResources().getDrawable(DrawableResources.bank_default));
                return;
            }
            fractionalService.queryChannelIcon(instId, new ChannelIconCallback(imageView, instId,
                multimediaImageService));
        }
    }

}
