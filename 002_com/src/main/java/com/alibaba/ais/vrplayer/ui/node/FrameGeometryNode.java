/*
 * Outline node created by UINode.createDelegate; it copies the owner's geometry and interactive
 * flag each frame, then draws as a FrameNode.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;

import com.alibaba.ais.vrplayer.ui.math.Matrix4;

// Draws the outline of its owner's geometry, following the owner's state.
final class FrameGeometryNode extends FrameNode {

  final UINode owner;

  FrameGeometryNode(final UINode owner, final Context context) {
    super(context);
    this.owner = owner;
  }

  @Override
  protected final void onUpdate(final Matrix4 model, final Matrix4 view, final Matrix4 projection,
                                final Matrix4 modelView,
                                final Matrix4 modelViewProjection, final long timeInNS) {
    // With no owner geometry nothing is copied or drawn, so a container-only owner gets no frame;
    // interactive owners are drawn highlighted.
    if (null != owner.geometry) {
      setGeometry(owner.geometry);
      setHighlighted(owner.isInteractive());
      super.onUpdate(model, view, projection, modelView, modelViewProjection, timeInNS);
    }
  }
}
