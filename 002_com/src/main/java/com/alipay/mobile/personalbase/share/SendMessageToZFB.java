package com.alipay.mobile.personalbase.share;

/**
 * The send-message command of the share channel: its response carries the result of a share
 * back to the app that asked for it.
 */
public class SendMessageToZFB
{
    // The command type written under EXTRA_COMMAND_TYPE for a send-message exchange.
    public static final int COMMAND_SEND_MESSAGE = 1;

    public static class Resp extends BaseResp
    {
        public Resp()
        {
        }

        public int getType()
        {
            return COMMAND_SEND_MESSAGE;
        }
    }
}
