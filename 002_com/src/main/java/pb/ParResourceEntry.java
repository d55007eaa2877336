package pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One resource file of a par bundle: its path relative to the unpack directory, how the engine
 * loads it, and its bytes.
 */
public final class ParResourceEntry extends Message {
    public static final String DEFAULT_PATH = "";
    public static final ParLoadingType DEFAULT_LOADINGTYPE = ParLoadingType.DiskFile;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String path;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final ParLoadingType loadingType;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString data;

    public ParResourceEntry(String path, ParLoadingType loadingType, ByteString data) {
        this.path = path;
        this.loadingType = loadingType;
        this.data = data;
    }

    private ParResourceEntry(Builder builder) {
        this(builder.path, builder.loadingType, builder.data);
        setBuilder(builder);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParResourceEntry)) {
            return false;
        }
        ParResourceEntry o = (ParResourceEntry) obj;
        return equals(this.path, o.path) && equals(this.loadingType, o.loadingType) && equals(this.data, o.data);
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.path != null ? this.path.hashCode() : 0;
            result = result * 37 + (this.loadingType != null ? this.loadingType.hashCode() : 0);
            result = result * 37 + (this.data != null ? this.data.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ParResourceEntry> {
        public String path;
        public ParLoadingType loadingType;
        public ByteString data;

        public Builder() {
        }

        public Builder(ParResourceEntry message) {
            super(message);
            if (message != null) {
                this.path = message.path;
                this.loadingType = message.loadingType;
                this.data = message.data;
            }
        }

        public final ParResourceEntry build() {
            return new ParResourceEntry(this);
        }
    }
}
