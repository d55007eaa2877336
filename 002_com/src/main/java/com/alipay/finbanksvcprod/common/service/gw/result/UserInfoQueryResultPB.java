/*
 * Wire message holding a call's outcome (success flag, code, description, view type) plus a
 * nickname and a bank card count. fillTagValue assigns one field per field number, and the copy
 * constructor copies all six references from a source. equals and hashCode both cover every field,
 * with the hash cached in the inherited hashCode field.
 */
package com.alipay.finbanksvcprod.common.service.gw.result;

import com.squareup.wire.Message;

public final class UserInfoQueryResultPB extends Message {

  public static final Boolean DEFAULT_SUCCESS;

  public static final String DEFAULT_RESULTCODE = "";

  public static final String DEFAULT_RESULTDESC = "";

  public static final String DEFAULT_RESULTVIEW = "";

  public static final String DEFAULT_USERNICKNAME = "";

  /**
   * Set to 0 in the static block along with DEFAULT_SUCCESS; bankCardNum itself stays null until
   * assigned.
   */
  public static final Integer DEFAULT_BANKCARDNUM;

  public static final int TAG_SUCCESS = 6;

  public static final int TAG_RESULTCODE = 7;

  public static final int TAG_RESULTDESC = 8;

  public static final int TAG_RESULTVIEW = 9;

  public static final int TAG_USERNICKNAME = 11;

  public static final int TAG_BANKCARDNUM = 12;

  /**
   * 接口执行是否成功
   */
  public Boolean success;
  /**
   * 接口返回码
   */
  public String resultCode;
  /**
   * 接口返回描述
   */
  public String resultDesc;
  /**
   * 结果展示View类型
   */
  public String resultView;
  /**
   * 用户昵称
   */
  public String userNickName;
  /**
   * 用户银行卡数量
   */
  public Integer bankCardNum;

  public UserInfoQueryResultPB() {
  }

  /**
   * A null source leaves every field null, the same as the no-arg constructor.
   */
  public UserInfoQueryResultPB(UserInfoQueryResultPB userInfoQueryResultPB) {
    super();
    if (userInfoQueryResultPB != null) {
      success = userInfoQueryResultPB.success;
      resultCode = userInfoQueryResultPB.resultCode;
      resultDesc = userInfoQueryResultPB.resultDesc;
      resultView = userInfoQueryResultPB.resultView;
      userNickName = userInfoQueryResultPB.userNickName;
      bankCardNum = userInfoQueryResultPB.bankCardNum;
    }
  }

  /**
   * Field numbers start at 6 and skip 10; unmatched numbers are ignored, and this is returned for
   * chaining. Passing a Long for tag 12 throws ClassCastException at the Integer cast.
   */
  public final UserInfoQueryResultPB fillTagValue(int fieldNumber, Object value) {
    switch(fieldNumber) {
      case TAG_SUCCESS:
      success = (Boolean) value;
        break;
      case TAG_RESULTCODE:
      resultCode = (String) value;
        break;
      case TAG_RESULTDESC:
      resultDesc = (String) value;
        break;
      case TAG_RESULTVIEW:
      resultView = (String) value;
        break;
      case TAG_USERNICKNAME:
      userNickName = (String) value;
        break;
      case TAG_BANKCARDNUM:
      bankCardNum = (Integer) value;
        break;
      default: break;
    }
    return this;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserInfoQueryResultPB)) {
      return false;
    }
    UserInfoQueryResultPB other = (UserInfoQueryResultPB) o;
    // Compares field by field through the base class's two-argument equals; because the class is
    // final, instanceof also rules out subclasses.
    return equals(success, other.success)
     && equals(resultCode, other.resultCode)
     && equals(resultDesc, other.resultDesc)
     && equals(resultView, other.resultView)
     && equals(userNickName, other.userNickName)
     && equals(bankCardNum, other.bankCardNum)
    ;
  }

  public final int hashCode() {
    int result = hashCode ;
    // Zero marks the cache as empty, so an instance whose fields are all null computes 0 at every
    // step and is rehashed on each call.
    if (result == 0) {
      result = (success != null ? success.hashCode() : 0);
      result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
      result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
      result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
      result = result * 37 + (userNickName != null ? userNickName.hashCode() : 0);
      result = result * 37 + (bankCardNum != null ? bankCardNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  static {
    DEFAULT_SUCCESS = false;
    DEFAULT_BANKCARDNUM = 0;
  }
}
