/*
 * Runs on a background thread. It stops early when no user is logged in, when a remote config
 * switch reads "true", or when the per-user done flag in the "newFacePayOtpSharedDataStore"
 * preferences file is already set. Otherwise it walks the account list and reads each index
 * through IndexPatchUtils.getUserIndex, so indexes are keyed by user id and the current device
 * tid. On a conflict it first reports the indexes and then deletes them through IndexPatchUtils.
 */
package com.alipay.mobile.onsitepay.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Checks once per user whether two accounts share the same index; if so, all indexes are removed
final class IndexCheckTask
  implements Runnable
{
  /**
   * Used for service lookups, and its application context scopes every preference read and write.
   */
  final MicroApplicationContext appContext;

  IndexCheckTask(MicroApplicationContext appContext)
  {
    this.appContext = appContext;
  }

  public final void run()
  {
    // Maps each index seen so far to the first user id that had it.
    Map<String, String> indexToUserId = new HashMap<String, String>();
    String currentUserId;
    List<UserInfo> accounts;
    try
    {
      AccountService accountService = (AccountService)this.appContext.getExtServiceByInterface(AccountService.class.getName());
      currentUserId = accountService.getCurrentLoginUserId();
      if (TextUtils.isEmpty(currentUserId))
        return;
      if ("true".equals(ConfigUtilBiz.getConfigFromConfigServer("SKIP_CHECK_INDEX")))
      {
        LoggerFactory.getTraceLogger().debug("IndexPatch", "SKIP_CHECK_INDEX is true, skip");
        return;
      }
      if ("true".equals(SharedPrefsHelper.getPrefValue(this.appContext.getApplicationContext(), currentUserId + "newFacePayOtpSharedDataStore", "newFacePayOtpSharedDataStore")))
      {
        LoggerFactory.getTraceLogger().debug("IndexPatch", "already checked, skip");
        return;
      }
      // The done flag is written before any account is examined. A later failure or a null account
      // list therefore still counts as checked, and the task will not run again for this user.
      SharedPrefsHelper.putPrefValue(this.appContext.getApplicationContext(), currentUserId + "newFacePayOtpSharedDataStore", "true", "newFacePayOtpSharedDataStore");
      LoggerFactory.getTraceLogger().debug("IndexPatch", "set checked");
      accounts = accountService.queryAccountList();
      if (accounts == null)
      {
        LoggerFactory.getTraceLogger().debug("IndexPatch", "get all account, return null");
        return;
      }
      LoggerFactory.getTraceLogger().debug("IndexPatch", "get all account (" + accounts.size() + ")");
      boolean needCleanUp = false;
      // Example: A has index "k1", B has "k2" and C has "k1". A and B are stored, then C finds
      // "k1" held by A, and the loop stops with cleanup needed. The same user id listed twice with
      // the same index is not a conflict. Accounts with an empty user id or no index are skipped.
      Iterator<UserInfo> iterator = accounts.iterator();
      while (iterator.hasNext())
      {
        String userId = iterator.next().getUserId();
        if (TextUtils.isEmpty(userId))
        {
          LoggerFactory.getTraceLogger().debug("IndexPatch", "get uid null");
          continue;
        }
        String index = IndexPatchUtils.getUserIndex(userId, this.appContext.getApplicationContext());
        if (TextUtils.isEmpty(index))
        {
          LoggerFactory.getTraceLogger().debug("IndexPatch", "get index null");
          continue;
        }
        LoggerFactory.getTraceLogger().debug("IndexPatch", String.format("get uid %s, index %s", new Object[] { userId, index }));
        if ((indexToUserId.containsKey(index)) && (!userId.equals(indexToUserId.get(index))))
        {
          LoggerFactory.getTraceLogger().debug("IndexPatch", String.format("index %s, both for %s and %s", new Object[] { index, userId, indexToUserId.get(index) }));
          needCleanUp = true;
          break;
        }
        LoggerFactory.getTraceLogger().debug("IndexPatch", "add into map for later check");
        indexToUserId.put(index, userId);
      }
      // An empty account list, or one with no conflict, ends here without changes.
      if (!needCleanUp)
      {
        LoggerFactory.getTraceLogger().debug("IndexPatch", "NOT need clean up.");
        return;
      }
      LoggerFactory.getTraceLogger().debug("IndexPatch", "need clean up, remove all index");
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().warn("IndexPatch", e);
      return;
    }
    // Reporting runs before deletion, so the logged indexes are the ones still stored. If
    // reporting fails, the exception goes to the debug log and deletion still goes ahead. Only a
    // failure of that logging itself returns early.
    try
    {
      IndexPatchUtils.reportIndexPatched(currentUserId, accounts, this.appContext.getApplicationContext());
    }
    catch (Exception reportException)
    {
      try
      {
        LoggerFactory.getTraceLogger().debug("IndexPatch", String.valueOf(reportException));
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().warn("IndexPatch", e);
        return;
      }
    }
    try
    {
      // Deletion gets the full account list, not just the conflicting pair.
      IndexPatchUtils.deleteAllIndexes(accounts);
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().warn("IndexPatch", e);
    }
  }
}
