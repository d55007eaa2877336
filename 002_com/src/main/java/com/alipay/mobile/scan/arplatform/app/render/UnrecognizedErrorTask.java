/*
 * Runnable that sends an unrecognized result through the renderer's common error path, putting a
 * Chinese "cannot recognize" prefix before the reason.
 */
package com.alipay.mobile.scan.arplatform.app.render;

final class UnrecognizedErrorTask implements Runnable {
    final A3DArRender render;

    final String reason;

    UnrecognizedErrorTask(A3DArRender a3DArRender, String reason) {
        this.render = a3DArRender;
        this.reason = reason;
    }

    @Override
    public final void run() {
        this.render.handleCommonError("无法识别：" + this.reason);
    }
}
