/*
 * Turns a UI behavior record into a short hashed page-and-action key and posts it to the edge risk
 * service. startCollect stores the Android context and queues a BehaviorFilterTask on a
 * single-thread executor, and that task calls filterBehavior, so queued records are handled one at
 * a time in submission order. filterBehavior first checks service initialization, the feature
 * switches and rush time. It then flushes any pending log kept in the secure store and parses the
 * xPath into a page and an action id. Finally it normalizes the action id against the keyword and
 * page tables filled in the static initializer, hashes the result and posts it as JSON.
 */
package com.alipay.edge.userBehavior;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.commonbiz.MpassHelper;
import com.alipay.apmobilesecuritysdk.commonbiz.RushTimeUtil;
import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreNativeBridge;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigStorage;
import com.alipay.edge.EdgeRiskService;
import com.alipay.edge.impl.EdgeRiskServiceImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UserBehaviorManager {
    /**
     * With one worker thread, tasks queued through startCollect run strictly one after another,
     * never in parallel.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by startCollect before each task is queued. filterBehavior reads it for the sensor
     * behavior switch, so a direct filterBehavior call made before any startCollect passes null
     * there.
     */
    private static Context appContext = null;
    static TraceLogger logger = LoggerFactory.getTraceLogger();
    /**
     * Placeholder action id used when the real id cannot be extracted from the xPath or must be
     * hidden by normalizeActionId.
     */
    public static String wildcardAction = "*";
    /**
     * Exact page names whose action id normalizeActionId always replaces with the wildcard.
     */
    public static final Vector wildcardPages = new Vector();
    public static final Vector payResultPages = new Vector();
    public static final Vector payResultActions = new Vector();
    /**
     * Substrings that, if found in an action id, replace it with bankAction. The balance, photo,
     * remark and share pairs below follow the same rule.
     */
    public static final Vector bankKeywords = new Vector();
    public static String bankAction = "银行";
    public static final Vector balanceKeywords = new Vector();
    public static String balanceAction = "账户余额";
    public static final Vector photoKeywords = new Vector();
    public static String photoAction = "照片";
    public static final Vector remarkKeywords = new Vector();
    public static String remarkAction = "备注信息";
    public static final Vector shareKeywords = new Vector();
    public static String shareAction = "分享";
    /**
     * Unlike the other keyword vectors, these substrings are matched against the page, not the
     * action id.
     */
    public static final Vector chatPageKeywords = new Vector();
    /**
     * On these exact pages the action id survives only if it is listed in payeeResultActions; any
     * other id becomes the wildcard.
     */
    public static final Vector payeeResultPages = new Vector();
    public static final Vector payeeResultActions = new Vector();
    /**
     * Same rule as the payee pair: on these pages only the listed account-switch actions keep
     * their id.
     */
    public static final Vector accountManagerPages = new Vector();
    public static final Vector accountSwitchActions = new Vector();

    // MD5 of the input, reduced modulo 65536 and returned as a decimal string.
    private static String hashString(String input) {
        String hex = null;
        String algorithm = "MD5";
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // getBytes uses the platform default charset, so non-ASCII page names are hashed in
            // that encoding.
            digest.update(input.getBytes());
            byte[] bytes = digest.digest();
            StringBuffer buffer = new StringBuffer("");

            for(int index = 0; index < bytes.length; ++index) {
                int value = bytes[index];
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255 and each byte
                // prints as two hex digits, zero-padded below 16.
                if(value < 0) {
                    value += 256;
                }

                if(value < 16) {
                    buffer.append("0");
                }

                buffer.append(Integer.toHexString(value));
            }

            hex = buffer.toString();
            // The 32-digit hex digest is read as a 128-bit number and only its remainder mod 65536
            // is kept, so the key is a decimal string from 0 to 65535 and distinct pages can share
            // a key.
            return parseHexMod(hex, "65536").toString();
        } catch (Throwable ignored) {
            ;
        }

        return hex;
    }

    // Parses a hex number and reduces it modulo the given decimal divisor; zero on failure.
    private static BigInteger parseHexMod(String hexValue, String divisor) {
        // Starting at zero means a malformed hex string or divisor yields 0 rather than an
        // exception.
        BigInteger result = new BigInteger("0");

        try {
            int radix = 16;
            BigInteger parsed = new BigInteger(hexValue, radix);
            result = parsed.mod(new BigInteger(divisor));
        } catch (Throwable ignored) {
            ;
        }

        return result;
    }

    public static void filterBehavior(Behavor behavor) {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Records arriving before the edge risk service is initialized are dropped, not queued for
        // later.
        if(!EdgeRiskServiceImpl.initializedStatic.get()) {
            logger.info("behavorlogfilter", "edgeRiskServiceImpl not on......");
        } else if(Constants.isSwDl1Enabled("deepModel") && Constants.isBehaviorEnabled("deepModel") && SensorConfigStorage.isBehaviorSwitchOn(appContext)) {
            // During rush time the whole record is skipped, including the pending log flush below.
            if(RushTimeUtil.isRushTime()) {
                logger.info("behavorlogfilter", "deepBehavior rush time....");
            } else {
                logger.info("behavorlogfilter", "Try to get behavior mdap log!! key: deepBehaviorD10");
                // A log stored earlier under this key is flushed before the current record is
                // processed.
                String storedLog = SecStoreNativeBridge.getSecStore("deepBehaviorD10");
                if(storedLog != null && !storedLog.isEmpty()) {
                    logger.info("behavorlogfilter", (new StringBuilder("doFilterBehavior do mdap log ")).append(storedLog).toString());

                    try {
                        LogAgent.logMdap(storedLog);
                        // Deletion happens only after logMdap returns, so if logging throws, the
                        // stored entry stays and is retried with the next record.
                        SecStoreNativeBridge.delSecStore("deepBehaviorD10");
                        logger.info("behavorlogfilter", "delete mdap log ");
                    } catch (Throwable e) {
                        logger.error("behavorlogfilter", "[-]deepBehavior mdap error!");
                    }
                }

                // Stays empty when the xPath is missing, fails to parse, or names the "-" page. An
                // empty key means nothing is posted.
                String hashKey;
                try {
                    String xPath = behavor.getxPath();
                    if(xPath == null || xPath.isEmpty()) {
                        hashKey = "";
                    } else {
                        logger.info("behavorlogfilter", (new StringBuilder("xPath: ")).append(xPath).toString());
                        // Example: "//Page/x|btn|y" becomes "Page/x|btn|y" before splitting.
                        if(xPath.startsWith("//")) {
                            xPath = xPath.substring(2);
                        }

                        String page;
                        String actionId = "";
                        // URL paths keep only the part before the query string and carry no action
                        // id, so only that path is hashed.
                        if(xPath.startsWith("http")) {
                            page = xPath.split("\\?")[0];
                        } else {
                            String[] segments = xPath.split("/");
                            // The first path segment is the page. With a single segment the action
                            // id stays empty.
                            page = segments[0];
                            int segmentCount = segments.length;
                            if(segmentCount > 1) {
                                // The last segment holds the action id, either as "x|id|y" or "x:id|y".
                                String[] parts = segments[segmentCount - 1].split("\\|");
                                // Default when the last segment fits neither shape. Examples:
                                // "x|btn|y" gives "btn", "x:btn|y" gives "btn", and "plain" gives
                                // "*".
                                actionId = wildcardAction;
                                if(parts.length == 3) {
                                    actionId = parts[1];
                                } else if(parts.length == 2) {
                                    String[] pair = parts[0].split(":");
                                    if(pair.length == 2) {
                                        actionId = pair[1];
                                    }
                                }

                                // The c part needs a digit and then at least one more character,
                                // so "a1.b2.c3" alone does not match and goes to normalizeActionId
                                // instead.
                                if(Pattern.matches("(a[0-9]+)\\.(b[0-9]+)\\.(c[0-9]+.+)", actionId)) {
                                    // Spm-style id "aX.bY.cZ[.d]": strip the "_" suffixes and drop unusable d parts.
                                    String[] items = actionId.split("\\.");
                                    logger.info("behavorlogfilter", (new StringBuilder("parseActionIdaxbxcx ")).append(actionId).append(" len ").append(items.length).toString());
                                    // True after any match. Ids with five or more dot parts skip
                                    // both branches and are only rejoined unchanged.
                                    if(items.length >= 3) {
                                        if(items.length == 4) {
                                            String dPart = items[3];
                                            // Example: "a1.b2.c3_4.d5_6" becomes "a1.b2.c3_4.d5";
                                            // in this branch the c part keeps its suffix.
                                            if(dPart.startsWith("d")) {
                                                items[3] = dPart.split("_")[0];
                                            } else if((new Scanner(dPart)).hasNextInt()) {
                                                items = Arrays.copyOfRange(items, 0, 3);
                                                String cStr = items[2];
                                                logger.info("behavorlogfilter", (new StringBuilder("cStr ")).append(cStr).toString());
                                                items[2] = cStr.split("_")[0];
                                            } else {
                                                // Example: "a1.b2.c3.x_5" keeps "x" and becomes
                                                // "a1.b2.c3.x". A d part without "_", such as "xy",
                                                // is dropped, leaving three parts.
                                                String[] dPieces = dPart.split("_");
                                                if(dPieces.length > 1) {
                                                    logger.info("behavorlogfilter", "catch like 1_5");
                                                    items[3] = dPieces[0];
                                                    logger.info("behavorlogfilter", (new StringBuilder("items[3] ")).append(items[3]).toString());
                                                } else {
                                                    logger.info("behavorlogfilter", "drop...");
                                                    items = Arrays.copyOfRange(items, 0, 3);
                                                }
                                            }
                                        } else if(items.length == 3) {
                                            // Example: "a1.b2.c3_x" becomes "a1.b2.c3".
                                            String[] cPieces = items[2].split("_");
                                            items[2] = cPieces[0];
                                        }

                                        actionId = StringUtils.join(items, ".");
                                    }
                                } else {
                                    // Ids that are not in the a.b.c form go through the keyword
                                    // and page tables.
                                    actionId = normalizeActionId(page, actionId);
                                }

                                logger.info("behavorlogfilter", (new StringBuilder("actionId: ")).append(actionId).toString());
                            }
                        }

                        // The "-" page yields no key. Otherwise the id is appended after "|": page
                        // "Page" with id "btn" hashes "Page|btn", and with no id only "Page" is
                        // hashed.
                        if(!page.equals("-")) {
                            if(!actionId.isEmpty()) {
                                page = page + "|" + actionId;
                            }

                            hashKey = hashString(page);
                        } else {
                            hashKey = "";
                        }
                    }
                } catch (Throwable e) {
                    // Any parsing failure, such as an unexpected split result, clears the key so
                    // this record posts nothing.
                    logger.error("behavorlogfilter", "Parse xpath error!");
                    hashKey = "";
                }

                if(!hashKey.isEmpty()) {
                    JSONObject payload = new JSONObject();

                    try {
                        long nowMillis = System.currentTimeMillis();
                        // Seconds with a fractional part. The log line shows four decimals, but
                        // the JSON carries the full double.
                        double nowSeconds = nowMillis / 1000.0D;
                        StringBuilder message = (new StringBuilder("[*] long ts:")).append(nowMillis).append(" ts: ");
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = Double.valueOf(nowSeconds);
                        logger.info("behavorlogfilter", message.append(String.format("%.4f", formatArgs)).toString());
                        payload.put("hashKey", hashKey);
                        payload.put("ts", nowSeconds);
                        payload.put("platform", "android");
                        String userId = MpassHelper.getUserId2();
                        // A blank user id is replaced by a fixed placeholder so the userid field
                        // is always present.
                        if(CommonUtils.isBlank(userId)) {
                            userId = "insideUserId";
                        }

                        payload.put("userid", userId);
                    } catch (Throwable ignored) {
                        // A failing put leaves a partly filled payload, which is still posted
                        // below.
                        ;
                    }

                    logger.info("behavorlogfilter", (new StringBuilder("doFilterBehavior postUA: ")).append(payload.toString()).toString());
                    Map params = new HashMap();
                    params.put("behaviorD", payload.toString());
                    // Any exception here, such as a null service, propagates out of filterBehavior
                    // and is swallowed by BehaviorFilterTask when the call was queued through
                    // startCollect.
                    EdgeRiskService riskService = (EdgeRiskService)microContext.getExtServiceByInterface(EdgeRiskService.class.getName());
                    riskService.postUserAction("deepBehavior", params);
                }
            }
        } else {
            logger.info("behavorlogfilter", "deepBehavior switch off.....");
        }

    }

    public static void startCollect(Behavor behavor, Context context) {
        // The context lives in a static field, so the latest caller's context is the one seen by
        // every task still waiting in the queue.
        appContext = context;

        try {
            BehaviorFilterTask task = new BehaviorFilterTask(behavor);
            // Failures to queue, such as a rejected task, are swallowed and the record is lost.
            executor.execute(task);
        } catch (Throwable ignored) {
            ;
        }

    }

    /**
     * Substring test that returns true at the first keyword found in text. An empty vector gives
     * false without touching text.
     */
    private static boolean containsAny(Vector keywords, String text) {
        boolean found = false;
        int index = 0;

        while(index < keywords.size()) {
            if(text.contains((String)keywords.get(index))) {
                found = true;
                break;
            }

            ++index;
        }

        return found;
    }

    // Replaces sensitive or noisy action ids with a fixed label or the wildcard.
    private static String normalizeActionId(String page, String actionId) {
        // Checks run in a fixed order and the first match wins, so an id containing both a bank
        // and a share keyword becomes bankAction. Example: "我的银行卡" contains "银行" and becomes "银行".
        String result = actionId;
        if(containsAny(bankKeywords, actionId)) {
            result = bankAction;
        } else if(containsAny(balanceKeywords, actionId)) {
            result = balanceAction;
        } else if(containsAny(photoKeywords, actionId)) {
            result = photoAction;
        } else if(containsAny(remarkKeywords, actionId)) {
            result = remarkAction;
        } else if(containsAny(shareKeywords, actionId)) {
            result = shareAction;
        } else if(containsAny(chatPageKeywords, page)) {
            // Chat pages hide every action id, whatever it contains, once no earlier keyword rule
            // has matched.
            result = wildcardAction;
        } else if(wildcardPages.contains(page)) {
            result = wildcardAction;
        } else if(payeeResultPages.contains(page) && !payeeResultActions.contains(actionId)) {
            // Example: on the payee result page "payee_payresult_complete" is kept, while any
            // other id becomes "*".
            result = wildcardAction;
        } else if(accountManagerPages.contains(page) && !accountSwitchActions.contains(actionId)) {
            // Example: on "SWUserAccountManagerController", "clicked#" is kept, while an unlisted
            // id becomes "*".
            result = wildcardAction;
        }

        return result;
    }

    static {
        // Page and action vectors are compared by exact equality with contains, while keyword
        // vectors are matched as substrings by containsAny.
        wildcardPages.add("com.alipay.mobile.profilesetting.ui.SettingsActivity_");
        payResultPages.add("com.alipay.mobile.payee.ui.PayeeQRPayerPayResultActivity");
        payResultPages.add("com.alipay.mobile.payee.ui.PayeeQRPayerPayResultActivity_");
        payResultActions.add("payee_resultTableView");
        payResultActions.add("payee_payresult_complete");
        bankKeywords.add("银行");
        bankKeywords.add("信用联社");
        bankKeywords.add("信用合作联社");
        bankKeywords.add("信合");
        balanceKeywords.add("户余额");
        photoKeywords.add("照片");
        remarkKeywords.add("备注");
        shareKeywords.add("分享");
        chatPageKeywords.add("chatapp");
        payeeResultPages.add("com.alipay.mobile.payee.ui.PayeeQRPayerPayResultActivity");
        payeeResultPages.add("com.alipay.mobile.payee.ui.PayeeQRPayerPayResultActivity_");
        payeeResultActions.add("payee_resultTableView");
        payeeResultActions.add("payee_payresult_complete");
        accountManagerPages.add("SWUserAccountManagerController");
        accountSwitchActions.add("换个新账号登录");
        accountSwitchActions.add("-");
        accountSwitchActions.add("_actionButtonPushed#");
        accountSwitchActions.add("_toggleRotate");
        accountSwitchActions.add("换个新账户登录");
        accountSwitchActions.add("_tappedButton#");
        accountSwitchActions.add("clicked#");
        accountSwitchActions.add("換個新帳號登");
    }
}
