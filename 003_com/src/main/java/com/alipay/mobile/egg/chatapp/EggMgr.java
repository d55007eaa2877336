/*
 * Singleton that keeps the egg config list and turns it into lookup tables. The constructor reads
 * the cached JSON list. prepareEggData then builds a case-insensitive regex per egg for keywords
 * and one for business tags, builds an effect group per egg id, and downloads missing images in
 * the background. getEggEffectGroupByKeyword picks content or tag matching by eggType, which
 * setEggTyle must set first. It returns the group of the first config, in list order, whose
 * pattern matches and whose group is in time.
 */
package com.alipay.mobile.egg.chatapp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.egg.EggEffect;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.egg.rpc.EggConfig;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 蛋管理类。
 */  
public class EggMgr {
    public static final String TAG = EggMgr.class.getSimpleName();
	/**
	 * Read and written only under the EggMgr class lock.
	 */
	private static EggMgr sInstance = null;
    /**
     * Stays null until setEggTyle is called; while it is null, getEggEffectGroupByKeyword returns
     * null.
     */
    private EggType eggType;
	/**
	 * Egg Configure List for Key Words & Animation
	 */
	List<EggConfig> mEggDataModelList = null;

	/**
	 * Egg Effect Map, Every Egg Configure will be generate an effect.
	 */
	private HashMap<String, EggEffectGroup> mEggEffectMap;

    /**
     * Egg Pattern Map, used to check key word match;!!
     */
    private HashMap<String, Pattern> mContentPatternMap;
    private HashMap<String, Pattern> mBusinessPatternMap;
    
    /**
     * Fetched once in the constructor and used by downloadFile for every image download.
     */
    private MultimediaFileService fileService;
  
  
	
