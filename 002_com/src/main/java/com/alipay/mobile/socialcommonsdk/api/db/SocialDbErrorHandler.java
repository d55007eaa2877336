/*
 * Handles SQLite corruption callbacks for social databases by choosing between keeping the file
 * and deleting it. onCorruption reads a config value: "-1" deletes at once. Otherwise a per-path
 * timestamp kept in the chat preference store decides the outcome: a first corruption goes to the
 * subclass hook, and a repeat within the hold window deletes the file. A static set shared by all
 * instances means each path is reported once per process and, outside the "-1" route, handled
 * once.
 */
package com.alipay.mobile.socialcommonsdk.api.db;

import android.database.sqlite.SQLiteException;
import android.util.Pair;

import com.alibaba.sqlcrypto.DatabaseErrorHandler;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class SocialDbErrorHandler
  implements DatabaseErrorHandler
{
  private static final String DelCorruptionDbIntervalConfig = "del_social_corruption_db_interval";
  private static final long DelCorruptionDbIntervalDefValue = 86400000L;
  private static final long DelCorruptionDbNeverValue = 0L;
  public static final String TAG = "DbError";
  /**
   * Paths already seen in this process; reportCorruption adds every path it is given and
   * onCorruption skips paths found here, so the set lasts only as long as the process.
   */
  private static HashSet handledCorruptionPaths = new HashSet();

  private static void reportCorruption(String path, boolean deleted)
  {
    HashMap extras = new HashMap();
    if (deleted)
      extras.put("deleteDb", "YES");
    if (!handledCorruptionPaths.contains(path))
      ErrorReporter.mtBizReport("BIZ_ssdk", "DBCorruption", path, extras);
    handledCorruptionPaths.add(path);
  }

  // Returns false for a corruption outside the hold interval (recording its time), true otherwise.
  private static boolean shouldDeleteDatabase(String path)
  {
    APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(2);
    long interval;
    try
    {
      // A missing config makes Long.valueOf(null) throw NumberFormatException, as does non-numeric
      // text, and both fall back to 86,400,000 ms (24 hours).
      interval = Long.valueOf(getCorruptionHoldConfig());
    }
    catch (Exception e)
    {
      interval = DelCorruptionDbIntervalDefValue;
    }
    long lastCorruptionTime;
    try
    {
      lastCorruptionTime = preferences.getLong(path, 0L);
    }
    catch (Exception e)
    {
      lastCorruptionTime = 0L;
    }
    boolean delete;
    // With the default interval, a stored time of 0 gives now - 0 >= 86,400,000, so the file is
    // kept and now is stored; a corruption one hour after that gives 3,600,000 < 86,400,000 and
    // deletes. An interval of 0 or below deletes on every call.
    if ((interval > DelCorruptionDbNeverValue) && (System.currentTimeMillis() - lastCorruptionTime >= interval))
      delete = false;
    else
      delete = true;
    if (!delete)
    {
      SocialLogger.error("DbError", path + " DB Corruption don't delete file ,last corruption time is " + lastCorruptionTime);
      preferences.putLong(path, System.currentTimeMillis());
      preferences.commit();
    }
    else
    {
      SocialLogger.error("DbError", path + " DB Corruption, will delete file");
    }
    return delete;
  }

  private static void deleteDatabaseFile(String path)
  {
    // An in-memory or blank path has no file to delete; after a deletion the stored corruption
    // time for the path is cleared, so the next corruption counts as a first one again.
    if ((path.equalsIgnoreCase(":memory:")) || (path.trim().length() == 0))
      return;
    SocialLogger.error("DbError", "deleting the database file: " + path);
    try
    {
      SQLiteDatabase.deleteDatabase(new File(path));
      APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(2);
      preferences.remove(path);
      preferences.commit();
    }
    catch (Exception e)
    {
      SocialLogger.error("DbError", "delete failed: " + e.getMessage());
    }
  }

  public static String getCorruptionHoldConfig()
  {
    return SocialConfigManager.getInstance().getString(DelCorruptionDbIntervalConfig, null);
  }

  protected void deleteDatabase(SQLiteDatabase database)
  {
    // The connection is closed before files are deleted, and attached databases are listed while
    // it is still open, each entry's second element being taken as a file path. If listing failed,
    // only the main path is deleted.
    if (database.isOpen())
    {
      List attachedDbs = null;
      try
      {
        try
        {
          attachedDbs = database.getAttachedDbs();
        }
        catch (SQLiteException e)
        {
        }
        try
        {
          database.close();
        }
        catch (SQLiteException e)
        {
        }
      }
      finally
      {
        if (attachedDbs != null)
        {
          for (Object attached : attachedDbs)
          {
            Pair pair = (Pair)attached;
            deleteDatabaseFile((String)pair.second);
          }
        }
        else
        {
          deleteDatabaseFile(database.getPath());
        }
      }
      return;
    }
    deleteDatabaseFile(database.getPath());
  }

  protected abstract void onFirstCorruption(SQLiteDatabase database);

  public void onCorruption(SQLiteDatabase database)
  {
    SocialLogger.error("DbError", "Corruption reported by sqlite on database: " + database.getPath());
    // "-1" bypasses both the once-per-process check and the hold window, so the database is
    // deleted on every callback.
    if ("-1".equals(getCorruptionHoldConfig()))
    {
      deleteDatabase(database);
      reportCorruption(database.getPath(), true);
      return;
    }
    if (handledCorruptionPaths.contains(database.getPath()))
    {
      SocialLogger.error("DbError", "Already reported and handled this db's corruption, ignore this one");
      return;
    }
    // The report runs before acting, so the path enters handledCorruptionPaths even if the
    // subclass hook or the deletion later throws.
    boolean delete = shouldDeleteDatabase(database.getPath());
    reportCorruption(database.getPath(), delete);
    if (!delete)
      onFirstCorruption(database);
    else
      deleteDatabase(database);
  }
}
