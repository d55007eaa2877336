/*
 * Draws a geometry with the shared water shader, passing texture, wave direction, aspect ratio,
 * colour, time and the model-view-projection matrix as uniforms. The shader is created once by the
 * first WaterNode and then reused. time is written by WaterNode$PropertiesAnimation, and setColor
 * and setDirection only change what the next draw sends.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.ui.geometry.Geometry;
import com.alibaba.ais.vrplayer.ui.geometry.Rectangle;
import com.alibaba.ais.vrplayer.ui.gl.ATexture;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;

public class WaterNode extends UINode {

  private final WaterShader shader;
  private ATexture texture;
  private int color = 0xFFFF0000;
  /**
   * Package-private so the animation can write it; sent to the shader on every draw.
   */
  float time;
  private Direction direction = Direction.VERTICAL;

  public WaterNode(final Context context, final ATexture texture, final Geometry geometry) {
    super(context);
    if (null == WaterShader.instance) {
      WaterShader.instance = new WaterShader(context);
    }
    this.shader = WaterShader.instance;
    this.texture = texture;
    setGeometry(geometry);
  }

  public final void setColor(final int color) {
    this.color = color;
  }

  @Override
  protected final void onUpdate(final Matrix4 model, final Matrix4 view, final Matrix4 projection,
                         final Matrix4 modelView,
                         final Matrix4 modelViewProjection, final long timeInNS) {
    // Geometry must be set before drawing, since its vertex, texture-coordinate and index buffers
    // are dereferenced without checks.
    GLES20.glUseProgram(shader.getHandle());
    // Prepare the geometry data to draw
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, geometry.vertexBuffer.getHandle());
    GLES20.glVertexAttribPointer(shader.positionLocation, 3, GLES20.GL_FLOAT, false, 0, 0);

    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, geometry.texCoordBuffer.getHandle());
    GLES20.glVertexAttribPointer(shader.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, 0);

    // Setup texture
    final ATexture texture = this.texture;
    final boolean texEnable = null != texture;
    if (texEnable) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getHandle());
      GLES20.glUniform1i(shader.textureLocation, 0);
    }
    // The flag is sent in both cases, 0 when no texture was bound.
    GLES20.glUniform1i(shader.textureEnabledLocation, texEnable ? 1 : 0);
    // Setup direction
    GLES20.glUniform1i(shader.directionLocation,
        direction == Direction.HORIZONTAL ? 1 : 0);
    // Setup aspect
    if (this.geometry instanceof Rectangle) {
      final Rectangle rectangle = (Rectangle)this.geometry;
      // Rectangles pass width over height, e.g. 4 by 2 gives 2; other geometries pass 1.
      GLES20.glUniform1f(shader.aspectLocation, rectangle.width / rectangle.height);
    } else {
      GLES20.glUniform1f(shader.aspectLocation, 1.0F);
    }
    // Setup other parameters
    GLES20.glUniform4f(shader.colorLocation, Color.red(color) * (1F / 255F),
        Color.green(color) * (1F / 255F), Color.blue(color) * (1F / 255F),
        Color.alpha(color) * (1F / 255F) * getWorldScale());
    GLES20.glUniform1f(shader.timeLocation, time);
    GLES20.glUniformMatrix4fv(shader.matrixLocation, 1, false, modelViewProjection.getElements(),
        0);

    GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, geometry.indexBuffer.getHandle());
    // Always drawn as triangles with 16-bit indices, whatever drawMode holds.
    GLES20.glDrawElements(GLES20.GL_TRIANGLES, geometry.indexBuffer.count,
        GLES20.GL_UNSIGNED_SHORT, 0);
  }

  public final void setDirection(final Direction direction) {
    this.direction = direction;
  }

  public final void hasDelegate() {
    time = -1;
  }

  /** The direction the water's waves run in. */
  public enum Direction {
    VERTICAL,
    HORIZONTAL
  }
}
