/*
 * Stand-in for the xmedia engine SDK (the native image classifier and tracker behind com.ant.phone.xmedia,
 * code of its maker that the build cannot have). Only the members the project calls: an engine that recognises nothing.
 */
package com.ant.phone.xmedia;

import android.content.Context;

import com.ant.phone.xmedia.params.XMediaResponse;

import java.util.Map;

public class XMediaEngine {
    private static final XMediaEngine INSTANCE = new XMediaEngine();

    private Map config;
    private XMediaCallback callback;
    private boolean running;

    /** Told what the engine found on a frame; returns whether the answer was consumed. */
    public interface XMediaCallback {
        boolean onResponse(XMediaResponse response);

        boolean onTrack(XMediaResponse response);
    }

    public static XMediaEngine getInstance() {
        return INSTANCE;
    }

    /** Keeps the options (such as "model_path"); there is no model to load. */
    public synchronized void init(Context context, String bizId, Map config) {
        this.config = config;
    }

    /** Starts a run in the given mode; no frame is ever recognised, so the callback is never told. */
    public synchronized void startRunning(int mode, XMediaCallback callback, Map options) {
        this.callback = callback;
        this.running = true;
    }

    public synchronized void stopRunning() {
        this.running = false;
        this.callback = null;
    }
}
