/*
 * Encodes a latitude and longitude into a geohash string by repeated halving of the coordinate
 * ranges, five bits per base32 character. The static block builds the alphabet, the per-character
 * grouping tables and the per-depth cell sizes once at class load. encode uses only the alphabet
 * and the bit masks.
 */
package com.alipay.mobilelbs.biz.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @Title GeoHashEncoder.java
 * @Description GeoHash编码
 * 
 */
public class GeoHashEncoder {

    /**
     * Geohash alphabet; a character's index is its 5-bit value, so index 28 is 'w'.
     */
    private static final char[]       BASE32_DIGITS;
    /**
     * Indexed by character minus '0'; each alphabet character holds its value, and positions for
     * characters outside the alphabet hold -500.
     */
    private static final int[]        DECODE_TABLE;
    /**
     * Bit weights from the highest to the lowest of the five bits in one character.
     */
    private static final int[]        BIT_MASKS;
    /**
     * 每一层纬度范围
     */
    private static final double[]     LAT_INTERVALS;
    /**
     * 每一层经度范围
     */
    private static final double[]     LON_INTERVALS;
    private static final boolean      assertionsDisabled;

    /**
     * Keyed by each alphabet character as a string, the value is its row and column in
     * CHAR_GROUPS, for example "8" maps to {0, 2} because '8' is third in the first group.
     */
    public static final Map           DECODE_MAP;
    /**
     * Grouping according to first two bits group of base32
     */
    public static final char[][]      CHAR_GROUPS;

    static
    {
        assertionsDisabled = !GeoHashEncoder.class.desiredAssertionStatus();
        BASE32_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c',
                'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v',
                'w', 'x', 'y', 'z' };
        CHAR_GROUPS = (new char[][] { { '0', '2', '8', 'b' }, { '1', '3', '9', 'c' },
                { '4', '6', 'd', 'f' }, { '5', '7', 'e', 'g' }, { 'h', 'k', 's', 'u' },
                { 'j', 'm', 't', 'v' }, { 'n', 'q', 'w', 'y' }, { 'p', 'r', 'x', 'z' } });
        DECODE_MAP = new HashMap();
        DECODE_MAP.put("0", new int[] { 0, 0 });
        DECODE_MAP.put("2", new int[] { 0, 1 });
        DECODE_MAP.put("8", new int[] { 0, 2 });
        DECODE_MAP.put("b", new int[] { 0, 3 });
        DECODE_MAP.put("1", new int[] { 1, 0 });
        DECODE_MAP.put("3", new int[] { 1, 1 });
        DECODE_MAP.put("9", new int[] { 1, 2 });
        DECODE_MAP.put("c", new int[] { 1, 3 });
        DECODE_MAP.put("4", new int[] { 2, 0 });
        DECODE_MAP.put("6", new int[] { 2, 1 });
        DECODE_MAP.put("d", new int[] { 2, 2 });
        DECODE_MAP.put("f", new int[] { 2, 3 });
        DECODE_MAP.put("5", new int[] { 3, 0 });
        DECODE_MAP.put("7", new int[] { 3, 1 });
        DECODE_MAP.put("e", new int[] { 3, 2 });
        DECODE_MAP.put("g", new int[] { 3, 3 });
        DECODE_MAP.put("h", new int[] { 4, 0 });
        DECODE_MAP.put("k", new int[] { 4, 1 });
        DECODE_MAP.put("s", new int[] { 4, 2 });
        DECODE_MAP.put("u", new int[] { 4, 3 });
        DECODE_MAP.put("j", new int[] { 5, 0 });
        DECODE_MAP.put("m", new int[] { 5, 1 });
        DECODE_MAP.put("t", new int[] { 5, 2 });
        DECODE_MAP.put("v", new int[] { 5, 3 });
        DECODE_MAP.put("n", new int[] { 6, 0 });
        DECODE_MAP.put("q", new int[] { 6, 1 });
        DECODE_MAP.put("w", new int[] { 6, 2 });
        DECODE_MAP.put("y", new int[] { 6, 3 });
        DECODE_MAP.put("p", new int[] { 7, 0 });
        DECODE_MAP.put("r", new int[] { 7, 1 });
        DECODE_MAP.put("x", new int[] { 7, 2 });
        DECODE_MAP.put("z", new int[] { 7, 3 });