	/**
	 * Runs under the class lock in getInstance, so reading and parsing the cached list happens
	 * while that lock is held.
	 */
	public EggMgr() {
	    fileService = (MultimediaFileService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                getExtServiceByInterface(MultimediaFileService.class.getName());
	  //初始化默认的鸡蛋列表
      mEggDataModelList = new ArrayList<EggConfig>();
		//还没触发拉取鸡蛋数据之前，可能本地已经有蛋数据，需要初始化出来
        initEggData();

	}

    /**
     * The next getInstance builds a new manager, which reads the cached list again.
     */
    public static void destroyInstance() {
        synchronized (EggMgr.class) {
           sInstance = null;
        }
    }
	
  public static EggMgr getInstance() {
    synchronized (EggMgr.class) {
      if (sInstance == null) {
        sInstance = new EggMgr();
      }
      return sInstance;
    }
  }
	
	public static boolean hasInstance() {
	      synchronized (EggMgr.class) {
	          return sInstance != null;
		}
	}

	/**
	 * Replaces the map on each call. If two configs share an egg id, the later one overwrites the
	 * earlier.
	 */
	private void createEggEffectMap() {
	    mEggEffectMap = new HashMap<String, EggEffectGroup>();
          for (EggConfig eggModel : mEggDataModelList) {
              EggEffectGroup eggEffect = getEffectGroup(eggModel);
              mEggEffectMap.put(eggModel.getEggId(), eggEffect);
          }
	}
	

    /**
     * For keyword "abc", the builder goes "(", then "(.*abc|", then the last char becomes ")",
     * giving "(.*abc)". The keyword is inserted as regex text, so regex metacharacters in it take
     * effect. Configs without a keyword or tag get no entry in that map.
     */
    private void createPatternMap() {
        mContentPatternMap = new HashMap<String, Pattern>();
        mBusinessPatternMap = new HashMap<String, Pattern>();
        String key = null;
        String tag = null;
        for (EggConfig eggModel : mEggDataModelList) {
            key = eggModel.getKeyword();
            tag = eggModel.getTag();          
            if(key!= null){
                StringBuilder patternKey = new StringBuilder();
                patternKey.append('(');
                patternKey.append(".*").append(key).append("|");
                patternKey.replace(patternKey.length() - 1, patternKey.length(), ")");
                mContentPatternMap.put(eggModel.getEggId(), Pattern.compile(patternKey.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
            }
            if(tag!= null){
                StringBuilder patternKey = new StringBuilder();
                patternKey.append('(');
                patternKey.append(".*").append(tag).append("|");
                patternKey.replace(patternKey.length() - 1, patternKey.length(), ")");
                mBusinessPatternMap.put(eggModel.getEggId(), Pattern.compile(patternKey.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
            }
        }
    }
    
    /**
     * 根据鸡蛋配置列表生成匹配规则和效果，并检查下载鸡蛋图片
     */   
    public void prepareEggData() {
      // With an empty or null list, the maps from the last successful call are kept; before any
      // such call they are null.
      if (mEggDataModelList == null || mEggDataModelList.size() <= 0) {
          return;
      }
      // All three steps read mEggDataModelList, so callers must fill the list before calling.
      createPatternMap();
      createEggEffectMap();
      downloadImage();
      LoggerFactory.getTraceLogger().warn(TAG, "prepareEggData end" + mEggDataModelList);
    }


    /**
     * 下载鸡蛋
     * @param eggModel
     */
    final void downloadFile(EggConfig eggModel) {
        // The save path is derived from the resource id, the same way getEffectGroup builds the
        // effect path and downloadImage checks for the file, so a finished download is what that
        // check finds next time. The callbacks only log.
        APFileReq request = new APFileReq();
        //设置云端资源ID
        request.setCloudId(eggModel.getResourceId());
        // 设置保存的本地路径
        request.setSavePath(EggHelper.getEggImagePath(eggModel.getResourceId()));
        fileService.downLoad(request, new APFileDownCallback() {
            
            @Override
            public void onDownloadStart(APMultimediaTaskModel task) {
                LoggerFactory.getTraceLogger().warn(TAG, "onDownloadStart");
                
            }
            
            @Override
            public void onDownloadProgress(APMultimediaTaskModel task, int progress,
                long speed, long remianingTime) {
             
                
            }
            
            @Override
            public void onDownloadFinished(APMultimediaTaskModel task,
                APFileDownloadRsp downFileRsp) {
                LoggerFactory.getTraceLogger().warn(TAG, "onDownloadFinished:" + downFileRsp);
                
            }
            
            @Override
            public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp downFileRsp) {
                LoggerFactory.getTraceLogger().warn(TAG, "onDownloadError:" + downFileRsp);
            }
            
            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel batchTask, int finishedCount,
                int totalCount, long speed, long remianingTime) {
                
            }
        });
    }
    
    /**
     * 验证并下载图片
     */
    private void downloadImage() {
        // Runs on the parallel executor. It skips null configs and empty resource ids, and it
        // downloads only images whose file does not exist yet. Exceptions from the loop are
        // logged.
        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        service.parallelExecute(new Runnable() {
            @Override
            public void run() {
              try {
                for (EggConfig eggConfig : mEggDataModelList) {
                      if (eggConfig == null || TextUtils.isEmpty(eggConfig.getResourceId())) {
                          continue;
                      }
                      File file = new File(EggHelper.getEggImagePath(eggConfig.getResourceId()));
                      if (!file.exists()) {
                            downloadFile(eggConfig);
                          }
                }
              } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
              }
            }
        }, "eggCheckIconExistsTask");
    }
	
	
	/**
	 * 从指定的字符串中解析出来鸡蛋，这里主要是关键字匹配原则：
	 * 
	 * @param message
	 * @return
	 */
    public EggEffectGroup getEggEffectGroupByKeyword(String message) {
	    // Empty or null messages give null.
	    EggEffectGroup eggEffect = null;
		if (TextUtils.isEmpty(message)) {
			return eggEffect;
		}

		if (getEggType() == EggType.CONTENT) {
	        // 只匹配消息的前100个字符
	        if (message.length() > 100) {
	            // A 150-char message is matched on chars 0 to 99 only. Business matching below has
	            // no such cap.
	            message = message.substring(0, 100);
	        }
	        eggEffect = parseFirstMatchEffectGroupByContent(message);		    
		} else if(getEggType() == EggType.BIZ){
		    eggEffect = parseFirstMatchEffectGroupByBusiness(message);         
		}
		
        if (eggEffect != null) {
            // Each match checks for missing images again, so a failed earlier download is retried.
            downloadImage();
            return eggEffect;
        }

        return null;
	}

    //关键字匹配
    @SuppressLint("DefaultLocale")
    public EggEffectGroup parseFirstMatchEffectGroupByContent(String message) {
        if (!TextUtils.isEmpty(message)) {
            // Lowercasing adds to the CASE_INSENSITIVE flag. Because each pattern starts with
            // ".*", find() matches when the keyword appears anywhere.
            message = message.toLowerCase();
            for (EggConfig model : mEggDataModelList) {
                String key = model.getKeyword();
                if (key != null) {
                    String matchedID = null;
                    // Any config with a keyword got a pattern in createPatternMap, keyed by its
                    // egg id.
                    Pattern pattern = mContentPatternMap.get(model.getEggId());
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        matchedID = model.getEggId(); // 拿到ID；
                    }

                    if (!TextUtils.isEmpty(matchedID)) { // 已经匹配了关键字；
                        EggEffectGroup eggEffectItem = mEggEffectMap.get(matchedID);
                        // Groups outside their time window are skipped, and the loop goes on, so a
                        // later config matching the same text can still win.
                        if(!EggHelper.isAtTime(eggEffectItem)) {
                           continue;
                        }    
                        // One behavior event per match, with the keyword and egg name as
                        // parameters.
                        Behavor behavor = new Behavor();
                        behavor.setBehaviourPro("Egg");
                        behavor.setAppID("20000167");
                        behavor.setUserCaseID("UC-SJJR-150909-03");
                        behavor.setSeedID("eggs");
                        behavor.setParam2(model.getKeyword());
                        behavor.setParam3(model.getEggName());
                        LoggerFactory.getBehavorLogger().event("event", behavor);
                        return eggEffectItem;
                    }
                }
            }

        }
        return null;
    }
	
    @SuppressLint("DefaultLocale")
    public EggEffectGroup parseFirstMatchEffectGroupByBusiness(String message) {
        if (!TextUtils.isEmpty(message)) {
            message = message.toLowerCase();
            for (EggConfig model : mEggDataModelList) {
                String key = model.getTag();
                if (key != null) {
                    String matchedID = null;
                    Pattern pattern = mBusinessPatternMap.get(model.getEggId());
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        matchedID = model.getEggId(); // 拿到ID；
                    }

                    if (!TextUtils.isEmpty(matchedID)) { // 已经匹配了关键字；
                        EggEffectGroup eggEffectItem = mEggEffectMap.get(matchedID);
                        if(!EggHelper.isAtTime(eggEffectItem)) {
                           continue;
                        }
                        Behavor behavor = new Behavor();
                        behavor.setBehaviourPro("Egg");
                        behavor.setAppID("20000167");
                        behavor.setUserCaseID("UC-SJJR-150909-03");
                        behavor.setSeedID("eggs");
                        behavor.setParam2(model.getTag());
                        behavor.setParam3(model.getEggName());
                        LoggerFactory.getBehavorLogger().event("event", behavor);
                        return eggEffectItem;
                    }
                }
            }

        }
        return null;
    }

