/*
 * Stand-in for the pay engine's message (the engine and its message handlers are not rebuilt): the
 * trade it belongs to (bizId), its kind (type), its code (what) and its string arguments; the
 * engine's message handlers also set the trade as tid, the code as msgWhat with the handler it goes
 * to (target), the payload (obj or msgData) and the callback of the request.
 */
package com.alipay.android.app.base.message;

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
}
