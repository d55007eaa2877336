/*
 * Manages upgrade APK files kept in the default download directory. Their names follow
 * "AlipayUpgradePkg_AccountAuth_<version>.apk", which getUpgradeApkFileName and
 * getUpgradeApkFilePath build and which manageUpgradeApkFile parses back to a version before
 * asking isConformDeleteStrategy whether to delete. Both deletion methods return at once and do
 * their work on an urgent executor from TaskScheduleService, only logging failures. The singleton
 * holds no state of its own.
 */
package com.alipay.mobile.about.service;

import android.text.TextUtils;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.security.util.AuthUtil;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 安装包管理类
 */
public class UpdatePackageManager {

	private static UpdatePackageManager instance;

	/**
	 * Created lazily under the class lock, so concurrent first calls still share one instance.
	 */
	public static UpdatePackageManager getInstance() {
		synchronized (UpdatePackageManager.class) {
			if (null == instance) {
				instance = new UpdatePackageManager();
			}
			return instance;
		}
	}

	private UpdatePackageManager() {
	}

	/**
	 * 管理升级包文件
	 */
	public void manageUpgradeApkFile(){
		LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "管理安装包");

		TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        Executor executor = taskScheduleService.acquireExecutor(ScheduleType.URGENT);
        executor.execute(new Runnable() {
			
			@Override
			public void run() {
				String downloadDir = DownloadRequest.getDefaultDownloadDir();
				// An empty or root path ends the task without listing or deleting anything.
				if(TextUtils.isEmpty(downloadDir) || "/".equals(downloadDir)){
					return;
				}
				
				try {
					File dir = new File(downloadDir);
					if(dir.isDirectory()){
						// If list() returns null, the loop throws and the catch below logs it,
						// ending the whole pass.
						String[] fileNames = dir.list();
						for(String fileName : fileNames){
							LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "fileName:"+fileName);
							if(fileName.startsWith("AlipayUpgradePkg_AccountAuth_")){
								// The version is the text between the last "_" and the last ".":
								// "AlipayUpgradePkg_AccountAuth_10.1.2.apk" gives "10.1.2". A
								// matching name with no "." makes substring throw, which the catch
								// logs, ending the pass.
								String downloadPkgFileVersion = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.lastIndexOf("."));
								LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "downloadPkgFileVersion is "+downloadPkgFileVersion);
								if(isConformDeleteStrategy(downloadPkgFileVersion)){
		                    		File file = new File(downloadDir + File.separator + fileName);
		                    		// The delete result is only logged; a failed delete is not
		                    		// retried and the loop moves on.
		                    		boolean result = file.delete();
		                    		LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "deletefile:"+fileName+",result:"+result);
		                    	}
							}
						}
					}
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error("UpdatePackageManager", "delete pkg error", e);
				}
			}
		});
	}
	
	/**
	 * 获取安装包的文件名
	 */
	public String getUpgradeApkFileName(String downloadPkgVersion){
		StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append("AlipayUpgradePkg_AccountAuth").append("_").append(downloadPkgVersion).append(".apk");
        
        return fileNameBuilder.toString();
	}
	
	/**
	 * 获取安装包的文件路径
	 */
	public String getUpgradeApkFilePath(String downloadPkgVersion){
		// Example: version "10.1.2" gives "<download
		// dir>/AlipayUpgradePkg_AccountAuth_10.1.2.apk", the same name the cleanup pass parses.
		String fileName = getInstance().getUpgradeApkFileName(downloadPkgVersion);
		String filePath = null;
		if(!TextUtils.isEmpty(fileName)){
			filePath = DownloadRequest.getDefaultDownloadDir() + File.separator + fileName;
		}
		
		return filePath;
	}
	
	/**
	 * 删除指定安装包
	 */
	public void deletePackageFile(final String filePath){
		LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "管理安装包");

		TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        Executor executor = taskScheduleService.acquireExecutor(ScheduleType.URGENT);
        executor.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					File file = new File(filePath);
					// Missing paths and directories are skipped silently; only an existing regular
					// file is deleted.
					if(file.exists() && file.isFile()){
						boolean result = file.delete();
						LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "deletefilePath:"+filePath+",result:"+result);
					}
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error("UpdatePackageManager", "delete pkg error", e);
				}
			}
		});
	}

	/**
	 * 判断删除策略:
	 * 1.如果当前版本不小于最新版本,则删除小于等于当前版本的安装包
	 * 2.如果当前版本比最新版小,则删除小于最新版本的安装包
	 * 3.没有最新版本时,删除小于等于当前版本的安装包
	 */
	static boolean isConformDeleteStrategy(String fileVersion){
		try {
			String currentProductVersion = AppInfo.getInstance().getmProductVersion();
			String upgradeVersion = AuthUtil.getUpgradeVersion();
			LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "currentProductVersion = "+currentProductVersion+"--upgradeVersion = "+upgradeVersion+"--fileVersion = "+fileVersion);
			// Without a current version no file is deleted.
			if(TextUtils.isEmpty(currentProductVersion)){
				return false;
			}
			
			// With no upgrade version, a file is deleted when compareVersionIgnoreLength(current,
			// file) is zero or positive.
			if(TextUtils.isEmpty(upgradeVersion)){
				/**服务端未下发upgradeVersion*/
				return AuthUtil.compareVersionIgnoreLength(currentProductVersion, fileVersion) >= 0;
			}else{
				if(AuthUtil.compareVersionIgnoreLength(currentProductVersion, upgradeVersion) >= 0){
					LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "current version is newest version");
					return AuthUtil.compareVersionIgnoreLength(currentProductVersion, fileVersion) >= 0;
				}else{
					LoggerFactory.getTraceLogger().debug("UpdatePackageManager", "current version is  not newest version");
					// Here a file is deleted only when compareVersionIgnoreLength(upgradeVersion,
					// fileVersion) is positive; the strict > keeps a package whose version equals
					// the upgrade version, while the other branches use >= and so also delete a
					// package equal to the current version.
					return AuthUtil.compareVersionIgnoreLength(upgradeVersion, fileVersion) > 0;
				}
			}
		} catch (Exception e) {
			// Any exception, for instance from parsing a version string, falls through to false,
			// so the file is kept.
			LoggerFactory.getTraceLogger().error("UpdatePackageManager", "isConformDeleteStrategy error", e);
		}
		
		return false;
	}
}
