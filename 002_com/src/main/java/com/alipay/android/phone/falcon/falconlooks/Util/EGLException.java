/*
 * Checked exception that carries an EGL error code along with the message of the failing step.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

public final class EGLException extends Exception {
    public final int errorCode;

    public EGLException(String reason, int error) {
        super(reason);
        errorCode = error;

    }
}
