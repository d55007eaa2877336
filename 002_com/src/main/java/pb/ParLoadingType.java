package pb;

import com.squareup.wire.ProtoEnum;

/**
 * How the engine loads one resource of a par bundle. The three disk types are written out when the
 * bundle is unpacked; a Memory resource stays in the bundle and is handed over as bytes.
 */
public enum ParLoadingType implements ProtoEnum {
    DiskFile(0),
    DiskMmap(1),
    DiskMemory(2),
    Memory(3);

    private final int value;

    private ParLoadingType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
