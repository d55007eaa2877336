/*
 * Stores H5 strings in SecurityCacheService under the fixed group key "h5_share", looked up by
 * name. The service is resolved once at construction. When it is unavailable, get returns an empty
 * string, has returns false and writes are ignored.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletCacheProvider implements H5CacheProvider {
    public static final String TAG = "H5WalletCacheProvider";
    private String dataKey = "h5_share";
    /**
     * A null lookup result is kept for the object's lifetime; it is not retried.
     */
    private SecurityCacheService securityService = ((SecurityCacheService) NebulaBiz.findServiceByInterface(SecurityCacheService.class.getName()));

    public String get(String name) {
        String data = "";
        if (this.securityService != null) {
            data = this.securityService.getString(this.dataKey, name);
        }
        H5Log.d(TAG, "name:" + name);
        return data;
    }

    /**
     * An empty stored string counts as absent, the same as a missing service.
     */
    public boolean has(String name) {
        String data = "";
        if (this.securityService != null) {
            data = this.securityService.getString(this.dataKey, name);
        }
        return !TextUtils.isEmpty(data);
    }

    /**
     * Reads the value first so it can be returned. The removal call takes only the name, while get
     * and set also pass dataKey.
     */
    public String remove(String name) {
        String data = get(name);
        if (this.securityService != null) {
            this.securityService.remove(name);
        }
        return data;
    }

    /**
     * The async flag is ignored and the two-argument set is called.
     */
    public void set(String name, String data, boolean async) {
        set(name, data);
    }

    public void set(String name, String data) {
        H5Log.d(TAG, "name:" + name);
        if (this.securityService != null) {
            this.securityService.set(this.dataKey, name, data);
        }
    }
}
