/*
 * Sends analytics and monitoring records for the payee screens. Every click helper fills a fresh
 * Behavor with the behaviour product "TransferPay" and one fixed seed id, then logs it as a click;
 * the nested classes only group these helpers. Page tracking goes to TrackIntegrator. Result
 * records in Monitor go to DiscoveryLogger as "event" entries, and Unavailable sends business
 * reports to the monitor logger under "BIZ_PAYEE". Monitor.logZhiCodeResult is the only method
 * here that calls Unavailable itself; the other reports are left to callers.
 */
package com.alipay.mobile.payee.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mobile.beehive.util.DiscoveryLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.payee.ui.PayeeQRPayFormActivity;
import com.alipay.mobile.payee.util.stream.Maps;
import com.alipay.transferprod.rpc.result.CollectMoneyShareCodeQueryResult;
import com.alipay.transferprod.rpc.result.RPCResponse;

import java.util.Map;

public class SpmHelper {

    /**
     * Starts page tracking for pageObj under pageName; logPageEnd is its closing counterpart.
     */
    public static void logPageStart(String pageName, Object pageObj) {
        TrackIntegrator.getInstance().logPageStartWithSpmId(pageName, pageObj);
    }

    /**
     * Passes the same kind of page name and object as the start call, plus the "TransferPay"
     * product and a null final argument.
     */
    public static void logPageEnd(String pageName, Object pageObj) {
        TrackIntegrator.getInstance().logPageEndWithSpmId(pageName, pageObj, "TransferPay", null);
    }

