/*
 * Models one chat message payload as a protocol-buffer message built on Square Wire: each public
 * field carries a @ProtoField tag and wire datatype, with a TAG_ constant repeating every tag and
 * a DEFAULT_ constant for each non-message field. A payload is built through the copy constructor
 * or by one fillTagValue call per field, and equals and hashCode both walk the same 23 fields in
 * tag order. The last_msg and next_msg fields hold further payloads of this type, so comparison
 * and hashing descend through that chain, and hashCode caches its result in the hashCode field
 * inherited from Message.
 */
package com.alipay.mobilechat.core.model.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MessagePayloadModel extends Message {
    /**
     * Defaults for the 21 non-message fields: empty string, 0L for the two INT64 fields, 0 for
     * action and ByteString.EMPTY for resources. Nothing here assigns them to the fields, so an
     * unset field stays null rather than taking its default.
     */
    public static final String DEFAULT_FROM_U_ID = "";
    public static final String DEFAULT_FROM_LOGIN_ID = "";
    public static final String DEFAULT_TO_U_ID = "";
    public static final String DEFAULT_TO_LOGIN_ID = "";
    public static final String DEFAULT_TO_TYPE = "";
    public static final Long DEFAULT_MSG_ID = 0L;
    public static final String DEFAULT_CLIENT_MSG_ID = "";
    public static final String DEFAULT_TEMPLATE_CODE = "";
    public static final String DEFAULT_TEMPLATE_DATA = "";
    public static final String DEFAULT_HINT_MEMO = "";
    public static final String DEFAULT_BIZ_MEMO = "";
    public static final String DEFAULT_BIZ_TYPE = "";
    public static final String DEFAULT_EGG = "";
    public static final String DEFAULT_LINK = "";
    public static final Long DEFAULT_CREATE_TIME = 0L;
    public static final String DEFAULT_RECENT = "";
    public static final String DEFAULT_READ = "";
    public static final Integer DEFAULT_ACTION = 0;
    public static final String DEFAULT_BIZ_REMIND = "";
    public static final ByteString DEFAULT_RESOURCES = ByteString.EMPTY;
    public static final String DEFAULT_MSGINDEX = "";

    public static final int TAG_FROM_U_ID = 1;
    public static final int TAG_FROM_LOGIN_ID = 2;
    public static final int TAG_TO_U_ID = 3;
    public static final int TAG_TO_LOGIN_ID = 4;
    public static final int TAG_TO_TYPE = 5;
    public static final int TAG_MSG_ID = 6;
    public static final int TAG_CLIENT_MSG_ID = 7;
    public static final int TAG_TEMPLATE_CODE = 8;
    public static final int TAG_TEMPLATE_DATA = 9;
    public static final int TAG_HINT_MEMO = 10;
    public static final int TAG_BIZ_MEMO = 11;
    public static final int TAG_BIZ_TYPE = 12;
    public static final int TAG_EGG = 13;
    public static final int TAG_LINK = 14;
    public static final int TAG_CREATE_TIME = 15;
    public static final int TAG_RECENT = 16;
    public static final int TAG_READ = 17;
    public static final int TAG_ACTION = 18;
    public static final int TAG_BIZ_REMIND = 19;
    public static final int TAG_RESOURCES = 20;
    public static final int TAG_LAST_MSG = 21;
    public static final int TAG_NEXT_MSG = 22;

    public static final int TAG_MSGINDEX = 23;

    @ProtoField(
        tag = 1,
        type = Message.Datatype.STRING
    )
    public String from_u_id;

    @ProtoField(
        tag = 2,
        type = Message.Datatype.STRING
    )
    public String from_login_id;

    @ProtoField(
        tag = 3,
        type = Message.Datatype.STRING
    )
    public String to_u_id;

    @ProtoField(
        tag = 4,
        type = Message.Datatype.STRING
    )
    public String to_login_id;

    @ProtoField(
        tag = 5,
        type = Message.Datatype.STRING
    )
    public String to_type;

    /**
     * INT64 maps to a boxed Long, so msg_id is null when unset; create_time follows the same rule.
     */
    @ProtoField(
        tag = 6,
        type = Message.Datatype.INT64
    )
    public Long msg_id;

    @ProtoField(
        tag = 7,
        type = Message.Datatype.STRING
    )
    public String client_msg_id;

    @ProtoField(
        tag = 8,
        type = Message.Datatype.STRING
    )
    public String template_code;

    @ProtoField(
        tag = 9,
        type = Message.Datatype.STRING
    )
    public String template_data;

    @ProtoField(
        tag = 10,
        type = Message.Datatype.STRING
    )
    public String hint_memo;

    @ProtoField(
        tag = 11,
        type = Message.Datatype.STRING
    )
    public String biz_memo;

    @ProtoField(
        tag = 12,
        type = Message.Datatype.STRING
    )
    public String biz_type;

    @ProtoField(
        tag = 13,
        type = Message.Datatype.STRING
    )
    public String egg;

    @ProtoField(
        tag = 14,
        type = Message.Datatype.STRING
    )
    public String link;

    @ProtoField(
        tag = 15,
        type = Message.Datatype.INT64
    )
    public Long create_time;

    @ProtoField(
        tag = 16,
        type = Message.Datatype.STRING
    )
    public String recent;

    @ProtoField(
        tag = 17,
        type = Message.Datatype.STRING
    )
    public String read;

    /**
     * INT32 maps to a boxed Integer, so fillTagValue needs an Integer for this tag and a Long
     * passed here fails its cast.
     */
    @ProtoField(
        tag = 18,
        type = Message.Datatype.INT32
    )
    public Integer action;

    @ProtoField(
        tag = 19,
        type = Message.Datatype.STRING
    )
    public String biz_remind;

    /**
     * Raw bytes held as an immutable okio ByteString, which lets the copy constructor share the
     * reference.
     */
    @ProtoField(
        tag = 20,
        type = Message.Datatype.BYTES
    )
    public ByteString resources;

    /**
     * No datatype is given, so the annotation's default applies and the field's own type makes
     * this a nested payload of the same kind; equals and hashCode recurse into it and into
     * next_msg, so they terminate only if the chain has no cycle.
     */
    @ProtoField(
        tag = 21
    )
    public MessagePayloadModel last_msg;

    @ProtoField(
        tag = 22
    )
    public MessagePayloadModel next_msg;

    @ProtoField(
        tag = 23,
        type = Message.Datatype.STRING
    )
    public String msgIndex;

    /**
     * Leaves every field null; callers set fields directly or through fillTagValue.
     */
    public MessagePayloadModel() {
    }

    /**
     * Shallow copy: each reference is taken over as is, so the copy shares nested last_msg and
     * next_msg payloads with the source and a change made through either shows in both. The cached
     * hash in the inherited hashCode field is not copied, so the copy computes its own on first
     * use.
     */
    public MessagePayloadModel(MessagePayloadModel message) {
        super();
        // A null source yields an empty payload instead of throwing.
        if (null != message) {
            from_u_id = message.from_u_id;
            from_login_id = message.from_login_id;
            to_u_id = message.to_u_id;
            to_login_id = message.to_login_id;
            to_type = message.to_type;
            msg_id = message.msg_id;
            client_msg_id = message.client_msg_id;
            template_code = message.template_code;
            template_data = message.template_data;
            hint_memo = message.hint_memo;
            biz_memo = message.biz_memo;
            biz_type = message.biz_type;
            egg = message.egg;
            link = message.link;
            create_time = message.create_time;
            recent = message.recent;
            read = message.read;
            action = message.action;
            biz_remind = message.biz_remind;
            resources = message.resources;
            last_msg = message.last_msg;
            next_msg = message.next_msg;
            msgIndex = message.msgIndex;
        }
    }

    /**
     * Compares field by field with the inherited two-argument equals helper, in the same order
     * hashCode combines them.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(object instanceof MessagePayloadModel)) {
            return false;
        }
        MessagePayloadModel model = (MessagePayloadModel) object;
        // && stops at the first differing field; last_msg and next_msg compare by recursing into
        // their own equals.
        return equals(from_u_id, model.from_u_id)
               && equals(from_login_id, model.from_login_id)
               && equals(to_u_id, model.to_u_id)
               && equals(to_login_id, model.to_login_id)
               && equals(to_type, model.to_type)
               && equals(msg_id, model.msg_id)
               && equals(client_msg_id, model.client_msg_id)
               && equals(template_code, model.template_code)
               && equals(template_data, model.template_data)
               && equals(hint_memo, model.hint_memo)
               && equals(biz_memo, model.biz_memo)
               && equals(biz_type, model.biz_type)
               && equals(egg, model.egg)
               && equals(link, model.link)
               && equals(create_time, model.create_time)
               && equals(recent, model.recent)
               && equals(read, model.read)
               && equals(action, model.action)
               && equals(biz_remind, model.biz_remind)
               && equals(resources, model.resources)
               && equals(last_msg, model.last_msg)
               && equals(next_msg, model.next_msg)
               && equals(msgIndex, model.msgIndex);
    }

    /**
     * Sets the one field named by tag and returns this, so calls chain: fillTagValue(TAG_MSG_ID,
     * 42L).fillTagValue(TAG_ACTION, 1) leaves msg_id at 42 and action at 1. The value must already
     * have the field's type: passing 42, an Integer, for TAG_MSG_ID throws ClassCastException at
     * the Long cast. A null value passes every cast and clears the field.
     */
    public final MessagePayloadModel fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_FROM_U_ID:
                from_u_id = (String) value;
                break;
            case TAG_FROM_LOGIN_ID:
                from_login_id = (String) value;
                break;
            case TAG_TO_U_ID:
                to_u_id = (String) value;
                break;
            case TAG_TO_LOGIN_ID:
                to_login_id = (String) value;
                break;
            case TAG_TO_TYPE:
                to_type = (String) value;
                break;
            case TAG_MSG_ID:
                msg_id = (Long) value;
                break;
            case TAG_CLIENT_MSG_ID:
                client_msg_id = (String) value;
                break;
            case TAG_TEMPLATE_CODE:
                template_code = (String) value;
                break;
            case TAG_TEMPLATE_DATA:
                template_data = (String) value;
                break;
            case TAG_HINT_MEMO:
                hint_memo = (String) value;
                break;
            case TAG_BIZ_MEMO:
                biz_memo = (String) value;
                break;
            case TAG_BIZ_TYPE:
                biz_type = (String) value;
                break;
            case TAG_EGG:
                egg = (String) value;
                break;
            case TAG_LINK:
                link = (String) value;
                break;
            case TAG_CREATE_TIME:
                create_time = (Long) value;
                break;
            case TAG_RECENT:
                recent = (String) value;
                break;
            case TAG_READ:
                read = (String) value;
                break;
            case TAG_ACTION:
                action = (Integer) value;
                break;
            case TAG_BIZ_REMIND:
                biz_remind = (String) value;
                break;
            case TAG_RESOURCES:
                resources = (ByteString) value;
                break;
            case TAG_LAST_MSG:
                last_msg = (MessagePayloadModel) value;
                break;
            case TAG_NEXT_MSG:
                next_msg = (MessagePayloadModel) value;
                break;
            case TAG_MSGINDEX:
                msgIndex = (String) value;
                break;
            // Unknown tags, such as 0 or anything above 23, are ignored without error and leave
            // the payload unchanged.
            default:
                break;
        }
        // Nothing here clears the cached hash, so fields should be filled before hashCode is first
        // called; a later change leaves the cached value as it was.
        return this;
    }

    /**
     * Computed lazily: each step multiplies the running value by 37 and adds the next field's
     * hash, with 0 for null, in tag order, and int overflow simply wraps. Example: if only
     * msgIndex is set, to "a", every earlier step stays 0 and the result is "a".hashCode(), which
     * is 97.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // 0 marks a hash not computed yet, so a payload whose real hash is 0 is recomputed on
        // every call, giving the same answer each time.
        if (result == 0) {
            result = from_u_id != null ? from_u_id.hashCode() : 0;
            result = result * 37 + (from_login_id != null ? from_login_id.hashCode() : 0);
            result = result * 37 + (to_u_id != null ? to_u_id.hashCode() : 0);
            result = result * 37 + (to_login_id != null ? to_login_id.hashCode() : 0);
            result = result * 37 + (to_type != null ? to_type.hashCode() : 0);
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            result = result * 37 + (client_msg_id != null ? client_msg_id.hashCode() : 0);
            result = result * 37 + (template_code != null ? template_code.hashCode() : 0);
            result = result * 37 + (template_data != null ? template_data.hashCode() : 0);
            result = result * 37 + (hint_memo != null ? hint_memo.hashCode() : 0);
            result = result * 37 + (biz_memo != null ? biz_memo.hashCode() : 0);
            result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
            result = result * 37 + (egg != null ? egg.hashCode() : 0);
            result = result * 37 + (link != null ? link.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (recent != null ? recent.hashCode() : 0);
            result = result * 37 + (read != null ? read.hashCode() : 0);
            result = result * 37 + (action != null ? action.hashCode() : 0);
            result = result * 37 + (biz_remind != null ? biz_remind.hashCode() : 0);
            result = result * 37 + (resources != null ? resources.hashCode() : 0);
            result = result * 37 + (last_msg != null ? last_msg.hashCode() : 0);
            result = result * 37 + (next_msg != null ? next_msg.hashCode() : 0);
            result = result * 37 + (msgIndex != null ? msgIndex.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
