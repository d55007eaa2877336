package com.alipay.biz.bury;

/**
 * Marks one scan session: each scan activity makes one when it is created, and the value results
 * and behaviour logs of that session carry its signature, so they can be told apart from those of
 * other sessions.
 */
public class BuryAnt {
    /** Positive for a real session: the time the session began, in milliseconds. */
    public long signature;

    public BuryAnt() {
        this.signature = System.currentTimeMillis();
    }
}
