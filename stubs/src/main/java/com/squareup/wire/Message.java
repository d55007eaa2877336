// Stand-in for the Wire protobuf runtime that the app's PB messages were made for, which decodes
// through fillTagValue; not the served wire-runtime, whose decoder needs builders.
// The base of every PB message: it encodes from the @ProtoField fields (see MessageCodec).
package com.squareup.wire;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Message implements Serializable {

    /** The protobuf type of a field. */
    public enum Datatype {
        INT32, INT64, UINT32, UINT64, SINT32, SINT64, BOOL, ENUM, STRING, BYTES, MESSAGE,
        FIXED32, SFIXED32, FIXED64, SFIXED64, FLOAT, DOUBLE
    }

    /** How often a field occurs: PACKED is a repeated field whose scalars share one record. */
    public enum Label {
        REQUIRED, OPTIONAL, REPEATED, PACKED
    }

    /** The hash code a subclass caches (0: not computed yet). */
    protected transient int hashCode = 0;

    protected Message() {
    }

    /** Unknown fields are not kept, so a builder has nothing to hand over. */
    protected void setBuilder(Builder builder) {
    }

    /** A mutable copy of the list; null stays null. */
    protected static <T> List<T> copyOf(List<T> source) {
        return source == null ? null : new ArrayList<T>(source);
    }

    /** An unmodifiable copy of the list; null gives an empty list. */
    protected static <T> List<T> immutableCopyOf(List<T> source) {
        if (source == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<T>(source));
    }

    /** The message in the protobuf wire format. */
    public byte[] toByteArray() {
        return MessageCodec.encode(this);
    }

    protected boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Lists compare by their elements; a null list equals an empty one. */
    protected boolean equals(List<?> a, List<?> b) {
        if (a != null && a.isEmpty()) {
            a = null;
        }
        if (b != null && b.isEmpty()) {
            b = null;
        }
        return a == b || (a != null && a.equals(b));
    }

    /** The simple class name and the fields that are set: {@code Name{tag1=..., tag2=...}}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        String separator = "";
        for (MessageCodec.FieldInfo info : MessageCodec.fields(getClass())) {
            Object value = info.get(this);
            if (value != null) {
                sb.append(separator).append(info.field.getName()).append('=').append(value);
                separator = ", ";
            }
        }
        return sb.append('}').toString();
    }

    /** A builder of a message; a message class with one may decode through it. */
    public abstract static class Builder<T extends Message> {

        public Builder() {
        }

        public Builder(Message message) {
        }

        public abstract T build();
    }
}
