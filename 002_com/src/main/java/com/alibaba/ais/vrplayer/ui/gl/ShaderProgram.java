/*
 * Compiles a vertex shader and a fragment shader, links them into a program, and throws
 * UIException with the GL info log when either step fails. After linking it uses reflection to
 * fill the subclass's fields marked @Uniform or @Attribute with the matching GL locations, and it
 * enables each attribute array. A subclass declares, for example, an int field with @Uniform(name
 * = "u") and reads the location from that field after getHandle.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.ui.exception.UIException;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

public class ShaderProgram extends LazyOpenGLObject {
	private final String	vertexSource;
	private final String	fragmentSource;
	/**
	 * One scratch array serves for both the compile status and the link status.
	 */
	private final int[]		linkStatus	= new int[1];

	public ShaderProgram(final String vertexSource, String fragmentSource) {
		this.vertexSource = vertexSource;
		this.fragmentSource = fragmentSource;
	}

	private int compileShader(final String source, int type) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, linkStatus, 0);
		if (linkStatus[0] == 0) {
			String shaderError = (GLES20.GL_VERTEX_SHADER == type) ? "Vertex" : "Fragment";
			String errorMsg = GLES20.glGetShaderInfoLog(shader);
			// The failed shader is deleted before the exception is thrown.
			GLES20.glDeleteShader(shader);
			throw new UIException(String.format("%sShader compile error:\n%s", shaderError, errorMsg));
		}
		return shader;
	}

	@Override
	protected final int generate() {
		int vs = compileShader(vertexSource, GLES20.GL_VERTEX_SHADER);
		int fs;
		try {
			fs = compileShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
		} catch (UIException e) {
			// The vertex shader already exists, so it is freed when the fragment shader fails to
			// compile.
			GLES20.glDeleteShader(vs);
			throw e;
		}
		int handle = GLES20.glCreateProgram();
		GLES20.glAttachShader(handle, vs);
		GLES20.glAttachShader(handle, fs);
		GLES20.glLinkProgram(handle);
		// Once linked, the shaders are only flagged for deletion; GL frees them together with the
		// program.
		GLES20.glDeleteShader(vs);
		GLES20.glDeleteShader(fs);
		GLES20.glGetProgramiv(handle, GLES20.GL_LINK_STATUS, linkStatus, 0);
		if (linkStatus[0] == 0) {
			String errorMsg = GLES20.glGetProgramInfoLog(handle);
			GLES20.glDeleteProgram(handle);
			throw new UIException(String.format("ShaderProgram link error:\n%s", errorMsg));
		}
		// Fill the annotated fields of the subclass with the uniform and attribute locations
		try {
			// getDeclaredFields covers only the runtime class's own fields, not fields inherited
			// from an intermediate superclass.
			for (Field field : this.getClass().getDeclaredFields()) {
				ShaderProgram.Uniform uniform = field.getAnnotation(ShaderProgram.Uniform.class);
				ShaderProgram.Attribute attribute = field.getAnnotation(ShaderProgram.Attribute.class);
				if (uniform != null) {
					field.setAccessible(true);
					// A name that the program does not use yields location -1.
					field.set(this, GLES20.glGetUniformLocation(handle, uniform.name()));
				} else if (attribute != null) {
					field.setAccessible(true);
					int loc = GLES20.glGetAttribLocation(handle, attribute.name());
					field.set(this, loc);
					// Attribute arrays are enabled here, once, when the program is created.
					GLES20.glEnableVertexAttribArray(loc);
				}
			}
		} catch (IllegalAccessException e) {
			throw new UIException(e);
		}
		return handle;
	}

	@Override
	protected final String getDeleteMethod() {
		return "glDeleteProgram";
	}

	/**
	 * Runtime retention lets generate read these annotations by reflection; name is the identifier
	 * used in the shader source.
	 */
	@Target({ FIELD })
	@Retention(RUNTIME)
	public @interface Uniform {
		String name();
	}

	@Target({ FIELD })
	@Retention(RUNTIME)
	public @interface Attribute {
		String name();
	}
}
