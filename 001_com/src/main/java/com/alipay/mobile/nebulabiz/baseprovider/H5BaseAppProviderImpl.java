/*
 * Answers app metadata and lifecycle queries by looking the app up first in the local Nebula app
 * database and then in the open-platform app registry reached through NebulaBiz. queryNebulaApp is
 * the shared first step; it consults the database only when isNebulaApp says yes, and it resolves
 * a null version through getVersion. When a database record is found, several methods load it into
 * the H5BaseApp from h5AppCenterService before calling that object, so the object acts on
 * whichever record was set last. getVersion resolves versions in this order: a dev-list version,
 * then the configured or stored Nebula version, then the registry version. setReq fills the
 * inherited request object with bundle id, channel and environment.
 */
package com.alipay.mobile.nebulabiz.baseprovider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.appcenter.H5BaseApp;
import com.alipay.mobile.nebula.appcenter.apphandler.H5DevAppList;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.baseprovider.H5BaseAppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;

public class H5BaseAppProviderImpl extends H5BaseAppProvider {
	public H5BaseAppProviderImpl(){
		// Default bundle id; setReq later copies whatever value is held here into appReq.bundleid.
		setBundleid("com.alipay.alipaywallet");
	}
	/**
	 * The field has no initializer, so the value the constructor assigns through setBundleid is
	 * not overwritten when fields are initialized.
	 */
	private String bundleid;
	/**
	 * Every caller in this class checks the returned registry entry for null before using it.
	 */
	public static App getInternalApp(String appId){
		return NebulaBiz.getOpenPlatApp(appId);
	}
	/**
	 * Returns null when the app is not a Nebula app, when h5AppDBService is null, or when no
	 * record matches the version. A null version is replaced by the resolved one from getVersion.
	 */
	private AppInfo queryNebulaApp(String appId, String version) {
    	if (isNebulaApp(appId)) {
			String newVersion = version;
			if (newVersion == null) {
				newVersion = getVersion(appId);
			}
			if (h5AppDBService != null) {
				AppInfo appInfo = h5AppDBService.getAppInfo(appId, newVersion);
				if (appInfo != null) 
					return appInfo;
			}
    	}
		return null;
	}

	@Override
	public void downloadApp(String appId, String version) {
		AppInfo appInfo = queryNebulaApp(appId, version);
		if(appInfo != null){
			// The shared H5BaseApp is given this record first, because downloadApp works on the
			// record the object currently holds.
			H5BaseApp app = h5AppCenterService.getH5App();
			app.setAppInfo(appInfo);
			app.downloadApp();
			return;
		} else {
			App app = getInternalApp(appId);
			if(app != null){
				app.downloadApp();
				return;
			} else {
				return;
			}
		}
	}

	@Override
	public String getAppDesc(String appId) {
		AppInfo appInfo = queryNebulaApp(appId, getVersion(appId));
		if(appInfo != null){
			return appInfo.app_dsec;
		}
		App app = getInternalApp(appId);
		if(app != null){
			return app.getDesc("");
		}
		return null;
	}

	@Override
	public AppInfo getAppInfo(String appId, String version) {
		// Unlike the other getters, there is no registry fallback, so a non-Nebula app always
		// yields null.
		AppInfo nebulaInfo = queryNebulaApp(appId, version);
		if(nebulaInfo != null) {
			return nebulaInfo;
		}
		return null;
	}

	@Override
	public String getAppName(String appId) {
		AppInfo appInfo = queryNebulaApp(appId, getVersion(appId));
		if(appInfo != null){
			return appInfo.name;
		} 
		App app = getInternalApp(appId);
		if(app != null){
			return app.getName("");
		}
		return null;
	}
	public String getBundleId() {
		return bundleid;
	}

	@Override
	public Map<String, String> getExtra(String appId, String version) {
		// Nebula apps return the record's extend_info map. Otherwise the registry entity's extra
		// map is returned, or null when the registry has no app or no entity.
		AppInfo appInfo = queryNebulaApp(appId, version);
		if(appInfo != null){
			return appInfo.extend_info;
		}else{
			App app = getInternalApp(appId);
			AppEntity appEntity = null;
			if(app != null){
				appEntity =  app.getAppInfo();
			} else {
				return null;
			}
			if (appEntity != null) {
				return appEntity.getExtra();
			} else{
				return null;
			}
		}
	}

