package com.alibaba.ais.vrplayer.impl.base;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/** Library of GL utilities. */
public class GLCommon {
  private static final String TAG = GLCommon.class.getSimpleName();

  /** Clears all pending GL errors. */
  public static void checkGlError(String op) {
    // glGetError reports one queued flag per call, so the loop keeps reading until GL_NO_ERROR.
    // That way no earlier error is left for a later check.
    while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
      // keep reading until the error queue is empty
    }
  }

  /** Sets common parameters for an external texture. */
  public static void setExternalTextureParams() {
    // External OES textures accept only NEAREST or LINEAR filtering and CLAMP_TO_EDGE wrapping.
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GLES20.GL_TEXTURE_MAG_FILTER,
        GLES20.GL_NEAREST);
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GLES20.GL_TEXTURE_MIN_FILTER,
        GLES20.GL_NEAREST);
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GLES20.GL_TEXTURE_WRAP_S,
        GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GLES20.GL_TEXTURE_WRAP_T,
        GLES20.GL_CLAMP_TO_EDGE);
  }

  /** Sets common parameters for a 2D texture. */
  public static void setTextureParams() {
    // Linear filtering with edge clamping, so sampling at the borders never wraps to the opposite
    // side.
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_MAG_FILTER,
        GLES20.GL_LINEAR);
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_MIN_FILTER,
        GLES20.GL_LINEAR);
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_WRAP_S,
        GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_WRAP_T,
        GLES20.GL_CLAMP_TO_EDGE);
  }
}
