package com.taobao.hotpatch.patch;

/**
 * The outcome of a patch step of PatchMain: whether it went through, a status code (the constants
 * below) and a message, with the exception that caused a failure when there was one.
 */
public class PatchResult {
    public static final int NO_ERROR = 0;
    public static final int FILE_NOT_FOUND = 1;
    public static final int DEVICE_UNSUPPORT = 2;
    public static final int LOAD_SO_EXCEPTION = 3;
    /** The dexposed library crashed the VM while it was loaded before; UpdateCenterUtils notes it. */
    public static final int LOAD_SO_CRASHED = 4;
    public static final int FOUND_PATCH_CLASS_EXCEPTION = 5;
    public static final int NO_PATCH_CLASS_HANDLE = 6;
    public static final int ALL_PATCH_FAILED = 7;

    private final boolean success;
    private final int errorCode;
    private final String errorInfo;
    private final Throwable throwable;

    public PatchResult(boolean success, int errorCode, String errorInfo) {
        this(success, errorCode, errorInfo, null);
    }

    public PatchResult(boolean success, int errorCode, String errorInfo, Throwable throwable) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.throwable = throwable;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrocode() {
        return errorCode;
    }

    /**
     * The message, followed by the cause's own message when there is a cause.
     */
    public String getErrorInfo() {
        if (throwable == null) {
            return errorInfo;
        }
        return errorInfo + " " + throwable;
    }
}
