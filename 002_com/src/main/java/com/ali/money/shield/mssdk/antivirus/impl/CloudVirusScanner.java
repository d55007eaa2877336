/*
 * Runs a cloud virus check over a set of installed apps and merges the verdicts back into the
 * caller's per-app records. `scanAppsWithExtras` turns each `AppVirusScanInfo` into an `AppInfo`
 * and has `MTopRequestSender` build and send the request. It then copies each returned verdict
 * onto the matching map entry, stores the map in `AppVirusDatabase`, and returns the apps judged
 * as viruses. `requestCloudScan` sends a prepared `KgbRequest` straight through `MtopManager` and
 * parses the reply. The `errorCode` field carries the outcome of the last `scanAppsWithExtras`
 * call.
 */
package com.ali.money.shield.mssdk.antivirus.impl;

import android.content.Context;

import com.ali.money.shield.mssdk.antivirus.bean.VirusInfo;
import com.ali.money.shield.mssdk.antivirus.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.antivirus.util.ApkUtil;
import com.ali.money.shield.mssdk.common.bean.AppInfo;
import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.mtop.MTopRequestSender;
import com.ali.money.shield.mssdk.common.mtop.MTopResultsParser;
import com.ali.money.shield.mssdk.common.mtop.MtopManager;
import com.ali.money.shield.mssdk.common.mtop.MtopRequest;
import com.ali.money.shield.mssdk.common.util.CommonUtil;
import com.ali.money.shield.mssdk.common.util.KGB;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.SecurityGuard;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wlc.service.app.bean.Const.ScanType;
import com.alibaba.wlc.service.kgb.bean.KgbRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class CloudVirusScanner {

    private Context context;
	/**
	 * Reset to 0 at the start of each `scanAppsWithExtras` call and set to -4 when its cloud step
	 * throws; `requestCloudScan` never changes it.
	 */
	private int errorCode = 0;
	
    public CloudVirusScanner(Context context) {
        this.context = context;
    }

    public int getErrorCode(){
    	return errorCode;
    }

    /**
     * Returns null when `MtopManager` cannot be obtained, when the API reply is not a success, or
     * when anything throws; otherwise returns the list parsed from the reply's data object.
     */
    public List requestCloudScan(KgbRequest request) {
        List scanResult = null;
        MtopManager mtopManager = MtopManager.getInstance(context);
        if (mtopManager == null) {
            LogUtil.error("MSSDK", "mtop init falied!!!");
            return scanResult;
        }
        
        // The client-info JSON is built only while the static field is null, then reused by every
        // later call and instance.
        if(MtopManager.mClientInfo == null) {
	        MtopManager.mClientInfo = JSONObject.toJSONString(CommonUtil.getClientInfo(context, KGB.getKGBConfigStringEnc(context,
	                "userid", SecurityGuard.getAppkey(context)), "", "",	KGB.envMode));
        }

        try {
        	String clientInfo = MtopManager.mClientInfo;
            LogUtil.info("MSSDK", "client info:" + clientInfo);
              
            long allAppCounts = AppVirusDatabase.getInstance(context).getAllInstalledApps().size();
            // Marks the scan as full when the request covers at least as many apps as the database
            // lists as installed: 40 requested of 40 installed gives true, 12 of 40 gives false.
            if (request.apps.size() >= allAppCounts) {
                request.fullScan = true;
            } else {
                request.fullScan = false;
            }
            String paramData = JSONObject.toJSONString(request);
            LogUtil.info("MSSDK", "paramData:" + paramData);
            MtopRequest mtopReq = new MtopRequest("mtop.wlc.kgb.syncscan");
            mtopReq.client = clientInfo;
            mtopReq.data = paramData;

            long start = System.currentTimeMillis();
            // A synchronous POST, so the calling thread blocks until the reply arrives; the
            // surrounding timestamps only feed the log.
            MtopResponse response = MtopManager.getInstance(context).build(mtopReq, KGB.getTtid()).reqMethod(MethodEnum.POST)
                    .syncRequest();
            long end = System.currentTimeMillis();

            LogUtil.info("MSSDK", "cloud scan takes: " + (end - start) + " MS");

            // These error flags are only logged; whether a result is parsed depends solely on
            // `isApiSuccess`.
            if (response.isSystemError()) {
                LogUtil.error("MSSDK", "系统错误");
            }
            if (response.isMtopSdkError()) {
                LogUtil.error("MSSDK", "MTopSDK错误");
            }
            if (response.isSessionInvalid()) {
                LogUtil.error("MSSDK", "无效的Session");
            }
            if (response.isExpiredRequest()) {
                LogUtil.error("MSSDK", "过期的请求");
            }
            if (response.isApiSuccess()) {
                scanResult = MTopResultsParser.parseToScanResult(response
                        .getDataJsonObject());
            } else {
                LogUtil.error("MSSDK", "api调用失败");
            }
        } catch (Exception e) {
            LogUtil.error("MSSDK", e.getMessage());
        }
        return scanResult;
    }

    public List<AppVirusScanInfo> scanApps(Map<String, AppVirusScanInfo> appsToScan) {
        // Same scan with no extra request parameters.
        return scanAppsWithExtras(appsToScan, null);
    }

    /**
     * Returns null when the map is null or empty, otherwise a list, possibly empty, of the map's
     * own entry objects judged as viruses. The map must be keyed by package name, because verdicts
     * are matched back by `pkgName`, and it is cleared before returning.
     */
    public List<AppVirusScanInfo> scanAppsWithExtras(
            Map<String, AppVirusScanInfo> appsToScan, Map extras) {
        
    	LogUtil.info("MSSDK", "start doScan");
        List<AppVirusScanInfo> scanResult = null;
        List<AppVirusScanInfo> cloudScanResult = null;
        errorCode = 0;
        if (appsToScan != null && !appsToScan.isEmpty()) {
            List<AppVirusScanInfo> tempVirusInfo = new ArrayList<AppVirusScanInfo>();
            List<AppInfo> checkAppInfoList = new ArrayList<AppInfo>();
            Set<Entry<String, AppVirusScanInfo>> app_keys = appsToScan
                    .entrySet();
            for (Iterator<Entry<String, AppVirusScanInfo>> it = app_keys
                    .iterator(); it.hasNext();) {
                Map.Entry<String, AppVirusScanInfo> entry = it.next();
                AppVirusScanInfo virusInfo = entry.getValue();

                // Entries already flagged are kept aside for the failure fallback, yet they are
                // still added to the request below like every other app.
                if (virusInfo.isVirus) {
                    // 已是病毒的应用先记下, 云查杀失败时仍作为结果返回
                    tempVirusInfo.add(virusInfo);
                    LogUtil.info("MSSDK",
                            "Skip " + virusInfo.pkgName
                                    + " check, info: " + virusInfo.toString());
                }
                AppInfo tempInfo = new AppInfo();
                tempInfo.apkmd5 = virusInfo.fileMD5String;
                tempInfo.pkgname = virusInfo.pkgName;
                tempInfo.appname = virusInfo.appName;
                tempInfo.certmd5 = virusInfo.sigMD5String;
                tempInfo.size = virusInfo.fileSize;
                tempInfo.installtime = CommonUtil.getDateStr(virusInfo.latestUpdateTime);
                tempInfo.vername = virusInfo.verName;
                // If the first-install date cannot be formatted, `extra` stays unset and the app
                // is still sent.
                try{
	                JSONObject extra = new JSONObject();
	                extra.put("firstInstallTime", CommonUtil.getDateStr(virusInfo.firstInstallTime));
	                tempInfo.extra = extra.toString();
                } catch (Exception e) {
                    LogUtil.error("MSSDK", "doScan format firstInstallTime : " + e.getMessage());
                }
                
                checkAppInfoList.add(tempInfo);
            }
            
            LogUtil.info("MSSDK", "TestData, " + "========= start scan app list =========");
            for(AppInfo info : checkAppInfoList){
            	LogUtil.info("MSSDK", "TestData, " + "packagename: " + info.pkgname + ", appname: " + info.appname);
            }
            LogUtil.info("MSSDK", "TestData, " + "========= end scan app list =========");
            
            // Created before the try so the catch and finally blocks can add to it and log it.
            scanResult = new ArrayList<AppVirusScanInfo>();
            try {
                long startTime = System.currentTimeMillis();
                LogUtil.info("MSSDK","===========start cloud scan===========");
               
                MTopRequestSender client = new MTopRequestSender(context);
                KgbRequest request =  client.buildCloudScanKgbRequest(ScanType.APK_HASH_MD5, checkAppInfoList, extras);
                // The installed-app count read from the database is passed along with the request.
                cloudScanResult = client.cloudScan(request,AppVirusDatabase.getInstance(context).getAllInstalledApps().size());
                long endTime = System.currentTimeMillis();
                LogUtil.info("MSSDK", "TestData, " + "cloud scan cost: " + (endTime - startTime));
                // Throwing here sends a missing result down the same catch path as any other
                // failure, so `errorCode` becomes -4 and the pre-flagged fallback applies.
                if (cloudScanResult == null) {
                    LogUtil.error("MSSDK", "cloudScan return null value");
                    throw new NullPointerException("");
                }
                
                // update flag in database and update currentAppList
                // update cloud scan result and local flag database.
                Iterator<AppVirusScanInfo> scanResultIt = cloudScanResult.iterator();
                
                while (scanResultIt.hasNext()) {
                	AppVirusScanInfo scanInfo = scanResultIt.next();
                    String appPkgName = scanInfo.pkgName;
                    // A returned app whose package name has no key in the map is skipped, so it is
                    // not stamped, added or stored.
                    AppVirusScanInfo currentVirusInfo = appsToScan.get(appPkgName);
                    if (null == currentVirusInfo) {
                        LogUtil.info("MSSDK",
                                "Cannot find app from cloud scan, flag: " + appPkgName);
                        continue;
                    }
                    if (scanInfo.isVirus) {
                        VirusInfo item = new VirusInfo();
						item.desc = scanInfo.virusDesc;
						item.level = scanInfo.virusLevel;
						item.name = scanInfo.virusName;
						item.type = scanInfo.virusType;
						item.isCTU = scanInfo.isCtu;
						item.genuinePkgName = scanInfo.genuinePkgName;
						// The verdict is copied onto the caller's existing object, so the database
						// write and the returned list both see it.
						currentVirusInfo.virusLevel = item.level;
				    	currentVirusInfo.virusType = item.type;
				    	currentVirusInfo.virusName = item.name;
				    	currentVirusInfo.virusDesc = item.desc;
				    	currentVirusInfo.isCtu = item.isCTU;
				    	// The genuine package name is copied only for type 9; for any other type
				    	// the entry keeps whatever value it already had.
				    	if (9 == item.type) {
				    		currentVirusInfo.genuinePkgName = item.genuinePkgName;
	    	            }
                        if (currentVirusInfo != null) {
                            currentVirusInfo.isVirus = true;
                            scanResult.add(currentVirusInfo);
                        }
                    } else {
                        // A clean verdict clears a previous virus flag, and the app is left out of
                        // the result.
                        currentVirusInfo.isVirus = false;
                    }
                    //标记这次查询过了
                    currentVirusInfo.checkTime = System.currentTimeMillis();
                    // Re-puts the same object under its existing key, so the map's size does not
                    // change.
                    appsToScan.put(appPkgName, currentVirusInfo);
                }
                
                // update to db
				ApkUtil.updateAppsToDB(context, appsToScan);
				AppVirusDatabase.getInstance(context).close();
                
            } catch (Throwable e) {
            	// By this point `scanResult` may already hold virus entries from before the
            	// failure; `contains` keeps pre-flagged apps from appearing twice. Example: app A
            	// was flagged beforehand and the cloud call throws, so the result is [A] and
            	// `errorCode` is -4.
            	errorCode = -4;
                LogUtil.error("MSSDK", "cloudScan Error");
                if (tempVirusInfo.size() > 0) {
                    for (AppVirusScanInfo info : tempVirusInfo) {
                        if (!scanResult.contains(info)) {
                            scanResult.add(info);
                        }
                    }
                }
            }finally{
            	// Runs on success and failure alike, so the caller's map is always empty
            	// afterwards; the returned list still refers to the same entry objects.
            	for(AppVirusScanInfo info : scanResult){
            		LogUtil.info("MSSDK", "TestData, " + "scan result: "+info.toString());
            	}
            	if (appsToScan != null) {
                    appsToScan.clear();
                }
                if (cloudScanResult != null) {
                    cloudScanResult.clear();
                }
                checkAppInfoList.clear();
            }
        }
        // Null only when the input map was null or empty.
        return scanResult;
    }
}
