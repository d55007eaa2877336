// Stand-in for the error type of the maker's native media engine (not served by any public
// registry). Only the members the project calls: the error code and the code names.
package com.alipay.streammedia.mmengine;

public class MMNativeException extends Exception {

    private final int code;

    public MMNativeException(NativeExceptionCode exceptionCode) {
        super("code: " + exceptionCode.getIndex() + ", msg: " + exceptionCode.getName());
        this.code = exceptionCode.getIndex();
    }

    public int getCode() {
        return code;
    }

    public enum NativeExceptionCode {
        FILE_NOT_FOUND(1, "file not found"),
        DECODE_FAILED(2, "decode failed"),
        ONLY_ONE_FRAME_IN_GIF(3, "only one frame in gif");

        private final int index;
        private final String name;

        NativeExceptionCode(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }
}
