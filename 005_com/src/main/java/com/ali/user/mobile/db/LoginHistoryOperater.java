/*
 * Implements the login-history manager by forwarding each call to the LoginHistoryDao that
 * LoginHistoryDao.get returns for the given context. Most methods pass their arguments straight
 * through. getLatestHistory takes the first entry of the list the DAO returns for a null login
 * type. deleteLoginHistory and updateHistory return fixed values instead of results from the DAO.
 */
package com.ali.user.mobile.db;

import android.content.Context;

import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.login.LoginHistoryManager;

import java.util.List;

public class LoginHistoryOperater implements LoginHistoryManager
{
  private LoginHistoryDao loginHistoryDao;

  public LoginHistoryOperater(Context context) {
    this.loginHistoryDao = LoginHistoryDao.get(context);
  }
  
  public void close()
  {
    this.loginHistoryDao.close();
  }

  public int deleteLoginHistory(String loginAccount, String loginType) {
    this.loginHistoryDao.deleteLoginHistory(loginAccount, loginType);
    // The DAO call's result is not read, so callers get 1 whatever the DAO removed.
    return 1;
  }
  
  public int deleteLoginHistoryByUserId(String userId, String loginType) {
    return this.loginHistoryDao.deleteLoginHistoryByUserId(userId, loginType);
  }
  
  public LoginHistory getHistoryByAccount(LoginHistory product)
  {
    // Only loginAccount and loginType are read from the argument, and a null argument throws
    // NullPointerException.
    return this.loginHistoryDao.getLoginHistory(product.loginAccount, product.loginType);
  }
  
  public List<LoginHistory> getHistoryList(String loginType)
  {
    return this.loginHistoryDao.getHistoryList(loginType);
  }
  
  public LoginHistory getLatestHistory()
  {
    // The result is the DAO's first entry for a null type, or null when that list is null or
    // empty.
    List historyList = getHistoryList(null);

    LoginHistory history = null;
    if ((historyList != null) && (historyList.size() > 0)) {
      history = (LoginHistory)historyList.get(0);
    }
    return history;
  }
  
  public LoginHistory getLoginHistory(String loginAccount, String loginType)
  {
    return this.loginHistoryDao.getLoginHistory(loginAccount, loginType);
  }
  
  public LoginHistory getLoginHistoryByUserId(String userId, String loginType)
  {
    return this.loginHistoryDao.getLoginHistoryByUserId(userId, loginType);
  }
  
  public void saveHistory(LoginHistory history)
  {
    this.loginHistoryDao.saveHistory(history);
  }

  public void saveHistoryNecessary(LoginHistory history)
  {
    this.loginHistoryDao.saveHistoryNecessary(history);
  }
  
  public boolean updateHistory(LoginHistory history)
  {
    // Delegates to saveHistory and reports true without checking anything.
    saveHistory(history);
    return true;
  }
}
