/*
 * Service answering per-user gesture configuration queries, mainly whether an app id, URL and view
 * hit the user's "fastStage2" mode. Data is loaded lazily from GestureConfigHelper into the
 * userGesture field on first lookup. Users without an entry receive a stored copy of the default
 * user's modes. onCreate registers a ConfigUpdateListener so that a finished sync swaps in freshly
 * stored data, and downloadCfg starts that sync on a new thread. Edits through
 * saveUserBlackModeConfigItem change the cached item and then write the user's entry back.
 */
package com.alipay.mobile.security.gesture.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.gesture.GestureConfigDBItem;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.data.ConvenientMode;
import com.alipay.mobile.security.gesture.data.GestureAppearModeBaseData;
import com.alipay.mobile.security.gesture.data.GestureConfigHelper;
import com.alipay.mobile.security.gesture.data.NormalMode;
import com.alipay.mobile.security.gesture.data.UserGesture;
import com.alipay.mobile.security.gesture.data.UserGestureData;

import java.util.List;

public class GestureConfigImpl extends GestureConfig {

    /**
     * Tag for the trace logger calls in isInWhiteList and isNeedCheckUserId.
     */
    private final String tag = "GestureConfigImpl";
    /**
     * Cache of every stored user's data, null until the first lookup; ConfigUpdateListener
     * replaces it from the sync thread.
     */
    UserGesture             userGesture     = null;
    /**
     * Kept so onDestroy removes the same object that onCreate added.
     */
    private BackToFrontListener listener        = null;
    /**
     * When true, downloadCfg called with notInterrupt sends state 2 to its listener before
     * continuing.
     */
    private boolean             inEditMode      = false;
    private UserGestureData     defaultData     = null;
    
    // Loads the stored configuration on first use; a user without data gets a copy of the default user's modes.
    private GestureAppearModeBaseData getModeConfig(String userID, String mode) {
        log("getModeCfg begin userID " + userID + " modeName:" + mode);
        log("getUserGestureData before 0");
        UserGestureData ugd = null;
        // First call only: after this block userGesture is non-null, loaded from storage or
        // created from the built-in defaults.
        if (userGesture == null) {
            log("ug is null");
            userGesture = GestureConfigHelper.getInstance().getUsersConfig();
            if (userGesture == null) {
            	initUserGesture();
            }else {
	            ugd = userGesture.getUserGestureData(ConfigSyncManager.defaultUserId);
	            log("oncreate ugd default is null no dbData");
	            log("see init " + JSON.toJSONString(userGesture));
	            defaultData = ugd;
	            // Stored data without a default entry gets a generated one in memory only, so
	            // createUserGestureData has modes to copy.
	            if(defaultData == null){
	            	 defaultData = genDefault();
	            	 userGesture.userGestureList.add(defaultData);
	            }
            }
        }
        // An unknown user's entry is created, stored and cached before the mode lookup, so even a
        // read such as isInBlackList can write to the database.
        ugd = userGesture.getUserGestureData(userID);
        log("getUserGestureData before 1");
        if (ugd == null) {
            log("getUserGestureData before 2");
            ugd = createUserGestureData(userID);
        }
        log("getUserGestureData before 3");
        // Freshly copied users have no "normalStage2" mode, because createUserGestureData skips
        // it.
        GestureAppearModeBaseData gamb = ugd.getMode(mode);
        log("getUserGestureData before 4");
        if (gamb != null) {
            log("getModeCfg end mode name" + gamb.modeName);
        } else {
            log("mode is null " + mode);
        }

        return gamb;
    }  

