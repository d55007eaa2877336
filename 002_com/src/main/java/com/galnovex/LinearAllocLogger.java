package com.galnovex;

/**
 * A PatchLogger that hands each line to print as a prefix, with no throwable.
 */
public abstract class LinearAllocLogger implements PatchLogger {
    public abstract void print(String prefix, Throwable t);

    @Override
    public void log(int level, String tag, String msg) {
        print(tag + ": " + msg, null);
    }
}
