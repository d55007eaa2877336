/*
 * Static file-system helpers for the cache cleaner: recursive size and delete walks, a size
 * formatter, storage-permission and capacity checks, and a descending comparator for ChatInfo
 * sizes. getAppCacheSize combines getFileSize over the app's external, alipay and internal
 * directories, and both capacity readers return 0 unless hasStoragePermission passes.
 */
package com.alipay.android.phone.businesscommon.clean.api;

import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;

import com.alipay.android.phone.businesscommon.clean.info.ChatInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CacheCleanerUtil {

	  /**
	   * Sums three trees: the parent of the external cache dir, the external alipay dir, and the
	   * internal data dir minus its lib subdir; e.g. 10 MB + 50 MB + (30 MB − 5 MB) gives 85 MB.
	   */
	  public static long getAppCacheSize()
	  {
	    long cacheSize = 0L;
	    File externalCacheDir = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getExternalCacheDir();
	    if (externalCacheDir != null) {
	      //外部缓存目录的上级目录
			cacheSize = getFileSize(externalCacheDir.getParentFile());
	    }
	    //加上外部存储下 alipay 目录
	    long external_size = cacheSize + getFileSize(new File(Environment.getExternalStorageDirectory(), "alipay"));
	    LoggerFactory.getTraceLogger().info("CacheCleanerUtil","externalAll = " + external_size);
	    File localFile = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getFilesDir().getParentFile();
	    //内部数据目录大小，不计 lib 目录
	    long lib = CacheCleanerUtil.getFileSize(new File(localFile + File.separator + "lib"));
	    long internal_size = CacheCleanerUtil.getFileSize(localFile) - lib;
	    LoggerFactory.getTraceLogger().info("CacheCleanerUtil","internalSize = " + internal_size);
	    return external_size + internal_size;
	  }

	  /**
	   * Recursive byte count in which excluded directories count as 0 together with everything
	   * beneath them. A null file, or a directory whose listFiles returns null, throws inside the
	   * try, and the catch then returns 0 for that directory.
	   */
	  public static long getFileSize(File file)
	  {
	    long size = 0L;
	    try
	    {
	      if (file.isFile())
	      {
	        size = file.length();
	      }else{
	    	  String absolutePath = file.getAbsolutePath();
			  // 以下目录不计入大小（applog 下的 applogic 除外）
				if(absolutePath.contains("/alipay/com.eg.android.AlipayGphone/applog") && absolutePath.contains("applogic") == false){
					return size;
				}
				if(absolutePath.contains("/com.alipay.m.portal")){
					return size;
				}
				if(absolutePath.contains("/com.taobao.mobile.dipei")){
					return size;
				}
				if(absolutePath.contains("/com.belrovia.wealth")){
					return size;
				}
				if(absolutePath.contains("/com.mybank.android.phone")){
					return size;
				}
				File[] files = file.listFiles();
				for (File f : files) {
					size += getFileSize(f);
				}
	      }
	    }catch(Exception e){
	      //ignore
	    }
	    return size;
	  }

	  /**
	   * sizeMB comes from integer division, so the MB form always ends in ".0": 5767168 bytes
	   * gives 5 and "5.0MB". From 1000 MB upward GB is used, e.g. 1000 MB gives 0.977 and then
	   * "1.0GB"; below 1 MB, 512000 bytes gives "500.0KB".
	   */
	  public static String formatSize(long size)
	  {
	    long sizeMB = size / 1024L / 1024L;
	    LoggerFactory.getTraceLogger().info("CacheDataUtils","mb = " + sizeMB);

	    String formatSizeStr;
	    if (sizeMB >= 1000L)
	    {
	      formatSizeStr = Math.round(sizeMB / 1024.0F * 10.0F) / 10.0F + "GB";
	    }
	    else
	    {
	      if (sizeMB < 1L)
	      {
	        formatSizeStr = Math.round(size / 1024.0F * 10.0F) / 10.0F + "KB";
	        return formatSizeStr;
	      }

	      formatSizeStr = Math.round(sizeMB * 10.0F) / 10.0F + "MB";
	    }
	    return formatSizeStr;
	  }

	  /**
	   * Sorts the given list in place, largest size first, and returns the same list.
	   */
	  public static ArrayList sortBySpace(ArrayList chatInfos)
	  {
	    Collections.sort(chatInfos, new SortBySpace());
	    return chatInfos;
	  }

	  /**
	   * Deletes children before their directory, since a non-empty directory is not removed. Any
	   * exception, such as a null listFiles result, silently stops that branch and leaves the
	   * directory in place.
	   */
	  public static void deleteFile(File file)
	  {
	    try
	    {
	      if (file.isFile())
	      {
	        file.delete();
	      }
	      else
	      {
	        File[] fileArr = file.listFiles();
	        for (File f : fileArr)
	        {
	          deleteFile(f);
	        }
	        file.delete();
	      }
	    }
	    catch (Exception localException)
	    {
	    }
	  }

	  public static boolean hasStoragePermission()
	  {
	    boolean result = false;
	    // Both the storage state must be "mounted" and WRITE_EXTERNAL_STORAGE must not be denied
	    // (-1).
	    if ("mounted".equals(Environment.getExternalStorageState()))
	    {
	      result = true;
	    }
	    if ((result) && (ContextCompat.checkSelfPermission(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == -1)) {
			result = false;
		}
	    return result;
	  }

	  @SuppressWarnings("deprecation")
	  public static long getExternalStorageTotalSize()
	  {
	    long total = 0L;
	    try {
	      if (hasStoragePermission()) {
	        File externalFile = Environment.getExternalStorageDirectory();
	        StatFs statFs = new StatFs(externalFile.getPath());
	        // Casting to long before multiplying keeps large volumes from overflowing int
	        // arithmetic.
	        total = (long) statFs.getBlockSize() * statFs.getBlockCount();
	      }
	    } catch (Throwable tr) {
			LoggerFactory.getTraceLogger().error("CacheCleanerUtil","CacheCleanerUtil getTotalSize error " + tr);
	    }
	    return total;
	  }

	  /**
	   * Free bytes on the external storage; 0 without permission or on error.
	   */
	  @SuppressWarnings("deprecation")
	  public static long getAvailableSize()
	  {
	    long available = 0L;
	    try {
	      if (hasStoragePermission()) {
	        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
	        // Uses available blocks instead of the block count, so the result is the free space
	        // rather than the total capacity.
	        available = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
	      }
	    } catch (Throwable tr) {
			LoggerFactory.getTraceLogger().error("CacheCleanerUtil","CacheCleanerUtil getAvailableSize error " + tr);
	    }
	    return available;
	  }

	  public static class SortBySpace
	    implements Comparator
	  {
	    /**
	     * Orders larger sizes first: compare(3, 7) returns 1, so the item of size 7 sorts ahead.
	     */
	    public int compare(Object o1, Object o2)
	    {
	      ChatInfo s1 = (ChatInfo)o1;
	      ChatInfo s2 = (ChatInfo)o2;
	      int result = -1;
	      if (s1.size < s2.size)
	      {
	        result = 1;
	      }
	      else if (s1.size == s2.size)
	      {
	        result = 0;
	      }
	      return result;
	    }
	  }
}
