/*
 * Describes a texture to draw: its id, its target and a 4x4 transform that starts as the shared
 * identity matrix.
 */
package com.alipay.android.phone.gles;

import android.opengl.GLES20;

import com.alipay.multimedia.gles.GlUtil;

class TextureInput {
    public float[] transformMatrix = GlUtil.IDENTITY_MATRIX;
    public int textureId;
    public int textureTarget;

    public TextureInput() {
    }

    public TextureInput(int textureId) {
        this.textureId = textureId;
        textureTarget = GLES20.GL_TEXTURE_2D;
    }
}
