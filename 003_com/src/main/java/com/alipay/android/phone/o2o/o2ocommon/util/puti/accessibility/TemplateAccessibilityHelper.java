/*
 * Installs one shared accessibility delegate on views. The delegate hides content descriptions
 * that are written as a brace-wrapped placeholder instead of readable text.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.accessibility;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

/**
 * Helper for templates accessibility
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TemplateAccessibilityHelper {

    /**
     * Created once and shared by every view passed to setViewAccessibilityDelegate; it keeps no
     * per-view state.
     */
    private static View.AccessibilityDelegate sAccessibilityDelegate
            = new View.AccessibilityDelegate() {
        @Override
        public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Trimming first means that " {x} " also counts as a placeholder.
            String contentDescription = (host.getContentDescription() == null ? null
                    : host.getContentDescription().toString().trim());
            // Only the node info given to accessibility services changes; the view's own content
            // description stays as it was. For example, "{title}" is blanked, while "Open {x}" is
            // not.
            if (contentDescription != null && contentDescription.startsWith("{")
                    && contentDescription.endsWith("}")) {
                //如果当前是ImageView, contentDescription的文字需要留一个空格，否则talkback会播报一直认为是图片，触发有结果的播报
                if (host instanceof ImageView) {
                    info.setContentDescription("\u00A0");
                } else {
                    info.setContentDescription(null);
                }
            }
        }
    };

    public static void setViewAccessibilityDelegate(View view) {
        // A null view is skipped without error.
        if (view != null) {
            view.setAccessibilityDelegate(sAccessibilityDelegate);
        }
    }
}
