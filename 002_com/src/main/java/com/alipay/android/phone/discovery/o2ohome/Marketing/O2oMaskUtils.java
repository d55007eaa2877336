/*
 * Sends tracking and monitor events about ad masks and tab red points, and reads a few flags from
 * ad and badge data. Every method is static and keeps no state; callers pass the activity, ad id
 * and tags each time. Each event method except spmExposeRedPointGoTone silently drops the event
 * when the ad id is null or empty. Close events for both mask kinds use one tracking id and are
 * told apart by the "title" value, "cdp" or "maya", which the expose methods also send.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 行业首页 广告点-mask相关log
 */
public class O2oMaskUtils {

    /**
     * 点击 cdp蒙层
     */
    public static void spmClickMask(final Activity act, final String adid) {
        // An empty ad id leaves nothing to attribute the click to, so no event is sent.
        if (!StringUtils.isEmpty(adid)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("adid", adid);
            SpmMonitorWrap.behaviorClick(act, "a13.b42.c141.d220", params);
        }
    }

    /**
     * 关闭 cdp蒙层
     */
    public static void spmCloseMask(final Activity act, final String adid, final boolean isClickCloseButton) {
        if (!StringUtils.isEmpty(adid)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("adid", adid);
            // "1" when the user closed the mask with its close button, "2" for any other way of
            // closing it.
            params.put("tag", isClickCloseButton?"1":"2");
            params.put("title", "cdp");
            // Uses the same tracking id as spmCloseMayaMask; only this title separates the two
            // close events.
            SpmMonitorWrap.behaviorClick(act, "a13.b42.c141.d246", params);
        }
    }

    /**
     * 关闭 maya蒙层
     */
    public static void spmCloseMayaMask(final Activity act, final String adid) {
        if (!StringUtils.isEmpty(adid)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("adid", adid);
            // Sends no tag, unlike the cdp close event, so closing by button and closing any other
            // way look the same here.
            params.put("title", "maya");
            SpmMonitorWrap.behaviorClick(act, "a13.b42.c141.d246", params);
        }
    }

    /**
     * 首次出现 maya蒙层or cdp蒙层
     */
    public static void spmExposeMask(final Activity act, final String adid, final boolean isMaya) {
        if (!StringUtils.isEmpty(adid)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("adid", adid);
            params.put("title", isMaya ? "maya" : "cdp");
            SpmMonitorWrap.behaviorExpose(act, "a13.b42.c141", params);
        }
    }

    /**
     * tab上小红点展示 下一个 maya蒙层or cdp蒙层
     */
    public static void spmExposeRedPoint(final Activity act, final String adid, final boolean isMaya, final String type) {
        if (!StringUtils.isEmpty(adid)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("adid", adid);
            params.put("title", isMaya ? "maya" : "cdp");
            // The type is passed through unchecked, so a null type is reported as a null tag.
            params.put("tag", type);
            SpmMonitorWrap.behaviorExpose(act, "a13.b42.c179.d245", params);
        }
    }

    /**
     * gotone当前下面展示蒙层气泡
     */
    public static void spmExposeRedPointGoTone(final Activity act, final String type) {
        // There is no ad id check here, so this bubble is always reported. Its title "gotone" is
        // the same value that isTabBadgeFromGoTone looks for in the tab badge data.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("title", "gotone");
        params.put("tag", type);
        SpmMonitorWrap.behaviorExpose(act, "a13.b42.c179.d245", params);
    }

    /**
     * 发现/Tab小红点样式
     */
    public static BadgeStyle getBadgeStyle(String type) {
        // A null or unlisted type falls through to NONE, and equals is called on the literal, so
        // null is safe. Both "new" and "XIN" map to XIN; for example, "discount" gives HUI.
        BadgeStyle badgeStyle = BadgeStyle.NONE;
        if ("new".equals(type)) {
            badgeStyle = BadgeStyle.XIN;
        } else if ("discount".equals(type)) {
            badgeStyle = BadgeStyle.HUI;
        } else if ("XIN".equals(type)) {
            badgeStyle = BadgeStyle.XIN;
        } else if ("redpoint".equals(type)) {
            badgeStyle = BadgeStyle.POINT;
        }
        return badgeStyle;
    }

