package com.lorrezo.android.mist.flex.node.addon;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.lorrezo.android.mist.flex.node.DisplayFlexNode;
import com.lorrezo.android.mist.flex.node.container.BaseContainer;

/**
 * A node type that a host adds to templates (MistCore.registerAddonNodeStub): the stub makes and
 * fills the view of a DisplayAddonNode, may take over the node's attributes and styles, measure
 * its content, or draw it flat into the host container.
 */
public interface AddonNodeStub {

    /** Views of the same key are reused for one another. */
    Object getViewTypeKey(DisplayAddonNode node);

    /** True when the stub took the style entry; otherwise the node's own style parsers apply. */
    boolean handleStyle(String key, Object value);

    /** True when the stub took the attribute; otherwise the node's own parsers apply. */
    boolean handleAttribute(String key, Object value);

    boolean canRasterize();

    View createView(Context context, DisplayAddonNode node);

    void applyAttribute(View view, DisplayAddonNode node);

    /** Measures the node's content; null lets the layout give the node the space offered. */
    DisplayFlexNode.IMeasure getMeasures();

    /** What a rasterized node mounts into its container, within frame. */
    Object getViewContent(Context context, BaseContainer container, RectF frame);

    boolean isReusable(DisplayAddonNode node);

    /** The view is let go of. */
    void destroy(View view);
}
