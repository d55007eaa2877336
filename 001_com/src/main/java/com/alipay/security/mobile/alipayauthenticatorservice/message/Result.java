package com.alipay.security.mobile.alipayauthenticatorservice.message;

/**
 * The answer of one command sent to the trusted application: a status code (0 is success) and
 * the data bytes that came back, which may be null.
 */
public class Result {
    private int status;
    private byte[] data;

    public Result() {
    }

    public Result(int status, byte[] data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** The status for logs, in decimal; for example 101 gives "101". */
    public String getStatusString() {
        return String.valueOf(status);
    }

    /** The status for logs in the IFAA 2 form, as an 8-digit hex code; for example 5 gives "0x00000005". */
    public String getStatusStringIFAA2() {
        return String.format("0x%08X", status);
    }
}
