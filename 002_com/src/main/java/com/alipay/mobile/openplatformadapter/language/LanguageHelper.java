/*
 * Moves built-in per-app localized names from a bundled raw text resource into the preferences
 * store held by LanguageCache, and from there into memory. initLocalLanguages parses the resource
 * only while the init flag is unset, saves the result as a JSON array and then sets the flag, so
 * later runs skip parsing. loadLanguageMap reads that JSON back into a map keyed by app id, so it
 * returns entries only after the stage has been written.
 */
package com.alipay.mobile.openplatformadapter.language;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.modle.LanguageAppModle;
import com.alipay.mobile.openplatformadapter.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LanguageHelper {

    /**
     * 从缓存中将语言包读取到内存中
     * @return
     */
    public static ConcurrentHashMap loadLanguageMap(){

        long start = System.currentTimeMillis();
        ConcurrentHashMap languageMap = new ConcurrentHashMap();
        String data = null;
        try{
            LanguageCache cache = LanguageCache.getInstance();
            if (cache.prefs != null) {
                // With no stored value, data stays null; fastjson's parseArray then yields null,
                // and the map is returned empty.
                data = cache.prefs.getString("key_language_stage", null);
            }
            List<LanguageAppModle> languageAppModles = JSON.parseArray(data, LanguageAppModle.class);
            if (languageAppModles != null) {
                for (LanguageAppModle languageAppModle : languageAppModles) {
                    // If two entries share an app id, the later one replaces the earlier one.
                    languageMap.put(languageAppModle.appId, languageAppModle);
                }
            }
        }catch(Exception e){
            // Any failure is logged, and the map is still returned with whatever was added before
            // it.
            LoggerFactory.getTraceLogger().error("LanguageHelper", e.toString());
        }

        LoggerFactory.getTraceLogger().debug("LanguageHelper", "getLocalLanguage parese time:" + (System.currentTimeMillis() - start));
        return languageMap;

    }

    /**
     * 从 raw 资源 language 读取内置语言包，并写入缓存
     */
    public static void initLocalLanguages() {
        String filePath = "utf-8";
        BufferedReader br = null;
        String line = null;
        long start = System.currentTimeMillis();
        LanguageCache cache = LanguageCache.getInstance();
        // 无缓存可用时视为已初始化
        boolean languageInited;
        if (cache.prefs == null) {
            languageInited = true;
        } else {
            languageInited = cache.prefs.getBoolean("key_language_init", false);
        }
        if (!languageInited) {

            // Groups lines by app id, so each app ends up with one model that holds all its names.
            Map langModleMap = new HashMap<String, LanguageAppModle>();
            try {
                LanguageAppModle htmlAppModle = null;
                InputStreamReader inputReader = new InputStreamReader(AlipayApplication.getInstance()
                		.getMicroApplicationContext()
                        .getApplicationContext().getResources().openRawResource(R.raw.language), filePath);
                br = new BufferedReader(inputReader);
                // Reading ends at the end of the stream or at the first empty line, whichever
                // comes first.
                while (!TextUtils.isEmpty(line = br.readLine())) {
                    String[] strArray = line.split("\\|");
                    // Only lines with exactly four fields are used, and the third field is
                    // ignored. For example, "a|en|x|Pay" maps "en" to "Pay" under app "a".
                    if (strArray.length == 4) {
                        if (langModleMap.containsKey(strArray[0])) {
                            LanguageAppModle appModle = (LanguageAppModle) langModleMap.get(strArray[0]);
                            // A repeated key for the same app overwrites its earlier name.
                            appModle.nameMap.put(strArray[1], strArray[3]);
                        } else {
                            htmlAppModle = new LanguageAppModle();
                            htmlAppModle.appId = strArray[0];
                            Map nameMap = new HashMap<String, String>();
                            nameMap.put(strArray[1], strArray[3]);
                            htmlAppModle.nameMap = nameMap;
                            langModleMap.put(strArray[0], htmlAppModle);
                        }
                    }
                }
                inputReader.close();
            } catch (Exception e) {
                LogCatLog.d("LanguageHelper", e.getMessage());
            }

            ArrayList<LanguageAppModle> languageAppModles = new ArrayList<LanguageAppModle>(langModleMap.values());

				// Runs even after a read failure, so whatever was collected is stored, possibly an
				// empty array.
				LanguageCache.getInstance().setLanguageStage(JSON.toJSONString(languageAppModles));

            LanguageCache initCache = LanguageCache.getInstance();
            if (initCache.prefs != null) {
                // The flag is set whatever the parse outcome, so a failed read is not tried again
                // on later calls.
                initCache.prefs.putBoolean("key_language_init", true);
                initCache.prefs.commit();
            }

            LoggerFactory.getTraceLogger().debug("LanguageHelper",
                    "initLoacallanguage parese time:" + (System.currentTimeMillis() - start));
        }
    }

}
