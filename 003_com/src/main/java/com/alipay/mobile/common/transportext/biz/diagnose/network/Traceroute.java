package com.alipay.mobile.common.transportext.biz.diagnose.network;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Times the round trip to a target with the system's ping and, when it answers slower than the
 * threshold (milliseconds) or not at all, traces the hops to it (ping with a growing time to
 * live). A traceroute of a type runs only while the loop of that type is open. The result goes
 * to the registered manager as one line: "target,rtt" or "target,rtt,hop/hop/...", each hop
 * "ip:rtt", -1 for no answer.
 */
public class Traceroute {

    private static final String TAG = "DIAGNOSE-TRACEROUTE";
    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9A-Fa-f.:]+)");
    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+)");

    private static final Set<Integer> openLoops = new HashSet<Integer>();

    /** What to trace: the target (a host name or ip), the threshold and the loop type. */
    public static class PingInf {
        public String domain;
        public int threshold;
        public int type;
    }

    private final PingInf pingInf;
    private DiagnoseStateManager manager;

    public Traceroute(PingInf pingInf) {
        this.pingInf = pingInf;
    }

    /** Opens or closes the loop of the type. */
    public static void loop(int type, boolean open) {
        synchronized (openLoops) {
            if (open) {
                openLoops.add(type);
            } else {
                openLoops.remove(type);
            }
        }
    }

    private static boolean isOpen(int type) {
        synchronized (openLoops) {
            return openLoops.contains(type);
        }
    }

    public void register(DiagnoseStateManager manager) {
        this.manager = manager;
    }

    /** Runs the traceroute on the calling thread and reports it. */
    public void start() {
        if (!isOpen(pingInf.type) || pingInf.domain == null || pingInf.domain.length() == 0) {
            return;
        }
        String ip;
        try {
            ip = InetAddress.getByName(pingInf.domain).getHostAddress();
        } catch (Exception e) {
            LogCatUtil.warn(TAG, "resolve " + pingInf.domain + ": " + e);
            report(false, true, pingInf.domain + ",-1");
            return;
        }
        int timeoutSeconds = Math.max(1, (pingInf.threshold + 999) / 1000);
        String[] target = ping(ip, 0, timeoutSeconds);
        long rtt = target == null ? -1 : toMillis(target[1]);
        boolean notice = rtt < 0 || rtt > pingInf.threshold;
        StringBuilder line = new StringBuilder(pingInf.domain).append(',').append(rtt);
        if (notice) {
            line.append(',');
            for (int ttl = 1; ttl <= MAX_HOPS && isOpen(pingInf.type); ttl++) {
                String[] hop = ping(ip, ttl, 1);
                if (ttl > 1) {
                    line.append('/');
                }
                line.append(hop == null || hop[0] == null ? "*" : hop[0]).append(':')
                        .append(hop == null ? -1 : toMillis(hop[1]));
                if (hop != null && ip.equals(hop[0])) {
                    break;
                }
            }
        }
        report(notice, notice, line.toString());
    }

    private void report(boolean isGeo, boolean isNotice, String logLine) {
        DiagnoseStateManager current = manager;
        if (current != null) {
            current.report(isGeo, isNotice, true, logLine);
        }
    }

    /**
     * One ping (ttl 0: the system's own time to live): the answering address and the time text,
     * either null when missing; null when nothing answered.
     */
    private static String[] ping(String ip, int ttl, int timeoutSeconds) {
        Process process = null;
        try {
            ProcessBuilder builder = ttl > 0
                    ? new ProcessBuilder("ping", "-c", "1", "-W", String.valueOf(timeoutSeconds), "-t", String.valueOf(ttl), ip)
                    : new ProcessBuilder("ping", "-c", "1", "-W", String.valueOf(timeoutSeconds), ip);
            process = builder.redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String from = null;
            String time = null;
            String outputLine;
            while ((outputLine = reader.readLine()) != null) {
                Matcher fromMatcher = FROM.matcher(outputLine);
                if (from == null && fromMatcher.find()) {
                    from = fromMatcher.group(1);
                    if (from.endsWith(":")) {
                        from = from.substring(0, from.length() - 1);
                    }
                    Matcher timeMatcher = TIME.matcher(outputLine);
                    if (timeMatcher.find()) {
                        time = timeMatcher.group(1);
                    }
                }
            }
            process.waitFor();
            return from == null ? null : new String[]{from, time};
        } catch (Exception e) {
            LogCatUtil.warn(TAG, "ping " + ip + ": " + e);
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static long toMillis(String time) {
        if (time == null) {
            return -1;
        }
        try {
            return Math.round(Double.parseDouble(time));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
