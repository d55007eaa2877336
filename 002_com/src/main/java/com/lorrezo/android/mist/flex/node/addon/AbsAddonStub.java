package com.lorrezo.android.mist.flex.node.addon;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.lorrezo.android.mist.flex.node.DisplayFlexNode;
import com.lorrezo.android.mist.flex.node.container.BaseContainer;

/**
 * An AddonNodeStub that takes no attribute or style, measures nothing, is not rasterized, keys
 * its views by the stub's class and lets them be reused. A stub overrides what it needs.
 */
public abstract class AbsAddonStub implements AddonNodeStub {

    @Override
    public Object getViewTypeKey(DisplayAddonNode node) {
        return getClass();
    }

    @Override
    public boolean handleStyle(String key, Object value) {
        return false;
    }

    @Override
    public boolean handleAttribute(String key, Object value) {
        return false;
    }

    @Override
    public boolean canRasterize() {
        return false;
    }

    @Override
    public void applyAttribute(View view, DisplayAddonNode node) {
    }

    @Override
    public DisplayFlexNode.IMeasure getMeasures() {
        return null;
    }

    @Override
    public Object getViewContent(Context context, BaseContainer container, RectF frame) {
        return null;
    }

    @Override
    public boolean isReusable(DisplayAddonNode node) {
        return true;
    }

    @Override
    public void destroy(View view) {
    }
}
