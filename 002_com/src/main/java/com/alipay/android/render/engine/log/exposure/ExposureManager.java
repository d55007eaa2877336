/*
 * Process-wide entry point for exposures. It holds one root group of registered exposures, hands
 * out pooled Exposure and ExposureGroup objects, and checks the whole tree on flush. setPaused
 * blocks flush, so no exposure fires while paused, but nothing is removed.
 */
package com.alipay.android.render.engine.log.exposure;

import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;

public class ExposureManager {

    /**
     * The root always counts as visible and keeps registration order, which LinkedExposureGroup
     * relies on.
     */
    private final LinkedExposureGroup rootGroup = new RootExposureGroup(this);

    private boolean paused;

    private ExposureRecycler recycler = new ExposureRecycler();

    ExposureManager() {

    }
    public static ExposureManager getInstance(){
        return ExposureManagerHolder.INSTANCE;
    }

    public Exposure obtainExposure(ExposureListener listener, String key){
        return recycler.obtainExposure(listener,key);
    }

    public void addExposure(Exposure exposure){
        rootGroup.addExposure(exposure);
    }

    public void setPaused(boolean paused){
        this.paused=paused;
    }

    public boolean isPaused(){
        return paused;
    }

    public ExposureGroup obtainExposureGroup(ExposureListener listener, String key){
        return recycler.obtainExposureGroup(listener,key);
    }


    public void flush(){
        if (!isPaused()){
            rootGroup.checkExposure();
        }
    }

    public void removeExposure(Exposure exposure){
        rootGroup.removeExposure(exposure);
    }

    /**
     * Groups and plain exposures go back to separate pools, so a group is only handed out again as
     * a group.
     */
    public void recycleExposure(Exposure exposure){
        if (exposure instanceof ExposureGroup){
            recycler.recycleGroup((ExposureGroup) exposure);
        }else {
            recycler.recycle(exposure);
        }

    }
}
