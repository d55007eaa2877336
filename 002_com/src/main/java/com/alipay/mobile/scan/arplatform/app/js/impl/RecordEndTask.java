/*
 * Runnable that calls onRecordEnd on the support object's a3DArRender when run.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

final class RecordEndTask implements Runnable {
    private final JSBridgeSupportImpl support;

    RecordEndTask(JSBridgeSupportImpl support) {
        this.support = support;
    }

    @Override
    public final void run() {
        support.a3DArRender.onRecordEnd();
    }
}
