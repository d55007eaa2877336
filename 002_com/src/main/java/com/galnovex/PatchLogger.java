package com.galnovex;

/**
 *
 * @hide
 */
public interface PatchLogger {
    /**
     * just like android.util.Log.
     * @param level
     * @param tag
     * @param msg
     */
    void log(int level, String tag, String msg);
}
