/*
 * Holds the chat egg configuration as a process-wide singleton and matches message text against
 * it. Construction loads the JSON config list from the EggHelper store. prepareEggData then builds
 * one regex per egg for content keywords and for business tags, plus one effect group per egg, and
 * queues an image check. A lookup picks content or business matching by the egg type set through
 * setEggTyle, returns the first egg in list order whose pattern finds a match and whose time
 * window holds, and reports an exposure event for it.
 */
package com.alipay.mobile.egg.chatapp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.egg.EggEffect;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilechat.biz.outservice.rpc.pb.EggConfigPB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class EggMgr {

	public static final String TAG = EggMgr.class.getSimpleName();

	public static enum EggType { CONTENT, BIZ };

	/**
	 * Stays null until setEggTyle is called; each new instance from getInstance starts unset.
	 */
	private EggType eggType; // 彩蛋类型：内容或业务

	private MultimediaFileService fileService;
	private static EggMgr sInstance = null;
	/**
	 * Parsed EggConfigPB entries in config order, and that order decides which egg wins when
	 * several match. EggImageChecker reads this list directly.
	 */
	List mEggDataModelList = null;
	/**
	 * All three maps are keyed by eggId and are rebuilt together by prepareEggData.
	 */
	private HashMap mContentPatternMap; // 内容彩蛋所有的patten
	private HashMap mBusinessPatternMap; // 业务彩蛋所有的patten
	private HashMap mEggEffectMap; // 所有的effect

	public EggMgr() {

		fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaFileService.class.getName());
		mEggDataModelList = new ArrayList();
		initEggData();
	}

	/**
	 * Effect的集合
	 */
	private void createEggEffectMap() {
		mEggEffectMap = new HashMap();
		for (Object o: mEggDataModelList) {
			EggConfigPB model = (EggConfigPB) o;
			EggEffectGroup effectGroup = getEffectGroup(model);
			mEggEffectMap.put(model.eggId, effectGroup);
		}
	}

	/**
	 * 把所有彩蛋的正则表达式放到map中
	 */
	private void createPatternMap() {

		mContentPatternMap = new HashMap();
		mBusinessPatternMap = new HashMap();
		for (Object o: mEggDataModelList) {
			EggConfigPB model = (EggConfigPB) o;
			String keywords = model.keyword;
			String businessKeyWords = model.tag;

			//内容彩蛋
			if( null !=keywords){
				StringBuilder keysRegex = new StringBuilder();
				keysRegex.append((char) 40);  // 符号(
				// The config text goes in unquoted, so regex syntax in it applies: 'cat|dog'
				// yields '(.*cat|dog)', which matches either word, and invalid syntax throws
				// PatternSyntaxException.
				keysRegex.append(".*" +keywords+"|");
				// Swaps the trailing '|' for ')', so the keyword 'hello' ends up as '(.*hello)'.
				keysRegex.replace(keysRegex.length()-1, keysRegex.length(),")");
				// Together with lowercased input and find(), a keyword matches anywhere in the
				// message, in any case.
				Pattern keywordsPattern = Pattern.compile(keysRegex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
				mContentPatternMap.put(model.eggId, keywordsPattern);
			}

			//业务彩蛋
			if( null !=businessKeyWords){
				StringBuilder businessKeysRegex =  new StringBuilder();
				businessKeysRegex.append((char) 40); // 符号(
				businessKeysRegex.append(".*"+businessKeyWords+ "|");
				businessKeysRegex.replace(businessKeysRegex.length()-1, businessKeysRegex.length(),")");
				Pattern patternBusiness = Pattern.compile(businessKeysRegex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
				mBusinessPatternMap.put(model.eggId, patternBusiness);
			}
		}
	}

	/**
	 * The next getInstance builds a fresh manager, which rereads the stored config and leaves the
	 * egg type unset.
	 */
	public static void destroyInstance() {
		synchronized (EggMgr.class) {
			sInstance = null;
		}
	}

	final void downloadFile(EggConfigPB model) {
		APFileReq request = new APFileReq();
		request.setCloudId(model.resourceId);
		request.setSavePath(EggHelper.getEggImagePath(model.resourceId));
		// Saves to the same path that EggImageChecker and getEffectGroup use, so both find a
		// finished download.
		fileService.downLoad(request, new EggFileDownloadCallback(this), "beehive_egg");
	}

	private void downloadImage() {
		TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		taskScheduleService.parallelExecute(new EggImageChecker(this), "eggCheckIconExistsTask");
	}

	/**
	 * 把一条配置转换为对应的 EffectGroup
	 */
	private EggEffectGroup getEffectGroup(EggConfigPB pb) {
		// eggId must be numeric text; otherwise parseInt throws, and building the effect map
		// stops.
		EggEffectGroup effectGroup = new EggEffectGroup(Integer.parseInt(pb.eggId));
		EggEffect effect = new EggEffect(EggHelper.getEggImagePath(pb.resourceId), true);
		effect.resourceId = pb.resourceId;
		// These timing values are fixed here, not read from config.
		effect.setDuration(2500);
		effectGroup.addEggEffect(effect);
		effectGroup.setEffectGap(2);
		effectGroup.setEffectDuration(5000);
		// 开始时间、结束时间
		effectGroup.setStartTime(new Date(pb.startTime.longValue()));
		effectGroup.setEndTime(new Date(pb.expireTime.longValue()));
		effectGroup.type = pb.type;
		effectGroup.url = pb.url;
		return effectGroup;
	}
	
	/**
	 * Creation happens under the class lock, so concurrent callers share one instance; the config
	 * load in the constructor also runs under that lock.
	 */
	public static EggMgr getInstance() {
		EggMgr instance;
		synchronized (EggMgr.class) {
			if (sInstance == null) {
				sInstance = new EggMgr();
			}
			instance = sInstance;
		}
		return instance;
	}

	public static boolean hasInstance() {
		synchronized (EggMgr.class) {
			return sInstance != null;
		}
	}

	private void initEggData() {
		String dataString = EggHelper.getString("egg_config_list_pb");
		if (!StringUtils.isEmpty(dataString)) {
			try {
				// Cleared first, so if parsing throws, the list stays empty and no maps are built.
				mEggDataModelList.clear();
				mEggDataModelList.addAll((Collection) JSON.parseObject(dataString, new EggConfigListType(this)));
			    prepareEggData();
			    LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("initEggData:" + dataString).toString());
			} catch (Exception e) {
			    // Failures in prepareEggData, such as a bad pattern or eggId, are caught here as
			    // well, and the maps not yet built stay unbuilt.
			    LoggerFactory.getTraceLogger().warn(TAG, e);
			}
		}
	}

	public EggEffectGroup getEggEffectGroupByKeyword(String keyword) {

		EggEffectGroup effectGroup = null;

		// Null or empty text returns null without any matching.
		if (!TextUtils.isEmpty(keyword)) {

			if (getEggType() == EggType.CONTENT) {

				// 消息字数超过最大值，截取前100字
				final int MAX = 100;
				// Example: a 150-character message is cut to its first 100 characters, so a
				// keyword that appears only after that point does not match.
				if (keyword.length() > MAX) {
					keyword = keyword.substring(0, MAX);
				}

				effectGroup = parseFirstMatchEffectGroupByContent(keyword);

			} else if (getEggType() == EggType.BIZ) {

				effectGroup = parseFirstMatchEffectGroupByBusiness(keyword);
			}

			// Each successful lookup queues another image check, so a missing image for the
			// matched egg gets downloaded.
			if (effectGroup != null) {
				downloadImage();
			}
		}

		return effectGroup;
	}

	public EggType getEggType() {
        return eggType;
    }

    public EggEffectGroup parseFirstMatchEffectGroupByBusiness(String keyword) {

		EggEffectGroup effectGroup = null;
		String effectGroupId = null;
		if (TextUtils.isEmpty(keyword)) {
			return null;
		}
		// Input is lowercased. The patterns ignore case, so config text in any case matches.
		keyword = keyword.toLowerCase();
		for (Object o: mEggDataModelList) {
			EggConfigPB model= (EggConfigPB) o;
			String str = model.tag;
			// Entries without a tag have no business pattern and are skipped.
			if(null ==str){
				continue;
			}
			// First match in list order that is also within its time window wins.
			if(((Pattern)(mBusinessPatternMap.get(model.eggId))).matcher(keyword).find()){
				effectGroupId = model.eggId;
			}

			// effectGroupId is null at the start of every pass, because a match either breaks out
			// of the loop or is reset below.
			if (!TextUtils.isEmpty(effectGroupId)) {
				effectGroup = (EggEffectGroup) mEggEffectMap.get(effectGroupId);
				if (!EggHelper.isAtTime(effectGroup)) {
					// 不在有效期内，继续匹配下一个
					effectGroup = null;
					effectGroupId = null;
					continue;
				}
				String spmCode;
				if ("1".equals(model.type)) {
					spmCode = "a21.b2135.c8605";
				} else {
					spmCode = "a21.b2135.c8604.d15302";
				}
				Map<String, String> args = new HashMap<String, String>();
				args.put("keyword", model.tag);
				args.put("name", model.eggName);
				// Reports an exposure event for the winning egg before returning it; the code is
				// chosen by whether its type is "1".
				SpmTracker.expose(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get(), spmCode, "SocialChat", args);
				break;
			}

		}
		return effectGroup;
	}

	public EggEffectGroup parseFirstMatchEffectGroupByContent(String keyword) {

		EggEffectGroup effectGroup = null;
		String effectGroupId = null;
		if (TextUtils.isEmpty(keyword)) {
			return null;
		}
		keyword = keyword.toLowerCase();
		for (Object o: mEggDataModelList) {

            EggConfigPB model = (EggConfigPB) o;

            String str = model.keyword;
            if(null ==str){
                continue;
            }
            // When this is reached through getEggEffectGroupByKeyword, the text here is at most
            // 100 characters long.
            if(((Pattern) (mContentPatternMap.get(model.eggId))).matcher(keyword).find()){
                effectGroupId = model.eggId;
            }

            if (!TextUtils.isEmpty(effectGroupId)) {
                effectGroup = (EggEffectGroup) mEggEffectMap.get(effectGroupId);

                if(EggHelper.isAtTime(effectGroup)) {

                    String spmCode;
                    if ("1".equals(model.type)) {
                        spmCode = "a21.b2135.c8605";
                    } else {
                        spmCode = "a21.b2135.c8604.d15302";
                    }
                    Map<String, String> args = new HashMap<String, String>();
                    args.put("keyword", model.keyword);
                    args.put("name", model.eggName);
                    SpmTracker.expose(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get(), spmCode, "SocialChat", args);

                    // Attaches the matched config to the cached group object shared in
                    // mEggEffectMap, so it stays set for later lookups.
                    effectGroup.eggDataModel = model;

                    break;
                }else{
                    // 不在有效期内，继续匹配下一个
                    effectGroup = null;
                    effectGroupId = null;
                }
            }
        }

		return effectGroup;
	}

    // 准备数据
    public void prepareEggData() {
        // With a null or empty list nothing is built, and the pattern and effect maps keep their
        // previous values.
        if (mEggDataModelList != null && mEggDataModelList.size() > 0) {
            createPatternMap();
            createEggEffectMap();
            downloadImage();
            LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("prepareEggData end" + mEggDataModelList).toString());
        }
    }

    /**
     * Must be called before lookups; with no type set, getEggEffectGroupByKeyword matches nothing.
     */
    public void setEggTyle(EggType eggType) {
        this.eggType = eggType;
    }
}
