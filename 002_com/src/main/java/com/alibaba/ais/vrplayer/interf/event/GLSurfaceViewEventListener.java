/*
 * Declares no methods; GLSurfaceEventHandler holds a reference of this type.
 */
package com.alibaba.ais.vrplayer.interf.event;

public interface GLSurfaceViewEventListener
{
}
