/*
 * Background job that refreshes the default user's gesture modes from local stage data while a
 * user is logged in. It builds the stage configuration through ConfigSyncManager and merges it
 * into the stored configuration. It then saves every entry and notifies listeners with state 1;
 * only after that does it record the sync time. When no stage data is available, it notifies with
 * state 3 and leaves the time unchanged, so the next run tries again.
 */
package com.alipay.mobile.security.gesture.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.security.gesture.data.GestureConfigHelper;
import com.alipay.mobile.security.gesture.data.UserGesture;
import com.alipay.mobile.security.gesture.data.UserGestureData;

import java.util.Iterator;

final class ConfigSyncTask implements Runnable {

    final ConfigSyncManager manager;

    ConfigSyncTask(ConfigSyncManager configSyncManager) {

        this.manager = configSyncManager;

    }

    @Override
    public void run() {
		// Sync at most once a day.
		SharedPreferences prefer = AlipayApplication.getInstance().getSharedPreferences("show_color_window", Context.MODE_PRIVATE);
		long lastColorTime = prefer.getLong("lastColorTimeInfo", 0);
		long now = System.currentTimeMillis();
		// Math.abs makes a clock set backwards count as elapsed time. For example, a stored time
		// 90000000 ms ahead of now still gives 90000000 ≥ 86400000, so the sync runs.
		long colorCheckTime = Math.abs(now - lastColorTime);
		boolean needColorCheck = colorCheckTime >= 86400000L;
    	
		if(needColorCheck){
	    	final AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
			if (authService!=null && authService.isLogin()) {
				UserGestureData defaultCfgFromStage = ConfigSyncManager.buildUserDataFromStages();
				if(defaultCfgFromStage == null){
					manager.notifyListeners(3);
				}else{
				    UserGesture localUserGestures = GestureConfigHelper.getInstance().getUsersConfig();
				    // With nothing stored yet, the merge starts from the built-in default entry.
				    if(localUserGestures == null){
				    	localUserGestures = new UserGesture();
				    	UserGestureData defaultCfg = GestureConfigImpl.genDefault();
				    	localUserGestures.userGestureList.add(defaultCfg);						
				    }
				    if(defaultCfgFromStage != null && localUserGestures != null){
				    	UserGestureData defaultCfg = localUserGestures.getUserGestureData(ConfigSyncManager.defaultUserId);
						// Stored data may lack the default entry; adding a generated one gives the
						// merge below a target.
						if(defaultCfg == null){
							 defaultCfg = GestureConfigImpl.genDefault();
							 localUserGestures.userGestureList.add(defaultCfg);				    				
						}
				    	
				    	for(Object gamb : defaultCfgFromStage.modeList){
				    		
				    		Iterator iter = localUserGestures.userGestureList.iterator();
				    		while(iter.hasNext()) {
				    			UserGestureData ugd = (UserGestureData) iter.next();
				    			if (ugd.userId.equals(ConfigSyncManager.defaultUserId)) {
				    				// default user merge modes
				    				GestureConfigImpl.log("merge default " + ConfigSyncManager.defaultUserId);
				    				// The default user's modes are replaced, not appended to, so
				    				// stage data overrides any local modes for that user; other
				    				// users' entries stay as they are.
				    				if (defaultCfgFromStage.modeList!=null && defaultCfgFromStage.modeList.size()!=0) {
				    					ugd.modeList.clear();
				    					ugd.modeList.addAll(defaultCfgFromStage.modeList);
				    				}
				    				break;
				    			}
				    		}
				    	}
				    }
				    
				    // Every entry is written back, including users untouched by the merge.
				    ConfigSyncManager.saveUserGestures(localUserGestures);
				    manager.notifyListeners(1);	
				    
					// Recorded only after saving and notifying, so a run that returns early with
					// state 3 leaves the old time and the next run retries.
					prefer.edit().putLong("lastColorTimeInfo", System.currentTimeMillis()).commit();
				}
			}
		}
    	
    }
}
