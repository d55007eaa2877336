// Stand-in for the Wire protobuf runtime that the app's PB messages were made for, which decodes
// through fillTagValue; not the served wire-runtime, whose decoder needs builders.
// Marks a field of a PB message: its tag, its protobuf type and its label. The class of a
// message or enum field is read from the field's type (for a list, from its element type).
package com.squareup.wire;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoField {
    int tag();

    Message.Datatype type() default Message.Datatype.MESSAGE;

    Message.Label label() default Message.Label.OPTIONAL;

    /** The element class of a repeated message field whose list type names none. */
    Class<? extends Message> messageType() default Message.class;

    boolean deprecated() default false;
}