	@Override
	public String getExtraJo(String appId, String version) {
		// Same lookup as getExtra, but it returns the raw string form instead of the parsed map.
		AppInfo appInfo = queryNebulaApp(appId, version);
		if(appInfo != null){
			return appInfo.extend_info_jo;
		}else{
			App app = getInternalApp(appId);
			AppEntity appEntity = null;
			if(app != null){
				appEntity =  app.getAppInfo();
			} else {
				return null;
			}
			if (appEntity != null) {
				return appEntity.getExtraRaw();
			} else{
				return null;
			}
		}
	}

	@Override
	public String getH5AppCdnBaseUrl(String appId, String version) {
		AppInfo appInfo = queryNebulaApp(appId, version);
		if(appInfo != null){
			H5Log.d("H5BaseAppProvider", "nebula AppInfo "+appInfo.toString());
			return appInfo.fallback_base_url;
		}else{
			App app = getInternalApp(appId);
			AppEntity appEntity = null;
			if(app != null){
				appEntity =  app.getAppInfo();
			} else {
				return null;
			}
			if (appEntity != null) {
				return appEntity.getH5AppCdnBaseUrl();
			} else{
				return null;
			}
		}
	}

	@Override
	public String getIconUrl(String appId) {
		AppInfo appInfo = queryNebulaApp(appId, getVersion(appId));
		if(appInfo != null)
			return appInfo.icon_url;
		App app = getInternalApp(appId);
		if(app != null){
			return app.getIconUrl("");
		} 
		return null;
	}

	@Override
	public String getInstallPath(String appId, String version) {
		AppInfo appInfo= queryNebulaApp(appId, version);
		if(appInfo != null){
			H5BaseApp app = h5AppCenterService.getH5App();
			app.setAppInfo(appInfo);
			return app.getInstalledPath();
		} 
		App app = getInternalApp(appId);
		if(app != null){
			return app.getInstalledPath();
		}
		return null;
	}

	@Override
	public long getPackageSize(String appId, String version) {
		// Returns 0 when neither the database nor the registry knows the app.
		AppInfo appInfo = queryNebulaApp(appId, version);
		
		if(appInfo != null){
			return appInfo.size;
		} 
		App app = getInternalApp(appId);
		if(app != null){
			return app.getSize();
		}
		return 0;
	}

	@Override
	public String getSubUrl(String appId, String version) {
		AppInfo appInfo = queryNebulaApp(appId, version);
		
		if(appInfo != null){
			return appInfo.sub_url;
		} 
		App app = getInternalApp(appId);
		AppEntity appEntity = null;
		if(app != null){
			appEntity =  app.getAppInfo();
		} else {
			return null;
		}
		// The "sub_url" key is read first and "su" only when that is empty. For example, extra
		// {su: "/a"} returns "/a", and if both keys are missing the result is null.
		if (appEntity != null && appEntity.getExtra() != null) {
			String subUrl = appEntity.getExtra().get("sub_url");
			if(TextUtils.isEmpty(subUrl)) {
				subUrl = appEntity.getExtra().get("su");
			}
			return subUrl;
		}
		return null;
	}

	@Override
	public String getThirdPlatform(String appId, String version) {
		AppInfo appInfo = queryNebulaApp(appId, version);
		
		if(appInfo != null){
			return appInfo.third_platform;
		} 
		App app = getInternalApp(appId);
		AppEntity appEntity = null;
		if(app != null){
			appEntity =  app.getAppInfo();
		} else {
			return null;
		}
    	if (appEntity != null && appEntity.getExtra() != null) {
    		Map<String, String> extra = appEntity.getExtra();
    		// containsKey makes an explicit third_platform key win even when its value is null.
    		// Only without that key is the value read from the JSON string stored under
    		// launchParams.
    		if(extra.containsKey("third_platform")) {
    			return extra.get("third_platform");
    		} else {
    			return H5Utils.getString(H5Utils.parseObject(extra.get("launchParams")), "third_platform");
    		}
        } 
		return null;
	}

