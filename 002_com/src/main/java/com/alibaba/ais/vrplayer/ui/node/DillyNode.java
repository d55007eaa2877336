/*
 * Draws textured geometry whose look depends on named states: init, normal, active and disable,
 * each able to carry a texture. The constructor registers four transitions between them. Each
 * frame it picks the current state's texture, or during a pending transition both the from and to
 * textures. It then tells the shared shader which textures are bound and which are ViewTextures,
 * and passes a scale, the world scale as opacity and the vpMatrix.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;
import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.ui.Transformation;
import com.alibaba.ais.vrplayer.ui.geometry.Geometry;
import com.alibaba.ais.vrplayer.ui.gl.ATexture;
import com.alibaba.ais.vrplayer.ui.gl.ViewTexture;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;

public class DillyNode extends StateNode {
	public final State activeState = new State("active");
	public final State normalState = new State("normal");
	public final State disableState = new State("disable");
	public final State initState = new State("init");
	/**
	 * Stays 1.0 in this class and is sent as the scale uniform each frame.
	 */
	private float scale2 = 1.0f;

	public DillyNode(Context context, Geometry geometry) {
		super(context, geometry, new Transformation());

		// The first node created builds the shared shader, and every later node reuses it.
		if (null == DillyNodeShader.instance) {
			DillyNodeShader.instance = new DillyNodeShader(context);
		}
		this.shader = DillyNodeShader.instance;

		// Only these pairs are registered: init to normal, normal to active, active back to
		// normal, and active to disable; no transition leaves disable.
		this.transitionBuilder().setFromState(initState).setToState(normalState).setTransitionName("collapse").build();

		this.transitionBuilder().setFromState(normalState).setToState(activeState).setTransitionName("focus_enter").build();
		this.transitionBuilder().setFromState(activeState).setToState(normalState).setTransitionName("focus_leave").build();
		this.transitionBuilder().setFromState(activeState).setToState(disableState).setTransitionName("freeze").build();

	}

	@Override
	protected void onUpdate(Matrix4 accumulatedMatrix, Matrix4 localMatrix, Matrix4 viewMatrix, Matrix4 projectionMatrix,
							Matrix4 vpMatrix, long frameTime) {
		GLES20.glUseProgram(this.shader.getHandle());

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.geometry.vertexBuffer.getHandle());
		GLES20.glVertexAttribPointer(this.shader.positionLocation, 3, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.geometry.texCoordBuffer.getHandle());
		GLES20.glVertexAttribPointer(this.shader.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
		ATexture t0 = null, t1 = null;
		State currentState = (State) this.getCurrentState();
		// With no current state a transition must be pending, or the next lines throw; its from
		// texture goes to unit 0 and its to texture to unit 1.
		if (null != currentState) {
			t0 = currentState.texture;
		} else {
			StateNode$StateTransition transition = this.getPendingTransition();
			t0 = ((State) transition.fromState).texture;
			t1 = ((State) transition.toState).texture;
		}

		// a flag is 1 only when the texture exists and has a valid GL handle
		int f0 = 0, f1 = 0;
		if (null == t0) {
			f0 = 0;
		} else {
			f0 = (-1 == t0.getHandle() ? 0 : 1);
		}
		if (null == t1) {
			f1 = 0;
		} else {
			f1 = (-1 == t1.getHandle() ? 0 : 1);
		}

		// For example, a settled state with a loaded texture sends (1, 0), and a transition
		// between two loaded textures sends (1, 1).
		GLES20.glUniform2i(this.shader.textureFlagsLocation, f0, f1);

		// Only textures flagged 1 are bound, so a missing or handle-less texture leaves its unit
		// untouched.
		if (1 == f0) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t0.getHandle());
			GLES20.glUniform1i(this.shader.sampler0Location, 0);
		}
		if (1 == f1) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t1.getHandle());
			GLES20.glUniform1i(this.shader.sampler1Location, 1);
		}

		int p0 = 0, p1 = 0;

		// These flags depend only on the texture type, not on whether its handle is valid.
		if (t0 instanceof ViewTexture) {
			p0 = 1;
		}
		if (t1 instanceof ViewTexture) {
			p1 = 1;
		}

		GLES20.glUniform2i(this.shader.viewFlagsLocation, p0, p1);

		GLES20.glUniform1f(this.shader.scaleLocation, this.scale2);

		// The opacity uniform receives the node's world scale rather than a separate alpha.
		GLES20.glUniform1f(this.shader.opacityLocation, this.getWorldScale());

		GLES20.glUniformMatrix4fv(this.shader.matrixLocation, 1, false, vpMatrix.getElements(), 0);

		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.geometry.indexBuffer.getHandle());
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.geometry.indexBuffer.count, GLES20.GL_UNSIGNED_SHORT, 0);
	}

	/**
	 * Always answers normalState, whatever the current state is.
	 */
	@Override
	protected final StateNode.State hasDelegate() {
		return this.normalState;
	}

	private final DillyNodeShader shader;

	/**
	 * Its constructor is private, so only DillyNode creates states: the four public fields.
	 */
	public static class State extends StateNode.State {
		private State(String name) {
			super(name);
		}

		/**
		 * Returns this so a texture can be set in a chain; a null texture makes the state draw
		 * with its flag at 0.
		 */
		public final State setTexture(ATexture texture) {
			this.texture = texture;
			return this;
		}

		ATexture texture;
	}
}
