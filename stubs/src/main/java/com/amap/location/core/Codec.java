// Stand-in for the map SDK's record-type table (com.amap.location.core, outside SDK, not served by
// any public registry). Only the members the project calls: the record class that a collector type
// (1, 2 or 3) writes; any other type gets BaseRecord, which names no table.
package com.amap.location.core;

public final class Codec {

    public static Class forType(int type) {
        switch (type) {
            case 1:
                return RecordVariantA.class;
            case 2:
                return RecordVariantB.class;
            case 3:
                return RecordVariantC.class;
            default:
                return BaseRecord.class;
        }
    }
}
