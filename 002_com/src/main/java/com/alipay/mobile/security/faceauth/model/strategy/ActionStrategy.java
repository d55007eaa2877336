/*
 * Contract for choosing liveness action codes per phase and reporting how many motions to expect.
 */
package com.alipay.mobile.security.faceauth.model.strategy;

import java.util.List;

public interface ActionStrategy{
    public List getRandom(int phase);
    public List getDetectionTypes(int phase);
    public int getMotionCount();
}
