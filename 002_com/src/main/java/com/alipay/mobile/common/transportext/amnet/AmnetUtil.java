package com.alipay.mobile.common.transportext.amnet;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Small helpers of the long-link core: time units, network and scheme names, address lists,
 * (un)serializing what is stored, and the round-trip model behind the resend timeout.
 */
public class AmnetUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Nanoseconds to milliseconds, with the fraction kept. Example: 1500000 gives 1.5.
     */
    public static double nsToMs(long ns) {
        return ns / 1000000.0;
    }

    public static long sToMs(int s) {
        return s * 1000L;
    }

    /**
     * Milliseconds to whole seconds, truncated.
     */
    public static long msToS(long ms) {
        return ms / 1000L;
    }

    /**
     * value when it is set (and above 0 when positive is asked for), def otherwise.
     */
    public static int getInt(Integer value, int def, boolean positive) {
        if (value == null) {
            return def;
        }
        if (positive && value.intValue() <= 0) {
            return def;
        }
        return value.intValue();
    }

    /**
     * The key part of a network type, in the order of Configuration's NW_ codes. Example: 1 gives
     * "/wifi", so "/ih" + networkCfgName(1) is "/ih/wifi".
     */
    public static String networkCfgName(int type) {
        switch (type) {
            case Configuration.NW_WIFI:
                return Configuration.NET_WIFI;
            case Configuration.NW_2G_WAP:
                return Configuration.NET_2G_WAP;
            case Configuration.NW_2G_NET:
                return Configuration.NET_2G_NET;
            case Configuration.NW_3G:
                return Configuration.NET_3G;
            case Configuration.NW_4G:
                return Configuration.NET_4G;
            default:
                return Configuration.NET_UNKNOWN;
        }
    }

    /**
     * The name of a fast-connect scheme: 0 normal, 1 fast, 2 slow.
     */
    public static String getSchemeName(int index) {
        switch (index) {
            case Configuration.FREQ_CONN_FAST:
                return Configuration.SFC_FAST;
            case Configuration.FREQ_CONN_SLOW:
                return Configuration.SFC_SLOW;
            default:
                return Configuration.SFC_NORMAL;
        }
    }

    /**
     * The index of a scheme name, -1 for a name that is none of normal, fast and slow.
     */
    public static int getSchemeindex(String name) {
        if (Configuration.SFC_NORMAL.equals(name)) {
            return Configuration.FREQ_CONN_NORMAL;
        }
        if (Configuration.SFC_FAST.equals(name)) {
            return Configuration.FREQ_CONN_FAST;
        }
        if (Configuration.SFC_SLOW.equals(name)) {
            return Configuration.FREQ_CONN_SLOW;
        }
        return -1;
    }

    public static int defaultPort(boolean secure) {
        return secure ? 443 : 80;
    }

    /**
     * A space, tab, CR or LF, as they stand between the parts of an HTTP status line.
     */
    public static boolean blank(byte b) {
        return b == ' ' || b == '\t' || b == '\r' || b == '\n';
    }

    public static boolean digital(byte b) {
        return b >= '0' && b <= '9';
    }

    public static byte[] convert(String value) {
        if (value == null) {
            return null;
        }
        return value.getBytes(UTF8);
    }

    public static String convert(byte[] value) {
        if (value == null) {
            return null;
        }
        return new String(value, UTF8);
    }

    /**
     * A blank value counts as not given.
     */
    public static String safety(String value) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        return value.trim();
    }

    /**
     * The SSL mode written in the resume settings as a number (SslClient's CTX_ values, or the
     * 0-RTT forms below -1); -1, plain TCP, when it is missing or no number.
     */
    public static int security(String value) {
        value = safety(value);
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * "host:port" or "host" to an address; the port is the protocol's default when it is missing
     * or no number. Null for a blank value.
     */
    public static Configuration.Address parse(String value, boolean secure) {
        value = safety(value);
        if (value == null) {
            return null;
        }
        Configuration.Address address = new Configuration.Address();
        address.port = defaultPort(secure);
        int colon = value.lastIndexOf(':');
        if (colon > 0 && value.indexOf(':') == colon) {
            address.ip = value.substring(0, colon).trim();
            try {
                int port = Integer.parseInt(value.substring(colon + 1).trim());
                if (port >= Configuration.PORT_MIN && port <= Configuration.PORT_MAX) {
                    address.port = port;
                }
            } catch (NumberFormatException e) {
                // keeps the default port
            }
        } else {
            address.ip = value;
        }
        return address;
    }

    /**
     * A list of addresses separated by commas or semicolons. Example: "1.2.3.4:443,5.6.7.8"
     * gives two addresses, the second on the default port. Null when the value is blank.
     */
    public static Configuration.Address[] shortcut(String value, boolean secure) {
        value = safety(value);
        if (value == null) {
            return null;
        }
        List<Configuration.Address> list = new ArrayList<Configuration.Address>();
        for (String item : value.split("[,;]")) {
            Configuration.Address address = parse(item, secure);
            if (address != null) {
                list.add(address);
            }
        }
        return list.toArray(new Configuration.Address[list.size()]);
    }

    /**
     * The proxy the system names for the protocol, null when there is none or the target is the
     * loopback address.
     */
    public static Configuration.Address sysProxy(Configuration.Address target, boolean secure) {
        if (target != null && AmnetObj.LOOPBACK.equals(target.ip)) {
            return null;
        }
        String host = System.getProperty(secure ? "https.proxyHost" : "http.proxyHost");
        if (safety(host) == null) {
            return null;
        }
        String port = System.getProperty(secure ? "https.proxyPort" : "http.proxyPort");
        return parse(port == null ? host : host + ":" + port, secure);
    }

    /**
     * An IPv4 address sent as one number, most significant byte first. Example: 16909060 gives
     * "1.2.3.4". An empty string when none is given.
     */
    public static String intToIp(Integer value) {
        if (value == null) {
            return "";
        }
        int v = value.intValue();
        return ((v >>> 24) & 0xFF) + "." + ((v >>> 16) & 0xFF) + "." + ((v >>> 8) & 0xFF) + "." + (v & 0xFF);
    }

    public static byte[] sha256(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            return null;
        }
    }

    public static String base64(byte[] data, int offset, int len) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, offset, len, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Null when the data is no gzip stream.
     */
    public static byte[] unGZipBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Java serialization of what is stored; null when it cannot be written.
     */
    public static byte[] serialize(Object value) {
        if (!(value instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when the bytes are missing or hold no object.
     */
    public static Object unSerialize(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Round-trip estimate of one network type, after the TCP retransmission timer: rtt_s is the
     * smoothed round trip, rtt_d its mean deviation, and rtt_o = rtt_s + 4 * rtt_d the time after
     * which a package counts as lost. All in milliseconds, 0 until the first sample.
     */
    public static class QoeModel {
        public double rtt_s = 0.0;
        public double rtt_d = 0.0;
        public double rtt_o = 0.0;
        private boolean sampled = false;

        public QoeModel() {
        }

        public void estimate(double rtt) {
            if (Double.isNaN(rtt) || rtt < 0) {
                return;
            }
            if (!sampled) {
                rtt_s = rtt;
                rtt_d = rtt / 2.0;
                sampled = true;
            } else {
                rtt_d = 0.75 * rtt_d + 0.25 * Math.abs(rtt_s - rtt);
                rtt_s = 0.875 * rtt_s + 0.125 * rtt;
            }
            rtt_o = rtt_s + 4.0 * rtt_d;
        }
    }
}
