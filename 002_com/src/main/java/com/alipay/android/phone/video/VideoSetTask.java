package com.alipay.android.phone.video;

import android.os.Message;

import com.alipay.android.phone.device.Ant3DLog;

/**
 * Sets up a video on a scene node, off the caller's thread: finds or makes the node's player,
 * points it at the node's texture, asks the video thread to prepare its surface (what 1), wakes
 * the caller waiting on prepareLock, then asks for the player to be initialised (what 2).
 */
public final class VideoSetTask implements Runnable {
    final VideoPluginManager manager;
    final String nodeId;
    final String url;
    final int repeatCount;
    final String options;

    public VideoSetTask(VideoPluginManager manager, String nodeId, String url, int repeatCount, String options) {
        this.manager = manager;
        this.nodeId = nodeId;
        this.url = url;
        this.repeatCount = repeatCount;
        this.options = options;
    }

    public final void run() {
        try {
            VideoPlayer player = (VideoPlayer) manager.pluginsByNodeId.get(nodeId);
            if (player == null) {
                player = new VideoPlayer();
                manager.pluginsByNodeId.put(nodeId, player);
            }
            player.playUrl = url;
            player.playedCount = 0;
            // "transparent": colour and alpha side by side; "clearBack": background keyed out
            player.transparent = "transparent".equals(options);
            player.clearBack = "clearBack".equals(options);
            // The node texture as [id, width, height]; the frames are drawn into it
            int[] texture = manager.gameProcessor.getAliceTextureByNode(nodeId);
            if (texture != null && texture.length >= 3) {
                player.bufferSize = texture[0];
                player.viewWidth = texture[1];
                player.viewHeight = texture[2];
            } else {
                Ant3DLog.error("VideoPluginManager", "setVideo no texture for nodeId = " + nodeId);
            }
            Message prepare = Message.obtain();
            prepare.what = 1;
            prepare.obj = player;
            manager.postMessage(prepare);
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable("VideoPluginManager", "setVideo error", e);
        } finally {
            synchronized (manager.prepareLock) {
                manager.prepareLock.notifyAll();
            }
        }
        VideoPlayer player = (VideoPlayer) manager.pluginsByNodeId.get(nodeId);
        if (player != null) {
            Message init = Message.obtain();
            init.what = 2;
            init.obj = player;
            init.arg1 = repeatCount;
            manager.postMessage(init);
        }
    }
}
