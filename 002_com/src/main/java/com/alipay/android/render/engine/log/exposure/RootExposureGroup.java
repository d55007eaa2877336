/*
 * Root of the manager's tree. It always reports visible and, on checkExposure, checks its children
 * in order without measuring itself.
 */
package com.alipay.android.render.engine.log.exposure;

class RootExposureGroup extends LinkedExposureGroup {
    final ExposureManager manager;

    RootExposureGroup(ExposureManager manager){
        super();
        this.manager = manager;
    }

    @Override
    public boolean isVisible(){
        return true;
    }

    @Override
    public void checkExposure(){
        dispatchVisibility();
    }

}
