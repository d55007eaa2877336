package com.alibaba.ais.vrplayer.ui.exception;

/**
 * A fault of the VR scene: a shader that does not compile or link, a call off the GL thread, a
 * node tree that cannot be built.
 */
public class UIException extends RuntimeException {

    public UIException(String message) {
        super(message);
    }

    public UIException(Throwable cause) {
        super(cause);
    }
}
