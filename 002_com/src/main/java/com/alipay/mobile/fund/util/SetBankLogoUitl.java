/*
 * Decodes a bank logo bitmap from the activity's assets, with the decode density set to the
 * current screen density.
 */
package com.alipay.mobile.fund.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.IOUtil;

import java.io.InputStream;

/**
 * 显示银行图标
 */

public class SetBankLogoUitl {
	public SetBankLogoUitl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 获取本地资源图片
	 * @param bitmapName 不带后缀名，读取 BANK_{bitmapName}.png
	 */
	public static Bitmap loadBankLogo(Activity activity,String bitmapName){

		Bitmap bitmap=null;
		BitmapFactory.Options Ooptions = new BitmapFactory.Options();
		DisplayMetrics metric = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
		Ooptions.inDensity = metric.densityDpi;
        Ooptions.inScaled = true;

        InputStream imageStream = null;
        try {
            // For bitmapName "X" the asset read is BANK_X.png. Asset paths are case-sensitive, so
            // the name must match the file exactly.
            imageStream = activity.getResources().getAssets().open("BANK_"+bitmapName+".png");
            bitmap = BitmapFactory.decodeStream(imageStream, null, Ooptions);

        } catch (Exception e) {

            // A missing asset or a decode error is logged and the method returns null, so callers
            // must handle a null bitmap.
            LoggerFactory.getTraceLogger().error("SetBankLogoUitl", "getLocalImage", e);
        } finally {
            // The finally block closes the stream whether decoding succeeded or not.
            IOUtil.closeStream(imageStream);
        }
        return bitmap;
	}

}
