package com.alipay.mobilesecurity.taobao.sso.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilesecurity.taobao.sso.SSOManager;

/**
 * Static entry points for the single sign-on tokens shared with the partner app; the work is done
 * by SSOManager.
 */
public class TaobaoSsoLoginUtils {

    /**
     * Removes the stored sso tokens on logout. Exceptions from SSOManager reach the caller.
     */
    public static void logout() {
        SSOManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).logout();
    }

    /**
     * Creates the user's sso token and stores it for the partner app, with this device's id and
     * the app's product id and version. Returns whether the token was created.
     */
    public static boolean createSsoToken(Context context, String userId) {
        return SSOManager.getInstance(context).createSsoToken(userId, DeviceInfo.getInstance().getmDid(),
                AppInfo.getInstance().getProductID(), AppInfo.getInstance().getmProductVersion());
    }

    /**
     * Whether the uri is a sign-in request handed over by the partner app: it carries an sso token
     * under the key the sso manager stores it ("ssoToken").
     */
    public static boolean isTaobaoSsoLogin(Uri uri) {
        return uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("ssoToken"));
    }

    /** Makes the sso manager ready in this process, for the partner app's token requests. */
    public static void init(Context context) {
        SSOManager.getInstance(context);
    }
}
