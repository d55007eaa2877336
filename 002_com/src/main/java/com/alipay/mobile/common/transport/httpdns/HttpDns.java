package com.alipay.mobile.common.transport.httpdns;

/**
 * The addresses that the DNS service of the network layer gave for domains.
 */
public class HttpDns {

    /**
     * What is known of one domain: its first address (ip), all its addresses with ports
     * (ipEntries), when they came (time, ms) and for how long they hold (ttl, s).
     */
    public static class HttpdnsIP {
        private String ip;
        private long time;
        private long ttl;
        public HttpdnsIPEntry[] ipEntries;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getTtl() {
            return ttl;
        }

        public void setTtl(long ttl) {
            this.ttl = ttl;
        }

        public HttpdnsIPEntry[] getHttpdnsIpEntrys() {
            return ipEntries;
        }

        /**
         * Whether the addresses still hold at this time.
         */
        public boolean isValid(long now) {
            return now < time + ttl * 1000L;
        }
    }
}
