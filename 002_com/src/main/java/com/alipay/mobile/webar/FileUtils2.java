/*
 * Deletes files or whole directory trees and checks whether a directory is empty.
 */
package com.alipay.mobile.webar;

import java.io.File;

final class FileUtils2 {
    public static boolean delete(File f) {
        boolean result = true;
        // A path that does not exist counts as successfully deleted.
        if (f.exists()) {
            if (f.isDirectory()) {
                result = deleteRecursive(f, true);
            } else {
                result = f.delete();
            }
        }
        return result;
    }

    /**
     * Deletes depth-first and stops at the first failure, so a tree may be left partly deleted;
     * with included false the top directory itself is kept, and any Throwable yields false.
     */
    public static boolean deleteRecursive(File f, boolean included) {
        boolean result = false;
        try {
            if (f.isDirectory()) {
                String[] names = f.list();
                for (int index = 0; index < names.length; index++) {
                    String fn = names[index];
                    if (!deleteRecursive(new File(f, fn), true)) {
                        return false;
                    }
                }
            }
            if (included) {
                result = f.delete();
            } else {
                result = true;
            }
            return result;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isDirectoryEmpty(String path) {
        // A null path, a missing path or a plain file are all reported as empty.
        if (path != null) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                if (file.list().length > 0) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
