package com.galnovex;

/**
 * Outcome of GalnoVex.runPatch: a code for the report and a message for the log. The native patch
 * answers 0 on success; any other answer is a failure of the patch itself.
 */
public enum PatchResult {
    SUCCESS(0, "patch success"),
    SUCCESS_VERSION_NO_NEED(1, "no patch needed on this system version"),
    PRECHECK_SUCCESS(2, "precheck success"),
    SWITCH_OFF(3, "patch switch is off"),
    NO_RESULT(4, "no result of the last patch"),
    LAST_FAILED(5, "last patch failed"),
    LOAD_SO_FAILED(6, "load patch library failed"),
    FAIL_READING_SELF_MMAP(7, "failed reading /proc/self/maps"),
    FAIL_FIND_HEAP(8, "failed finding the heap"),
    FAIL_FIND_LINEAR_ALLOC(9, "failed finding LinearAlloc"),
    FAIL_NATIVE_PATCH(10, "native patch failed");

    public final int code;
    public final String message;

    PatchResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static PatchResult fromCode(int nativeCode) {
        return nativeCode == 0 ? SUCCESS : FAIL_NATIVE_PATCH;
    }
}
