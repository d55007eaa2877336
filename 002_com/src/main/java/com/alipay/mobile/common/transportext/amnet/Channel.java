package com.alipay.mobile.common.transportext.amnet;

import java.util.Map;

/**
 * One upper-layer channel (sync, push, RPC ...) registered with AmnetObj under its byte id. The
 * core hands it what arrives for it and tells it what became of what it sent.
 */
public interface Channel {

    /**
     * Called first for an arriving package: returns the receipt (biz id) the header carries, or a
     * negative value when it carries none.
     */
    long earnest(Map<String, String> header, byte[] body);

    /**
     * Hands over one arriving package with its receipt and timings.
     */
    void obtain(Channel.Obtaining obtaining);

    /**
     * Gives back a package the core could not send.
     */
    void recycle(Map<String, String> header, byte[] body);

    /**
     * Tells what became of the package sent under receipt.
     */
    void tell(long receipt, int status, int code);

    /**
     * One arriving package and what is known of its way.
     */
    public static class Obtaining {
        public byte channel = 0;
        public long receipt = -1;
        public Map<String, String> header = null;
        public byte[] body = null;
        /**
         * oneshot is true for a package that came over a short link; flexible for one from a link
         * group that is being given up.
         */
        public boolean oneshot = false;
        public boolean flexible = false;
        public boolean retried = false;
        public boolean useshort = false;
        public long cid = -1;
        public String mtag = null;
        public String targetHost = null;
        public String targetHostShort = null;
        public int lenPkg = 0;
        public int lenRaw = 0;
        public int reqZipType = 0;
        public int rspZipType = 0;
        public int qoeCur = -1;
        /**
         * "queue-storage" milliseconds of the request, as its stamp held them.
         */
        public String msQueneStorage = null;
        /**
         * Milliseconds; NaN where a time is not known.
         */
        public double msCall = Double.NaN;
        public double msCaller = Double.NaN;
        public double msCalling = Double.NaN;
        public double msPassToNative = Double.NaN;
        public double msSend = Double.NaN;
        public double msConfirm = Double.NaN;
        public double msAir = Double.NaN;
        public double msRead = Double.NaN;
        public double msPassFromNative = Double.NaN;
        public double msQueueOut = Double.NaN;
        public double msAmnetAllTime = Double.NaN;
        public double msNtIO = Double.NaN;
        public double msEncode = Double.NaN;
        public double msHung = Double.NaN;

        public Obtaining() {
        }
    }
}
