/*
 * A chat message payload built on the Wire protobuf Message base, with thirty public nullable
 * fields. Each field has a TAG_ number and, except for the two nested messages, a DEFAULT_ value.
 * Values arrive either one at a time through fillTagValue, keyed by tag, or all at once through
 * the copy constructor. equals and hashCode walk the same thirty fields in tag order and recurse
 * into last_msg and next_msg. hashCode stores its result in the hashCode field inherited from
 * Message, and nothing here resets that cache, so every field should be filled before the first
 * hashCode call.
 */
package com.alipay.mobilechat.core.model.message;

import com.squareup.wire.Message;

import okio.ByteString;

public final class MessagePayloadModel extends Message {

  /**
   * Protobuf-style defaults: 0 for the numeric fields and empty for strings and ByteString. No
   * constructor here assigns them, so a fresh instance holds null in every field, not these
   * values.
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
  public static final String DEFAULT_SUB_BIZ_TYPE = "";
  public static final ByteString DEFAULT_SUB_PAYLOAD = ByteString.EMPTY;
  public static final String DEFAULT_SUB_PAYLOAD_JSON = "";
  public static final String DEFAULT_MIN_VERSION = "";
  public static final String DEFAULT_CONTEXT = "";
  public static final String DEFAULT_IGNORE_APP = "";
  public static final String DEFAULT_MSG_OPT_TYPE = "";

  /**
   * Field numbers run contiguously from 1 to 30 in the same order as the fields below, and
   * fillTagValue switches on exactly these values. Adding a field therefore means adding a
   * constant, a field, a switch case and a term in both equals and hashCode.
   */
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
  /**
   * Tags 21 and 22 have no DEFAULT_ constant, because their values are whole nested
   * MessagePayloadModel instances rather than scalars.
   */
  public static final int TAG_LAST_MSG = 21;
  public static final int TAG_NEXT_MSG = 22;
  public static final int TAG_MSGINDEX = 23;
  public static final int TAG_SUB_BIZ_TYPE = 24;
  public static final int TAG_SUB_PAYLOAD = 25;
  public static final int TAG_SUB_PAYLOAD_JSON = 26;
  public static final int TAG_MIN_VERSION = 27;
  public static final int TAG_CONTEXT = 28;
  public static final int TAG_IGNORE_APP = 29;
  public static final int TAG_MSG_OPT_TYPE = 30;

  /**
   * Every field stays null until it is set by fillTagValue, by the copy constructor or by direct
   * assignment.
   */
  public String from_u_id;
  public String from_login_id;
  public String to_u_id;
  public String to_login_id;
  public String to_type;
  /**
   * Because msg_id, create_time and action are boxed, they can be null; both null and 0 contribute
   * 0 to hashCode.
   */
  public Long msg_id;
  public String client_msg_id;
  public String template_code;
  public String template_data;
  public String hint_memo;
  public String biz_memo;
  public String biz_type;
  public String egg;
  public String link;
  public Long create_time;
  public String recent;
  public String read;
  public Integer action;
  public String biz_remind;
  /**
   * An okio ByteString is immutable, so a copy can share the same instance.
   */
  public ByteString resources;
  /**
   * The copy constructor shares these nested payloads rather than cloning them, so a change made
   * through one copy is visible through the other.
   */
  public MessagePayloadModel last_msg;
  public MessagePayloadModel next_msg;
  public String msgIndex;
  public String sub_biz_type;
  public ByteString sub_payload;
  public String sub_payload_json;
  public String min_version;
  public String context;
  public String ignore_app;
  public String msg_opt_type;

  public MessagePayloadModel() {
  }

  /**
   * Makes a shallow copy, assigning each of the thirty references as is. A null argument yields an
   * instance with every field null. The inherited cached hash is not copied, so the new instance
   * computes its own.
   */
  public MessagePayloadModel(MessagePayloadModel builder) {
    super();
    if (builder == null)
      return;
    from_u_id = builder.from_u_id;
    from_login_id = builder.from_login_id;
    to_u_id = builder.to_u_id;
    to_login_id = builder.to_login_id;
    to_type = builder.to_type;
    msg_id = builder.msg_id;
    client_msg_id = builder.client_msg_id;
    template_code = builder.template_code;
    template_data = builder.template_data;
    hint_memo = builder.hint_memo;
    biz_memo = builder.biz_memo;
    biz_type = builder.biz_type;
    egg = builder.egg;
    link = builder.link;
    create_time = builder.create_time;
    recent = builder.recent;
    read = builder.read;
    action = builder.action;
    biz_remind = builder.biz_remind;
    resources = builder.resources;
    last_msg = builder.last_msg;
    next_msg = builder.next_msg;
    msgIndex = builder.msgIndex;
    sub_biz_type = builder.sub_biz_type;
    sub_payload = builder.sub_payload;
    sub_payload_json = builder.sub_payload_json;
    min_version = builder.min_version;
    context = builder.context;
    ignore_app = builder.ignore_app;
    msg_opt_type = builder.msg_opt_type;
  }

