/*
 * Bridges Java to a native library named tts, loaded once when the class initializes, for spoken
 * amount announcements. The native prepare takes a business type and an amount, getPlayData
 * returns the composed audio bytes, and release frees the native state. loadResItem reads one
 * bundled mp3 from the mmtts asset folder, chosen by its index in the resources table.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class TTSJniWrapper {
    private static final Logger mLogger = Logger.getLogger("TTS");
    private static final String TAG = "TTS";
    private static final String TTS_PATH = "mmtts";
    /**
     * Asset names looked up by index in loadResItem, 20 entries at indexes 0 to 19, so their order
     * is the contract: 0 to 2 are the phrase clips, 3 to 12 are mm_tts_0 to mm_tts_9, and 13 to 19
     * are dot, ten, hundred, thousand, ten_thousand, ten_million and yuan.
     */
    private static String resources[];
    private static int RESOURCE_MAX_SIZE = 0;
    private Context mContext;
    static {
        AppUtils.loadLibrary("tts");
        resources = new String[] { "mm_transferred_to_your_account.mp3", "mm_transferred_to_your_account_default.mp3", "mm_payment.mp3",
                                  "mm_tts_0.mp3", "mm_tts_1.mp3", "mm_tts_2.mp3", "mm_tts_3.mp3", "mm_tts_4.mp3",
                                  "mm_tts_5.mp3", "mm_tts_6.mp3", "mm_tts_7.mp3", "mm_tts_8.mp3", "mm_tts_9.mp3",
                                  "mm_tts_dot.mp3", "mm_tts_ten.mp3", "mm_tts_hundred.mp3", "mm_tts_thousand.mp3",
                                  "mm_tts_ten_thousand.mp3", "mm_tts_ten_million.mp3", "mm_tts_yuan.mp3" };
        RESOURCE_MAX_SIZE = 10000;
    }

    public TTSJniWrapper(Context context) {
        mContext = context;
    }

    public native byte[] getPlayData();

    /**
     * Returns the whole asset as an exactly sized array, or null on any failure. An index outside
     * 0 to 19 raises an array index error inside the try, which the Throwable branch logs.
     */
    public byte[] loadResItem(int index) {
        InputStream is = null;
        // Each read asks for up to 1024 bytes at offset size, so an asset must fit in this 10000-byte
        // buffer. Otherwise an IOException is thrown and the method ends in the null return.
        final byte[] tmpBuf = new byte[RESOURCE_MAX_SIZE];
        try {
            is = mContext.getAssets().open(TTS_PATH + File.separator + resources[index]);
            byte[] data;
            int size = 0;            
            int readLen= 0;
            // read returns -1 at end of stream, and 0 once size reaches 10000 because the
            // requested length is then 0; either ends the loop. For example, a 2500-byte asset may
            // arrive as reads of 1024, 1024 and 452, and then -1.
            while((readLen = is.read(tmpBuf, size, Math.min(1024, tmpBuf.length - size))) > 0) {
                size += readLen;
            }
            // A full buffer is ambiguous, so a one-byte probe tells an asset of exactly 10000
            // bytes (probe returns -1) from a larger one.
            if (size == tmpBuf.length && is.read() != -1) {
                throw new IOException("asset larger than " + tmpBuf.length + " bytes");
            }
            // Copying trims the result to the bytes actually read, so callers never see unused
            // buffer space.
            data = new byte[size];
            System.arraycopy(tmpBuf, 0, data, 0, size);
            return data;
        } catch (IOException e) {
            mLogger.e("loadResItem.resIndex=" + index + ",IOException=" + e.getMessage());
        } catch (OutOfMemoryError e) {
            mLogger.e("loadResItem.resIndex=" + index + ",OutOfMemoryError=" + e.getMessage());
        } catch (Throwable t) {
            mLogger.e("loadResItem.resIndex=" + index + ",Throwable=" + t.getMessage());
        } finally {
            // The stream is closed on success and on failure, and a failing close is only logged.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable t1) {
                    mLogger.e("loadResItem.resIndex=" + index + ",Throwable=" + t1.getMessage());
                }
            }
        }
        return null;
    }

    public native int prepare(int businessType, double amount);

    public native int release();
}
