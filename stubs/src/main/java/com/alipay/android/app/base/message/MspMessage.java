/*
 * Stand-in for the pay engine's message (the engine and its message handlers are not rebuilt): the
 * trade it belongs to (bizId), its kind (type), its code (what) and its string arguments.
 */
package com.alipay.android.app.base.message;

public class MspMessage {
    public int bizId;
    public int type;
    public int what;
    public String[] params;
}
