/*
 * In the main process, and only when a remote config switch is on, this loads the native crypt
 * libraries and runs the native setup calls on the application context. It then makes sure an
 * asset PNG sits in the cache directory and has native code extract content from it using the sps
 * manifest meta-data. The extracted content, or a numeric code set by a failing branch, becomes
 * the product version that a ProductVersionInterceptor adds to RPC requests. Codes set by failing
 * branches are also sent as behaviour events.
 */
package com.alipay.android.phone.securitycrypt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.ext.RpcCommonInterceptorManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class AntCryptInitValve implements Runnable {

    public static final String  TAG                      = "AntCryptInitValve";

    /**
     * The asset is copied into the cache directory as TEMP_PNG, and that cached copy is reused on
     * later runs.
     */
    public static final String  ASSERTS_PNG              = "background-complet.png";
    public static final String  TEMP_PNG                 = "_tmp_background_complet.png";
    public static final String  KEY_SIGN                 = "sps";
    /**
     * Key name passed to the native extraction together with the sps value.
     */
    public static final String  KEY_CRYPT                = "appversion_encodevalue";

    /** 安全加密探针ID  **/
    public static final String  MDAP_SEEDID_ANT_CRYPT_PRODVER   = "ant_crypt_prodver";

    public static final String BIZTYPE                  = "SecurityBiz";


    //获取meta-data中配置的sps
    private static String getPngSign(Context context) {
        String result = null;
        try {
            // Reads this package's own manifest meta-data; any failure here is logged and yields
            // null.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing "sps" entry yields null, so it fails the caller's empty check. A null
            // metaData bundle is caught and the method returns null.
            Object sign = ai.metaData.get("sps");
            result = sign == null ? null : String.valueOf(sign);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "get png sign error.", e);
        }
        return result;
    }

    /**
     * Closes without throwing; an IOException from close is only logged, so it cannot replace the
     * outcome of the copy.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }

    /** 写入mdap探针 **/
    private static void logMdap(String seedId, String value) {
        // Writes to the trace log, then sends a behaviour event under business type SecurityBiz
        // with the seed ID and the value as param1.
        LoggerFactory.getTraceLogger()
            .info(TAG, "logMdap, seedId: " + seedId + ", value: " + value);
        Behavor b = new Behavor();
        b.setBehaviourPro(BIZTYPE);
        b.setSeedID(seedId);
        b.setParam1(value);
        LoggerFactory.getBehavorLogger().event(null, b);
    }

    /**
     * Reads the antsec_prodver_enabled switch from ConfigService. Only the exact string "true"
     * enables the work; an empty value, any other value, or an exception while looking it up all
     * yield false.
     */
    private static boolean isCryptEnabled() {
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                .getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
            String value = configService.getConfig("antsec_prodver_enabled");
            if (TextUtils.isEmpty(value)) {
                LoggerFactory.getTraceLogger().info(TAG, "load switcher, value is empty!");
                return false;
            } else {
                LoggerFactory.getTraceLogger().info(TAG,
                    "load switcher, value is " + value + ".");
                return "true".equals(value);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "get config error", e);
        }
        return false;
    }

    /**
     * On a failed copy or an exception the partial file is deleted, so a later run's isFile check
     * will not reuse a broken file.
     */
    private static boolean extractPngFile(Context context, File tempPngFile) {
        boolean success = false;
        try {
            if (copyStreamToFile(context.getAssets().open(ASSERTS_PNG), tempPngFile)) {
                success = true;
            } else {
                LoggerFactory.getTraceLogger().error(TAG, "extract file error.");
                tempPngFile.delete();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "get crypt png file error.", e);
            tempPngFile.delete();
        }
        return success;
    }

    /**
     * Replaces the file: an existing one is deleted first, and if that delete fails it returns
     * false before writing. Both streams are closed in finally, and true comes back only after
     * every byte was written and flushed.
     */
    private static boolean copyStreamToFile(InputStream inputStream, File file) {
        FileOutputStream outputStream = null;
        try {
            if (file.exists()) {
                if (!file.delete()) {
                    LoggerFactory.getTraceLogger().error(TAG,
                        "delete fail, file: " + file.getAbsolutePath());
                    return false;
                }
            }
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];

            int byteRead;
            // Copies in 1024-byte chunks until read reports end of stream, e.g. a 2500-byte asset
            // takes writes of 1024, 1024 and 452 bytes.
            while ((byteRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, byteRead);
            }
            outputStream.flush();
            return true;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "extract file error", e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return false;
    }

    @Override
    public void run() {
        // Other processes return here, so they never load the libraries or register the
        // interceptor.
        if (!LoggerFactory.getProcessInfo().isMainProcess()) {
            return;
        }
        if (!isCryptEnabled()) {
            LoggerFactory.getTraceLogger().info(TAG, "Security crypt is disable.");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "start init library.");
        // An uptime-based start keeps the elapsed time logged in finally unaffected by wall-clock
        // changes.
        long startTime = SystemClock.uptimeMillis();
        String productVer;
        try {
            // Created before loading so every branch below can give it a product version.
            final ProductVersionInterceptor productVerInterceptor = new ProductVersionInterceptor();
            boolean loadResult = AntCrypt.loadLibraries();
            if (!loadResult) {
                // When library loading fails, 4113 is both logged and used as the product version.
                logMdap(MDAP_SEEDID_ANT_CRYPT_PRODVER, "4113");
                productVer = "4113";
            } else {
                Context context = AlipayApplication.getInstance().getApplicationContext();
                if (context == null) {
                    LoggerFactory.getTraceLogger().error(TAG, "can't get context");
                    logMdap(MDAP_SEEDID_ANT_CRYPT_PRODVER, "4112");
                    productVer = "4112";
                } else {
                    LoggerFactory.getTraceLogger().info(TAG, "start parse bak and encrypt");
                    // The native setup calls run on the context in this fixed order, with methodDA
                    // called for 0 and then 1, before the PNG is read.
                    AntCrypt.methodDL(context);
                    AntCrypt.methodDA(context, 0);
                    AntCrypt.methodDA(context, 1);
                    AntCrypt.methodDM(context);
                    File tempPngFile = new File(context.getCacheDir(), TEMP_PNG);
                    // An existing cache file is reused as is; the asset is extracted only when the
                    // file is absent, and a failed extraction leads to 4114.
                    if (tempPngFile.isFile() || extractPngFile(context, tempPngFile)) {
                        String pngSign = getPngSign(context);
                        // Without the sps meta-data the native call is skipped and 4115 is
                        // reported.
                        if (TextUtils.isEmpty(pngSign)) {
                            LoggerFactory.getTraceLogger().error(TAG, "can't get png sign.");
                            logMdap(MDAP_SEEDID_ANT_CRYPT_PRODVER, "4115");
                            productVer = "4115";
                        } else {
                            LoggerFactory.getTraceLogger().debug(TAG,
                                "pngSign: " + pngSign + ", key: " + KEY_CRYPT + ", pngFile: "
                                        + tempPngFile.getAbsolutePath());
                            HashMap dataMap = new HashMap();
                            // The arguments go as the sps value, the key name, then the cached
                            // file path. The outcome is written into dataMap.
                            AntCrypt.getContentWithKey(pngSign, KEY_CRYPT,
                                tempPngFile.getAbsolutePath(), dataMap);
                            // An empty map is reported as 4112, the same code used when the
                            // context is missing.
                            if (dataMap.isEmpty()) {
                                LoggerFactory.getTraceLogger().error(TAG, "result is empty");
                                logMdap(MDAP_SEEDID_ANT_CRYPT_PRODVER, "4112");
                                productVer = "4112";
                            } else {
                                LoggerFactory.getTraceLogger().debug(TAG, "result: " + dataMap);
                                // Success needs result equal to "success" plus a content entry;
                                // e.g. {result=success, content=X} makes X the product version.
                                // Otherwise an extern entry, if present, is logged and used as the
                                // version, with 4112 as the last fallback.
                                if ("success".equals(dataMap.get("result"))
                                        && dataMap.containsKey("content")) {
                                    productVer = (String) dataMap.get("content");
                                } else {
                                    LoggerFactory.getTraceLogger().error(TAG,
                                        "fail to get crypt info, result = " + dataMap);
                                    if (dataMap.containsKey("extern")) {
                                        productVer = (String) dataMap.get("extern");
                                        logMdap(MDAP_SEEDID_ANT_CRYPT_PRODVER, productVer);
                                    } else {
                                        logMdap(MDAP_SEEDID_ANT_CRYPT_PRODVER, "4112");
                                        productVer = "4112";
                                    }
                                }
                            }
                        }
                    } else {
                        logMdap(MDAP_SEEDID_ANT_CRYPT_PRODVER, "4114");
                        productVer = "4114";
                    }
                }
            }
            //产品版本号
            productVerInterceptor.productVersion = productVer;
            // productVersion is assigned just before registration, so the interceptor is handed
            // its value before the RPC layer gets it.
            RpcCommonInterceptorManager.getInstance().addInterceptor(productVerInterceptor);
        } catch (Throwable e) {
            // A throwable from any step before addInterceptor leaves the interceptor unregistered,
            // so no product-version header is sent.
            LoggerFactory.getTraceLogger().error(TAG, "init library error", e);
        } finally {
            // Logs the elapsed milliseconds on both the normal path and the exception path.
            LoggerFactory.getTraceLogger().info(TAG, "AntCrypt init waste time: "
                                                     + (SystemClock.uptimeMillis() - startTime));
        }
    }
}
