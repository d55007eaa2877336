/*
 * Inserts extra members into an order's bizcontext: useScan, or sc with tinyAppId. It does this
 * either by parsing a PhoneCashierOrder's bizContext as JSON or by splicing text into a raw order
 * string, and it reads switches and page params that tell callers whether to add useScan. It also
 * holds four static URL lists, which the is...PayUrl checks match by host and path prefix. On
 * class load the lists come from the disk cache, or from built-in defaults when the cache is
 * empty. Any server config entry then overrides them list by list, and the result is written back
 * to the cache.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * 对支付宝收银台功能提供辅助方法
 */
public class H5PayUtil {
    public static final String TAG = "H5PayUtil";

    /**
     * OWNER and URL_PREFIX together name the cache entry on both read and write; DEFAULT_GROUP is
     * passed only when writing.
     */
    private static final String URL_PREFIX = "h5config_manager";
    private static final String DEFAULT_GROUP = "h5config_manager_group";
    private static final String OWNER = "h5config_manager_owner";
    
    /** 安全支付域名配置的key */
    private static final String H5_SAFE_PAY_URLS = "h5_SafePayUrls";

    /** 配置关键字段：标记上次更新的时间戳 */
    private static final String LAST_UPDATE = "lastUpdate";
    
    /**
     * Keys of the four arrays inside the h5_SafePayUrls object, each mapped to one static list
     * below; the same keys are used for the server config, the cached copy and the write back.
     */
    private static final String API_PAY_URLS = "mapiPayUrls";
    
    private static final String TB_PAY_URLS = "taobaoPayUrls";
    
    private static final String TB_BATCH_PAY_URLS = "taobaoBatchPayUrls";
    
    private static final String THIRD_PAY_URLS = "thirdPayUrls";
    
    /**
     * Read from the cached config and written back as read by persistentConfig; no shown code sets
     * it from the server config.
     */
    private static String lastUpdateTime = "";
    
    /**
     * Each list stays null until initConfig fills it from cache or defaults; a null or empty list
     * makes its is...PayUrl check return false.
     */
    private static JSONArray apiPayUrls;
    
    private static JSONArray tbPayUrls;
    
    private static JSONArray tbBatchPayUrls;
    
    private static JSONArray thirdPayUrls;
    
    /**
     * 强制静态初始化，获取线上最新配置，并本地化存储
     * */
    static {
        // Order matters: initConfig sets the cached or default lists first, so retrieveConfig's
        // server values override only the lists they supply before the merged state is persisted.
        // Both run once, when the class is first initialized.
        initConfig();
        retrieveConfig();
    }
    
    /**
     * 该开关用于能否使用扫一扫来传递useScan参数
     *
     * @return 默认为true
     */
    public static boolean enableAddUseScan() {
    	boolean flag = true;
    	H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
    	if (configProvider != null) {
    		String enableAddUseScan = configProvider.getConfigWithProcessCache("h5_enableAddUseScan");
    		// Only the exact value "no", in any case, turns the switch off; a missing provider, a
    		// null value or any other text leaves it true.
    		if ("no".equalsIgnoreCase(enableAddUseScan)) {
    			flag = false;
    		}
    	}
    	return flag;
    }
    
    /**
     * 该开关由h5_enableSpecial4UrlOrderStr配置控制
     * 
     * @return 默认为true
     */
    public static boolean enableSpecial4UrlOrderStr() {
    	boolean flag = true;
    	H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
    	if (configProvider != null) {
    		String enableSpecial4UrlOrderStr = configProvider.getConfigWithProcessCache("h5_enableSpecial4UrlOrderStr");
    		// Same rule as enableAddUseScan for the h5_enableSpecial4UrlOrderStr key: only "no",
    		// ignoring case, returns false.
    		if ("no".equalsIgnoreCase(enableSpecial4UrlOrderStr)) {
    			flag = false;
    		}
    	}
    	return flag;
    }
    
