/*
 * Receives a scan's outcome: the result Message, or an int error code.
 */
package com.alipay.android.phone.falcon.zdoccamera;

import android.os.Message;

public interface CameraScanListener {
    void scanSuccess(Message msg);

    void scanError(int error);
}