    /**
     * 从本地读取并解析鸡蛋配置列表
     */
    private void initEggData() {

      // Clearing first makes a reload replace the list. If parsing throws, the list is already
      // cleared and stays empty, and the exception is only logged.
      String dataModelList = EggHelper.getString("egg_config_list");
      
      if (!StringUtils.isEmpty(dataModelList)) {
        try {
            mEggDataModelList.clear();
            mEggDataModelList.addAll(JSON.parseObject(dataModelList,
                    new TypeReference<List<EggConfig>>() {
                    }));
            prepareEggData();
            LoggerFactory.getTraceLogger().warn(TAG, "initEggData:" + dataModelList);
        } catch (Exception e) {
          LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        } 
      
     
        
    }

    /**
     * The group id comes from Integer.parseInt of the egg id; a non-numeric id throws out of
     * createEggEffectMap and prepareEggData, and initEggData catches it. Each group gets one
     * cycling effect of 2500 ms, a gap of 2 and a group duration of 5000 ms.
     */
    private EggEffectGroup getEffectGroup(EggConfig model) {
      int period = 5000;
      EggEffectGroup eggEffect = new EggEffectGroup(Integer.parseInt(model.getEggId())); // id
      EggEffect effect = new EggEffect(EggHelper.getEggImagePath(model.getResourceId()),true); // image path
      effect.setDuration(2500); 
      eggEffect.addEggEffect(effect);
      eggEffect.setEffectGap(2);
      eggEffect.setEffectDuration(period);
      eggEffect.setStartTime(model.getStartTime());
      eggEffect.setEndTime(model.getExpireTime());
      return eggEffect;
    }  
    
	public EggType getEggType() {
        return eggType;
    }

    /**
     * Chooses the matching mode: CONTENT uses keywords, BIZ uses tags, and any other value matches
     * nothing.
     */
    public void setEggTyle(EggType type) {
        this.eggType = type;
    }
}