    /**
     * Each click helper builds a new Behavor per call, so no state is shared between clicks. Only
     * the seed id differs between helpers, apart from those that also set the user case id.
     */
    public static void clickTransferPayEntry2210() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b555.c1371.d2210");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTransferPayEntry2212() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b555.c1371.d2212");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTransferPayEntry2207() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b555.c1370.d2207");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTransferPayEntry2208() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b555.c1370.d2208");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTransferPayEntry2236() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b555.c1370.d2236");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTransferPayEntry2213() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b555.c1372.d2213");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTransferPayEntry2214() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b555.c1372.d2214");
        LoggerFactory.getBehavorLogger().click(behavor);
    }


    public static void clickTransferPayEntry3486() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b1481.c2551.d3486");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTransferPayEntry3487() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setSeedID("a87.b1481.c2551.d3487");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Unlike the click helpers above it, this one also sets the user case id to "-".
     */
    public static void clickTransferPayEntry8821() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("TransferPay");
        behavor.setUserCaseID("-");
        behavor.setSeedID("a87.b555.c1370.d8821");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * The click helpers in PayeeNew, PayForm and PayerPayResult all set the user case id to "-" in
     * addition to the seed id.
     */
    public static class PayeeNew {
        public static void clickPayeeNewEntry7968() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2289.c5052.d7968");
            LoggerFactory.getBehavorLogger().click(behavor);
        }

        public static void clickPayeeNewEntry7970() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2290.c5053.d7970");
            LoggerFactory.getBehavorLogger().click(behavor);
        }

        public static void clickPayeeNewEntry7971() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2290.c5053.d7971");
            LoggerFactory.getBehavorLogger().click(behavor);
        }

        public static void clickPayeeNewEntry7969() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2289.c5052.d7969");
            LoggerFactory.getBehavorLogger().click(behavor);
        }
    }

    public static class PayForm {
        public static void clickPayFormEntry8032() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2300.c5082.d8032");
            LoggerFactory.getBehavorLogger().click(behavor);
        }

        public static void clickPayFormEntry8033() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2300.c5082.d8033");
            LoggerFactory.getBehavorLogger().click(behavor);
        }
    }

    public static class PayerPayResult {
        public static void clickPayerResultEntry8034() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2301.c5083.d8034");
            LoggerFactory.getBehavorLogger().click(behavor);
        }

        public static void clickPayerResultEntry8035() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setUserCaseID("-");
            behavor.setSeedID("a87.b2301.c5083.d8035");
            LoggerFactory.getBehavorLogger().click(behavor);
        }
    }

    /**
     * These screenshot click helpers leave the user case id unset, like most of the top-level
     * ones.
     */
    public static class Screenshots {
        public static void clickScreenshotEntry2215() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setSeedID("a87.b555.c1374.d2215");
            LoggerFactory.getBehavorLogger().click(behavor);
        }

        public static void clickScreenshotEntry2216() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setSeedID("a87.b555.c1374.d2216");
            LoggerFactory.getBehavorLogger().click(behavor);
        }

        public static void clickScreenshotEntry5819() {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("TransferPay");
            behavor.setSeedID("a87.b555.c1374.d5819");
            LoggerFactory.getBehavorLogger().click(behavor);
        }
    }

    /**
     * Each Monitor method records Y or N in param1 and a code in param2, falling back to
     * "NETERROR" when the result or response object is null.
     */
    public static class Monitor {
        public static void logZhiCodeResult(CollectMoneyShareCodeQueryResult result) {
            Behavor behavor = new Behavor();
            behavor.setSeedID("Payee_ZhiCode_Result");
            behavor.setBehaviourPro("TransferPay");
            // This is Y only for a non-null result whose success flag is set; a null result counts
            // as N.
            behavor.setParam1(result != null ? result.success ? "Y" : "N" : "N");
            behavor.setParam2(result != null ? StringUtils.defaultString(result.code) : "NETERROR");
            // Logged as an "event" through DiscoveryLogger rather than as a click through the
            // behaviour logger.
            DiscoveryLogger.event("event", behavor);

            // A null result sends no follow-up report. A failed one goes to
            // reportQueryZhiCodeFail, and a successful one with a null or empty token goes to
            // reportNoZhiCodeToken. A successful result with a token sends nothing more.
            if (result != null) {
                if (!result.success) {
                    Unavailable.reportQueryZhiCodeFail(result);
                } else if (TextUtils.isEmpty(result.token)){
                    Unavailable.reportNoZhiCodeToken();
                }
            }
        }

        /**
         * param1 comes from the caller's flag, not from result, so a success can be logged
         * together with any result code.
         */
        public static void logPayResult(boolean isSuccess, PhoneCashierPaymentResult result) {
            Behavor behavor = new Behavor();
            behavor.setSeedID("Payee_Pay_Result");
            behavor.setBehaviourPro("TransferPay");
            behavor.setParam1(isSuccess ? "Y" : "N");
            // The result code is stored as its string form, and a null result yields "NETERROR"
            // instead.
            behavor.setParam2(result != null ? String.valueOf(result.getResultCode()) : "NETERROR");
            DiscoveryLogger.event("event", behavor);
        }

        /**
         * isSuccess is the caller's verdict; response only supplies the code in param2.
         */
        public static void logCreateResult(boolean isSuccess, RPCResponse response, Activity activity) {
            Behavor behavor = new Behavor();
            behavor.setSeedID("Payee_Create_Result");
            behavor.setBehaviourPro("TransferPay");
            behavor.setParam1(isSuccess ? "Y" : "N");
            behavor.setParam2(response != null ? StringUtils.defaultString(response.code) : "NETERROR");
            // A PayeeQRPayFormActivity is recorded as "1". Any other activity, including null, is
            // recorded as "2".
            behavor.setParam3(activity instanceof PayeeQRPayFormActivity ? "1" : "2");
            DiscoveryLogger.event("event", behavor);
        }
    }

    /**
     * Each method sends one mtBizReport under "BIZ_PAYEE" with its own subtype. The third argument
     * is "1" unless a method picks another value from its input.
     */
    public static class Unavailable {
        public static void reportNoVerifyId() {
            // The reports that take no input send an empty params map.
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_PAYEE", "PAYEE_NO_VERIFYID", "1", Maps.newHashMap());
        }

        public static void reportNoSecurityId() {
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_PAYEE", "PAYEE_NO_SECURITYID", "1", Maps.newHashMap());
        }

        public static void reportNoZhiCodeToken() {
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_PAYEE", "PAYEE_NO_ZHICODE_TOKEN", "1", Maps.newHashMap());
        }

        public static void reportViEngineError(String error) {
            MonitorLogger monitor = LoggerFactory.getMonitorLogger();
            Map<String, String> params = Maps.newHashMap();
            // The error is passed through StringUtils.defaultString before it becomes the code
            // entry.
            params = Maps.putPairs(params, Maps.pair("code", StringUtils.defaultString(error)));
            monitor.mtBizReport("BIZ_PAYEE", "PAYEE_VIENGINE_ERROR", "1", params);
        }

        public static void reportSignedCdpDataInvalid() {
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_PAYEE", "PAYEE_SIGNED_CDPDATA_INVALID", "1", Maps.newHashMap());
        }

        public static void reportGenQrCodeFail(String error) {
            // Emptiness is checked before the substitution, so the third argument still reflects
            // the caller's input. For example, an empty or null error sends code "Empty Qr
            // String!" with "2", while "timeout" sends "timeout" with "1".
            boolean isEmpty = TextUtils.isEmpty(error);
            if (isEmpty) {
                error = "Empty Qr String!";
            }
            MonitorLogger monitor = LoggerFactory.getMonitorLogger();
            Map<String, String> params = Maps.newHashMap();
            params = Maps.putPairs(params, Maps.pair("code", error));
            monitor.mtBizReport("BIZ_PAYEE", "PAYEE_GEN_QRCODE_FAIL", isEmpty ? "2" : "1", params);
        }

        /**
         * result must not be null, since its fields are read directly; Monitor.logZhiCodeResult
         * only calls this after its own null check.
         */
        public static void reportQueryZhiCodeFail(CollectMoneyShareCodeQueryResult result) {

            MonitorLogger monitor = LoggerFactory.getMonitorLogger();
            Map<String, String> params = Maps.newHashMap();
            params = Maps.putPairs(params, Maps.pair("code", StringUtils.defaultString(result.code)));
            // Only the code is sent as a parameter. The message decides the third argument alone:
            // "1" when present, "3" when null or empty.
            monitor.mtBizReport("BIZ_PAYEE", "PAYEE_QUERY_ZHICODE_FAIL",
                    !TextUtils.isEmpty(result.message) ? "1" : "3", params);
        }

    }
}
