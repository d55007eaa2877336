/*
 * Describes one chat message as a Wire protobuf message. Each public field carries a @ProtoField
 * tag from 1 to 30 and a wire type, and the TAG_ constants repeat those numbers. fillTagValue sets
 * a field from its tag number, the copy constructor copies every field from another instance, and
 * equals and hashCode compare and hash all 30 fields. last_msg and next_msg hold nested instances
 * of this same class, so a message can link to neighbouring messages, and equality and hashing
 * recurse through those links. The hash is computed once and cached, so fields should be set
 * before it is first requested.
 */
package com.alipay.mobilechat.core.model.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MessagePayloadModel extends Message {

	/**
	 * The numeric and byte defaults are declared here without a value and assigned in the static
	 * block below; the String defaults are set inline.
	 */
	public static final Integer DEFAULT_ACTION;
	public static final String DEFAULT_BIZ_MEMO = "";
	public static final String DEFAULT_BIZ_REMIND = "";
	public static final String DEFAULT_BIZ_TYPE = "";
	public static final String DEFAULT_CLIENT_MSG_ID = "";
	public static final String DEFAULT_CONTEXT = "";
	public static final Long DEFAULT_CREATE_TIME;
	public static final String DEFAULT_EGG = "";
	public static final String DEFAULT_FROM_LOGIN_ID = "";
	public static final String DEFAULT_FROM_U_ID = "";
	public static final String DEFAULT_HINT_MEMO = "";
	public static final String DEFAULT_IGNORE_APP = "";
	public static final String DEFAULT_MSG_OPT_TYPE = "";
	public static final String DEFAULT_LINK = "";
	public static final String DEFAULT_MIN_VERSION = "";
	public static final String DEFAULT_MSGINDEX = "";
	public static final Long DEFAULT_MSG_ID;
	public static final String DEFAULT_READ = "";
	public static final String DEFAULT_RECENT = "";
	public static final ByteString DEFAULT_RESOURCES;
	public static final String DEFAULT_SUB_BIZ_TYPE = "";
	public static final ByteString DEFAULT_SUB_PAYLOAD;
	public static final String DEFAULT_SUB_PAYLOAD_JSON = "";
	public static final String DEFAULT_TEMPLATE_CODE = "";
	public static final String DEFAULT_TEMPLATE_DATA = "";
	public static final String DEFAULT_TO_LOGIN_ID = "";
	public static final String DEFAULT_TO_TYPE = "";
	public static final String DEFAULT_TO_U_ID = "";
	/**
	 * Tag numbers run from 1 to 30 and must equal the ProtoField tags below.
	 */
	public static final int TAG_ACTION = 18;
	public static final int TAG_BIZ_MEMO = 11;
	public static final int TAG_BIZ_REMIND = 19;
	public static final int TAG_BIZ_TYPE = 12;
	public static final int TAG_CLIENT_MSG_ID = 7;
	public static final int TAG_CONTEXT = 28;
	public static final int TAG_CREATE_TIME = 15;
	public static final int TAG_EGG = 13;
	public static final int TAG_FROM_LOGIN_ID = 2;
	public static final int TAG_FROM_U_ID = 1;
	public static final int TAG_HINT_MEMO = 10;
	public static final int TAG_IGNORE_APP = 29;
	public static final int TAG_MSG_OPT_TYPE = 30;
	/**
	 * The two nested-message tags, 21 and 22, have no matching DEFAULT_ constant, unlike the
	 * scalar and bytes fields.
	 */
	public static final int TAG_LAST_MSG = 21;
	public static final int TAG_LINK = 14;
	public static final int TAG_MIN_VERSION = 27;
	public static final int TAG_MSGINDEX = 23;
	public static final int TAG_MSG_ID = 6;
	public static final int TAG_NEXT_MSG = 22;
	public static final int TAG_READ = 17;
	public static final int TAG_RECENT = 16;
	public static final int TAG_RESOURCES = 20;
	public static final int TAG_SUB_BIZ_TYPE = 24;
	public static final int TAG_SUB_PAYLOAD = 25;
	public static final int TAG_SUB_PAYLOAD_JSON = 26;
	public static final int TAG_TEMPLATE_CODE = 8;
	public static final int TAG_TEMPLATE_DATA = 9;
	public static final int TAG_TO_LOGIN_ID = 4;
	public static final int TAG_TO_TYPE = 5;
	public static final int TAG_TO_U_ID = 3;
	/**
	 * A field never set stays null. Neither equals nor hashCode substitutes the DEFAULT_ values,
	 * so a null field and a field holding its default count as different.
	 */
	@ProtoField(tag = 18, type=Message.Datatype.INT32)
	public Integer action;
	@ProtoField(tag = 11, type=Message.Datatype.STRING)
	public String biz_memo;
	@ProtoField(tag = 19, type=Message.Datatype.STRING)
	public String biz_remind;
	@ProtoField(tag = 12, type=Message.Datatype.STRING)
	public String biz_type;
	@ProtoField(tag = 7, type=Message.Datatype.STRING)
	public String client_msg_id;
	@ProtoField(tag = 28, type=Message.Datatype.STRING)
	public String context;
	/**
	 * create_time and msg_id are INT64 on the wire and held as boxed Long, so unlike the primitive
	 * fields of SingleChatMessage they can be null.
	 */
	@ProtoField(tag = 15, type=Message.Datatype.INT64)
	public Long create_time;
	@ProtoField(tag = 13, type=Message.Datatype.STRING)
	public String egg;
	@ProtoField(tag = 2, type=Message.Datatype.STRING)
	public String from_login_id;
	@ProtoField(tag = 1, type=Message.Datatype.STRING)
	public String from_u_id;
	@ProtoField(tag = 10, type=Message.Datatype.STRING)
	public String hint_memo;
	@ProtoField(tag = 29, type=Message.Datatype.STRING)
	public String ignore_app;
	@ProtoField(tag = 30, type=Message.Datatype.STRING)
	public String msg_opt_type;
	/**
	 * A ProtoField with no type attribute marks a nested message. last_msg may itself link
	 * further, and equals and hashCode walk the whole chain, so these links must not form a cycle,
	 * or the recursion runs until the stack overflows.
	 */
	@ProtoField(tag = 21)
	public MessagePayloadModel last_msg;
	@ProtoField(tag = 14, type=Message.Datatype.STRING)
	public String link;
	@ProtoField(tag = 27, type=Message.Datatype.STRING)
	public String min_version;//min version to show
	@ProtoField(tag = 23, type=Message.Datatype.STRING)
	public String msgIndex;
	@ProtoField(tag = 6, type=Message.Datatype.INT64)
	public Long msg_id;
	@ProtoField(tag = 22)
	public MessagePayloadModel next_msg;
	@ProtoField(tag = 17, type=Message.Datatype.STRING)
	public String read;
	/**
	 * recent and read are STRING fields here, while SingleChatMessage holds recent as an int.
	 */
	@ProtoField(tag = 16, type=Message.Datatype.STRING)
	public String recent;
	/**
	 * Raw bytes held as an immutable okio ByteString.
	 */
	@ProtoField(tag = 20, type=Message.Datatype.BYTES)
	public ByteString resources;
	@ProtoField(tag = 24, type=Message.Datatype.STRING)
	public String sub_biz_type;
	@ProtoField(tag = 25, type=Message.Datatype.BYTES)
	public ByteString sub_payload;
	@ProtoField(tag = 26, type=Message.Datatype.STRING)
	public String sub_payload_json;
	@ProtoField(tag = 8, type=Message.Datatype.STRING)
	public String template_code;
	@ProtoField(tag = 9, type=Message.Datatype.STRING)
	public String template_data;
	@ProtoField(tag = 4, type=Message.Datatype.STRING)
	public String to_login_id;
	@ProtoField(tag = 5, type=Message.Datatype.STRING)
	public String to_type;
	@ProtoField(tag = 3, type=Message.Datatype.STRING)
	public String to_u_id;

	static {
		// A final static field without an initializer must be assigned exactly once in a static
		// initializer; the two ByteString defaults are ByteString.EMPTY, a zero-length value
		// rather than null.
		DEFAULT_CREATE_TIME = Long.valueOf(0L);
		DEFAULT_MSG_ID = Long.valueOf(0L);
		DEFAULT_ACTION = 0;
		DEFAULT_RESOURCES = ByteString.EMPTY;
		DEFAULT_SUB_PAYLOAD = ByteString.EMPTY;
	}
	
	/**
	 * Leaves every field null; callers fill the fields directly or through fillTagValue.
	 */
	public MessagePayloadModel() {
	}

	/**
	 * Shallow copy: each of the 30 fields is assigned by reference. Strings, boxed numbers and
	 * ByteStrings are immutable, so sharing them has no visible effect, but last_msg and next_msg
	 * end up as the same mutable objects in both messages.
	 */
	public MessagePayloadModel(MessagePayloadModel builder) {
		super();
		// A null source yields the same all-null message as the no-arg constructor.
		if (builder == null)
			return;
		this.from_u_id = builder.from_u_id;
		this.from_login_id = builder.from_login_id;
		this.to_u_id = builder.to_u_id;
		this.to_login_id = builder.to_login_id;
		this.to_type = builder.to_type;
		this.msg_id = builder.msg_id;
		this.client_msg_id = builder.client_msg_id;
		this.template_code = builder.template_code;
		this.template_data = builder.template_data;
		this.hint_memo = builder.hint_memo;
		this.biz_memo = builder.biz_memo;
		this.biz_type = builder.biz_type;
		this.egg = builder.egg;
		this.link = builder.link;
		this.create_time = builder.create_time;
		this.recent = builder.recent;
		this.read = builder.read;
		this.action = builder.action;
		this.biz_remind = builder.biz_remind;
		this.resources = builder.resources;
		this.last_msg = builder.last_msg;
		this.next_msg = builder.next_msg;
		this.msgIndex = builder.msgIndex;
		this.sub_biz_type = builder.sub_biz_type;
		this.sub_payload = builder.sub_payload;
		this.sub_payload_json = builder.sub_payload_json;
		this.min_version = builder.min_version;
		this.context = builder.context;
		this.ignore_app = builder.ignore_app;
		this.msg_opt_type = builder.msg_opt_type;
	}

	/**
	 * Equal only when all 30 fields match, nested messages included. A field added to the class
	 * must also be added here, in hashCode, in the copy constructor and in fillTagValue.
	 */
	public final boolean equals(Object obj) {
		// The same reference counts as equal without comparing any field.
		if (obj != this) {
			// instanceof is false for null and for any other class, so both cases return false.
			if ((obj instanceof MessagePayloadModel)) {
				MessagePayloadModel localMessagePayloadModel = (MessagePayloadModel) obj;
				// Each field pair goes through the inherited two-argument equals helper, and the
				// first mismatch short-circuits the chain and returns false. The nested last_msg
				// and next_msg comparisons call this same method, so two chains are equal only
				// when every linked message matches.
				if ((!equals(this.from_u_id, localMessagePayloadModel.from_u_id))
						|| (!equals(this.from_login_id,
								localMessagePayloadModel.from_login_id))
						|| (!equals(this.to_u_id, localMessagePayloadModel.to_u_id))
						|| (!equals(this.to_login_id,
								localMessagePayloadModel.to_login_id))
						|| (!equals(this.to_type, localMessagePayloadModel.to_type))
						|| (!equals(this.msg_id, localMessagePayloadModel.msg_id))
						|| (!equals(this.client_msg_id,
								localMessagePayloadModel.client_msg_id))
						|| (!equals(this.template_code,
								localMessagePayloadModel.template_code))
						|| (!equals(this.template_data,
								localMessagePayloadModel.template_data))
						|| (!equals(this.hint_memo,
								localMessagePayloadModel.hint_memo))
						|| (!equals(this.biz_memo, localMessagePayloadModel.biz_memo))
						|| (!equals(this.biz_type, localMessagePayloadModel.biz_type))
						|| (!equals(this.egg, localMessagePayloadModel.egg))
						|| (!equals(this.link, localMessagePayloadModel.link))
						|| (!equals(this.create_time,
								localMessagePayloadModel.create_time))
						|| (!equals(this.recent, localMessagePayloadModel.recent))
						|| (!equals(this.read, localMessagePayloadModel.read))
						|| (!equals(this.action, localMessagePayloadModel.action))
						|| (!equals(this.biz_remind,
								localMessagePayloadModel.biz_remind))
						|| (!equals(this.resources,
								localMessagePayloadModel.resources))
						|| (!equals(this.last_msg, localMessagePayloadModel.last_msg))
						|| (!equals(this.next_msg, localMessagePayloadModel.next_msg))
						|| (!equals(this.msgIndex, localMessagePayloadModel.msgIndex))
						|| (!equals(this.sub_biz_type,
								localMessagePayloadModel.sub_biz_type))
						|| (!equals(this.sub_payload,
								localMessagePayloadModel.sub_payload))
						|| (!equals(this.sub_payload_json,
								localMessagePayloadModel.sub_payload_json))
						|| (!equals(this.min_version,
								localMessagePayloadModel.min_version))
						|| (!equals(this.context, localMessagePayloadModel.context))
						|| (!equals(this.ignore_app,
								localMessagePayloadModel.ignore_app))
						|| (!equals(this.msg_opt_type,
								localMessagePayloadModel.msg_opt_type)))
					return false;
			} else {
				return false;
			}
		}
		// Reached either for the same reference or when all 30 fields matched.
		return true;
	}

	/**
	 * Sets the field whose ProtoField tag equals tag, casting value to that field's Java type, and
	 * returns this so calls can be chained. A null value passes every cast and clears the field.
	 * The cached hash is not reset here, so fields set this way should be in place before hashCode
	 * is first called.
	 */
	public final MessagePayloadModel fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.from_u_id = ((String) value);
			break;
		case 2:
			this.from_login_id = ((String) value);
			break;
		case 3:
			this.to_u_id = ((String) value);
			break;
		case 4:
			this.to_login_id = ((String) value);
			break;
		case 5:
			this.to_type = ((String) value);
			break;
		// Needs a Long: fillTagValue(6, 42L) sets msg_id to 42, while fillTagValue(6, 42) passes
		// an Integer and throws ClassCastException, because an Integer cannot be cast to Long.
		case 6:
			this.msg_id = ((Long) value);
			break;
		case 7:
			this.client_msg_id = ((String) value);
			break;
		case 8:
			this.template_code = ((String) value);
			break;
		case 9:
			this.template_data = ((String) value);
			break;
		case 10:
			this.hint_memo = ((String) value);
			break;
		case 11:
			this.biz_memo = ((String) value);
			break;
		case 12:
			this.biz_type = ((String) value);
			break;
		case 13:
			this.egg = ((String) value);
			break;
		case 14:
			this.link = ((String) value);
			break;
		case 15:
			this.create_time = ((Long) value);
			break;
		case 16:
			this.recent = ((String) value);
			break;
		case 17:
			this.read = ((String) value);
			break;
		// Needs an Integer, matching the INT32 wire type of action.
		case 18:
			this.action = ((Integer) value);
			break;
		case 19:
			this.biz_remind = ((String) value);
			break;
		case 20:
			// Needs an okio ByteString; a byte[] would fail the cast.
			this.resources = ((ByteString) value);
			break;
		case 21:
			// Needs a MessagePayloadModel, the nested message type of tags 21 and 22.
			this.last_msg = ((MessagePayloadModel) value);
			break;
		case 22:
			this.next_msg = ((MessagePayloadModel) value);
			break;
		case 23:
			this.msgIndex = ((String) value);
			break;
		case 24:
			this.sub_biz_type = ((String) value);
			break;
		case 25:
			this.sub_payload = ((ByteString) value);
			break;
		case 26:
			this.sub_payload_json = ((String) value);
			break;
		case 27:
			this.min_version = ((String) value);
			break;
		case 28:
			this.context = ((String) value);
			break;
		case 29:
			this.ignore_app = ((String) value);
			break;
		// This is the last case, so the missing break simply falls out of the switch.
		case 30:
			this.msg_opt_type = ((String) value);
		}
		// A tag with no case, such as 0 or 31, leaves the object unchanged and still returns it.
		return this;
	}

	/**
	 * Combines all 30 field hashes, recursing into last_msg and next_msg. The result is cached, so
	 * a field changed after the first call is not reflected in the returned value. An instance
	 * used as a HashMap key or HashSet element must therefore not be changed while it is stored
	 * there.
	 */
	public final int hashCode() {
		// cached in the inherited hashCode field; 0 means not yet computed
		int i = this.hashCode;
		// A message whose combined hash happens to be 0 fails this check on every call and is
		// recomputed each time, with the same result.
		if (i == 0) {
			// A null field contributes 0; a non-null field contributes its own hashCode, and the
			// nested messages contribute their own cached hashes.
			int j = this.from_u_id != null ? this.from_u_id.hashCode() : 0;
			int k = this.from_login_id != null ? this.from_login_id.hashCode()
					: 0;
			int l = this.to_u_id != null ? this.to_u_id.hashCode() : 0;
			int i1 = this.to_login_id != null ? this.to_login_id.hashCode() : 0;
			int i2 = this.to_type != null ? this.to_type.hashCode() : 0;
			int i3 = this.msg_id != null ? this.msg_id.hashCode() : 0;
			int i4 = this.client_msg_id != null ? this.client_msg_id.hashCode()
					: 0;
			int i5 = this.template_code != null ? this.template_code.hashCode()
					: 0;
			int i6 = this.template_data != null ? this.template_data.hashCode()
					: 0;
			int i7 = this.hint_memo != null ? this.hint_memo.hashCode() : 0;
			int i8 = this.biz_memo != null ? this.biz_memo.hashCode() : 0;
			int i9 = this.biz_type != null ? this.biz_type.hashCode() : 0;
			int i10 = this.egg != null ? this.egg.hashCode() : 0;
			int i11 = this.link != null ? this.link.hashCode() : 0;
			int i12 = this.create_time != null ? this.create_time.hashCode()
					: 0;
			int i13 = this.recent != null ? this.recent.hashCode() : 0;
			int i14 = this.read != null ? this.read.hashCode() : 0;
			int i15 = this.action != null ? this.action.hashCode() : 0;
			int i16 = this.biz_remind != null ? this.biz_remind.hashCode() : 0;
			int i17 = this.resources != null ? this.resources.hashCode() : 0;
			int i18 = this.last_msg != null ? this.last_msg.hashCode() : 0;
			int i19 = this.next_msg != null ? this.next_msg.hashCode() : 0;
			int i20 = this.msgIndex != null ? this.msgIndex.hashCode() : 0;
			int i21 = this.sub_biz_type != null ? this.sub_biz_type.hashCode()
					: 0;
			int i22 = this.sub_payload != null ? this.sub_payload.hashCode()
					: 0;
			int i23 = this.sub_payload_json != null ? this.sub_payload_json
					.hashCode() : 0;
			int i24 = this.min_version != null ? this.min_version.hashCode()
					: 0;
			int i25 = this.context != null ? this.context.hashCode() : 0;
			int i26 = this.ignore_app != null ? this.ignore_app.hashCode() : 0;
			int i27 = this.msg_opt_type != null ? this.msg_opt_type.hashCode() : 0;
			// Horner form over the 30 field hashes in the order listed above, from from_u_id to
			// msg_opt_type: h = h*37 + next. With hashes 1, 2 and 3 for the first three fields, the
			// partial result is (1*37 + 2)*37 + 3 = 1446, which is then multiplied by 37 once per
			// remaining field. int overflow wraps silently.
			i = (((i25 + (i24 + (i23 + (i22 + (i21 + (i20 + (i19 + (i18 + (i17 + (i16 + (i15 + (i14 + (i13
					+ (i12 + (i11 + (i10 + (i9 + (i8 + (i7 + (i6 + (i5 + (i4 + (i3 + (i2 + (i1 + (l + (k + j * 37)
					* 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37)
					* 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37)
					* 37) * 37) * 37) * 37) * 37) * 37)) * 37 + i26) * 37 + i27;
			// Stores the result so later calls skip the computation.
			this.hashCode = i;
		}
		// Returns either the cached value or the value just computed.
		return i;
	}
}
