/*
 * Shared helpers for the public-account chat screens. Several read the logged-in user's id,
 * session id or avatar from framework services looked up through AlipayApplication's
 * micro-application context, falling back to an empty string. Others build a third-account menu, a
 * complaint page URL, short count labels and image URLs with a pixel-width placeholder filled in,
 * show notice dialogs, route URLs to ActionType by prefix, and sort message lists through
 * SendStatusComparator.
 */
package com.alipay.mobile.pubsvc.app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PublicInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publiccore.biz.service.impl.rpc.ThirdPartyAccountRpcFacade;
import com.alipay.publiccore.client.req.ApplyThirdAccountReq;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.alipay.publiccore.core.model.account.ButtonObjectList;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

/**
 * 常用工具类
 * 
 */
public final class PubSvcUtil {
    public static String placeholder = null;

    /**
     * Calls through the RpcService proxy, asking the server to apply a third account for the
     * target public id on behalf of the user id from PpChatUtils; the response is returned as is.
     */
    public static ApplyThirdAccountRes applyThirdAccount(String targetId) {
        RpcService service = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        ThirdPartyAccountRpcFacade rpcFacade = service.getRpcProxy(ThirdPartyAccountRpcFacade.class);
        ApplyThirdAccountReq request = new ApplyThirdAccountReq();
        request.publicId = targetId;
        request.userId = PpChatUtils.getCurrentUserId();
        try {
            ApplyThirdAccountRes response = rpcFacade.applyThirdAccount(request);
            return response;
        } catch (RpcException e) {
            // On failure the progress dialog of the micro-application context is dismissed before
            // the exception is rethrown, so callers still see the RpcException.
            AlipayApplication.getInstance().getMicroApplicationContext().dismissProgressDialog();
             throw e;
        }
    }

    /**
     * Picks the menu in three steps: the account's per-third-account menu keyed by the third
     * account id if it has buttons, else the third account's own menu content, else the account
     * layout's default buttons; the last two reuse the layout's menuKey. iaccountInfo must be
     * non-null, and so must its mAccountLayoutInfo whenever the first step yields nothing.
     */
    public static ButtonObjectList buildButtonList(PubSvcAccountBean iaccountInfo, PubSvcThirdAccountBean thirdAccountInfo) {
        String  thirdAccountId = "";
        if(thirdAccountInfo != null) {
            thirdAccountId = thirdAccountInfo.mThirdAccountId;
        }
        ButtonObjectList buttonObjectList;
        if (!TextUtils.isEmpty(thirdAccountId)) {
            if (iaccountInfo.mThirdAccountMenus != null && iaccountInfo.mThirdAccountMenus.size() > 0) {
                buttonObjectList = (ButtonObjectList) iaccountInfo.mThirdAccountMenus.get(thirdAccountId);
                if (buttonObjectList != null && buttonObjectList.buttonObjects != null
                        && !buttonObjectList.buttonObjects.isEmpty()) {
                    return buttonObjectList;
                }
            }
        }

        if (thirdAccountInfo != null && thirdAccountInfo.mMenuContent != null
                && thirdAccountInfo.mMenuContent.size() > 0) {
            buttonObjectList = new ButtonObjectList();
            buttonObjectList.buttonObjects = thirdAccountInfo.mMenuContent;
            buttonObjectList.menuKey = iaccountInfo.mAccountLayoutInfo.menuKey;
        } else {
            buttonObjectList = new ButtonObjectList();
            buttonObjectList.buttonObjects = iaccountInfo.mAccountLayoutInfo.button;
            buttonObjectList.menuKey = iaccountInfo.mAccountLayoutInfo.menuKey;
        }
        return buttonObjectList;
    }

    /**
     * 获取APP版本号
     * 
     * @return 版本号
     */
    public static String getProductVersion() {
        return AppInfo.getInstance().getmProductVersion();
    }

    /**
     * Divides by max rather than by the unit size, so result holds tenths of a unit, then divides
     * by ten for display; the division truncates, e.g. 25999 with max 1000 gives result 25 and
     * "2.5". 30000 gives result 30, which divides evenly and prints "3" with no decimal. Below min
     * the raw number is returned without the unit.
     */
    private static String formatScaled(int min, int max, long num, String unit) {
        if (num >= min) {
            long result = num / max;
            if (result % 10 == 0) {
                return String.valueOf(result / 10) + unit;
            } else {
                return String.valueOf(result / 10.0f) + unit;
            }
        }
        return String.valueOf(num);
    }

