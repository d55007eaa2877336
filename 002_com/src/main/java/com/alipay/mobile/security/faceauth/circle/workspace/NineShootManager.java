package com.alipay.mobile.security.faceauth.circle.workspace;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.task.ActionFrame;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.circle.ui.FaceCircleCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps up to nine monitor shots of a capture: from the first face frame on, the latest frame is
 * taken once a second. TaskManager uploads them as monitor images.
 */
public class NineShootManager {
    static final int MAX_SHOOT = 9;
    static final long SHOOT_INTERVAL = 1000;

    private final CopyOnWriteArrayList<FaceFrame> shootList = new CopyOnWriteArrayList<FaceFrame>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile FaceFrame lastFrame;
    private boolean started;
    private boolean destroyed;

    public NineShootManager(BioServiceManager serviceManager, FaceCircleCallBack callBack) {
    }

    /**
     * Keeps the frame for the next shot; the first frame with a face starts the shots.
     */
    public void shootFaceFrame(ActionFrame frame) {
        if (destroyed || frame == null || !(frame.getObject() instanceof FaceFrame)) {
            return;
        }
        FaceFrame faceFrame = (FaceFrame) frame.getObject();
        if (!faceFrame.hasFace()) {
            return;
        }
        lastFrame = faceFrame;
        synchronized (this) {
            if (!started) {
                started = true;
                handler.post(new NineShootRunnable(this));
            }
        }
    }

    void doNineShoot() {
        if (destroyed) {
            return;
        }
        FaceFrame frame = lastFrame;
        if (frame != null && !shootList.contains(frame)) {
            shootList.add(frame);
        }
        if (shootList.size() < MAX_SHOOT) {
            handler.postDelayed(new NineShootRunnable(this), SHOOT_INTERVAL);
        }
    }

    public boolean isNeedUpload() {
        return !shootList.isEmpty();
    }

    public List<FaceFrame> getShootList() {
        return shootList;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        shootList.clear();
        lastFrame = null;
    }
}