    // Copies the default user's modes (except "normalStage2") for the given user and stores them.
    private UserGestureData createUserGestureData(String userID) {
        log("addUserGestrueConfig begin userID " + userID);
        
        UserGestureData gestureData = new UserGestureData();
        log("addUserGestrueConfig 1 ");
        UserGestureData dftUserGesture = null;
        // Guard for calls made before lazy loading; it ensures a default entry exists to copy
        // from.
        if (userGesture == null) {
        	initUserGesture();
        }
    	
    	if (userGesture != null) {
    		dftUserGesture = userGesture.getUserGestureData(ConfigSyncManager.defaultUserId);
    	}
    			            
        // Falls back to the built-in configuration when the cache has no default entry.
        if (dftUserGesture == null) {
            dftUserGesture = genDefault();
        }
        log("addUserGestrueConfig 2 ");
        gestureData.userId = userID;
        log("addUserGestrueConfig 3 ");
        for (GestureAppearModeBaseData gamb : (List<GestureAppearModeBaseData>) dftUserGesture.modeList) {
            log("addUserGestrueConfig 4 ");
            if (gamb != null) {
                GestureAppearModeBaseData onemode = new GestureAppearModeBaseData();
                
                log("addUserGestrueConfig 5 gamb.modeName:" + gamb.modeName);
                
                // Modes with an empty name are kept; only "normalStage2" is dropped from the copy.
                if(TextUtils.isEmpty(gamb.modeName) || !gamb.modeName.equals("normalStage2")){
                	onemode.modeName = gamb.modeName;
                }else{
                	continue;
                }
                log("addUserGestrueConfig 6 ");
                
                // Each item is copied into a new object, so toggling this user's items later, as
                // saveUserBlackModeConfigItem does, leaves the default user's items unchanged.
                for (ConfigItemData cfi : (List<ConfigItemData>) gamb.configItem) {
                    log("addUserGestrueConfig 7 ");
                    if (cfi != null) {
                        ConfigItemData item = new ConfigItemData();
                        log("addUserGestrueConfig 8 ");
                        item.name = cfi.name;
                        log("addUserGestrueConfig 9 ");
                        item.view = cfi.view;
                        log("addUserGestrueConfig 10 ");
                        item.url = cfi.url;
                        log("addUserGestrueConfig 11 ");
                        item.appId = cfi.appId;
                        log("addUserGestrueConfig 12 ");
                        // A null flag becomes 0 in the copy; for example, a default item with on
                        // == null is stored with on 0.
                        item.on = new Integer(cfi.on == null ? 0 : cfi.on);
                        log("addUserGestrueConfig 13 ");
                        onemode.configItem.add(item);
                    }
                }
                gestureData.modeList.add(onemode);
            }
        }

        // Persisted before it is added to the cache.
        GestureConfigHelper.getInstance().addOrUpdate(gestureData);
        if (userGesture != null && userGesture.userGestureList!=null) {
            userGesture.userGestureList.add(gestureData);
        }

        return gestureData;
    }  
   
    /**
     * Builds a cache holding only the built-in default entry, without writing it to storage.
     */
    private void initUserGesture(){
    	log(" ug is null no dbData");
    	userGesture = new UserGesture();
    	 defaultData = genDefault();
    	userGesture.userGestureList.add(defaultData);
    }
    
    // Builds the default configuration from the encrypted built-in data.
    public static UserGestureData genDefault() {
        log("see before de");
        String encryptedUdrtif = "gfoYjzfnHZGjipHQMAbQlA==";
        String encryptedData = "ci7F1/M2FryXNR/XyQuy8djWFu+/AJHoG8PpnvyhfbB5fmtqTLT2Vt7mbF2YI7TcFV8O8ezNKACr\n" +
                "tGhAtVw1ZL+pI4wzZc/GsZ+rudnv6chZHa6sMHRzB3l+a2pMtPZW/mXoS6mgV2C2R9abUlblNmDl\n" +
                "qtWrYd7ZPCSYnsKYIchoht/ZdKCeXwgGvnMx1YOrNmrETPwCc3EtT5RsDFyfEkpfYbjAlX+FkjvC\n" +
                "pYrBc8leKtZcPDho3Wl0Ueov5YqaU1LWL5tL/kD987z40J7vdT9Uhfh9Si7jcMlJD1TX5/3IFAI/\n" +
                "VRqIFzQ9a9B45zFztkfWm1JW5TYcqA7dlXLOP3OhULVlJVJUaIbf2XSgnl8IBr5zMdWDq2XPj+NL\n" +
                "sth0w/4L8KF1EpzkU/TbFyiPpof322yNP2zXpmMt6ou4poMnaExNMEHf8APrELtbMySphsoS25Tt\n" +
                "IrPiFy9XMlfifT98uKyrs0fPmfuhg4rcs0obyKQxB0KoTeXfOHrnJXpsxEqw6nUo7q4kN5v3hk57\n" +
                "1YPbIeK20cDDEtqzs/2dVvTt9XMHvSR+tXZZ5I1AQ2fOsOsKSVswoyVoa6MCgORtIo5Z9ALW4Y+s\n" +
                "9b8elETGP1+D0/mLy+p1iOc1f2dIjO+WOfu0fB1yB0hg3eV6ULdmtAyGOhvn31hXAxzku3n3cnk/\n" +
                "Dp9SACVGa361CcUBtTWgzPLrP1y9b6Foht/ZdKCeXwgGvnMx1YOrgQGjx/8NkOj+T4Fb0U9ElbZH\n" +
                "1ptSVuU2xPcv9iykv6w8JJiewpghyFJPI6Z6pUrjCAa+czHVg6tsqd8FOs80NnMKBKlzWSkv9iyO\n" +
                "UwgTmHspm5PQ50Io9O31cwe9JH61So8uqtk9Z+MXO7p3Ufkhi6B3OXnBtMDRNkjxd9wvTMVNyBAe\n" +
                "98Ty/WKHEX3+BiCDL4M5sI0Hr3ZyyLMoB2XFtqu0aEC1XDVkjr5ZlXxLVM72LI5TCBOYeymbk9Dn\n" +
                "Qij07fVzB70kfrXHDVhQ3Bo6J7DrCklbMKMlKGjqlKnO2lGnnVd2DNX24pbRo42BP2vD/eulv4sl\n" +
                "rg8xT3pPkgMnciVuTHWfbm3MncKuwkgkLFo4nZ3qbjrl87rPEkbczLT0Cs2v1Ev9mwA1B6GWfTvF\n" +
                "0u31cwe9JH617eY6ql8QM4bW8sYq9p6oeURSfFKonvYKp5qcHG8lUEn/9W22h1vXWfEG9FF1vLwf\n" +
                "0uifbb7utewq/JMmlaW7RQ==\n";
        GestureConfigDBItem dbItem = new GestureConfigDBItem();
        // The id and the JSON body are both decrypted with the same DES key before parsing.
        dbItem.setUdrtif(Des.decrypt(encryptedUdrtif, "DES_KEY_PLACEHOLDER"));
        dbItem.setData(Des.decrypt(encryptedData, "DES_KEY_PLACEHOLDER"));
        log("see de id" + dbItem.getUdrtif());
        log("see de data" + dbItem.getData());
        
        UserGestureData tgd = null;
        // A parse failure is swallowed, so callers receive either a parsed entry or null.
        try {
            tgd = JSON.parseObject(dbItem.getData(), UserGestureData.class);
            
            log("see genDefault de:" + JSON.toJSONString(tgd));
        } catch (Exception e) {
            log("json parse err");
        }

        return tgd;
    }
    
