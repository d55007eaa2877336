/*
 * Forwards surface changes and destruction to the render's UI manager, and surface creation to a
 * static UIManager notice. It is registered only from setUiManager, after the manager has been
 * set, so uiManager is not null here.
 */
package com.alibaba.ais.vrplayer.impl.render;

import android.view.SurfaceHolder;

import com.alibaba.ais.vrplayer.ui.UIManager;

final class RenderSurfaceCallback implements SurfaceHolder.Callback {
    final BaseRender render;

    RenderSurfaceCallback(BaseRender render) {
        this.render = render;
    }
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        render.uiManager.onSurfaceChanged(width, height);
    }

    public final void surfaceCreated(SurfaceHolder holder) {
        UIManager.notifySurfaceCreated();
    }

    public final void surfaceDestroyed(SurfaceHolder holder) {
        render.uiManager.onSurfaceDestroyed();
    }
}
