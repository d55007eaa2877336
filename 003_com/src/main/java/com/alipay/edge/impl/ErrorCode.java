/*
 * Packs a server status into a 32-bit error code and reads it back. Negative codes keep bit 31
 * set, while positive ones put their low nine bits into bits 20..12.
 */
package com.alipay.edge.impl;

public class ErrorCode {
    public static int encode(int statusCode) {
        int errorCode = 0;
        ///服务端状态码(0为成功，非0失败)
        if (statusCode < 0) {
            errorCode = 0x80000000 | statusCode; //最高位标识
        } else if (statusCode == 0) {
            errorCode = 0; //无错误
        } else {
            //错误码组成:[31]结果标识;[20..12]HTTP状态码;[11..0]业务错误码
            int errCodeBit = statusCode & 0x1FF;//状态码;
            int statusCodeBit = 0; //状态码
            errorCode = (errCodeBit << 12 | statusCodeBit | 0);
            errorCode = errorCode & 0x7FFFFFFF; //有错误，清除最高位

        }

        return errorCode;
    }

    /**
     * RPC client 401表示未授权
     * @param statusCode
     * @return 是否授权错误
     */
    public static boolean isAuthError(int statusCode){
        if(statusCode == 0){
            return false;
        }
        // For 0x191000 this gives 401, so the code counts as an auth error, and format returns
        // "401_0".
        int httpCode = (statusCode >> 12) & 0x001FF;
        if (httpCode == 401) {
            return true;
        }
        return false;
    }

    public static String format(int statusCode) {
        int httpCode = (statusCode >> 12) & 0x001FF;
        int bizErrCode = statusCode & 0xFFF;
        return httpCode+"_"+bizErrCode;
    }
}
