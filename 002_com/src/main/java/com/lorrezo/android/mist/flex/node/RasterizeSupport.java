package com.lorrezo.android.mist.flex.node;

import android.text.TextUtils;

import com.lorrezo.android.mist.flex.node.container.DisplayContainerNode;
import com.lorrezo.android.mist.flex.node.image.DisplayImageNode;
import com.lorrezo.android.mist.flex.node.text.DisplayTextNode;

/**
 * Says whether a node may be drawn flat into its host container (a NodeDrawable) instead of
 * getting a view of its own.
 */
public class RasterizeSupport {

    /**
     * Nothing of the node needs a view: rasterizing is on, and it has no view class, no events,
     * no accessibility label, no background drawable and full opacity.
     */
    public static boolean isBaseSupport(DisplayNode node) {
        return node.rasterize
                && node.viewClass == null
                && node.eventObjects.isEmpty()
                && TextUtils.isEmpty(node.accessibilityLabel)
                && node.backgroundDrawable == null
                && node.alpha == 1f;
    }

    /**
     * Plain, text, image and container nodes can be drawn flat when isBaseSupport holds (a
     * container's rasterize already covers its children); other kinds always take a view.
     */
    public static boolean isSupport(DisplayNode node) {
        Class cls = node.getClass();
        if (cls == DisplayNode.class || cls == DisplayTextNode.class || cls == DisplayImageNode.class
                || cls == DisplayContainerNode.class) {
            return isBaseSupport(node);
        }
        return false;
    }
}