    // Logging is disabled.
    static void log(String msg){
    }
	
	@Override
	protected void onCreate(Bundle arg0) {
		log("onCreate");
        // From here on, each sync ending in state 1 reloads userGesture for this service.
        listener = new ConfigUpdateListener(this);
        ConfigSyncManager.getInstance().addListener(listener);
	}

	@Override
	protected void onDestroy(Bundle arg0) {
		log("onDestroy");
        // Removes the object added in onCreate, so the singleton manager no longer holds this
        // service.
        ConfigSyncManager.getInstance().removeListener(listener);
	}

	/**
	 * Does nothing when no user is logged in, and the listener is then never called.
	 */
	public void downloadCfg(boolean notInterrupt, BackToFrontListener listener) {
		log("start downloadCfg");
		
		final AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		if (authService!=null && authService.isLogin()) {
			// State 2 only tells the caller the user is editing; the sync still proceeds.
			if (notInterrupt && isInEditMode() && listener!=null) {
				listener.onStateChanged(2); 
			}
			log("start downloadCfg 1");
			// State 0 means a sync is already marked as running; the listener is not registered,
			// so it gets no result from that sync.
			if (ConfigSyncManager.getInstance().downloading.get() == true) {
				log("start downloadCfg 2");
				if (listener != null) {
					listener.onStateChanged(0);
				}
			} else {
				log("start downloadCfg 3");

				// Registered so the task's notifyListeners call reaches it with 1 or 3; it stays
				// registered until removeListener is called.
				if (listener != null) {
					ConfigSyncManager.getInstance().addListener(listener);
				}
				ConfigSyncTask task = new ConfigSyncTask(ConfigSyncManager.getInstance());
				// Starts a new thread on each call; the task's daily time check decides whether
				// any work happens.
				Thread configSyncThread = new Thread(task);
				configSyncThread.start();
			}
		}
	} 
    /** 得到黑名单的显示名称 */
    @Override
    public String getBlackListAppNames(String userID) {
        // Empty or null ids return null before any data is loaded.
        if (TextUtils.isEmpty(userID)) {
            return null;
        }
        String rtn = null;
        ConvenientMode cm = getBlackMode(userID);
        if (cm == null) {
            log("isInBlackList cm is null");
        } else {
            rtn = cm.getAllOnNames("-");
            log("getBlackListAppNames userID"+ userID + " rtn:" + rtn);
        }
        
        return rtn;
    }
	public ConvenientMode getBlackMode(String userID) {
		// Reads the given user's configuration.
		log("getBlackMode data userID:" + userID);
		ConvenientMode cm = null;
		// Null when the user has no "fastStage2" mode.
		GestureAppearModeBaseData gamb = getModeConfig(userID, "fastStage2");
		if (gamb == null) {
			log("getBlackMode data is null");
		} else {
			cm = ConvenientMode.convertToMe(gamb);
		}
		return cm;
	}
	/**
	 * Same lookup as getBlackMode, but for "normalStage2"; for an unknown user it also creates and
	 * stores an entry.
	 */
	public NormalMode getWhiteMode(String userID){
		NormalMode nm = null;
		GestureAppearModeBaseData gamb = getModeConfig(userID, "normalStage2");
		if (gamb == null) {
		} else {
			nm = NormalMode.convertToMe(gamb);
		}
		return nm;
	}
	/** 是否黑名单 */
    @Override
    public boolean isInBlackList(String userID, String appid, String url, String view) {
        // The start time feeds only the log output.
        long t1 = System.currentTimeMillis();
        boolean rtn = false;
        log("isInBlackList userID:" + userID + " appID:" + appid + " url:" + url + " view:" + view);
        
        // The result depends on userID, because getBlackMode reads that user's configuration. With
        // no black mode it returns false.
        ConvenientMode cm = getBlackMode(userID);
        if (cm == null) {
            log("isInBlackList cm is null");
        } else {
            rtn = cm.isHit(appid, url, view);
            log("isInBlackList rtn " + rtn);
            long t2 = (System.currentTimeMillis() - t1);
            log("isInBlackList timeCost:" + t2);
        }

        return rtn;
    }
    
