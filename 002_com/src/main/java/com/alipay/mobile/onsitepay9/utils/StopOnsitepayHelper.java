/*
 * Asks the user to confirm turning off on-site pay, showing one of three dialogs and routing the
 * answer through the listener classes beside it. A cached "false" insurance flag for the signed-in
 * user, unless server config hides it, brings up the insurance list dialog. Otherwise a gesture
 * mode of NONE or CONVENIENT, with the gesture guide switched on by server config, brings up the
 * gesture list dialog. Failing both, a plain confirm notice appears. disableOnsitepay performs the
 * actual switch-off.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureMode;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import java.util.ArrayList;
import java.util.List;

public final class StopOnsitepayHelper {
    /**
     * Shows one dialog and returns at once. Results reach the callback later from the listeners,
     * and for several choices only when biztype is the payment config key.
     */
    public static void promptConfirmAndStop(String biztype, Context context, OnsitepaySwitchCallback callback) {
        boolean gestureNoneOrConvenient = false;
        LoggerFactory.getTraceLogger().info("StopOnsitepayHelper", "start  promptConfirmAndStop, bizType = " + biztype);
        OnsitepayCancelListener onsitepayCancelListener = new OnsitepayCancelListener(biztype, callback);
        SecurityCacheService securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
        // Stays false unless the cache holds exactly "false", so a missing service, user or entry,
        // or any other value, skips the insurance dialog.
        boolean notInsured = false;
        if (securityCacheService == null) {
            LoggerFactory.getTraceLogger().debug("InsuranceHelper", " securityCacheService == null ");
        } else {
            AuthService authService = ServiceUtil2.getAuthService();
            // If any link in this chain is null, the flag keeps its default of false.
            if (authService == null || authService.getUserInfo() == null || authService.getUserInfo().getUserId() == null) {
                LoggerFactory.getTraceLogger().debug("InsuranceHelper", " authService = " + authService);
            } else {
                String userId = authService.getUserInfo().getUserId();
                // the cached insurance flag is keyed by the MD5 of the user id repeated three times
                String md5Str = H5SecurityUtil.getMD5(userId + userId + userId);
                String data = securityCacheService.getString("UNIVERSAL-INSURANCE", "isInsured_" + md5Str);
                LoggerFactory.getTraceLogger().debug("InsuranceHelper", " data = " + data);
                if (data != null && data.equals("false")) {
                    notInsured = true;
                }
            }
        }
        String notShowInsurance = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_NOT_SHOW_INSURANCE");
        LoggerFactory.getTraceLogger().debug("StopOnsitepayHelper", " needInsurance = " + notInsured + " , notShowInsurance = " + notShowInsurance);
        // The server switch suppresses the prompt only when it equals "true" ignoring case. For
        // example, flag "false" with config null shows the insurance dialog.
        if (notInsured && !"true".equalsIgnoreCase(notShowInsurance)) {
            OnsitepayActions.logInsuranceDialogExposure(biztype, context);
            // Item order fixes the positions InsuranceDialogItemListener checks: 0 enables
            // insurance, 1 turns off, 2 cancels.
            List<PopMenuItem> insuranceItems = new ArrayList();
            insuranceItems.add(new PopMenuItem(ResourcesUtil2.getBundleString(StringIds.enable_insurance)));
            insuranceItems.add(new PopMenuItem(ResourcesUtil2.getBundleString(StringIds.turn_off_onsitepay_dialog)));
            insuranceItems.add(new PopMenuItem(ResourcesUtil2.getBundleString(StringIds.cancel)));
            AUListDialog insuranceDialog = new AUListDialog(ResourcesUtil2.getBundleString(StringIds.enable_gesture_title), ResourcesUtil2.getBundleString(StringIds.enable_insurance_tips), insuranceItems, context);
            insuranceDialog.setOnItemClickListener(new InsuranceDialogItemListener(biztype, context, callback));
            insuranceDialog.setOnCancelListener(onsitepayCancelListener);
            insuranceDialog.show();
            return;
        }
        GestureService gestureService = (GestureService) ServiceUtil2.getExtService(GestureService.class);
        // A missing gesture service leaves the mode null, which matches neither NONE nor
        // CONVENIENT, so the gesture dialog is skipped.
        GestureMode gestureMode = null;
        if (gestureService != null) {
            gestureMode = gestureService.getGestureMode();
        }
        // Unlike the insurance switch, this one must be present and equal "TRUE" ignoring case to
        // show the dialog.
        if ((gestureMode == GestureMode.NONE || gestureMode == GestureMode.CONVENIENT) && "TRUE".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SHOW_GESTURE_GUIDE"))) {
            gestureNoneOrConvenient = true;
        }
        if (gestureNoneOrConvenient) {
            OnsitepayActions.logGestureDialogExposure(biztype, context);
            // Order must match GestureDialogItemListener: 0 enables gesture, 1 turns off, 2
            // cancels.
            List<PopMenuItem> gestureItems = new ArrayList();
            gestureItems.add(new PopMenuItem(ResourcesUtil2.getBundleString(StringIds.enable_gesture)));
            gestureItems.add(new PopMenuItem(ResourcesUtil2.getBundleString(StringIds.turn_off_onsitepay_dialog)));
            gestureItems.add(new PopMenuItem(ResourcesUtil2.getBundleString(StringIds.cancel)));
            AUListDialog gestureDialog = new AUListDialog(ResourcesUtil2.getBundleString(StringIds.enable_gesture_title), ResourcesUtil2.getBundleString(StringIds.enable_gesture_tips), gestureItems, context);
            gestureDialog.setOnItemClickListener(new GestureDialogItemListener(biztype, context, callback));
            gestureDialog.setOnCancelListener(onsitepayCancelListener);
            gestureDialog.show();
            return;
        }
        OnsitepayActions.logCloseHintExposure(biztype, context);
        // Fallback with no title, the close hint as the message, and confirm and cancel buttons.
        AUNoticeDialog noticeDialog = new AUNoticeDialog(context, null, ResourcesUtil2.getBundleString(StringIds.close_hint), ResourcesUtil2.getBundleString(StringIds.Ensure), ResourcesUtil2.getBundleString(StringIds.Cancel));
        noticeDialog.setPositiveListener(new ConfirmClickListener(biztype, context, callback));
        // The negative button only logs. A cancel through the listener below, by contrast, reports
        // failure for the payment config key.
        noticeDialog.setNegativeListener(new CancelClickListener(biztype, context));
        noticeDialog.setOnCancelListener(onsitepayCancelListener);
        noticeDialog.show();
    }

    /**
     * Hands bizType and the callback to the config service to turn the switch off. If the service
     * cannot be found, nothing happens and the callback is not called here.
     */
    public static void disableOnsitepay(String bizType, OnsitepaySwitchCallback onsitepaySwitchCallback) {
        OnsitepayConfigService onsitepayConfigService = (OnsitepayConfigService) ServiceUtil2.getExtService(OnsitepayConfigService.class);
        if (onsitepayConfigService != null) {
            onsitepayConfigService.setOnsitepaySwitch(false, bizType, onsitepaySwitchCallback);
        }
    }
}
