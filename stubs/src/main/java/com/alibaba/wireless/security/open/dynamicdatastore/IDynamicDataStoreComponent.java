/*
 * Stand-in for the wireless security guard SDK (a native library of another maker that the build
 * cannot have). It holds only the members the project calls; SecurityGuardManager's local storage
 * part answers them.
 */
package com.alibaba.wireless.security.open.dynamicdatastore;

import com.alibaba.wireless.security.open.SecException;

public interface IDynamicDataStoreComponent {

    String getStringDDpEx(String key, int flag) throws SecException;

    boolean putStringDDpEx(String key, String value, int flag) throws SecException;

    void removeByteArrayDDpEx(String key, int flag) throws SecException;

    String getStringDDp(String key) throws SecException;

    int putStringDDp(String key, String value) throws SecException;

    void removeStringDDp(String key) throws SecException;

    String getString(String key) throws SecException;

    int putString(String key, String value) throws SecException;

    void removeString(String key) throws SecException;
}
