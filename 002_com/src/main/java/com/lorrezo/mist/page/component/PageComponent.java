/*
 * Base model for one page component. A page calls parse with the component's JSON, then process,
 * then render, and subclasses override these steps.
 */
package com.lorrezo.mist.page.component;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.mist.page.bridge.ScriptContext;

public class PageComponent {
    public String _type_; //组件名
    public String _id_;
    public int _attachTo_; //挂载到哪个节点
    public FlexDimension[] _margin_;

    public void parse(JSONObject jsonObject){
        this._id_ = jsonObject.getString("_id_");
        // _attachTo_ is set to 0 here, not read from the JSON.
        this._attachTo_ = 0;
    }

    public void process(ScriptContext scriptContext) {
    }

    public void render(ScriptContext scriptContext){

    }

    /**
     * Implemented by the script context's context object: it gives the measure bounds and receives
     * the built root item.
     */
    public interface RenderHost {

        float[] obtainMeasureSize();
        void render(MistItem rootMisItem, long measureTime);

    }
}
