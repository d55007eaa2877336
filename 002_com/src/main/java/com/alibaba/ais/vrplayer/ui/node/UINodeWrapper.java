/*
 * Turns an Android View into a node whose texture is produced from the view's drawing cache.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.view.View;

import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.ui.gl.ATexture;
import com.alibaba.ais.vrplayer.ui.gl.NTexture;

public class UINodeWrapper extends DillyNode {

  private final ATexture texture;

  public UINodeWrapper(final View v) {
    super(v.getContext(), null);
    Utils.prepareView(v);
    texture = new NTexture(v.toString(), new DrawingCacheCallable(this, v));
    // All four states share one texture, so the node looks the same whatever its state.
    activeState.setTexture(texture);
    normalState.setTexture(texture);
    disableState.setTexture(texture);
    initState.setTexture(texture);
  }
}
