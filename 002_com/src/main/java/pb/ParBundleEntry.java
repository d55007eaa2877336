package pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One key/value setting of a par bundle, such as "gesture.rotatable" = "1".
 */
public final class ParBundleEntry extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String key;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String value;

    public ParBundleEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private ParBundleEntry(Builder builder) {
        this(builder.key, builder.value);
        setBuilder(builder);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParBundleEntry)) {
            return false;
        }
        ParBundleEntry o = (ParBundleEntry) obj;
        return equals(this.key, o.key) && equals(this.value, o.value);
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = ((this.key != null ? this.key.hashCode() : 0) * 37) + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ParBundleEntry> {
        public String key;
        public String value;

        public Builder() {
        }

        public Builder(ParBundleEntry message) {
            super(message);
            if (message != null) {
                this.key = message.key;
                this.value = message.value;
            }
        }

        public final ParBundleEntry build() {
            return new ParBundleEntry(this);
        }
    }
}
