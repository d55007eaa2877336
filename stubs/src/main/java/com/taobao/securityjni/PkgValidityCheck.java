/*
 * Stand-in for the package check of another maker's wireless security SDK (a native library the
 * build cannot have). Only the members the project calls. The hash is made by the SDK's native
 * code, which is not there: getDexHash answers null, no hash.
 */
package com.taobao.securityjni;

import android.content.Context;

public class PkgValidityCheck {
    /** The file given to getDexHash is a dex (or dex jar). */
    public static final int FLAG_DEX_FILE = 1;

    public PkgValidityCheck(Context context) {
    }

    public String getDexHash(String path, String alias, int flag) {
        return null;
    }
}
