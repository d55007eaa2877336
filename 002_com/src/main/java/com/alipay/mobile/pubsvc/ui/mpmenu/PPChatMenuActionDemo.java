/*
 * Carries out the clicks of a life-account menu bar. Each button's action parameter is routed by
 * its prefix to the scheme service, the H5 container, the phone dialer, or a scheme URL that opens
 * the chat app with the action attached. The constructor captures the account id, name, full menu
 * JSON and shop id, and the routes and log calls reuse them. Click and pop-menu callbacks also
 * write behaviour logs with a one-based position. Switching to chat reopens the chat app and
 * re-enables the menu bar.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.ui.LogAgent;
import com.alipay.publiccore.core.model.account.ButtonObject;

import java.net.URLEncoder;
import java.util.Set;

import org.json.JSONObject;

/**
 * PPChatMenuBar 的菜单点击动作实现类
 */
public class PPChatMenuActionDemo implements PPChatMenuBar.OnMenuClickListener {

    /**
     * Kept only so onSwitchChat can put the bar back into its clickable state.
     */
    private PPChatMenuBar menuBar;

    private String publicId;
    /**
     * Serialized whole into the menuData query parameter of every chat URL that openPpchat builds.
     */
    private JSONObject menuData;
    private String publicName;
    private String shopId;
    private Context context;

    /**
     * menuData must not be null, because publicId and publicName are read from it at once. The
     * org.json optString call gives an empty string for a missing key.
     */
    public PPChatMenuActionDemo(Context context, PPChatMenuBar menuBar, JSONObject menuData,
            String shopId) {
        this.context = context;
        this.menuBar = menuBar;
        this.publicId = menuData.optString("publicId");
        this.publicName = menuData.optString("publicName");
        this.menuData = menuData;
        this.shopId = shopId;
    }

    /**
    * 处理 alipays:// 链接, 通过 SchemeService 打开
    *
    * @param url
    * @param extraParam 附加参数
    * @return 替换 publicId 后的 url
    */
    private String handleAction(String url, Bundle extraParam) {
        MicroApplicationContext appCtx;

        //替换publicid
        if (url.contains("#publicId#")) {
            // The placeholder is swapped before the URL is parsed, so the id is in place for the
            // query checks and for the scheme service. A null publicId becomes an empty value.
            url = url.replaceAll("#publicId#", publicId == null ? "" : publicId);
        }
        try {
            Uri uri = Uri.parse(url);
            boolean showRecords = StringUtils.equals("ShowRecords",
                uri.getQueryParameter("actionType"));
            if (showRecords) {
                Uri.Builder builder = uri.buildUpon();

                builder.appendQueryParameter("BILL_REF_URL", url);
                uri = builder.build();
            }
            // An extra parameter is added only when the link has no non-blank value for that key,
            // so values written in the menu link win. click_menu is passed on only for ShowRecords
            // links.
            if (extraParam.size() > 0) {
                Uri.Builder builder = uri.buildUpon();
                Set<String> set = extraParam.keySet();
                for (String key : set) {
                    if (!showRecords && TextUtils.equals(key, "click_menu")) {
                        continue;
                    }
                    if (StringUtils.isBlank(uri.getQueryParameter(key))) {
                        builder.appendQueryParameter(key, extraParam.getString(key));
                    }
                }
                uri = builder.build();
            }

            appCtx = AlipayApplication.getInstance().getMicroApplicationContext();
            SchemeService schemeService = (SchemeService) appCtx.findServiceByInterface(SchemeService.class
                .getName());
            // When a link's appId query equals this value, the calling thread waits 1500 ms before
            // dispatch. An interrupted sleep is only logged, and the link still opens.
            if ("10000111".equals(uri.getQueryParameter("appId"))) {
                LoggerFactory.getTraceLogger().info("pubsvc_menu", "10000111, sleep");
                try {
                    Thread.sleep(1500);
                } catch (Exception e2) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e2);
                }
            } else {
                LoggerFactory.getTraceLogger().info("pubsvc_menu", "10000111, pass");
            }

