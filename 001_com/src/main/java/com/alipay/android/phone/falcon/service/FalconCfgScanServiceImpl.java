/*
 * Builds a string map of scan settings by merging the remote config entry "FALCON_SCANE" with a
 * local config file. The local file is unpacked from a zip, and that zip is first copied out of
 * the bundle's assets when it is not already on disk. init loads the remote JSON first, then the
 * local file, which only adds keys the remote data did not set, so remote values win.
 * getValueFromKey and getConfigDetail call init on first use, or whenever the remote "Update"
 * value is "true". They hand out data only when both init and the local load succeeded, and all of
 * them share the map and status flags under the instance lock.
 */
package com.alipay.android.phone.falcon.service;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FalconCfgScanServiceImpl extends FalconCfgScanService {

	/**
	 * Set only after a full init pass without an exception, so a failed first init is retried on
	 * the next lookup.
	 */
	private boolean hasInit = false;
	/**
	 * Merged settings; nothing here clears it, so keys from earlier loads stay across re-inits and
	 * are overwritten only by later remote values.
	 */
	private Map<String,String> map = new HashMap<String, String>();
	private boolean isInitSuccess=false;
	private static final String TAG = "FalconCfgScanServiceImpl";
	/**
	 * True while init runs; a lookup that sees it returns empty instead of starting a nested init.
	 */
	private boolean isIniting=false;
	/**
	 * Result of the last getCfgFromLocal call; lookups return nothing unless it is true.
	 */
	private boolean getLocalMapSuccess=false;

	/**
	 * Unpacks every entry under unzipPath, returning false on any IOException and leaving already
	 * written files in place.
	 */
	public static boolean extract(String unzipFileName, String unzipPath) {
	    try  
	    {  
	         File f = new File(unzipPath);  
	         // mkdir creates only the last path level, so unzipPath's parent must already exist.
	         if (!f.exists()) 
	              f.mkdir();  
	         ZipInputStream inZip = new ZipInputStream(new FileInputStream(unzipFileName));  
	         try {
	         ZipEntry zipEntry;  
	         String szName = ""; 
	         while ((zipEntry = inZip.getNextEntry()) != null)  
	         {  
	             szName = zipEntry.getName();  
	             File file = new File(unzipPath+File.separator + szName);  
	             if (zipEntry.isDirectory())  
	             {  
	                 file.mkdirs();   
	             }  
	             else  
	             {  
	                 // Assumes the entry's parent directory exists, e.g. from an earlier directory
	                 // entry; otherwise this throws and the method returns false.
	                 FileOutputStream out = new FileOutputStream(file);  
	                 try {
	                 byte[] buffer = new byte[1024];  
	                 int len;  
	                 while ((len = inZip.read(buffer)) > 0)  
	                      out.write(buffer, 0, len);  
	                 } finally {
	                 out.close();  
	                 }
	             }  
	         }  
	         inZip.closeEntry();  
	         } finally {
	         inZip.close();  
	         }
	         return true;  
	    }  
	    catch (IOException e) {  
	         return false;  
	    }
	}


	//读取本地
	@SuppressWarnings("resource")
	public boolean getCfgFromLocal () {
		String scan_type = fileUtil.SCAN_TYPE;
		Application mContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
		// "sTotal" = "false" is either set at the end of this method when no config file could be
		// produced, or comes from the remote JSON, and it short-circuits every later local load.
		String stotal=map.get("sTotal");

		LoggerFactory.getTraceLogger().error(TAG,"stotal:"+stotal);
		if("false".equals(stotal))
		{
			LoggerFactory.getTraceLogger().error(TAG,"stotal:false");
			return false;
		}
		
		String serviceUpdate=map.get("Update");
					
		// Local loading needs the remote config to have supplied "Update": absent means false is
		// returned below, and "true" also returns false, so it only proceeds for other values.
		if(serviceUpdate!=null)
		{


			fileUtil fu=new fileUtil(mContext);
			if(serviceUpdate.equals("true"))
			{
				return false;
			}

			LoggerFactory.getTraceLogger().error(TAG,"bendi begin");
			String filePath = fileUtil.completePath(mContext);
			// Resolves to <files or cache dir>/scan/houzi/config while SCAN_TYPE is "houzi".
			String configfile = filePath+scan_type+File.separator+"config";
			File aFile = new File(configfile);

			if (!aFile.exists())
			{
				LoggerFactory.getTraceLogger().error(TAG,"configFile不存在："+configfile);

				String zipPath = filePath+scan_type+".zip";
				LoggerFactory.getTraceLogger().error(TAG,"zippath："+zipPath);
				File zipFile = new File(zipPath);
				// No unpacked config and no zip, so the zip is first copied from the falconservice
				// bundle's assets.
				if (!zipFile.exists())
				{
					LoggerFactory.getTraceLogger().error(TAG,"1：zip不存在");
					try {
						Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-mobilecommon-falconservice");
						fileUtil.CreateFiles(filePath);
						LoggerFactory.getTraceLogger().error(TAG,"filePath:"+filePath);
						// Copy target; it is the same file as zipPath only while SCAN_TYPE stays
						// "houzi".
						String dstZipFile = filePath+"houzi.zip";


						LoggerFactory.getTraceLogger().error(TAG,"dstZipFile:"+dstZipFile);
						//拷贝zip到本地
						fileUtil.CopyData("houzi.zip", dstZipFile,resources);
					} catch (IOException e) {
						LoggerFactory.getTraceLogger().error(TAG,"拷贝zip失败");
						return false;
					}
				}
				// Checked again because the copy can finish without creating the file that extract
				// reads.
				if (!zipFile.exists())
				{
					LoggerFactory.getTraceLogger().error(TAG,"2：zip不存在");
					return false;
				}

				String unZipFileName = filePath + scan_type + "/";
				// extract's result is not used; the existence check on the config file below
				// decides success.
				extract(zipPath, unZipFileName);
				LoggerFactory.getTraceLogger().error(TAG,"unZipFileName:"+unZipFileName);


			}
			else
			{
				LoggerFactory.getTraceLogger().error(TAG,"configfile exsit:"+configfile);
			}

			File fileconfig = new File(configfile);
			if (!fileconfig.exists())
			{
				LoggerFactory.getTraceLogger().error(TAG,"configfile:"+configfile);
				map.put("sTotal", "false");
				return false;
			}
			// Adds only keys that are still absent, so a value from getCfgFromWeb is never
			// replaced by the local file.
			Map<String, String> merge=fu.getMapFromConfigfile(configfile);
			Set<Entry<String, String>> sets =merge.entrySet();
			for(Entry<String, String> entry:sets)
			{
				String mapV = map.get(entry.getKey());
				if(mapV==null)
				{
					map.put(entry.getKey(), entry.getValue());
					LoggerFactory.getTraceLogger().error(TAG,"读本地："+entry.getKey()+":"+entry.getValue());
				}
			}
			return true;

		}
		return false;

	}

	/**
	 * Puts every key of the remote JSON into the map, overwriting older values; on a blank name,
	 * missing service or empty config it returns without touching the map.
	 */
	public void getCfgFromWeb(String cfgName) {
		if (cfgName == null || cfgName.length() <= 0) {
			LoggerFactory.getTraceLogger().error(TAG,"cfgName not valid");
			return;
		}
		//获取云配置  
		ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (configService == null) {
			LoggerFactory.getTraceLogger().error(TAG,"configService null");
			return;
		}
		String jsonStr = configService.getConfig(cfgName);
	    //json解析
		if(jsonStr==null||jsonStr.length()<=0)
		{
			LoggerFactory.getTraceLogger().error(TAG,"jsonStr null");
			return;
		}
		try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            @SuppressWarnings("rawtypes")
			Iterator iterator = jsonObject.keys();
            LoggerFactory.getTraceLogger().error(TAG,"read begin");
			// If parsing fails partway, keys stored before the failure remain in the map.
			while(iterator.hasNext()){
			    String key = (String) iterator.next();
			    String value = jsonObject.getString(key);
			    map.put(key, value);
			    LoggerFactory.getTraceLogger().error(TAG,key+":"+value);
			}
			LoggerFactory.getTraceLogger().error(TAG,"read end");
		} catch (JSONException e) {
			LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
		}

	}

	/**
	 * Reads one key straight from the remote JSON, bypassing the map; returns null for blank
	 * arguments, no service, empty config, a parse error or a missing key.
	 */
	public String getCfgSpecifiedValue(String cfgName, String Key) {
		if (cfgName == null || cfgName.length() <= 0 || Key == null || Key.length() <= 0) {
			return null;
		}
		//获取云配置
		ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (configService == null) {
			return null;
		}
		String jsonStr = configService.getConfig(cfgName);
		if (jsonStr == null || jsonStr.length() <= 0) {
			return null;
		}

		String value = null;
		try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            value = jsonObject.getString(Key);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
		}
		return value;
	}
	
	public FalconCfgScanServiceImpl()
	{
		LoggerFactory.getTraceLogger().error(TAG,"FalconCfgScanServiceImpl");
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	protected void onCreate(Bundle paramBundle) {	}

	protected void onDestroy(Bundle paramBundle) {	}
	
	public
	synchronized void init ()
	{
		LoggerFactory.getTraceLogger().debug(TAG, "FalconCfgScanServiceImpl construct");
        try {
            // Order matters: remote values must be in the map before getCfgFromLocal, which reads
            // "sTotal" and "Update" from it.
            isIniting=true;
            getCfgFromWeb("FALCON_SCANE");
            getLocalMapSuccess= getCfgFromLocal();
            hasInit=true;
            isInitSuccess=true;
            isIniting=false;
            LoggerFactory.getTraceLogger().error(TAG,"initsuccess:"+isInitSuccess);
        } catch (Exception e) {
        	isInitSuccess=false;
        	isIniting=false;
			LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
		}
		
	}
	
	@Override
	public
	synchronized String getValueFromKey (String cfgKey)
	{
		LoggerFactory.getTraceLogger().error(TAG,"getvalue begin:"+ hasInit);
		// Queried on every call, so while the remote "Update" is "true" each lookup re-runs init;
		// getCfgFromLocal then returns false and the lookup yields null.
		String needupdate= getCfgSpecifiedValue("FALCON_SCANE","Update");
		LoggerFactory.getTraceLogger().error(TAG,"needupdate:"+needupdate);
		if(!hasInit||"true".equals(needupdate))
		{
			LoggerFactory.getTraceLogger().error(TAG,"isiniting:"+isIniting);
			if(isIniting)
			{
				return null;
			}
			else
			{
				init();//init
			}

		}

		//输出所有的kv对
		Set<Entry<String, String>> sets1 =map.entrySet();
		for(Entry<String, String> entry:sets1) {
			LoggerFactory.getTraceLogger().error(TAG,"show all k v:"+entry.getKey()+":"+entry.getValue());
		}
		LoggerFactory.getTraceLogger().error(TAG,"show all k v end!");
		LoggerFactory.getTraceLogger().error(TAG,"cfgKey:"+cfgKey);
		String sd=null;

		LoggerFactory.getTraceLogger().error(TAG,"getLocalMapSuccess:"+getLocalMapSuccess+"isInitSuccess:"+isInitSuccess);
		// Both flags are required; a successful remote load alone gives null.
		if(getLocalMapSuccess&&isInitSuccess)
		{
			sd=map.get(cfgKey);
		}
		LoggerFactory.getTraceLogger().error(TAG,"cfgKey:"+cfgKey+"valueString"+sd);
		return sd;

	}
	@Override
	public
	synchronized Map<String, String> getConfigDetail() {
		LoggerFactory.getTraceLogger().error(TAG,"getvalue begin:"+ hasInit);
		String needupdate= getCfgSpecifiedValue("FALCON_SCANE","Update");
		LoggerFactory.getTraceLogger().error(TAG,"needupdate:"+needupdate);
		if(!hasInit||"true".equals(needupdate))
		{
			LoggerFactory.getTraceLogger().error(TAG,"isiniting:"+isIniting);
			if(isIniting)
			{
				return Collections.emptyMap();
			}
			else
			{
				init();//init
			}
		}


		LoggerFactory.getTraceLogger().error(TAG,"getLocalMapSuccess:"+getLocalMapSuccess+"isInitSuccess:"+isInitSuccess);
		if(getLocalMapSuccess&&isInitSuccess)
		{

			// Returns the live map rather than a copy, so a caller's changes affect later lookups.
			return map;
		}
		return Collections.emptyMap();
	}

}
