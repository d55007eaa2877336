/*
 * Builds file paths for bundle jars and for the optimized file produced from a jar. The output
 * extension is chosen once, when the class loads, by probing for dalvik.system.LexClassLoader, so
 * every later name uses the same extension.
 */
package com.alipay.mobile.quinox.utils;

import java.io.File;

public class DexFileUtil {

    /**
     * Joins the parts with no checks, so "/b", "foo" and "1.0" give "/b/foo-1.0.jar", and a null
     * part appears as the text "null".
     */
    public static String generateBundleFileName(String bundlePath, String bundleName,
                                                String bundleVersion) {
        return bundlePath + File.separator + bundleName + "-" + bundleVersion + ".jar";
    }

    /**
     * 生成输出文件名，如果jarPath是/mnt/sdcard/ex/com.alipay.foo.jar，并且outdexDir是
     * /data/data/com.alipay.android.xxx/files/mBundleJarsTrousers，则返回的文件名为
     * /data/data/com.alipay.android.xxx/files/mBundleJarsTrousers/com.alipay.foo.dex
     */
    public static String generateOutputName(String jarPath, String outdexDir) {
        if (jarPath == null || outdexDir == null) {
            return null;
        }
        StringBuilder outFileName = new StringBuilder(80);
        outFileName.append(outdexDir);
        if (!outdexDir.endsWith("/")) {
            outFileName.append("/");
        }
        // Keeps only the text after the last slash and drops only its last extension: "/x/a.b.jar"
        // yields "a.b", and "/x/lib" with no dot is kept whole.
        int beginIndex = jarPath.lastIndexOf("/");
        String fName = jarPath;
        if (beginIndex >= 0) {
            fName = jarPath.substring(beginIndex + 1);
        }
        int endIndex = fName.lastIndexOf(".");
        if (endIndex < 0) {
            outFileName.append(fName);
        } else {
            outFileName.append(fName, 0, endIndex);
        }
        outFileName.append(isLexFormat() ? ".lex" : ".dex");
        return outFileName.toString();
    }

    private static boolean isLexFormat = false;

    static {
        // Runs after the false initializer above; if the class is missing the flag stays false and
        // names end in ".dex".
        try {
            Class.forName("dalvik.system.LexClassLoader");
            LogUtil.d("DexFileUtil", "dalvik.system.LexClassLoader");
            isLexFormat = true;
        } catch (ClassNotFoundException e) {
            isLexFormat = false;
        }
    }

    public static boolean isLexFormat() {
        return isLexFormat;
    }
}
