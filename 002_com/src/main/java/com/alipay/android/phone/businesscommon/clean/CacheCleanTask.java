/*
 * Runs one cache scan-and-clean pass for a CleanUI by reading and writing that object's fields
 * (cleanTask, cacheInfos, messageBoxInfos, emojiInfos, chatUserInfos, deepCleanedSize, sizePair)
 * and calling its static helpers. Without mounted, writable external storage it sends message 100
 * to the CleanUI handler and stops. Otherwise it measures sizes and gathers personal and group
 * chat cache entries, then deletes expired, whitelisted multimedia and timeline caches, adding
 * each freed byte count to deepCleanedSize. Most stages catch and log their own failures so the
 * pass continues. After CleanUI.deepClean it posts a CacheCleanRunnable to the handler and, if the
 * clean target is selected, logs a behaviour event with before and after sizes.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.phone.businesscommon.clean.api.CacheCleanerUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bound to a single CleanUI; run returns nothing, so every result of the pass is left in that
 * object's fields.
 */
final class CacheCleanTask implements Runnable {
	final CleanUI cleanUI;

	CacheCleanTask(CleanUI cleanUI) {
		this.cleanUI = cleanUI;
	}

    @Override
	public final void run() {
        try {
            if (!CacheCleanerUtil.hasStoragePermission()) {
                // Nothing else in the pass runs without storage access; in particular no sizes are
                // measured and nothing is deleted.
                this.cleanUI.handler.sendEmptyMessage(100);
                return;
            }
            long appCacheSize = CacheCleanerUtil.getAppCacheSize();
            // A target that is already selected keeps its earlier size string, so the later report
            // uses that size as originalSize rather than this measurement.
            if(this.cleanUI.cleanTask == null || !this.cleanUI.cleanTask.selected){
            	// The pre-clean byte total is kept as a string in the target's path field and is
            	// later reported as originalSize.
            	this.cleanUI.cleanTask = new CleanTarget(String.valueOf(appCacheSize));
            }
            APCacheParams apCacheParams = new APCacheParams();
            apCacheParams.cleanTypes = 86;
            this.cleanUI.cacheInfos = this.cleanUI.multimediaCacheService
                    .queryCacheInfos(apCacheParams, null);

            LoggerFactory.getTraceLogger().info("CleanUI", "ID_PERSONAL_PREFIX=" + MultiCleanTag.ID_PERSONAL_PREFIX);
            LoggerFactory.getTraceLogger().info("CleanUI", "ID_GROUP_PREFIX=" + MultiCleanTag.ID_GROUP_PREFIX);
            if (this.cleanUI.cacheInfos != null) {
                // Only entries with a non-empty key whose prefix marks a personal or group
                // conversation are kept; their APCacheResult values feed the chat list and the
                // multimedia whitelist below.
                Iterator<Map.Entry<String, APCacheResult>> it = this.cleanUI.cacheInfos.entrySet()
                        .iterator();
                while (it.hasNext()) {
                    Map.Entry<String, APCacheResult> entry = it.next();
                    String key = entry.getKey();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    LoggerFactory.getTraceLogger().info("CleanUI",
                            "key = " + key + ",value = " + entry.getValue());
                    if (key.startsWith(MultiCleanTag.ID_PERSONAL_PREFIX)) {
                        //个人缓存列表信息
                        this.cleanUI.messageBoxInfos.add(entry.getValue());
                    }
                    if (key.startsWith(MultiCleanTag.ID_GROUP_PREFIX)) {
                        //群缓存列表信息
                        this.cleanUI.messageBoxInfos.add(entry.getValue());
                    }
                }
            }

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CleanUI", e);
        }
        // Runs even when the try above failed, in which case messageBoxInfos may hold only the
        // entries collected before the failure.
        CleanUI.calculateCacheSize(this.cleanUI);
        // 头像相关配置
        if(this.cleanUI.configService == null){
        	this.cleanUI.configService = ((ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));
        }
        String configWhiteList = this.cleanUI.configService.getConfig("config_key_clean_ui_head_icon");
        // The flag must equal "true", ignoring case, so "TRUE" also enables the social icon size
        // count.
        if (!TextUtils.isEmpty(configWhiteList) && "true".equalsIgnoreCase(configWhiteList)) {
            CleanUI.calculateSocialIconSize(this.cleanUI);
        }
        File addiFileInfo = CleanUI.getMessageBoxDbFile(this.cleanUI);
        CleanUI.sizeMap.put("messageboxSize", addiFileInfo.length());
        long whiteListSize = CleanUI.getMessageBoxInitSize(this.cleanUI);
        // A value of -1 skips the check; otherwise a database no larger than its initial size is
        // reported as 0, e.g. 40960 bytes against an initial 49152 gives messageboxSize 0.
        if(whiteListSize != -1 && (Long) CleanUI.sizeMap.get("messageboxSize") <= whiteListSize){
        	CleanUI.sizeMap.put("messageboxSize", 0l);
        }
        try {
            for (int i = 0; i < this.cleanUI.messageBoxInfos.size(); i++) {
                // The business IDs of the collected conversation caches are used both to look up
                // contact info here and later as whitelist entries, so those caches survive the
                // multimedia deep clean.
                this.cleanUI.emojiInfos.add(((APCacheResult) this.cleanUI.messageBoxInfos.get(i)).businessId);
            }
        	SocialSdkContactService  socialSdkContactService = (SocialSdkContactService)this.cleanUI.mMicroApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
        	this.cleanUI.chatUserInfos = socialSdkContactService.getSocialBaseInfoByIds(this.cleanUI.emojiInfos);
        	if (this.cleanUI.chatUserInfos != null) {
                LoggerFactory.getTraceLogger().info("CleanUI",
                        "socialInfos size = " + this.cleanUI.chatUserInfos.size());
                CleanUI.doGetChatInfos(this.cleanUI, this.cleanUI.cacheInfos);
            }
		} catch (Throwable e1) {
            LoggerFactory.getTraceLogger().error("CleanUI", e1);
		}
        
        //清理过期存储空间
        try {
            long expiredSpace = this.cleanUI.multimediaCacheService.deleteExpiredCache();
            LoggerFactory.getTraceLogger().info("CleanUI", "expiredSpace = " + expiredSpace);
            // deepCleanedSize accumulates bytes freed by expired, multimedia and timeline deletes
            // in that order.
            this.cleanUI.deepCleanedSize += expiredSpace;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CleanUI", e);
        }
        //深度清理多媒体缓存
        if(this.cleanUI.configService == null){
        	this.cleanUI.configService = ((ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));
        }
        String whiteListConf = this.cleanUI.configService.getConfig("config_key_multimedia_whitelist");
        // An empty multimedia config skips the whole deep multimedia clean, leaves
        // cleanTask.selected unchanged and so leaves sizePair unset by this pass.
        if (!TextUtils.isEmpty(whiteListConf)) {
            long multimediaBefore = 0;
            long multimediaAfter = 0;
            try {
                JSONObject jSONObject = new JSONObject(whiteListConf);
                File dir = new File(
                		Environment.getExternalStorageDirectory(), "alipay");
                File multimediaRoot = new File(dir, "multimedia");
                // getString throws when "allow" is missing; the catch below then clears
                // cleanTask.selected, which suppresses the final report.
                String allow = jSONObject.getString("allow");
                LoggerFactory.getTraceLogger().debug("CleanUI",
                        "deepCleaning allow clean multimedia cache = " + allow);
                if ("true".equalsIgnoreCase(allow)) {
		                multimediaBefore = CacheCleanerUtil.getFileSize(multimediaRoot);
		                MultimediaCacheService multimediaCacheService = (MultimediaCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
		                		MultimediaCacheService.class.getName());
		                // Without the service the multimedia deep clean is skipped and the pass
		                // continues with the timeline clean, the handler post and the report.
		                if (multimediaCacheService != null) {
		                // A set, so IDs that appear both in the built-in list, the conversation
		                // IDs and the config whitelist are passed only once.
		                Set<String> whiteList = new HashSet<String>();
		                whiteList.add("FRW.PREDL");
		                // The social icon entry is added only when getUserId returns a
		                // non-empty value.
		                if (!TextUtils.isEmpty(CleanUI.getCurrentUserId())) {
		                    whiteList.add("social_icon_" + CleanUI.getCurrentUserId());
		                }
		                whiteList.add("wallet_home");
		                whiteList.add("O2O_TPL");
		
		                //会话缓存的业务ID也加入白名单
		                if (this.cleanUI.emojiInfos != null && this.cleanUI.emojiInfos.size() > 0) {
		                    for (int i = 0, length = this.cleanUI.emojiInfos.size(); i < length; i++) {
		                        whiteList.add((String) this.cleanUI.emojiInfos.get(i));
		                    }
		                }
		                
		                // getJSONArray throws when "whitelist" is absent, and the cast below
		                // throws on a non-string element; either way the catch clears the selected
		                // flag and nothing is deleted.
		                JSONArray whiteArray = jSONObject.getJSONArray("whitelist");
		                List<String> whiteLists = null;
		                if (whiteArray != null && whiteArray.length() > 0) {
		                    whiteLists = new ArrayList<String>(whiteArray.length());
		                    for (int i = 0; i < whiteArray.length(); i++) {
		                        whiteLists.add((String) whiteArray.get(i));
		                    }
		                }
		                if(whiteLists != null && whiteLists.size() > 0){
			                for (int i = 0; i < whiteLists.size(); i++) {
			                    whiteList.add(whiteLists.get(i));
			                }
		                }
		                LoggerFactory.getTraceLogger().debug("CleanUI",
		                        "deepCleaning clean multimedia white list = " + whiteList.toString());
		                long deleteMultimediaSize = multimediaCacheService.deleteCache(whiteList,
		                        Integer.MAX_VALUE,
		                        "SETTING_CLEAN_CACHE");
		                LoggerFactory.getTraceLogger().debug("CleanUI",
		                        "deepCleaning delete multimedia size = " + deleteMultimediaSize);
		                this.cleanUI.deepCleanedSize += deleteMultimediaSize;
		                }
                }
                // Reached whenever the config parses, even if allow is not "true", so selection
                // here depends on the config being valid rather than on anything having been
                // deleted.
                if (this.cleanUI.cleanTask != null) {
                    this.cleanUI.cleanTask.selected = true;
                }
                // multimediaBefore stays 0 unless allow was "true" and the directory had content,
                // and in that case the report omits the multimedia sizes.
                if (multimediaBefore > 0) {
                    multimediaAfter = CacheCleanerUtil.getFileSize(multimediaRoot);
                    this.cleanUI.sizePair = new Pair<Long, Long>(multimediaBefore,
                            multimediaAfter);
                }
            }  catch (Throwable e) {
            	LoggerFactory.getTraceLogger()
                        .error("CleanUI", "deepCleaning throw exception", e);
                if (this.cleanUI.cleanTask != null) {
                    this.cleanUI.cleanTask.selected = false;
                }
            }
        }
        
        //清空时间线包
        try {
            // Thread.sleep can throw InterruptedException, which this catch logs, and then the
            // timeline cache is not deleted.
            Thread.sleep(100);
            APCacheParams apCacheParams = new APCacheParams();
            apCacheParams.businessId = MultiCleanTag.ID_TIMELINE;
            long delTimelineSize = this.cleanUI.multimediaCacheService.deleteCache(apCacheParams,
                    null);
            LoggerFactory.getTraceLogger().info("CleanUI", "delTimelineSize = " + delTimelineSize);
            this.cleanUI.deepCleanedSize += delTimelineSize;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CleanUI", e);
        }
        
        CleanUI.deepClean(this.cleanUI);
        
        // Posting only queues CacheCleanRunnable on the handler, so the report below may be logged
        // before or after it runs.
        this.cleanUI.handler.post(new CacheCleanRunnable(this));
        
        if (this.cleanUI.cleanTask != null && this.cleanUI.cleanTask.selected) {
            CleanTarget cleanTarget = this.cleanUI.cleanTask;
            // alipaySize is read after CleanUI.deepClean, so it is reported as the post-clean
            // size.
            String sizeAfterClean = String.valueOf(this.cleanUI.alipaySize);
            Pair<Long, Long> sizePair = this.cleanUI.sizePair;
            Behavor behavor = new Behavor();
            behavor.setSeedID("AutomaticCleaning");
            behavor.setBehaviourPro("StorageCleanMonitor");
            behavor.addExtParam("originalSize", cleanTarget.path);
            behavor.addExtParam("finalSize", sizeAfterClean);
            long multimediaBefore = 0L;
            long multimediaAfter = 0L;
            if (sizePair != null) {
                multimediaBefore = sizePair.first;
                multimediaAfter = sizePair.second;
                behavor.addExtParam("multimedia_before", String.valueOf(multimediaBefore));
                behavor.addExtParam("multimedia_after", String.valueOf(multimediaAfter));
            }
            LoggerFactory.getBehavorLogger().event(null, behavor);
            LoggerFactory.getTraceLogger().debug("CleanUI",
                    "SpmMonitor log sizeBeforeClean = " + cleanTarget.path + " sizeAfterClean = "
                            + sizeAfterClean + " multimediaBefore =" + multimediaBefore + " multimediaAfter ="
                            + multimediaAfter + " isDeepClean = " + cleanTarget.selected);
            // Clearing the target makes the next pass build a fresh CleanTarget from a new size
            // measurement.
            this.cleanUI.cleanTask = null;
        }
    }
}
