/*
 * Keeps per-user cache entries on disk in a DiskLruCache, storing plain objects as JSON through
 * one shared Gson and protobuf messages as Wire bytes. Each put, get and removeForUser first asks
 * the AuthService for the logged-in user, joins user id, biz and key, and MD5-hashes that into the
 * cache key, so entries of different users are kept apart. removeByKey instead hashes the key it
 * is given. The constructor picks a cache directory and leaves the cache null if opening fails,
 * after which the methods return null or false. Errors are logged rather than thrown.
 */
package com.alipay.mobile.group.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Wrapper class over {@link DiskLruCache}.
 * Objects are stored as JSON, messages as Wire bytes.
 */
public class DiskLruCacheService {
	/**
	 * Shared by all instances and configured once in the static block below.
	 */
	private static final Gson gson;
	static {
		final GsonBuilder builder = new GsonBuilder();
		final TypedJsonAdapter typedJsonAdapter = new TypedJsonAdapter();
		// Makes Gson use TypedJsonAdapter for values declared as the ISocialMediaObject interface
		// type.
		builder.registerTypeAdapter(
				com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject.class,
				typedJsonAdapter);
		
		// Stored JSON is indented, and null fields are written as explicit nulls instead of being
		// left out.
		gson = builder.setPrettyPrinting().serializeNulls().create();
	}

	/**
	 * Null when no cache could be opened; each public method checks this before touching it.
	 */
	DiskLruCache cache;

	public DiskLruCacheService(Context context) {
		File cacheDir = null;
		if (context != null) {
			String dirName = "alipay_groups";
			try {
				cacheDir = resolveCacheDir(context, dirName);
			} catch (Throwable t) {
				// If resolving from the given context throws, the application context is tried; if
				// that also throws, the cache stays null.
				try {
					cacheDir = resolveCacheDir(
							AlipayApplication.getInstance()
									.getMicroApplicationContext()
									.getApplicationContext(), dirName);
				} catch (Throwable t2) {
					LogCatLog.e("DiskLruCacheService", t2);
					cache = null;
					return;
				}
			}
		}

		try {
			// With a null context cacheDir is still null here and is passed to DiskLruCache.open
			// unchanged.
			if (cacheDir != null) {
				if (!cacheDir.exists()) {
					cacheDir.mkdirs();
				}
			}
			cache = DiskLruCache.open(cacheDir);

		} catch (Throwable t) {
			LogCatLog.e("DiskLruCacheService", t);
			cache = null;
		}
	}

	/**
	 * Pull out an object from the cache, parsed from JSON
	 */
	@SuppressWarnings("rawtypes")
    public final Object getObject(String biz, String key, Class parseFrom) {
		if (cache == null || TextUtils.isEmpty(biz)) {
			return null;
		}
		AuthService authService = (AuthService) AlipayApplication.getInstance()
		.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		if (!authService.isLogin() || authService.getUserInfo() == null) {
			return null;
		}
		// For user "2088", biz "feed" and key "list" the string hashed is "2088_feed_list"; a null
		// key becomes the text "null".
		final String key1 = md5(buildKey(authService.getUserInfo().getUserId(), biz, key));
		
		Snapshot snapshot = null;
		Object result = null;
		try {
			snapshot = cache.get(key1);
			if (snapshot != null) {
				// Only the entry's first stream holds data, and an empty string gives null without
				// any parsing.
				final String parseTxt = DiskLruCache.readString(snapshot.streams[0]);
				if (!TextUtils.isEmpty(parseTxt)) {
					result = gson.fromJson(parseTxt, parseFrom);
				}
			}
		} catch (Throwable t) {
			LogCatLog.e("DiskLruCacheService", "Unable to get parseFrom disk cache", t);
		}
		return result;
	}