    /**
     * 生成CashierOrder的useScan参数
     * 
     * @param order
     * @param useScan
     */
    public static void generateCashierOrderUseScan(PhoneCashierOrder order, String useScan) {
    	try {
    		
    		String bizContext = order.getBizContext();
    		JSONObject jsonObject = null;
    		// An empty bizContext starts a new object. One starting with a quote loses its first
    		// and last characters before parsing, so "{"a":1}" wrapped in quotes parses as
    		// {"a":1}. One starting with a brace is parsed directly. Anything else leaves
    		// jsonObject null, so the order is not touched.
    		if (TextUtils.isEmpty(bizContext)) {
    			jsonObject = new JSONObject();
    		} else if (bizContext.startsWith("\"")) {
    			jsonObject = JSON.parseObject(bizContext.substring(1, bizContext.length() - 1));
    		} else if (bizContext.startsWith("{")) {
    			jsonObject = JSON.parseObject(bizContext);
    		}
    		if (jsonObject != null) {
    			// put replaces any existing useScan key, and reserializing means the order ends up
    			// with bare JSON even if it arrived wrapped in quotes.
    			jsonObject.put("useScan", useScan);
    			order.setBizContext(jsonObject.toJSONString());
    		}
    		
		} catch (Throwable e) {
			// Parse failures, or a null order, are logged and swallowed, and the order keeps
			// whatever bizContext it had.
			H5Log.e(TAG, "catch exception ", e);
		}
    }

    /**
     * Handles order strings where bizcontext is a JSON member "bizcontext":{...}. With useScan 1,
     * "bizcontext":{"a":2} becomes "bizcontext":{"useScan":"1","a":2}. When the member is missing,
     * "bizcontext":{"useScan":"1"}, with a trailing comma is appended to the end. On any exception
     * the input is returned as given, which is null for null input.
     */
    public static String generateOrderInfoWithUrl(String orderStr, String useScan) {
        String finalOrderInfo = orderStr; 
        
        try {
        	//针对orderInfo为url编码串
        	
        	if (orderStr.contains("\"bizcontext\":{")) {
        		//已经带有了此字段
        		
        		int index = orderStr.indexOf("\"bizcontext\":{");
            	// right begins at the match, so its first brace opens the bizcontext object; only
            	// the first occurrence is edited.
            	String right = orderStr.substring(index);
            	int substrIndex = right.indexOf("{");
            	
            	String addStr = "\"useScan\":" + toJsonStringValue(useScan);
            	// The comma separates the new member from existing ones and is left out for {},
            	// which would otherwise keep a dangling comma. If the brace is the last character,
            	// charAt throws and the catch returns the original string.
            	if (right.charAt(substrIndex + 1) != '}') {
            		addStr += ",";
            	}
            	StringBuilder finalStrBuilder = new StringBuilder(right);
            	finalStrBuilder.insert(substrIndex + 1, addStr);
            	
            	// Rejoins the untouched prefix with the edited tail.
            	String left = orderStr.substring(0, index);
            	finalOrderInfo = left + finalStrBuilder.toString();
        	} else {
        		// Appended after the whole input, with a comma following the closing brace.
        		finalOrderInfo = orderStr + "\"bizcontext\":{\"useScan\":" + toJsonStringValue(useScan) + "},";
        	}
		} catch (Throwable e) {
			H5Log.e(TAG, "catch exception ", e);
		}
        
        return finalOrderInfo;
    }
    
    /**
     * 在CashierOrder的bizcontext中添加sc和tinyAppId
     * 
     * @param order
     * @param tinyAppId
     */
    public static void generateTinybizContext4CashierOrder(PhoneCashierOrder order, String tinyAppId) {
    	// Uses the same parsing rules as generateCashierOrderUseScan; sc is set to tinyapp, and a
    	// null tinyAppId is dropped, since fastjson omits null values when serializing by default.
    	try {
    		
    		String bizContext = order.getBizContext();
    		JSONObject jsonObject = null;
    		if (TextUtils.isEmpty(bizContext)) {
    			jsonObject = new JSONObject();
    		} else if (bizContext.startsWith("\"")) {
    			jsonObject = JSON.parseObject(bizContext.substring(1, bizContext.length() - 1));
    		} else if (bizContext.startsWith("{")) {
    			jsonObject = JSON.parseObject(bizContext);
    		}
    		if (jsonObject != null) {
    			jsonObject.put("sc", "tinyapp");
    			jsonObject.put("tinyAppId", tinyAppId);
    			order.setBizContext(jsonObject.toJSONString());
    		}
    		
		} catch (Throwable e) {
			H5Log.e(TAG, "catch exception ", e);
		}
    }
    
