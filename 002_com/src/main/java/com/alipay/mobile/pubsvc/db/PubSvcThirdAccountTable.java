/*
 * Stores and reads a user's third-party accounts under a public account in the
 * pub_svc_third_account table. Display name, real name, menu JSON and third account id pass
 * through SecurityUtil.encrypt on write and decrypt on read. The list form of
 * insertPubThirdAccount deletes every row for the publicId/userId pair before inserting each bean,
 * so callers replace a set rather than append to it. Deletes and inserts lock on the table object,
 * while the query does not. Failures are logged and reported through a boolean result or a partial
 * list, never thrown.
 */
package com.alipay.mobile.pubsvc.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;

import java.util.ArrayList;
import java.util.List;

import static com.alipay.mobile.pubsvc.db.SecurityUtil.decrypt;
import static com.alipay.mobile.pubsvc.db.SecurityUtil.encrypt;

public class PubSvcThirdAccountTable extends PubSvcTable
{
  public PubSvcThirdAccountTable()
  {
    // The query builds its SQL with this same name as a literal, so renaming the table means
    // changing both places.
    this.mTableName = "pub_svc_third_account";
  }

  /**
   * Returns false only when execSQL throws, so true does not mean any row matched.
   */
  protected boolean deleteAllThirdAccountByUserId(String publicId, String userId, SQLiteDatabase db)
  {
    boolean success = true;
    synchronized (this)
    {
      try
      {
        db.execSQL("delete from " + this.mTableName + " where publicId=? and userId=?", new String[] { publicId, userId });
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", e);
        success = false;
      }
    }
    return success;
  }

  /**
   * Matches on all three columns; like the bulk delete, it reports false only on an exception.
   */
  protected boolean deleteThirdAccount(String publicId, String userId, String thirdAccountId, SQLiteDatabase db)
  {
    boolean success = true;
    synchronized (this)
    {
      try
      {
        db.execSQL("delete from " + this.mTableName + " where publicId=? and userId=? and thirdAccountId=?", new String[] { publicId, userId, thirdAccountId });
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", e);
        success = false;
      }
    }
    return success;
  }

  // Replaces all stored third accounts of the given public account and user.
  protected void insertPubThirdAccount(String publicId, String userId, List<PubSvcThirdAccountBean> accounts, SQLiteDatabase db)
  {
    // Java monitors are reentrant, so the nested synchronized blocks in the callees do not
    // deadlock. Holding the lock across the delete and all inserts keeps other writers on this
    // object from interleaving. Every result is ignored: a failed insert does not stop the rest,
    // and a null list throws only after the delete has run.
    synchronized (this)
    {
      deleteAllThirdAccountByUserId(publicId, userId, db);
      for (PubSvcThirdAccountBean account : accounts)
        insertPubThirdAccount(account, db);
    }
  }

  protected boolean insertPubThirdAccount(PubSvcThirdAccountBean account, SQLiteDatabase db)
  {
    synchronized (this)
    {
      // publicId, userId, agreementId and remarkName are stored as plain text; the other four
      // columns are encrypted.
      ContentValues values = new ContentValues();
      values.put("publicId", account.mPublicId);
      values.put("userId", account.mUserId);
      values.put("agreementId", account.mAgreementId);
      values.put("displayName", encrypt(account.mDisplayName));
      values.put("realName", encrypt(account.mRealName));
      values.put("remarkName", account.mRemarkName);
      // A null menu is stored as encrypted empty text, so the query can map empty decrypted text
      // back to null.
      String menuJson = "";
      if (account.mMenuContent != null)
        menuJson = JSON.toJSONString(account.mMenuContent);
      values.put("menuContent", encrypt(menuJson));
      values.put("thirdAccountId", encrypt(account.mThirdAccountId));
      // SQLiteDatabase.insert returns -1 on error, and the catch reuses that value, so both
      // failure paths return false.
      long failed = -1L;
      long rowId;
      try
      {
        rowId = db.insert(this.mTableName, null, values);
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", e);
        rowId = failed;
      }
      return rowId != failed;
    }
  }

  /**
   * publicId and userId are filled from the arguments rather than read from columns. The getString
   * indexes 0 to 5 follow the order of the select list, so editing the select means updating them
   * too.
   */
  protected List<PubSvcThirdAccountBean> queryPubThirdAccount(String publicId, String userId, SQLiteDatabase db)
  {
    Cursor cursor = null;
    String sql = " select agreementId,displayName,realName,menuContent,thirdAccountId,remarkName from pub_svc_third_account where publicId=? and userId=?";
    List<PubSvcThirdAccountBean> accounts = null;
    try
    {
      // The list is created before the query, so a failing rawQuery yields an empty list, never
      // null.
      accounts = new ArrayList<>();
      cursor = db.rawQuery(sql, new String[] { publicId, userId });
      while (cursor.moveToNext())
      {
        PubSvcThirdAccountBean account = new PubSvcThirdAccountBean();
        account.mAgreementId = cursor.getString(0);
        account.mDisplayName = decrypt(cursor.getString(1));
        account.mRealName = decrypt(cursor.getString(2));
        String menuJson = decrypt(cursor.getString(3));
        if (TextUtils.isEmpty(menuJson))
        {
          account.mMenuContent = null;
        }
        else
        {
          // The anonymous TypeReference subclass tells fastjson to parse the JSON as a List for
          // mMenuContent.
          account.mMenuContent = (JSON.parseObject(menuJson, new TypeReference<List>()
          {
          }));
        }
        account.mThirdAccountId = decrypt(cursor.getString(4));
        account.mRemarkName = cursor.getString(5);
        account.mPublicId = publicId;
        account.mUserId = userId;
        accounts.add(account);
      }
    }
    catch (Exception e)
    {
      // The rows read so far are still returned.
      LoggerFactory.getTraceLogger().error("StackTrace", e);
    }
    finally
    {
      // Closing in finally releases the cursor on both the normal and the exception path.
      if (cursor != null)
        cursor.close();
    }
    return accounts;
  }
}