  @Override
  public final boolean equals(Object obj) {
    // The identity check comes first; the instanceof test then also rejects null.
    if (obj == this)
      return true;
    if (!(obj instanceof MessagePayloadModel))
      return false;
    MessagePayloadModel o = (MessagePayloadModel) obj;
    // Compares the fields in tag order with the two-argument equals helper inherited from Message,
    // and the && chain stops at the first field that differs. Nested last_msg and next_msg are
    // compared by calling this same method on them.
    return equals(from_u_id, o.from_u_id)
        && equals(from_login_id, o.from_login_id)
        && equals(to_u_id, o.to_u_id)
        && equals(to_login_id, o.to_login_id)
        && equals(to_type, o.to_type)
        && equals(msg_id, o.msg_id)
        && equals(client_msg_id, o.client_msg_id)
        && equals(template_code, o.template_code)
        && equals(template_data, o.template_data)
        && equals(hint_memo, o.hint_memo)
        && equals(biz_memo, o.biz_memo)
        && equals(biz_type, o.biz_type)
        && equals(egg, o.egg)
        && equals(link, o.link)
        && equals(create_time, o.create_time)
        && equals(recent, o.recent)
        && equals(read, o.read)
        && equals(action, o.action)
        && equals(biz_remind, o.biz_remind)
        && equals(resources, o.resources)
        && equals(last_msg, o.last_msg)
        && equals(next_msg, o.next_msg)
        && equals(msgIndex, o.msgIndex)
        && equals(sub_biz_type, o.sub_biz_type)
        && equals(sub_payload, o.sub_payload)
        && equals(sub_payload_json, o.sub_payload_json)
        && equals(min_version, o.min_version)
        && equals(context, o.context)
        && equals(ignore_app, o.ignore_app)
        && equals(msg_opt_type, o.msg_opt_type);
  }

  /**
   * Sets the single field that matches a tag and returns this, so calls can be chained, as in
   * fillTagValue(TAG_MSG_ID, 42L).fillTagValue(TAG_BIZ_TYPE, s). Passing null clears the field,
   * since casting null always succeeds. This method does not clear the cached hash.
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
      // The value must be a Long: fillTagValue(TAG_MSG_ID, 42) passes an Integer, and the cast
      // throws ClassCastException.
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
      // Expects an already decoded MessagePayloadModel, not its bytes.
      case TAG_LAST_MSG:
        last_msg = (MessagePayloadModel) value;
        break;
      case TAG_NEXT_MSG:
        next_msg = (MessagePayloadModel) value;
        break;
      case TAG_MSGINDEX:
        msgIndex = (String) value;
        break;
      case TAG_SUB_BIZ_TYPE:
        sub_biz_type = (String) value;
        break;
      case TAG_SUB_PAYLOAD:
        sub_payload = (ByteString) value;
        break;
      case TAG_SUB_PAYLOAD_JSON:
        sub_payload_json = (String) value;
        break;
      case TAG_MIN_VERSION:
        min_version = (String) value;
        break;
      case TAG_CONTEXT:
        context = (String) value;
        break;
      case TAG_IGNORE_APP:
        ignore_app = (String) value;
        break;
      case TAG_MSG_OPT_TYPE:
        msg_opt_type = (String) value;
        break;
    }
    // Every call reaches this return, including one whose tag matches no case, so an unknown tag
    // such as 0 or 31 leaves the message unchanged.
    return this;
  }

  /**
   * Computes the hash lazily and caches it in the inherited hashCode field, with 0 meaning not yet
   * computed. If the fold itself yields 0, as when every field is null, nothing is cached and the
   * same fold runs again on each call.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields in tag order: each step multiplies the running value by 37 and adds the
      // next field's hash, using 0 for null. If from_u_id hashes to 2 and from_login_id to 3, the
      // value after two steps is 2*37+3 = 77. Int overflow wraps silently.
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
      // Recursive, so a nested payload computes and caches its own hash first.
      result = result * 37 + (last_msg != null ? last_msg.hashCode() : 0);
      result = result * 37 + (next_msg != null ? next_msg.hashCode() : 0);
      result = result * 37 + (msgIndex != null ? msgIndex.hashCode() : 0);
      result = result * 37 + (sub_biz_type != null ? sub_biz_type.hashCode() : 0);
      result = result * 37 + (sub_payload != null ? sub_payload.hashCode() : 0);
      result = result * 37 + (sub_payload_json != null ? sub_payload_json.hashCode() : 0);
      result = result * 37 + (min_version != null ? min_version.hashCode() : 0);
      result = result * 37 + (context != null ? context.hashCode() : 0);
      result = result * 37 + (ignore_app != null ? ignore_app.hashCode() : 0);
      result = result * 37 + (msg_opt_type != null ? msg_opt_type.hashCode() : 0);
      // The value is stored only after the full fold, so a field changed later is not reflected in
      // the hash this instance returns.
      hashCode = result;
    }
    return result;
  }
}
