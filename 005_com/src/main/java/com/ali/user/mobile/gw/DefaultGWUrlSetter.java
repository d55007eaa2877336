/*
 * Supplies gateway URLs. The ali-user gateway is the ALIUSERGW field unless the app is a debug
 * build and the settings content provider returns a row. The mobile gateway comes from
 * ReadSettingServerUrl. Building an instance also sets the environment on two SDKs.
 */
package com.ali.user.mobile.gw;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ali.user.mobile.AliUserInit;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.taobao.android.ssologinwrapper.utils.Utils;
import com.taobao.dp.DeviceSecuritySDK;

public class DefaultGWUrlSetter implements GWUrlSetter {
	protected Context mContext;

	/**
	 * These fields are protected and non-final, so subclasses may reassign them; this class reads
	 * only ALIUSERGW.
	 */
	protected String MOBILEGW = "https://mobilegw.alipay.com/mgw.htm";
	protected String ALIUSERGW = "https://aliusergw.alipay.com/mgw.htm";
	protected String TAOBAOGW = "http://hz.aliusergw.taobao.net/mgw.htm";
	protected String DEVICEINFOGW = "https://mobilegw.alipay.com/mgw.htm";

	protected static final String URI_MOBILEGW_URL = "content://com.alipay.setting/GWFServerUrl";
	protected static final String URI_ALIUSERGW_URL = "content://com.alipay.setting/AliusergwUrl";

	public DefaultGWUrlSetter(Context context) {
		mContext = context;
		// Creating this object switches Utils to environment 1 and DeviceSecuritySDK to
		// environment 0.
		Utils.switchEnviroment(1);
		DeviceSecuritySDK.getInstance(mContext).setEnvironment(0);
	}

	@Override
	public String getAliUserGw() {
		if (AliUserInit.isAppDebug(mContext)) {
			// debug logic: read the gateway url from the settings provider
			String urlValue = ALIUSERGW;
			ContentResolver cr = mContext.getContentResolver();
			Uri URI_CONTENT = Uri.parse(URI_ALIUSERGW_URL);
			Cursor cursor = cr.query(URI_CONTENT, null, null, null, null);
			// The first column of the first row overrides the default, and the cursor is closed on
			// either path. With a null cursor or no rows, the method falls through to ALIUSERGW.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				urlValue = cursor.getString(0);
				cursor.close();
				return urlValue;
			}
			if (cursor != null) {
				cursor.close();
			}

		}
		// release logic
		return ALIUSERGW;
	}

	@Override
	public String getMobileGW() {
		return ReadSettingServerUrl.getInstance().getGWFURL(mContext);
	}

}
