/*
 * Handles a tap on the ad. When actionUrl is non-empty, it opens that URL and removes the layer
 * the same way the close listener does. It always logs and reports AdClick, even when actionUrl is
 * empty and the layer stays on screen.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdBehaviorTracker;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

final class JumpClickListener implements View.OnClickListener {
    final AbstractLayer layer;

    JumpClickListener(AbstractLayer abstractLayer) {
        this.layer = abstractLayer;
    }

    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty covers both null and empty, and in either case no URL is opened.
        if (!TextUtils.isEmpty(this.layer.spaceObjectInfo.actionUrl)) {
            // The URL is opened before the removal attempt, so a failure there still leaves the
            // navigation done; the layer is then only hidden.
            AdUtils.openActionUrl(this.layer.spaceObjectInfo.actionUrl);
            try {
                ViewGroup viewGroup = (ViewGroup) this.layer.ctx.findViewById(16908290);
                View layerView = viewGroup.findViewWithTag(this.layer.spaceInfo.spaceCode);
                if (layerView != null) {
                    viewGroup.removeView(layerView);
                }
            } catch (Exception e) {
                AdLogger.error("layer close error", e);
                this.layer.setVisibility(View.INVISIBLE);
            }
        }
        AdLogger.info("layer clicked!objectid:" + this.layer.spaceObjectInfo.objectId);
        AdBehaviorTracker.getInstance().reportBehavior("AdClick", this.layer.spaceInfo.spaceCode, this.layer.spaceObjectInfo.objectId);
    }
}
