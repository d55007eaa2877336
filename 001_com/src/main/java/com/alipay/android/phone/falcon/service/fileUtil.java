/*
 * File helpers for the scan config: copying a bundle asset to disk, creating directories, building
 * the <files>/scan/ base path, and loading a config file into a string map. getMapFromConfigfile
 * chains readLine, jsonToMap and modifyURLFileName, and only that last step needs the instance's
 * context. In the result, values under keys ending in "URL" point into the local SCAN_TYPE
 * directory.
 */
package com.alipay.android.phone.falcon.service;

import android.content.Context;
import android.content.res.Resources;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class fileUtil {
	private static final String TAG = "FalconCfgScanServiceImpl";
	/**
	 * Mutable shared name of the scan subdirectory and zip used by FalconCfgScanServiceImpl and by
	 * the URL prefix below.
	 */
	public
	static String SCAN_TYPE = "houzi";

	public
	Context context;

	public fileUtil(Context mcontext) {
        context=mcontext;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Streams the asset in 8 KB chunks, replacing any existing file. A missing asset or write
	 * error propagates as IOException, and the finally blocks close the output before the input.
	 */
	public static void CopyData(String fileName,String filePath,Resources resources) throws IOException
    {
		/*指定复制文件的路径*/
        File desFile = new File(filePath);
            /*通过AssetManager获取assets下的文件，并读取为InputStream流*/
            InputStream fis = resources.getAssets().open(fileName);
            try {
            FileOutputStream fos = new FileOutputStream(desFile);
            try {
            /*设置读取的缓冲区内存大小*/
            byte[] buff = new byte[8192];
            int len;
            /*循环读取文件*/
            while((len = fis.read(buff)) > 0){
                fos.write(buff, 0, len);
            }
            } finally {
            fos.close();
            }
            } finally {
            fis.close();
            }

    }

	/**
	 * mkdirs also creates missing parents; its result is ignored, so a failure shows up only when
	 * later file access fails.
	 */
	public static void CreateFiles(String moduleName)
	{
		String entityDirectory = moduleName;
		File entityDir = new File(entityDirectory);
		if(!entityDir.exists()){
			entityDir.mkdirs();
		}
	}

	/**
	 * Ends in a slash so callers append names directly, e.g. completePath + "houzi" + "/".
	 */
	public static String completePath (Context context)
	{
		File filesDir = context.getFilesDir();
		if(filesDir == null) {
			filesDir = context.getCacheDir();
		}
		String externalPath= filesDir.getAbsolutePath()
						+  "/scan/" ;

        return externalPath;
	}

	/**
	 * Any invalid JSON yields Collections.emptyMap(), which is immutable, instead of a partial
	 * map.
	 */
	public static
	Map<String, String> jsonToMap (String jsonString)
	{
		Map<String, String> map1=new HashMap<String, String>();
		try {
            JSONObject jsonObject = new JSONObject(jsonString);
            @SuppressWarnings("rawtypes")
			Iterator iterator = jsonObject.keys();
			while(iterator.hasNext())
			{
			    String key = (String) iterator.next();
			    String value = jsonObject.getString(key);
			    map1.put(key, value);
			}
			return map1;
		} catch (JSONException e)
		{
			return Collections.emptyMap();
		}

	}
	
	/**
	 * Decodes the file as GB2312; any error, including a missing file, returns an empty list and
	 * drops lines already read, so the result is never null.
	 */
	public static List<String> readLine(String file) {
		List<String> ls = null;
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(new File(file));
			InputStreamReader isr = new InputStreamReader(fin, "GB2312");
			BufferedReader bfr = new BufferedReader(isr);
			String line = "";
			ls = new ArrayList<String>();

			while ((line = bfr.readLine()) != null) {
					ls.add(line);
			}
		} catch (Exception e) {
			ls = new ArrayList<String>();
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException e) {
				}
			}
		}

		return ls;
	}
	
	public Map<String, String> getMapFromConfigfile (String configfile )
	{
		StringBuffer fileStrbuf=new StringBuffer();
		List<String> fileds=readLine(configfile);
        for (String fields : fileds)
		{
			// Joins the lines with spaces so JSON spread over several lines parses as one
			// document; an empty file leads to an empty map.
			fileStrbuf.append(fields).append(" ");
		}
		return modifyURLFileName(jsonToMap(fileStrbuf.toString()));
	}
	
	public
	Map<String, String> modifyURLFileName (Map<String, String> hasNoPath )
	{

		Map<String, String> Map = new HashMap<String, String>();
		for(Entry<String, String> entry:hasNoPath.entrySet())
		{
			String key = entry.getKey();
			// Case-sensitive suffix test: "iconURL" with value "a.png" becomes
			// <files>/scan/houzi/a.png, while "iconUrl" and keys shorter than three characters
			// keep their value.
			String type = key.length() >= 3 ? key.substring(key.length() - 3) : key;
			//类似urlpath
			String URL=entry.getValue();
			if("URL".equals(type) )
			{
				URL=completePath(context)+SCAN_TYPE+"/"+entry.getValue();
			}
			Map.put(entry.getKey(), URL);
		}
		return Map;
	}


}
