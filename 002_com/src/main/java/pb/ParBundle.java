package pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A par bundle: the resource type, the bundle version, its key/value settings and its resource
 * files.
 */
public final class ParBundle extends Message {
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final List<ParBundleEntry> DEFAULT_ENTRIES = Collections.emptyList();
    public static final List<ParResourceEntry> DEFAULT_RESOURCES = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final ArResourceType type;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer version;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ParBundleEntry.class)
    public final List<ParBundleEntry> entries;
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = ParResourceEntry.class)
    public final List<ParResourceEntry> resources;

    public ParBundle(ArResourceType type, Integer version, List<ParBundleEntry> entries, List<ParResourceEntry> resources) {
        this.type = type;
        this.version = version;
        this.entries = immutableCopyOf(entries);
        this.resources = immutableCopyOf(resources);
    }

    private ParBundle(Builder builder) {
        this(builder.type, builder.version, builder.entries, builder.resources);
        setBuilder(builder);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParBundle)) {
            return false;
        }
        ParBundle o = (ParBundle) obj;
        return equals(this.type, o.type) && equals(this.version, o.version)
                && equals(this.entries, o.entries) && equals(this.resources, o.resources);
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.type != null ? this.type.hashCode() : 0;
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            result = result * 37 + (this.entries != null ? this.entries.hashCode() : 1);
            result = result * 37 + (this.resources != null ? this.resources.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ParBundle> {
        public ArResourceType type;
        public Integer version;
        public List<ParBundleEntry> entries;
        public List<ParResourceEntry> resources;

        public Builder() {
        }

        public Builder(ParBundle message) {
            super(message);
            if (message != null) {
                this.type = message.type;
                this.version = message.version;
                this.entries = copyOf(message.entries);
                this.resources = copyOf(message.resources);
            }
        }

        public final ParBundle build() {
            return new ParBundle(this);
        }
    }
}
