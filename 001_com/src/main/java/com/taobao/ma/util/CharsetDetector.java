/*
 * Guesses whether a byte array is UTF8, SJIS or GB2312 in one pass over the bytes. Two validators,
 * one for UTF-8 and one for Shift_JIS, run side by side, and each drops out at its first invalid
 * byte. UTF8 is chosen first, but only with a BOM or at least one multibyte sequence. SJIS comes
 * next, and needs the platform encoding to be Japanese or a run of three or more of one character
 * kind. Anything else, plain ASCII included, falls back to GB2312.
 */
package com.taobao.ma.util;

import android.text.TextUtils;

public final class CharsetDetector
{
    private static final String fileEncoding = System.getProperty("file.encoding");

    private static final boolean isShiftJis;

    static
    {
        // Computed once from the JVM's file.encoding property when the class loads. It lets any
        // SJIS-valid input count as SJIS even with no katakana or double-byte runs.
        isShiftJis = ("SJIS".equalsIgnoreCase(fileEncoding) || "EUC_JP".equalsIgnoreCase(fileEncoding));
    }

    // Guesses UTF8, SJIS or GB2312 for the given bytes; returns "" for null or empty input
    public static String detect(byte[] data)
    {
        String charset = null;
        try
        {
            if ((data != null) && (data.length > 0))
            {
                final int length = data.length;

                boolean maybeUtf8 = true;
                boolean maybeShiftJis = true;

                int utf8_two_byte_count = 0;
                int utf8_three_byte_count = 0;
                int utf8_four_byte_count = 0;
                int utf8_bytes_left = 0;

                int sjis_bytes_left = 0;
                int sjis_katakana_run = 0;
                int sjis_double_byte_run = 0;
                int sjis_max_katakana_run = 0;
                int sjis_max_double_byte_run = 0;

                // The length test is strict, so a 3-byte input that is only the BOM is not treated
                // as having one.
                boolean hasBOM = ((data.length > 3) && ((byte) 0xef == data[0] && (byte) 0xbb == data[1]
                        && (byte) 0xbf == data[2]));

                for (int i = 0; i < length; ++i)
                {
                    // Masking gives 0..255, so the range checks below work on unsigned values.
                    int value = data[i] & 0xff;

                    if (maybeUtf8)
                    {
                        if (utf8_bytes_left > 0)
                        {
                            // continuation byte expected: 10xxxxxx
                            if ((value & 0x80) == 0)
                            {
                                maybeUtf8 = false;
                            }
                            else
                            {
                                --utf8_bytes_left;
                            }
                        }
                        else if ((value & 0x80) != 0)
                        {
                            if ((value & 0x40) == 0)
                            {
                                // continuation byte without a leading byte
                                maybeUtf8 = false;
                            }
                            else
                            {
                                // Each set high bit after the first adds one expected continuation
                                // byte. Lead byte 0xE4 passes 0x40 and 0x20 and stops at 0x10, so
                                // two bytes are left and it counts as a three-byte sequence. A
                                // lead byte matching 11111xxx rules out UTF-8.
                                ++utf8_bytes_left;
                                // 110xxxxx
                                if ((value & 0x20) == 0)
                                {
                                    ++utf8_two_byte_count;
                                }
                                else
                                {
                                    ++utf8_bytes_left;
                                    // 1110xxxx
                                    if ((value & 0x10) == 0)
                                    {
                                        ++utf8_three_byte_count;
                                    }
                                    else
                                    {
                                        ++utf8_bytes_left;
                                        // 11110xxx
                                        if ((value & 0x08) == 0)
                                        {
                                            ++utf8_four_byte_count;
                                        }
                                        else
                                        {
                                            maybeUtf8 = false;
                                        }
                                    }
                                }
                            }
                        }
                        // else: 0xxxxxxx (ASCII)
                    }

                    if (maybeShiftJis)
                    {
                        if (sjis_bytes_left > 0)
                        {
                            // second byte of a double-byte character
                            if ((value >= 0x40) && (value != 0x7f) && (value <= 0xfc))
                            {
                                // Trail bytes must lie in 0x40..0xFC, excluding 0x7F.
                                --sjis_bytes_left;
                            }
                            else
                            {
                                maybeShiftJis = false;
                            }
                        }
                        else if ((value == 0x80) || (value == 0xa0) || (value > 0xef))
                        {
                            // These bytes cannot start an SJIS character, so the input is no
                            // longer SJIS.
                            maybeShiftJis = false;
                        }
                        else if ((value > 0xa0) && (value < 0xe0))
                        {
                            // half-width katakana
                            ++sjis_katakana_run;
                            // A katakana byte breaks any double-byte run, so the two maxima only
                            // measure unbroken runs of one kind.
                            sjis_double_byte_run = 0;
                            if (sjis_katakana_run > sjis_max_katakana_run)
                            {
                                sjis_max_katakana_run = sjis_katakana_run;
                            }
                        }
                        else if (value > 0x7f)
                        {
                            // first byte of a double-byte character
                            ++sjis_bytes_left;
                            sjis_katakana_run = 0;
                            // Counts lead bytes, so three double-byte characters in a row, six
                            // bytes, reach the threshold of 3.
                            ++sjis_double_byte_run;
                            if (sjis_double_byte_run > sjis_max_double_byte_run)
                            {
                                sjis_max_double_byte_run = sjis_double_byte_run;
                            }
                        }
                        else
                        {
                            // An ASCII byte ends both runs.
                            sjis_katakana_run = 0;
                            sjis_double_byte_run = 0;
                        }
                    }
                }

                // A sequence cut off at the end of the data disqualifies both encodings.
                if (maybeUtf8 && (utf8_bytes_left > 0))
                {
                    maybeUtf8 = false;
                }
                if (maybeShiftJis && (sjis_bytes_left > 0))
                {
                    maybeShiftJis = false;
                }

                if (maybeUtf8 && (hasBOM || utf8_two_byte_count + utf8_three_byte_count + utf8_four_byte_count > 0))
                {
                    // Pure ASCII never reaches this branch without a BOM, because all three
                    // counters stay zero.
                    charset = "UTF8";
                }
                else if (maybeShiftJis && (isShiftJis || sjis_max_katakana_run >= 3 || sjis_max_double_byte_run >= 3))
                {
                    charset = "SJIS";
                }
                else
                {
                    // The fallback when neither test picks UTF8 or SJIS, including for ASCII-only
                    // input on a non-Japanese platform.
                    charset = "GB2312";
                }
            }
        }
        catch (Exception e)
        {
            charset = null;
        }

        // Null or empty input, or an exception, leaves charset null, so the caller gets "" rather
        // than null.
        return TextUtils.isEmpty(charset) ? "" : charset;
    }
}
