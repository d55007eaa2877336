package com.alipay.android.phone.mobilecommon.multimediabiz.biz.io;

/**
 * Told how the reading of a response body goes: the bytes read so far against the body's length
 * (-1 when the server gave none), then the whole count once the body has been read to its end.
 */
public interface InputProgressListener {
    void onReadProgress(int readedLen, int totalLen);

    void onReadFinish(int tr);
}
