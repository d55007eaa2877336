/*
 * Runnable that puts a loaded bitmap into the layer's image view. It then attaches the layer to
 * the activity's content view, tagged with its space code, and reports AdShow once attached. It
 * reaches the layer through the callback it was built with.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdBehaviorTracker;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

final class ImageShowTask implements Runnable {

    final BitmapDrawable drawable;
    final BitmapLoadCallback callback;

    ImageShowTask(BitmapLoadCallback layer, BitmapDrawable bitmapDrawable) {
        this.callback = layer;
        this.drawable = bitmapDrawable;
    }

    @Override
    public final void run() {
        try {
            // The drawable is set before the activity check, so the image view gets it even when
            // the layer is never shown.
            this.callback.layer.imageView.setImageDrawable(this.drawable);
            // A missing or finishing activity means there is nowhere to attach; the reference is
            // dropped and nothing is shown.
            if (this.callback.layer.ctx == null || this.callback.layer.ctx.isFinishing()) {
                AdLogger.info("layer show failed,activity finished");
                this.callback.layer.ctx = null;
                return;
            }
            ViewGroup viewGroup = (ViewGroup) this.callback.layer.ctx.findViewById(16908290);
            // Duplicate guard: if a view with the same space-code tag is already present, this
            // layer is not added a second time.
            if (viewGroup.findViewWithTag(this.callback.layer.spaceInfo.spaceCode) != null) {
                AdLogger.warn("layer had show " + this.callback.layer.spaceInfo.spaceCode);
                return;
            }
            // The tag must be set before adding the layer, because both click listeners find the
            // layer to remove by this tag.
            this.callback.layer.setTag(this.callback.layer.spaceInfo.spaceCode);
            viewGroup.addView(this.callback.layer);
            AdLogger.info("layer show!objectid:" + this.callback.layer.spaceObjectInfo.objectId);
            AdBehaviorTracker.getInstance().reportBehavior("AdShow", this.callback.layer.spaceInfo.spaceCode, this.callback.layer.spaceObjectInfo.objectId);
        } catch (Exception e) {
            AdLogger.error("layer show error ", e);
        }
    }
}