    /**
     * 在orderInfo字符串的bizcontext中添加sc和tinyAppId
     * 
     * @param finalOrderInfo
     * @param tinyAppId
     */
    public static String generateTinybizContext4OrderStr(String finalOrderInfo, String tinyAppId) {
        
        try {
        	// Handles key=value order strings where bizcontext is a quoted value. With tinyAppId
        	// X, bizcontext="" becomes bizcontext="{"sc":"tinyapp","tinyAppId":"X"}", and
        	// bizcontext="{"a":1}" becomes bizcontext="{"sc":"tinyapp","tinyAppId":"X","a":1}".
        	// With neither form present, a new &bizcontext="{...}" parameter is appended.
        	// tinyAppId is inserted as raw text, not through toJsonStringValue.
        	String left = finalOrderInfo;
        	
        	if (left.contains("bizcontext=\"\"")) {
        		// 空bizcontext
            	int index = left.indexOf("bizcontext=\"\"");
            	String right = left.substring(index);
            	// The first quote in right is the one right after bizcontext=, so inserting at
            	// substrIndex + 1 places the object between the two quotes.
            	int substrIndex = right.indexOf("\"");
            	
            	String addStr = "{\"sc\":\"tinyapp\",\"tinyAppId\":\"" + tinyAppId + "\"}";
            	StringBuilder finalStrBuilder = new StringBuilder(right);
            	finalStrBuilder.insert(substrIndex + 1, addStr);
            	
            	// left is reused to hold the prefix before the match.
            	left = left.substring(0, index);
            	finalOrderInfo = left + finalStrBuilder.toString();
        	} else if (left.contains("bizcontext=\"{")) {
        		// bizcontext里已有参数，在其开头插入新参数
            	int index = left.indexOf("bizcontext=\"{");
            	// The empty form is tested first, so a string holding both forms gets only its
            	// empty value filled; only the first bizcontext="{ match is edited.
            	String right = left.substring(index);
            	// The new keys go right after the opening brace, ahead of the existing members,
            	// and end with a comma unless the object is empty.
            	int substrIndex = right.indexOf("{");
            	
            	String addStr = "\"sc\":\"tinyapp\",\"tinyAppId\":\"" + tinyAppId + "\"";
            	if (right.charAt(substrIndex + 1) != '}') {
            		addStr += ",";
            	}
            	StringBuilder finalStrBuilder = new StringBuilder(right);
            	finalStrBuilder.insert(substrIndex + 1, addStr);
            	
            	left = left.substring(0, index);
            	finalOrderInfo = left + finalStrBuilder.toString();
        	} else {
            	// Added as a separate parameter with a leading &, because no bizcontext value was
            	// found.
            	finalOrderInfo += "&bizcontext=\"{\"sc\":\"tinyapp\",\"tinyAppId\":\"" + tinyAppId + "\"}\"";
        	}
		} catch (Throwable e) {
			// finalOrderInfo is only reassigned at the end of a branch, so a failure returns the
			// input as given, or null for null input.
			H5Log.e(TAG, "catch exception ", e);
		}
        
        return finalOrderInfo;
    }

    /**
     * 在orderInfo的"bizcontext":{...}中添加sc和tinyAppId
     * 
     * @param orderStr
     * @param tinyAppId
     * @return
     */
    public static String generateTinybizContext4UrlOrderStr(String orderStr, String tinyAppId) {
    	// Splices the same way as generateOrderInfoWithUrl for the "bizcontext":{ member form, but
    	// adds sc and tinyAppId. With tinyAppId X, {} becomes {"sc":"tinyapp","tinyAppId":"X"} and
    	// {"a":1} becomes {"sc":"tinyapp","tinyAppId":"X","a":1}.
    	String finalOrderInfo = orderStr; 
    	
    	try {
    		//针对orderInfo为url编码串
    		
    		if (orderStr.contains("\"bizcontext\":{")) {
    			//已经带有了此字段
    			
    			int index = orderStr.indexOf("\"bizcontext\":{");
    			String right = orderStr.substring(index);
    			int substrIndex = right.indexOf("{");
    			
    			String addStr = "\"sc\":\"tinyapp\",\"tinyAppId\":\"" + tinyAppId + "\"";
    			if (right.charAt(substrIndex + 1) != '}') {
    				addStr += ",";
    			}
    			StringBuilder finalStrBuilder = new StringBuilder(right);
    			finalStrBuilder.insert(substrIndex + 1, addStr);
    			
    			String left = orderStr.substring(0, index);
    			finalOrderInfo = left + finalStrBuilder.toString();
    		} else {
    			finalOrderInfo = orderStr + "\"bizcontext\":{\"sc\":\"tinyapp\",\"tinyAppId\":\"" + tinyAppId + "\"},";
    		}
		} catch (Throwable e) {
			H5Log.e(TAG, "catch exception ", e);
		}
    	
    	return finalOrderInfo;
    }
    
