/*
 * Wraps an output stream so that array writes stop once SdkUtil.getLimit() bytes have been
 * written, while every offered byte is still counted. Writes either go to the wrapped stream or,
 * when an isolate handle is nonzero, are passed as strings through JNIBridge. In debug mode most
 * writes are also echoed to DebugLogger. After writing, writeSummary reports how many bytes were
 * offered, written and rejected.
 */
package com.uc.crashsdk;

import com.uc.crashsdk.upload.DebugLogger;
import com.uc.crashsdk.upload.SdkLog;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

final class LimitedOutputStream extends OutputStream {
    /**
     * Nonzero selects the native isolate path instead of mWrappedStream for every write.
     */
    private final long mIsolateHandle;
    /**
     * Counts every byte offered, including bytes dropped after the limit.
     */
    private int mTotalBytes = 0;
    private final OutputStream mWrappedStream;
    /**
     * Counts only bytes actually forwarded; mTotalBytes minus this is the rejected amount.
     */
    private int mWrittenBytes = 0;
    /**
     * Once set it is never cleared, so every later array write is dropped whole.
     */
    private boolean mIsLimitReached = false;

    LimitedOutputStream(long isolateHandle, OutputStream wrappedStream) {
        this.mIsolateHandle = isolateHandle;
        this.mWrappedStream = wrappedStream;
    }

    // Writes at most up to the configured limit; anything beyond is only counted.
    private int writeLimited(byte[] buffer, int offset, int length) throws IOException {
        int count = length;
        // Counted before the limit check so rejected bytes still show in the summary.
        this.mTotalBytes += length;
        if (this.mIsLimitReached) {
            return 0;
        }
        int limit = SdkUtil.getLimit();
        // A limit of zero or less means no cap. Example: limit 100, 90 already written, a 20-byte
        // write gives count 10, sets the flag and returns 10.
        if (limit > 0) {
            if (this.mWrittenBytes + length > limit) {
                count = Math.max(0, limit - this.mWrittenBytes);
            }
        }
        this.mWrittenBytes += count;
        if (this.mIsolateHandle != 0) {
            // The byte slice is decoded with the platform default charset before being handed to
            // native code.
            writeIsolated(new String(buffer, offset, count));
        } else {
            this.mWrappedStream.write(buffer, offset, count);
        }
        if (count < length) {
            this.mIsLimitReached = true;
        }
        return count;
    }

    private void writeIsolated(String str) {
        if (DebugSwitch.debug) {
            JNIBridge.nativeIsolateWriteData(this.mIsolateHandle, str);
        }
    }

    final void writeSummary() {
        try {
            // The separator line appears only when some bytes were rejected; for 150 offered and
            // 100 written the summary reports reject: 50.
            if (this.mTotalBytes - this.mWrittenBytes > 0) {
                writeText("\n");
                writeText("--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---\n");
            }
            int limit = SdkUtil.getLimit();
            writeText(String.format(Locale.US, "Full: %d bytes, write: %d bytes, limit: %d bytes, reject: %d bytes.\n", new Object[]{Integer.valueOf(this.mTotalBytes), Integer.valueOf(this.mWrittenBytes), Integer.valueOf(limit), Integer.valueOf(this.mTotalBytes - this.mWrittenBytes)}));
        } catch (Throwable th) {
            SdkLog.logError(th);
        }
    }

    /**
     * Bypasses both counters and the limit, so summary text is never truncated or counted.
     */
    final void writeText(String str) throws IOException {
        if (CrashSdkState.debugMode && SdkUtil.isDebugEnabled()) {
            DebugLogger.log("DEBUG", str);
        }
        if (this.mIsolateHandle != 0) {
            writeIsolated(str);
        } else {
            this.mWrappedStream.write(str.getBytes("UTF-8"));
        }
    }

    @Override
    public final void write(int i) throws IOException {
        if (CrashSdkState.debugMode && SdkUtil.isDebugEnabled()) {
            DebugLogger.log("DEBUG", String.format(Locale.US, "%c", new Object[]{Integer.valueOf(i)}));
        }
        if (this.mIsolateHandle != 0) {
            writeIsolated(String.format(Locale.US, "%c", new Object[]{Integer.valueOf(i)}));
        } else {
            this.mWrappedStream.write(i);
        }
        // Single-byte writes skip the limit check but count in both totals, so they never add to
        // the rejected figure.
        this.mWrittenBytes++;
        this.mTotalBytes++;
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        // A lone newline byte (10) is not echoed to the debug log.
        if (CrashSdkState.debugMode && SdkUtil.isDebugEnabled() && (buffer.length != 1 || buffer[0] != 10)) {
            try {
                DebugLogger.log("DEBUG", new String(buffer));
            } catch (Throwable th) {
            }
        }
        writeLimited(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        if (CrashSdkState.debugMode && SdkUtil.isDebugEnabled()) {
            // Only the requested slice is copied so the log shows just the bytes being written.
            byte[] copy = new byte[length];
            System.arraycopy(buffer, offset, copy, 0, length);
            if (length != 1 || copy[0] != (byte) 10) {
                try {
                    DebugLogger.log("DEBUG", new String(copy));
                } catch (Throwable th) {
                }
            }
        }
        writeLimited(buffer, offset, length);
    }
}
