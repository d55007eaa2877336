/*
 * Receives the collected model file paths, or a failure message.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import java.util.List;

interface ModelMoveCallback {
    void onComplete(List<String> modelFiles);

    void onFailure(String message);
}