	@Override
	public String getVersion(String appId) {
	    
        if(isNebulaApp(appId)) {
        	
        	// Dev-list apps use their dev version and fall back to the highest stored version when
        	// it is empty. If the database service is missing, the normal path below is used
        	// instead.
        	if(H5DevAppList.getInstance().contains(appId) && h5AppDBService != null) {
        		String devVersion = H5DevAppList.getInstance().getDevInfoNbsv(appId);
        		if(TextUtils.isEmpty(devVersion)){
	        		devVersion = h5AppDBService.getHighestAppVersion(appId);
	        		H5Log.d("H5BaseAppProvider", "appId:"+appId+" H5DevAppList contanin  getHighestAppVersion "+devVersion);
	        		return devVersion;
        		}else{
        			return devVersion;
        		}
        	}
        	
		    // The result is null when the registry launch mode is not NebulaApp, and "*" when that
		    // mode is set without a NebulaVersion.
		    String version = getWalletConfigNebulaVersion(appId);
		    // 如果nebulaversion 中存在 * 或者 空的情况先从db库里面去取
		    if ((!TextUtils.isEmpty(version) && version.contains("*")) || TextUtils.isEmpty(version)) {
		        if (h5AppDBService != null) {
		            if (TextUtils.isEmpty(version)) {
		                version = h5AppDBService.getHighestAppVersion(appId);
		            }
		            AppInfo appInfo = h5AppDBService.getAppInfo(appId, version);
		            if (appInfo != null) {
		                version = appInfo.version;
		            }
		        }
		    }
            H5Log.d("H5BaseAppProvider", "getVersion from nebula db : appId:"+appId+"" +" version:" + version );

            // If the value is still empty, for example because the database service is null and no
            // version was configured, the registry version is used. Non-Nebula apps go straight to
            // that fallback.
            if(!TextUtils.isEmpty(version)) {
                return version;
            }
        }
	    return getWalletVersion(appId);
	}

	@Override
	public String getVhost(String appId, String version) {
    	// Reads the database directly, without the isNebulaApp check, and uses the version exactly
    	// as passed in.
    	if(h5AppDBService == null){
			H5Log.d("H5BaseAppProvider", "h5AppDBService init fail.");
    	}else{
    		AppInfo appInfo = h5AppDBService.getAppInfo(appId, version);
    		if(appInfo != null)
    			return appInfo.vhost;
    	}
		return null;
	}


	@Override
	public String getWalletAppDesc(String appId) {
		// The getWallet* methods read only the registry and ignore the Nebula database.
		App app = getInternalApp(appId);
		if(app != null){
			return app.getDesc("");
		}
		return null;
	}


	@Override
	public String getWalletAppName(String appId) {
		App app = getInternalApp(appId);
		if(app != null){
			return app.getName("");
		}
		return null;
	}

	@Override
	public String getWalletConfigNebulaVersion(String appId) {
		AppEntity appInfo = null;
    	App app = getInternalApp(appId);
    	if(app != null ){
    		appInfo =  app.getAppInfo();
    	}else{
    		return null;
    	}
    	if( appInfo != null && appInfo.getExtra() != null){
	        String launchMode = appInfo.getExtra().get("launchMode");
	        if(TextUtils.equals(launchMode, "NebulaApp")){
	            String version = appInfo.getExtra().get("NebulaVersion");
				H5Log.d("H5BaseAppProvider", "getWalletConfigNebulaVersion "+version);
	            // An empty configured version is reported as "*", which getVersion then treats as
	            // a wildcard to resolve from the database.
	            return TextUtils.isEmpty(version) ? "*" : version;
	        }
    	}
		return null;
	}

	@Override
	public String getWalletDownloadPkgUrl(String appId) {
		App app = getInternalApp(appId);
		if(app != null){
			return app.getDownloadUrl();
		}
		return null;
	}

	@Override
	public String getWalletIconUrl(String appId) {
		App app = getInternalApp(appId);
		if(app != null){
			return app.getIconUrl("");
		}
		return null;
	}

	@Override
	public String getWalletVersion(String appId) {
		// An empty appId skips the registry lookup and returns null.
		if(!TextUtils.isEmpty(appId)){
			App appInfo = getInternalApp(appId);
			if(appInfo != null){
				return appInfo.getAppVersion();
			}
		}
		return null;
	}

	@Override
	public boolean hasPackage(String appId, String version) {
	    
        // For a Nebula app, the answer comes only from the database record's download URL; there
        // is no registry fallback, and a missing record gives false.
        if (isNebulaApp(appId)) {
            AppInfo appInfo = queryNebulaApp(appId, version);
            if(appInfo != null){
                H5BaseApp app = h5AppCenterService.getH5App();
                app.setAppInfo(appInfo);
                Uri uri = H5UrlHelper.parseUrl(app.getDownloadUrl());
                String scheme = (uri == null ? null : uri.getScheme());
                // The scheme check ignores case, so "HTTPS" counts. A URL that fails to parse
                // gives a null scheme, which returns false.
                return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            } else {
                return false;
            }
        } 
	    
		App app = getInternalApp(appId);
		String downloadUrlScheme = null;
		if(app != null){
			Uri uri = H5UrlHelper.parseUrl(app.getDownloadUrl());
			downloadUrlScheme = (uri == null ? null : uri.getScheme());
		} 
		// A missing registry app or an unparseable URL leaves the scheme null, so the result is
		// false.
		return "http".equalsIgnoreCase(downloadUrlScheme) || "https".equalsIgnoreCase(downloadUrlScheme);
	}

