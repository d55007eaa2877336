/*
 * Stands as the argument type for null, which method matching accepts for any parameter.
 */
package com.alibaba.wireless.security.framework.utils;

class NullMarker {
    private NullMarker() {
    }
}
