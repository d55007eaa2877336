package com.alipay.android.phone.nfd.nfdservice.biz.wifidata;

/**
 * Maps a position to the grid cell whose sync record (WifiLocation) and SSIDs are kept together.
 * Cells are GRID_SIZE degrees on a side, counted from -90 latitude and -180 longitude, so every
 * cell number is 0 or more and never meets the -1 that marks the global record.
 */
public final class GridCoordinates {
    public static final double GRID_SIZE = 0.01d;

    private GridCoordinates() {
    }

    public static int toGridX(double latitude) {
        return (int) Math.floor((latitude + 90.0d) / GRID_SIZE);
    }

    public static int toGridY(double longitude) {
        return (int) Math.floor((longitude + 180.0d) / GRID_SIZE);
    }
}
