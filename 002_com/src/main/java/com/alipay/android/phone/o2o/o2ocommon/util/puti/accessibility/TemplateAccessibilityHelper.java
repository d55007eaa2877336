/*
 * Installs one shared accessibility delegate on a view. When the view's node info is built, a
 * content description that still reads as a brace-wrapped placeholder is blanked out. Callers pass
 * each view to setViewAccessibilityDelegate, and a null view is ignored.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

public class TemplateAccessibilityHelper {
    // Hides unresolved template placeholders such as "{...}" from accessibility services
    private static View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
        @Override
        public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Trimming first means a description such as "  {title} " is also caught. A null
            // description leaves the node info as the superclass set it.
            String contentDescription = host.getContentDescription() == null ? null
                    : host.getContentDescription().toString().trim();
            if (contentDescription != null
                    && contentDescription.startsWith("{") && contentDescription.endsWith("}")) {
                if (host instanceof ImageView) {
                    // Image views get a single non-breaking space, while every other view gets a
                    // null description.
                    info.setContentDescription("\u00a0");
                } else {
                    info.setContentDescription(null);
                }
            }
        }
    };

    public static void setViewAccessibilityDelegate(View view) {
        if (view != null) {
            view.setAccessibilityDelegate(accessibilityDelegate);
        }
    }

}
