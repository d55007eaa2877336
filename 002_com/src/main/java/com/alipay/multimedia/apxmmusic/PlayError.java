/*
 * Holds one integer error code, set at construction and publicly mutable.
 */
package com.alipay.multimedia.apxmmusic;

public class PlayError {
    public int errorCode;

    public PlayError(int errorCode2) {
        this.errorCode = errorCode2;
    }
}
