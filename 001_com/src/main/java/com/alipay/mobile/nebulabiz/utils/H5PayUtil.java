/*
 * Decides whether a URL is one of four kinds of payment page (API, Taobao, Taobao batch,
 * third-party) by matching it against shared static URL lists. The class also writes mini-app
 * markers into cashier order business contexts. When the class loads, initConfig fills the lists
 * from the disk cache, or from built-in defaults when the cache is empty. retrieveConfig then
 * loads server config through ConfigService, replaces each list it supplies with non-empty values,
 * and writes the merged lists back to the disk cache. The isXxxPayUrl checks only read the lists;
 * a URL matches when its host equals a configured host (ignoring case) and its path starts with
 * the configured path.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5PayUtil {
    public static final String TAG = "H5PayUtil";

    /**
     * Each list holds URL strings; when a list is null or empty, its check always returns false.
     */
    private static JSONArray apiPayUrls;
    private static JSONArray tbPayUrls;
    private static JSONArray tbBatchPayUrls;
    private static JSONArray thirdPayUrls;

    private static final String DEFAULT_GROUP = "h5config_manager_group";
    private static final String OWNER = "h5config_manager_owner";
    private static final String URL_PREFIX = "h5config_manager";

    private static final String API_PAY_URLS = "mapiPayUrls";
    private static final String TB_PAY_URLS = "taobaoPayUrls";
    private static final String THIRD_PAY_URLS = "thirdPayUrls";
    private static final String LAST_UPDATE = "lastUpdate";
    private static final String H5_SAFE_PAY_URLS = "h5_SafePayUrls";
    private static final String TB_BATCH_PAY_URLS = "taobaoBatchPayUrls";

    /**
     * Read from the cached config and written back unchanged by persistentConfig; the shown code
     * never takes it from the server config.
     */
    private static String lastUpdateTime = "";

    static {
        // Cache or defaults must load first so that lists the server omits keep a baseline value
        // after retrieveConfig runs.
        initConfig();
        retrieveConfig();
    }

    /**
     * Parses the order's bizContext as JSON, adds sc=tinyapp and the app id, and writes it back;
     * put replaces any existing sc or tinyAppId.
     */
    public static void generateTinybizContext4CashierOrder(PhoneCashierOrder cashierOrder, String appId){
        try {
            String bizContextStr = cashierOrder.getBizContext();
            JSONObject bizObj = null;
            if (TextUtils.isEmpty(bizContextStr)) {
                bizObj = new JSONObject();
            } else if (bizContextStr.startsWith("\"")){
                // A quoted JSON string has its first and last characters stripped, e.g. "{"a":1}"
                // in quotes becomes {"a":1} before parsing.
                bizObj = JSON.parseObject(bizContextStr.substring(1, bizContextStr.length()-1));
            } else if (bizContextStr.startsWith("{")){
                bizObj = JSON.parseObject(bizContextStr);
            }
            // A non-empty bizContext starting with neither a quote nor a brace leaves the order
            // unchanged.
            if (bizObj == null) {
                return;
            }
            bizObj.put("sc", "tinyapp");
            bizObj.put("tinyAppId", appId);
            cashierOrder.setBizContext(bizObj.toJSONString());
        } catch (Throwable e) {
            // Parse failures are logged and leave the order's bizContext untouched.
            H5Log.e(TAG, "catch exception ", e);
        }
    }

    /**
     * Handles three forms of the order string. An empty bizcontext="" is filled with a new object.
     * An object bizcontext="{...}" gets the two fields prepended. Anything else gets a new
     * bizcontext parameter appended, even if a non-JSON bizcontext is already present. Only the
     * first occurrence is edited, because indexOf is used.
     */
    public static String generateTinybizContext4OrderStr(String orderStr, String appId) {
        try {
            if (orderStr.contains("bizcontext=\"\"")) { // old string: ...&bizcontext=""&
                // For a=1&bizcontext=""&b=2, the builder holds bizcontext=""&b=2 and its first
                // quote is at index 11. Inserting at 12 gives
                // bizcontext="{"sc":"tinyapp","tinyAppId":"X"}"&b=2.
                int bizcontextOffset = orderStr.indexOf("bizcontext=\"\"");
                StringBuilder bizcontextBuilder = new StringBuilder(orderStr.substring(bizcontextOffset));
                int nextOffset = bizcontextBuilder.indexOf("\"");
                StringBuilder sb = new StringBuilder();
                sb.append("{\"sc\":\"tinyapp\",\"tinyAppId\":\"").append(appId).append("\"}");
                bizcontextBuilder.insert(nextOffset+1, sb.toString());
                // The untouched prefix before bizcontext is rejoined with the edited tail.
                String result = orderStr.substring(0, bizcontextOffset) + bizcontextBuilder.toString();
                return result;
            } else if (orderStr.contains("bizcontext=\"{")) {// old string: ...&bizcontext="{...}
                int bizcontextOffset = orderStr.indexOf("bizcontext=\"{");
                StringBuilder bizcontextBuilder = new StringBuilder(orderStr.substring(bizcontextOffset));
                // Fields are inserted right after the first brace, ahead of the existing keys,
                // with a trailing comma to join them when the object is not empty. For example, {"a":1} becomes
                // {"sc":"tinyapp","tinyAppId":"X","a":1}.
                int nextOffset = bizcontextBuilder.indexOf("{");
                StringBuilder sb = new StringBuilder();
                sb.append("\"sc\":\"tinyapp\",\"tinyAppId\":\"").append(appId).append("\"");
                // The comma is skipped only when the object is empty, so {} becomes
                // {"sc":"tinyapp","tinyAppId":"X"} with no dangling comma.
                if (nextOffset + 1 >= bizcontextBuilder.length() || bizcontextBuilder.charAt(nextOffset + 1) != '}') {
                    sb.append(",");
                }
                bizcontextBuilder.insert(nextOffset+1, sb.toString());
                String result = orderStr.substring(0, bizcontextOffset) + bizcontextBuilder.toString();
                return result;
            } else {
                // old string: ...&bizcontext="..."
                return orderStr+"&bizcontext=\"{\"sc\":\"tinyapp\",\"tinyAppId\":\""+appId+"\"}\"";
            }
        } catch (Throwable e) {
            // A null orderStr throws inside the try and is returned as null after logging.
            H5Log.e(TAG, "catch exception ", e);
        }
        return orderStr;
    }

    /**
     * Returns the JSON object stored under OWNER and URL_PREFIX, or null when there is no entry,
     * the entry is empty, or the read fails.
     */
    private static JSONObject getCachedConfig() {
        String cachedCfgStr = null;
        DiskCacheService diskCacheService = (DiskCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DiskCacheService.class.getName());
        diskCacheService.open();
        try {
            byte[] readBytes = diskCacheService.get(OWNER, URL_PREFIX);
            if (null != readBytes) {
                // Decodes with the platform default charset, matching the getBytes() call in
                // persistentConfig.
                cachedCfgStr = new String(readBytes);
            }
        } catch (Exception ex) {
            H5Log.e(TAG, "read cache config failed.", ex);
        } finally {
            diskCacheService.close();
        }
        if (TextUtils.isEmpty(cachedCfgStr)) {
            return null;
        }
        return H5Utils.parseObject(cachedCfgStr);
    }

    /**
     * Uses the cache when it holds a non-empty object. Lists missing from that object keep their
     * current value, which on first class load is null, so their checks return false until server
     * config supplies them.
     */
    public static void initConfig() {
        JSONObject cachedConfig = getCachedConfig();
        if (cachedConfig == null || cachedConfig.isEmpty()) {
            initDefaultConfig();
        } else {
            lastUpdateTime = cachedConfig.getString(LAST_UPDATE);
            parsePayUrls(cachedConfig.getJSONObject(H5_SAFE_PAY_URLS));
        }
    }

    /**
     * Replaces all four lists with the built-in URLs; this runs only when there is no usable
     * cached config.
     */
    private static void initDefaultConfig() {
        apiPayUrls = new JSONArray();
        apiPayUrls.add("https://wappaygw.alipay.com/home/exterfaceAssign.htm");

        tbBatchPayUrls = new JSONArray();
        tbBatchPayUrls.add("https://maliprod.alipay.com/batch_payment.do");
        tbBatchPayUrls.add("https://mali.alipay.com/batch_payment.do");

        tbPayUrls = new JSONArray();
        tbPayUrls.add("https://maliprod.alipay.com/w/trade_pay.do");
        tbPayUrls.add("https://mali.alipay.com/w/trade_pay.do");

        thirdPayUrls = new JSONArray();
        thirdPayUrls.add("https://wappaygw.alipay.com/service/rest.htm");
    }

    /**
     * Scans the list in order and returns true on the first URL that isSubUrl accepts.
     */
    public static boolean isApiPayUrl(String url) {
        if(apiPayUrls != null && !apiPayUrls.isEmpty()) {
            int len = apiPayUrls.size();
            for (int i=0; i< len; i++) {
                if (isSubUrl(url, apiPayUrls.getString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isSubUrl(String checkUrl, String configUrl) {
        Uri checkUri = H5UrlHelper.parseUrl(checkUrl);
        Uri configUri = H5UrlHelper.parseUrl(configUrl);
        // If either URL fails to parse, the answer is no match.
        if (checkUri == null || configUri == null) {
            return false;
        }
        String checkHost = checkUri.getHost();
        String checkPath = checkUri.getPath();
        if (!TextUtils.isEmpty(checkHost) && checkHost.equalsIgnoreCase(configUri.getHost()) && !TextUtils.isEmpty(checkPath) && checkPath.startsWith(configUri.getPath())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same scan as isApiPayUrl, over the Taobao batch list.
     */
    public static boolean isTaobaoBatchPayUrl(String url) {
        if (tbBatchPayUrls != null && !tbBatchPayUrls.isEmpty()) {
            int len = tbBatchPayUrls.size();
            for (int i=0; i<len; i++) {
                if(isSubUrl(url, tbBatchPayUrls.getString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isApiPayUrl, over the Taobao list.
     */
    public static boolean isTaobaoPayUrl(String url) {
        if (tbPayUrls != null && !tbPayUrls.isEmpty()) {
            int len = tbPayUrls.size();
            for (int i=0; i<len; i++) {
                if(isSubUrl(url, tbPayUrls.getString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isApiPayUrl, over the third-party list.
     */
    public static boolean isThirdPayUrl(String url) {
        if (thirdPayUrls != null && !thirdPayUrls.isEmpty()) {
            int len = thirdPayUrls.size();
            for (int i=0; i<len; i++) {
                if(isSubUrl(url, thirdPayUrls.getString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces a list only when the new array is present and non-empty, so a partial config
     * updates some lists and keeps the rest.
     */
    private static void parsePayUrls(JSONObject safePayUrls) {
        if (safePayUrls == null || safePayUrls.isEmpty()) {
            H5Log.e(TAG, "invalid safe pay urls");
            return;
        } else {
            try {
                JSONArray apiUrls = safePayUrls.getJSONArray(API_PAY_URLS);
                if (apiUrls != null && !apiUrls.isEmpty()) {
                    apiPayUrls = apiUrls;
                }
                JSONArray tbUrls = safePayUrls.getJSONArray(TB_PAY_URLS);
                if (tbUrls != null && !tbUrls.isEmpty()) {
                    tbPayUrls = tbUrls;
                }
                JSONArray tbBatchUrls = safePayUrls.getJSONArray(TB_BATCH_PAY_URLS);
                if (tbBatchUrls != null && !tbBatchUrls.isEmpty()) {
                    tbBatchPayUrls = tbBatchUrls;
                }
                JSONArray thirdUrls = safePayUrls.getJSONArray(THIRD_PAY_URLS);
                if (thirdUrls != null && !thirdUrls.isEmpty()) {
                    thirdPayUrls = thirdUrls;
                }
            } catch (Exception ex) {
                H5Log.e(TAG, "exception detail", ex);
            }
        }
    }

    /**
     * Writes {h5_SafePayUrls: {non-empty lists}, lastUpdate} to the disk cache, the same shape
     * that initConfig reads back.
     */
    private static void persistentConfig() {
        JSONObject newConfig = new JSONObject();
        JSONObject safePayUrls = new JSONObject();
        if (apiPayUrls != null && !apiPayUrls.isEmpty()) {
            safePayUrls.put(API_PAY_URLS, apiPayUrls);
        }
        if (tbBatchPayUrls != null && !tbBatchPayUrls.isEmpty()) {
            safePayUrls.put(TB_BATCH_PAY_URLS, tbBatchPayUrls);
        }
        if (tbPayUrls != null && !tbPayUrls.isEmpty()) {
            safePayUrls.put(TB_PAY_URLS, tbPayUrls);
        }
        if (thirdPayUrls != null && !thirdPayUrls.isEmpty()) {
            safePayUrls.put(THIRD_PAY_URLS, thirdPayUrls);
        }

        if (!safePayUrls.isEmpty()) {
            newConfig.put(H5_SAFE_PAY_URLS, safePayUrls);
        }

        // When every list is empty, nothing is written and any earlier cache entry is kept.
        if (newConfig.isEmpty()) {
            H5Log.w(TAG, "no config to save");
            return;
        }
        // lastUpdate is added after the emptiness check so that it alone cannot make an empty
        // config worth saving.
        newConfig.put(LAST_UPDATE, lastUpdateTime);
        DiskCacheService diskCacheService = (DiskCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DiskCacheService.class.getName());
        try {
            String toCacheData = JSON.toJSONString(newConfig);
            H5Log.d(TAG, "saveConfig " + toCacheData);
            diskCacheService.open();
            diskCacheService.put(OWNER,
                    DEFAULT_GROUP, URL_PREFIX, toCacheData.getBytes(), System.currentTimeMillis(), Integer.MAX_VALUE, "text/json");
        } catch (Exception ex) {
            H5Log.e(TAG, "exception detail", ex);
        } finally {
            diskCacheService.close();
        }
    }

    private static void retrieveConfig() {
        ConfigService configService = (ConfigService) NebulaBiz.getExtServiceByInterface(ConfigService.class.getName());
        H5Log.d(TAG, "force load server-side config through ConfigService");
        // loadConfig is called before getConfig so the read sees config freshly loaded from the
        // server.
        configService.loadConfig();
        String safePayUrls = configService.getConfig(H5_SAFE_PAY_URLS);
        H5Log.d(TAG, "h5config safePayUrls " + safePayUrls);
        boolean parsed = false;
        // Any non-empty string counts as parsed, even if it yields no usable lists. In that case
        // persistentConfig still saves the current cached or default lists.
        if (!TextUtils.isEmpty(safePayUrls)) {
            parsed = true;
            parsePayUrls(H5Utils.parseObject(safePayUrls));
        } else {
            H5Log.e(TAG, "no safe pay urls found!");
        }
        if (parsed) {
            persistentConfig();
        }
    }
}
