/*
 * Helpers for GL ES 1.x textures. Bitmaps are scaled up to power-of-two sides, uploaded with
 * nearest filtering and edge clamping, then recycled. Other helpers size quads from bitmaps and
 * apply a fade colour.
 */
package com.alipay.mobile.beehive.template.opengles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class GLUtil {
	public static void deleteTexture(GL10 gl,int... textureIds) {
		if(textureIds == null || textureIds.length == 0){
			return;
		}
		gl.glDeleteTextures(textureIds.length,textureIds,0);
	}
	
	public static boolean isPowerOf2(int x) {
	    // -x & x keeps only the lowest set bit, which equals x only when x has one bit set: 64
	    // gives 64, while 100 gives 4. Zero also returns true.
	    return (-x & x) == x;
	}
	
	public static int loadTexture(Context context,int resId,GL10 gl) {
		return loadTexture(BitmapFactory.decodeResource(context.getResources(), resId),gl);
	}
	
	/**
	 * The passed bitmap is recycled here or in normalizeBitmap, so callers must not use it
	 * afterwards.
	 */
	public static int loadTexture(Bitmap bitmap,GL10 gl) {
		Bitmap bitmap2 = normalizeBitmap(bitmap);
		int[] textures = new int[1];
		gl.glGenTextures( 1, textures, 0);
		int texture = textures[0];
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_NEAREST);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
	    GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, bitmap2 , 0 );
	    bitmap2.recycle();
	    return texture;
	}
	
	public static GLRect2D createGLRect2DByBitmap(Bitmap bitmap) {
		if(bitmap == null) {
			return null;
		}
		int w =  bitmap.getWidth();
		int h =  bitmap.getHeight();
		// Dividing by density puts the quad in dp. The quad keeps the bitmap's own size even when
		// the texture is scaled to a power of two, because the texture coordinates span 0 to 1.
		return new GLRect2D(w/GLViewDimension.SAMPLE,h/GLViewDimension.SAMPLE,true);
	}
	
	public static int nextPowerOf2(int x) {
		// Copies the highest set bit into every lower bit. 100 becomes 99, spreads to 127 and
		// returns 128, while an exact power such as 64 returns itself.
		x = x - 1;
		x |= (x >>> 16);
        x |= (x >>>  8);
        x |= (x >>>  4);
        x |= (x >>>  2);
        x |= (x >>>  1);
	    return (x+1);
	}

	public static void setAlpha(GL10 gl,float alpha) {
		 gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		 // All four channels equal alpha, so in modulate mode the texture's colour and alpha scale
		 // down together.
		 gl.glColor4f(alpha, alpha, alpha, alpha);
	}
	
	private static Bitmap normalizeBitmap(Bitmap bitmap) {
		if(bitmap != null) {
			int w,h,w2,h2;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			if(isPowerOf2(w) && isPowerOf2(h)){
				return bitmap;				
			}
			w2 = nextPowerOf2(w);
			h2 = nextPowerOf2(h);
			Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, w2, h2, true);
			
			// createScaledBitmap can return the same instance, and recycling it then would destroy
			// the result.
			if(bitmap2 != bitmap) {
				bitmap.recycle();
			}
			return bitmap2;
		}
		return null;
	}
}
