/*
 * Tracks which app pages a user visits, keeps a score per variable that fades exponentially over
 * time, and turns those scores into a compact Base64 feature payload for risk checks. login loads
 * the user's stored values into decayValues and sets isUserLoggedIn. Until then, enter and exit do
 * nothing. enter records a page's entry time in seconds. exit turns that visit into count or
 * stay-time updates for the variables of the page's module and saves them through KcartStorage.
 * extract reads the same values as ratios, percentages and threshold scores, may attach edge risk
 * data fetched within 50 ms, logs the raw values and returns the encoded payload.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import android.util.Base64;
import android.util.Pair;

import com.alipay.android.phone.secauthenticator.kcart.Constants.DurationType;
import com.alipay.android.phone.secauthenticator.kcart.Constants.OperationType;
import com.alipay.android.phone.secauthenticator.kcart.Constants.VariableConfig;
import com.alipay.android.phone.secauthenticator.kcart.Constants.VariableType;
import com.alipay.android.phone.secauthenticator.kcart.Constants.VariableValue;
import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okio.ByteString;

public class KcartEngine {
    private final String TAG                                       = "KcartEngine";
    /**
     * Lazily created shared instance, guarded by the class lock in getInstance.
     */
    private static KcartEngine  INSTANCE;
    private final String        EDGE_UA_KCART                      = "kcart_call";                   // edge risk UA used by kcart.

    /**
     * In-memory variable values keyed by variable name, each holding a value and the second at
     * which it was last written. login loads this map, exit updates it, and the extract helpers
     * and uploadRawData read it.
     */
    protected Map<String, VariableValue> decayValues               = null;
    private KcartStorage                 kcartStorage;
    private String                       last_uid;
    private boolean                      isUserLoggedIn            = false;

    /**
     * Returns the one shared engine, creating it on first call. The class-level lock stops two
     * threads from each creating an instance.
     */
    public static KcartEngine getInstance() {
        synchronized (KcartEngine.class) {
            if (INSTANCE == null) {
                INSTANCE = new KcartEngine();
            }
            return INSTANCE;
        }
    }

    public KcartEngine() {

    }

    /**
     * Reloads the online configs on every call, then opens storage for the user only when the user
     * changes or nothing is loaded yet. A null uid is treated as the user "anonymous".
     */
    public void login(String uid) {
        synchronized (this) {
            isUserLoggedIn = false;

            if (uid == null) {
                uid = "anonymous";
            }
            Constants.init(KcartConfigService.getOnlineConfig("decay_android"));
            Constants.updateEdgeConfig(KcartConfigService.getOnlineConfig("kcart_edge_cfg"));
            VTMConfig.getInstance().init(KcartConfigService.getOnlineConfig("CERT_CFG"));
            
            // Same user with values already in memory: the storage and values are kept as they
            // are, and only the logged-in flag is restored.
            if (uid.equals(last_uid) && decayValues != null) {
                isUserLoggedIn = true;
                return;
            }

            // Closes the previous user's store before a new one is opened for this uid, so only
            // one store is held at a time.
            if (kcartStorage != null) {
                kcartStorage.close();
            }
            kcartStorage = new KcartStorage(AlipayApplication.getInstance().getApplicationContext(), uid);

            decayValues = kcartStorage.load();
            // If load returns null, the engine stays logged out and last_uid is left alone, so the
            // next login tries to load again.
            if (decayValues != null) {
                isUserLoggedIn = true;
                last_uid = uid;
            }
        }
    }

    /**
     * Clears the login state and closes the store. Because last_uid becomes null, the next login
     * always reopens storage, even for the same user.
     */
    public void logout() {
        synchronized (this) {
            isUserLoggedIn = false;
            last_uid = null;
            if (kcartStorage != null) {
                kcartStorage.close();
                kcartStorage = null;
            }
        }
    }

    /**
     * Entry time in seconds per page id, set by enter and removed by exit.
     */
    private ConcurrentHashMap<Integer, Long> pageTime      = new ConcurrentHashMap<Integer, Long>();
    /**
     * Number of completed visits per page id since the last uploadMonitorData, which reads and
     * clears it.
     */
    private ConcurrentHashMap<Integer, AtomicInteger> pageCount     = new ConcurrentHashMap<Integer, AtomicInteger>();

    // enter event.
    public void enter(String page) {
        // Uses the current time in whole seconds, the unit that every stored timestamp and
        // duration in this class is compared against.
        synchronized (this) {
            enter(page, System.currentTimeMillis() / 1000);
        }
    }

    public void enter(String page, long now) {
        // Ignored until login has loaded values. Otherwise exit would later write into a null
        // decayValues.
        if (!isUserLoggedIn) {
            return;
        }

        // Maps the page name to a pair of page id (first) and module id (second). Pages the config
        // does not know are dropped.
        Pair<Integer, Integer> pageId = Constants.getPageByID(page);
        if (pageId == null)
            return;

        LoggerFactory.getTraceLogger().debug(TAG, "[enter] page: " + pageId.first);

        // A second enter before exit overwrites the earlier time, so the stay is measured from the
        // latest entry.
        pageTime.put(pageId.first, now);
        
        VTMConfig.getInstance().uploadWhenPageOpen(pageId.first);
    }

    // exit event.
    public void exit(String page) {
        // Same seconds clock as enter, so now - entry is a stay length in seconds.
        synchronized (this) {
            exit(page, System.currentTimeMillis() / 1000);
        }
    }

    public void exit(String page, long now) {
        if (!isUserLoggedIn) {
            return;
        }

        Pair<Integer, Integer> pageId = Constants.getPageByID(page);
        if (pageId == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "[exit] page: " + pageId.first);

        int id = pageId.first;
        int mid = pageId.second;
        // A visit only counts if a matching enter recorded its start. Any other exit is logged and
        // ignored.
        Long entry = pageTime.get(id); // get moment when the page was entered.
        if (entry == null) {
            LoggerFactory.getTraceLogger().warn(TAG, pageId.first + " didn't not enter first");
            return;
        }

        // The entry time is removed, so a repeated exit for the same visit finds nothing and is
        // ignored.
        pageTime.remove(id);
        AtomicInteger cnt = pageCount.get(id);
        // The first visit stores a counter that already holds 1. putIfAbsent returns null in that
        // case, so nothing is added. If another thread stored a counter first, it is returned and
        // then incremented.
        if (cnt == null) {
            cnt = pageCount.putIfAbsent(id, new AtomicInteger(1));
        }
        if(cnt != null) {
            cnt.incrementAndGet();
        }

        // A clock that went backwards still counts the visit but updates no variables, since a
        // negative stay would be meaningless.
        if (now < entry)
            return;

        List<Pair<String, VariableConfig>> vars = Constants.getVariablesByModule(mid);
        if (vars == null)
            return;

        List<Pair<String, VariableValue>> variables = new ArrayList<Pair<String, VariableValue>>();
        for (Pair<String, VariableConfig> var : vars) {
            String varName = var.first;
            VariableConfig config = var.second;

            VariableType type = config.getType();
            DurationType durType = config.getDuration();
            OperationType opType = config.getOperation();

            // Only stay-time variables are skipped for long stays. Count variables of the same
            // module are still updated.
            if (type == VariableType.st && now - entry >= 30 * 60) { // skip stays of 30 minutes or longer.
                continue;
            }

            VariableValue value = decayValues.get(varName);
            // A variable never seen before starts at value 0 with timestamp 0, so it decays to 0
            // and the new outcome is applied to zero.
            if (value == null) {
                value = new VariableValue(0.0d, 0L);
            }
            // Brings the stored value forward to now. Example: a value of 2.0 written one full
            // duration ago becomes 2.0 / e, about 0.736. Null comes back only when the stored time
            // is later than now, and then the variable is left unchanged.
            Double oldValue = decay(now, value, durType.getValue());
            if (oldValue == null) {
                continue;
            }

            // The outcome of this visit: 1 for a count variable, or the stay in seconds for a stay
            // variable (entry 100, exit 160 gives 60). Any other type contributes 0.
            long outdata = 0L;
            if (type == VariableType.cnt) {
                outdata = 1L;
            } else if (type == VariableType.st) {
                outdata = now - entry;
            }

            // Example of add: 0.736 + 1 = 1.736. Example of max: a 60-second stay against a
            // decayed 45.2 keeps 60. Any other operation stores the decayed value unchanged.
            Double newValue = oldValue;
            if (opType == OperationType.add) {
                newValue = oldValue + outdata;
            } else if (opType == OperationType.max) {
                newValue = Math.max(outdata, oldValue);
            }

            // The new timestamp is now, so later decays start from this exit rather than from the
            // earlier write.
            decayValues.put(varName, new VariableValue(newValue, now));
            variables.add(Pair.create(varName, new VariableValue(newValue, now)));
        }

        // All variables changed by this visit are saved in one update call. After logout the
        // in-memory values change but nothing is saved.
        if (kcartStorage != null) {
            kcartStorage.update(variables);
        }
    }

    // extract the variables online, with edge risk data when available.
    public String extract(long now) {
        // Edge data is only looked for when the online switch is on. An empty or missing result
        // falls back to the version 3 payload.
        synchronized (this) {
            ByteString edgeData = null;
            if (Constants.getKeyEdgeSwitch()) {
                LoggerFactory.getTraceLogger().info(TAG, "extract() edge switch is on.");
                edgeData = getEdgeRiskData(now);
            }else{
                LoggerFactory.getTraceLogger().info(TAG, "extract() edge switch is off.");
            }

            if(edgeData == null || edgeData.size() <= 0) {
                return extractV3(now);
            }else{
                return extractV4(now, edgeData);
            }
        }
    }
    /**
     * Builds the version 3 payload from the current decayed values. A field whose helper returns
     * null is left unset. The encoded string is also logged together with every raw value.
     */
    private synchronized String extractV3(long now) {
        UploadedVariables variables = new UploadedVariables();

        variables.VERSION = 3;
        variables.RT_FUND_1D_1MTH = ratioPercent("DV_D1D_CNT_FUND", "DV_D30D_CNT_FUND", now);
        variables.D1D_CNT_HOME = percentValue("DV_D1D_CNT_HOME", now);
        variables.RT2_BILL_1H_1MTH = ratioPercent("DV_D1H_ST_MYBILL", "DV_D30D_ST_MYBILL", now);
        variables.D1H_ST_TRANSFERHOME = percentValue("DV_D1H_ST_TRANSFERHOME", now);
        variables.RT2_YEB_1D_1MTH = ratioPercent("DV_D1D_ST_YEBHOME", "DV_D30D_ST_YEBHOME", now);
        variables.RT_TALK_1D_1MTH = ratioPercent("DV_D1D_CNT_TALK", "DV_D30D_CNT_TALK", now);
        variables.RT_FUNDCARD_1D_1MTH = ratioPercent("DV_D1D_CNT_FUNDCARD", "DV_D30D_CNT_FUNDCARD", now);
        variables.RT_CNT_ASSET_1D_1MTH = ratioPercent("DV_D1D_CNT_ASSET", "DV_D30D_CNT_ASSET", now);
        variables.D1D_CNT_YEBHOME = percentValue("DV_D1D_CNT_YEBHOME", now);
        variables.DSM_FUNDSAFESECUR = thresholdScore("DV_D1H_CNT_FUND", "DV_D1H_CNT_SECURITYSAFE", now);
        variables.DSM_YEBFP = thresholdScore("DV_D1H_CNT_YEBHOME", "DV_D1H_CNT_FP", now);
        variables.D1D_CNT_SETTING = percentValue("DV_D1D_CNT_SETTING", now);
        variables.DSM_TRSFERCARD = thresholdScore("DV_D1H_CNT_FUNDCARD", "DV_D1H_CNT_TRANSFERHOME", now);
        variables.D1D_CNT_MERCHANT = percentValue("DV_D1D_CNT_MERCHARNT", now);
        variables.D1D_CNT_FRIEND = percentValue("DV_D1D_CNT_FRIENDS", now);
        variables.RT_SECURITYSAFE_1D_1MTH = ratioPercent("DV_D1D_CNT_SECURITYSAFE", "DV_D30D_CNT_SECURITYSAFE", now);
        variables.RT_ACCTDTL_1D_1MTH = ratioPercent("DV_D1D_CNT_ACCTDTL", "DV_D30D_CNT_ACCTDTL", now);
        variables.D1D_MX_CARDFILL = percentValue("DV_D1D_MX_CARDFILL", now);
        variables.RT_CNT_RELATION_1D_1MTH = ratioPercent("DV_D1D_CNT_RELATION", "DV_D30D_CNT_RELATION", now);
        variables.RT_PAY_1D_1MTH = ratioPercent("DV_D1D_CNT_PAY", "DV_D30D_CNT_PAY", now);

        // Serialises the message and encodes it as Base64 with no line breaks, so it fits in one
        // string parameter.
        byte[] byteData = variables.toByteArray();
        String encodedData =  Base64.encodeToString(byteData, Base64.NO_WRAP);

        uploadRawData(encodedData);

        return encodedData;
    }

    /**
     * Builds the payload that carries edge data. It is tagged VERSION 6, holds a smaller set of
     * fields than version 3, and puts the sealed edge bytes in EDGE_RISK_DATA.
     */
    private synchronized String extractV4(long now, ByteString edgeData) {
        UploadedVariables variables = new UploadedVariables();
        variables.VERSION = 6;

        variables.RT_FUND_1D_1MTH = ratioPercent("DV_D1D_CNT_FUND", "DV_D30D_CNT_FUND", now);
        variables.D1D_CNT_HOME = percentValue("DV_D1D_CNT_HOME", now);
        variables.RT2_YEB_1D_1MTH = ratioPercent("DV_D1D_ST_YEBHOME", "DV_D30D_ST_YEBHOME", now);
        variables.RT_FUNDCARD_1D_1MTH = ratioPercent("DV_D1D_CNT_FUNDCARD", "DV_D30D_CNT_FUNDCARD", now);
        variables.D1D_CNT_YEBHOME = percentValue("DV_D1D_CNT_YEBHOME", now);
        variables.DSM_FUNDSAFESECUR = thresholdScore("DV_D1H_CNT_FUND", "DV_D1H_CNT_SECURITYSAFE", now);
        variables.D1D_CNT_SETTING = percentValue("DV_D1D_CNT_SETTING", now);
        variables.RT_SECURITYSAFE_1D_1MTH = ratioPercent("DV_D1D_CNT_SECURITYSAFE", "DV_D30D_CNT_SECURITYSAFE", now);
        variables.RT_ACCTDTL_1D_1MTH = ratioPercent("DV_D1D_CNT_ACCTDTL", "DV_D30D_CNT_ACCTDTL", now);
        if ( edgeData != null) {
            variables.EDGE_RISK_DATA = edgeData;
        }

        byte[] byteData = variables.toByteArray();
        String encodedData =  Base64.encodeToString(byteData, Base64.NO_WRAP);

        uploadRawData(encodedData);

        return encodedData;
    }

    /**
     * 拼装EdgePara参数
     * */
    final HashMap<String, String> buildParameter(long now){
        // Passes the two fund ratios to the edge analyzer as decimal strings. A ratio that cannot
        // be computed is left out of the map rather than sent as a placeholder.
        HashMap<String, String> mapRet = new HashMap<String, String>();
        Integer rt_fund_1d_1mth = ratioPercent("DV_D1D_CNT_FUND", "DV_D30D_CNT_FUND", now);
        Integer rt_fd_1d_1mth = ratioPercent("DV_D1D_CNT_FUNDCARD", "DV_D30D_CNT_FUNDCARD", now);

        if(rt_fund_1d_1mth != null){
            mapRet.put("rtFund1D1Mth", Integer.toString(rt_fund_1d_1mth)); //基金投资强度
            LoggerFactory.getTraceLogger().info(TAG, "rtFund1D1Mth is " + mapRet.get("rtFund1D1Mth"));
        }else{
            LoggerFactory.getTraceLogger().info(TAG, "rtFund1D1Mth is null");
        }

        if(rt_fd_1d_1mth != null){
            mapRet.put("rtFundcard1D1Mth", String.valueOf(rt_fd_1d_1mth)); //基金卡投资强度
            LoggerFactory.getTraceLogger().info(TAG, "rtFundcard1D1Mth is " + mapRet.get("rtFundcard1D1Mth"));
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "rtFundcard1D1Mth is null");
        }

        return mapRet;
    }

    // exponential decay of a stored value from its timestamp to now.
    private Double decay(long now, VariableValue value, double duration) {
        // Divides by e raised to the elapsed time over the duration, so a value falls to about 37%
        // after one duration and to about 13.5% after two. A timestamp later than now gives null.
        if (value == null || now < value.getTime())
            return null;

        return value.getValue() / Math.exp((double) (now - value.getTime()) / duration);
    }

    // both variables present:
    //
    // f1/f2 * 100
    private Integer ratioPercent(String f1, String f2, long now) {
        // Example: decayed values 1.5 and 6.0 give 25. A missing, negative or zero denominator
        // yields null, so no division by zero happens.
        Double val1 = getVariableValue(f1, now);
        Double val2 = getVariableValue(f2, now);

        if (val1 == null || val2 == null || val1 < 0 || val2 <= 0)
            return null;

        double result = val1 / val2 * 100d;
        return (int) Math.round(result);
    }

    // single variable present:
    //
    // f * 100
    private Integer percentValue(String f, long now) {
        // Example: a decayed count of 0.736 becomes 73.6, which rounds to 74. Missing or negative
        // values yield null.
        Double val1 = getVariableValue(f, now);
        if (val1 == null || val1 < 0)
            return null;

        return (int) Math.round(val1 * 100d);
    }

    // 100 if both variables reach the threshold, else 0.
    private Integer thresholdScore(String f1, String f2, long now) {
        // The threshold 0.368 is close to 1/e (about 0.3679), so a single count of 1 drops below
        // it just before one full duration has passed. Both variables must still be at or above it
        // to score 100.
        Double val1 = getVariableValue(f1, now);
        Double val2 = getVariableValue(f2, now);

        if (val1 == null || val2 == null || val1 < 0 || val2 < 0)
            return null;

        final double threshold = 0.368;
        double result = 100d;
        if (val1 < threshold || val2 < threshold) {
            result = 0d;
        }
        return (int) Math.round(result);
    }

    /**
     * Decays with the duration configured for the variable, cut to whole seconds. Entries with
     * timestamp 0 count as never recorded and give null.
     */
    private Double getVariableValue(String varName, long now) {
        VariableValue value;
        if (decayValues != null && (value = decayValues.get(varName)) != null && value.getTime() != 0l) {
            return decay(now, value, Constants.getDurationByVariable(varName).intValue());
        }
        return null;
    }

    // prefetch edge risk data when the mini pay view is entered, so the pay call finds the analyzer ready.
    public void getEdgeRiskDataPre(final long now) {
        // The thread is started and not waited on, so the caller returns at once. Any error is
        // only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EdgeRiskAnalyzer analyzer = EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext());
                    EdgeRiskResult edgeResult = analyzer.getRiskResult(EDGE_UA_KCART, buildParameter(now), 50);
                    LoggerFactory.getTraceLogger().info(TAG, "getEdgeRiskDataPre result " + (edgeResult == null ? "null" : "ok"));
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }).start();
    }

    /**
     * Only a call coming from the pay action asks the analyzer. Any other caller gets null and so
     * the version 3 payload.
     */
    private ByteString getEdgeRiskData(final long now){
        long t0 = System.currentTimeMillis();
        if(!TraceUtils.callFromPayAction()){ //不是由付款动作调用的话就不屏蔽了.
           return null;
        }

        ByteString result = null;
        try {
            // Any failure inside the task, including an empty sealed result or an empty decode,
            // becomes null rather than an exception.
            FutureTask<ByteString> futureTask = new FutureTask<ByteString>(new Callable<ByteString>() {
                @Override
                public ByteString call() {
                    try {
                        HashMap<String, String> param = buildParameter(now);
                        EdgeRiskAnalyzer analyzer = EdgeRiskAnalyzer.getInstance(AlipayApplication.getInstance().getApplicationContext());
                        EdgeRiskResult edgeResult = analyzer.getRiskResult(EDGE_UA_KCART, param, 50);
                        if (edgeResult != null && edgeResult.sealedData != null) {
                            byte[] rawData = Base64.decode(edgeResult.sealedData, Base64.NO_WRAP);
                            if( rawData != null && rawData.length != 0 ) {
                                return ByteString.of(rawData);
                            }else{
                                LoggerFactory.getTraceLogger().error(TAG, "getEdgeRiskData base64 decode return null.");
                                return null;
                            }
                        } else {
                            LoggerFactory.getTraceLogger().error(TAG, "getEdgeRiskData call edge return null.");
                            return null;
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                        return null;
                    }
                }
            });
            new Thread(futureTask).start();
            // Waits at most 50 ms. On timeout the exception is caught and the result is null. The
            // worker thread keeps running and its late result is dropped.
            result = futureTask.get(50, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
           result = null;
        }
        long t1 = System.currentTimeMillis();
        // Logs how long the lookup took and the byte length, or "null", for each call from the pay
        // action.
        String result_d_prompt = result == null?"null": String.valueOf(result.size());
        LoggerFactory.getTraceLogger().info(TAG, "getEdgeRiskData cost "+(t1-t0)+" ms. result len= "+ result_d_prompt);
        return result;
    }
    // upload page visit counts.
    public void uploadMonitorData() {
        // Sends one count per page id from 0 to maxPageID, joined by '#'. Example: counts 0, 3 and
        // 1 give "0#3#1#".
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FFC-150204-01");
        behavor.setSeedID("decay");
        behavor.setParam1("monitor");

        String result = "";
        for(int i = 0; i < Constants.maxPageID + 1; i++) {
            AtomicInteger ival = pageCount.get(i);
            int cnt;
            if(ival == null ) {
                cnt = 0;
            }else {
                cnt = ival.intValue();
            }
            result += String.valueOf(cnt) + "#";
        }
        behavor.setParam2(result);

        LoggerFactory.getBehavorLogger().openPage(behavor);

        // The counters start again from empty after each upload, so every report covers only
        // visits since the previous one.
        pageCount.clear();
    }

    // upload decayed variables and, if any, model data.
    public void uploadRawData(String extraData) {
        // Nothing is sent before any values have been loaded.
        if (decayValues == null)
            return;

        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FFC-150204-01");
        behavor.setSeedID("decay");
        behavor.setParam1("behavior_decay");

        for (Map.Entry<String, VariableValue> entry : decayValues.entrySet()) {
            VariableValue val = entry.getValue();

            // Entries with timestamp 0 have never been updated and are skipped. Each other entry
            // is sent as value#time, for example "1.736#1700".
            if (val == null || val.getTime() == 0l) {
                continue;
            }

            String name = entry.getKey();
            behavor.addExtParam(name, Double.toString(val.getValue()) + "#" + Long.toString(val.getTime()));
        }

        // The encoded payload from extract is sent along with the raw values when one is given.
        if (extraData != null) {
            behavor.addExtParam("MODEL_DATA", extraData);
        }

        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

}
