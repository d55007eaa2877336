/*
 * Wraps a View as a textured node and draws it with face culling and depth testing off, keeping a
 * reference to a coordinate system node.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.view.View;

import com.alibaba.ais.vrplayer.ui.GLManager;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;

// This node disabled the GL_CULL_FACE and GL_DEPTH_TEST at begin, and restore it at end.
final class GlStateWrapperNode extends UINodeWrapper {

  final CoordinateSystemNode coordinateSystem;

  GlStateWrapperNode(final CoordinateSystemNode coordinateSystem, final View v) {
    super(v);
    this.coordinateSystem = coordinateSystem;
  }

  @Override
  protected final void onUpdate(final Matrix4 model, final Matrix4 view, final Matrix4 projection,
                                final Matrix4 modelView,
                                final Matrix4 modelViewProjection, final long timeInNS) {
    // The setters return the previous enabled flags; they are held here and passed back after
    // drawing, so later nodes see the GL state as it was.
    final boolean cullFaceEnabled = GLManager.setCullFace(false);
    final boolean depthTestEnabled = GLManager.setDepthTest(false);
    super.onUpdate(model, view, projection, modelView, modelViewProjection, timeInNS);
    GLManager.setCullFace(cullFaceEnabled);
    GLManager.setDepthTest(depthTestEnabled);
  }
}
