/*
 * Records how one response differs from the last: a change type, the floors that changed, the
 * floors whose timestamps changed, and the template, config, data and log timestamps. The copy
 * constructor gives the copy its own sets and maps, so later changes to either object do not show
 * in the other. clear() resets only the change fields and keeps the timestamps.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import android.support.v4.util.ArrayMap;

import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ResponseChangeStatus {

    /** 变化类型 */
    public int changeType;

    /** 变动楼层 */
    public final Set changedFloors;

    /** 时间变化了的楼层 */
    public final Set timeChangedFloors;

    ///// 以下是用来记录各个时间戳信息
    /** 最新的template的化时间 */
    public Long       templateTimestamp;
    /** 最新的Config级别的化时间 */
    public final Map configTimestamp;
    /** 数据 */
    public final Map dataTimestamp;
    /** 日志 */
    public final Map logTimestamp;

    public ResponseChangeStatus() {
        this.changedFloors = new HashSet();
        this.timeChangedFloors = new HashSet();
        // ArrayMap from the support library, a Map kept compact for small sizes.
        this.configTimestamp = new ArrayMap();
        this.dataTimestamp = new ArrayMap();
        this.logTimestamp = new ArrayMap();
    }

    /**
     * The timestamp maps are created before the null check because they are final and must be
     * assigned on every path.
     */
    public ResponseChangeStatus(ResponseChangeStatus responseChangeStatus) {
        this.configTimestamp = new ArrayMap();
        this.dataTimestamp = new ArrayMap();
        this.logTimestamp = new ArrayMap();

        // A null source gives the same empty state as the no-argument constructor.
        if (responseChangeStatus == null) {
            this.changedFloors = new HashSet();
            this.timeChangedFloors = new HashSet();
        } else {
            this.changeType = responseChangeStatus.changeType;
            this.changedFloors = new HashSet(responseChangeStatus.changedFloors);
            this.timeChangedFloors = new HashSet(responseChangeStatus.timeChangedFloors);
            // The entries are copied into this object's own maps, but the key and value objects
            // are shared with the source.
            this.configTimestamp.putAll(responseChangeStatus.configTimestamp);
            this.dataTimestamp.putAll(responseChangeStatus.dataTimestamp);
            this.logTimestamp.putAll(responseChangeStatus.logTimestamp);
            this.templateTimestamp = responseChangeStatus.templateTimestamp;
        }
    }

    /**
     * templateTimestamp and the three timestamp maps are left untouched, so they carry over
     * between uses.
     */
    public void clear() {
        changeType = 0;
        changedFloors.clear();
        timeChangedFloors.clear();
    }

    @Override
    public String toString() {
        return "ResponseChangeStatus{" + "changeType="
                + AlertUtils.getResponseChangeTypeString(changeType) + ", changedFloors="
                + changedFloors + ", timeChangedFloors=" + timeChangedFloors
                + ", templateTimestamp=" + templateTimestamp + ", configTimestamp="
                + configTimestamp + ", dataTimestamp=" + dataTimestamp + ", logTimestamp="
                + logTimestamp + '}';
    }
}
