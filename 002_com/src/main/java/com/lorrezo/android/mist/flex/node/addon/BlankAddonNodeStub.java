package com.lorrezo.android.mist.flex.node.addon;

import android.content.Context;
import android.view.View;

/**
 * Stands in for an addon whose stub class cannot be had, so that the node still takes its
 * place in the layout: an empty view.
 */
public class BlankAddonNodeStub extends AbsAddonStub {

    @Override
    public View createView(Context context, DisplayAddonNode node) {
        return new View(context);
    }
}
