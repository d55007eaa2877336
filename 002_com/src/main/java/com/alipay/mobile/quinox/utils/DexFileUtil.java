/*
 * Builds output file paths for dex-style files and bundle jars. The extension depends on whether
 * the runtime provides dalvik.system.LexClassLoader, which is probed once when the class loads.
 */
package com.alipay.mobile.quinox.utils;

import java.io.File;

public class DexFileUtil {
    
    /**
     * Set only by the static block below, so it stays fixed for the life of the process.
     */
    static private boolean isLexFormat = false;
    /**
     * 通过是否存在 dalvik.system.LexClassLoader 判断是否为lex格式
     */
    static {
        try {
            Class.forName("dalvik.system.LexClassLoader");
            isLexFormat = true; //类存在,是lex
        } catch (ClassNotFoundException e) {
            isLexFormat = false; //抛异常,不是lex
        }
    }
    static public boolean isLexFormat() {
        return isLexFormat;
    }

    /**
     * 如果是lex就在.jar/.dex的基础上替换为.lex
     */
    static public String generateOutputName(String fullPath, String outputDir) {
        String ret = null;
        // A null path or directory returns null instead of building a name.
        if (fullPath != null && outputDir != null) {
            StringBuilder filenameBuilder = new StringBuilder(120);
            filenameBuilder.append(outputDir);
            if (!outputDir.endsWith("/")) {
                filenameBuilder.append("/");
            }

            //Assume: /sdcard/a/b/c.jar 
            //The resulting base file name will be c.dex.
            int lastSlashPos = fullPath.lastIndexOf('/');
            // The directory part is removed before searching for a dot, so a dot in a directory
            // name is never taken as the extension.
            if (lastSlashPos >= 0) {
                fullPath = fullPath.substring(lastSlashPos + 1);
            }

            // Uses the last dot, so "a.b.jar" keeps "a.b"; a name with no dot is used whole.
            int dotPos = fullPath.lastIndexOf('.');
            if (dotPos < 0) {
                filenameBuilder.append(fullPath);
            } else {
                filenameBuilder.append(fullPath, 0, dotPos);
            }

            //change c.jar to c.lex
            filenameBuilder.append(isLexFormat() ? ".lex" : ".dex");

            // Example: "/sdcard/a/b/c.jar" with outputDir "/data/out" gives "/data/out/c.dex", or
            // "/data/out/c.lex" on a lex runtime.
            ret = filenameBuilder.toString();
        }
        return ret;
    }

    /**
     * 生成对bundle的包路径
     */
    public static String generateBundleFileName(String outputDir, String bundleName, String version) {
        // Example: outputDir "dir", bundleName "foo" and version "1.0" give "dir/foo-1.0.jar" with
        // the platform separator.
        StringBuilder sb = new StringBuilder();
        sb.append(outputDir);
        sb.append(File.separator);
        sb.append(bundleName);
        sb.append("-");
        sb.append(version);
        sb.append(".").append("jar");
        return sb.toString();
    }
}
