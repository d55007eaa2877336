/*
 * Defines the renderer behind a VR GLSurfaceView: besides the GL callbacks, it accepts rotation,
 * split-screen, scale, UI-manager and view settings, exposes a head tracker, and can be released.
 */
package com.alibaba.ais.vrplayer.interf;

import android.opengl.GLSurfaceView;

import com.alibaba.ais.vrplayer.ui.UIManager;
import com.alibaba.ais.vrplayer.util.HeadTracker;

public interface IGLRender extends GLSurfaceView.Renderer
{

	void setRotationEnabled(boolean enabled);

	void setSplitMode(boolean isSplitMode);

	void release();

	void setUiManager(UIManager manager);

	HeadTracker getHeadTracker();

	void setScale(float lScale);

	void setSurfaceView(VRGLSurfaceView lGlSurfaceView);

}
