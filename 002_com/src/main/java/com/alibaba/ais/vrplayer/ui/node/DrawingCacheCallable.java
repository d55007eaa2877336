/*
 * Captures a View as texture data: each call lays out the view, rebuilds its drawing cache and
 * wraps the resulting bitmap.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.view.View;

import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.ui.gl.NTexture;

import java.util.concurrent.Callable;

final class DrawingCacheCallable implements Callable {

  final UINodeWrapper wrapper;
  final View view;

  DrawingCacheCallable(final UINodeWrapper wrapper, final View view) {
    this.wrapper = wrapper;
    this.view = view;
  }

  @Override
  public final Object call() {
    Utils.prepareView(view);
    // Destroying first forces a fresh cache, so the bitmap reflects the view's current contents.
    view.destroyDrawingCache();
    view.buildDrawingCache();
    return new NTexture.TextureData(view.getDrawingCache());
  }
}
