/*
 * Exposure that owns child exposures keyed by their key and re-checks them whenever its own
 * visibility is updated while it is visible. When the group has just become visible, each child's
 * visibility is cleared first, so every child still on screen reports again.
 */
package com.alipay.android.render.engine.log.exposure;

import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ExposureGroup extends Exposure {

    /**
     * A child added with an existing key replaces the earlier one. Removal is by key, so whatever
     * entry holds that key is dropped.
     */
    protected final Map exposures;

    public ExposureGroup(){
        this(null,null);
    }

    public ExposureGroup(ExposureListener listener, String key){
        super(listener,key);
        this.exposures=createMap();
    }

    public void addExposure(Exposure exposure){
        if (exposure!=null){
            exposures.put(exposure.getKey(),exposure);
        }
    }

    public void removeExposure(Exposure exposure){
        if (exposure!=null){
            exposures.remove(exposure.getKey());
        }
    }

    @Override
    public void updateVisible(boolean visible){
        super.updateVisible(visible);
        dispatchVisibility();
    }

    protected void checkChildExposure(Exposure exposure){
        exposure.checkExposure();
    }



    @Override
    public Exposure reset() {
        super.reset();
        if (exposures!=null){
            this.exposures.clear();
        }
        return this;
    }

    /**
     * Called from the constructor before subclass fields are set; LinkedExposureGroup returns an
     * ordered map instead.
     */
    protected Map createMap(){
        return new HashMap();
    }

    /**
     * Does nothing while the group is hidden, so its children keep their last state.
     */
    protected void dispatchVisibility(){
        if (isVisible()){
            Set<Map.Entry<String,Exposure>> entries = exposures.entrySet();
            for(Map.Entry<String,Exposure> entry:entries){
                Exposure exposure = entry.getValue();
                if (exposure!=null){
                    if (exposed){
                        exposure.resetExposed();
                    }
                    checkChildExposure(exposure);
                }
            }
        }
    }
}
