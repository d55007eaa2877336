/*
 * Supplies an app token, version and id, each either from a given Android Context or without one.
 */
package com.alipay.mobile.security.zim.info;

import android.content.Context;

public interface AppDataProvider {

    String getAppTokenFromContext(Context context);

    String getAppToken();

    String getAppVersionFromContext(Context context);

    String getAppVersion();

    String getAppIdFromContext(Context context);

    String getAppId();

}