    /**
     * 将数字转换为数字+单位的形式 如:5万
     *
     * @param num 数字
     * @param scale 为1000时以万为单位，否则以千为单位
     * @param unit 单位
     * @return 格式化后的字符串
     */
    public static String formatCountWithUnit(long num, int scale, String unit) {
        // Counts up to 1000 always print plainly. With scale 1000 the threshold is 10000 and the
        // label counts in ten-thousands, so 9999 prints "9999"; any other scale uses threshold
        // 1000 and counts in thousands, so 1500 prints "1.5" plus the unit while exactly 1000
        // prints "1000".
        if (num > 1000) {
            if (scale == 1000) {
                return formatScaled(10000, 1000, num, unit);
            } else {
                return formatScaled(1000, 100, num, unit);
            }
        }
        return String.valueOf(num);
    }
    
    
    /**
     * 生成投诉的H5地址
     * 
     * @param targetId 投诉对象id
     * @param record 投诉包装类
     * @return URL
     */
    public static String buildComplaintUrl(String targetId, ChatRecord record) {
        if (record != null && !TextUtils.isEmpty(record.firstText)) {
            StringBuilder builder = new StringBuilder();
            // The host depends on isTestEnvironment, so a debug build pointed at a test gateway
            // gets the test complaint host.
            if (isTestEnvironment(AlipayApplication.getInstance().getApplicationContext())) {
                builder.append("https://securityassistant.test.example/");
            } else {
                builder.append("https://securityassistant.example/");
            }
            builder.append("flow/enterFlow.htm?");
            builder.append("flowId=complain_life_business_h5");
            builder.append("&complainScene=complain");
            builder.append("&complainSubScene=life_business_h5");
            builder.append("&complainTargetId={0}");
            builder.append("&linkUrl={1}");
            builder.append("&linkId={2}");
            builder.append("&complainSource={3}");
            builder.append("&complainSourceID={4}");
            // Only firstText, used as linkUrl, is URL-encoded; the target id and the other three
            // texts are inserted as given, and MessageFormat renders a null argument as the text
            // null.
            String retUrl = MessageFormat.format(builder.toString(), new Object[]{targetId,
                    Uri.encode(record.firstText), record.secondText, record.thirdText,
                    record.fourthText});
            LogCatUtil.info("PubSvcUtil", "getH5ReportPageUri, URI = " + retUrl);
            return retUrl;
        }
        LogCatUtil.error("PubSvcUtil", "getH5ReportPageUri has invalid params, null or empty");
        return "";
    }

    /**
     * 替换占位符[pixelWidth]，填入真实数值
     * 
     * @param testText 图片url
     * @return 替换后的内容
     */
    public static String fillPixelWidth(String testText, String pixelWidth) {
        String changeText = "";
        if (!TextUtils.isEmpty(testText)) {
            // Every occurrence of the placeholder is replaced; null or empty input yields an empty
            // string, not null.
            changeText = testText.replace("[pixelWidth]", pixelWidth);
        }
        return changeText;
    }

    /**
     * 将时间戳转换为格式化时间
     */
    public static String formatTimestamp(String timestamp, SimpleDateFormat timeUtil) {
        String result = "";
        if (null != timestamp) {
            // DateFormat.format accepts a Number as epoch milliseconds, so the string must hold
            // milliseconds; a non-numeric or empty string throws NumberFormatException to the
            // caller, and only null yields an empty string.
            result = timeUtil.format(Long.parseLong(timestamp));
        }
        return result;
    }

    /**
     * 展示提示信息对话框，供通用使用
     * 
     * @param context 上下文
     * @param msg 提示的消息内容
     */
    public static void showConfirmDialog(final Context context, String msg,
            final OnClickPositiveListener positiveLinstener) {
        // One-button dialog: the confirm text comes from the pub_confirm resource and no negative
        // text is given; setCancelable lets back dismiss it.
        APNoticePopDialog dialog = new APNoticePopDialog(context, null, msg, context
                .getString(StringIds.pub_confirm), null, false);
        dialog.setCancelable(true);
        dialog.setPositiveListener(positiveLinstener);
        dialog.show();
    }

