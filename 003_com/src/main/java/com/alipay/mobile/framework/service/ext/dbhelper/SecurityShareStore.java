/*
 * Stores string values encrypted in a private SharedPreferences file, with a static in-memory map
 * of plaintext values in front of it. Writes encrypt the value under the key plus "_encrypt",
 * cache the plaintext, then delete any plaintext entry stored under the bare key. Reads return a
 * non-empty cached value, otherwise decrypt the encrypted entry, or fall back to an old plaintext
 * entry that is moved to encrypted form on that read. One static read/write lock guards both the
 * map and the preferences.
 */
package com.alipay.mobile.framework.service.ext.dbhelper;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 加密存储工具; 使用安全组件加密
 */
public class SecurityShareStore {

    /**
     * 内存缓存
     */
    private static HashMap<String, String> memoryCache = new HashMap<String, String>();


    /**
     * Shared by all callers; being reentrant, it lets readPlainAndMigrate call putString on a
     * thread that already holds the write lock inside getString.
     */
    static ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * 读取加密存储的值，优先使用内存缓存
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context, String key) {
        String value = null;
        readWriteLock.readLock().lock();
        try{
            String valueVector = memoryCache.get(key);
            // An empty string counts as a miss, so a stored "" is read from preferences again on
            // every call; a cached null also falls through.
            if (valueVector != null && !"".equals(valueVector)) {
               return valueVector;
            }
            Application appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
            SharedPreferences preference = context.getSharedPreferences("secuitySharedDataStore",
                Context.MODE_PRIVATE);
            // 读锁换成写锁，完成后再换回读锁
            try {
                // ReentrantReadWriteLock cannot upgrade a read lock, so the read lock is released
                // first; asking for the write lock while still holding it would block forever.
                readWriteLock.readLock().unlock();
                readWriteLock.writeLock().lock();
                value = readStoredValue(preference, appContext, key);
                memoryCache.put(key, value);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
                // A single retry of the same read; if it fails too, null is returned and nothing
                // is cached.
                try {
                    value = readStoredValue(preference, appContext, key);
                    memoryCache.put(key, value);
                } catch (Exception va) {
                    LoggerFactory.getTraceLogger().error("StackTrace", va);
                    value = null;
                }
            } finally {
                readWriteLock.writeLock().unlock();
                // Taking the read lock again keeps the unlock in the outer finally matched.
                readWriteLock.readLock().lock();
            }
            return value;
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }finally{
            readWriteLock.readLock().unlock();
        }
        return value;
    }

    /**
     * 加密保存，成功后删除同名的明文值
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putString(Context context, String key, String value) {
        boolean result = false;

        readWriteLock.writeLock().lock();
        try {
            Application appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
            SharedPreferences preference = context.getSharedPreferences("secuitySharedDataStore",
                Context.MODE_PRIVATE);
            // Set before the attempts, so only a failed second attempt turns it false.
            result = true;
            try {

                String encryptedValue = TaobaoSecurityEncryptor.encrypt(appContext, value);
                String encryptedKey = key + "_encrypt";
                preference.edit().putString(encryptedKey, encryptedValue).commit();
                memoryCache.put(key, value);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
                try {

                    String encryptedValue = TaobaoSecurityEncryptor.encrypt(appContext, value);
                    String encryptedKey = key + "_encrypt";
                    preference.edit().putString(encryptedKey, encryptedValue).commit();
                    memoryCache.put(key, value);
                } catch (Exception va) {
                    result = false;
                    LoggerFactory.getTraceLogger().error("StackTrace", va);
                }
            }
            // The plaintext entry is deleted only after the encrypted copy has been committed, so
            // a failed encryption leaves the old value readable.
            if (result) {
                if(preference.contains(key)){
                    preference.edit().remove(key).commit();
                }
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }finally{
            readWriteLock.writeLock().unlock();
        }
        return result;
    }

    private static String readStoredValue(SharedPreferences preference, ContextWrapper contextWrapper,
                                          String key) {
        // For example, key "token" is looked up as "token_encrypt".
        String encryptedKey = key + "_encrypt";
        String encryptedValue = preference.getString(encryptedKey, null);

        if (encryptedValue == null) {
            return readPlainAndMigrate(preference, contextWrapper, key);
        } else {
            return TaobaoSecurityEncryptor.decrypt(contextWrapper, encryptedValue);
        }
    }

    /**
     * 读取明文存储的旧值，存在时改为加密存储
     */
    private static String readPlainAndMigrate(SharedPreferences preference,
                                              ContextWrapper contextWrapper, String key) {
        String value = preference.getString(key, null);
        if (value != null) {
            // Runs while getString holds the write lock; putString takes it again reentrantly,
            // encrypts the value and removes the bare key, so later reads find the encrypted
            // entry.
            putString(contextWrapper, key, value);
        }
        return value;
    }

}