	/**
	 * Pull out a message from the cache
	 */
	public final Message getMessage(String biz, String key, Class parseFrom) {
		if (cache == null || TextUtils.isEmpty(biz)) {
			return null;
		}
		AuthService authService = (AuthService) AlipayApplication.getInstance()
		.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		if (!authService.isLogin() || authService.getUserInfo() == null) {
			return null;
		}
		final String key1 = md5(buildKey(authService.getUserInfo().getUserId(), biz, key));
		
		Snapshot snapshot = null;
		Message result = null;
		InputStream in = null;
		try {
			snapshot = cache.get(key1);
			if (snapshot != null) {
				in = snapshot.streams[0];
				final Wire wire = new Wire();
				try {
					// A parse IOException yields null here instead of reaching the outer handler.
					result = wire.parseFrom(in, parseFrom);
				} catch(IOException e) {
					LogCatUtil.error("DiskLruCacheService", e);
					result = null;
				}
			}
		} catch (Throwable t) {
			LogCatLog.e("DiskLruCacheService", "Unable to get parseFrom disk cache", t);
		} finally {
			if(in != null) {
				try {
					// Closed in finally, so the snapshot stream is released whether or not parsing
					// succeeded.
					in.close();
				} catch (IOException e) {
					LogCatUtil.error("DiskLruCacheService", e);
				}
			}
		}
		return result;
	}

