/*
 * Builds a flat quad centred on the origin in the z = 0 plane, keeps its four corners and its
 * width and height, and attaches a RectangleBoundingVolume seeded from those corners so the quad
 * can be hit-tested. The vertices are laid out top-left, top-right, bottom-right, bottom-left, and
 * the shared texture coordinates and indices depend on that order.
 */
package com.alibaba.ais.vrplayer.ui.geometry;

import com.alibaba.ais.vrplayer.ui.math.Vector3;

public class Rectangle extends Geometry {
	public final Vector3					topLeft		= new Vector3();
	public final Vector3					topRight	= new Vector3();
	public final Vector3					bottomRight	= new Vector3();
	public final Vector3					bottomLeft	= new Vector3();
	public final float						width;
	public final float						height;

	/**
	 * One (u, v) pair per corner in vertex order: top-left gets (0, 1) and bottom-right gets (1,
	 * 0).
	 */
	private static final float[]			TEX_COORDS	= new float[] { 0, 1, 1, 1, 1, 0, 0, 0 };
	/**
	 * Two triangles, top-left/top-right/bottom-right and top-left/bottom-right/bottom-left,
	 * together cover the quad.
	 */
	private static final short[]			INDICES		= new short[] { 0, 1, 2, 0, 2, 3 };;

	private Rectangle(final float[] vertices, final float[] texCoords, final short[] indices, final Vector3 topLeft, final Vector3 topRight, final Vector3 bottomRight, final Vector3 bottomLeft) {
		super(vertices, texCoords, indices);
		this.topLeft.set(topLeft);
		this.topRight.set(topRight);
		this.bottomRight.set(bottomRight);
		this.bottomLeft.set(bottomLeft);
		// Width and height come from the distances between corners. For example, create(2, 1)
		// gives corners (-1, 0.5, 0) and (1, 0.5, 0), so the width is 2.
		width = topLeft.copy().subtract(topRight).length();
		height = topLeft.copy().subtract(bottomLeft).length();
		final RectangleBoundingVolume boundingVolume = new RectangleBoundingVolume();
		boundingVolume.copyFrom(this);
		setBoundingVolume(boundingVolume);
	}

	/**
	 * Example: create(4, 2) puts top-left at (-2, 1, 0) and bottom-right at (2, -1, 0). The anchor
	 * is zero, so add changes nothing.
	 */
	public static Rectangle create(float width, float height) {
		Vector3 tl, tr, br, bl, anchor = Vector3.ZERO;
		tl = new Vector3(-width / 2.0f, height / 2.0f, 0).add(anchor);
		tr = new Vector3(width / 2.0f, height / 2.0f, 0).add(anchor);
		br = new Vector3(width / 2.0f, -height / 2.0f, 0).add(anchor);
		bl = new Vector3(-width / 2.0f, -height / 2.0f, 0).add(anchor);
		float[] vertices = { tl.x, tl.y, tl.z, tr.x, tr.y, tr.z, br.x, br.y, br.z, bl.x, bl.y, bl.z };
		return new Rectangle(vertices, Rectangle.TEX_COORDS, Rectangle.INDICES, tl, tr, br, bl);
	}
}
