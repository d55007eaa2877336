/*
 * Callback type that VRGLSurfaceView stores through setOnTouchEventListener; the result reports
 * handling.
 */
package com.alibaba.ais.vrplayer.interf.event;

import android.view.MotionEvent;

public interface TouchEventHandler
{
	public boolean onTouchEvent(final MotionEvent event);
}
