package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Per-receipt timing record, kept in account from post() until alert(receipt) removes it. NaN in
 * the ms fields and -1 in qoeCur mean not yet measured.
 */
class AmnetObj$Stamp {
    public long tmCall;
    public long sequence;
    public long tmSend;
    public long tmPost;

    public double msPass;
    public double msSend;
    public double msCnfm;
    public double msIO;
    public double msCode;

    public long tmQuene;
    public long tmStorage;
    public long tmAmnet;
    public long tmBPost;

    public long tmJTN;
    public long tmBSend;

    public boolean retried = false;

    public boolean useShort = false;
    public int shortCnt = 0;
    public int zipType = 0;
    public String traceid = null;
    public String targetHostShort = "";
    public int qoeCur = -1;

    @SuppressWarnings("ConstantConditions")
    AmnetObj$Stamp() {
        this.msPass = Double.NaN;
        this.msSend = Double.NaN;
        this.msCnfm = Double.NaN;
        this.msIO = Double.NaN;
        this.msCode = Double.NaN;
        // Never runs; only references the verifier class.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
