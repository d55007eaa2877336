/*
 * Installs one shared accessibility delegate on template views so that content descriptions
 * wrapped in braces are not read out, while other descriptions pass through unchanged.
 * setViewAccessibilityDelegate attaches the static delegate, and its node-info hook rewrites the
 * description after the default initialization has run.
 */
package com.lorrezo.android.mist.core.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import com.lorrezo.android.mist.delegate.ViewDelegate;

/**
 * The helper class for template accessibility.
 * 辅助类
 */
public class TemplateAccessibilityHelper {

    /**
     * A single stateless instance is shared by every view it is attached to.
     */
    private static View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
        @Override
        public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            CharSequence cd = host.getContentDescription();
            // Trimming first means a value like " {name} " still counts as braced.
            String contentDescription = cd == null ? null : cd.toString().trim();
            if (contentDescription != null) {
                if (contentDescription.startsWith("{") && contentDescription.endsWith("}")) {
                    if (host instanceof ImageView) {
                        // content descriptions in braces are not read out; image views get a non-breaking space instead.
                        info.setContentDescription("\u00A0");
                    } else {
                        // Views other than images drop the description entirely.
                        info.setContentDescription(null);
                    }
                }
            }
        }
    };

    public static void setViewAccessibilityDelegate(ViewDelegate viewDelegate) {
        // A null delegate is ignored.
        if (viewDelegate != null) {
            viewDelegate.setAccessibilityDelegate(accessibilityDelegate);
        }
    }
}
