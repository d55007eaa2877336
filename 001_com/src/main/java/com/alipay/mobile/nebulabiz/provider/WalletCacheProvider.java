/*
 * Stores H5 key/value strings through SecurityCacheService, grouping every entry under the fixed
 * dataKey "h5_share". The service is looked up once per instance in the initializer. If that
 * lookup yields null, get and remove return "", has returns false and set does nothing.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletCacheProvider implements H5CacheProvider {
    public static final String TAG = "H5WalletCacheProvider";
    private String dataKey;
    private SecurityCacheService securityService;

    {
        dataKey = "h5_share";
        securityService=(SecurityCacheService) NebulaBiz.findServiceByInterface(SecurityCacheService.class
                .getName());
    }

    @Override
    public String get(String name) {
        String strData = "";
        if (securityService != null) {
            strData = securityService.getString(dataKey, name);
        }
        H5Log.d(TAG, "name:" + name + " data:" + strData);
        return strData;
    }

    @Override
    public boolean has(String name) {
        String strData = "";
        if (securityService != null) {
            strData = securityService.getString(dataKey,name);
        }
        // A stored empty string counts as absent, the same as a null or missing value.
        if (TextUtils.isEmpty(strData)) {
            return false;
        }
        return true;
	}

    @Override
    public String remove(String name) {
        // Reads through get first so the value held before removal, also logged there, can be
        // returned.
        String strData = get(name);
        if (securityService != null ) {
            securityService.remove(name);
        }
        return strData;
	}

    @Override
    public void set(String name, String value) {
        H5Log.d(TAG, "name:" + name + " value:" + value);
        if (securityService != null ) {
            securityService.set(dataKey, name, value);
        }
	}

    @Override
	public void set(String name, String value, boolean isLocalCache) {
		set(name,value);
	}
}