    /**
     * 在orderInfo字符串的bizcontext中添加useScan参数
     * 
     * @param finalOrderInfo
     * @param useScan
     * @return
     */
    public static String generateTradePayUseScanOrderStr(String finalOrderInfo, String useScan) {
        
        try {
        	// Follows the same three cases as generateTinybizContext4OrderStr but inserts useScan
        	// escaped by toJsonStringValue; with useScan 1, bizcontext="" becomes
        	// bizcontext="{"useScan":"1"}".
        	String left = finalOrderInfo;
        	
        	if (left.contains("bizcontext=\"\"")) {
        		// 空bizcontext
            	int index = left.indexOf("bizcontext=\"\"");
            	String right = left.substring(index);
            	int substrIndex = right.indexOf("\"");
            	
            	String addStr = "{\"useScan\":" + toJsonStringValue(useScan) + "}";
            	StringBuilder finalStrBuilder = new StringBuilder(right);
            	finalStrBuilder.insert(substrIndex + 1, addStr);
            	
            	left = left.substring(0, index);
            	finalOrderInfo = left + finalStrBuilder.toString();
        	} else if (left.contains("bizcontext=\"{")) {
        		// bizcontext里已有参数，在其开头插入新参数
            	int index = left.indexOf("bizcontext=\"{");
            	String right = left.substring(index);
            	int substrIndex = right.indexOf("{");
            	
            	String addStr = "\"useScan\":" + toJsonStringValue(useScan);
            	if (right.charAt(substrIndex + 1) != '}') {
            		addStr += ",";
            	}
            	StringBuilder finalStrBuilder = new StringBuilder(right);
            	finalStrBuilder.insert(substrIndex + 1, addStr);
            	
            	left = left.substring(0, index);
            	finalOrderInfo = left + finalStrBuilder.toString();
        	} else {
            	finalOrderInfo += "&bizcontext=\"{\"useScan\":" + toJsonStringValue(useScan) + "}\"";
        	}
		} catch (Throwable e) {
			H5Log.e(TAG, "catch exception ", e);
		}
        
        return finalOrderInfo;
    }

    /**
     * 将字符串值编码为JSON字符串字面量（含引号），并转义参数分隔符
     */
    private static String toJsonStringValue(String value) {
        return JSON.toJSONString(String.valueOf(value)).replace("&", "\\u0026");
    }

    /**
     * Calling any static method first runs the static initializer, so this call loads the cached
     * and server URL lists; the body itself only logs.
     */
    public static void init() {
    	H5Log.d(TAG, "init");
    }


    public static boolean needAddScanValue(H5Page h5Page) {
        boolean r = false;
        if (h5Page != null) {

            String schemeInnerSource = H5Utils.getString(h5Page.getParams(), "schemeInnerSource");
            String useScan = H5Utils.getString(h5Page.getParams(), "useScan");
            // True only when the page params carry a non-empty useScan and schemeInnerSource
            // equals 10000007, ignoring case; a null page gives false.
            if (!TextUtils.isEmpty(useScan) && "10000007".equalsIgnoreCase(schemeInnerSource)) {
                r = true;
            }
        }
        return r;
    }

    public static String getUseScanValue(H5Page h5Page) {
        String useScan = "";
        if (h5Page == null) {
        } else {
            // A null page yields the empty string; otherwise the value is whatever
            // H5Utils.getString returns for useScan.
            useScan = H5Utils.getString(h5Page.getParams(), "useScan");
        }
        return useScan;
    }
    
    /**
     * Stops at the first entry that isSubUrl matches, and an empty or missing list matches
     * nothing. The other three is...PayUrl checks run the same loop over their own list.
     */
    public static boolean isApiPayUrl(String url) {
        
        boolean isContained = false;
        
        if(apiPayUrls == null || apiPayUrls.isEmpty()) {
            return isContained;
        }
        
        String subUrl = null;
        for(int i=0; i<apiPayUrls.size(); i++) {
            subUrl = apiPayUrls.getString(i);
            isContained = isSubUrl(url, subUrl);
            if(isContained) {
                return true;
            }
        }
        
        return isContained;
    }
    
