/*
 * Sends a share result back to the app that asked for the share. callBack reads the caller's
 * package and SDK version from the ShareModel extras and passes them to callBackCallerApp. That
 * method packs a SendMessageToZFB response, the caller data and a checksum into an Intent aimed at
 * the caller's share entry activity. parseH5Scheme wraps a plain web address in an app scheme that
 * opens it.
 */
package com.alipay.mobile.personalbase.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.ShareModel;

import java.net.URLEncoder;

/**
 * 分享业务公用业务逻辑类
 *
 */
public class ShareUtils {

    /**
     * Skips the callback when the model is null or its localShare extra is true, and a missing
     * localShare extra counts as not local. The SDK version extra must be present because it is
     * unboxed to int.
     */
    public static void callBack(Activity activity,ShareModel shareModel,int errCode,String errStr) {
    	//分享到本地的不需要进行回调
    	if(shareModel!=null&&
				(shareModel.getExtendMaps().get("localShare")==null||
					!(Boolean)shareModel.getExtendMaps().get("localShare"))){
			callBackCallerApp(activity, (String) 
					shareModel.getExtendMaps().get(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME),
					 (Integer) shareModel.getExtendMaps().get(ShareConstants.EXTRA_MESSAGE_SDK_VERSION),errCode,errStr);
			
    	}
		 
	        
    }

    /**
     * 消息回调客户程序
     * @param activity
     * @param packageName  调用方包名
     * @param sdkVersion   调用方SDK版本
     * @param errCode      错误码
     */
    public static void callBackCallerApp(Activity activity,
                                          String packageName, int sdkVersion, int errCode, String errStr) {
        BaseResp resp = new SendMessageToZFB.Resp();
        resp.errCode = errCode;
        resp.errStr = errStr;

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        intent.putExtras(bundle);

        intent.putExtra(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME, packageName);
        intent.putExtra(ShareConstants.EXTRA_MESSAGE_SDK_VERSION, sdkVersion);
        // The checksum is built from the same package name and SDK version that are put into the
        // Intent.
        intent.putExtra(ShareConstants.EXTRA_MESSAGE_CHECK_SUM, MMessageUtil.checkSum(null, packageName,
                sdkVersion));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(packageName)) {
            // Targets the caller's package plus ".apshare.ShareEntryActivity". With an empty
            // package, no explicit target is set.
            intent.setClassName(packageName, packageName + ".apshare.ShareEntryActivity");
        }
        try {
            PackageManager packageManager = activity.getPackageManager();
            // Resolving first means a missing target activity is logged instead of started.
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);

            if (null != resolveInfo) {
                SocialLogger.info("pb", "分享回调，在系统中能找到对应Activity : " + resolveInfo);
                activity.startActivity(intent);
            } else {
                SocialLogger.error("pb", "分享回调，未在系统中找到对应Activity : " + intent.getComponent());
            }
            // Moves this task to the back whether or not the callback was delivered.
            activity.moveTaskToBack(true);
        } catch (Exception e) {
            SocialLogger.error("pb",e);
        }
    }

    public static ParcelFileDescriptor sParcelFileDescriptor = null;

    public static String parseH5Scheme(String thirdUrl) {
        // Null, empty and "alipays"-prefixed addresses are returned unchanged. Any other address
        // is URL-encoded into a startapp address with a fixed appId.
        if (!TextUtils.isEmpty(thirdUrl) && !thirdUrl.startsWith("alipays")) {
            // 网页默认的start方式
            return "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(thirdUrl);
        }

        return thirdUrl;
    }

}
