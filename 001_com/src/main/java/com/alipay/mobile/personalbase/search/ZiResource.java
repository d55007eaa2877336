/*
 * Loads the asset unicode_zi.txt into a lazily built singleton, one line per character from U+4E00
 * to U+9FA5, and returns a character's line split on commas. getInstance loads the table under the
 * class lock on first use, and clearInstance drops both table and instance so the next getInstance
 * reads the asset again.
 */
package com.alipay.mobile.personalbase.search;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

/**
 * 字资源类
 * 
 */
public class ZiResource {
    private String[] ziStrings;
   
    private static ZiResource instance= null;

	private ZiResource() {
		// 20902 slots is 0x9FA6 minus 0x4E00, one per character the lookup accepts.
		ziStrings = new String[20902];
	
		loadZiData();
	}
	
	private void loadZiData(){
		BufferedInputStream raf= null;
		InputStreamReader misr= null;
		BufferedReader bReader= null;
		try{
            raf = new BufferedInputStream(
            		LauncherApplicationAgent.getInstance().getApplicationContext().getAssets().open("unicode_zi.txt"));
            misr = new InputStreamReader(raf, "ISO-8859-1");
            bReader = new BufferedReader(misr);
            int i = 0;
            String line;
            while ((line = bReader.readLine()) != null) {
                // Line k fills slot k; a longer file overflows the array, the generic catch logs
                // it, and the lines already read stay in place.
                ziStrings[i++]=line;
            }
            
		} catch (FileNotFoundException e) {
	   		SocialLogger.error("pb", e);
	   	} catch (Exception e) {
	   		SocialLogger.error("pb", e);
	   	} finally{
	   		try {
	   			bReader.close();
	   			misr.close();
	   			raf.close();
			} catch (Exception e) {
				SocialLogger.error("pb", e);
			}
	   	}
	}
	
	
	 public static void clearInstance() {
		 synchronized (ZiResource.class) {
			 if (null != instance) {
				 instance.ziStrings= null;
			     instance= null;
			 }
		 }
	 }
	 
	 public static ZiResource getInstance() {
		 synchronized (ZiResource.class) {
			 if (instance == null) {
				 instance= new ZiResource();
			 }
			 
			 return instance;
		 }
	 }

	/**
	 * 获取指定汉字对应的字符串数组<br>
	 * 资源中一个汉字可有多个值，以逗号分隔，一一列出
	 */
	public String[] getZiStringArray(char zi) {
		String zis= null;
		String[] ziStringArray= null;
		
		// Reading the field once keeps the null check and the indexing on the same array even if
		// clearInstance runs in between.
		String[] table= ziStrings;
		if (table != null && zi >= 0x4e00 && zi < 0x9fa6) {
			int n= Integer.valueOf("4E00", 16).intValue();
			
			// For U+4E01 the index is 0x4E01 minus 0x4E00, which is 1: the file's second line.
			zis= table[zi - n];
			if ("null".equals(zis)) {
				zis= null;
			}
		}
		
		if (zis != null) {
			ziStringArray= zis.split(",");
		}
		
		return ziStringArray;
	}
}
