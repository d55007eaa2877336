/*
 * Process-wide singleton that coordinates configuration sync. It holds the listener queue that
 * sync results are broadcast to, and a downloading flag that callers check before starting a sync.
 * Its static helpers build the default user's configuration from the local "fastStage2" stage and
 * persist each user's gesture data. ConfigSyncTask calls buildUserDataFromStages, then
 * saveUserGestures, then notifyListeners with a state code. Callers add listeners before a sync
 * starts and take them out with removeListener.
 */
package com.alipay.mobile.security.gesture.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.security.gesture.GestureConfigDBItem;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.data.GestureAppearModeBaseData;
import com.alipay.mobile.security.gesture.data.GestureConfigHelper;
import com.alipay.mobile.security.gesture.data.UserGesture;
import com.alipay.mobile.security.gesture.data.UserGestureData;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConfigSyncManager {
	/**
	 * Id of the shared default entry stored alongside real users' entries; new users' modes are
	 * copied from the entry with this id.
	 */
	public static String defaultUserId = "ooooxxxx";
    private static volatile ConfigSyncManager instance = null;
    /**
     * A thread-safe deque, so listeners can be added or removed on other threads while the sync
     * thread iterates; its iterator is weakly consistent and does not throw on concurrent change.
     */
    private LinkedBlockingDeque listeners = new LinkedBlockingDeque();
	/**
	 * GestureConfigImpl.downloadCfg checks this and skips starting a sync while it is true.
	 */
	AtomicBoolean downloading = new AtomicBoolean(false);
	private final String prefName = "show_color_window";
	private final String lastColorTimeKey = "lastColorTimeInfo";
	private final long colorWindowIntervalMillis = 1*24*60*60*1000;//1day

    /**
     * Double-checked locking: the volatile field makes the built instance visible to other
     * threads, and the lock is taken only while no instance exists yet.
     */
    public static ConfigSyncManager getInstance() {
        if (instance == null) {
            synchronized (ConfigSyncManager.class) {
                if (instance == null) {
                    instance = new ConfigSyncManager();
                }
            }
        }
        return instance;
    }
    private ConfigSyncManager(){
    	
    }
	
	/**
	 * Runs on the calling thread, which is the sync thread when called from ConfigSyncTask; that
	 * task sends 1 after saving and 3 when no stage data was built.
	 */
	void notifyListeners(int state) {
		Iterator iter = listeners.iterator();
		while(iter.hasNext()) {
			BackToFrontListener listener = (BackToFrontListener)iter.next();
			listener.onStateChanged(state);  
		}
	}
	
    /**
     * Each user becomes one row keyed by userId, with the whole entry serialized to JSON.
     */
    static void saveUserGestures(UserGesture ugs) {
    	Iterator iter = ugs.userGestureList.iterator();
    	while(iter.hasNext()) {
    		UserGestureData data = (UserGestureData) iter.next();
    		
    		GestureConfigDBItem dbItem = new GestureConfigDBItem();
            dbItem.setUdrtif(data.userId);
            dbItem.setData(JSON.toJSONString(data));
            GestureConfigHelper.getInstance().addOrUpdateUserGestureConfig(dbItem);
    	}
	}
    
    public final void removeListener(BackToFrontListener paramBackToFrontListener)
    {
    	this.listeners.remove(paramBackToFrontListener);
    }
    
    public final void addListener(BackToFrontListener paramBackToFrontListener)
    {
    	this.listeners.add(paramBackToFrontListener);
    }
    
    
    // Builds the default user's configuration from the local "fastStage2" stage; null if anything is missing.
	static UserGestureData buildUserDataFromStages() {

		
		// Without this service no stage can be read, so null is returned before anything is built.
		AppManageService service = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
		  
		String[] codes = new String[]{"fastStage2"};
		if(service == null){
			return null;
		}
		UserGestureData userGestureData = null;
		for(int i = 0; i < codes.length; ++i){
		 	  // Any problem ends the build with null: a missing stage, a missing app list, a null
		 	  // app, a JSON parse failure, or a stage with no items. Partial data is never
		 	  // returned.
		 	  Stage stage = service.getStageFromLocalWithDisplay(codes[i],false);
		      if(userGestureData == null){
		     	  userGestureData = new UserGestureData();
		      }	      
		      userGestureData.userId = defaultUserId;
		      if(stage == null){
		     	  return null;
		      }
		     GestureConfigImpl.log("parseStageData stagecode: " + stage.getStageCode());		     
		     List<App> appList = stage.getApps();
		     if(appList == null){
		    	 return null;
		     }
		     // The stage becomes one mode named by its stage code, and each item comes from the
		     // app's extension property stored under that same code.
		     GestureAppearModeBaseData cgaf = new GestureAppearModeBaseData();
		     cgaf.modeName = stage.getStageCode();
		     userGestureData.modeList.add(cgaf);
		     
		     GestureConfigImpl.log("parseStageData appList count: " + appList.size());	     
		     for(int j = 0; j < appList.size(); ++j){
		    	 App app = appList.get(j);
		    	 if(app != null){
		    		 Object value = app.getStageExtProp(cgaf.modeName);
		    		 // Apps with an empty or missing property are skipped rather than failing the
		    		 // build.
		    		 if (TextUtils.isEmpty((String)value)) {
		    			 continue;
		    		 }
		    		 try {
		    			 ConfigItemData configItemData = JSON.parseObject(value.toString(), ConfigItemData.class);
		    			 cgaf.configItem.add(configItemData);
		    			 GestureConfigImpl.log("parseServerData cid appId " + configItemData.appId + "  cid on " + configItemData.on);
		    		 } catch (Exception e){
		    			GestureConfigImpl.log("parseStageData err happen" + e.getMessage());
		    			return null;
		    		 }
		    	 }else{
		    		 return null;
		    	 }
		     }
		    
		     // If every app lacked the property, the mode has no items, and that counts as a
		     // failure.
		     if(cgaf.configItem.size() == 0){
		    	 return null;
		     }
		}
		
	    return userGestureData;
	}
    
}
