/*
 * Base class for objects whose GL textures are made on the render thread. processTexture calls
 * createTexture only on its first call for each instance.
 */
package com.alipay.mobile.beehive.template.opengles;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public abstract class GLTexture {
	private boolean isTextureProcessed = false;
	public GLTexture(){
	}	
	

	public abstract void createTexture(Context context,GL10 gl);

	public void processTexture(Context context,GL10 gl) {
		if(this.isTextureProcessed) {
			return;
		}
		this.createTexture(context, gl);
		this.isTextureProcessed = true;
	}
}
