/*
 * Draws three axis lines from the local origin, with white text labels "x", "y" and "z" as child
 * nodes near the axis tips. The lines use one shader instance shared by all such nodes. Focus is
 * disabled on the node and its labels, and activation requests are ignored.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.ais.vrplayer.ui.Transformation;
import com.alibaba.ais.vrplayer.ui.geometry.Geometry;
import com.alibaba.ais.vrplayer.ui.geometry.Rectangle;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.Vector3;

public class CoordinateSystemNode extends UINode {
	public CoordinateSystemNode(Context ctx, Transformation t) {
		super(ctx, t);

		// The first node built creates the shared shader; later nodes reuse it.
		if (null == CoordinateSystemShader.instance) {
			CoordinateSystemShader.instance = new CoordinateSystemShader(ctx);
		}
		this.shader = CoordinateSystemShader.instance;

		// Four vertices: the origin, then points 0.5 along x, y and z; index pairs (0,1), (0,2)
		// and (0,3) give three segments from the origin, and no texture coordinates are passed.
		this.setGeometry(new Geometry(
				new float[] { 0, 0, 0, 0.5f, 0, 0, 0, 0.5f, 0, 0, 0, 0.5f }, null, new short[] { 0, 1, 0, 2, 0, 3 }));

		// Each label sits at its axis tip plus 0.05 in z, e.g. the x label at (0.5, 0, 0.05).
		Vector3 offset = new Vector3(0.0f, 0.0f, 0.05f);
		this.addAxisLabel("x", Vector3.UNIT_X.copy().scale(0.5f).add(offset));
		this.addAxisLabel("y", Vector3.UNIT_Y.copy().scale(0.5f).add(offset));
		this.addAxisLabel("z", Vector3.UNIT_Z.copy().scale(0.5f).add(offset));

		this.disableFocus();
	}

	private void addAxisLabel(String label, Vector3 offset) {
		TextView tv = new TextView(appContext);
		tv.setTextSize(20);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.WHITE);
		tv.setText(label);
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		UINodeWrapper child = new GlStateWrapperNode(this, tv);
		final float LABEL_SIZE = 0.3f;
		// The label quad is 0.3 high, and its width is the text view's width-to-height ratio times
		// 0.3, e.g. a ratio of 2 gives 0.6.
		child.setGeometry(Rectangle.create((float) tv.getMeasuredWidth() / tv.getHeight() * LABEL_SIZE, LABEL_SIZE));
		child.getTransformation().setPosition(offset);
		child.disableFocus();
		this.addChild(child);
	}

	@Override
	protected final void onUpdate(Matrix4 accumulatedMatrix, Matrix4 localMatrix, Matrix4 viewMatrix, Matrix4 projectionMatrix, Matrix4 vpMatrix, long frameTime) {
		// axisLength is used as the line width here; the value returned is passed back after
		// drawing.
		float lineWidth = swapLineWidth(axisLength);

		GLES20.glUseProgram(this.shader.getHandle());

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.geometry.vertexBuffer.getHandle());
		GLES20.glVertexAttribPointer(this.shader.positionLocation, 3, GLES20.GL_FLOAT, false, 0, 0);

		// Only vpMatrix is sent as the shader's matrix.
		GLES20.glUniformMatrix4fv(this.shader.matrixLocation, 1, false, vpMatrix.getElements(), 0);

		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.geometry.indexBuffer.getHandle());
		GLES20.glDrawElements(GLES20.GL_LINES, this.geometry.indexBuffer.count, GLES20.GL_UNSIGNED_SHORT, 0);

		swapLineWidth(lineWidth);
	}

	/**
	 * Left empty so activation has no effect on this node.
	 */
	@Override
	public final void setActive(boolean active) {
	}

	private final CoordinateSystemShader shader;

	/**
	 * Serves only as the line width in onUpdate; the axis tips stay at 0.5 whatever its value.
	 */
	private float axisLength = 5.0f;
}
