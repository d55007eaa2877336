package com.amap.location.core;

/**
 * Which record class holds the records of a collector type: 1 RecordVariantA, 2 RecordVariantB,
 * any other type RecordVariantC.
 */
public final class Codec {

    public static Class forType(int type) {
        switch (type) {
            case 1:
                return RecordVariantA.class;
            case 2:
                return RecordVariantB.class;
            default:
                return RecordVariantC.class;
        }
    }
}
