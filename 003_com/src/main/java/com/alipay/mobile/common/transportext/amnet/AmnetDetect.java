/*
 * Schedules and runs network probes for its owner. It reads probe settings from the owner's store,
 * validates them and keeps them as infTry, and configure writes new settings back. Each run goes
 * through launch, which builds one shared Link array as the group, starts a direct and an optional
 * proxied link per entry, and publishes the array in detection. Links set practicable when a
 * response matches and remove themselves from the array as they finish; the last one reports. The
 * periodic execute launches nothing until initialize or configure has set infTry.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetDetect {
    /**
     * Current settings; null until initialize or configure has run.
     */
    private Configuration.Detect infTry;
    /**
     * Time of the last successful launch, in msToS units. The periodic execute waits until sleep
     * has passed since it.
     */
    private long stampTry = 0;
    AmnetObj owner;
    /**
     * Reset by each launch and set true by any link whose response matches. The last link leaving
     * the group reads it.
     */
    boolean practicable = false;
    /** Contain all the detections. */
    AmnetDetect$Link[] detection = null;

    public AmnetDetect(AmnetObj own) {
        infTry = null;
        owner = own;
        //Keeps a reference to the class verifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    //Log the configured detection and make it the current one.
    private void cfgDetect(Configuration.Detect newt) {
        // A null entry array is logged as count 0.
        int count = (newt.inf == null) ? 0 : newt.inf.length;
        String nonc = "Detection: on=" + newt.on + ", sleep=" + newt.sleep + ", count=" + count;
        for (int idx = 0; idx < count; ++idx) {
            Configuration.DetectInf detinf = newt.inf[idx];
            nonc += ", {";
            if (detinf.domain != null) nonc += " domain=\"" + detinf.domain + "\"";
            if (detinf.ip != null) nonc += " IP=\"" + detinf.ip + "\"";
            if (detinf.port != -1) nonc += " port=" + detinf.port;
            nonc += " protocol=" + ((detinf.protocol == 1) ? "SSL" : "TCP");
            nonc += " request=\"" + detinf.request + "\"";
            nonc += " response=\"" + detinf.response + "\"";
            nonc += " waiting=" + detinf.waiting;
            nonc += " trying=" + detinf.trying;
            nonc += " }";
        }
        owner.record(1, "-AMNET-DETECT-INF", nonc);
        infTry = newt;
    }

    //Log the stored detection and make it the current one.
    private void initialize(Configuration.Detect newt) {
        // Its only caller passes the compacted array built by initialize(), so inf is non-null
        // here.
        String nonc = "Detection: on=" + newt.on + ", sleep=" + newt.sleep + ", count=" + newt.inf.length;
        for (int idx = 0; idx < newt.inf.length; ++idx) {
            Configuration.DetectInf detinf = newt.inf[idx];
            nonc += ", {";
            if (detinf.domain != null) nonc += " domain=\"" + detinf.domain + "\"";
            if (detinf.ip != null) nonc += " IP=\"" + detinf.ip + "\"";
            if (detinf.port != -1) nonc += " port=" + detinf.port;
            nonc += " protocol=" + ((detinf.protocol == 1) ? "SSL" : "TCP");
            nonc += " request=\"" + detinf.request + "\"";
            nonc += " response=\"" + detinf.response + "\"";
            nonc += " waiting=" + detinf.waiting;
            nonc += " trying=" + detinf.trying;
            nonc += " }";
        }
        owner.record(1, "-AMNET-DETECT-INF", nonc);
        infTry = newt;
    }

    //Actually detect the network.
    private boolean launch(Configuration.Address direct, Configuration.DetectInf[] detinfs, NetTest nettest) {
        //Preparate a group.
        int capacity = detinfs.length;
        // Each entry may yield a direct link and, when a proxy address is given, a proxied one, so
        // 3 entries with a proxy need 6 slots.
        if (direct != null) capacity *= 2;
        practicable = false;
        // Replacing detection makes links of any older group see their group is no longer current,
        // and they stop on their next event.
        detection = new AmnetDetect$Link[capacity];

        //Launch the detections.
        int cnt = 0;
        for (int ii = 0; ii < detinfs.length; ++ii) {
            //Launch not through the proxy.
            AmnetDetect$Link detect = new AmnetDetect$Link(this, detinfs[ii], null, detection, nettest);
            // Only links that started are stored; a link whose start failed gets no slot.
            if (detect.start() == true) detection[cnt++] = detect;
            //Launch through the proxy.
            if ((direct != null) && ((detect = new AmnetDetect$Link(this, detinfs[ii], direct, detection, nettest)).start() == true)) detection[cnt++] = detect;
        }

        //Release the group if there is no detection.
        if (cnt == 0) {
            //Report for the test network.
            if (nettest != null) nettest.report(true, false, true, ";;n;-;;0.0;0.0;0.0");
            //quit.
            detection = null;
            // Returning false leaves stampTry unchanged, so the periodic execute tries again at
            // its next call.
            return false;
        }

        //Back.
        return true;
    }

    //----------------------------------------
    //Write a configuration and make it to be the next detection to use.
    public void configure(Configuration.Detect newt) {
        //Write the new one.
        owner.putInt("/detect/on", (newt.on == true) ? 1 : 0, true, false);
        owner.putInt("/detect/sleep", newt.sleep, true, false);
        // Entries go under /detect/information/<index>. Domain, IP and port are written only when
        // set, and the count key only when inf is non-null, so a null inf leaves the stored count
        // and entries as they were.
        if (newt.inf != null) {
            String path;
            for (int ii = 0; ii < newt.inf.length; ++ii) {
                path = "/detect/information" + "/" + ii;
                if (newt.inf[ii].domain != null) owner.putStr(path + "/domain", newt.inf[ii].domain, true, false);
                if (newt.inf[ii].ip != null) owner.putStr(path + "/IP", newt.inf[ii].ip, true, false);
                if (newt.inf[ii].port != -1) owner.putInt(path + "/port", newt.inf[ii].port, true, false);
                owner.putInt(path + "/protocol", newt.inf[ii].protocol, true, false);
                owner.putStr(path + "/request", newt.inf[ii].request, true, false);
                owner.putStr(path + "/response", newt.inf[ii].response, true, false);
                owner.putInt(path + "/waiting", newt.inf[ii].waiting, true, false);
                owner.putInt(path + "/trying", newt.inf[ii].trying, true, false);
            }
            owner.putInt("/detect/information", newt.inf.length, true, false);
        }
        // All puts are committed together before the in-memory settings change.
        owner.storage.putCommit();
        //Write it.
        cfgDetect(newt);
    }

    //Execute the detection.
    public void execute(Configuration.Address direct) {
        long stampNow = AmnetUtil.msToS(System.currentTimeMillis());
        // A launch happens only when settings exist and are on and sleep has passed since the last
        // launch. For example, with sleep 60 and the last launch at 1000, the next can start at
        // 1060.
        if ((infTry != null) && (infTry.on == true) && (stampNow - stampTry >= infTry.sleep)) {
            // stampTry moves only on a successful launch, so a run in which no link started is
            // retried at the next call.
            if ((infTry.inf != null) && (infTry.inf.length != 0) && (launch(direct, infTry.inf, null) == true)) stampTry = stampNow;
        }
    }

    //Execute a detection for the test network.
    public void execute(Configuration.Address direct, NetTest nettest) {
        Configuration.DetectInf[] detinfs;
        // Without stored entries, the test uses one built-in TCP probe to a fixed public host,
        // with waiting 30 and a single try. It sends a HEAD request whose reply must begin with
        // "HTTP/1.1 200 ".
        if ((infTry == null) || (infTry.inf == null) || (infTry.inf.length == 0)) {
            //Create the detection by default.
            detinfs = new Configuration.DetectInf[1];
            detinfs[0] = new Configuration.DetectInf();
            detinfs[0].domain = "www.baidu.com";
            detinfs[0].protocol = 0;
            detinfs[0].request = "HEAD / HTTP/1.1\r\nHost: www.baidu.com\r\nContent-Length: 0\r\n\r\n";
            detinfs[0].response = "HTTP/1.1 200 ";
            detinfs[0].waiting = 30;
            detinfs[0].trying = 1;
        } else detinfs = infTry.inf;
        long stampNow = AmnetUtil.msToS(System.currentTimeMillis());
        // The test launch ignores on and sleep, but a successful one also restarts the periodic
        // schedule.
        if (launch(direct, detinfs, nettest) == true) stampTry = stampNow;
    }

    //Read the detection from the storage and make it the current one.
    public void initialize() {
        Configuration.Detect detect = new Configuration.Detect();
        Integer nodeInt;
        int cnt, detectNew;
        int idx;

        //Deal with the detection information.
        nodeInt = owner.getInt("/detect/on", true);
        // A missing key keeps the default from Configuration.Detect. Any non-zero value means on.
        if (nodeInt != null) detect.on = ((nodeInt == 0) ? false : true);
        nodeInt = owner.getInt("/detect/sleep", true);
        // sleep defaults to 60, and a smaller stored value is raised to 60: 30 becomes 60, while
        // 300 stays.
        if (nodeInt == null) detect.sleep = 60;
        else {
            detectNew = nodeInt.intValue();
            if (detectNew < 60) detect.sleep = 60;
            else detect.sleep = detectNew;
        }

        int cntDetect = 0;
        nodeInt = owner.getInt("/detect/information", true);
        if (nodeInt != null) {
            cntDetect = nodeInt.intValue();
            // A negative stored count is treated as zero.
            if (cntDetect < 0) cntDetect = 0;
        }
        Configuration.DetectInf[] information = new Configuration.DetectInf[cntDetect];

        for (int ii = 0; (ii < information.length); ++ii) {
            String path = "/detect/information" + "/" + ii;
            Configuration.DetectInf determination = new Configuration.DetectInf();
            // addr stays true only while every check passes. The first failed check skips the
            // remaining reads for that entry and leaves its slot null.
            boolean addr = true;
            //Determination the domain name.
            determination.domain = owner.getStr(path + "/domain", true);
            if (determination.domain != null) {
                determination.domain = determination.domain.trim();
                if (determination.domain.isEmpty() == true) determination.domain = null;
            }
            //Determination the IP.
            determination.ip = owner.getStr(path + "/IP", true);
            if (determination.ip != null) {
                determination.ip = determination.ip.trim();
                if (determination.ip.isEmpty() == true) determination.ip = null;
            }
            //Determination the port.
            if ((determination.domain == null) && (determination.ip == null)) addr = false;
            else {
                // Port is optional and keeps the DetectInf default when missing, but a stored
                // value outside 0..65535 rejects the entry.
                nodeInt = owner.getInt(path + "/port", true);
                if (nodeInt != null) {
                    if ((nodeInt.intValue() >= 0) && (nodeInt.intValue() <= 65535)) determination.port = nodeInt.intValue();
                    else addr = false;
                }
            }
            //Determination the protocol.
            if (addr == true) {
                nodeInt = owner.getInt(path + "/protocol", true);
                if (nodeInt == null) addr = false;
                else {
                    // Protocol is required and must be 0 (logged as TCP) or 1 (SSL).
                    if ((nodeInt.intValue() == 0) || (nodeInt.intValue() == 1)) determination.protocol = nodeInt.intValue();
                    else addr = false;
                }
            }
            //Determination the request and the response.
            if (addr == true) {
                determination.request = owner.getStr(path + "/request", true);
                determination.response = owner.getStr(path + "/response", true);
                if ((determination.request == null) || (determination.response == null)) addr = false;
            }
            //Determination the wait and try.
            if (addr == true) {
                nodeInt = owner.getInt(path + "/waiting", true);
                if (nodeInt == null) addr = false;
                else {
                    // waiting must lie in 1..100, and a missing or out-of-range value rejects the
                    // entry.
                    if ((nodeInt.intValue() > 0) && (nodeInt.intValue() <= 100)) determination.waiting = nodeInt.intValue();
                    else addr = false;
                }
            }
            if (addr == true) {
                nodeInt = owner.getInt(path + "/trying", true);
                if (nodeInt == null) addr = false;
                else {
                    // trying must lie in 0..100. Values 0 and 1 both give no retries in
                    // Link.again.
                    if ((nodeInt.intValue() >= 0) && (nodeInt.intValue() <= 100)) determination.trying = nodeInt.intValue();
                    else addr = false;
                }
            }
            //Match the detection.
            if (addr == true) information[ii] = determination;
        }

        // Compacts the valid entries in stored order: if entries 0 and 2 of 3 are valid, the
        // result is an array of 2 with no gap.
        cnt = 0;
        for (idx = 0; idx < information.length; ++idx) if (information[idx] != null) ++cnt;
        detect.inf = new Configuration.DetectInf[cnt];
        cnt = 0;
        for (idx = 0; idx < information.length; ++idx) if (information[idx] != null) detect.inf[cnt++] = information[idx];

        initialize(detect);

        // Backdates the last launch by sleep, so the first periodic execute can launch at once.
        stampTry = AmnetUtil.msToS(System.currentTimeMillis()) - detect.sleep;
    }
}
