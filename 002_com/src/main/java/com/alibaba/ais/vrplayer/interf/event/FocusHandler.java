/*
 * Keeps a focus rectangle and a 4x3 array for a RootGeometry, hands both to it once, and can draw
 * an optional Line built from that array.
 */
package com.alibaba.ais.vrplayer.interf.event;

import com.alibaba.ais.vrplayer.impl.base.Line;
import com.alibaba.ais.vrplayer.interf.RootGeometry;

public abstract class FocusHandler
{

	private float left;
	private float top;
	private float right;
	private float bottom;

	private float[][] matrix = new float[4][3];

	private boolean enabled = false;
	private boolean applied = false;

	private Line line;

	private boolean showLine = false;

	/**
	 * Runs its body only on the first call. setBounds receives the rectangle together with the
	 * shared matrix array, and a Line is then built from that array when showLine is set. Because
	 * applied stays true afterwards, later calls do nothing.
	 */
	public final void applyTo(RootGeometry geometry)
	{
		if (!applied)
		{
			geometry.setBounds(left, top, right, bottom, matrix);
			if (showLine && line == null)
			{
				line = new Line(matrix);
				line.init();
			}
			applied = true;
		}
	}

	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Draws only when applyTo created a line; otherwise the call has no effect.
	 */
	public final void transformLine(float[] projectionMatrix)
	{
		if (line != null)
		{
			line.draw(projectionMatrix);
		}
	}

	public final boolean isApplied()
	{
		return applied;
	}

	public final boolean isShowLine()
	{
		return showLine;
	}

	public final float[][] getMatrix()
	{
		return this.matrix;
	}

	public final boolean isEnabled()
	{
		return this.enabled;
	}
}
