/*
 * Describes the virus a ScanResult matched: id, name, description, type, risk level and time.
 */
package com.alibaba.wlc.service.app.bean;

import java.io.Serializable;

public class VirusInfo implements Serializable {
    public int id;
    public String name;
    public String desc;
    public Const.VirusType type;
    public Const.RiskLevel level;
    public long time;
}
