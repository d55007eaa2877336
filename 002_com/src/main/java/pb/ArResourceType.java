package pb;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of AR resource a par bundle carries. Only the 3D animation is played; a bundle of any
 * other kind is reported as unsupported.
 */
public enum ArResourceType implements ProtoEnum {
    Ant3D(1);

    private final int value;

    private ArResourceType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
