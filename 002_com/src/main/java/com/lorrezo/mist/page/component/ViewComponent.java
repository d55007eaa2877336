/*
 * View component that reads a native handle from its JSON and converts that handle into a
 * MistItem. It builds the item's display node on a pool thread during process, then hands the item
 * to the render host during render.
 */
package com.lorrezo.mist.page.component;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.mist.page.bridge.MistNativeHelper;
import com.lorrezo.mist.page.bridge.ScriptContext;

public class ViewComponent extends PageComponent {
    private MistItem mistItem;
    public long _viewMistItem_;// MistItem

    /**
     * Volatile because process writes it on a pool thread and render reads it on the UI thread. It
     * stays -1 when no measured build has run.
     */
    private volatile long measureTime = -1;

    @Override
    public void parse(JSONObject jsonObject) {
        super.parse(jsonObject);
        this._viewMistItem_ = jsonObject.getLong("_viewMistItem_");

    }

    @Override
    public void process(ScriptContext scriptContext) {
        mistItem = (MistItem) MistNativeHelper.convertObjectFromNative(_viewMistItem_, MistItem.class);
        // If the conversion yields null, nothing is built, and render later passes that null item
        // to the host.
        if(mistItem != null){
            Object context = scriptContext.getContext();
            if(context instanceof RenderHost){
                float[] sizes = ((RenderHost) context).obtainMeasureSize();
                // The same timestamp goes to buildDisplayNode and later to RenderHost.render, so
                // both calls carry one value.
                measureTime = System.nanoTime();
                mistItem.buildDisplayNode(sizes[0], sizes[1], measureTime);
            }else{
                mistItem.buildDisplayNode();
            }

        }
    }

    @Override
    public void render(ScriptContext scriptContext) {
        Object context = scriptContext.getContext();
        if(context instanceof RenderHost){
            ((RenderHost) context).render(mistItem, measureTime);
        }
    }
}
