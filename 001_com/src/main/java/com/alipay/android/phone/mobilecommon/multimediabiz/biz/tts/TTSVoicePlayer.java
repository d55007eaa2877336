package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

import android.content.Context;

import java.io.File;

/**
 * The java TTS player: joins the recorded clips of the message and of each character of the
 * amount read out in Chinese (e.g. 12.5 reads "十二点五元"), saves them as one file and plays it.
 */
public class TTSVoicePlayer extends TTSPlayerBase {
    /** businessType of money transferred into the account: clip "R" and the amount. */
    public static final int BUSINESS_TRANSFER = 1;
    /** businessType of a payment: clip "T" and the amount. */
    public static final int BUSINESS_PAYMENT = 2;

    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public TTSVoicePlayer(Context context) {
        super(context);
    }

    @Override
    void doSpeak() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String who = buildWords(mCurrentReq.businessType, mCurrentReq.amount);
                mLogger.d("speak " + who);
                File fileToPlay = new TTSMergeSoundFile(mContext, who).getFile(mCurrentReq.businessId);
                if (fileToPlay == null || !fileToPlay.exists()) {
                    TTSReporter.logErrorCode(TTSReporter.RESULT_ERR_COMPOSITE_FAIL);
                    notifyFinish();
                    return;
                }
                playFile(fileToPlay);
            }
        });
    }

    /** The clip names to join: the message clip, then the amount and "元"; "D" alone for other types. */
    static String buildWords(int businessType, double amount) {
        String head;
        if (businessType == BUSINESS_TRANSFER) {
            head = "R";
        } else if (businessType == BUSINESS_PAYMENT) {
            head = "T";
        } else {
            return "D";
        }
        return head + readAmount(amount) + "元";
    }

    /** The amount, rounded to fen, in Chinese numerals. */
    static String readAmount(double amount) {
        long fen = Math.round(Math.abs(amount) * 100);
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        StringBuilder sb = new StringBuilder(readInteger(yuan));
        if (jiao != 0 || cent != 0) {
            sb.append("点").append(DIGITS.charAt(jiao));
            if (cent != 0) {
                sb.append(DIGITS.charAt(cent));
            }
        }
        return sb.toString();
    }

    private static String readInteger(long value) {
        if (value == 0) {
            return "零";
        }
        StringBuilder sb = new StringBuilder();
        int section = 0;
        boolean zeroBefore = false;
        while (value > 0 && section < SECTIONS.length) {
            int part = (int) (value % 10000);
            value /= 10000;
            if (part != 0) {
                String read = readSection(part) + SECTIONS[section];
                if (zeroBefore && sb.length() > 0) {
                    sb.insert(0, "零");
                }
                sb.insert(0, read);
                zeroBefore = part < 1000;
            } else if (sb.length() > 0) {
                zeroBefore = true;
            }
            section++;
        }
        if (value > 0) {
            sb.insert(0, readInteger(value) + "亿");
        }
        String read = sb.toString();
        // 10..19 read "十X", not "一十X"
        if (read.startsWith("一十")) {
            read = read.substring(1);
        }
        return read;
    }

    /** One group of four digits, 1..9999. */
    private static String readSection(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int unit = 3; unit >= 0; unit--) {
            int digit = (int) (part / Math.pow(10, unit)) % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append("零");
                    zero = false;
                }
                sb.append(DIGITS.charAt(digit)).append(UNITS[unit]);
            }
        }
        return sb.toString();
    }
}
