/*
 * Builds a latitude/longitude sphere mesh in direct NIO buffers and draws it with OpenGL ES 2.0 as
 * a surface that two textures can be blended onto. Four shared instances are built when the class
 * loads, and their constructor fills positions, per-layout texture coordinates and triangle
 * indices. initialize compiles the shader pair, uploads fullSphere's data into GL buffers and
 * creates two textures, so it must run with a current GL context before any drawing. After that,
 * onFocusChanged sets the blend and alpha uniforms and sampler units, and setViewMatrices binds
 * the shared buffers and texture, sets the matrices and issues the draw. setBounds maps a
 * rectangle of texture coordinates back to points on the sphere.
 */
package com.alibaba.ais.vrplayer.impl.base;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.interf.RootGeometry;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Sphere extends RootGeometry {
  private static final String TAG = Sphere.class.getSimpleName();
  /**
   * Radius 3 with the whole-texture layout; initialize, bindBuffers, setViewMatrices and getWidth
   * all read this instance's data, whichever instance they are called on.
   */
  private static Sphere fullSphere = new Sphere(3f, 21);
  /**
   * Radius 2 instances with the split layouts, each holding its own A and B texture coordinate
   * arrays.
   */
  private static Sphere frontSphere = new Sphere(2f, 20);
  private static Sphere halfSphere = new Sphere(2f, 33);
  private static Sphere backSphere = new Sphere(2f, 19);
  private float radius = 3;
  /*
   * Texture layout: 21 = whole texture on a 360 degree sphere, 20 = top/bottom halves,
   * 33 = top/bottom halves on a 180 degree sphere, 19 = left/right halves.
   */
  private int type = 0;

  /**
   * Holds x, y, z for each vertex, so vertex n starts at index 3n.
   */
  private float[] positions;
  /**
   * Holds u, v pairs for type 21 only; the split layouts fill texCoordsA and texCoordsB instead
   * and leave this null.
   */
  private float[] texCoords;
  private float[] texCoordsA;
  private float[] texCoordsB;
  /**
   * Sized at six per vertex, more than the six per grid quad actually written; indexCount holds
   * the written count.
   */
  private short[] indices;
  // 2 selects the sampler2D shader, anything else the external OES one
  private int shaderMode = 0;
  private int indexCount;
  /**
   * 703 = 19 latitude rings (-90 to 90 in 10 degree steps) times 37 longitudes (0 to 360
   * inclusive); the seam longitude appears twice so u can run from 1 down to 0.
   */
  private int vertexCount = 703;
  /**
   * 361 = 19 rings times 19 longitudes from 0 to 180 inclusive, used by type 33.
   */
  private int vertexCountAlt = 361;
  /**
   * Slot 0 is bound on texture unit 0 for drawing, slot 1 on unit 1 as the blend partner.
   */
  private int[] textureIds = new int[2];
  /**
   * Slots 0, 1 and 2 receive positions, indices and texture coordinates in initialize.
   */
  private int[] bufferIds = new int[4];
  private FloatBuffer positionBuffer;
  private FloatBuffer texCoordBuffer;
  private FloatBuffer texCoordBufferA;
  private FloatBuffer texCoordBufferB;
  private ShortBuffer indexBuffer;
  private float alphaRatio = 1.0f;

  /**
   * Allocates arrays and buffers sized for the type, fills the grid ring by ring from the south
   * pole, then copies everything into the buffers. Types other than 21 and 33 take the 703-vertex
   * path with A and B coordinates.
   */
  private Sphere(float radius, int type) {
    this.radius = radius;
    this.type = type;
    int vertexIndex = 0;
    int texIndex = 0;
    int index = 0;
    if (type == 21) {
      positions = new float[3 * vertexCount];
      texCoords = new float[2 * vertexCount];
      indices = new short[6 * vertexCount];
      // Direct buffers in native byte order for the GLES20 calls; capacities are in bytes, 4 per
      // float and 2 per short.
      positionBuffer =
          ByteBuffer.allocateDirect(positions.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      texCoordBuffer =
          ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      indexBuffer =
          ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder())
              .asShortBuffer();
    } else if (type == 33) {
      positions = new float[3 * vertexCountAlt];
      texCoordsA = new float[2 * vertexCountAlt];
      texCoordsB = new float[2 * vertexCountAlt];
      indices = new short[6 * vertexCountAlt];
      positionBuffer =
          ByteBuffer.allocateDirect(positions.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      texCoordBufferA =
          ByteBuffer.allocateDirect(texCoordsA.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      texCoordBufferB =
          ByteBuffer.allocateDirect(texCoordsB.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      indexBuffer =
          ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder())
              .asShortBuffer();
    } else {
      positions = new float[3 * vertexCount];
      texCoordsA = new float[2 * vertexCount];
      texCoordsB = new float[2 * vertexCount];
      indices = new short[6 * vertexCount];
      positionBuffer =
          ByteBuffer.allocateDirect(positions.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      texCoordBufferA =
          ByteBuffer.allocateDirect(texCoordsA.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      texCoordBufferB =
          ByteBuffer.allocateDirect(texCoordsB.length * 4).order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      indexBuffer =
          ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder())
              .asShortBuffer();
    }
    // the 180 degree sphere only covers half of the longitudes
    int maxLongitude = type == 33 ? 180 : 360;
    int latitude = -90;
    // Latitude steps by 10 from -90 to 90, giving 19 rings; vertexIndex advances 3 and texIndex 2
    // per point, so both stay on the same vertex.
    while (latitude <= 90) {
      float sinLat = (float) Math.sin(latitude * 3.141592653589793D / 180.0D);
      float cosLat = (float) Math.cos(latitude * 3.141592653589793D / 180.0D);
      for (int longitude = 0; longitude <= maxLongitude; longitude += 10) {
        float cosLon = (float) Math.cos(longitude * 3.141592653589793D / 180.0D);
        float sinLon = (float) Math.sin(longitude * 3.141592653589793D / 180.0D);
        // Spherical to Cartesian with y up: latitude 0 and longitude 0 give (0, 0, r), longitude
        // 90 gives (r, 0, 0), latitude 90 gives (0, r, 0).
        positions[vertexIndex] = (sinLon * cosLat * this.radius);
        positions[(vertexIndex + 1)] = (this.radius * sinLat);
        positions[(vertexIndex + 2)] = (cosLon * cosLat * this.radius);
        if (this.type == 21) {
          // u runs from 1 at longitude 0 to 0 at 360, and v from 0 at the south pole to 1 at the
          // north; latitude 0 and longitude 90 give (0.75, 0.5).
          texCoords[texIndex] = (1.0F - longitude / 360.0F);
          texCoords[(texIndex + 1)] = ((latitude + 90) / 180.0F);
        } else if (this.type == 33) {
          // A samples the upper half of the image (v 0.5 to 1) and B the lower half (v 0 to 0.5),
          // with u stretched over 180 degrees, so longitude 90 gives u 0.5.
          this.texCoordsA[texIndex] = (1.0F - longitude / 180.0F);
          this.texCoordsA[(texIndex + 1)] = (0.5F + (latitude + 90) / 180.0F / 2.0F);
          this.texCoordsB[texIndex] = (1.0F - longitude / 180.0F);
          this.texCoordsB[(texIndex + 1)] = ((latitude + 90) / 180.0F / 2.0F);
        } else if (this.type == 20) {
          // Same halves as type 33, but u spans the full 360 degrees.
          this.texCoordsA[texIndex] = (1.0F - longitude / 360.0F);
          this.texCoordsA[(texIndex + 1)] = (0.5F + (latitude + 90) / 180.0F / 2.0F);
          this.texCoordsB[texIndex] = (1.0F - longitude / 360.0F);
          this.texCoordsB[(texIndex + 1)] = ((latitude + 90) / 180.0F / 2.0F);
        } else if (this.type == 19) {
          // A takes the left half (u 0.5 down to 0) and B the right half (u 1 down to 0.5);
          // longitude 180 gives 0.25 and 0.75.
          this.texCoordsA[texIndex] = (0.5F - longitude / 360.0F / 2.0F);
          this.texCoordsA[(texIndex + 1)] = ((latitude + 90) / 180.0F);
          this.texCoordsB[texIndex] = (1.0F - longitude / 360.0F / 2.0F);
          this.texCoordsB[(texIndex + 1)] = ((latitude + 90) / 180.0F);
        }
        vertexIndex += 3;
        texIndex += 2;
      }
      latitude += 10;
    }

    // each quad of the latitude/longitude grid is drawn as two triangles
    if (type == 33) {
      // Each ring holds 19 vertices here, so the next ring starts 19 indices on; 18 by 18 quads
      // give 1944 indices.
      for (int row = 0; row < 18; row++) {
        for (int col = 0; col < 18; col++) {
          // Row 0, column 0 yields triangles (19, 0, 20) and (20, 0, 1); their winding decides
          // which side survives the GL_FRONT culling set in initialize.
          indices[index] = ((short) ((row + 1) * 19 + col));
          indices[(index + 1)] = ((short) (row * 19 + col));
          indices[(index + 2)] = ((short) ((row + 1) * 19 + col + 1));
          indices[(index + 3)] = ((short) ((row + 1) * 19 + col + 1));
          indices[(index + 4)] = ((short) (row * 19 + col));
          indices[(index + 5)] = ((short) (row * 19 + col + 1));
          index += 6;
        }
      }
    } else {
      // Each ring holds 37 vertices, so 18 by 36 quads give 3888 indices; row 0, column 0 yields
      // (37, 0, 38) and (38, 0, 1).
      for (int row = 0; row < 18; row++) {
        for (int col = 0; col < 36; col++) {
          indices[index] = ((short) ((row + 1) * 37 + col));
          indices[(index + 1)] = ((short) (row * 37 + col));
          indices[(index + 2)] = ((short) ((row + 1) * 37 + col + 1));
          indices[(index + 3)] = ((short) ((row + 1) * 37 + col + 1));
          indices[(index + 4)] = ((short) (row * 37 + col));
          indices[(index + 5)] = ((short) (row * 37 + col + 1));
          index += 6;
        }
      }
    }

    indexCount = index;
    // position(0) rewinds after each put, so GL reads from the start of the data and not from its
    // end.
    positionBuffer.put(positions).position(0);
    if (type == 21) {
      texCoordBuffer.put(this.texCoords).position(0);
    } else {
      texCoordBufferA.put(this.texCoordsA).position(0);
      texCoordBufferB.put(this.texCoordsB).position(0);
    }
    indexBuffer.put(indices).position(0);
  }

  /**
   * Builds no geometry; it stores the handle in the inherited vboHandle field and keeps the type
   * for setBounds, while drawing relies on fullSphere's arrays.
   */
  public Sphere(int vboHandle, int type) {
    this.vboHandle = vboHandle;
    this.type = type;
  }

  /**
   * Binds the fullSphere buffer objects through the base class, so initialize must have created
   * them first.
   */
  private void bindBuffers() {
    super.bindVertexBuffers(fullSphere.bufferIds);
  }

  /**
   * OpenGL will be initialized here.
   */
  public final void initialize() {
    // Forced to 2, so the sampler2D shader pair and GL_TEXTURE_2D targets are taken.
    shaderMode = 2;
    if (shaderMode == 2) {
      // The vertex shader flips v to 1 - v. The fragment shader uses texSampler0 at blendRatio 0
      // and texSampler1 at 1, and mixes otherwise, so 0.25 gives 75 percent of the first and 25
      // percent of the second; alpha is then scaled by alphaRatio.
      useProgram(
          "precision mediump float;"
              + "uniform mat4 uMVPMatrix;"
              + "uniform mat4 uSTMatrix;"
              + "attribute vec4 vPosition;"
              + "attribute vec4 texCoord;"
              + "varying vec2 vTexCoord;\n"
              + "void main() { gl_Position = uMVPMatrix * vPosition; vTexCoord.x = texCoord.x; vTexCoord.y = 1.0 - texCoord.y;}",


          "precision mediump float;\n"
              + "uniform sampler2D texSampler0;\n"
              + "uniform sampler2D texSampler1;\n"
              + "varying vec2 vTexCoord;\n"
              + "uniform float blendRatio;\n"
              + "uniform float alphaRatio;\n"
              + "void main() {\n"
              + "vec4 color;\n"
              + "if (0.0 == blendRatio)\n"
              + " color = texture2D(texSampler0, vTexCoord);\n"
              + "else if (1.0 == blendRatio)\n"
              + " color = texture2D(texSampler1, vTexCoord);\n"
              + "else\n"
              + "  color = mix(texture2D(texSampler0, vTexCoord), texture2D(texSampler1, vTexCoord), blendRatio);\n"
              + "color.a = color.a * alphaRatio;\n"
              + "gl_FragColor = color;\n" + "}\n"

      );
    } else {
      useProgram("uniform mat4 uMVPMatrix;" + "uniform mat4 uSTMatrix;"
          + "attribute vec4 vPosition;" + "attribute vec4 texCoord;" + "varying vec2 vTexCoord;\n"
          + "void main() { gl_Position = uMVPMatrix * vPosition; vTexCoord = (uSTMatrix * texCoord).xy;}",

          "#extension GL_OES_EGL_image_external : require\n" + "precision mediump float;\n"
              + "uniform samplerExternalOES texSampler;\n" + "uniform float blendRatio;\n"
              + "uniform float alphaRatio;\n" + "varying vec2 vTexCoord;\n" + "void main() {\n"
              + "vec4 color;\n" + "vec4 bgcolor;\n" + "bgcolor = vec4(0, 0, 0, 1.0);\n"
              + "  gl_FragColor = mix(texture2D(texSampler, vTexCoord), bgcolor, blendRatio);\n"
              + "}\n"

      );
    }
    // Front faces are culled, so only triangles whose winding makes them back-facing are drawn.
    GLES20.glEnable(GLES20.GL_CULL_FACE);
    GLES20.glCullFace(GLES20.GL_FRONT);
    initLocations();

    // All uploads come from fullSphere whatever this instance is; its texCoords is non-null
    // because it is type 21.
    int[] iarrBufferIds = Sphere.fullSphere.bufferIds;
    float[] sfarrPositions = Sphere.fullSphere.positions;
    short[] sarrIndices = Sphere.fullSphere.indices;
    float[] sfarrTexCoords = Sphere.fullSphere.texCoords;
    FloatBuffer fbPositionBuffer = Sphere.fullSphere.positionBuffer;
    ShortBuffer sbIndexBuffer = Sphere.fullSphere.indexBuffer;
    FloatBuffer fbTexCoordBuffer = Sphere.fullSphere.texCoordBuffer;

    // Generates four names: positions go to slot 0, indices to slot 1 and texture coordinates to
    // slot 2.
    GLES20.glGenBuffers(iarrBufferIds.length, iarrBufferIds, 0);
    GLCommon.checkGlError("glGenbuffer error");
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, iarrBufferIds[0]);
    // GL_STATIC_DRAW hints that the data is set once and drawn many times.
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * sfarrPositions.length, fbPositionBuffer,
        GLES20.GL_STATIC_DRAW);


    GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, iarrBufferIds[1]);
    GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 2 * sarrIndices.length, sbIndexBuffer,
        GLES20.GL_STATIC_DRAW);

    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, iarrBufferIds[2]);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * sfarrTexCoords.length, fbTexCoordBuffer,
        GLES20.GL_STATIC_DRAW);
    bindBuffers();


    // textureIds[0] goes on unit 0 and is bound again before each draw in setViewMatrices.
    GLES20.glGenTextures(textureIds.length, textureIds, 0);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    if ((shaderMode == 2)) {
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
      GLCommon.setExternalTextureParams();
    } else {
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
      GLCommon.setTextureParams();
    }
    GLCommon.checkGlError("create texture");

    // second texture, blended with the first one
    GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[1]);
    GLCommon.setExternalTextureParams();
  }

  /**
   * Clamps into 1..3 before storing: 0.5 becomes 1, 2.2 stays and 5 becomes 3.
   */
  @Override
  public final void setOffset(float offset) {

    float ratio = Math.max(offset, 1);
    ratio = Math.min(ratio, 3);
    alphaRatio = ratio;
  }

  /**
   * Computes the four corners of a vWidth by vHeight rectangle centred on (x, y) in texture space
   * and, for type 21, writes the sphere point for each into vVerticles[i][0..2]. vVerticles needs
   * four rows of at least three.
   */
  @Override
  public final void setBounds(float x, float y, float vWidth, float vHeight, float[][] vVerticles) {
    float[][] arrTriangles = new float[4][2];
    float[] center = new float[] {x, y};
    // With x = y = 0.5, vWidth 0.2 and vHeight 0.1, the corners are (0.4, 0.45), (0.6, 0.45),
    // (0.6, 0.55) and (0.4, 0.55).
    arrTriangles[0][0] = (center[0] - vWidth / 2);
    arrTriangles[0][1] = (center[1] - vHeight / 2);
    arrTriangles[1][0] = (center[0] + vWidth / 2);
    arrTriangles[1][1] = (center[1] - vHeight / 2);
    arrTriangles[2][0] = (center[0] + vWidth / 2);
    arrTriangles[2][1] = (center[1] + vHeight / 2);
    arrTriangles[3][0] = (center[0] - vWidth / 2);
    arrTriangles[3][1] = (center[1] + vHeight / 2);

    // The first corner outside 0..1 on either axis ends the loop, leaving its row and every later
    // row of vVerticles unchanged.
    for (int i = 0; i < arrTriangles.length; ++i) {
      if (arrTriangles[i][0] > 1.0f)
        break;
      if (arrTriangles[i][0] < 0.0f)
        break;
      if (arrTriangles[i][1] > 1.0f)
        break;
      if (arrTriangles[i][1] < 0.0f)
        break;
      // Only type 21 is handled; other types write nothing.
      switch (this.type) {
        case 21: {
          // Inverts the type 21 texture mapping: corner (0.4, 0.45) gives latitude -9 and
          // longitude 216, and the constructor's formulas then give the point.
          float latitude = arrTriangles[i][1] * 180 - 90;
          float longitude = (1 - arrTriangles[i][0]) * 360;

          float sinLat = (float) Math.sin(latitude * 3.141592653589793D / 180.0D);
          float cosLat = (float) Math.cos(latitude * 3.141592653589793D / 180.0D);

          float cosLon = (float) Math.cos(longitude * 3.141592653589793D / 180.0D);
          float sinLon = (float) Math.sin(longitude * 3.141592653589793D / 180.0D);
          vVerticles[i][0] = (sinLon * cosLat * this.radius);
          vVerticles[i][1] = (sinLat * this.radius);
          vVerticles[i][2] = (cosLon * cosLat * this.radius);
        }
          break;
      }


    }
  }

  /**
   * Sets the blend and alpha uniforms, which keep their values in the program until set again; the
   * alphaRatio parameter shadows the field, which stays unchanged. For type 1 it also binds
   * textureIds[1] on unit 1 and points texSampler0 and texSampler1 at the units in samplerIds.
   */
  @Override
  public final void onFocusChanged(int type, float blendRatio, float alphaRatio, int[] samplerIds) {
    GLES20.glUseProgram(super.program);
    GLES20.glUniform1f(blendRatioLocation, blendRatio);
    GLES20.glUniform1f(alphaRatioLocation, alphaRatio);
    if (type == 1) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[1]);

      GLES20.glUniform1i(this.sampler0Location, samplerIds[0]);
      GLES20.glUniform1i(this.sampler1Location, samplerIds[1]);
    }
  }

  /**
   * Draws one frame in this order: program, shared buffers, textureIds[0] on unit 0, both
   * matrices, then triangles from the bound element buffer starting at offset 0.
   */
  @Override
  public final void setViewMatrices(float[] mvpMatrix, float[] stMatrix) {

    GLES20.glUseProgram(super.program);
    this.bindBuffers();

    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // The external OES texture is used when the sampler2D shader is not selected.
    int target =
        shaderMode == 2 ? GLES20.GL_TEXTURE_2D
            : GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    GLES20.glBindTexture(target, textureIds[0]);


    GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, mvpMatrix, 0);
    GLES20.glUniformMatrix4fv(this.stMatrixLocation, 1, false, stMatrix, 0);
    // Uses fullSphere's index count whatever this instance's type is.
    GLES20.glDrawElements(GLES20.GL_TRIANGLES, Sphere.fullSphere.indexCount, GLES20.GL_UNSIGNED_SHORT,
        0);
    GLCommon.checkGlError("draw error");
  }


  /**
   * Returns the field itself, holding the two texture names from initialize, not a copy.
   */
  @Override
  public final int[] getIndices() {
    return this.textureIds;
  }

  /**
   * Returns the radius of the shared mesh, 3, whatever this instance's own radius is.
   */
  @Override
  public final float getWidth() {
    return Sphere.fullSphere.radius;
  }

  /**
   * Returns the value last clamped by setOffset.
   */
  @Override
  public final float getHeight() {
    return alphaRatio;
  }
}
