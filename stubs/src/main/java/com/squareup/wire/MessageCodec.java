// Stand-in for the Wire protobuf runtime that the app's PB messages were made for, which decodes
// through fillTagValue; not the served wire-runtime, whose decoder needs builders.
// The protobuf wire format of the PB messages. Encoding writes each set @ProtoField field in tag
// order. Decoding makes the message with its no-arg constructor and calls fillTagValue(tag, value)
// once for each field read: a repeated field gets the whole List, an enum its constant, a nested
// message the decoded message. A class without fillTagValue decodes through its nested Builder
// (fields set by name, then build()), and one without either has its fields set directly.
// A class whose fields lost their @ProtoField takes its tags from its TAG_ constants instead; the
// elements of a raw List field there have no known type, so they are written but not read back.
// Unknown tags, and enum numbers the enum lacks, are skipped.
package com.squareup.wire;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

final class MessageCodec {

    private static final int VARINT = 0;
    private static final int FIXED64 = 1;
    private static final int LENGTH_DELIMITED = 2;
    private static final int START_GROUP = 3;
    private static final int END_GROUP = 4;
    private static final int FIXED32 = 5;

    private static final Map<Class<?>, List<FieldInfo>> FIELDS = new ConcurrentHashMap<Class<?>, List<FieldInfo>>();

    private MessageCodec() {
    }

    /** One @ProtoField field: its tag, type, label and value class (a list's element class). */
    static final class FieldInfo {
        final int tag;
        final Message.Datatype type;
        final Message.Label label;
        final Field field;
        final Class<?> valueClass;

        FieldInfo(int tag, Message.Datatype type, Message.Label label, Field field, Class<?> valueClass) {
            this.tag = tag;
            this.type = type;
            this.label = label;
            this.field = field;
            this.valueClass = valueClass;
        }

        boolean repeated() {
            return label == Message.Label.REPEATED || label == Message.Label.PACKED;
        }

        Object get(Object message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The @ProtoField fields of the class and its superclasses, in tag order. */
    static List<FieldInfo> fields(Class<?> messageClass) {
        List<FieldInfo> fields = FIELDS.get(messageClass);
        if (fields == null) {
            fields = new ArrayList<FieldInfo>();
            for (Class<?> c = messageClass; c != null && c != Message.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    ProtoField annotation = field.getAnnotation(ProtoField.class);
                    if (annotation == null || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Class<?> valueClass = field.getType();
                    boolean repeated = annotation.label() == Message.Label.REPEATED || annotation.label() == Message.Label.PACKED;
                    if (repeated) {
                        valueClass = elementClass(field.getGenericType());
                        if (valueClass == Object.class && annotation.messageType() != Message.class) {
                            valueClass = annotation.messageType();
                        }
                    }
                    fields.add(new FieldInfo(annotation.tag(), datatype(annotation.type(), valueClass),
                            annotation.label(), field, valueClass));
                }
            }
            if (fields.isEmpty()) {
                tagConstantFields(messageClass, fields);
            }
            Collections.sort(fields, new Comparator<FieldInfo>() {
                @Override
                public int compare(FieldInfo a, FieldInfo b) {
                    return a.tag < b.tag ? -1 : (a.tag == b.tag ? 0 : 1);
                }
            });
            fields = Collections.unmodifiableList(fields);
            FIELDS.put(messageClass, fields);
        }
        return fields;
    }

    /**
     * A class whose fields carry no @ProtoField: each public static int TAG_NAME constant names
     * the tag of the instance field called name (case and underscores aside), and the protobuf
     * type is that of the field's class (Integer INT32, Long INT64, a List repeated). Where one
     * constant and one instance field are left unmatched (a field renamed after its constant), the
     * two go together.
     */
    private static void tagConstantFields(Class<?> messageClass, List<FieldInfo> fields) {
        Map<String, Field> byName = new HashMap<String, Field>();
        for (Class<?> c = messageClass; c != null && c != Message.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    byName.put(field.getName().replace("_", "").toUpperCase(Locale.ROOT), field);
                }
            }
        }
        List<Field> constants = new ArrayList<Field>();
        for (Field constant : messageClass.getFields()) {
            if (constant.getName().startsWith("TAG_") && constant.getType() == int.class
                    && Modifier.isStatic(constant.getModifiers())) {
                constants.add(constant);
            }
        }
        Map<Field, Field> paired = new HashMap<Field, Field>();
        List<Field> leftConstants = new ArrayList<Field>();
        for (Field constant : constants) {
            Field field = byName.remove(constant.getName().substring(4).replace("_", "").toUpperCase(Locale.ROOT));
            if (field != null) {
                paired.put(constant, field);
            } else {
                leftConstants.add(constant);
            }
        }
        if (leftConstants.size() == 1 && byName.size() == 1) {
            paired.put(leftConstants.get(0), byName.values().iterator().next());
        }
        for (Field constant : constants) {
            Field field = paired.get(constant);
            if (field == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                boolean repeated = List.class.isAssignableFrom(field.getType());
                Class<?> valueClass = repeated ? elementClass(field.getGenericType()) : field.getType();
                fields.add(new FieldInfo(constant.getInt(null), datatype(Message.Datatype.MESSAGE, valueClass),
                        repeated ? Message.Label.REPEATED : Message.Label.OPTIONAL, field, valueClass));
            } catch (IllegalAccessException e) {
                // not a readable constant: no field for it
            }
        }
    }

