/*
 * Keeps string values in a private SharedPreferences file in encrypted form, with a static
 * in-memory cache in front of it guarded by one read-write lock. getString serves a cached
 * non-empty value under the read lock. Otherwise it switches to the write lock and decrypts the
 * entry stored under the key plus "_encrypt". putString encrypts and commits the value, caches it,
 * then removes any plain-text entry under the bare key. A value found only as plain text is moved
 * to the encrypted form the first time it is read.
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

public class SecurityShareStore {

	/**
	 * Maps each key to its decrypted value; it is read and written only while the lock below is
	 * held, since HashMap has no synchronization of its own.
	 */
	private static HashMap cache = new HashMap();
	static ReadWriteLock lock = new ReentrantReadWriteLock();

	@SuppressWarnings({ "unchecked", "unused" })
	public static String getString(Context context, String key){
		String result = null;
		Application app = null;
		SharedPreferences sp = null;
		try{
			lock.readLock().lock();
			result = (String)cache.get(key);
			// A null or empty cached value counts as a miss, so a key stored as "" is decrypted
			// from preferences again on every call.
			if (result != null && !"".equals(result)) {
				return result;
			}
			app = LauncherApplicationAgent.getInstance().getApplicationContext();
			sp = context.getSharedPreferences("secuitySharedDataStore",Context.MODE_PRIVATE);
			try{
				// The read lock must be released before the write lock is taken, because
				// ReentrantReadWriteLock does not let a thread upgrade a read lock it holds.
				lock.readLock().unlock();
				lock.writeLock().lock();
				result = readDecryptedString(sp, app, key);
				cache.put(key, result);
			}catch(Exception e){
			    // On failure the same read is tried once more; if that also throws, the method
			    // returns null.
			    LoggerFactory.getTraceLogger().error("StackTrace",e);
				try{
					result = readDecryptedString(sp, app, key);
					cache.put(key, result);
				}catch(Exception ex){
					LoggerFactory.getTraceLogger().error("StackTrace",ex);
					result = null;
				}
			}finally{
				lock.writeLock().unlock();
				// Taking the read lock again keeps the outer finally's unlock balanced.
				lock.readLock().lock();
			}
            return result;
		}catch(Exception e){
			result = null;
		    LoggerFactory.getTraceLogger().error("StackTrace",e);
		}finally{
			lock.readLock().unlock();
		}
	    return result;
	}

	@SuppressWarnings("unchecked")
	public static boolean putString(Context context, String key, String value){
		boolean result = true;
		Application app = null;
		SharedPreferences sp = null;
		try{
			lock.writeLock().lock();
			app = LauncherApplicationAgent.getInstance().getApplicationContext();
			sp = context.getSharedPreferences("secuitySharedDataStore",Context.MODE_PRIVATE);
			try{
				// commit writes synchronously, so the plain entry below is removed only after the
				// encrypted value has been saved.
				sp.edit().putString(key + "_encrypt", TaobaoSecurityEncryptor.encrypt(app, value)).commit();
				cache.put(key, value);
			}catch(Exception e){
                LoggerFactory.getTraceLogger().error("StackTrace",e);
                try{
                    sp.edit().putString(key + "_encrypt", TaobaoSecurityEncryptor.encrypt(app, value)).commit();
                    cache.put(key, value);
                }catch(Exception ex){
                    LoggerFactory.getTraceLogger().error("StackTrace",ex);
                    result = false;
                }

			}
			// drop the legacy plain-text entry once the encrypted one is stored
			try{
				// The plain entry is kept when both encrypted writes failed, so the value stays
				// readable.
				if(result && sp.contains(key)){
					sp.edit().remove(key).commit();
				}
			}catch(Exception e){
				LoggerFactory.getTraceLogger().error("StackTrace",e);
			}
			return result;
		}catch(Exception e){
			result = false;
		    LoggerFactory.getTraceLogger().error("StackTrace",e);
		}finally{
			lock.writeLock().unlock();
		}
	    return result;
	}

	private static String readDecryptedString(SharedPreferences sp, ContextWrapper wrapper, String key) {
		String s = sp.getString(key + "_encrypt", null);
		if (s == null) {
			// With no encrypted entry, the lookup falls back to the plain value under the bare
			// key.
			return migrateLegacyString(sp, wrapper, key);
		}
		return TaobaoSecurityEncryptor.decrypt(wrapper, s);
	}

	private static String migrateLegacyString(SharedPreferences sp, ContextWrapper wrapper, String key) {
		String s = sp.getString(key, null);
		if (s != null) {
			// Called while getString holds the write lock; putString takes it again, which the
			// reentrant lock allows, and also deletes the plain entry. Its result is ignored.
			putString(wrapper, key, s);
		}
		return s;
	}

}
