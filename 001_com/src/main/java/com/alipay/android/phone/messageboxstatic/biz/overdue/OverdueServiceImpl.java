/*
 * Deletes overdue message-box records for the logged-in user, at most once per day of login time
 * for each kind of record. Each trigger method first re-reads the preferences and the auth
 * service. It then compares the normalized login time with the last run time, which is stored per
 * user in preferences, and after a delete it stores the new time. Message-info records and
 * read-message records are throttled separately under different keys.
 */
package com.alipay.android.phone.messageboxstatic.biz.overdue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.OverdueService;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDaoImpl;
import com.alipay.mbxsgsg.util.TimeUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

public class OverdueServiceImpl
  extends OverdueService
{
  public static final String MSGINFO_LAST_OVERDUE_KEY = "msginfo_last_overdue_key";
  /**
   * Default last-run time when no value is stored, so the first check compares against zero and
   * the cleanup runs.
   */
  public static final long NEVER_OVERDUE = 0L;
  public static final String OVERDUE_PREFER_KEY = "overdue_prefer_key";
  public static final String READMSG_LAST_OVERDUE_KEY = "readmsg_last_overdue_key";
  private AuthService authService;
  private MessageBoxDao messageBoxDao = new MessageBoxDaoImpl();
  private SharedPreferences preferences;
  
  public OverdueServiceImpl()
  {
    // never executed; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  /**
   * Called at the start of each trigger, so both triggers work even though onCreate sets nothing
   * up.
   */
  private void initServices()
  {
    this.preferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("overdue_prefer_key", Context.MODE_PRIVATE);
    this.authService = ServiceLocator.getAuthService();
  }
  
  protected void onCreate(Bundle bundle) {}
  
  protected void onDestroy(Bundle bundle) {}
  
  @Override
  public void triggerMsgInfoOverdue()
  {
    initServices();
    if (this.authService.getUserInfo() != null)
    {
      String userId = this.authService.getUserInfo().getUserId();
      // The key is per user, e.g. user u1 gives u1_msginfo_last_overdue_key, so each account keeps
      // its own timestamp.
      String key = userId + "_msginfo_last_overdue_key";
      long lastOverdue = this.preferences.getLong(key, 0L);
      long loginTime = TimeUtils.normalizeLoginTime(this.authService.getUserInfo().getLoginTime());
      // clean up at most once per day
      if ((loginTime - lastOverdue) / 86400000L >= 1L)
      {
        // Reached only when the gap is at least 86400000 ms (24 hours), because of integer
        // division: a 25-hour gap gives 1, while a 23-hour gap gives 0 and nothing is deleted.
        // With no UserInfo nothing runs.
        this.messageBoxDao.deleteOverdueMsginfo(loginTime, userId);
        // Stores loginTime rather than the current time, so the next cleanup waits for a login
        // time one day later; commit writes synchronously.
        this.preferences.edit().putLong(key, loginTime).commit();
        return;
      }
    }
  }
  
  @Override
  public void triggerReadMsgOverdue()
  {
    initServices();
    if (this.authService.getUserInfo() != null)
    {
      String userId = this.authService.getUserInfo().getUserId();
      // Uses a separate key from the message-info one, so the two cleanups are throttled
      // independently.
      String key = userId + "_readmsg_last_overdue_key";
      long lastOverdue = this.preferences.getLong(key, 0L);
      long loginTime = TimeUtils.normalizeLoginTime(this.authService.getUserInfo().getLoginTime());
      // clean up at most once per day
      if ((loginTime - lastOverdue) / 86400000L >= 1L)
      {
        this.messageBoxDao.deleteOverdueReadmsg(loginTime, userId);
        this.preferences.edit().putLong(key, loginTime).commit();
        return;
      }
    }
  }
}
