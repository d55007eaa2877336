// Stand-in for the stream media engine's result of a finished recording (its native encoder is not in
// this build). Only what the project uses: the plain encoder's result, told by its return code.
package com.alipay.streammedia.encode;

public class RecordVideoResult {
    /** 0 when the recording was written; the encoder's error code otherwise. */
    public int retCode;

    @Override
    public String toString() {
        return "RecordVideoResult{retCode=" + retCode + "}";
    }
}
