/*
 * Draws its geometry's indices with drawMode using a shared frame shader. A highlighted frame is
 * drawn 3 wide and sends -1 as its highlight value. Otherwise it is drawn 1 wide and sends 1 when
 * focused, else 0. The previous line width is restored after drawing.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;
import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.ui.math.Matrix4;

public class FrameNode extends UINode {

	public FrameNode(Context context) {
		super(context);

		if (null == FrameNodeShader.instance) {
			FrameNodeShader.instance = new FrameNodeShader(context);
		}
		this.shader = FrameNodeShader.instance;
	}

	@Override
	public final void setActive(boolean active) {
	}

	@Override
	protected void onUpdate(Matrix4 accumulatedMatrix, Matrix4 localMatrix, Matrix4 viewMatrix, Matrix4 projectionMatrix,
							Matrix4 vpMatrix, long frameTime) {
		// Geometry without an index buffer draws nothing, so no GL state changes.
		if (null == this.geometry.indexBuffer) {
			return;
		}

		float lineWidth = swapLineWidth(this.highlighted ? 3 : 1);

		GLES20.glUseProgram(this.shader.getHandle());

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.geometry.vertexBuffer.getHandle());
		GLES20.glEnableVertexAttribArray(shader.getPositionLocation());
		GLES20.glVertexAttribPointer(shader.getPositionLocation(), 3, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glUniformMatrix4fv(this.shader.getMatrixLocation(), 1, false, vpMatrix.getElements(), 0);

		// The highlighted flag overrides focus.
		if (this.highlighted) {
			this.shader.setInvertedHighlightFlag(this.highlighted);
		} else {
			this.shader.setHighlightFlag(this.isFocused());
		}

		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.geometry.indexBuffer.getHandle());
		GLES20.glDrawElements(drawMode, this.geometry.indexBuffer.count, GLES20.GL_UNSIGNED_SHORT, 0);
		
		// Puts back the width that swapLineWidth returned before drawing.
		GLES20.glLineWidth(lineWidth);
	}

	public final void setHighlighted(boolean state) {
		this.highlighted = state;
	}

	private final FrameNodeShader shader;
	private boolean highlighted;
}
