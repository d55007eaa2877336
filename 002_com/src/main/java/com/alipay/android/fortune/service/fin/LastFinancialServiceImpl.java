/*
 * Keeps a per-user list of recently used financial market service IDs, learned from opened URIs. A
 * market model holds an md5, a status and candidate service IDs. It arrives through
 * updateMarketIDList or setServiceIds and is kept in memory and in secure storage. The scheme
 * handler registered in the constructor checks each URI on the executor against those IDs. The
 * first ID that matches is put into the current user's LRUCache of 15 entries, which is then saved
 * again. getLastServiceIds reads that cache back as a list.
 */
package com.alipay.android.fortune.service.fin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.fortune.service.SecurityStorageUtils;
import com.alipay.android.fortune.service.ServiceLogger;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * 理财最后访问模块实现
 * 
 */
public class LastFinancialServiceImpl extends LastFinancialService {

    static final String TAG = LastFinancialServiceImpl.class.getSimpleName();

    /**
     * Field initializers run in textual order, so this lookup must stay declared above executor,
     * which calls acquireExecutor on it while the object is built.
     */
    private final TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());

    private FinMarketModel marketModel;

    private SchemeService schemeService;

    /**
     * Runs the URI matching from FinancialMarketSchemeHandler, so handle returns without doing the
     * regex and storage work on the caller's thread.
     */
    final ThreadPoolExecutor executor = taskScheduleService.acquireExecutor(ScheduleType.NORMAL);

    /**
     * Maps a user ID to that user's LRUCache. It is read and written only under this object's
     * monitor: the synchronized methods and the handler's synchronized blocks.
     */
    private Map lruCaches = new HashMap();

    public LastFinancialServiceImpl() {
        ServiceLogger.debug(TAG, "LastFinancialServiceImpl");
        schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        // The handler is registered once for each instance, and from then on every URI the
        // SchemeService dispatches reaches it.
        schemeService.registerSchemeHandler(new FinancialMarketSchemeHandler());
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    public synchronized List getLastServiceIds() {
        // getLruCache always returns a cache, even an empty new one, so toList gets a non-null
        // argument here and the caller gets a fresh list.
        List list = toList(getLruCache(UserInfoUtil.getUserId()));
        ServiceLogger.debug(TAG, "getLastServiceIds : " + list);
        return list;
    }

    @Override
    public String getMd5() {
        String md5;
        // With no model in memory or storage the result is ""; a model whose md5 was never set
        // gives null, and both cases log the empty event.
        if (getFinMarketModel() == null) {
            md5 = "";
        } else {
            md5 = getFinMarketModel().md5;
        }

        if (TextUtils.isEmpty(md5)) {
            ServiceLogger.LogFinServiceEmpty();
        }

        ServiceLogger.debug(TAG, "getMd5 : " + md5);
        return md5;
    }

    @Override
    public boolean setServiceIds(String md5, String serviceIds) {
        // Builds a whole new model, so status is left null and any earlier IDs are dropped. An
        // empty md5 or empty serviceIds leaves that field null.
        FinMarketModel model = new FinMarketModel();
        if (!TextUtils.isEmpty(md5)) {
            model.md5 = md5;
        }

        if (!TextUtils.isEmpty(serviceIds)) {
            JSONArray array = JSONArray.parseArray(serviceIds);

            model.serviceIds = new ArrayList();

            // Elements that are not strings, such as numbers or nested objects, are skipped
            // without notice, so ["a",1] keeps only "a".
            for (Object item : array) {
                if (item instanceof String) {
                    String str = (String) item;

                    model.serviceIds.add(str);
                }
            }
        }
        return saveFinMarketModel(model);
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    public boolean saveFinMarketModel(FinMarketModel model) {
        ServiceLogger.debug(TAG, "saveFinMarketModel");
        boolean result;
        try {
            // The memory copy is set before the storage write. If the write throws, later reads in
            // this process still see the new model, but the method returns false.
            this.marketModel = model;
            SecurityStorageUtils.getInstance().set("_fin_market_cache", "_fin_market_cache", model);

            result = true;
        } catch (Exception e) {
            ServiceLogger.error(TAG, "saveFinMarketModel error");
            result = false;
        }
        return result;
    }

    /**
     * 保存lruCache by userId
     * @param userId
     */
    final synchronized boolean saveLruCache(String userId, LRUCache lruCache) {
        boolean result;
        try {
            lruCaches.put(userId, lruCache);

            // The LRUCache is stored as a plain list under the user's own storage bucket, and
            // buildLruCache turns it back into a cache when it is read.
            SecurityStorageUtils.getInstance().set(userId, userId + "_fin_lru_cache", toList(lruCache));

            result = true;
        } catch (Exception e) {
            ServiceLogger.error(TAG, "saveLruCacheList error");
            result = false;
        }
        return result;
    }

    private static LRUCache buildLruCache(List<String> array) {

        // The capacity of 15 here must match the one in getLruCache, so a cache rebuilt from
        // storage and a fresh cache behave alike.
        LRUCache lruCache = new LRUCache(15);

        if (array != null) {
            // Replays the stored list from its last element to its first, so the element saved at
            // index 0 is the last one put.
            for (int i = array.size() - 1; i >= 0; i--) {
                String item = array.get(i);
                lruCache.put(item);
            }
        }

        return lruCache;
    }

    /**
     * 读取lruCache by userId
     * @param userId
     */
    final synchronized LRUCache getLruCache(String userId) {
        LRUCache result;
        // A memory hit skips storage. When storage has nothing, an empty cache is returned without
        // being added to lruCaches, and it is only kept once saveLruCache is called with it.
        if (lruCaches.containsKey(userId)) {

            result = (LRUCache) lruCaches.get(userId);
        } else {

            List<String> synList = (List<String>) SecurityStorageUtils.getInstance().get(userId, userId + "_fin_lru_cache", new TypeReference<List<String>>() {
            });

            if (synList == null || synList.size() == 0) {
                ServiceLogger.error(TAG, "getLruCacheList securityCacheService is null ");
                result = new LRUCache(15);

            } else {
                lruCaches.put(userId, buildLruCache(synList));
                result = (LRUCache) lruCaches.get(userId);
            }

        }
        return result;
    }

    private static List toList(LRUCache lruCache) {
        List results = null;
        if (lruCache == null) {
            results = null;
        } else {
            results = new ArrayList();
            // Copies entries in the order of the cache's own indices, from 0 to size-1. That order
            // is what gets persisted and what getLastServiceIds returns.
            for (int i = 0; i < lruCache.size(); i++) {
                Object item = lruCache.get(i);
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Expects the decompressed text to be a JSON object. A key that is missing leaves its field
     * null, and the parsed model replaces the saved one in full.
     */
    private void parseMarketModel(String zip) {

        try {
            JSONObject object = JSONObject.parseObject(zip);
            if (object == null) {
                return;
            }
            FinMarketModel model = new FinMarketModel();
            if (object.containsKey("md5")) {
                model.md5 = (String) object.get("md5");
            }
            if (object.containsKey("status")) {
                model.status = (String) object.get("status");
            }
            if (object.containsKey("serviceIds")) {
                JSONArray array = (JSONArray) object.get("serviceIds");

                model.serviceIds = new ArrayList();

                for (Object item : array) {
                    if (item instanceof String) {
                        String str = (String) item;

                        model.serviceIds.add(str);
                    }
                }
            }

            saveFinMarketModel(model);
        } catch (JSONException e) {
            ServiceLogger.error(TAG, "setFinMarketModel ParseException : " + e);
            ServiceLogger.bizReport(TAG, "FINANCIAL_JSON_PARSE");
            return;
        }
    }

    /**
     * Returns the "pl" string of the first array element that is an object holding that key. A
     * null parse, no such key, or a JSONException each return "" and report FINANCIAL_JSON_PARSE.
     */
    private static String extractPl(String json) {
        ServiceLogger.debug(TAG, "getPLinJsonArray");
        try {

            JSONArray array = JSONArray.parseArray(json);
            ServiceLogger.debug(TAG, "jsonArray :" + array);
            if (array == null) {
                ServiceLogger.bizReport(TAG, "FINANCIAL_JSON_PARSE");
                return "";
            }
            for (Object item : array) {
                if (item instanceof JSONObject) {
                    JSONObject jsonO = (JSONObject) item;
                    if (jsonO.containsKey("pl")) {
                        return (String) jsonO.get("pl");
                    }
                }
            }
        } catch (JSONException e) {
            ServiceLogger.bizReport(TAG, "FINANCIAL_JSON_PARSE");
            return "";
        }
        ServiceLogger.bizReport(TAG, "FINANCIAL_JSON_PARSE");
        return "";
    }

    /**
     * Only decompresses: the caller has already Base64-decoded the data. Returns null for null
     * input or on any Throwable, and otherwise decodes all gunzipped bytes as UTF-8.
     */
    public static String decryptGZIP(byte[] base64gzip) {
        ServiceLogger.debug(TAG, "decryptGZIP");
        String result = null;
        if (base64gzip != null) {
            try {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(base64gzip);
                GZIPInputStream input = new GZIPInputStream(inputStream);
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream output1 = new ByteArrayOutputStream();
                // Reads at most 1024 bytes per pass until read returns -1, so the full output size
                // never has to be known ahead of time.
                for (int i; (i = input.read(buffer, 0, 1024)) != -1;) {
                    output1.write(buffer, 0, i);
                }
                input.close();
                output1.flush();
                byte[] unZip = output1.toByteArray();
                output1.close();
                result = new String(unZip, "UTF-8");
            } catch (Throwable e) {
                ServiceLogger.error(TAG, "decryptGZIP e:" + e);
            }

        }
        return result;
    }

    @Override
    public void updateMarketIDList(String aMarketPayload) {
        ServiceLogger.debug(TAG, "updateMarketIDList");
        String zip = extractPl(aMarketPayload);
        if (TextUtils.isEmpty(zip)) {
            ServiceLogger.error(TAG, "zip is empty");
            return;
        }
        // Pipeline: take the pl text from the JSON array, Base64-decode it, gunzip it to a JSON
        // string, then parse and save it as the market model.
        String gzip = decryptGZIP(Base64.decode(zip, Base64.DEFAULT));
        ServiceLogger.debug(TAG, "gzip :" + gzip);
        parseMarketModel(gzip);
    }

    public FinMarketModel getFinMarketModel() {
        // Loads lazily from storage. If storage also has nothing, marketModel stays null and the
        // load is tried again on the next call.
        if (marketModel == null) {
            marketModel = (FinMarketModel) SecurityStorageUtils.getInstance().get("_fin_market_cache", "_fin_market_cache", new TypeReference<FinMarketModel>() {
            });

        }
        return marketModel;
    }

    class FinancialMarketSchemeHandler implements SchemeService.SchemeHandler {

        @Override
        public boolean canHandle(String s) {
            ServiceLogger.debug(TAG, "canHandle s : " + s);
            // Claims every URI, yet handle always returns false, so the handler watches URIs and
            // records hits without taking them over.
            return true;
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public boolean handle(final Uri uri) {
            ServiceLogger.debug(TAG, "handle uri : " + uri);

            executor.execute(new Runnable() {
                public void run() {

                    // Reads the model on the executor thread, when the task runs. With no model or
                    // no IDs, nothing is recorded.
                    FinMarketModel item = getFinMarketModel();
                    if (item == null || item.serviceIds == null) {
                        return;
                    }
                    String temp = String.valueOf(uri);
                    int size = item.serviceIds.size();
                    for (int i = 0; i < size; i++) {
                        String id = (String) item.serviceIds.get(i);
                        String tar = "_fsm_=%s";
                        String pa = String.format(tar, id);

                        // The lookahead lets the match end only at the end of the string, '&' or
                        // '#'. So for id 12, "_fsm_=12&x" matches but "_fsm_=123" does not.
                        Matcher m = Pattern.compile(pa + "(?![^&#])").matcher(temp);

                        if (m.find()) {
                            String userId = UserInfoUtil.getUserId();
                            // The lock is held across get, put and save, so two URIs handled at
                            // once cannot each read the same cache and lose one of the additions.
                            synchronized (LastFinancialServiceImpl.this) {
                                LRUCache lruCache = getLruCache(userId);

                                lruCache.put(id);
                                ServiceLogger.debug(TAG, "saveLRUCache lruCache : " + lruCache.toString());
                                saveLruCache(userId, lruCache);
                            }

                            return;
                        }
                        // Uri.encode turns '=' into %3D, so this finds a parameter nested inside
                        // an encoded URL. Its lookahead also allows '%', so "_fsm_%3D12%26a"
                        // matches.
                        String encodePt = Uri.encode(pa);
                        Matcher m2 = Pattern.compile(encodePt + "(?![^%&#])").matcher(temp);
                        if (m2.find()) {
                            String userId = UserInfoUtil.getUserId();
                            synchronized (LastFinancialServiceImpl.this) {
                                LRUCache lruCache = getLruCache(userId);

                                lruCache.put(id);
                                ServiceLogger.debug(TAG, "saveLRUCache lruCache : " + lruCache.toString());
                                saveLruCache(userId, lruCache);
                            }

                            return;
                        }
                    }

                    // This fallback runs only when no ID matched either _fsm_ form. It checks
                    // appId=<id> with the same boundary rule, and the first ID that matches wins.
                    for (int i = 0; i < size; i++) {
                        String id = (String) item.serviceIds.get(i);
                        String pa2 = String.format("appId=%s", id);
                        Matcher m2 = Pattern.compile(pa2 + "(?![^&#])").matcher(temp);

                        if (m2.find()) {

                            String userId = UserInfoUtil.getUserId();
                            synchronized (LastFinancialServiceImpl.this) {
                                LRUCache lruCache = getLruCache(userId);

                                lruCache.put(id);
                                ServiceLogger.debug(TAG, "saveLRUCache lruCache : " + lruCache.toString());
                                saveLruCache(userId, lruCache);
                            }

                            return;
                        }
                    }

                }
            });

            // Returns false right after queueing the task, before any matching has run.
            return false;
        }
    }

}