        BIT_MASKS = new int[] { 16, 8, 4, 2, 1 };
        // 'z' minus '0' plus one gives 75 slots, enough to index every alphabet character
        // directly.
        DECODE_TABLE = new int[(BASE32_DIGITS[BASE32_DIGITS.length - 1] - BASE32_DIGITS[0]) + 1];
        // With 75 slots the length check always passes, so the tables are filled whether or not
        // assertions are enabled.
        if (assertionsDisabled || DECODE_TABLE.length < 100)
        {
            Arrays.fill(DECODE_TABLE, -500);
            for (int i = 0; i < BASE32_DIGITS.length; i++)
                DECODE_TABLE[BASE32_DIGITS[i] - BASE32_DIGITS[0]] = i;

            LAT_INTERVALS = new double[25];
            LON_INTERVALS = new double[25];
        }
        else
        {
            throw new AssertionError();
        }
        // Index 0 is the whole world, 180 degrees of latitude and 360 of longitude; index i is the
        // cell size after i characters.
        LAT_INTERVALS[0] = 180D;
        LON_INTERVALS[0] = 360D;
        // 奇数位字符纬度分4份、经度分8份，偶数位相反
        boolean is_even = false;
        // Five bits per character alternate axes, so the first character spends three bits on
        // longitude and two on latitude, and the next character the reverse: index 1 gives 45 by
        // 45 degrees, index 2 gives 5.625 latitude by 11.25 longitude.
        for (int i = 1; i <= 24; i++)
        {
            LAT_INTERVALS[i] = LAT_INTERVALS[i - 1] / (double) (is_even ? 8 : 4);
            LON_INTERVALS[i] = LON_INTERVALS[i - 1] / (double) (is_even ? 4 : 8);
            is_even = !is_even;
        }

    }

    private GeoHashEncoder() {
    }

    /**
     * numbits counts output characters, not bits; zero or a negative value gives an empty string.
     */
    public static String encode(double lat, double lon, int numbits) {
        // 最多24个字符
        if (numbits > 24) {
            // Capped at 24 to match the 25 entries of the interval tables.
            numbits = 24;
        }
        double lat_range[] = { -90D, 90D };
        double lon_range[] = { -180D, 180D };
        int bit = 0;
        int ordinal_value = 0;
        boolean is_even = true;
        StringBuilder geohash = new StringBuilder(numbits);
        // The first bit of the hash is longitude, and the axis alternates after every bit across
        // character boundaries.
        for (; geohash.length() < numbits; is_even = !is_even) {
            if (is_even) {
                double mid_pt = 0.5D * (lon_range[0] + lon_range[1]);
                // A value exactly on the midpoint falls in the lower half and adds a 0 bit.
                if (lon > mid_pt) {
                    ordinal_value |= BIT_MASKS[bit];
                    lon_range[0] = mid_pt;
                } else {
                    lon_range[1] = mid_pt;
                }
            } else {
                double mid_pt = 0.5D * (lat_range[0] + lat_range[1]);
                if (lat > mid_pt) {
                    ordinal_value |= BIT_MASKS[bit];
                    lat_range[0] = mid_pt;
                } else {
                    lat_range[1] = mid_pt;
                }
            }
            // After the fifth bit the value is emitted; for lat 30, lon 120 the bits are lon 1,
            // lat 1, lon 1, lat 0, lon 0, giving 16+8+4=28 and the character 'w'.
            if (bit < 4) {
                bit++;
            } else {
                geohash.append(BASE32_DIGITS[ordinal_value]);
                bit = 0;
                ordinal_value = 0;
            }
        }

        return geohash.toString();
    }
}
