/*
 * Builds texture-drawing programs for a list of texture targets and caches each one, wrapped in a
 * fixed-size RenderTarget, under the list's string form. drawTextures fetches the program for two
 * inputs' targets and draws both with the identity matrix into whatever framebuffer is bound,
 * since beginDraw is not called.
 */
package com.alipay.android.phone.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.multimedia.gles.GlUtil;

import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashMap;

final class ProgramCache {
    HashMap targetCache = new HashMap();
    private int width;
    private int height;
    private String cacheKey;

    public ProgramCache(int targetWidth, int targetHeight) {
        width = targetWidth;
        height = targetHeight;
    }

    final RenderTarget obtainTarget(int... targets) {
        // Example: GL_TEXTURE_2D then GL_TEXTURE_EXTERNAL_OES gives the key "[3553, 36197]", so
        // order matters and the reverse order builds a separate program.
        cacheKey = Arrays.toString(targets);
        RenderTarget target = (RenderTarget) targetCache.get(cacheKey);

        if (target == null) {
            TextureProgram normalProgram = null;
            int length = targets.length;
            // Only one to three targets, each 2D or external OES, are accepted; otherwise null is
            // returned and nothing is cached, so a bad list is logged again on every call.
            if (length <= 0 || length > 3) {
                Ant3DLog.errorWithThrowable("Alipay", "buildNormalProgram failed", new Exception("targets:" + Arrays.toString(targets)));
            } else {
                int len = targets.length;
                boolean supported = true;
                for (int i = 0; i < len; i++) {
                    int type = targets[i];
                    if (type != GLES11Ext.GL_TEXTURE_EXTERNAL_OES && type != GLES20.GL_TEXTURE_2D) {
                        Ant3DLog.errorWithThrowable("Alipay", "buildNormalProgram targets error", new Exception("targets:" + Arrays.toString(targets)));
                        supported = false;
                        break;
                    }
                }
                if (supported) {
                    normalProgram = new TextureProgram(targets);
                }
            }

            if (normalProgram != null) {
                target = new RenderTarget(normalProgram, width, height);
                targetCache.put(cacheKey, target);
            }
        }

        return target;
    }

    public final void drawTextures(TextureInput textures1, TextureInput textures2, Size2 pictureSize) {
        RenderTarget target = null;
        target = obtainTarget(textures1.textureTarget, textures2.textureTarget);

        if (target != null) {
            // Disabling the target makes endDraw just unbind the framebuffer and return -1 rather
            // than an offscreen texture id.
            target.enabled = false;
            TextureProgram program = target.program;
            FloatBuffer vt = program.getAspectVertices(pictureSize.width, pictureSize.height);
            program.drawTwoTextures(GlUtil.IDENTITY_MATRIX, textures1.textureId, textures1.transformMatrix, textures2.textureId, textures2.transformMatrix, vt);

            target.endDraw();
        }
    }
}