    private static boolean isSubUrl(String url, String subUrl) {
        
        boolean isContained = false;
        Uri url0 = H5UrlHelper.parseUrl(url);
        Uri url1 = H5UrlHelper.parseUrl(subUrl);
        if(null != url0 && null != url1) {
            String host0 = url0.getHost();
            String path0 = url0.getPath();
            if(!TextUtils.isEmpty(host0) && host0.equalsIgnoreCase(url1.getHost()) && !TextUtils.isEmpty(path0) && path0.startsWith(url1.getPath())) {
                isContained = true;
            }
        }
        
        return isContained;
    }
    
    public static boolean isTaobaoBatchPayUrl(String url) {
        
        boolean isContained = false;
        
        if(tbBatchPayUrls == null || tbBatchPayUrls.isEmpty()) {
            return isContained;
        }
        
        String subUrl = null;
        for(int i=0; i<tbBatchPayUrls.size(); i++) {
            subUrl = tbBatchPayUrls.getString(i);
            isContained = isSubUrl(url, subUrl);
            if(isContained) {
                return true;
            }
        }
        return isContained;
    }
    
    public static boolean isTaobaoPayUrl(String url) {

        boolean isContained = false;
        
        if(tbPayUrls == null || tbPayUrls.isEmpty()) {
            return isContained;
        }
        
        String subUrl = null;
        for(int i=0; i<tbPayUrls.size(); i++) {
            subUrl = tbPayUrls.getString(i);
            isContained = isSubUrl(url, subUrl);
            if(isContained) {
                return true;
            }
        }
        return isContained;
    }
    
    public static boolean isThirdPayUrl(String url) {
        
        boolean isContained = false;
        
        if(thirdPayUrls == null || thirdPayUrls.isEmpty()) {
            return isContained;
        }
        
        String subUrl = null;
        for(int i=0; i<thirdPayUrls.size(); i++) {
            subUrl = thirdPayUrls.getString(i);
            isContained = isSubUrl(url, subUrl);
            if(isContained) {
                return true;
            }
        }
        return isContained;
    }
    
    /**
     * 初始化安全域名（内置默认+读取cache）
     * */
    public static void initConfig() {
        // A null or empty cache seeds the defaults. Otherwise the lists come only from the cache's
        // h5_SafePayUrls object; if that object is absent or empty, parsePayUrls logs it and the
        // lists stay as they were, null on first load.
        JSONObject cache = getCachedConfig();
        if(null == cache || cache.isEmpty()) {
            /**
             * 若无本地缓存，则需将默认域名播种
             * */
            initDefaultConfig();
            
        } else {
            lastUpdateTime = cache.getString(LAST_UPDATE);
            JSONObject payUrls = cache.getJSONObject(H5_SAFE_PAY_URLS);
            parsePayUrls(payUrls);
        }
    }
    