	@Override
	public void installApp(String appId, String version) {
	    
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            app.installApp();
            return;
        }
	    
		App app = getInternalApp(appId);
		if(app != null){
			app.installApp();
			return;
		}
	}

	@Override
	public boolean isAutoInstall(String appId, String version) {
		// Reads the database directly, without the isNebulaApp check, and counts an app as
		// auto-install only when auto_install equals 1.
		if(h5AppDBService != null && h5AppDBService.getAppInfo(appId, version) != null){
			if(h5AppDBService.getAppInfo(appId, version).auto_install == 1) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean isAvailable(String appId, String version) {
	    
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            return app.isAvailable();
        }
	    
		App app = getInternalApp(appId);
		if(app != null && app.isAvailable()){
			return true;
		}
		return false;
	}
	@Override
	public boolean isH5App(String appId) {
		App app = getInternalApp(appId);
		// Decided only by the registry's installer type, never by the Nebula database.
		if(app != null && app.getInstallerType() == AppInstallerTypeEnum.H5App)
			return true;
		return false;
	}

	@Override
	public boolean isInstalled(String appId, String version) {
	    
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            return app.isInstalled();
        }
	    
		App app = getInternalApp(appId);
		if(app != null && app.isInstalled()){
			return true;
		}
		return false;
	}

	@Override
	public boolean isNebulaApp(String appId) {
		
		// Apps on the dev list count as Nebula apps even when the registry does not know them.
		if(H5DevAppList.getInstance().contains(appId)) {
			H5Log.d("H5BaseAppProvider", "appId:"+appId+" H5DevAppList contanin  is nebulapp");
			return true;
		}
		
		// 通过app的launchMode 来判断是否为nebulaapp
		AppEntity appInfo = null;
		App app = getInternalApp(appId);
    	if(app != null ){
    		appInfo =  app.getAppInfo();
    	}else{
    		return false;
    	}
    	if( appInfo != null && appInfo.getExtra() != null){
	        String launchMode = appInfo.getExtra().get("launchMode");
	        if(TextUtils.equals(launchMode, "NebulaApp")){
	            return true;
	        }
    	}
		return false;
	}

	@Override
	public boolean isOffline(String appId) {
		App app = getInternalApp(appId);
		if(app != null)
			return app.isOffline();
		return false;
	}
	public void setBundleid(String bundleid) {
		this.bundleid = bundleid;
	}

	@Override
	public void setReq() {
        // appReq is the request object inherited from the base provider; this method only fills in
        // its fields.
        appReq.bundleid = bundleid;
        
        // The channel is "rc" only when a log context exists and its release type is exactly "rc";
        // otherwise it is "offical".
        if (LoggerFactory.getLogContext() != null && TextUtils.equals(LoggerFactory.getLogContext().getReleaseType(), "rc")){
            appReq.channel = "rc";
        } else {
            appReq.channel = "offical";
        }
        // 调试包根据网关地址设置env
        if (H5Utils.isDebuggable(H5Utils.getContext())) {
            // Only debuggable builds derive env from the configured gateway URL: a URL containing
            // the pre-release gateway host selects "prepub", and anything else selects
            // "production".
            Context context = H5Utils.getContext();
            String gwfurl = ReadSettingServerUrl.getInstance().getGWFURL(context);
            if (gwfurl != null && gwfurl.contains("gateway-pre.example")) {
                appReq.env = "prepub";
            } else {
                appReq.env = "production";
            }
        } 
        
        // Non-debuggable builds keep any env already set on appReq and default to "production"
        // only when env is empty.
        if (TextUtils.isEmpty(appReq.env)) {
            appReq.env = "production";
        }
	}

    @Override
    public Map<String, String> syncAppManage() {
        // The service is found by its interface name. If it cannot be found, the method returns
        // null instead of a map.
        AppManageService service = (AppManageService)(NebulaBiz.findServiceByInterface(AppManageService.class.getName()));
        if (service != null) {
            return service.queryNeburaApps();
        }
        return null;
    }

}
