/*
 * Callback that hands a result string to LogStore.deleteSilently, using the codec chosen by the
 * owning collector's type.
 */
package com.amap.location.core;

final class CollectorWriter implements ResultCallback2 {
    private LogStore writer;
    final CollectorBase outer;

    CollectorWriter(CollectorBase collectorBase, LogStore filesWriter) {
        this.outer = collectorBase;
        this.writer = filesWriter;
    }

    /**
     * Failures are printed and swallowed, so this never throws to its caller.
     */
    public final void writeRecord(String str) {
        try {
            this.writer.deleteSilently(str, Codec.forType(outer.getType()));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