    /**
     * 内置安全域名配置
     * */
    private static void initDefaultConfig() {
        // Used only when no cached config exists; retrieveConfig may still replace any of these
        // lists afterwards.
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
     * 读取持久化的配置信息
     * for Example：
     * "h5_SafePayUrls": {
     *              "mapiPayUrls": [
     *                  "https://wappaygw.alipay.com/home/exterfaceAssign.htm"
     *              ],
     *              "taobaoPayUrls": [
     *                  "https://maliprod.alipay.com/w/trade_pay.do",
     *                  "https://mali.alipay.com/w/trade_pay.do"
     *              ],
     *              "taobaoBatchPayUrls": [
     *                   "https://maliprod.alipay.com/batch_payment.do",
     *                   "https://mali.alipay.com/batch_payment.do"
     *               ]
     *          },
     * */
    private static JSONObject getCachedConfig() {
        // Reads the entry keyed by OWNER and URL_PREFIX, and close runs in finally so the cache is
        // released even if get throws. new String uses the platform default charset, the same one
        // persistentConfig uses in getBytes, so the two must change together. A missing entry
        // returns null, which makes initConfig seed the defaults.
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        DiskCacheService mDiskCacheSvc = (DiskCacheService) microApplicationContext.findServiceByInterface(DiskCacheService.class.getName());
        String content = null;  
        byte[] contentBytes = null;
        mDiskCacheSvc.open();
        try {
            contentBytes = mDiskCacheSvc.get(OWNER, URL_PREFIX);  
            if (null != contentBytes) {
                content = new String(contentBytes);
            }
        } catch (Exception e) {
            H5Log.e(TAG, "read cache config failed.", e);
        } finally {
            mDiskCacheSvc.close();
        }
        JSONObject result = null;
        if(!TextUtils.isEmpty(content)) {
            result = H5Utils.parseObject(content);
        }
        return result;
    }

    /**
     * Writes only the non-empty lists under h5_SafePayUrls, plus lastUpdate, passing the current
     * time and Integer.MAX_VALUE to put. If every list is null or empty, nothing is stored.
     */
    private static void persistentConfig() {
        JSONObject config = new JSONObject();
        JSONObject safePayUrls = new JSONObject();
        
        if(apiPayUrls != null && !apiPayUrls.isEmpty()) {
            safePayUrls.put(API_PAY_URLS, apiPayUrls);
        }
        if(tbBatchPayUrls != null && !tbBatchPayUrls.isEmpty()) {
            safePayUrls.put(TB_BATCH_PAY_URLS, tbBatchPayUrls);
        }
        if(tbPayUrls != null && !tbPayUrls.isEmpty()) {
            safePayUrls.put(TB_PAY_URLS, tbPayUrls);
        }
        if(thirdPayUrls != null && !thirdPayUrls.isEmpty()) {
            safePayUrls.put(THIRD_PAY_URLS, thirdPayUrls);
        }
        
        if(!safePayUrls.isEmpty()) {
            config.put(H5_SAFE_PAY_URLS, safePayUrls);
        }
        
        if(config.isEmpty()) {
            H5Log.w(TAG, "no config to save");
        } else {
            
            // lastUpdate is added only after the emptiness check, so an entry holding no lists is
            // never written.
            config.put(LAST_UPDATE, lastUpdateTime);
            
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            DiskCacheService cacheService = (DiskCacheService) microApplicationContext.findServiceByInterface(DiskCacheService.class.getName());
            try {
                String configStr = JSON.toJSONString(config);
                H5Log.d(TAG, "saveConfig " + configStr);
                cacheService.open();
                cacheService.put(OWNER, DEFAULT_GROUP, URL_PREFIX, configStr.getBytes(), System.currentTimeMillis(),
                        Integer.MAX_VALUE, "text/json");
            } catch (Exception e) {
                H5Log.e(TAG, "exception detail", e);
            } finally {
                cacheService.close();
            }
        }
    }

    private static void parsePayUrls(JSONObject payUrls) {
        JSONArray payArray;
        if(payUrls != null && !payUrls.isEmpty()) {
            try {
                payArray = payUrls.getJSONArray(API_PAY_URLS);
                if(payArray != null && !payArray.isEmpty()) {
                    apiPayUrls = payArray;
                }
                
                payArray = payUrls.getJSONArray(TB_PAY_URLS);
                if(payArray != null && !payArray.isEmpty()) {
                    tbPayUrls = payArray;
                }
                
                payArray = payUrls.getJSONArray(TB_BATCH_PAY_URLS);
                if(payArray != null && !payArray.isEmpty()) {
                    tbBatchPayUrls = payArray;
                }
                
                payArray = payUrls.getJSONArray(THIRD_PAY_URLS);
                if(payArray != null && !payArray.isEmpty()) {
                    thirdPayUrls = payArray;
                }
            } catch(Exception e) {
                H5Log.e(TAG, "exception detail", e);
            }
        } else {
            H5Log.e(TAG, "invalid safe pay urls");
        }
    }
    
    /**
     * 从服务器加载安全域名的配置信息
     * */
    private static void retrieveConfig() {
        // Any non-empty server text triggers a cache write of the current lists. If that text
        // yields no object, parsePayUrls leaves the lists as they were and those older values are
        // written back.
        ConfigService configService = (ConfigService) NebulaBiz.getExtServiceByInterface(ConfigService.class.getName());
        H5Log.d(TAG, "force load server-side config through ConfigService");
        String payUrlsStr = configService.getConfig(H5_SAFE_PAY_URLS);
        H5Log.d(TAG, "h5config safePayUrls " + payUrlsStr);
        boolean updateCache = false;
        if(!TextUtils.isEmpty(payUrlsStr)) {
            updateCache = true;
            JSONObject jsonObject = H5Utils.parseObject(payUrlsStr);
            parsePayUrls(jsonObject);
        } else {
            H5Log.e(TAG, "no safe pay urls found!");
        }
        
        if(updateCache) {
            // Persists the merged in-memory lists rather than the raw server text, so the cache
            // also keeps cached or default lists that the server left out.
            persistentConfig();
        }
    }
}
