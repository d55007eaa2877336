package com.alipay.android.app.base.message;

/**
 * A message of the bus: its trade (bizId), the type of handler it goes to, its code (what), its
 * string arguments and its payload (obj). The UI handler uses a second set of names for the same
 * things (tid, target, msgWhat, msgData); MsgSubject makes the two agree when it delivers.
 */
public class MspMessage {
    public int bizId;
    public int type;
    public int what;
    public String[] params;
    public int tid;
    public int target;
    public int msgWhat;
    public Object obj;
    public Object msgData;
    public IMessageCallback callback;

    @Override
    public String toString() {
        return "MspMessage{bizId=" + bizId + ",type=" + type + ",what=" + what + ",tid=" + tid
                + ",target=" + target + ",msgWhat=" + msgWhat + "}";
    }
}
