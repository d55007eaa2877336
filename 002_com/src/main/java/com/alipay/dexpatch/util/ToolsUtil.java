/*
 * A process-wide singleton that lazily creates one SecurityChecker and keeps a set of patch file
 * paths to delete. The set is stored in SharedPreferences under "patch_to_remove" as one string
 * joined by "<split>". Recording reads the stored set, adds a path and writes it back; cleaning
 * removes the key entirely.
 */
package com.alipay.dexpatch.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.dexpatch.patch.SecurityChecker;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ToolsUtil {
  public static final Object PATCH_PROCESS_LOCK = new Object();
  private static ToolsUtil instance;
  private SecurityChecker securityChecker;

  public static ToolsUtil getInstance() {
    synchronized (ToolsUtil.class) {
      if (instance == null) {
        instance = new ToolsUtil();
      }

      return instance;
    }
  }

  public void cleanPatchFilesToDelete(Context context) {
    if (context != null) {
      android.content.SharedPreferences sp = DPFileUtil.getDPSharedPreferences(context);
      sp.edit().remove("patch_to_remove").commit();
    }
  }

  /**
   * Returns null when the context is null or nothing is stored; empty segments are dropped, and
   * duplicate paths collapse in the HashSet, which keeps no order.
   */
  public Set getPatchFilesToDelete(Context context) {
    if (context != null) {
      android.content.SharedPreferences sp = DPFileUtil.getDPSharedPreferences(context);
      String originList = sp.getString("patch_to_remove", null);
      if (originList != null) {
        Set fileList = new HashSet();
        String[] parts = originList.split("<split>");
        int count = parts.length;

        for (int i = 0; i < count; ++i) {
          String file = parts[i];
          if (!TextUtils.isEmpty(file)) {
            fileList.add(file);
          }
        }

        return fileList;
      }
    }

    return null;
  }

  /**
   * Only the first call's context and isEncrypted are used; later calls get the same checker and
   * their arguments are ignored.
   */
  public SecurityChecker getSecurityChecker(Context context, boolean isEncrypted) {
    synchronized (this) {
      if (this.securityChecker == null) {
        this.securityChecker = new SecurityChecker(context, isEncrypted);
      }

      return this.securityChecker;
    }
  }

  public void recordPatchFileToDelete(Context context, File file) {
    if (context != null && file != null) {
      Set fileList = this.getPatchFilesToDelete(context);
      if (fileList == null) {
        fileList = new HashSet();
      }

      fileList.add(file.getAbsolutePath());
      StringBuilder newList = new StringBuilder();

      String chs;
      // The loop's update clause appends each path after the separator check, so {a, b} becomes
      // "a<split>b", with no leading or trailing separator.
      for (Iterator iterator = fileList.iterator(); iterator.hasNext(); newList.append(chs)) {
        chs = (String) iterator.next();
        if (newList.length() > 0) {
          newList.append("<split>");
        }
      }

      android.content.SharedPreferences sp = DPFileUtil.getDPSharedPreferences(context);
      // commit() writes synchronously, so the list is stored before the method returns.
      sp.edit().putString("patch_to_remove", newList.toString()).commit();
    }
  }
}