    private static Class<?> elementClass(Type type) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length == 1) {
                Type argument = arguments[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        return Object.class;
    }

    /** MESSAGE is the annotation's default: a field whose class is no message takes its class's type. */
    private static Message.Datatype datatype(Message.Datatype declared, Class<?> valueClass) {
        if (declared != Message.Datatype.MESSAGE || Message.class.isAssignableFrom(valueClass)) {
            return declared;
        }
        if (valueClass.isEnum() || valueClass == ProtoEnum.class) {
            return Message.Datatype.ENUM;
        } else if (valueClass == String.class) {
            return Message.Datatype.STRING;
        } else if (valueClass == Integer.class || valueClass == int.class) {
            return Message.Datatype.INT32;
        } else if (valueClass == Long.class || valueClass == long.class) {
            return Message.Datatype.INT64;
        } else if (valueClass == Boolean.class || valueClass == boolean.class) {
            return Message.Datatype.BOOL;
        } else if (valueClass == Double.class || valueClass == double.class) {
            return Message.Datatype.DOUBLE;
        } else if (valueClass == Float.class || valueClass == float.class) {
            return Message.Datatype.FLOAT;
        } else if (valueClass == ByteString.class) {
            return Message.Datatype.BYTES;
        }
        return declared;
    }

    private static FieldInfo fieldOf(List<FieldInfo> fields, int tag) {
        for (FieldInfo info : fields) {
            if (info.tag == tag) {
                return info;
            }
        }
        return null;
    }

    // ---- encoding ----

    static byte[] encode(Message message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeMessage(out, message);
        return out.toByteArray();
    }

    private static void writeMessage(ByteArrayOutputStream out, Message message) {
        for (FieldInfo info : fields(message.getClass())) {
            Object value = info.get(message);
            if (value == null) {
                continue;
            }
            if (!info.repeated()) {
                writeField(out, info.tag, typeOf(info, value), value);
            } else if (info.label == Message.Label.PACKED && wireType(info.type) != LENGTH_DELIMITED) {
                List<?> list = (List<?>) value;
                if (list.isEmpty()) {
                    continue;
                }
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                for (Object element : list) {
                    writeValue(packed, info.type, element);
                }
                writeVarint(out, ((long) info.tag << 3) | LENGTH_DELIMITED);
                writeVarint(out, packed.size());
                out.write(packed.toByteArray(), 0, packed.size());
            } else {
                for (Object element : (List<?>) value) {
                    if (element != null) {
                        writeField(out, info.tag, typeOf(info, element), element);
                    }
                }
            }
        }
    }

    /** The field's type; for an element of a list that names no element class, the element's. */
    private static Message.Datatype typeOf(FieldInfo info, Object value) {
        return info.type == Message.Datatype.MESSAGE ? datatype(info.type, value.getClass()) : info.type;
    }

    private static void writeField(ByteArrayOutputStream out, int tag, Message.Datatype type, Object value) {
        if (type == Message.Datatype.MESSAGE && !(value instanceof Message)) {
            return;
        }
        writeVarint(out, ((long) tag << 3) | wireType(type));
        writeValue(out, type, value);
    }

    private static int wireType(Message.Datatype type) {
        switch (type) {
            case FIXED32:
            case SFIXED32:
            case FLOAT:
                return FIXED32;
            case FIXED64:
            case SFIXED64:
            case DOUBLE:
                return FIXED64;
            case STRING:
            case BYTES:
            case MESSAGE:
                return LENGTH_DELIMITED;
            default:
                return VARINT;
        }
    }

    private static void writeValue(ByteArrayOutputStream out, Message.Datatype type, Object value) {
        switch (type) {
            case INT32:
                writeVarint(out, ((Number) value).intValue());
                break;
            case UINT32:
                writeVarint(out, ((Number) value).intValue() & 0xffffffffL);
                break;
            case SINT32: {
                int n = ((Number) value).intValue();
                writeVarint(out, ((n << 1) ^ (n >> 31)) & 0xffffffffL);
                break;
            }
            case INT64:
            case UINT64:
                writeVarint(out, ((Number) value).longValue());
                break;
            case SINT64: {
                long n = ((Number) value).longValue();
                writeVarint(out, (n << 1) ^ (n >> 63));
                break;
            }
            case BOOL:
                writeVarint(out, ((Boolean) value) ? 1 : 0);
                break;
            case ENUM:
                writeVarint(out, value instanceof ProtoEnum ? ((ProtoEnum) value).getValue() : ((Number) value).intValue());
                break;
            case FIXED32:
            case SFIXED32:
                writeFixed32(out, ((Number) value).intValue());
                break;
            case FLOAT:
                writeFixed32(out, Float.floatToIntBits(((Number) value).floatValue()));
                break;
            case FIXED64:
            case SFIXED64:
                writeFixed64(out, ((Number) value).longValue());
                break;
            case DOUBLE:
                writeFixed64(out, Double.doubleToLongBits(((Number) value).doubleValue()));
                break;
            case STRING:
                writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
                break;
            case BYTES:
                writeBytes(out, value instanceof ByteString ? ((ByteString) value).toByteArray() : (byte[]) value);
                break;
            default:
                writeBytes(out, encode((Message) value));
                break;
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeFixed32(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xff);
        }
    }

    private static void writeFixed64(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    // ---- decoding ----

    /** Reads a message of the class from bytes[offset, offset + count). */
    static <M extends Message> M decode(byte[] bytes, int offset, int count, Class<M> messageClass) throws IOException {
        List<FieldInfo> fields = fields(messageClass);
        Map<FieldInfo, Object> values = new LinkedHashMap<FieldInfo, Object>();
        Reader in = new Reader(bytes, offset, offset + count);
        while (in.pos < in.limit) {
            long key = in.readVarint();
            int tag = (int) (key >>> 3);
            int wireType = (int) (key & 7);
            FieldInfo info = fieldOf(fields, tag);
            if (info == null) {
                in.skip(wireType);
                continue;
            }
            if (info.repeated()) {
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) values.get(info);
                if (list == null) {
                    list = new ArrayList<Object>();
                    values.put(info, list);
                }
                if (wireType == LENGTH_DELIMITED && wireType(info.type) != LENGTH_DELIMITED) {
                    int length = in.readLength();
                    int end = in.pos + length;
                    while (in.pos < end) {
                        addValue(list, readValue(in, info));
                    }
                    if (in.pos != end) {
                        throw new IOException("Packed field " + tag + " overruns its length");
                    }
                } else if (wireType == wireType(info.type)) {
                    addValue(list, readValue(in, info));
                } else {
                    in.skip(wireType);
                }
            } else if (wireType == wireType(info.type)) {
                Object value = readValue(in, info);
                if (value != null) {
                    values.put(info, value);
                }
            } else {
                in.skip(wireType);
            }
        }
        return make(messageClass, values);
    }

    private static void addValue(List<Object> list, Object value) {
        if (value != null) {
            list.add(value);
        }
    }

    /** One value of the field; null for an enum number its enum lacks, or a message of no known class. */
    private static Object readValue(Reader in, FieldInfo info) throws IOException {
        switch (info.type) {
            case INT32:
            case UINT32:
                return convert((int) in.readVarint(), info.valueClass);
            case SINT32: {
                int n = (int) in.readVarint();
                return convert((n >>> 1) ^ -(n & 1), info.valueClass);
            }
            case INT64:
            case UINT64:
                return convert(in.readVarint(), info.valueClass);
            case SINT64: {
                long n = in.readVarint();
                return convert((n >>> 1) ^ -(n & 1), info.valueClass);
            }
            case BOOL:
                return in.readVarint() != 0;
            case ENUM:
                return enumOf(info.valueClass, (int) in.readVarint());
            case FIXED32:
            case SFIXED32:
                return convert(in.readFixed32(), info.valueClass);
            case FLOAT:
                return convert(Float.intBitsToFloat(in.readFixed32()), info.valueClass);
            case FIXED64:
            case SFIXED64:
                return convert(in.readFixed64(), info.valueClass);
            case DOUBLE:
                return convert(Double.longBitsToDouble(in.readFixed64()), info.valueClass);
            case STRING: {
                int length = in.readLength();
                String value = new String(in.bytes, in.pos, length, StandardCharsets.UTF_8);
                in.pos += length;
                return value;
            }
            case BYTES: {
                int length = in.readLength();
                ByteString value = ByteString.of(in.bytes, in.pos, length);
                in.pos += length;
                return value;
            }
            default: {
                int length = in.readLength();
                if (!Message.class.isAssignableFrom(info.valueClass)) {
                    in.pos += length;
                    return null;
                }
                @SuppressWarnings("unchecked")
                Message value = decode(in.bytes, in.pos, length, (Class<? extends Message>) info.valueClass);
                in.pos += length;
                return value;
            }
        }
    }

    /** A number as the field's class holds it (an INT32 tag read into a Long field, ...). */
    private static Object convert(Number value, Class<?> valueClass) {
        if (valueClass == Long.class || valueClass == long.class) {
            return value.longValue();
        } else if (valueClass == Integer.class || valueClass == int.class) {
            return value.intValue();
        } else if (valueClass == Double.class || valueClass == double.class) {
            return value.doubleValue();
        } else if (valueClass == Float.class || valueClass == float.class) {
            return value.floatValue();
        }
        return value;
    }

    private static Object enumOf(Class<?> valueClass, int number) {
        if (!valueClass.isEnum()) {
            return number;
        }
        for (Object constant : valueClass.getEnumConstants()) {
            if (constant instanceof ProtoEnum && ((ProtoEnum) constant).getValue() == number) {
                return constant;
            }
        }
        return null;
    }

    /** The message holding the values read: through fillTagValue, its Builder, or its fields. */
    private static <M extends Message> M make(Class<M> messageClass, Map<FieldInfo, Object> values) throws IOException {
        try {
            Method fill = fillTagValue(messageClass);
            if (fill != null) {
                M message = newInstance(messageClass);
                for (Map.Entry<FieldInfo, Object> entry : values.entrySet()) {
                    fill.invoke(message, entry.getKey().tag, entry.getValue());
                }
                return message;
            }
            Class<?> builderClass = builderClass(messageClass);
            if (builderClass != null) {
                Message.Builder<?> builder = (Message.Builder<?>) newInstance(builderClass);
                for (Map.Entry<FieldInfo, Object> entry : values.entrySet()) {
                    Field field = builderClass.getField(entry.getKey().field.getName());
                    field.set(builder, entry.getValue());
                }
                return messageClass.cast(builder.build());
            }
            M message = newInstance(messageClass);
            for (Map.Entry<FieldInfo, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (entry.getKey().repeated()) {
                    value = Message.immutableCopyOf((List<?>) value);
                }
                entry.getKey().field.set(message, value);
            }
            return message;
        } catch (InvocationTargetException e) {
            throw new IOException("Can't make " + messageClass.getName() + ": " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IOException("Can't make " + messageClass.getName() + ": " + e, e);
        }
    }

    private static final Map<Class<?>, Object> FILL_METHODS = new ConcurrentHashMap<Class<?>, Object>();

    private static Method fillTagValue(Class<?> messageClass) {
        Object found = FILL_METHODS.get(messageClass);
        if (found == null) {
            found = Boolean.FALSE;
            for (Class<?> c = messageClass; c != null && c != Message.class; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod("fillTagValue", int.class, Object.class);
                    method.setAccessible(true);
                    found = method;
                    break;
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                }
            }
            FILL_METHODS.put(messageClass, found);
        }
        return found instanceof Method ? (Method) found : null;
    }

    private static Class<?> builderClass(Class<?> messageClass) {
        for (Class<?> nested : messageClass.getDeclaredClasses()) {
            if (Message.Builder.class.isAssignableFrom(nested)) {
                return nested;
            }
        }
        return null;
    }

    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        Constructor<T> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** A cursor over bytes[pos, limit). */
    private static final class Reader {
        final byte[] bytes;
        int pos;
        final int limit;

        Reader(byte[] bytes, int pos, int limit) {
            this.bytes = bytes;
            this.pos = pos;
            this.limit = limit;
        }

        private void require(int count) throws IOException {
            if (count < 0 || limit - pos < count) {
                throw new EOFException("Truncated message");
            }
        }

        long readVarint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                require(1);
                byte b = bytes[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("Malformed varint");
        }

        int readLength() throws IOException {
            long length = readVarint();
            if (length < 0 || length > Integer.MAX_VALUE) {
                throw new IOException("Bad length " + length);
            }
            require((int) length);
            return (int) length;
        }

        int readFixed32() throws IOException {
            require(4);
            int value = 0;
            for (int i = 0; i < 4; i++) {
                value |= (bytes[pos++] & 0xff) << (8 * i);
            }
            return value;
        }

        long readFixed64() throws IOException {
            require(8);
            long value = 0;
            for (int i = 0; i < 8; i++) {
                value |= (long) (bytes[pos++] & 0xff) << (8 * i);
            }
            return value;
        }

        /** Skips one value of the wire type (a group up to its end tag). */
        void skip(int wireType) throws IOException {
            switch (wireType) {
                case VARINT:
                    readVarint();
                    break;
                case FIXED64:
                    require(8);
                    pos += 8;
                    break;
                case LENGTH_DELIMITED:
                    int length = readLength();
                    pos += length;
                    break;
                case FIXED32:
                    require(4);
                    pos += 4;
                    break;
                case START_GROUP:
                    while (true) {
                        long key = readVarint();
                        if ((key & 7) == END_GROUP) {
                            break;
                        }
                        skip((int) (key & 7));
                    }
                    break;
                default:
                    throw new IOException("Unexpected wire type " + wireType);
            }
        }
    }
}
