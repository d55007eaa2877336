package com.alipay.mobile.nebula.appcenter.res;

import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the container's packaged resources.
 */
public class H5ResourceManager {
    private static final String TAG = "H5ResourceManager";

    /**
     * The raw resource as UTF-8 text; null when it can't be read.
     */
    public static String getRaw(int resId) {
        InputStream in = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = H5IOUtils.getBuf(1024);
        try {
            in = H5Utils.getContext().getResources().openRawResource(resId);
            int count;
            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
            return out.toString("UTF-8");
        } catch (Throwable t) {
            H5Log.e(TAG, t);
            return null;
        } finally {
            H5IOUtils.returnBuf(buf);
            H5IOUtils.closeQuietly(in);
            H5IOUtils.closeQuietly(out);
        }
    }
}
