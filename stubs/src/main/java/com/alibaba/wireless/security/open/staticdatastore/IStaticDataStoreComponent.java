/*
 * Stand-in for the wireless security guard SDK (a native library of another maker that the build
 * cannot have). It holds only the members the project calls; SecurityGuardManager's local storage
 * part answers them.
 */
package com.alibaba.wireless.security.open.staticdatastore;

import com.alibaba.wireless.security.open.SecException;

public interface IStaticDataStoreComponent {

    String getAppKeyByIndex(int index, String authCode) throws SecException;
}
