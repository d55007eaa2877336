/*
 * Puts a loaded drawable on a weakly held ADImageNode. The node's path tag is checked before
 * posting and again when the posted task runs, so a node re-bound to another path in the meantime
 * keeps its newer image.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.lorrezo.android.asyncdisplay.node.ADImageNode;

import java.lang.ref.WeakReference;

class ADNodeImageHelper$NodeDisplayer implements APDisplayer {
    private WeakReference nodeRef;

    class SetDrawableTask implements Runnable {
        final ADImageNode node;
        final Drawable resource;
        final String sourcePath;

        SetDrawableTask(ADImageNode aDImageNode, String str, Drawable drawable) {
            this.node = aDImageNode;
            this.sourcePath = str;
            this.resource = drawable;
        }

        public void run() {
            // Rechecked because the node may have been re-tagged between display and this task
            // running.
            if (ADNodeImageHelper.verifyTag(this.node, this.sourcePath)) {
                this.node.setImageDrawable(this.resource);
            }
        }
    }

    ADNodeImageHelper$NodeDisplayer(ADImageNode node) {
        this.nodeRef = new WeakReference(node);
    }

    public void display(View view, Drawable resource, String sourcePath) {
        // A collected node or a null reference means the result is dropped.
        ADImageNode node = this.nodeRef == null ? null : (ADImageNode) this.nodeRef.get();
        if (node != null && ADNodeImageHelper.verifyTag(node, sourcePath)) {
            node.post(new SetDrawableTask(node, sourcePath, resource));
        }
    }
}
