// Stand-in for the device-id SDK's storage paths (com.ta.audid.storage, outside SDK, not served by
// any public registry). Only the members the project calls: the two lock files, kept in the
// process's temporary folder (the app's cache folder on a device).
package com.ta.audid.storage;

import java.io.File;

public class StoragePaths {

    /** The lock that guards the stored device id while it is read or written. */
    public static String getLockPath() {
        return new File(System.getProperty("java.io.tmpdir"), ".audid.lock").getPath();
    }

    /** The lock that one running instance of the SDK holds. */
    public static String getInstanceLockPath() {
        return new File(System.getProperty("java.io.tmpdir"), ".audid.instance.lock").getPath();
    }
}