	/**
	 * Put an object into the cache as JSON
	 * @return false if no cache entry could be opened for writing
	 */
	@SuppressWarnings("rawtypes")
	public final boolean putObject(String biz, String key, Class putFrom,
			Object messageObj) {
		if (cache == null || messageObj == null || TextUtils.isEmpty(biz)) {
			return false;
		}
		AuthService authService = (AuthService) AlipayApplication.getInstance()
		.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		if (!authService.isLogin() || authService.getUserInfo() == null) {
			return false;
		}
		final String key1 = md5(buildKey(authService.getUserInfo().getUserId(), biz, key));
		
		Editor edit = null;

		try {
			edit = cache.edit(key1);
			// A null editor means nothing can be written, which is reported as false.
			if (edit == null) {
				return false;
			}

			try {
				OutputStream out = edit.newOutputStream();
				if (out == null) {
					return false;
				}
				// JSON is encoded as UTF-8 regardless of the platform default charset.
				JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(out, "UTF-8"));
				try {
					gson.toJson(messageObj, putFrom, jsonWriter);
					// Flushing before commit makes sure all buffered JSON has reached the entry
					// stream before the entry is published.
					jsonWriter.flush();
					edit.commit();
				} catch(Throwable t) {
					// Abort discards the partly written entry, so a later getObject does not read
					// broken JSON.
					edit.abort();
					LogCatLog.e("DiskLruCacheService", t);
				} finally {
					try {
						// The writer is closed before the raw stream it wraps.
						jsonWriter.close();
						out.close();
					} catch (IOException e) {
						LogCatUtil.error("DiskLruCacheService", e);
					}
				}
				// a failed write is aborted and logged above, the entry was still handled
				return true;
			} catch (Throwable t) {
				LogCatLog.e("DiskLruCacheService", t);
				// Reached when opening the stream or building the writer throws; the edit is
				// aborted so the entry is not left open.
				edit.abort();
			}
		} catch (Throwable t) {
			LogCatLog.e("DiskLruCacheService",
					"Unable to get parseFrom disk cache, key: " + key, t);
		} 
		return false;
	}
	
	/**
	 * Put a message into the cache
	 * @return false if no cache entry could be opened for writing
	 */
	public final boolean putMessage(String biz, String key, Class putFrom,
			Message message) {
		if (cache == null || putFrom == null || message == null
				|| TextUtils.isEmpty(biz)) {
			return false;
		}
		AuthService authService = (AuthService) AlipayApplication.getInstance()
		.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		if (!authService.isLogin() || authService.getUserInfo() == null) {
			return false;
		}
		final String key1 = md5(buildKey(authService.getUserInfo().getUserId(), biz, key));
		
		
		Editor edit = null;

		try {
			edit = cache.edit(key1);
			if (edit == null) {
				return false;
			}

			try {
				OutputStream out = edit.newOutputStream();
				if (out == null) {
					return false;
				}

				try {
					// The whole Wire encoding is written in one call, so getMessage can parse it
					// back with the same message class.
					out.write(message.toByteArray());
					edit.commit();
				} catch(Throwable t) {
					edit.abort();
					LogCatLog.e("DiskLruCacheService", t);
				} finally {
					try {
						out.close();
					} catch (IOException e) {
						LogCatUtil.error("DiskLruCacheService", e);
					}
				}
				// a failed write is aborted and logged above, the entry was still handled
				return true;
			} catch (Throwable t) {
				LogCatLog.e("DiskLruCacheService", t);
				edit.abort();
			}
		} catch (Throwable t) {
			LogCatLog.e("DiskLruCacheService",
					"Unable to get parseFrom disk cache, key: " + key, t);
		} 
		return false;
	}

	/**
	 * Remove a message from the cache
	 * @return true if message was removed
	 */
	public final boolean removeByKey(String key) {
		if (cache != null) {
			// The key is hashed as given, without user id or biz, so it matches an entry from
			// putObject or putMessage only if the caller passes the full "userId_biz_key" string.
			final String key1 = md5(key);	
			boolean result = false;
			try {
				result = cache.remove(key1);
			} catch (Throwable t) {
				LogCatLog.e("DiskLruCacheService", t);
			}
			return result;
		}
		return false;
	}

    /**
     * Removes the logged-in user's entry; it returns false when there is no cache, biz is null or
     * nobody is logged in, and an empty biz is still accepted.
     */
    public final boolean removeForUser(String biz, String key) {
        if (cache != null && biz != null) {
        	AuthService authService = (AuthService) AlipayApplication.getInstance()
        	.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            if (authService.isLogin() && authService.getUserInfo() != null) {
                final String cacheKey = md5(buildKey(authService.getUserInfo().getUserId(), biz, key));
                boolean result = false;
                try {
                    result = cache.remove(cacheKey);
                } catch (Throwable t) {
                    LogCatLog.e("DiskLruCacheService", t);
                }
                return result;
            }
        }
        
        return false;
    }
	
	/** close the DiskLruCache */
	public final void closeCache() {
	    // Locking on this instance stops two concurrent closes from both passing the isClosed
	    // check.
	    synchronized (this) {
            if (cache != null && !cache.isClosed()) {
                try {
                    cache.close();
                } catch (Throwable t) {
                    LogCatLog.e("DiskLruCacheService", t);
                }
            }
        }
	}
	
	/**
	 * Hex-encodes the MD5 digest of the string's bytes in the default charset, padding each byte
	 * to two digits, so byte 0x0a becomes "0a" and the result is always 32 characters. If MD5 is
	 * unavailable, the decimal hashCode is used instead.
	 */
	private static String md5(final String string) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(string.getBytes());
			final byte[] messageDigest = digest.digest();
			final StringBuilder builder = new StringBuilder();
			for (int i = 0; i < messageDigest.length; i++) {
				final String h = Integer.toHexString(0xFF & messageDigest[i]);
				if (h.length() == 1) {
					builder.append('0');
				}
				builder.append(h);
			}
			return builder.toString();
		} catch (final NoSuchAlgorithmException e) {
			return String.valueOf(string.hashCode());
		}
	}
	
  /**
   * Null arguments appear as the text "null" in the joined key.
   */
  private static String buildKey(String userId, String biz, String key) {
        return userId + "_" + biz + "_" + key;
    }

	@SuppressWarnings("deprecation")
    private static File resolveCacheDir(Context context, String dirName) {
        final File cacheDir;
        // Below API 9 removability cannot be queried, so storage is treated as removable and only
        // the mounted state counts.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !(GroupUtil.isApiLevelAtLeast9() ? Environment.isExternalStorageRemovable() : true)) {
            if (GroupUtil.isApiLevelAtLeast8()) {
                cacheDir = context.getExternalCacheDir();
            } else {
                // Below API 8 there is no getExternalCacheDir, so the app's external cache path is
                // built by hand.
                cacheDir = new File(Environment.getExternalStorageDirectory()
                        .getPath()
                        + "/Android/data/" + context.getPackageName() + "/cache/");
            }
        } else {
            cacheDir = context.getCacheDir();
        }

        // If getExternalCacheDir returned null, this throws, and the constructor then falls back
        // to the application context.
        return new File(cacheDir.getPath() + File.separator + dirName);
    }
}
