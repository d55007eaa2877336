package com.alipay.mpaas.bundle.record;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of an entry of a bundle archive: a directory, a plain file, or a nested zip or 7z archive.
 */
public enum EntryType implements ProtoEnum {
    DIRECTORY(1),
    FILE(2),
    ZIP(3),
    SEVEN_Z(4);

    private final int value;

    private EntryType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
