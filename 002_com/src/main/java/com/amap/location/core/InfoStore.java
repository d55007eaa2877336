/*
 * Keeps ConfigInfo rows in the database described by LogSchema, writing one only when it is new or
 * changed. The constructor builds a DbManager, which is null if that fails. saveInfo recreates a
 * missing manager before use, but loadInfos does not.
 */
package com.amap.location.core;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class InfoStore {
  private DbManager manager;
  private Context context;

  public InfoStore(Context context, boolean flag) {
    this.context = context;
    this.manager = createManager(this.context, flag);
  }

  /**
   * Returns null on failure; flag true prints the error instead of reporting it.
   */
  private static DbManager createManager(Context context, boolean flag) {
    DbManager manager = null;
    try {
      manager = new DbManager(context, DbManager.getInstance(LogSchema.class));
    } catch (Throwable exception) {
      if (!flag) {
        ErrorReporter2.report(exception, "sd", "gdb");
      } else if (flag) {
        exception.printStackTrace();
      }
    }
    return manager;
  }

  /**
   * Silently reads the rows matching ConfigInfo.getDefaultQuery. Returns null if anything throws,
   * including when there is no manager.
   */
  public final List loadInfos() {
    String str = null;
    List list = null;
    try {
      str = ConfigInfo.getDefaultQuery();
      list = this.manager.query(str, ConfigInfo.class, true);
    } catch (Throwable exception) {
      exception.printStackTrace();
    }
    return list;
  }

  public final void saveInfo(ConfigInfo configInfo) {
    String query = null;
    List list = null;
    if (configInfo != null) {
      try {
        if (this.manager == null) {
          this.manager = createManager(this.context, false);
        }
        // The channel's clause selects the rows to compare against; when none match, configInfo is
        // inserted.
        query = ConfigInfo.encodeParam(configInfo.getChannel());
        list = this.manager.queryAll(query, ConfigInfo.class);
        if ((list == null) || (list.size() == 0)) {
          this.manager.insert(configInfo);
          return;
        }
        // Stays 1 unless some stored row equals configInfo under ConfigInfo.equals. Only then is
        // the matching rows' update skipped.
        int insertValue = 1;
        Iterator localIterator = list.iterator();
        while (localIterator.hasNext()) {
          ConfigInfo localConfigInfo = (ConfigInfo) localIterator.next();
          if (localConfigInfo.equals(configInfo)) {
            insertValue = 0;
            break;
          }
        }
        if (insertValue != 0) {
          this.manager.update(query, configInfo);
        }
      } catch (Throwable localThrowable1) {
        ErrorReporter2.report(localThrowable1, "sd", "it");
        localThrowable1.printStackTrace();
      }
    }
  }
}
