/*
 * Installs, upgrades and removes an app whose files live under apps/<appId>/<version>/ in the
 * application's private files directory. A package whose name ends in "_op" is unzipped whole. Any
 * other package is treated as an increment: it is unzipped into a patch directory and applied by
 * BasePatcher, using the digests listed in md5.json. Every file deletion goes through
 * AliAspectCenter, using a closure object and a static join point instead of a direct File.delete.
 * After an install, finishInstall reports the result, lets subclasses broadcast it and removes the
 * other version directories. A failed patch instead clears the increment URL and schedules a full
 * download on the IO executor.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.helper.ZipHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.patch.BasePatcher;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.framework.service.ext.openplatform.AppUtils;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 可动态安装的应用
 *
 */
public class DynamicApp extends App {
	
	// join points of the File.delete() calls that are routed through the aspect center
	private static final JoinPoint.StaticPart FAILED_UNZIP_DELETE;
	private static final JoinPoint.StaticPart FULL_UPDATE_DELETE;
	private static final JoinPoint.StaticPart PATCH_DELETE;
	private static final JoinPoint.StaticPart ENTRY_DELETE;
	private static final JoinPoint.StaticPart PATCH_FAILURE_DELETE;
	
	static {
		// Builds the five join-point descriptors once, when the class loads. All of them share the
		// same File.delete signature returning boolean and differ only in the last argument passed
		// to makeSJP.
		Factory factory = new Factory("DynamicApp.java", DynamicApp.class);
		FAILED_UNZIP_DELETE = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 131);
		FULL_UPDATE_DELETE = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 135);
		PATCH_DELETE = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 152);
		ENTRY_DELETE = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 256);
		PATCH_FAILURE_DELETE = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 483);
	}
	
	/**
	 * IO executor taken from TaskScheduleService at construction. downloadApp submits
	 * PreinstallRunnable to it, so the download work runs off the caller's thread.
	 */
	private final ThreadPoolExecutor ioExecutor ;
	
	/**
	 * Tag for trace logs. It stays null here and is set by subclasses, as H5App does in its
	 * constructor.
	 */
	protected String logTag;
	
	/**
	 * Absolute path ending in "/apps/". Each app's directory is appsDir plus its appId, and every
	 * version directory sits beneath that.
	 */
	private final String appsDir;

	public DynamicApp(){
		appsDir = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getFilesDir().getAbsolutePath()+"/apps/";
		TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		ioExecutor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
	}
	
	/**
	 * The order matters. The result is reported first, then broadcast, and only then are the other
	 * version directories removed; the directory at getInstalledPath is the one kept.
	 */
	private void finishInstall(boolean isFullPackage, boolean isSuccess){
		onInstallComplete(isSuccess, isFullPackage);
		broadcastForApp(isSuccess);
		deleteStaleVersions();
	}
	
	
	/**
	 * Makes a second installApp call return false while an install is running, and makes
	 * isInstalled report false meanwhile. It is cleared on both the success path and the failure
	 * path.
	 */
	private boolean installing = false;
	
	/**
	 * 实际安装下载的文件
	 * 
	 * @param isFullPackage 是否是全量包
	 */
	@Override
	protected boolean installApp(boolean isFullPackage, String... paths) {
		LoggerFactory.getTraceLogger().debug(logTag, "installApp, name:" + getName("")+" ; installing:"+installing);
		// A call made while installing returns false at once, with no result logged and no call to
		// finishInstall.
		if(installing){
			return false;
		}
		String path = null;
		try{
			// Only the first path is used. A null, empty or missing path returns false before
			// installing is set, so no cleanup runs.
			path = (paths!=null && paths.length>0)?paths[0]:null;
			if(TextUtils.isEmpty(path)){
				return false;
			}
			File pakcageFile = new File(path);
			if(!pakcageFile.exists()){
				return false;
			}
			// Any existing directory for the current version is removed first, so the unzip or
			// patch writes into an empty location.
			installing = true;
			File f = new File(getInstalledPath());
			if(f.exists()){
				deleteRecursively(f);
			}
			// The suffix decides the kind of package. "_op" marks a full zip, which is what
			// getPostfix returns when there is no increment URL; any other name, including one
			// ending "_op_patch", is applied as a patch.
			if(!path.endsWith("_op")){//为增量包
				LoggerFactory.getTraceLogger().debug(logTag, "h5App patcher update. appid: " + getAppId()+"; filePath = "+path);
				// A successful patch deletes the downloaded package. A false result becomes an
				// exception, so the catch block below does the cleanup and the fallback download.
				if (applyPatch(path)) {
					JoinPoint joinPoint = Factory.makeJP(PATCH_DELETE, this, pakcageFile);
					Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DynamicApp$AjcClosure5(new Object[]{this, pakcageFile, joinPoint}).linkClosureAndJoinPoint(4112)));
				} else {
					 throw new Exception("patcherResult Failed");
				}
				if (appInfo != null) {
					CommonLogAgentUtil.LOG_UNZIP_PATCHER_RESULT(getAppId(), path, true);
				}
			}else{
				LoggerFactory.getTraceLogger().debug(logTag, "h5App full update. appid: " + getAppId());
				// The package is deleted whether the unzip succeeds or fails; only a failure then
				// throws into the catch block.
				boolean unZipResult =  ZipHelper.unZip(path, getInstalledPath());
				LoggerFactory.getTraceLogger().debug(logTag, "unZipResult:"+unZipResult);
				if(unZipResult){
					JoinPoint joinPoint = Factory.makeJP(FULL_UPDATE_DELETE, this, pakcageFile);
					Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DynamicApp$AjcClosure3(new Object[]{this, pakcageFile, joinPoint}).linkClosureAndJoinPoint(4112)));
				}else{
					JoinPoint joinPoint = Factory.makeJP(FAILED_UNZIP_DELETE, this, pakcageFile);
					Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DynamicApp$AjcClosure1(new Object[]{this, pakcageFile, joinPoint}).linkClosureAndJoinPoint(4112)));
					throw new Exception();
				}
				if (appInfo != null) {
					CommonLogAgentUtil.LOG_UNZIP_RESULT(getAppId(), path, true);
				}
			}
			// finishInstall runs while installing is still true, so isInstalled reports false
			// during the callbacks and during stale-version cleanup.
			finishInstall(isFullPackage, true);
			installing = false;
			return true;
		} catch (Exception e) {
			// If appInfo has an increment URL, the patcher log entry is written; otherwise the
			// full-unzip entry is. Either way, the partly written version directory is removed.
			installing = false;
			LoggerFactory.getTraceLogger().error(logTag, "error", e);
			if (appInfo != null) {
				if (TextUtils.isEmpty(appInfo.getIncrementPkgUrl())) {
					CommonLogAgentUtil.LOG_UNZIP_RESULT(getAppId(), path, false);
				} else {
					CommonLogAgentUtil.LOG_UNZIP_PATCHER_RESULT(getAppId(), path, false);
				}
			}
			deletePath(getInstalledPath());
			deleteStaleVersions();
			// A failed patch falls back to a full package. Clearing the increment URL makes
			// getPostfix return "_op", and a second failure then reaches finishInstall instead of
			// retrying.
			if (appInfo != null && !TextUtils.isEmpty(appInfo.getIncrementPkgUrl())) {
				LoggerFactory.getTraceLogger().debug(logTag, "h5App patcher fail And downloadAll start.");
				appInfo.setIncrementPkgUrl("");
				downloadApp();
			} else {
				finishInstall(isFullPackage, false);
			}
			return false;
		}
	}
	
	/**
	 * These static delete helpers are the targets the closures call, so the aspect center can run
	 * around each File.delete. Their callers discard the boolean they return.
	 */
	static final boolean deleteFileAfterPatch(File pakcageFile) {
		return pakcageFile.delete();
	}
	static final boolean deleteFileAfterPatchFailure(File pakcageFile) {
		return pakcageFile.delete();
	}
	
	/**
	 * Returns false when the name is empty or either digest in md5.json is missing. Throws after
	 * deleting the package when the patch zip cannot be unzipped into <download
	 * dir>/<appId>_patch/.
	 */
	private boolean applyPatch(String patchFileName) throws Exception {
		if (TextUtils.isEmpty(patchFileName)) {
			return false;
		}
		boolean patcherResult = false;
		File patchZipFile = new File(patchFileName);
        String patchDirectory = DownloadRequest.getDefaultDownloadDir()+ "/"+ getAppId() + "_patch" + "/";
        if (!ZipHelper.unZip(patchFileName, patchDirectory)) {
        	JoinPoint joinPoint = Factory.makeJP(PATCH_FAILURE_DELETE, this, patchZipFile);
        	Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DynamicApp$AjcClosure9(new Object[]{this, patchZipFile, joinPoint}).linkClosureAndJoinPoint(4112)));
        	throw new Exception();
        }
		String patchFilePath = patchDirectory + "/" + "patch";
		String md5JsonPath = patchDirectory + "/" + "md5.json";
		String oldMd5Str = "";
		String patchMd5Str = "";
		// readTextFile returns "" when md5.json is absent. new JSONObject("") then throws a
		// JSONException, which is logged; the digests stay empty and the method returns false.
		String jsonStr = readTextFile(md5JsonPath);
		JSONObject jsonObject = null;
		Map<String, String> resultMap = new HashMap<String, String>();
		try {
			jsonObject = new JSONObject(jsonStr);
		} catch (JSONException e) {
			LoggerFactory.getTraceLogger().error(logTag, "JSONException: " + e.toString());
		}
		if (jsonObject != null) {
			resultMap = AppUtils.jsonToMap(jsonObject);
			// Both keys must be present. A file with only one of them leaves both digests empty.
			if (resultMap.containsKey("old") && resultMap.containsKey("patch")) {
				oldMd5Str = resultMap.get("old");
				patchMd5Str = resultMap.get("patch");
			}
		}
		LoggerFactory.getTraceLogger().debug(logTag, "oldMd5 : " + oldMd5Str + ", patchMd5: " + patchMd5Str);
		if (TextUtils.isEmpty(oldMd5Str) || TextUtils.isEmpty(patchMd5Str)) {
			return false;
		}
		// Passes the current install path, the directory of the version named by getPkgVersion,
		// the unzipped patch file and both digests. A false result is only logged and returned
		// here; installApp turns it into an exception.
		patcherResult = BasePatcher.patcherDir(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), getInstalledPath(), appsDir+ getAppId() + "/" + getPkgVersion(), patchFilePath, oldMd5Str, patchMd5Str);
		if (!patcherResult) {
			LoggerFactory.getTraceLogger().debug(logTag, "patcherResult :" + patcherResult);
		}
		deletePath(patchDirectory);
		return patcherResult;
	}
	
	/**
	 * Reads the whole file in 1024-char chunks using the platform default charset. On any IO error
	 * it logs the error and returns what was read so far, which is "" for a missing file.
	 */
	private String readTextFile(String path) {
		StringBuilder builder = new StringBuilder();
		try {
			InputStream in = new FileInputStream(path);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			char[] readBuffer = new char[1024];
			int nread = 0;
			while ((nread = reader.read(readBuffer)) > 0) {
				builder.append(readBuffer, 0, nread);
			}
			reader.close();
			try {
				in.close();
			} catch (IOException e) {
				LoggerFactory.getTraceLogger().error(logTag, e.toString());
			}
		} catch (FileNotFoundException e) {
			LoggerFactory.getTraceLogger().error(logTag, e.toString());
		} catch (IOException e) {
			LoggerFactory.getTraceLogger().error(logTag, e.toString());
		}
		return builder.toString();
	}
	
	static final boolean deleteFileAfterFailedUnzip(File pakcageFile) {
		return pakcageFile.delete();
	}
	
	static final boolean deleteFileAfterFullUpdate(File pakcageFile) {
		return pakcageFile.delete();
	}
	
	
	/**
	 * Every package passed in without a flag is treated as full, so onInstallComplete receives
	 * isFullPackage as true.
	 */
	@Override
	public boolean installApp(String... paths) {
		return installApp(true, paths);
	}
	/**
	 * Ignores a null or empty path; otherwise it deletes the file or the whole tree.
	 */
	private void deletePath(String path) {
		if (!TextUtils.isEmpty(path)) {
			deleteRecursively(new File(path));
		}
	}
	/**
	 * 递归删除
	 *
	 * @param fileOrDirectory
	 */
	private void deleteRecursively(File fileOrDirectory) {
		// A missing entry ends the recursion quietly. Children are deleted before their directory,
		// because File.delete fails on a non-empty directory. A null listing skips straight to
		// deleting the directory itself.
		if(null == fileOrDirectory || !fileOrDirectory.exists()){
			return;
		}
		if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();
			if (files != null) {
				for (File child : files) {
					deleteRecursively(child);
				}
			}
		}
		// The delete goes through the aspect center using DynamicApp$AjcClosure7. Its boolean
		// result is discarded, so a failed delete goes unreported.
		JoinPoint joinPoint = Factory.makeJP(ENTRY_DELETE, this, fileOrDirectory);
		Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DynamicApp$AjcClosure7(new Object[]{this, fileOrDirectory, joinPoint}).linkClosureAndJoinPoint(4112)));
	}
	
	static final boolean deleteEntry(File fileOrDirectory){
		return fileOrDirectory.delete();
	}
	
	@Override
	public void autoUpgradeApp(){
		// One fixed app id passes true to doDownloadApp and every other app passes false.
		if(TextUtils.equals("60000126", getAppId())){
			doDownloadApp(true);
		}else{
			doDownloadApp(false);
		}
	}
	/**
	 * Does nothing for this type; H5App overrides it to announce successful installs.
	 */
	@Override
	public void broadcastForApp(boolean isSuccess) {
	}
	
	@Override
	public final void uninstallApp() {//删除所有的app
		// Deletes every entry under apps/<appId> except one named "cache", and leaves the app
		// directory itself in place.
		File appDir = new File(appsDir+getAppId());
		if(appDir.exists() && appDir.isDirectory()){
			for(File file : appDir.listFiles()){
				if(file.getName().equals("cache")){
					continue;
				}
				deleteRecursively(file);
			}
		}
	}
	@Override
	public final void downloadApp() {
		// Returns at once. PreinstallRunnable runs on the IO executor, gets this app, and may call
		// downloadPackage to do the real download.
		ioExecutor.execute(new PreinstallRunnable(this));
	}

	/**
	 * The download of App itself, for PreinstallRunnable when there is neither a matching
	 * preinstalled version nor a downloaded package.
	 */
	final void downloadPackage() {
		super.downloadApp();
	}
	
	@Override
	public boolean preInstallApp(){
		// Looks up apps_preInstall/<appId>.amr in the APK assets.
		String preInstallApp = "apps_preInstall"+File.separator+getAppId()+".amr";//compress package for preinstall
		return installFromAssets(preInstallApp);
	}
	
	private boolean installFromAssets(String appName){
		// Follows the same flow as a full install but reads from an asset stream; it neither
		// checks nor sets installing. Any failure, including a missing asset, removes the
		// directory and calls finishInstall(false, false). The stream is closed in the finally
		// block.
		LoggerFactory.getTraceLogger().debug(logTag, "doPreInstallApp, name:" + getName(""));
		InputStream is = null;
		try {
			File f = new File(getInstalledPath());
			if(f.exists()){
				deleteRecursively(f);
			}
			is = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getAssets().open(appName);
			LoggerFactory.getTraceLogger().debug(logTag, "try unzip");
			boolean unZipResult =  ZipHelper.unZip(is, getInstalledPath());
			LoggerFactory.getTraceLogger().debug(logTag, "unzip result:"+unZipResult);
			if(!unZipResult){
				throw new Exception();
			}
			if (appInfo != null) {
				CommonLogAgentUtil.LOG_UNZIP_RESULT(getAppId(), appName, true);
			}
			finishInstall(true, true);
			return true;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug(logTag, e.toString());
			if (appInfo != null) {
				CommonLogAgentUtil.LOG_UNZIP_RESULT(getAppId(), appName, false);
			}
			deletePath(getInstalledPath());
			finishInstall(false, false);
			return false;
		}finally{
			IOUtil.closeStream(is);
		}
	}
	
	@Override
	public boolean isNeedUpgrade(){
		return false;
	}
	
	@Override
	public String getInstalledPath(){
		// For example, with app id 123 and version 1.0.2 this gives .../files/apps/123/1.0.2/.
		// deleteStaleVersions relies on the trailing slash in its comparison.
		return appsDir+getAppId()+"/"+getAppVersion()+"/";
	}
	
	/**
	 * 已安装版本的版本号
	 * 
	 * @return
	 */
	@Override
	protected String getInstalledVersion(){
		// Returns the text of the <version> element in this version's Manifest.xml, or "" when the
		// file or the tag is absent.
		return getManifestValue("version");
	}
	
	/**
	 * 获取应用的属性
	 * @return
	 */
	private String getManifestValue(String tagName){
		// Returns the text of the first tagName element found anywhere under the root. A missing
		// or empty element makes item(0) or getFirstChild null, and the NullPointerException this
		// causes is caught by the last clause. So every failure returns "".
		LoggerFactory.getTraceLogger().debug(logTag, getName("")+" getAppAttribute "+appsDir);
		String version="";
		DocumentBuilder builder;
		Document doc=null;
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			builder =docBuilderFactory.newDocumentBuilder();
			doc=builder.parse(new File(getInstalledPath(), "Manifest.xml"));
			Element storeElement=doc.getDocumentElement();
			NodeList nodeList = storeElement.getElementsByTagName(tagName);
			Element e = (Element) nodeList.item(0);
			Node node = e.getFirstChild();
			version=node.getNodeValue();
		} catch (ParserConfigurationException e) {
			LoggerFactory.getTraceLogger().error(logTag, "getAppAttribute error"+getAppId());
		} catch (IOException e) {
			LoggerFactory.getTraceLogger().error(logTag, "getAppAttribute error"+getAppId());
		} catch (SAXException e) {
			LoggerFactory.getTraceLogger().error(logTag, "getAppAttribute error"+getAppId());
		} catch(IllegalArgumentException e) { 
			LoggerFactory.getTraceLogger().error(logTag, "getXMLAppVerison error,"+getAppId()+e.toString());
		}catch (Exception e) {
		}
		return version;
	}
	
	/**
	 * 是否下载中
	 * 
	 * @return
	 */
	@Override
	public boolean isDownloading(){
		// With no download URL nothing can be downloading. Otherwise the method asks
		// ExternalDownloadManager about that URL.
		if(!hasDownloadUrl()){
			return false;
		}
		ExternalDownloadManager edm = (ExternalDownloadManager)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ExternalDownloadManager.class.getName());
		return edm.isDownloading(getDownloadUrl());
	}

    private boolean hasDownloadUrl() {
        return !(getDownloadUrl() == null || "".equals(getDownloadUrl()));
    }

	
	/**
	 * 是否升级安装
	 * 
	 * @return
	 */
	@Override
	public boolean isInstalled(){
		// An app with no download URL counts as installed whatever is on disk. Otherwise the
		// current version directory must exist and no install may be running.
		if (hasDownloadUrl()) {
			File f = new File(getInstalledPath());
			return f.exists() && !installing;
		}
		return true;
	}
	
	/**
	 * 删除旧的版本
	 */
	private void deleteStaleVersions(){
		// Keeps only the directory matching getInstalledPath; a "/" is appended to each absolute
		// path before comparing. For example, .../apps/123/1.0.2 matches .../apps/123/1.0.2/,
		// while 1.0.1 and any other entry, a "cache" directory included, are deleted.
		File appDir = new File(appsDir+getAppId()+"/");
		if(!appDir.exists() || !appDir.isDirectory()){
			return;
		}
		File[] filelist= appDir.listFiles();
		if(filelist !=null){
			for (int i = 0; i < filelist.length; i++) {
				LoggerFactory.getTraceLogger().debug(logTag, "filelist[i].getAbsolutePath(): " + filelist[i].getAbsolutePath());
				if(TextUtils.equals(filelist[i].getAbsolutePath()+"/", getInstalledPath())){
					continue;
				}
				deleteRecursively(filelist[i]);
			}
		}
	}
	@Override
	public boolean isInstallBySystem() {
		return false;
	}
	@Override
	public String getPostfix() {		
		// Returns the suffix that installApp checks: "_op" for a full package, "_op_patch" when an
		// increment URL is set. appInfo must not be null here.
		return (TextUtils.isEmpty(appInfo.getIncrementPkgUrl())) ? "_op" : "_op_patch";
	}
	@Override
	public void launchAppWithAuthCode(String activityAction, String appId, Bundle bundle) {
		if(null == bundle){
			bundle = new Bundle();
		}
		// Starts this app through the fixed app id "10000111", with getAppId() as the target and
		// the bundle; an empty bundle is used when none is given.
		LoggerFactory.getTraceLogger().debug(logTag,"H5app startApp appid= "+getAppId()+" ; schemeUri=>"+ getSchemeUri(""));
		AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000111", getAppId(), bundle);
	}
	
}
