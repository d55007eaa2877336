package com.alipay.mobile.common.transport.monitor.networkqos;

/**
 * Keeps an estimate of the network's round-trip time from the samples the network code feeds in,
 * and rates the network from it.
 */
public class AlipayQosService {
    private static final AlipayQosService INSTANCE = new AlipayQosService();

    /** Smoothed round-trip time and its variation in ms; -1 before the first sample. */
    private double srtt = -1;
    private double rttvar = 0;

    public static AlipayQosService getInstance() {
        return INSTANCE;
    }

    /**
     * Adds one round-trip sample in ms (the type byte names where it was taken). The estimate moves
     * an eighth of the way to the sample, its variation a quarter.
     */
    public synchronized void estimate(double rttMillis, byte type) {
        if (this.srtt < 0) {
            this.srtt = rttMillis;
            this.rttvar = rttMillis / 2;
        } else {
            this.rttvar = 0.75 * this.rttvar + 0.25 * Math.abs(this.srtt - rttMillis);
            this.srtt = 0.875 * this.srtt + 0.125 * rttMillis;
        }
    }

    /**
     * The retransmission timeout in ms: the smoothed time plus four times its variation; -1
     * before the first sample.
     */
    public synchronized double getRto() {
        if (this.srtt < 0) {
            return -1;
        }
        return this.srtt + 4 * this.rttvar;
    }

    /**
     * The network's rating from the timeout: 1 up to 500 ms, 2 up to 1500 ms, 3 up to 3000 ms and
     * 4 beyond; -1 before the first sample.
     */
    public synchronized int getQosLevel() {
        double rto = getRto();
        if (rto < 0) {
            return -1;
        }
        if (rto <= 500) {
            return 1;
        }
        if (rto <= 1500) {
            return 2;
        }
        if (rto <= 3000) {
            return 3;
        }
        return 4;
    }
}
