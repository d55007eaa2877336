/*
 * Single-Surface video renderer that is notified through SurfaceTexture callbacks when a frame
 * arrives.
 */
package com.alibaba.ais.vrplayer.interf.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.alibaba.ais.vrplayer.interf.IGLRender;

public interface IGLVideoRender extends IGLRender, SurfaceTexture.OnFrameAvailableListener
{
	Surface getSurface();
}
