/*
 * Draws four 3D points as a red outline with OpenGL ES 2.0. The constructor packs the points into
 * direct native-order buffers. init needs a current GL context and must run before draw: it builds
 * the shader program, looks up locations and uploads both buffers through the Geometry helpers.
 * Each draw reselects the program, rebinds the buffers and issues one indexed line draw, either as
 * a loop or as separate segments, depending on closed.
 */
package com.alibaba.ais.vrplayer.impl.base;

import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.interf.Geometry;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Draws a line through four points.
 */
public class Line extends Geometry {

    private final String TAG2=Line.class.getSimpleName();
  
	/**
	 * When true, draw uses GL_LINE_LOOP over indices 0,1,2,3, giving four segments that close back
	 * to the first point. When false, GL_LINES pairs them into two separate segments, 0–1 and 2–3.
	 */
	public boolean closed=true;
  
  /** Stores vertex buffer. */
  private FloatBuffer vertexBuffer;
  /** Stores index buffer. */
  private ShortBuffer indexBuffer;

  /** Number of indices to draw. */
  private int indexCount;

  
  /** Four points, three coordinates each. */
  private float[] vertices=new float[3*4];
  
  /** Array of vertex indices. */
  private short indices[] = {0, 1,2,3};
  
  /** Handler for VBO data. */
  private int buffers[]=new int[2];
  

  
  /**
   * Opaque red as RGBA, sent to the fragment shader's color uniform on every draw.
   */
  private float[] color ={1,0,0,1};
  private int colorLocation = 0;

  
  public Line(float[][] pointVectors) {
	  super();
	  
       vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(
              ByteOrder.nativeOrder()).asFloatBuffer();
      indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(
              ByteOrder.nativeOrder()).asShortBuffer();
      indexCount = indices.length;
    
      // Points are packed back to back at the running sum of the earlier lengths. With three
      // floats each the offsets are 0, 3, 6 and 9, and any longer point overruns the 12-float
      // array.
      copyInto(pointVectors[0],vertices,0);
      copyInto(pointVectors[1],vertices,pointVectors[0].length);
      copyInto(pointVectors[2],vertices,pointVectors[0].length+pointVectors[1].length);
      copyInto(pointVectors[3],vertices,pointVectors[0].length+pointVectors[1].length+pointVectors[2].length);

      vertexBuffer.put(vertices).position(0);
      indexBuffer.put(indices).position(0);
      closed=true;
  }

  
  private static void copyInto(float[] s,float[] t,int tPosIndex){
	  
	  for(int i=0;i<s.length;i++){
		  t[tPosIndex+i]=s[i];
	  }
	  
  };


/** Builds the program, looks up locations and uploads the buffers. */
  public final void init() {
    // Create program 创建程序并链接
	useProgram(
		"precision mediump float;" +
	    "uniform mat4 uMVPMatrix;" +
	    "attribute vec4 vPosition;" +
	    "void main() { gl_Position = uMVPMatrix * vPosition;" +
	    "}",
	    "#extension GL_OES_EGL_image_external : require\n" +
	    "precision mediump float;\n" +
	    "uniform vec4  color;\n" +
	    "void main() {\n" +
	    "  gl_FragColor = color;\n" +
	    "}\n" );
	
	// Locations need the linked program, and bindBuffers needs the handles that createBuffers
	// stores in buffers, so this order is required.
	initLocations();
	createBuffers(buffers,vertices,indices,vertexBuffer,indexBuffer);
	bindBuffers();
	
 }

  
 private void bindBuffers() {
	  GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[0]);
      // Stride 12 is three 4-byte floats, matching the tightly packed vertices, and offset 0
      // starts at the bound array buffer.
      GLES20.glVertexAttribPointer(this.positionLocation, 3, GLES20.GL_FLOAT,false,12,0);
      GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.buffers[1]);//不从那取纹理和法线
 }

 
/**
   * Draws geometry.
   */
  public final void draw(float[] mvpMatrix) {
	GLCommon.checkGlError("before draw line error");
	
	GLES20.glUseProgram(super.program);
	
	// Rebinding on every draw keeps the attribute pointer and element buffer on this line's
	// buffers, even if other geometry bound its own in between.
	this.bindBuffers();
	
	//设置线宽
	GLES20.glLineWidth(10f);
	
    // Copy MVP matrix.
    GLES20.glUniformMatrix4fv(
    		super.mvpMatrixLocation, 1, false, mvpMatrix, 0);
    
    GLES20.glUniform4f(this.colorLocation, this.color[0], this.color[1], this.color[2], this.color[3]);
    // Draw.
    
    if(closed){
        GLES20.glDrawElements(
        		GLES20.GL_LINE_LOOP,indexCount,GLES20.GL_UNSIGNED_SHORT, 0);
    }else{
        GLES20.glDrawElements(
        		GLES20.GL_LINES,indexCount,GLES20.GL_UNSIGNED_SHORT, 0);
    }
  

    GLCommon.checkGlError("draw line error");
  }

  @Override
  public final void initLocations() {
    // Bind attribute locations.
    positionLocation = GLES20.glGetAttribLocation(program, "vPosition");

    GLES20.glEnableVertexAttribArray(positionLocation);

    GLCommon.checkGlError("glEnableVertexAttribArray vPosition");

    // Bind uniform locations.
    mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
    GLCommon.checkGlError("glGetUniformLocation of uMVPMatrix");

    stMatrixLocation = GLES20.glGetUniformLocation(program, "uSTMatrix");
    GLCommon.checkGlError("glGetUniformLocation of uSTMatrix");
    
    colorLocation=GLES20.glGetUniformLocation(program, "color");
    
  }

}