    /**
     * 根据URL的前缀，处理不同的action请求
     * 
     * @param url url
     */
    public static void handleUrlAction(final Context context, final String url,
            ActionCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            String actType = "";
            // The alipay prefix is checked before the http one, and http also matches https URLs;
            // a URL with any other prefix is ignored without calling the callback.
            if (url.startsWith(ActionType.alipay.name())) {
                actType = ActionType.alipay.name();
            } else if (url.startsWith("http")) {
                actType = ActionType.link.name();
            }
            if (!TextUtils.isEmpty(actType)) {
                Bundle bundle = new Bundle();
                ActionType.handleAction(context, callback, actType, url, null, bundle, null);
            }
        }
    }

    public static void showTwoButtonDialog(Context context, String msg, String positive,
            String negative, OnClickPositiveListener positiveLinstener, OnClickNegativeListener negativeLinstener) {
        // Unlike showConfirmDialog, both button texts and both listeners come from the caller.
        APNoticePopDialog dialog = new APNoticePopDialog(context, null, msg, positive,
                negative,true);
        dialog.setPositiveListener(positiveLinstener);
        dialog.setNegativeListener(negativeLinstener);
        dialog.show();
    }

    /**实现按照消息发送状态排序
     *
     * @param data
     */
    public static void sortBySendStatus(List data) {
        if(data != null) {
            // With SendStatusComparator an ascending sort places messages whose status is not
            // succeed ahead of succeeded ones; a null list is ignored.
            Collections.sort(data, new SendStatusComparator());
        }
    }

    /**
     * 是否是测试环境
     *
     * @return boolean
     */
    public static boolean isTestEnvironment(Context context) {
        boolean isTest = false;
        // Counts as test only for a debug build whose gateway URL contains neither pre nor the
        // mobilegw.example host, e.g. a debug build pointed at a URL containing pre is not test.
        if (ReadSettingServerUrl.isDebug(context)
                && !ReadSettingServerUrl.getInstance().getGWFURL(context).contains("pre")
                && !ReadSettingServerUrl.getInstance().getGWFURL(context).contains("mobilegw.example")) {
            isTest = true;
        }
        return isTest;
    }

    public static String getSessionId() {
        AuthService authService = (AuthService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AuthService.class.getName());
        // Empty string when the auth service or its user info is missing.
        String sessionId = "";
        if (authService != null) {
            UserInfo userInfo = authService.getUserInfo();
            if (userInfo != null) {
                sessionId = userInfo.getSessionId();
            }
        }
        return sessionId;
    }

    public static String stripLeadingMinus(String miniAppId) {
        // Triggered only by a leading minus, but String.replace then removes every minus sign,
        // e.g. "-12-3" becomes "123"; the input must be non-null.
        if(miniAppId.startsWith("-"))miniAppId=miniAppId.replace("-","");
        return miniAppId;
    }

    public static String getCurrentUserId() {
        AccountService accountService = (AccountService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AccountService.class.getName());

        // Never returns null: a missing service or user id is logged and turned into an empty
        // string.
        String userId = null;
        if (accountService != null)
            userId = accountService.getCurrentLoginUserId();
        if (userId == null)
            LogCatUtil.error("PubSvcUtil", "getUserId: userId is null.");

        return userId == null ? "" : userId;
    }


    /**
     * 替换占位符[pixelWidth]，填入90
     *
     * @param testText 图片url
     * @return 替换后的内容
     */
    public static String fillDefaultPixelWidth(String testText) {
        int defaultWidth = 90;
        String changeText = "";
        if (!TextUtils.isEmpty(testText)) {
            // Same as fillPixelWidth with a fixed width of 90, e.g. "a_[pixelWidth].jpg" becomes
            // "a_90.jpg".
            changeText = testText.replace("[pixelWidth]", defaultWidth+"");
        }
        return changeText;
    }

    public static String getUserAvatar() {
        AuthService authService = (AuthService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AuthService.class.getName());
        String avatar = "";
        if (authService != null) {
            UserInfo userInfo = authService.getUserInfo();
            // A null avatar also leaves the empty string.
            if (userInfo != null && userInfo.getUserAvatar() != null) {
                avatar = userInfo.getUserAvatar();
            }
        }
        return avatar;
    }

    public static boolean isTrueFlag(String flag) {
        // Only the exact string "1" is true; null, "true" or "01" give false.
        return TextUtils.equals("1", flag);
    }

    /**
     * A follow record's userVip flag: only exactly "1" marks the user as VIP of the account.
     */
    public static boolean isVip(String userVip) {
        return isTrueFlag(userVip);
    }

    /**
     * Opens an article's action for the given account: an alipays:// action goes to the scheme
     * service, any other non-empty action opens in the H5 container titled with the account name.
     * A null publicInfo opens it with no account.
     */
    public static void startAction(Context context, String actionParam, PublicInfo publicInfo) {
        if (TextUtils.isEmpty(actionParam)) {
            return;
        }
        // A null publicInfo leaves id and name null, and they are passed on as null.
        String publicId = publicInfo != null ? publicInfo.publicId : null;
        String publicName = publicInfo != null ? publicInfo.publicName : null;
        LogCatUtil.debug("PubSvcUtil", "startAction: publicId=" + publicId + ";actionParam=" + actionParam);
        ActionType.showBuildInBrowserActivity(actionParam, null, publicId, publicName, true, true, null);
    }
}
