/*
 * Supplies the two gateway addresses. The aliuser gateway is the fixed MOBILEGW value, except that
 * in debug builds it is replaced by the first column of the first row from the settings content
 * provider. The mobile gateway is read through ReadSettingServerUrl with the context stored at
 * construction.
 */
package com.ali.user.mobile.gw;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ali.user.mobile.AliUserInit;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;

/**
 * 网关地址默认设置类
 *
 */
public class DefaultGWUrlSetter implements GWUrlSetter {
	protected  Context mContext;
    protected String MOBILEGW = "https://mobilegw.alipay.com/mgw.htm";
    protected static final String URI_MOBILEGW_URL = "content://com.alipay.setting/GWFServerUrl";
    
	public DefaultGWUrlSetter(Context mContext){
		this.mContext = mContext;
	}
	
	@Override
	public String getAliUserGw() {
	    String aliuserGw = MOBILEGW;
	    if (AliUserInit.isAppDebug()) {
	        // 调试包允许通过设置的 ContentProvider 覆盖网关地址
	        String url = MOBILEGW;
	        ContentResolver cr = mContext.getContentResolver();
	        Cursor cursor = cr.query(Uri.parse(URI_MOBILEGW_URL), null, null, null, null);
	        try {
	            if (cursor != null && cursor.getCount() > 0) {
	                cursor.moveToFirst();
	                // A null or empty cursor leaves url at MOBILEGW. Only column 0 of the first
	                // row is read, and the finally block closes the cursor even if reading throws.
	                url = cursor.getString(0);
	            }
	        } finally {
	            if (cursor != null) {
	                cursor.close();
	            }
	        }
	        aliuserGw = url;
	    }
	    return aliuserGw;
	}

	@Override
	public String getMobileGW() {
		return ReadSettingServerUrl.getInstance().getGWFURL(mContext);
	}

}
