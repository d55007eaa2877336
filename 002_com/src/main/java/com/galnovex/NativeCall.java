/*
 * Declares one static native method whose body lives in native code.
 */
package com.galnovex;

class NativeCall {

    public static native int native_patch(long srcStart, long srcEnd, long dstStart, int nLoops);
}