    /**
     * 判断 蒙层 不显示
     */
    public static void monitorMaskInvalid(final String adid) {
        if (!StringUtils.isEmpty(adid)) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("adid", adid);
            MonitorLogWrap.reportInfo("o2o_mask_invalid", data);
        }
    }

    /**
     * 判断 小红点 不显示
     */
    public static void monitorRedPointNoShow(String adid) {
        if (!StringUtils.isEmpty(adid)) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("adid", adid);
            MonitorLogWrap.reportInfo("o2o_redhot_notshow", data);
        }
    }

    /**
     * 蒙层 图片下载
     */
    public static void monitorMaskImgDownload(final String adid,
                                              final String status,
                                              final String time,
                                              final String tag) {
        if (!StringUtils.isEmpty(adid)) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("adid", adid);
            // status, time and tag are not checked, so any of them may appear as null in the
            // report.
            data.put("status", status);
            data.put("time", time);
            data.put("tag", tag);
            MonitorLogWrap.reportInfo("o2o_mask_img_download", data);
        }
    }

    /**
     * 蒙层首页接口报错
     */
    public static void monitorMaskHomePageError(String adid) {
        if (!StringUtils.isEmpty(adid)) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("adid", adid);
            MonitorLogWrap.reportInfo("o2o_mask_homepage_error", data);
        }
    }

    /**
     * 蒙层首页接口为空
     */
    public static void monitorMaskHomePageEmpty(String adid) {
        if (!StringUtils.isEmpty(adid)) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("adid", adid);
            MonitorLogWrap.reportInfo("o2o_mask_homepage_empty", data);
        }
    }

    /**
     * maya蒙层
     */
    public static MayaContent checkMayaMask(SpaceObjectInfo mSpaceInfo) {
        MayaContent mContent = null;
        if (mSpaceInfo != null) {
            // Empty content becomes null, and other content is trimmed so that surrounding
            // whitespace does not affect the brace check or the parse.
            String content = StringUtils.isEmpty(mSpaceInfo.content) ? null : mSpaceInfo.content.trim();
            // A cheap pre-check: content without both braces is never parsed, and the method
            // returns null.
            if (StringUtils.isNotEmpty(content) && content.contains("{") && content.contains("}")) {
                try {
                    // A parse exception is treated as "not a maya mask": it is logged and the
                    // method returns null.
                    mContent = JSON.parseObject(content, MayaContent.class);
                    // The content may parse with a null maya part; the result is then still
                    // returned, but without an objectId.
                    if (mContent != null && mContent.maya != null) {
                        // Copies the space object's id into the parsed maya part, so the result
                        // can be tied back to the ad object.
                        mContent.maya.objectId = mSpaceInfo.objectId;
                    }
                } catch (Exception e) {
                    // 当前不是mayaMask
                    O2OLog.getInstance().error("o2omask", "cdp广告 当前不是maya蒙层 " + content);
                }
            }
        }
        return mContent;
    }

    /**
     * 区综广告蒙层 是否提供点击关闭
     */
    public static boolean closeViaButton(SpaceInfo spaceInfo) {
        boolean closeViaButton = false;
        Map<String, String> extInfo = null;
        if (spaceInfo != null) {
            extInfo = spaceInfo.extInfo;
            if (extInfo != null && extInfo.size() > 0) {
                // Only the exact lowercase string "true" enables closing by button; a missing key,
                // "TRUE" or "1" all give false.
                closeViaButton = "true".equals(extInfo.get("closeViaButton"));
            }
        }
        return closeViaButton;
    }

    /**
     * 首页的Tab角标 是否有消息
     */
    public static boolean isTabBadgeHasMessage(ILorrezoCallback mILorrezoCallback) {
        boolean isRed = false;
        if (mILorrezoCallback != null) {
            // Null badge data, or data without a "red" key, leaves the result false.
            Map<String, String> data = mILorrezoCallback.getTabBadgeSpm();
            if (data != null && data.containsKey("red")) {
                String red = data.get("red");
                // Only "1" counts as a message; for example, "0" or "true" both give false.
                isRed = "1".equals(red);
            }
        }
        return isRed;
    }

    /**
     * 首页的Tab角标 是否来自gotone
     */
    public static boolean isTabBadgeFromGoTone(ILorrezoCallback mILorrezoCallback) {
        boolean isGoTone = false;
        if (mILorrezoCallback != null) {
            Map<String, String> data = mILorrezoCallback.getTabBadgeSpm();
            if (data != null && data.containsKey("title")) {
                String title = data.get("title");
                // True only for the exact title "gotone", the same title that
                // spmExposeRedPointGoTone reports.
                isGoTone = "gotone".equals(title);
            }
        }
        return isGoTone;
    }
}
