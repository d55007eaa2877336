/*
 * Holds the process-wide configuration that links page keys to modules, and modules to the
 * behavior variables kept for them, parsed from a compact JSON text. init fills three shared
 * static maps under the class lock: pageMap from the "p" array, and variableMap and configMap from
 * the "v" array. getPageByID, getVariablesByModule and getDurationByVariable read those maps under
 * the same lock. The no-argument init loads the built-in DEFAULT_CONFIG; a later init with another
 * text merges into what is already stored instead of replacing it. A separate edge switch is set
 * from its own JSON by updateEdgeConfig and read through getKeyEdgeSwitch.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Constants {
    public static final String SYNC_CONFIG = "decay_android";
    public static final String BehaviorSeedID = "decay";
    public static final String BehaviorUserCaseID = "UC-FFC-150204-01";
    /**
     * Built-in configuration in the format init parses. Each "p" entry gives a page key "v", a
     * page ID "p" and a module ID "m". Each "v" entry gives a variable name "v", its type "t",
     * window "d" and operation "o" for module "m". Several pages can share one module; page IDs 11
     * to 14 all map to module 11. One module can own several variables; module 3 has an hour, a
     * day and a month counter.
     */
    private static final String DEFAULT_CONFIG = "{\"p\":[{\"p\":0,\"m\":0,\"v\":\"20000002\"},{\"p\":1,\"m\":1,\"v\":\"20000238\"},{\"p\":2,\"m\":2,\"v\":\"20000217\"},{\"p\":3,\"m\":3,\"v\":\"20000004\"},{\"p\":4,\"m\":4,\"v\":\"com.alipay.android.phone.wealth.bankcardmanager.ui.BankCardListActivity_\"},{\"p\":5,\"m\":5,\"v\":\"com.alipay.mobile.transferapp.ui.TransferHomeActivity_\"},{\"p\":7,\"m\":7,\"v\":\"com.alipay.mobile.transferapp.ui.TFToAccountInputActivity_\"},{\"p\":8,\"m\":8,\"v\":\"com.alipay.mobile.bill.list.ui.BillListActivity_\"},{\"p\":9,\"m\":9,\"v\":\"com.alipay.android.widget.security.ui.AccountSecurityActivity\"},{\"p\":10,\"m\":10,\"v\":\"com.alipay.android.phone.discovery.o2o.detail.activity.MerchantDetailsActivity\"},{\"p\":11,\"m\":11,\"v\":\"com.alipay.mobile.security.accountmanager.AccountInfo.ui.ShareSavePicThireBtnActivity\"},{\"p\":12,\"m\":11,\"v\":\"com.alipay.mobile.socialsdk.contact.ui.SignaturePageActivity_\"},{\"p\":13,\"m\":11,\"v\":\"com.alipay.android.widget.security.ui.NickNameSettingActivity_\"},{\"p\":14,\"m\":11,\"v\":\"com.alipay.mobile.android.avatar.process.AvatarSettingActivity\"},{\"p\":15,\"m\":12,\"v\":\"com.alipay.mobile.security.accountmanager.AccountInfo.ui.AccountInfoActivity_\"},{\"p\":16,\"m\":13,\"v\":\"com.alipay.mobile.security.accountmanager.ui.AccountManagerActivity_\"},{\"p\":17,\"m\":14,\"v\":\"com.alipay.mobile.transferapp.ui.TransferToCardFormActivity_\"},{\"p\":18,\"m\":15,\"v\":\"com.alipay.mobile.chatapp.ui.PrivacyActivity_\"},{\"p\":19,\"m\":16,\"v\":\"com.alipay.android.widget.security.ui.SecurityProtectActivity\"},{\"p\":20,\"m\":17,\"v\":\"com.alipay.mobile.chatapp.ui.GroupChatInfoUIActivity_\"},{\"p\":21,\"m\":18,\"v\":\"com.alipay.android.phone.home.user.ui.UserSettingActivity\"},{\"p\":22,\"m\":10,\"v\":\"com.alipay.android.phone.discovery.movieticket.ui.HomeActivity\"},{\"p\":23,\"m\":10,\"v\":\"com.alipay.mobile.stock.ui.MainActivity\"},{\"p\":24,\"m\":19,\"v\":\"com.alipay.mobile.chatapp.ui.PersonalChatMsgActivity_\"},{\"p\":25,\"m\":19,\"v\":\"com.alipay.mobile.chatapp.ui.GroupChatMsgActivity_\"},{\"p\":26,\"m\":20,\"v\":\"com.alipay.android.phone.discovery.o2o.search.activity.SearchActivity\"},{\"p\":27,\"m\":21,\"v\":\"com.alipay.android.phone.familyaccount.ui.FamilyAccountMainActivity_\"},{\"p\":28,\"m\":22,\"v\":\"资产分析\"},{\"p\":29,\"m\":23,\"v\":\"蚂蚁借呗\"},{\"p\":30,\"m\":24,\"v\":\"com.alipay.android.phone.wealth.bankcardmanager.ui.AddBankCardStepOneActivity_\"},{\"p\":31,\"m\":25,\"v\":\"com.alipay.mobile.pubsvc.ui.PPServiceActivity\"},{\"p\":33,\"m\":27,\"v\":\"com.alipay.android.phone.wealth.tally.activitys.TallyAccountActivity_\"},{\"p\":34,\"m\":28,\"v\":\"com.alipay.android.phone.discovery.envelope.mine.AllCouponList\"},{\"p\":35,\"m\":29,\"v\":\"com.alifi.themis.ui.credit.CreditIndexActivity_\"},{\"p\":36,\"m\":10,\"v\":\"com.alipay.mobile.xiuxiu.ui.MainActivity\"},{\"p\":37,\"m\":30,\"v\":\"游戏中心\"},{\"p\":38,\"m\":10,\"v\":\"口碑外卖\"},{\"p\":39,\"m\":10,\"v\":\"爱心捐赠\"},{\"p\":40,\"m\":10,\"v\":\"手机淘宝\"},{\"p\":41,\"m\":31,\"v\":\"淘宝众筹\"},{\"p\":42,\"m\":31,\"v\":\"招财宝\"},{\"p\":43,\"m\":31,\"v\":\"娱乐宝\"},{\"p\":44,\"m\":31,\"v\":\"蚂蚁聚宝\"},{\"p\":46,\"m\":33,\"v\":\"我的客服\"},{\"p\":47,\"m\":34,\"v\":\"生活缴费\"},{\"p\":48,\"m\":35,\"v\":\"我的会员\"},{\"p\":49,\"m\":36,\"v\":\"我的保障\"},{\"p\":50,\"m\":37,\"v\":\"蚂蚁花呗\"},{\"p\":51,\"m\":10,\"v\":\"城市服务\"},{\"p\":52,\"m\":38,\"v\":\"我的快递\"},{\"p\":53,\"m\":39,\"v\":\"com.alipay.mobile.fund.ui.FundMainNewActivity_\"}],\"v\":[{\"m\":0,\"v\":\"DV_D1D_CNT_HOME\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":1,\"v\":\"DV_D1D_CNT_MERCHARNT\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":1,\"v\":\"DV_D1D_ST_MERCHARNT\",\"t\":\"st\",\"d\":\"day\",\"o\":\"add\"},{\"m\":2,\"v\":\"DV_D1D_CNT_FRIENDS\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":3,\"v\":\"DV_D1H_CNT_FUND\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":3,\"v\":\"DV_D1D_CNT_FUND\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":3,\"v\":\"DV_D30D_CNT_FUND\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":4,\"v\":\"DV_D1H_CNT_FUNDCARD\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":4,\"v\":\"DV_D1D_CNT_FUNDCARD\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":4,\"v\":\"DV_D30D_CNT_FUNDCARD\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":5,\"v\":\"DV_D1H_ST_TRANSFERHOME\",\"t\":\"st\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":5,\"v\":\"DV_D1H_CNT_TRANSFERHOME\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":7,\"v\":\"DV_D1H_CNT_FP\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":8,\"v\":\"DV_D1H_ST_MYBILL\",\"t\":\"st\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":8,\"v\":\"DV_D30D_ST_MYBILL\",\"t\":\"st\",\"d\":\"month\",\"o\":\"add\"},{\"m\":9,\"v\":\"DV_D1H_CNT_SECURITYSAFE\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":9,\"v\":\"DV_D1D_CNT_SECURITYSAFE\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":9,\"v\":\"DV_D30D_CNT_SECURITYSAFE\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":10,\"v\":\"DV_D1D_CNT_MRCHT\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":10,\"v\":\"DV_D30D_CNT_MRCHT\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":11,\"v\":\"DV_D1D_CNT_INFO\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":11,\"v\":\"DV_D30D_CNT_INFO\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":12,\"v\":\"DV_D1D_CNT_ACCTDTL\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":12,\"v\":\"DV_D30D_CNT_ACCTDTL\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":13,\"v\":\"DV_D1D_CNT_ACCTMGR\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":13,\"v\":\"DV_D30D_CNT_ACCTMGR\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":14,\"v\":\"DV_D1D_MX_FZFILL\",\"t\":\"st\",\"d\":\"day\",\"o\":\"max\"},{\"m\":15,\"v\":\"DV_D30D_CNT_PRIVATE\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":16,\"v\":\"DV_D30D_CNT_CENTER\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":17,\"v\":\"DV_D1D_CNT_MEMBER\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":17,\"v\":\"DV_D30D_CNT_MEMBER\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":18,\"v\":\"DV_D1D_CNT_SETTING\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":18,\"v\":\"DV_D30D_CNT_SETTING\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":19,\"v\":\"DV_D1D_CNT_TALK\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":19,\"v\":\"DV_D30D_CNT_TALK\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":20,\"v\":\"DV_D30D_CNT_MRCHTRESEARCH\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":21,\"v\":\"DV_D1D_CNT_RELATION\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":21,\"v\":\"DV_D30D_CNT_RELATION\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":22,\"v\":\"DV_D1D_CNT_ASSET\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":22,\"v\":\"DV_D30D_CNT_ASSET\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":23,\"v\":\"DV_D1D_CNT_LOAN\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":23,\"v\":\"DV_D30D_CNT_LOAN\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":24,\"v\":\"DV_D1D_ST_CARDFILL\",\"t\":\"st\",\"d\":\"day\",\"o\":\"add\"},{\"m\":24,\"v\":\"DV_D30D_ST_CARDFILL\",\"t\":\"st\",\"d\":\"month\",\"o\":\"add\"},{\"m\":24,\"v\":\"DV_D1D_MX_CARDFILL\",\"t\":\"st\",\"d\":\"day\",\"o\":\"max\"},{\"m\":25,\"v\":\"DV_D1D_MX_SERVICE\",\"t\":\"st\",\"d\":\"day\",\"o\":\"max\"},{\"m\":27,\"v\":\"DV_D1D_CNT_ASSETMGR\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":27,\"v\":\"DV_D30D_CNT_ASSETMGR\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":28,\"v\":\"DV_D1D_CNT_HB\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":28,\"v\":\"DV_D30D_CNT_HB\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":29,\"v\":\"DV_D30D_CNT_SESAME\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":30,\"v\":\"DV_D1H_CNT_GAMERECHARGE\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":30,\"v\":\"DV_D30D_CNT_GAMERECHARGE\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":31,\"v\":\"DV_D1D_CNT_FIN\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":31,\"v\":\"DV_D30D_CNT_FIN\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":33,\"v\":\"DV_D1H_CNT_CUSTOMER_SERVICE\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":34,\"v\":\"DV_D30D_CNT_PP\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":35,\"v\":\"DV_D30D_CNT_RIGHT\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":36,\"v\":\"DV_D30D_CNT_PLAN\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":37,\"v\":\"DV_D1D_CNT_PAY\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":37,\"v\":\"DV_D30D_CNT_PAY\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":38,\"v\":\"DV_D1D_CNT_DELIVER\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":38,\"v\":\"DV_D30D_CNT_DELIVER\",\"t\":\"cnt\",\"d\":\"month\",\"o\":\"add\"},{\"m\":39,\"v\":\"DV_D1H_CNT_YEBHOME\",\"t\":\"cnt\",\"d\":\"hour\",\"o\":\"add\"},{\"m\":39,\"v\":\"DV_D1D_CNT_YEBHOME\",\"t\":\"cnt\",\"d\":\"day\",\"o\":\"add\"},{\"m\":39,\"v\":\"DV_D1D_ST_YEBHOME\",\"t\":\"st\",\"d\":\"day\",\"o\":\"add\"},{\"m\":39,\"v\":\"DV_D30D_ST_YEBHOME\",\"t\":\"st\",\"d\":\"month\",\"o\":\"add\"}]}";
    private static final String TAG = "KcartConstants";
    public static final String H5PageHidden = "com.alipay.mobile.h5container.hidePage";
    public static final String H5PageShown = "com.alipay.mobile.h5container.showPage";
    public static final String H5PageFinished = "com.alipay.mobile.h5container.pageFinished";
    public static final String H5PageClosed = "com.alipay.mobile.h5container.pageClose";
    public static final String H5TitleRefreshed = "com.alipay.mobile.h5container.titleRefreshed";
    public static final String EDGE_CONFIG = "kcart_edge_cfg";
    public static final String KEY_EDGE_SWITCH = "enable";
    /**
     * Page key to (page ID, module ID). A later entry with the same key replaces the earlier one.
     */
    public static Map<String, Pair<Integer, Integer>> pageMap = new HashMap<>();
    /**
     * Keyed by module ID. Each list keeps (variable name, config) pairs in insertion order, with
     * at most one pair per name inside a module.
     */
    public static SparseArray<List<Pair<String, VariableConfig>>> variableMap = new SparseArray<>();
    /**
     * Variable name to window length in seconds. It is keyed by name alone, so a name listed under
     * two modules keeps the duration parsed last.
     */
    public static Map<String, Integer> configMap = new HashMap<>();
    /**
     * Largest page ID seen by any init call. It only grows and is never reset; the default config
     * leaves it at 53.
     */
    public static int maxPageID = 0;
    /**
     * Stays false until updateEdgeConfig reads the exact value "true".
     */
    public static boolean edgeSwith = false;

    public Constants() {
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Loads the built-in text and drops the boolean result.
     */
    public static void init() {
        init(DEFAULT_CONFIG);
    }

    /**
     * Returns true when parsing completes, and false for null input or any JSONException. A
     * missing "p" or "v" array is skipped rather than treated as an error. The maps are never
     * cleared, so entries from earlier calls remain, and so do entries parsed before a failure.
     */
    public static boolean init(String strConfig) {
        if (strConfig == null) {
            return false;
        }

        // Same lock as the three getters, so readers wait while a parse is running.
        synchronized (Constants.class) {
            try {

                JSONObject config = new JSONObject(strConfig);
                JSONArray pages = config.optJSONArray("p");
                if (pages != null) {
                    for (int i=0; i<pages.length(); i++) {
                        JSONObject page = pages.getJSONObject(i);
                        // getInt throws JSONException when "p" is absent or not numeric, which
                        // ends the whole parse with false.
                        int id = page.getInt("p");

                        if (id > maxPageID)
                            maxPageID = id;

                        // The page key is the map key, so two entries with one key keep only the
                        // last (page ID, module ID).
                        pageMap.put(page.getString("v"), Pair.create(id, page.getInt("m")));
                    }

                    // This tests the whole map, not this call's array. An empty "p" array fails
                    // only when no earlier call has added pages.
                    if (pageMap.size()== 0)
                        throw new JSONException("empty pages");
                }

                JSONArray variables = config.optJSONArray("v");
                if (variables != null) {
                    for (int i=0; i<variables.length(); i++) {
                        JSONObject var = variables.getJSONObject(i);
                        if (var == null) continue;

                        // A missing "m" or "v" throws JSONException and aborts the whole parse,
                        // unlike the per-variable errors caught below.
                        int module = var.getInt("m");
                        String name = var.getString("v");

                        // An unknown "t", "d" or "o" name makes valueOf throw
                        // IllegalArgumentException. The catch skips just that variable and logs it
                        // at debug level.
                        try {
                            VariableType type = VariableType.valueOf(var.getString("t"));
                            DurationType duration = DurationType.valueOf(var.getString("d"));
                            OperationType op = OperationType.valueOf(var.getString("o"));

                            // Reuses the module's stored list, changing it in place, or starts an
                            // empty one when the module has none yet.
                            List<Pair<String, VariableConfig>> list = variableMap.get(module, new ArrayList<Pair<String, VariableConfig>>());
                            // Walks backward, so removing index j does not shift entries that have
                            // not been checked yet. Dropping an older pair with the same name
                            // makes a redefinition replace it and move it to the end of the list.
                            for (int j = list.size() - 1; j >= 0; j--) {
                                if (name.equals(list.get(j).first))
                                    list.remove(j);
                            }
                            list.add(Pair.create(name, new VariableConfig(type, duration, op)));
                            // Needed to store a newly created list; for an existing list it stores
                            // the same instance again.
                            variableMap.put(module, list);
                            // For example, "DV_D1H_CNT_FUND" with "d" of "hour" stores 3600, and
                            // "DV_D30D_CNT_FUND" with "month" stores 2592000.
                            configMap.put(name, duration.getValue());
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().debug(TAG, "valueOf exception: " + e.getMessage());
                        }
                    }

                    // Also tests the whole map. If every variable in a first call is skipped by
                    // valueOf, the map stays empty and init returns false.
                    if (variableMap.size() == 0)
                        throw new JSONException("empty variables");
                }

                return true;
            } catch (JSONException e) {
                LoggerFactory.getTraceLogger().error(TAG, "JSONException " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Takes the page key, not an ID. With the default config, "20000002" returns (0, 0) as (page
     * ID, module ID). It returns null for a key that was never loaded.
     */
    public static Pair<Integer, Integer> getPageByID(String page) {
        synchronized (Constants.class) {
            return pageMap.get(page);
        }
    }

    /**
     * Returns the list instance stored in variableMap, so changes to it change the shared
     * configuration. The module is unboxed to an int key, so it must not be null. A module with no
     * variables gives null.
     */
    public static List<Pair<String, VariableConfig>> getVariablesByModule(Integer module) {
        synchronized (Constants.class) {
            return variableMap.get(module);
        }
    }

    /**
     * Gives the window length in seconds, or null for a name that no init call has loaded.
     */
    public static Integer getDurationByVariable(String variable) {
        synchronized (Constants.class) {
            return configMap.get(variable);
        }
    }

    /**
     * Reads the flag without taking the class lock.
     */
    public static boolean getKeyEdgeSwitch(){
        return edgeSwith;
    }

    /**
     * Null or empty text changes nothing. JSON without "enable" leaves the switch as it is, and
     * any parse error is swallowed, keeping the previous value.
     */
    public static void updateEdgeConfig(String strConfig){
        LoggerFactory.getTraceLogger().info(TAG, "updateEdgeConfig() edgeConfig = " + strConfig);
        if(!TextUtils.isEmpty(strConfig)){
            try{
                JSONObject object = new JSONObject(strConfig);
                if(object.has(KEY_EDGE_SWITCH)){
                    // Only the exact lowercase string "true" turns the switch on. Any other value,
                    // such as "TRUE" or "1", turns it off.
                    edgeSwith = TextUtils.equals("true",object.getString(KEY_EDGE_SWITCH));
                }
            }catch(Throwable e){
            }
        }
    }

    /**
     * Window lengths in seconds, with a month fixed at 30 days. Constant names must match the "d"
     * strings exactly, because init looks them up with valueOf.
     */
    public enum DurationType {
        hour(3600),
        /**
         * 24 * 3600 = 86400 seconds.
         */
        day(24*3600),
        /**
         * 30 * 24 * 3600 = 2592000 seconds.
         */
        month(30*24*3600);

        private int value;

        DurationType(int value) {
            this.value = value;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Constant names must match the "o" strings. In the default config, "max" appears only on "st"
     * variables, such as DV_D1D_MX_FZFILL and DV_D1D_MX_SERVICE.
     */
    public enum  OperationType{
        add,
        max;

        OperationType() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Settings for one variable, built by init from its "t", "d" and "o" fields. It has no
     * setters, so it does not change after construction.
     */
    public static class VariableConfig {
        private VariableType type;
        private DurationType duration;
        private OperationType operation;

        public VariableConfig(VariableType type, DurationType duration, OperationType operation) {
            this.type = type;
            this.duration = duration;
            this.operation = operation;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public DurationType getDuration() {
            return duration;
        }

        public OperationType getOperation() {
            return operation;
        }

        public VariableType getType() {
            return type;
        }

    }

    /**
     * Constant names must match the "t" strings. In the default config, "cnt" names carry CNT, and
     * "st" names carry ST or MX.
     */
    public enum VariableType {
        cnt,
        st;

        VariableType() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * One numeric value paired with a time. Both fields start at zero, but the only constructor
     * always sets them from its arguments.
     */
    public static class VariableValue {
        private double value = 0.0;
        private long time = 0l;

        public VariableValue(double value, long time) {
            this.value = value;
            this.time = time;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public long getTime() {
            return time;
        }

        public double getValue() {
            return value;
        }
    }

}
