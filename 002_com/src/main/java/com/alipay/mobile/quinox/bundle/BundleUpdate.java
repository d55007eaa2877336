/*
 * Keeps the set of bundle keys that the current client version must update, stored as a string
 * array in update.cfg inside the app's private "plugins" directory. Keys without "@" are dropped
 * both when saving and when reading. The public get and save calls take the class monitor and a
 * lock file in the cache directory before touching the file. Names and a name-to-version map are
 * derived from the stored keys. Reusable bundles are read from ReusedBundles and returned either
 * as sorted combinations or flattened into version@name keys.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.Context;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.bundle.tools.BundleHelper;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ProcessLock;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.android.phone.thirdparty.common.utils.bytedata.ByteOrderDataUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BundleUpdate {
  /**
   * 增量更新的配置文件
   */
  public static final String UPDATE_CFG = "update.cfg";
  static final String TAG        = "BundleUpdate";

  /**
   * 获取本次客户端版本更新需要更新的插件(Name+Version)列表
   */
  public static Set getUpdateBundleKeys(Context context) {
    // The class monitor only orders threads in this process. The ProcessLock file in the cache
    // directory also orders other processes, and is shared with the save path.
    synchronized (BundleUpdate.class) {
      final ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir()
          + "/." + "saveUpdateBundleKeys.lock");
      try {
        lock.lock();
        return readUpdateBundleKeys(context);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Callers should reach this through saveUpdateBundleKeys, which already holds the class monitor
   * and the lock file. The filter edits the caller's set in place, so the caller sees the rejected
   * keys removed. A null or empty set still writes a zero-length array, which clears the stored
   * list. A write failure is only logged, and the result flag in the debug log stays false.
   */
  private static synchronized void writeUpdateBundleKeys(Context context, Set   updateBundles) {
    BufferedOutputStream dos = null;
    boolean              ok  = false;
    if (updateBundles != null) {
      
      final Iterator it = updateBundles.iterator();
      while (it.hasNext()) {
        final String key = (String) it.next();
        // For example, "a@b" is kept and "ab" is removed.
        if (!key.contains("@")) {
          it.remove();
        }
      }
    }
    // The array is sized exactly to the filtered set, so toArray fills it in place and no new
    // array is allocated.
    String[]             arr = new String[updateBundles == null || updateBundles.isEmpty()
        ? 0 : updateBundles.size()];
    if (updateBundles != null) {
      updateBundles.toArray(arr);
    }
    
    // FileOutputStream without append truncates the file, so each save replaces the whole list.
    File file = new File(context.getDir("plugins", Context.MODE_PRIVATE), UPDATE_CFG);
    try {
      dos = new BufferedOutputStream(new FileOutputStream(file));
      ByteOrderDataUtil.writeStringArray2(dos, arr);
      dos.flush();
      ok = true;
    } catch (Throwable e) {
      TraceLogger.e(TAG, e);
    } finally {
      StreamUtil.closeSafely(dos);
    }
    
    TraceLogger.d(TAG, "Write "+TAG+"(result=" + ok + "): " + StringUtil.collection2String(updateBundles));
    MonitorLogger.updateUpdateBundleKeysToLog(updateBundles);
  }
  
  /**
   * Never returns null. If the file is missing, empty or fails to read, the result is an empty
   * set. Duplicate keys in the file collapse into the set.
   */
  private static synchronized Set readUpdateBundleKeys(Context context) {
    Set ret = new HashSet();
    BufferedInputStream dis = null;
    File file = new File(context.getDir("plugins", Context.MODE_PRIVATE), UPDATE_CFG);
    if (file.exists()) {
      try {
        dis = new BufferedInputStream(new FileInputStream(file));
        List temp = ByteOrderDataUtil.readStringList2(dis);
        if (temp != null && !temp.isEmpty()) {
          ret.addAll(temp);
          
          final Iterator it = ret.iterator();
          while (it.hasNext()) {
            final String key = (String) it.next();
            // The same "@" rule applied on save is applied again here, so older or damaged file
            // contents cannot pass keys without "@" to callers.
            if (!key.contains("@")) {
              TraceLogger.d(TAG, "remove bad bundle key:" + key);
              it.remove();
            }
          }
        }
      } catch (Throwable e) {
        TraceLogger.e(TAG, e);
      } finally {
        StreamUtil.closeSafely(dis);
      }
    }
    TraceLogger.d(TAG, "Read "+TAG+"(Key): " + StringUtil.collection2String(ret));
    MonitorLogger.updateUpdateBundleKeysToLog(ret);
    return ret;
  }

  /**
   * 获取本次客户端版本更新需要更新的插件(Name)列表
   */
  public static Set getUpdateBundleNames(Context context) {    
    // getUpdateBundleKeys never returns null, so size() is safe here. Two keys that map to the
    // same name produce a single entry.
    Set keys  = getUpdateBundleKeys(context);
    Set names = new HashSet(keys.size()); 
    Iterator it = keys.iterator();
    while (it.hasNext()) {
      String key = (String) it.next();
      if (!StringUtil.isEmpty(key))
        names.add(BundleHelper.keyToName(key));
    }
    
    TraceLogger.d(TAG, "Read "+TAG+"(Name): " + StringUtil.collection2String(names));
    
    return names;
  }
  
  /**
   * Uses the same lock file path as getUpdateBundleKeys, so reads and writes contend on one lock
   * across processes, and on the class monitor within this process.
   */
  public static void saveUpdateBundleKeys(Context context, Set    keys) {
    synchronized (BundleUpdate.class) {
      final ProcessLock lock = new ProcessLock(LauncherApplication.getInstance().getCacheDir()
          + "/." + "saveUpdateBundleKeys.lock");
      try {
        lock.lock();
        writeUpdateBundleKeys(context, keys);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * 获取一个版本更新中的 插件组合，表示哪些版本(Version)的哪些插件(Name)可以重用(外加相关联的宿主版本)，主要用来方便判断
   * @return  一个可重用的组合列表，如果没有查到，返回null
   * @see  getReusableBundleKeys
   */
  static List getReusableBundleCombinations(Context context) {
    // Stays null when ReusedBundles holds nothing, so callers must test for null rather than for
    // an empty list.
    List ret     = null;    
    Map  reusedBundles = ReusedBundles.getInstance(context).bundles;
    if (reusedBundles != null && !reusedBundles.isEmpty()) {
      ret = new ArrayList(reusedBundles.values());
      // Each value is a map of version to bundle names, and the list is ordered by
      // MapSizeComparator.
      Collections.sort(ret, new MapSizeComparator());
    }
    TraceLogger.d(TAG, "getReusableBundleCombinations: " + StringUtil.collection2String(ret));
    return ret;
  }
  
  /**
   * 获取一个版本更新中 可重用的插件(Key)列表(Name+Version)
   * @return  一个可重用Bundle(Name + Version)列表，如果没有查到，返回null
   * @see  getReusableBundleCombinations
   */
  public static Set getReusableBundleKeys(Context context) {
    Set ret = null;
    Map reusedBundles = ReusedBundles.getInstance(context).bundles;
    // Returns null, not an empty set, when there are no reused bundles.
    if (reusedBundles != null && !reusedBundles.isEmpty()) {
      ret = new HashSet();
      for (Object combination : reusedBundles.values()) {
        // Each combination maps a version to a set of names. For example, version "1.2" with names
        // {a, b} yields "1.2@a" and "1.2@b", and identical keys from different combinations
        // collapse into one.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) combination).entrySet()) {
          String bundleVersion = (String) entry.getKey();
          Set<String>  bundleNames   = (Set<String>) entry.getValue();
          for (String bundleName : bundleNames) {
            ret.add(bundleVersion + "@" + bundleName);
          }
        }
      }
    }
    TraceLogger.d(TAG, "getReusableBundleKeys: " + StringUtil.collection2String(ret));
    return ret;
  }

  public static Map getUpdateBundles(Context context) {
    // Holds bundle name to version. If two stored keys share a name, whichever the set yields last
    // wins, and HashSet order is unspecified.
    Map  ret = new HashMap();

    Set temp = getUpdateBundleKeys(context);
    if (temp != null && !temp.isEmpty()) {
      final Iterator it = temp.iterator();
      while (it.hasNext()) {
        final String s = (String) it.next();
        String       name    = BundleHelper.keyToName(s);
        String       version = BundleHelper.keyToVersion(s);
        // Keys from which BundleHelper cannot extract both a name and a version are skipped.
        if (name != null && version != null) {
          ret.put(name, version);
        }
      }
    }
    return ret;
  }
  
}
