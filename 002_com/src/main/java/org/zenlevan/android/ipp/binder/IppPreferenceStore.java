/*
 * Process-wide singleton around the private "ipp_pref" SharedPreferences file. It offers string
 * get and put calls that ignore empty keys and log failures instead of throwing them.
 */
package org.zenlevan.android.ipp.binder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class IppPreferenceStore {
    public static String TAG = "IppPreferences";


    /**
     * Created lazily by getInstance and bound to the application context, so it does not hold on
     * to the caller's Activity or Service.
     */
    private static IppPreferenceStore instance = null;


    private Context context;

    private String prefsName;

  
    /**
     * Serializes reads and writes made through this instance.
     */
    private Object    lock;


    private IppPreferenceStore(Context context) {
      this.prefsName = "ipp_pref";
      this.lock = new Object();
      this.context = context;
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }

    public static IppPreferenceStore getInstance(Context context)
    {
      // Double-checked locking: the outer check avoids locking once the instance exists, and the
      // inner check stops two threads from both constructing it. The first caller's context is
      // kept; contexts passed later are ignored.
      if (instance == null) {
        synchronized (IppPreferenceStore.class) {
          if (instance == null) {
            instance = new IppPreferenceStore(context.getApplicationContext());
          }
        }
      }

      return instance;
    }

    public final String getString(String key)
    {
      String str = null;
      // An empty or null key returns null without reading preferences, and a key that has no value
      // also returns null.
      if (!TextUtils.isEmpty(key)) {
        try {
          synchronized (this.lock) {
            SharedPreferences preference = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
            str = preference.getString(key, null);
          }
        }
        catch (Throwable e) {
          LoggerFactory.getTraceLogger().error(TAG, e);
        }
      }

      return str;
    }

    public final boolean putString(String key, String value)
    {
      boolean result = false;
      if (!TextUtils.isEmpty(key)) {
        try {
          synchronized (this.lock) {
            // The boolean returned by commit() is not checked, so result is true whenever no
            // exception was thrown.
            this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
            result = true;
          }
        }
        catch (Throwable e)
        {
          LoggerFactory.getTraceLogger().error(TAG, e);
        }
      }

      return result;
  	}
}
