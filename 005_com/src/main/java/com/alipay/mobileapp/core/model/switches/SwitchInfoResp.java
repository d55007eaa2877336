/*
 * Serializable response with a switches map, a list of keys to delete, a success flag and an
 * increment flag that defaults to false.
 */
package com.alipay.mobileapp.core.model.switches;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SwitchInfoResp implements Serializable {
    public String responseTime;
    public boolean success;
    public boolean increment = false;
    public List<String> deleteKeys;
    public Map<String, String> switches;

}
