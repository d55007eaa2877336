// Stand-in for the map SDK's checked exception (com.amap.location.core, outside SDK, not served by
// any public registry): a setting the SDK needs is missing.
package com.amap.location.core;

public class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }
}
