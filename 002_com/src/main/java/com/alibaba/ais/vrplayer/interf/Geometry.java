/*
 * Provides a base for OpenGL ES 2.0 shapes: it compiles and links a shader program, uploads vertex
 * and index data into GPU buffer objects, and looks up the attribute and uniform slots that
 * drawing code then feeds. The usual order is useProgram to build and activate the program, then
 * initLocations (plus initTextureSamplers or initBlendUniforms where the shader has those
 * uniforms) to fill the location fields. createBuffers fills the buffers, and setVertexPointers or
 * bindVertexBuffers points the attributes at them. The location fields are shared state: the init
 * methods write them and the pointer methods read them, so the init calls must follow a successful
 * useProgram.
 */
package com.alibaba.ais.vrplayer.interf;

import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.impl.base.GLCommon;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public abstract class Geometry
{
	private static final String TAG = GLCommon.class.getSimpleName();

	/**
	 * Handle of the program built by useProgram; it is 0 when creation failed.
	 */
	protected int program;

	/**
	 * Attribute slot for the three position floats of each vertex, set by initLocations; GL
	 * reports -1 when the shader has no vPosition.
	 */
	protected int positionLocation = 0;

	protected int texCoordLocation = 0;

	/**
	 * Uniform slot of uSTMatrix found by initLocations; no value is written to it in this class.
	 */
	protected int stMatrixLocation = 0;

	protected int mvpMatrixLocation = 0;

	protected int samplerLocation = 0;

	/**
	 * Uniform slots that initTextureSamplers points at texture units 0 and 1.
	 */
	protected int sampler0Location = 0;

	protected int sampler1Location = 0;

	/**
	 * Uniform slots found by initBlendUniforms; only the locations are fetched, no values are set
	 * here.
	 */
	protected int blendRatioLocation = 0;

	protected int alphaRatioLocation = 0;

	protected int vboHandle;

	/**
	 * Returns a compiled shader handle of the given GL type, or 0 if glCreateShader gives no
	 * handle or compilation fails; a failed shader object is deleted before returning.
	 */
	private static int compileShader(int type, String shader)
	{
		int shaderHandle = GLES20.glCreateShader(type);
		if (shaderHandle != 0)
		{
			// Pass in the shader source.
			GLES20.glShaderSource(shaderHandle, shader);

			// Compile the shader.
			GLES20.glCompileShader(shaderHandle);

			// Get the compilation status.
			final int[] compileStatus = new int[1];
			GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

			// If the compilation failed, delete the shader.
			if (compileStatus[0] == GLES20.GL_FALSE)
			{
				GLES20.glGetShaderInfoLog(shaderHandle);
				GLES20.glDeleteShader(shaderHandle);
				shaderHandle = 0;
			}
		}
		return shaderHandle;
	}

	public static int createProgram(String vertexShaderCode, String fragmentShaderCode)
	{
		// Each shader is compiled before any program object exists, so a compile failure returns 0
		// without creating a program.
		int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
		if (vertexShader == 0)
		{
			return 0;
		}

		int pixelShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
		if (pixelShader == 0)
		{
			return 0;
		}

		int program = GLES20.glCreateProgram();
		if (program != 0)
		{
			GLES20.glAttachShader(program, vertexShader);
			GLCommon.checkGlError("glAttachShader");
			GLES20.glAttachShader(program, pixelShader);
			GLCommon.checkGlError("glAttachShader");

			GLES20.glLinkProgram(program);
			int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
			// On a link failure the program object is deleted and 0 is returned, which useProgram
			// treats as "do not activate".
			if (linkStatus[0] != GLES20.GL_TRUE)
			{
				GLES20.glGetProgramInfoLog(program);
				GLES20.glDeleteProgram(program);
				program = 0;
			}
		}
		return program;
	}

	/**
	 * The buffers array needs at least two slots: slot 0 receives the vertex buffer and slot 1 the
	 * index buffer, and glGenBuffers fills as many handles as the array has slots. Both buffers
	 * are left bound when the method returns.
	 */
	public static void createBuffers(int buffers[], float[] vertexes, short[] indexes,
			FloatBuffer vertexBuffer, ShortBuffer indexBuffer)
	{
		// Generate Vertex Buffer Object.
		GLES20.glGenBuffers(buffers.length, buffers, 0);
		GLCommon.checkGlError("glGenbuffer error");

		// Generate Buffers.
		int vbo = buffers[0];

		// Sending data to the buffer.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);
		// Sizes are in bytes: 4 per float and 2 per short. For example, 100 vertices of 5 floats
		// give 500 floats, which is 2000 bytes, and 600 indices give 1200 bytes.
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexes.length * 4, vertexBuffer, GLES20.GL_STATIC_DRAW);

		// bindBuffers.
		int ibo = buffers[1];

		// Sending indexes data to the buffer.
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, ibo);
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexes.length * 2, indexBuffer, GLES20.GL_STATIC_DRAW);
	}

	// Set pointers which point to different locations in VBO for OpenGL to find
	// the right vertex data for the given shader.
	public final void setVertexPointers(int buffers[])
	{
		// Assumes an interleaved layout of 5 floats (20 bytes) per vertex: position at offset 0
		// and texture coordinate at offset 12. Vertex n therefore starts at byte 20n, and its
		// texture coordinate at byte 20n+12.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[0]);
		GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false,
				5 * 4, 0);
		GLES20.glVertexAttribPointer(texCoordLocation, 2,
				GLES20.GL_FLOAT, false, 5 * 4,
				3 * 4);
		// Binding the index buffer last leaves it in place for indexed drawing.
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers[1]);
	}
	/**
	 * Reads attribute and uniform locations from the current program and enables both attribute
	 * arrays. glUniform1i writes to the program in use, so useProgram must succeed first.
	 * texSampler is tied to texture unit 0 only when the shader declares it.
	 */
	public void initLocations()
	{
		positionLocation = GLES20.glGetAttribLocation(program, "vPosition");
		GLES20.glEnableVertexAttribArray(positionLocation);
		GLCommon.checkGlError("glEnableVertexAttribArray vPosition");

		texCoordLocation = GLES20.glGetAttribLocation(program, "texCoord");
		GLES20.glEnableVertexAttribArray(texCoordLocation);
		GLCommon.checkGlError("glEnableVertexAttribArray v_texcoord");

		mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
		GLCommon.checkGlError("glGetUniformLocation of uMVPMatrix");

		stMatrixLocation = GLES20.glGetUniformLocation(program, "uSTMatrix");
		GLCommon.checkGlError("glGetUniformLocation of uSTMatrix");

		samplerLocation = GLES20.glGetUniformLocation(program, "texSampler");

		if (samplerLocation != -1) {
		    GLES20.glUniform1i(samplerLocation, 0);
		}
	}
	/**
	 * When createProgram returns 0, nothing is activated and later location lookups run against
	 * program 0.
	 */
	public final void useProgram(String vertexShaderCode, String fragmentShaderCode)
	{
		this.program = Geometry.createProgram(vertexShaderCode, fragmentShaderCode);

		// Use program.
		if (this.program != 0)
		{
			GLES20.glUseProgram(this.program);
		}
	}

	/**
	 * Uses a non-interleaved layout with separate tightly packed buffers: slot 0 holds positions
	 * (3 floats), slot 1 indices, slot 2 texture coordinates (2 floats); a stride of 0 means
	 * packed. glVertexAttribPointer captures whichever buffer is bound to GL_ARRAY_BUFFER at call
	 * time, so each pointer call must follow its own bind. The later array-buffer bind does not
	 * disturb the element-buffer binding.
	 */
	public final void bindVertexBuffers(int vertexbuffers[])
	{
		// Bind position buffer.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexbuffers[0]);
		GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, 0);
		// Bind index buffer.
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, vertexbuffers[1]);
		// Bind texture buffer.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexbuffers[2]);
		GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
	}

	/**
	 * Binds texSampler0 to texture unit 0 and texSampler1 to unit 1; the program must be current,
	 * because glUniform1i targets the program in use.
	 */
	public final void initTextureSamplers()
	{
		sampler0Location = GLES20.glGetUniformLocation(program, "texSampler0");
		GLCommon.checkGlError("get uniform location of texsampler0");
		GLES20.glUniform1i(sampler0Location, 0);
		GLCommon.checkGlError("glUniform1i of texSampler0");
		sampler1Location = GLES20.glGetUniformLocation(program, "texSampler1");
		GLCommon.checkGlError("get uniform location of texsampler1");
		GLES20.glUniform1i(sampler1Location, 1);
		GLCommon.checkGlError("glUniform1i of texSampler1");
	}

	public final void initBlendUniforms()
	{
		blendRatioLocation = GLES20.glGetUniformLocation(program, "blendRatio");
		GLCommon.checkGlError("get uniform location of blendRatio");
		alphaRatioLocation = GLES20.glGetUniformLocation(program, "alphaRatio");
		GLCommon.checkGlError("get uniform location of alphaRatio");
	}

}
