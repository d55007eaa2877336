package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * Outcome of an image job: a return code and a message.
 */
public class APImageRetMsg {

    public enum RETCODE {
        SUC(0),
        UNKNOWN_ERROR(1),
        PARAM_ERROR(2),
        FILE_NOT_EXIST(3),
        DOWNLOAD_FAILED(4),
        UPLOAD_FAILED(5),
        DECODE_FAILED(6),
        SPACE_NOT_ENOUGH(7),
        CANCEL(8),
        REUSE(9);

        public final int value;

        RETCODE(int value) {
            this.value = value;
        }
    }

    private RETCODE code;
    private String msg;

    public RETCODE getCode() {
        return code;
    }

    public void setCode(RETCODE code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "APImageRetMsg{code=" + code + ", msg=" + msg + "}";
    }
}
