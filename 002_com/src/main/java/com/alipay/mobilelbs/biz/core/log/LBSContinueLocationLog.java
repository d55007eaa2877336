/*
 * Reports one continuous-location session as an LBS_CONTINUE behaviour event. Callers fill the
 * public fields, then printLog adds the session counters on top of the common parameters set by
 * LBSLocationLog.printLog, sends the event, and writes a matching trace line.
 */
package com.alipay.mobilelbs.biz.core.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.util.MonitorUtils;

public class LBSContinueLocationLog extends LBSLocationLog {
    /**
     * Unset strings default to empty and unset counters to zero, so an unset field still yields
     * its key with an empty or zero value.
     */
    public String end_timestamp = "";
    public long dataErrorAccount = 0;
    public long failAccount = 0;
    public String locations = "";
    public String start_timestamp = "";
    public long successAccount = 0;
    public long totalAccount = 0;

    public LBSContinueLocationLog() {
        this.seedId = "LBS_CONTINUE";
    }

    @Override // com.alipay.mobilelbs.biz.core.log.LBSLocationLog
    public void printLog() {
        // The base call has to come first: it sets the behaviour product and the shared device and
        // network params that this method then adds to.
        super.printLog();
        this.behavor.setSeedID(this.seedId);
        this.behavor.setParam1(this.bizType);
        this.behavor.setParam2(this.locatingInterval);
        this.behavor.setParam3(this.isLocationSuccess);
        this.behavor.addExtParam("locations", this.locations);
        // The key is startup_timestamp even though the field is start_timestamp.
        this.behavor.addExtParam("startup_timestamp", this.start_timestamp);
        this.behavor.addExtParam("end_timestamp", this.end_timestamp);
        this.behavor.addExtParam("totalAccount", String.valueOf(this.totalAccount));
        this.behavor.addExtParam("successAccount", String.valueOf(this.successAccount));
        this.behavor.addExtParam("failAccount", String.valueOf(this.failAccount));
        this.behavor.addExtParam("dataErrorAccount", String.valueOf(this.dataErrorAccount));
        // The event is sent before the trace line is built, and the trace line then lists the same
        // ext params.
        LoggerFactory.getBehavorLogger().event(null, this.behavor);
        StringBuilder sb = new StringBuilder("lbs_mdap_cont");
        sb.append(", seedID: ").append(this.seedId);
        sb.append(", businessCaller: ").append(this.bizType);
        sb.append(", locatingInterval: ").append(this.locatingInterval);
        sb.append(", isLocationSuccess: ").append(this.isLocationSuccess);
        MonitorUtils.fillBufferWithParams(sb, this.behavor.getExtParams(), null);
        LoggerFactory.getTraceLogger().info(LBSLocationLog.TAG, sb.toString());
    }
}
