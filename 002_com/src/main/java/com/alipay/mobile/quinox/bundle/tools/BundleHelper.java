package com.alipay.mobile.quinox.bundle.tools;

/**
 * Names and keys of bundles. A key is "name@version", as the update config stores it; a bundle
 * name is made of the two parts of its coordinates joined by "-".
 */
public class BundleHelper {
    private static final char KEY_SEPARATOR = '@';

    /**
     * The name part of a key, or null when the key has no non-empty name before its last '@'.
     */
    public static String keyToName(String key) {
        if (key == null) {
            return null;
        }
        int index = key.lastIndexOf(KEY_SEPARATOR);
        return index > 0 ? key.substring(0, index) : null;
    }

    /**
     * The version part of a key, or null when the key has no non-empty version after its last '@'.
     */
    public static String keyToVersion(String key) {
        if (key == null) {
            return null;
        }
        int index = key.lastIndexOf(KEY_SEPARATOR);
        return index >= 0 && index < key.length() - 1 ? key.substring(index + 1) : null;
    }

    public static String genBundleName(String group, String artifact) {
        return group + "-" + artifact;
    }
}
