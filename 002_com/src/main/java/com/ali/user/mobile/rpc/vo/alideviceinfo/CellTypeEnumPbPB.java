package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of cell network the device is on; getValue returns the wire number, not the ordinal.
 */
public enum CellTypeEnumPbPB implements ProtoEnum {
    GSM(1),
    CDMA(2);

    private final int value;

    private CellTypeEnumPbPB(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
