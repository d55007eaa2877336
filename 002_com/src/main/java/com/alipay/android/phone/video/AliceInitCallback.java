package com.alipay.android.phone.video;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.device.Ant3DLog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads bitmaps given for scene nodes into the nodes' textures. Runs on the game thread, with
 * the engine's GL context current.
 */
public final class AliceInitCallback {
    private static final String TAG = "NodeBitmapLoader";
    private final GameProcessor processor;
    // Bitmaps waiting for upload, by node id; a newer bitmap for a node replaces the older one
    private final Map<String, Bitmap> pending = new LinkedHashMap<String, Bitmap>();

    public AliceInitCallback(GameProcessor processor) {
        this.processor = processor;
    }

    public void setBitmap(String nodeId, Bitmap bitmap) {
        if (nodeId == null || bitmap == null) {
            Ant3DLog.error(TAG, "setBitmap nodeId = " + nodeId + " bitmap = " + bitmap);
            return;
        }
        pending.put(nodeId, bitmap);
    }

    /**
     * Uploads each waiting bitmap whose node has a texture. A node without one (not loaded yet)
     * keeps its bitmap for the next update.
     */
    public void update() {
        Iterator<Map.Entry<String, Bitmap>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Bitmap> entry = it.next();
            int[] texture = processor.getAliceTextureByNode(entry.getKey());
            if (texture == null || texture.length == 0 || texture[0] == 0) {
                continue;
            }
            Bitmap bitmap = entry.getValue();
            if (!bitmap.isRecycled()) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                Ant3DLog.info(TAG, "update node = " + entry.getKey() + " texture = " + texture[0]);
            }
            it.remove();
        }
    }

    public void release() {
        pending.clear();
    }
}
