/*
 * Renders into an offscreen texture, then shows that texture on a full-viewport quad drawn as two
 * halves. createFrameBuffer needs a current GL context: it builds the program, uploads the
 * geometry held by one static shared instance, and creates an RGBA texture attached to a
 * framebuffer. Callers wrap scene drawing in bindFrameBuffer and unbindFrameBuffer, then call
 * draw.
 */
package com.alibaba.ais.vrplayer.impl.base;

import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.interf.Geometry;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * 用正方形显示一个纹理
 */
public class Quad extends Geometry{

	
	
  private final String TAG=Quad.class.getSimpleName();

  /** Stores vertex buffer. */
  private FloatBuffer vertexBuffer;
  /** Stores index buffer. */
  private ShortBuffer indexBuffer;
  
  /** Number of indices to draw. */
  private int indexCount;

  /** Array of vertex, uv coords (5 components). */
  private float[] vertexData={
		  -1.0f,-1.0f,
		  0,0.25f,0,
		  0,-1.0f,
		  0,0.75f,0,

		  0,-1.0f,
		  0,0.25f,0,
		  
		  1.0f,-1.0f,
		  0,0.75f,0,
		  
		  1.0f,1.0f,
		  0,0.75f,1,

		  0,1.0f,
		  0,0.25f,1,

		  0,1.0f,
		  0,0.75f,1,
		  
		  -1.0f,1.0f,
		  0,0.25f,1
  };
  
  /** Array of vertex indices, three per triangle. */
  private short[] indexData={
		  
		  7,6,0,
		  0,6,1,
		  
		  5,4,2,
		  2,4,3,
  };
  
  /** Handler for VBO data. */
  private int[] programs=new int[2];
  
  private int[] textureIds=new int[1];
  
  private int[] frameBuffers=new int[2];
  
  
  /** Shared instance whose buffers every quad draws with. */
  private static Quad instance=new Quad();





private Quad(){
	super();
	 vertexBuffer = ByteBuffer.allocateDirect(vertexData.length * 4).order(
	          ByteOrder.nativeOrder()).asFloatBuffer();
	  indexBuffer = ByteBuffer.allocateDirect(indexData.length * 2).order(
	          ByteOrder.nativeOrder()).asShortBuffer();
	  indexCount = indexData.length;

	  // Read as x, y, z, u, v, the eight vertices form two side-by-side quads, x −1..0 and x 0..1,
	  // each at full height with u running 0.25–0.75. Triangles 7,6,0 and 0,6,1 cover the left
	  // half and 5,4,2 and 2,4,3 the right, so each half shows the middle half of the texture.
	  vertexBuffer.put(vertexData).position(0);
	  indexBuffer.put(indexData).position(0);
	  
  };

  /**
   * Stores only the handle, so this object's own buffers stay null and it draws through the shared
   * instance. createFrameBuffer must run before draw to give it a program and texture.
   */
  public Quad(int vboHandle) {
	super();
	this.vboHandle=vboHandle;

  }



public final void bindFrameBuffer(){
  

  GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
  
};

public static void unbindFrameBuffer(){
  
  GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  
};



private void bindSharedBuffers(){
	super.setVertexPointers(instance.programs);

};

  public final void createFrameBuffer(int width,int height) {
	    // Positions pass straight to clip space without uMVPMatrix, so the quad covers the
	    // viewport whatever matrix draw sends.
	    String vertexShaderCode = 
	    "precision mediump float;"
				+ "uniform mat4 uMVPMatrix;"
				+ "uniform mat4 uSTMatrix;"
				+ "attribute vec4 vPosition;"
				+ "attribute vec4 texCoord;"
				+ "varying vec2 vTexCoord;"
				+ "\n"
				+ "void main() { gl_Position = vPosition;"
				+ " vTexCoord = texCoord.xy;"
				+ "}";
		String fragmentShaderCode = 
		"#extension GL_OES_EGL_image_external : require\n"
				+ "precision mediump float;\n" + "uniform sampler2D  texSampler;\n"
				+ "varying vec2 vTexCoord;" + "\n" + "void main() {\n"
				+ "  gl_FragColor = texture2D(texSampler, vTexCoord);\n" + "}\n";

		// Create program 创建程序并链接
		useProgram(vertexShaderCode, fragmentShaderCode);
		
		initLocations();
		
		// Uses the shared instance's arrays, so every quad uploads and draws the same geometry.
		Geometry.createBuffers(instance.programs,instance.vertexData, instance.indexData,  
            instance.vertexBuffer, instance.indexBuffer);
		
		bindSharedBuffers();
	   
	  //--------------------------------------------------
	  //
	  //							new fbo begin
	  //
	  //--------------------------------------------------
		
		GLES20.glGenTextures(textureIds.length,textureIds,0);
		
		// 这里是2D的纹理
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
		
		int gl_format = GLES20.GL_RGBA;
		
		// Passing null allocates width × height pixels without uploading any data. 4_4_4_4 packs
		// each RGBA pixel into 16 bits, so 1920 × 1080 takes about 4.1 MB.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, gl_format, width, height, 0,
				gl_format, GLES20.GL_UNSIGNED_SHORT_4_4_4_4, null);
		
		GLCommon.setTextureParams();   
		
		GLES20.glGenFramebuffers(1, frameBuffers, 0);
		
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
		
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
				GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0);
		GLCommon.checkGlError("frame buffer texture 2d");
		
		GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
		GLCommon.checkGlError("check frame buffer status");
		
		// Restores the default framebuffer, so drawing goes to the screen until bindFrameBuffer is
		// called.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		
		
	  //--------------------------------------------------
	  //
	  //							new fbo end
	  //
	  //--------------------------------------------------


	}

  /**
   * Draws geometry.
   */
  public final void draw(float[] mvpMatrix ) {
	GLES20.glUseProgram(super.program);
	
	bindSharedBuffers();

    // Copy MVP matrix.
    GLES20.glUniformMatrix4fv(
    		super.mvpMatrixLocation, 1, false, mvpMatrix, 0);
    
    // The sampler uniform is never set, so it keeps its default of 0 and reads from unit 0, where
    // the render texture is bound.
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,textureIds[0]);//这里是2D

    // Draw.
    GLES20.glDrawElements(
    		GLES20.GL_TRIANGLES,instance.indexCount,GLES20.GL_UNSIGNED_SHORT, 0);
    
  }

  
}
