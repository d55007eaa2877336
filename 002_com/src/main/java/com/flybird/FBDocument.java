package com.flybird;

/**
 * A document of the native template engine. Its work is done in the engine's native library,
 * loaded with this class; a link failure surfaces to whoever first touches the class.
 */
public class FBDocument {

    static {
        System.loadLibrary("flybird");
    }

    /**
     * Frees the engine core at the given native address; 0 frees nothing.
     */
    public static native void nativeDestroyCore(long core);
}
