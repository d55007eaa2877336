package com.galnovex;

/**
 *
 * @hide
 */
public interface PatchLibLoader {
    /**
     * load library
     *
     * @param libName
     * @return true is success, false otherwise
     */
    boolean loadLib(String libName);
}
