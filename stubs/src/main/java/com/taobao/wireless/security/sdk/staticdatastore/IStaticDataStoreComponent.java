/*
 * Stand-in for the older wireless security guard SDK (a native library of another maker that the
 * build cannot have). Only the members the project calls. The guard is not there: its store and
 * encrypt components are null, which callers already treat as "no guard"; root and emulator
 * checks answer false, as they do when the guard cannot tell.
 */
package com.taobao.wireless.security.sdk.staticdatastore;

public interface IStaticDataStoreComponent {

    String getAppKeyByIndex(int index);
}
