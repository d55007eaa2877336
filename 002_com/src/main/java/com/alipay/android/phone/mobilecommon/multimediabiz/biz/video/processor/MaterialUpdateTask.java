/*
 * Applies a material id on a background task. It stores the id, looks up its info from the
 * material service, and decides whether preview frames go to the renderer; if so it registers the
 * processor for preview frames. It then sends message 101 so the GL thread loads the material
 * path.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;

class MaterialUpdateTask implements Runnable {

    final FalconProcessor processor;

    final String id;

    MaterialUpdateTask(FalconProcessor falconProcessor, String id) {
        this.processor = falconProcessor;
        this.id = id;
    }

    public void run() {
        int i = 1;
        this.processor.materialId = TextUtils.isEmpty(this.id) ? "" : this.id;
        this.processor.materialInfo = AppUtils.getMaterialService().getMaterialInfo(this.processor.materialId);
        FalconProcessor falconProcessor = this.processor;
        // useMaterial is true only for a non-empty id whose info has type 1; e.g. an empty id or
        // any other type leaves frames unfed.
        if (TextUtils.isEmpty(this.id) || 1 != this.processor.materialInfo.type) {
            i = 0;
        }
        falconProcessor.useMaterial = i != 0;
        if (this.processor.useMaterial) {
            // Registers the processor as the preview callback so frames reach handleFrameCallback.
            this.processor.setupPreviewCallbackBuffer(this.processor.camera, this.processor);
        }
        if (this.processor.glHandler != null) {
            // Sent after materialInfo is set, since the GL thread reads its path when it handles
            // 101.
            this.processor.glHandler.sendEmptyMessage(101);
        }
    }
}
