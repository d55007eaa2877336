package com.alipay.mobile.beehive.template.opengles;

/**
 * Screen pixels per dp for the GL views: set from the display density before textures are made,
 * and used to turn bitmap pixels into dp.
 */
public class GLViewDimension {

	public static float SAMPLE = 1f;
}
