/*
 * Stand-in for the static data store of another maker's wireless security SDK (a native library
 * the build cannot have): the data it reads are packed into the SDK's own image, which is not
 * there. Only the members the project calls: no extra data is found, getExtraData answers null.
 */
package com.taobao.securityjni;

import android.content.Context;

public class StaticDataStore {

    public StaticDataStore(Context context) {
    }

    /** The extra data stored under the key in the SDK's image; without the SDK, null. */
    public String getExtraData(String key) {
        return null;
    }
}
