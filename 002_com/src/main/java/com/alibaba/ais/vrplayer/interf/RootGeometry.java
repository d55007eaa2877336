/*
 * Extends Geometry for a top-level scene element: it receives view and projection matrices, an
 * offset and bounds, and reports its size and index data. By default it ignores focus changes.
 */
package com.alibaba.ais.vrplayer.interf;

public abstract class RootGeometry extends Geometry
{

	public void onFocusChanged(int type, float pointX, float pointY, int[] sceneSize)
	{
	}

	public abstract void setViewMatrices(final float[] vm, final float[] pm);

	public abstract int[] getIndices();

	public abstract void setOffset(float uiOffset);

	public abstract float getWidth();

	public abstract float getHeight();

	public abstract void setBounds(float x, float y, float width, float height, float[][] bounds);
}
