/*
 * Handles a tap on the close button. It removes the layer from the activity's content by finding
 * the view tagged with the space code, then logs and reports an AdClose behavior.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdBehaviorTracker;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

final class CloseClickListener implements View.OnClickListener {
    final AbstractLayer layer;

    CloseClickListener(AbstractLayer abstractLayer) {
        this.layer = abstractLayer;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The layer is found by tag, not by reference, matching the tag ImageShowTask sets
            // when attaching. If the lookup throws, for example because ctx is already null, the
            // layer is hidden instead. The close is reported either way.
            ViewGroup viewGroup = (ViewGroup) this.layer.ctx.findViewById(16908290);
            View layerView = viewGroup.findViewWithTag(this.layer.spaceInfo.spaceCode);
            if (layerView != null) {
                viewGroup.removeView(layerView);
            }
        } catch (Exception e) {
            AdLogger.error("layer close error", e);
            this.layer.setVisibility(4);
        }
        AdLogger.info("layer closeBtn clicked!objectid:" + this.layer.spaceObjectInfo.objectId);
        AdBehaviorTracker.getInstance().reportBehavior("AdClose", this.layer.spaceInfo.spaceCode, this.layer.spaceObjectInfo.objectId);
    }
}
