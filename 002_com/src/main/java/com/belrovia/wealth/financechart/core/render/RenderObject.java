/*
 * Base for renderers: stores the Context for subclasses and requires a no-argument draw().
 */
package com.belrovia.wealth.financechart.core.render;

import android.content.Context;

public abstract class RenderObject {

    protected Context mContext;
    public RenderObject(Context mContext) {
        this.mContext = mContext;
    }

    public abstract void draw();
}
