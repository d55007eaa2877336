/*
 * Supplies the login gateway URLs. The user gateway address defaults to ALIUSERGW, and in debug
 * builds it is replaced by the first column of the first row that a settings content provider
 * returns. The mobile gateway address comes from a shared settings reader. Building this object
 * also sets two helper libraries to fixed environment values, so the constructor changes global
 * state in those libraries.
 */
package com.ali.user.mobile.gw;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ali.user.mobile.AliUserInit;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.taobao.android.ssologinwrapper.utils.Utils;
import com.taobao.dp.DeviceSecuritySDK;

public class DefaultGWUrlSetter implements GWUrlSetter{
	protected static final String URI_ALIUSERGW_URL = "content://com.alipay.setting/AliusergwUrl";
	protected static final String URI_MOBILEGW_URL = "content://com.alipay.setting/GWFServerUrl";

	protected String ALIUSERGW = "https://aliusergw.alipay.com/mgw.htm";
	protected String TAOBAOGW = "http://hz.aliusergw.taobao.net/mgw.htm";
	protected String DEVICEINFOGW;

	protected String MOBILEGW = "https://mobilegw.alipay.com/mgw.htm";

	protected Context mContext;

	public DefaultGWUrlSetter(Context context)
	{
		// Field initializers have already run at this point, so DEVICEINFOGW gets the initial
		// MOBILEGW value; reassigning MOBILEGW later leaves it unchanged.
		DEVICEINFOGW = MOBILEGW;
		this.mContext = context;
		Utils.switchEnviroment(1);
		DeviceSecuritySDK.getInstance(context).setEnvironment(0);
	}
	
	@Override
	public String getAliUserGw() {
		String gwUrl = ALIUSERGW;
		// Only debug builds query the provider; release builds always return ALIUSERGW as it
		// stands.
		if (AliUserInit.isAppDebug()) {
			//调试环境下读取用户自定义gw地址
			gwUrl = getAliuserGwUrlValue(URI_ALIUSERGW_URL, mContext, gwUrl);
		}
		return gwUrl;
	}

	@Override
	public String getMobileGW() {
        return ReadSettingServerUrl.getInstance().getGWFURL(mContext);
    }

    /**
     * Returns defaultUrl when the query yields a null or empty cursor; otherwise it returns column
     * 0 of the first row, which Cursor.getString may give back as null.
     */
    private String getAliuserGwUrlValue(String mURI, Context context, String defaultUrl) {
        // 查询ContentProvider
        Cursor cursor = context.getContentResolver().query(Uri.parse(mURI), null, null, null, null);
        // 只取第一行第一列的值
        String aliuserGwUrl = defaultUrl;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                aliuserGwUrl = cursor.getString(0);
            }
            // The cursor is closed whether or not it had rows.
            cursor.close();
        }
	    return aliuserGwUrl;
    }
}
