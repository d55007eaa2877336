/*
 * A HandlerThread with a caller-given name and no extra behaviour.
 */
package com.amap.location.core;

import android.os.HandlerThread;

final class LocationWorkerThread extends HandlerThread {
    public LocationWorkerThread(String str) {
        super(str);
    }
}
