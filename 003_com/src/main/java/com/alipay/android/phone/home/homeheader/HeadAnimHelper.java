/*
 * Holds the header's content, status and title bar groups, plus the face-scan height in pixels,
 * for animating the header. Its helpers clamp an animation fraction and fade a whole view tree.
 */
package com.alipay.android.phone.home.homeheader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.openplatform.R;

public class HeadAnimHelper {
    final ViewGroup contentGroup;
    final ViewGroup statusGroup;
    final ViewGroup titleBarGroup;
    final int faceScanHeight;

    public HeadAnimHelper(Context context, View view, View view2, ViewGroup viewGroup) {
        // The content and status views are cast to ViewGroup, so each must be one. The title bar
        // is looked up by id inside the given group.
        this.contentGroup = (ViewGroup) view;
        this.titleBarGroup = (ViewGroup) viewGroup.findViewById(R.id.titlebar_previous);
        this.statusGroup = (ViewGroup) view2;
        this.faceScanHeight = context.getResources().getDimensionPixelSize(R.dimen.home_face_scan_height);
    }

    /**
     * Limits a value to 0..1; for example, 1.3 gives 1 and -0.2 gives 0.
     */
    static float clamp(float f) {
        return Math.max(0.0f, Math.min(f, 1.0f));
    }

    /**
     * Only leaf views get the alpha and groups keep their own, so nested groups do not multiply
     * the fade.
     */
    public final void setAlphaRecursive(ViewGroup viewGroup, float f) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                setAlphaRecursive((ViewGroup) childAt, f);
            } else {
                childAt.setAlpha(f);
            }
        }
    }
}
