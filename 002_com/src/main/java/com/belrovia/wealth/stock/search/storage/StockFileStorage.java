/*
 * Builds file paths under the app files directory and converts byte arrays to and from an
 * encrypted string form, using the application context captured when the object is built. encrypt
 * and decrypt never throw: any exception is logged as a warning under the "stock" tag and the
 * method returns null, so callers must null-check both results.
 */
package com.belrovia.wealth.stock.search.storage;

import android.content.ContextWrapper;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSecurityEncryptor;

import java.io.File;

/**
 * 文件加解密接口
 */
public class StockFileStorage {
    private final String fileSuffix;
    private final ContextWrapper appContext;

    public boolean enabled = true;

    public StockFileStorage(String fileSuffix) {
        this.fileSuffix = fileSuffix;
        this.appContext = AlipayApplication.getInstance().getApplicationContext();
    }

    /**
     * The suffix is appended straight after subDirName with no separator, so subDirName "quote"
     * and suffix ".dat" give <filesDir>/quote.dat.
     */
    public final String getFilePath(String subDirName) {
        return AppInfo.getInstance().getFilesDirPath() + File.separatorChar + subDirName + fileSuffix;
    }

    public final byte[] encrypt(byte[] origin) {
        byte[] encrypt = null;
        try {
            // The bytes become a String in the platform default charset, and the encrypted string
            // goes back to bytes the same way.
            encrypt = TaobaoSecurityEncryptor.encrypt(appContext, new String(origin)).getBytes();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("stock", e);
        }
        return encrypt;
    }

    public final String decrypt(byte[] encrypt) {
        String result = null;
        try {
            String origin = new String(encrypt);
            result = TaobaoSecurityEncryptor.decrypt(appContext, origin);
            // An empty decrypt result is only logged and is still returned as is, not turned into
            // null.
            if (StringUtils.isEmpty(result)) {
                LoggerFactory.getTraceLogger().warn("stock", "解密失败");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("stock", e);
        }
        return result;
    }
}