            schemeService.process(uri);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        // Returns the URL after placeholder substitution, without the query parameters appended
        // above.
        return url;
    }

    /**
     * Shows a one-button alert with the number formatted into the string resource. The button only
     * dismisses the dialog.
     */
    private static void showTelAlert(Context context, String actionParam) {
        ExtViewUtil
            .simpleAlert(
                context,
                String.format(context.getString(StringIds.pub_tel_cannot_msg), actionParam),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 调用生活号到ppchat
     *
     * @param showChat       是否显示聊天窗口
     * @param menuAction     是否附带菜单动作参数
     * @param actionType     链接类型，【可选】
     * @param actionParam    链接参数，【可选】
     * @param menuActionName 链接名称，【可选】
     */
    private void openPpchat(boolean showChat, boolean menuAction, String actionType,
                            String actionParam, String menuActionName) {
        LogCatLog.i("menubar", "go to ppchat");
        // Builds the chat launch URL by hand. The id, name and shop id go through Uri.encode and
        // the menu JSON through URLEncoder.encode. The action fields are added only when
        // menuAction is true, so the null arguments from onSwitchChat are never encoded.
        StringBuilder sb = new StringBuilder();
        sb.append("alipays://platformapi/startapp?appId=");
        sb.append("20000042");
        sb.append("&publicId=").append(Uri.encode(publicId));
        sb.append("&publicName=").append(Uri.encode(publicName));
        sb.append("&showChat=").append(showChat);
        sb.append("&shopId=").append(Uri.encode(shopId));
        sb.append("&menuAction=").append(menuAction);
        sb.append("&menuData=").append(URLEncoder.encode(menuData.toString()));
        sb.append("&sourceId=").append("merchant_menu");
        if (menuAction) {
            sb.append("&actionType=").append(URLEncoder.encode(actionType));
            sb.append("&actionParam=").append(URLEncoder.encode(actionParam));
            sb.append("&name=").append(URLEncoder.encode(menuActionName));
        }
        String historicalUrl = sb.toString();
        MicroApplicationContext appCtx = AlipayApplication.getInstance()
            .getMicroApplicationContext();
        SchemeService schemeService = (SchemeService) appCtx.findServiceByInterface(SchemeService.class
            .getName());
        Uri uri = Uri.parse(historicalUrl);
        // No try block surrounds this dispatch, unlike handleAction, so a failure here propagates
        // to the caller.
        schemeService.process(uri);
    }

    @Override
    public void onMenuItemClick(ButtonObject button, boolean fromChat, int index) {
        if (button == null) {
            return;
        }
        // Every alipays link opened from the menu carries the clicked button name under
        // click_menu, subject to the rules in handleAction.
        Bundle extraParam = new Bundle();

        extraParam.putString("click_menu", button.name);
        Context islc = context;
        String actionType = button.actionType; //链接类型
        String actionParam = button.actionParam; //链接参数
        String menuName = button.name; // 链接名称
        // If either the action parameter or the action type is empty, nothing is opened and only
        // the behaviour logs below run.
        if (!TextUtils.isEmpty(actionParam) && !TextUtils.isEmpty(actionType)) {
            // Routing checks the parameter prefix first. actionType is inspected only for the
            // remaining parameters: tel dials, and any other type is handed to the chat app.
            if (actionParam.startsWith("alipays://")) {
                handleAction(actionParam, extraParam);
            } else if (actionParam.startsWith("http://") || actionParam.startsWith("https://")) {
                //h5, 使用H5Service打开url
                ConfigService configService = (ConfigService) AlipayApplication
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
                // Defaults to true only when ConfigService cannot be found. Once the service
                // exists, the toolbar is on only for a case-insensitive yes, so a missing config
                // value turns it off.
                boolean smartToolbar = true;
                if (configService != null) {
                    String smartToolbarConfig = configService
                        .getConfig("ppchat_smart_toolbar");
                    smartToolbar = "yes".equalsIgnoreCase(smartToolbarConfig);
                }
                // H5页面参数
                Bundle bundle = new Bundle();

                bundle.putString("u", actionParam);
                bundle.putBoolean("pe", true);
                bundle.putBoolean("le", true);
                bundle.putString("publicId", publicId);
                bundle.putBoolean("show_option_menu", true);
                bundle.putBoolean("smartToolBar", smartToolbar);
                bundle.putBoolean("showProgress", true);
                bundle.putString("rt", "false");
                bundle.putString("dt", publicName);

                // sc starts as the channel JSON and is then reused as the value of two keys in a
                // larger object. In that object the PUBLICID placeholder is replaced with publicId
                // and the token holds the session id.
                String sc = "{\"access_channel\":\"APP\",\"term_equip_type\":\"UNKNOW\",\"app_type\":\"ALIPAYPUBLIC\",\"term_tech\":\"UNKNOW\"}";
                StringBuilder tmp = new StringBuilder();
                tmp.append("\"extern_channel\":\"alipay\",");
                tmp.append("\"create_channel\":\"AC0003000000030000\",");
                tmp.append("\"public_id\":\"PUBLICID\",");
                tmp.append("\"token\":\"").append(PubSvcUtil.getSessionId()).append("\",");
                tmp.append("\"create_access_channel\":").append(sc).append(",");
                tmp.append("\"pay_access_channel\":").append(sc);
                sc = StringUtils.replace("{" + tmp.toString() + "}", "PUBLICID", publicId);

                bundle.putString("sc", sc);
                bundle.putString("bizScenario", "ppchat");
                bundle.putString("CDP_H5_PARAM", "publicplatform");
    			H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
    			// Without an H5 service, the link is dropped and nothing opens.
    			if (h5Service != null) {
    				H5Bundle bundle2 = new H5Bundle();
    				bundle2.setParams(bundle);
    				// The page starts on top of whichever micro app is currently running.
    				h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), bundle2);
    			}
            } else {
                if (actionType.equals("tel")) {
                    /* 常规拨打电话行为 */
                    final int phoneType = ((TelephonyManager) islc
                        .getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
                    // A device that reports no phone radio gets the alert instead of a dial
                    // attempt. A device with a radio but no activity for the intent ends in the
                    // same alert through the catch below.
                    if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                        showTelAlert(islc, actionParam);
                    } else {
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                                    + actionParam));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                                .getMicroApplicationContext();
                            microApplicationContext.startExtActivity(microApplicationContext.findTopRunningApp(), intent);
                        } catch (ActivityNotFoundException exp) {
                            showTelAlert(islc, actionParam);
                            LoggerFactory.getTraceLogger().error("StackTrace", exp);
                        }
                    }
                } else {
                    final boolean menuAction = true;
                    // Any other action type opens the chat app with chat hidden, carrying the
                    // type, parameter and button name as the menu action.
                    openPpchat(false, menuAction, actionType, actionParam, menuName);
                }
            }
        }
        /* 用户行为日志埋点*/
        if (fromChat) {
            LogAgent.UC_FWC_150604_13(publicId, actionParam, button.name, shopId, shopId);
            ChannelTracker.logMenuItemClick(index + 1, publicId, button.name, button.actionType,
                    button.actionParam, "", "");
        } else {
            LogAgent.UC_FWC_150604_14(publicId, actionParam, button.name, shopId, shopId);
            ChannelTracker.logMenuClickWithFlag(index + 1, publicId, button.name, button.actionType, button.actionParam, true, "", "");
        }
    }

    @Override
    public void onPopMenu(ButtonObject parentMenu, int index) {
        LogAgent.UC_FWC_150604_15(publicId, parentMenu.actionType, parentMenu.name, shopId, shopId);
        ChannelTracker.logMenuItemClick(index + 1, publicId, parentMenu.name, parentMenu.actionType,
            parentMenu.actionParam, "", "");
    }

    @Override
    public void onSwitchChat() {
        final boolean showChat = true;
        final boolean menuAction = false;
        openPpchat(showChat, menuAction, null, null, null);
        //切换聊天窗口后, 置为可点击状态
        menuBar.setMenuEnable();
        //用户行为日志埋点
        LogAgent.UC_FWC_150604_12(publicId, shopId);
        LogCatLog.i("menubar", "set menu bar enable");
    }
}
