package com.alipay.mobileacauth.rpc.vo;

import java.io.Serializable;

/**
 * success is false when the server no longer accepts the terminal's tid.
 */
public class TerminalVerifyRes implements Serializable {
    public boolean success;

    @Override
    public String toString() {
        return "TerminalVerifyRes{success=" + success + "}";
    }
}
