/*
 * Base for the public-service tables: holds the table name that subclasses set and wraps the
 * encryption of stored strings. encrypt and decrypt pass null or empty text through unchanged, and
 * when the SecurityUtil call throws they log it and return the input as given, so a failure leaves
 * the value unconverted instead of raising. encryptWithExceptionThrowed maps empty text to "" and
 * lets cipher exceptions propagate. dropTable removes the table by name and logs SQL errors.
 */
package com.alipay.mobile.pubsvc.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 公共服务使用的数据库表
*/
public abstract class PubSvcTable
{
    /** 表的名称 */
    public String mTableName = "";

    /**
     * 对数据进行解密操作
     */
    protected String decrypt(String encryptedData)
    {
        String data = encryptedData;

        if (data != null && !data.equals(""))
        {
            try
            {
                data = SecurityUtil.decrypt(encryptedData);
            }
            catch (Exception e)
            {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }

        return data;
    }

    /**
     * 删除表格
     */
    protected void dropTable(SQLiteDatabase db)
    {
        try
        {
            db.execSQL("drop table if exists " + mTableName);
        }
        catch (SQLException e)
        {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    /**
     * 对数据进行加密操作
     */
    protected String encrypt(String data)
    {
        String encryptedData = data;

        if (data != null && !data.equals(""))
        {
            try
            {
                encryptedData = SecurityUtil.encrypt(data);
            }
            catch (Exception e)
            {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }

        return encryptedData;
    }

    /**
     * 带异常的加密
     */
    protected String encryptWithExceptionThrowed(String re)
    {
        // Null and empty input both become "", whereas encrypt returns null for null.
        if (TextUtils.isEmpty(re))
        {
            return "";
        }
        return SecurityUtil.encrypt(re);
    }
}
