package com.alipay.mobilerelation.common.service.facade.model.enums.tlou;

import com.squareup.wire.ProtoEnum;

/**
 * How a contact's tag is shown: as a picture, as text, as a selected or as a sticky entry.
 */
public enum TlouUserTagTypeEnumPB implements ProtoEnum {
    IMAGE_URL(1),
    DESC_STRING(2),
    DISPLAY_SELECTED(3),
    DISPLAY_STICKY(4);

    private final int value;

    private TlouUserTagTypeEnumPB(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
