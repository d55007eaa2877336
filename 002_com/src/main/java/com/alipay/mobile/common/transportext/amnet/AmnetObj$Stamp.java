package com.alipay.mobile.common.transportext.amnet;

/**
 * Timing record per data package. NaN, from 0.0/0.0, marks a duration not yet measured, as
 * distinct from a real 0.
 */
class AmnetObj$Stamp {
    public long tmAmnet = 0L;
    public double msCnfm = 0.0D / 0.0;
    public double msIO = 0.0D / 0.0;
    public double msCode = 0.0D / 0.0;
    public long tmCall = 0L;
    public long tmPost = 0L;
    public long tmJTN = 0L;
    public long tmBPost = 0L;
    public long tmStorage = 0L;
    public long sequence = 0L;
    public long tmQuene = 0L;
    public double msPass = 0.0D / 0.0;
    public long tmBSend = 0L;
    public long tmSend = 0L;
    public double msSend = 0.0D / 0.0;
    public boolean retried = false;
    public boolean useShort = false;
    public int shortCnt = 0;
    public int zipType = 0;
    public String traceid = null;
    public String targetHostShort = "";
    /**
     * Stays -1 until a confirmation timeout copies the current QoE value in.
     */
    public int qoeCur = -1;

    AmnetObj$Stamp() {
    }
}
