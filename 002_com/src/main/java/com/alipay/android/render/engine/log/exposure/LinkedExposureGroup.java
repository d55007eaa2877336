/*
 * Group that keeps its children in insertion order and treats them as one contiguous run on
 * screen.
 */
package com.alipay.android.render.engine.log.exposure;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LinkedExposureGroup extends ExposureGroup {

    @Override
    protected Map createMap(){
        return new LinkedHashMap();
    }

    /**
     * Once a visible child is followed by a hidden one, every later child is forced hidden without
     * measuring. Example: with A visible and B hidden, C and D get updateVisible(false). A hidden
     * group hides all of its children.
     */
    @Override
    protected void dispatchVisibility(){

        boolean parentInvisible = false;
        Exposure lastItem = null;
        Set<Map.Entry<String,Exposure>> entries = exposures.entrySet();
        for(Map.Entry<String,Exposure> entry:entries){
            Exposure exposure = entry.getValue();
            if (exposure!=null){
                if (isVisible()) {
                    if (parentInvisible){
                        exposure.updateVisible(false);
                    }else {
                        if (exposed){
                            exposure.resetExposed();
                        }
                        exposure.checkExposure();
                        boolean curVisible = exposure.isVisible();
                        if (lastItem!=null && lastItem.isVisible() && !curVisible){
                            parentInvisible = true;
                        }
                    }
                }else {
                    exposure.updateVisible(false);
                }
                lastItem = exposure;
            }
        }

    }
}
