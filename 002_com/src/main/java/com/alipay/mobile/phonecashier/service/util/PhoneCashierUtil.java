package com.alipay.mobile.phonecashier.service.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;

import java.io.File;

/**
 * Helpers of the phone cashier: carrying out the action a cashier answer names, and loading the
 * cashier's native library from a folder.
 */
public class PhoneCashierUtil {
    /** The native library of the cashier's input fields. */
    private static final String LIBRARY_FILE = "libedittextutil.so";

    /**
     * Carries out an action of a cashier answer: a url is opened through the scheme service, and
     * "exit" closes the activity. Other actions need nothing done.
     */
    public static void handleAction(String action, Activity activity) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.contains("://")) {
            SchemeService schemeService = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName());
            if (schemeService != null) {
                schemeService.process(Uri.parse(action));
            }
        } else if ("exit".equalsIgnoreCase(action) && activity != null) {
            activity.finish();
        }
    }

    /**
     * Carries out the action a cashier dialog button names.
     */
    public static void processAction(String action, Activity activity) {
        handleAction(action, activity);
    }

    /**
     * Loads the cashier's native library from the folder; returns whether it was there and loaded.
     */
    public static boolean loadLibraryFromDir(String dir) {
        File library = new File(dir, LIBRARY_FILE);
        if (!library.exists()) {
            return false;
        }
        System.load(library.getAbsolutePath());
        return true;
    }

    /**
     * The order suffix the cashier is booted with: the order's non-empty fields as key="value"
     * pairs joined by &, then extraInfo as it is (when not empty), then the session id. The
     * business type goes under biz_type and the business context under bizcontext, the keys the
     * cashier reads back.
     */
    public static String buildOrderSuffix(PhoneCashierOrder order, String extraInfo, String sessionId) {
        StringBuilder suffix = new StringBuilder();
        appendPair(suffix, "trade_no", order.getOrderNo());
        appendPair(suffix, "order_token", order.getOrderToken());
        appendPair(suffix, "out_trade_no", order.getOutTradeNumber());
        appendPair(suffix, "partner", order.getPartnerID());
        appendPair(suffix, "biz_type", order.getBizType());
        appendPair(suffix, "biz_sub_type", order.getBizSubType());
        appendPair(suffix, "biz_identity", order.getBizIdentity());
        appendPair(suffix, "bizcontext", order.getBizContext());
        appendPair(suffix, "trade_from", order.getTradeFrom());
        appendPair(suffix, "op_type", order.getOpType());
        appendPair(suffix, "assigned_channel", order.getAssignedChannel());
        appendPair(suffix, "forbid_channel", order.getForbidChannel());
        appendPair(suffix, "callback_url", order.getCallbackUrl());
        appendPair(suffix, "deliver_mobile", order.getDeliverMobile());
        appendPair(suffix, "total_fee", order.getTotalFee());
        appendPair(suffix, "user_id", order.getUserId());
        if (order.isShowBizResultPage()) {
            appendPair(suffix, "show_biz_result_page", "true");
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            if (suffix.length() > 0) {
                suffix.append('&');
            }
            suffix.append(extraInfo);
        }
        appendPair(suffix, "session", sessionId);
        return suffix.toString();
    }

    private static void appendPair(StringBuilder suffix, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (suffix.length() > 0) {
            suffix.append('&');
        }
        suffix.append(key).append("=\"").append(value).append('"');
    }
}
