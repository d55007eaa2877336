/*
 * Video renderer variant that exposes several output Surfaces and, as a SurfaceTexture frame
 * listener, is notified of new frames.
 */
package com.alibaba.ais.vrplayer.interf.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.alibaba.ais.vrplayer.interf.IGLRender;

public interface IGLMultiVideoRender extends IGLRender, SurfaceTexture.OnFrameAvailableListener
{
	public Surface[] getSurfaces();

}
