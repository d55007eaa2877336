/*
 * Base scene node with optional geometry: its bounding volume, moved by the model matrix, answers
 * hit tests, and a per-node scale multiplies up the chain of UINode parents. createDelegate builds
 * an outline frame that tracks this node's geometry each frame. Subclasses draw in onUpdate, which
 * does nothing here, and can use swapLineWidth to set and later restore the GL line width.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;
import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.ui.AbstractNode;
import com.alibaba.ais.vrplayer.ui.FocusEvent;
import com.alibaba.ais.vrplayer.ui.Transformation;
import com.alibaba.ais.vrplayer.ui.geometry.BoundingVolume;
import com.alibaba.ais.vrplayer.ui.geometry.Geometry;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.advance.Ray;

/**
 * A basic node which retrieve all attribute from {@link Geometry}.
 */
public class UINode extends AbstractNode {

  protected Geometry geometry;
  /**
   * Primitive type for subclasses that draw; the frame delegate switches its own to GL_LINE_LOOP.
   */
  protected int drawMode = GLES20.GL_TRIANGLES;
  /**
   * Also checked by shouldSkipUpdate: a value of exactly 0 stops updates.
   */
  private float scale = 1.0f;
  private final float[] lineWidthBuffer = new float[1];

  public UINode(final Context context) {
    super(context);
  }

  public UINode(final Context context, final Transformation t) {
    super(context, t);
  }

  public final void setScale(final float scale) {
    this.scale = scale;
  }

  /**
   * A node without geometry can still be used as a container.
   *
   * @param geometry The geometry the node need to draw
   */
  public void setGeometry(final Geometry geometry) {
    this.geometry = geometry;
  }

  @Override
  protected void onUpdate(final Matrix4 model, final Matrix4 view, final Matrix4 projection,
                          final Matrix4 modelView, final Matrix4 modelViewProjection,
                          final long timeInNS) {
  }

  @Override
  protected boolean onFocusEvent(final FocusEvent e) {
    return false;
  }

  @Override
  protected final boolean hitTest(final Ray ray) {
    boolean isHit = false;
    // Disabled nodes, nodes without geometry and geometries without a bounding volume never report
    // a hit.
    if (isEnabledInHierarchy() && geometry != null) {
      final BoundingVolume rhs = geometry.getBoundingVolume();
      if (null != rhs) {
        isHit = rhs.transform(getModelMatrix()).intersects(ray);
      }
    }
    return isHit;
  }

  protected final float swapLineWidth(final float lineWidth) {
    // Returns the width in effect before the call so the caller can pass it back afterwards to
    // restore GL state.
    GLES20.glGetFloatv(GLES20.GL_LINE_WIDTH, lineWidthBuffer, 0);
    final float oldWidth = lineWidthBuffer[0];
    GLES20.glLineWidth(lineWidth);
    return oldWidth;
  }

  // Trick, if we are transparent totally, we don't update ourself.
  @Override
  protected final boolean shouldSkipUpdate() {
    return super.shouldSkipUpdate() || 0F == scale;
  }

  // Create a {@link CoordinateSystemNode} holding a frame node that outlines this node's geometry.
  @Override
  protected final AbstractNode createDelegate() {
    final FrameNode frameNode = new FrameGeometryNode(this, appContext);
    final CoordinateSystemNode coordSysNode = new CoordinateSystemNode(appContext, transformation);
    frameNode.setName("frame");
    frameNode.drawMode = GLES20.GL_LINE_LOOP;
    coordSysNode.addChild(frameNode);
    return coordSysNode;
  }

  public final Geometry getGeometry() {
    return geometry;
  }

  public final float getWorldScale() {
    final AbstractNode parent = getParent();
    // Multiplies up through consecutive UINode ancestors and stops at the first parent that is not
    // one; e.g. 0.5 under 0.5 under a plain root gives 0.25.
    if (!(parent instanceof UINode)) {
      return scale;
    } else {
      final UINode parentNode = (UINode)parent;
      return scale * parentNode.getWorldScale();
    }
  }
}
