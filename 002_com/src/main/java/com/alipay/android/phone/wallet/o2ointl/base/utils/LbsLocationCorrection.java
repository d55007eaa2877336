/*
 * Shifts a longitude/latitude pair by an offset computed from a fixed polynomial-plus-sine
 * formula, or by the same offset in the opposite direction. The result is returned in the small
 * mutable holder AsLocation.
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

public class LbsLocationCorrection {
    // Applies the regional coordinate offset to a point; with reverse set, the offset is applied in the opposite direction.
    public static AsLocation adjustLocation(double longitude, double latitude, boolean reverse) {
        // The formula works on distances from the reference point 105, 35, not on raw degrees.
        double dx = longitude - 105.0d;
        double dy = latitude - 35.0d;
        // Polynomial and sine terms built from both deltas; the result is later scaled into a
        // latitude change in degrees.
        double latOffset = -100.0d + 2.0d * dx + 3.0d * dy + 0.2d * dy * dy + 0.1d * dx * dy + 0.2d * Math.sqrt(Math.abs(dx))
                + (20.0d * Math.sin(6.0d * dx * 3.141592653589793d) + 20.0d * Math.sin(2.0d * dx * 3.141592653589793d)) * 2.0d / 3.0d
                + (20.0d * Math.sin(3.141592653589793d * dy) + 40.0d * Math.sin(dy / 3.0d * 3.141592653589793d)) * 2.0d / 3.0d
                + (160.0d * Math.sin(dy / 12.0d * 3.141592653589793d) + 320.0d * Math.sin(3.141592653589793d * dy / 30.0d)) * 2.0d / 3.0d;
        // Counterpart of latOffset for longitude; its last sine pair is added separately through
        // lngTerm.
        double lngPartial = dy * (0.1d * dx) + (300.0d + dx + 2.0d * dy + 0.1d * dx * dx) + 0.1d * Math.sqrt(Math.abs(dx))
                + (20.0d * Math.sin(6.0d * dx * 3.141592653589793d) + 20.0d * Math.sin(2.0d * dx * 3.141592653589793d)) * 2.0d / 3.0d
                + (20.0d * Math.sin(3.141592653589793d * dx) + 40.0d * Math.sin(dx / 3.0d * 3.141592653589793d)) * 2.0d / 3.0d;
        double lngTerm = 150.0d * Math.sin(dx / 12.0d * 3.141592653589793d);
        double lngOffset = (Math.sin(dx / 30.0d * 3.141592653589793d) * 300.0d + lngTerm) * 2.0d / 3.0d + lngPartial;
        double radLat = latitude / 180.0d * 3.141592653589793d;
        double sin = Math.sin(radLat);
        // Latitude-dependent factor that feeds both radius divisors below.
        double magic = 1.0d - sin * (0.006693421622965943d * sin);
        double sqrt = Math.sqrt(magic);
        // Divides by a radius that depends on latitude through magic, and multiplies by 180/pi to
        // turn the result into degrees.
        double dLat = latOffset * 180.0d / (6335552.717000426d / (magic * sqrt) * 3.141592653589793d);
        // The divisor includes cos(radLat), so near the poles dLng grows without bound.
        double dLng = lngOffset * 180.0d / (Math.cos(radLat) * (6378245.0d / sqrt) * 3.141592653589793d);
        double resultLat = latitude + dLat;
        double resultLng = dLng + longitude;
        // Mirrors the shifted point through the input: if the forward shift gives latitude +
        // 0.002, reverse yields latitude − 0.002.
        if (reverse) {
            resultLat = 2.0d * latitude - resultLat;
            resultLng = 2.0d * longitude - resultLng;
        }
        // The constructor takes longitude first.
        return new AsLocation(resultLng, resultLat);
    }

    public static class AsLocation {
        public double latitude;
        public double longitude;

        public AsLocation(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
}
