/*
 * Handles clicks from a PPChatMenuBar and turns each chosen button into navigation plus a click
 * log entry. onMenuItemClick routes on the button's actionParam: alipays scheme URLs go through
 * processActionUrl to the scheme service, http and https URLs open in the H5 container, "tel"
 * actions open the dialer, and anything else launches the chat app through startPPChat. The
 * constructor captures publicId, publicName, shopId and the whole menu JSON, which every route and
 * log entry then reads. onSwitchChat launches the chat without a menu action and re-enables the
 * menu bar, while onPopMenu only writes a log entry.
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
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.publicsvc.common.R;
import com.alipay.mobile.publicsvc.common.proguard.logagent.LogAgent2;
import com.alipay.mobile.publicsvc.common.proguard.logagent.LogEntry;
import com.alipay.publiccore.core.model.account.ButtonObject;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class PPChatMenuActionDemo implements PPChatMenuBar.OnMenuClickListener {
    private Context         context;
    private PPChatMenuBar   menuBar;
    private String          publicId;
    private String          publicName;
    private String          shopId;
    /**
     * Kept whole so startPPChat can URL-encode it into every chat launch as the menuData
     * parameter.
     */
    private JSONObject      menuData;

    /**
     *
     * @param context
     * @param menuBar
     * @param data        Menu data, also holding publicId and publicName.
     * @param shopId      Shop ID.
     */
    public PPChatMenuActionDemo(Context context, PPChatMenuBar menuBar, JSONObject data, String shopId) {
        this.context  = context;
        this.menuBar  = menuBar;
        // org.json optString yields "" for a missing key, so publicId and publicName are never
        // null when set here.
        this.publicId = data.optString("publicId");
        this.publicName = data.optString("publicName");
        this.menuData = data;
        this.shopId = shopId;
    }

    @Override
    public void onMenuItemClick(ButtonObject button, boolean showToolbar) {
        /* What to do if a menu item is clicked, process the URL. */
        if (button == null) return;
        // Its only entry, click_menu, is used only by the alipays branch, where processActionUrl
        // decides whether to append it.
        Bundle mBizData = new Bundle();
        mBizData.putString("click_menu", button.name);

        String url = button.actionParam;
        Context mContext = context;

        // Navigation needs both actionParam and actionType to be non-empty; otherwise nothing
        // opens, but the click is still logged below.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(button.actionType)) {
            final String actionType = button.actionType;
            String name = button.name;
            String actionParam = url;

            if (actionParam.startsWith("alipays://")) { // Alipay scheme URL
                processActionUrl(actionParam, mBizData);
            } else if (actionParam.startsWith("http://") || actionParam.startsWith("https://")) { // HTTP and HTTPS are opened in the H5 container.
                ConfigService configService = (ConfigService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(
                        ConfigService.class.getName());
                // Defaults to true only when no ConfigService is found; with a service, a missing
                // or non-"yes" ppchat_smart_toolbar value turns it off.
                boolean smartToolBar      = true;
                if (configService != null) {
                    smartToolBar = "yes".equalsIgnoreCase(configService.getConfig("ppchat_smart_toolbar"));
                }
                Bundle bundle = new Bundle();
                bundle.putString("u", actionParam);
                bundle.putBoolean("pe", true);
                bundle.putBoolean("le", true);
                bundle.putString("publicId", publicId);
                bundle.putBoolean("show_option_menu", true);
                bundle.putBoolean("smartToolBar", smartToolBar);
                bundle.putBoolean("showProgress", true);
                bundle.putString("rt", "false");
                bundle.putString("dt", publicName);
				// The JSON for "sc" is assembled as text: a PUBLICID placeholder now, the session
				// token next, then the two channel objects, and finally braces and the real
				// publicId.
				String els = "\"extern_channel\":\"alipay\",\"create_channel\":\"AC0003000000030000\",\"public_id\":\"PUBLICID\"";
		        String token = getSessionId();
				// getSessionId returns "" when no auth service or user is available, which gives
				// "token":"" in the JSON.
				String token_el = ",\"token\":\"" + token + "\",";
				els += token_el;
				els += "\"create_access_channel\":{\"access_channel\":\"APP\",\"term_equip_type\":\"UNKNOW\",\"app_type\":\"ALIPAYPUBLIC\",\"term_tech\":\"UNKNOW\"},";
				els += "\"pay_access_channel\":{\"access_channel\":\"APP\",\"term_equip_type\":\"UNKNOW\",\"app_type\":\"ALIPAYPUBLIC\",\"term_tech\":\"UNKNOW\"}";
				els = "{" + els + "}";
				els = StringUtils.replace(els, "PUBLICID", publicId);
                bundle.putString("sc",els);
                bundle.putString("bizScenario", "ppchat");

                // open 3rd H5 page with h5container
                H5Service h5Service = (H5Service) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(
                        H5Service.class.getName());
                // Without an H5Service no page opens and no error is shown.
                if (h5Service != null) {
                    H5Bundle h5Bundle = new H5Bundle();
                    h5Bundle.setParams(bundle);
                    h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);
                }
            } else {
                if (actionType.equals("tel")) {// make a phone call
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // A device with no phone radio gets the alert instead of the dialer;
                    // ACTION_DIAL only pre-fills the number and does not place the call.
                    if (TelephonyManager.PHONE_TYPE_NONE == manager.getPhoneType()) {
                        showTelError(mContext, actionParam);
                    } else {
                        try {
                            Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + actionParam));
                            // NEW_TASK is set because the intent is started through the
                            // micro-application context rather than from an Activity.
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MicroApplicationContext maContext = AlipayApplication.getInstance().getMicroApplicationContext();
                            maContext.startExtActivity(maContext.findTopRunningApp(), it);
                        } catch (ActivityNotFoundException e) { // no dialer available
                            showTelError(mContext, actionParam);
                            LoggerFactory.getTraceLogger().error("StackTrace", e);
                        }
                    }
                } else { // icon's actionParam isn't start with http:// or other protocal,decide this is a text)
                    // Any other actionType, for example a text reply, is sent to the chat app with
                    // menuAction true so the type, param and name travel along.
                    startPPChat(false, true, actionType, actionParam, name); // text display.
                }
            }
        }

        // The two branches differ only in event id and seed ("menu1" for the toolbar, "menu2" for
        // the pop-up); the params are identical.
        if (showToolbar) {
            LogEntry entry = new LogEntry("UC-FWC-150604-13", "clicked", "public", "", "merchantView", "menu1", "");
            entry.param1 = publicId;
            entry.param2 = url;
            entry.param3 = button.name;
            // A shopId of "s1" gives "s1^s1"; an empty shopId gives "".
            entry.param4 = shopId + (StringUtils.isNotBlank(shopId)?"^"+shopId:"");
            LogAgent2.writeLog2(entry);
        } else { // clicked on menu in pop-up menu.
            LogEntry entry = new LogEntry("UC-FWC-150604-14", "clicked", "public", "", "merchantView", "menu2", "");
            entry.param1 = publicId;
            entry.param2 = url;
            entry.param3 = button.name;
            entry.param4 = shopId + (StringUtils.isNotBlank(shopId)?"^"+shopId:"");
            LogAgent2.writeLog2(entry);
        }
    }

    @Override
    public void onPopMenu(ButtonObject button) {
        /* What to do if a menu icon is clicked. */
        LogEntry entry = new LogEntry("UC-FWC-150604-15", "clicked", "public", "", "merchantView", "menuTo2", "");
        entry.param1 = publicId;
        entry.param2 = button.actionType;
        entry.param3 = button.name;
        entry.param4 = shopId + (StringUtils.isNotBlank(shopId)?"^"+shopId:"");
        LogAgent2.writeLog2(entry);
    }

    @Override
    public void onSwitchChat() {
        // showChat is true and menuAction false, so the null action arguments are never encoded.
        startPPChat(true, false, null, null, null);
        menuBar.setMenuEnable();
        LogEntry entry = new LogEntry("UC-FWC-150604-12", "clicked", "20000042", "", "merchantView", "menuBtn", "");
        entry.seedId = "menuBtn";
        entry.param1 = publicId;
        entry.param2 = shopId;
        LogAgent2.writeLog2(entry);
        LogCatLog.i("menubar", "set menu bar enable");
    }

    /**
     * Launch PP Chat.
     *
     * @param showChat          Value of the showChat parameter.
     * @param menuAction        Whether the launch comes from a menu item action.
     * @param actionType        Action type from user's choosing a menu item.
     * @param actionParam       Action parameter from user's choosing a menu item.
     * @param name              Name of the chosen menu item.
     */
    private void startPPChat(boolean showChat, boolean menuAction, String actionType, String actionParam, String name) {
        LogCatLog.i("menubar", "go to ppchat");
        StringBuilder params = new StringBuilder();
        // publicId, publicName and shopId are appended as they are; only menuData and the action
        // fields go through URLEncoder, so their JSON and text stay single query values.
        params.append("alipays://platformapi/startapp?appId=").append("20000042");
        params.append("&publicId=").append(publicId);
        params.append("&publicName=").append(this.publicName);
        params.append("&showChat=").append(showChat);
        params.append("&shopId=").append(shopId);
        params.append("&menuAction=").append(menuAction);
        params.append("&menuData=").append(URLEncoder.encode(
            menuData.toString()));
        params.append("&sourceId=merchant_menu");

        // Only the menu-item path sends these; onSwitchChat passes nulls and skips this block.
        if (menuAction) { // user click menu item, there is action param.
            params.append("&actionType=").append(URLEncoder.encode(actionType));
            params.append("&actionParam=").append(URLEncoder.encode(actionParam));
            params.append("&name=").append(URLEncoder.encode(name));
        }

        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(SchemeService.class.getName());
        schemeService.process(Uri.parse(params.toString()));
    }

    /**
     * Fills in the public id, adds the bundle's parameters to the URL and
     * hands the result to the scheme service.
     *
     * @param url           URL to process.
     * @param paramBundle   Bundle that contains parameters which must be added to the URL.
     *
     * @return Returns the URL with the public id filled in.
     */
    private String processActionUrl(String url, Bundle paramBundle) {
        // A null publicId becomes "", so the placeholder is removed rather than left in the URL.
        String publicId = this.publicId == null ? "" : this.publicId;
        if (url.contains("#publicId#")) {
            url = url.replaceAll("#publicId#", publicId);
        }
        try {
            Uri uri = Uri.parse(url);
            boolean showBill = StringUtils.equals("ShowRecords", uri.getQueryParameter("actionType"));
            if (showBill) {
                Uri.Builder builder = uri.buildUpon();
                // BILL_REF_URL carries the URL after placeholder substitution but before the
                // bundle's parameters are appended.
                builder.appendQueryParameter("BILL_REF_URL", url); // This param is only for the "ShowRecords" actionType.
                uri = builder.build();
            }
            if (paramBundle.size() > 0) {
                Uri.Builder builder = uri.buildUpon();
                Iterator<String> iterator = paramBundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // click_menu is appended only for ShowRecords links, while other keys need no
                    // such condition; in every case a key the URL already has with a non-blank
                    // value is left unchanged. So with the bundle from onMenuItemClick, only
                    // ShowRecords links gain click_menu.
                    if ((showBill || !TextUtils.equals(key, "click_menu")) &&
                            (StringUtils.isBlank(uri.getQueryParameter(key)))) {
                        builder.appendQueryParameter(key, paramBundle.getString(key));
                    }
                }
                uri = builder.build();
            }
            SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
            String appId = uri.getQueryParameter("appId");
            // For this one appId the calling thread waits 1500 ms before dispatch; an interrupt is
            // logged and dispatch still goes ahead.
            if ("10000111".equals(appId)) {
                // wait before opening this app
                LoggerFactory.getTraceLogger().info("jiushi", "10000111, sleep");
                try {
                    Thread.sleep(1500);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e);
                }
            } else {
                LoggerFactory.getTraceLogger().info("jiushi", "10000111, pass");
            }
            schemeService.process(uri);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        // The returned string has the placeholder filled in but none of the appended query
        // parameters, and onMenuItemClick ignores it.
        return url;
    }

    /**
     * The %TELNO% token in the resource string is replaced with the number, and the dialog's
     * button just dismisses it.
     */
    private static void showTelError(Context context, String phone) {
        ExtViewUtil.simpleAlert(
            context,
            context.getString(R.string.pub_tel_cannot_msg)
                .replace("%TELNO%",
                    phone), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
    }

    /**
     * Returns "" when either the auth service or the current user info is missing, so callers can
     * concatenate the result without a null check on those paths.
     */
    public static String getSessionId() {
        AuthService authService = (AuthService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        if (authService == null) {
            return "";
        }

        UserInfo userInfo = authService.getUserInfo();
        if (userInfo != null) {
            return userInfo.getSessionId();
        }

        return "";
    }
}
