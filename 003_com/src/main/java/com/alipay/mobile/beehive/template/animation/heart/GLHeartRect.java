/*
 * Shared scene size in dp, set by GLPraiseView's onSurfaceChanged.
 */
package com.alipay.mobile.beehive.template.animation.heart;

public class GLHeartRect{

	static int WIDTH = 150;
	static int HEIGHT = 150;
	static int HEIGHT_BY_2;
	static int WIDTH_BY_2;
	static int FADE_OUT_HEIGHT;
	
}
