/*
 * Renderer variant whose content is supplied as a Bitmap through setBitmap.
 */
package com.alibaba.ais.vrplayer.interf.image;

import android.graphics.Bitmap;

import com.alibaba.ais.vrplayer.interf.IGLRender;

public interface IGLImageRender extends IGLRender
{
	void setBitmap(Bitmap bitmap);
}
