/*
 * Wraps the outcome of a prize-issuing call as a Wire message: a success flag, an error code and
 * message, and a list of PrizeSendLogPB records. fillTagValue sets one field by number, and the
 * copy constructor clones another instance.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PrizeSendRpcResultPB extends Message {

  public PrizeSendRpcResultPB() {
  }

  public PrizeSendRpcResultPB(PrizeSendRpcResultPB builder) {
    super();
    if (builder != null) {
      this.success = builder.success;
      this.errorCode = builder.errorCode;
      this.errorMsg = builder.errorMsg;
      // The list goes through copyOf, while the other three fields are assigned directly.
      this.prizeSendLogs = copyOf(builder.prizeSendLogs);
    }
  }

  public static final int TAG_SUCCESS = 1;
  public static final int TAG_ERRORCODE = 2;
  public static final int TAG_ERRORMSG = 3;
  public static final int TAG_PRIZESENDLOGS = 4;

  /**
   * 结果是否成功
   */
  public Boolean success;

  /**
   * 错误编码
   */
  public String errorCode;

  /**
   * 错误信息
   */
  public String errorMsg;

  /**
   * 发出去的奖项
   */
  public List<PrizeSendLogPB> prizeSendLogs;

  /**
   * The fields are not initialised from these defaults, so success is null rather than false until
   * it is set.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_ERRORCODE = "";
  public static final String DEFAULT_ERRORMSG = "";
  public static final List<PrizeSendLogPB> DEFAULT_PRIZESENDLOGS = Collections.emptyList();

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PrizeSendRpcResultPB)) {
      return false;
    }
    PrizeSendRpcResultPB oth = (PrizeSendRpcResultPB)obj;
    return equals(success, oth.success)
         && equals(errorCode, oth.errorCode)
         && equals(errorMsg, oth.errorMsg)
         && equals(prizeSendLogs, oth.prizeSendLogs);
  }

  @Override
  public final int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = (success != null ? success.hashCode() : 0);
      hashCode = hashCode * 37 + (errorCode != null ? errorCode.hashCode() : 0);
      hashCode = hashCode * 37 + (errorMsg != null ? errorMsg.hashCode() : 0);
      // A null list adds 1 rather than 0, which is also what an empty list hashes to, so both give
      // the same contribution here.
      hashCode = hashCode * 37 + (prizeSendLogs != null ? prizeSendLogs.hashCode() : 1);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public final PrizeSendRpcResultPB fillTagValue(int tag, Object object) {
    switch (tag) {
      case TAG_SUCCESS: {
        success = (Boolean) object;
        break;
      }
      case TAG_ERRORCODE: {
        errorCode = (String) object;
        break;
      }
      case TAG_ERRORMSG: {
        errorMsg = (String) object;
        break;
      }
      case TAG_PRIZESENDLOGS: {
        // The object is cast unchecked to a list of PrizeSendLogPB, so element types are not
        // checked here; the list passes through immutableCopyOf instead of being stored as given.
        prizeSendLogs = immutableCopyOf((List<PrizeSendLogPB>) object);
        break;
      }
      // Unknown field numbers are ignored and the message is returned unchanged.
      default: return this;
    }
    return this;
  }
}
