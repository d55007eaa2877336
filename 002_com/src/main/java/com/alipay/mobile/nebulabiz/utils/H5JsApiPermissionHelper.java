package com.alipay.mobile.nebulabiz.utils;

import com.alipay.mobile.nebula.util.H5IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The JSAPI permission table that ships with the app, used until online config arrives.
 */
public class H5JsApiPermissionHelper {
    private static final String PRESET_PERMISSION_ASSET = "h5_jsapi_permission.json";

    /**
     * The preset table as JSON text, read from the app's assets.
     */
    public static String getPresetPermissionStr() throws IOException {
        InputStream in = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = H5IOUtils.getBuf(1024);
        try {
            in = NebulaBiz.getResources().getAssets().open(PRESET_PERMISSION_ASSET);
            int count;
            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            H5IOUtils.returnBuf(buf);
            H5IOUtils.closeQuietly(in);
            H5IOUtils.closeQuietly(out);
        }
    }
}