    public boolean isInEditMode() {
        return inEditMode;
    }
	/**
	 * Returns false for any arguments; only the trace log records the call.
	 */
	@Override
	public boolean isInWhiteList(String arg0, String arg1, String arg2,	String arg3) {
		LoggerFactory.getTraceLogger().info(tag, "isInWhiteList return false");
		return false;
	}
	@Override
	public boolean isNeedCheckUserId() {		
		// Returns false on every call; only the trace log records it.
		LoggerFactory.getTraceLogger().debug(tag, "isNeedCheckUserId return false");
		return false;
	}
	public void removeUserGestureData(String userID) {
        log("removeUserGestureData begin userID:" + userID);
        // Nothing happens before the cache is loaded or for an empty id.
        if (userGesture != null && !TextUtils.isEmpty(userID)) {
            UserGestureData data = userGesture.getUserGestureData(userID);
            if (data != null) {
                boolean rtn = userGesture.userGestureList.remove(data);
                log("removeUserGestureData 99 success:" + rtn);
            }
            log("remove db data");
            boolean rtn = GestureConfigHelper.getInstance().delete(data);
            log("remove db result:" + rtn);
        }		
	}
	/**
	 * Only items that already exist can change: the first match by equalsExceptOn takes data.on,
	 * and then the whole user entry is written back. Unmatched data is dropped without saving.
	 */
	public void saveUserBlackModeConfigItem(String userID, ConfigItemData data) {
        boolean found = false;
        // A non-null result means getModeConfig has loaded userGesture and holds this user's
        // entry, so the lookup below finds it.
        GestureAppearModeBaseData gamb = getModeConfig(userID, "fastStage2");
        if (gamb != null) {
        	for (ConfigItemData cid : (List<ConfigItemData>) gamb.configItem) {
        		if (cid.equalsExceptOn(data)) {
        			found = true;
        			cid.on = data.on;
        			// The first match wins; later duplicates keep their old on value.
        			break;
        		}
        	}

        	if (found) {
        		UserGestureData ugd = userGesture.getUserGestureData(userID);
        		GestureConfigHelper.getInstance().addOrUpdate(ugd);
        	}
        } else {
        	log("saveUserBlackModeConfigItem data null");
        }		
	}
	public void setInEditMode(boolean editmode) {
		inEditMode = editmode;			
	}
	
	@Override
	public boolean isNeedProcessHack() {
        // Defaults to true: only the exact config value "NO" disables it, so a missing service, a
        // missing key, or a value like "no" keeps it on.
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            String needHack = configService.getConfig("GestureProcessHackEnable");
            if ("NO".equals(needHack)) {
                return false;
            }
        }		
        return true;
	}

	@Override
	public boolean isUpgradeSwitchConvenientEnable(String userID) {
		return GestureConfigUtil.shouldShowGestureUpgrade(userID);
	}
    
}
