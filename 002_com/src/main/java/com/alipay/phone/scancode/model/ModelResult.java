package com.alipay.phone.scancode.model;

/** Value model result abstract */
public abstract class ModelResult {
    /** The signature for which value model */
    public long signature;

    /**
     * The signature comes from the BuryAnt the model holds when the result is built.
     */
    public ModelResult(long signature) {
        this.signature = signature;
    }
}
