/*
 * Builds a quad of the given width and height centred on the origin, with optional texture
 * coordinates that cover the whole image. Drawing relies on the caller having enabled the vertex
 * and texture-coordinate arrays.
 */
package com.alipay.mobile.beehive.template.opengles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLRect2D {

	private FloatBuffer vertices;
	private ShortBuffer indices;
	private FloatBuffer textures;

	public GLRect2D(float pw, float ph) {
		this(pw,ph,false);
	}
	
	public GLRect2D(float pw, float ph,boolean calculateTexture) {
		float w = pw * 0.5f;
		float h = ph * 0.5f;
		//posotion
		float vts[] = {				
			-w, -h,
			w, -h,
			-w, h,
			w, h,
		};
		// GL pointer calls need direct buffers in native byte order, at 4 bytes per float.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vts.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertices = vbb.asFloatBuffer();
		this.vertices.put(vts);
		this.vertices.position(0);
		
		//indices
		short idx[] = {0, 1, 2, 1, 2, 3};
		ByteBuffer vbb2 = ByteBuffer.allocateDirect(idx.length * 2);
		vbb2.order(ByteOrder.nativeOrder());
		indices = vbb2.asShortBuffer();
		indices.put(idx);
		indices.position(0);
		
		//texture
		if(calculateTexture) {
			// The v axis is flipped so that bitmap row 0, uploaded at t = 0, lands on the top edge
			// and the image shows upright.
			float tex[] = {
				0.0f,1.0f,
				1.0f,1.0f,
				0.0f,0.0f,
				1.0f,0.0f,
			};
			ByteBuffer vbb3 = ByteBuffer.allocateDirect(tex.length * 4);
			vbb3.order(ByteOrder.nativeOrder());
			this.textures = vbb3.asFloatBuffer();
			this.textures.put(tex);
			this.textures.position(0);
		}
	}

	public void draw(GL10 gl) {
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		if(this.textures != null) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textures);			
		}
		gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT, indices);
	}
}
