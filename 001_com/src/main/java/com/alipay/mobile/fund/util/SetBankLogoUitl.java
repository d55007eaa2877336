/*
 * Loads a bank logo bitmap from the app's assets for a given location key, decoding it with
 * density options taken from the activity's default display. Any failure to open or decode the
 * asset is logged and yields null, and the stream is always closed.
 */
package com.alipay.mobile.fund.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;

public class SetBankLogoUitl {
    public SetBankLogoUitl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static Bitmap getLocalBankLogo(Activity context, String location) {
        BitmapFactory.Options mBitmapOptions = new BitmapFactory.Options();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        mBitmapOptions.inDensity = dm.densityDpi;
        mBitmapOptions.inScaled = true;
        Bitmap image = null;
        // Declared outside try so the finally block can close whatever stream was opened.
        InputStream is = null;
        try {
            AssetManager am = context.getResources().getAssets();
            is = am.open("BANK_" + location + ".png");
            // Example: location "01" opens the asset BANK_01.png. A missing asset throws and lands
            // in the catch below.
            image = BitmapFactory.decodeStream(is, null, mBitmapOptions);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SetBankLogoUitl", "getLocalImage", e);
        } finally {
            // A close failure is only logged, so the decoded image is still returned.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("SetBankLogoUitl", "getLocalImage", e);
                }
            }
        }
        return image;
    }
}
