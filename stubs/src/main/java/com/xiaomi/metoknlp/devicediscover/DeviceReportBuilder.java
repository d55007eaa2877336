// Stand-in for the device report builder of a phone maker's location SDK (outside SDK). Only the
// members the project calls; the report is a JSON object of the values set.
package com.xiaomi.metoknlp.devicediscover;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

class DeviceReportBuilder {
    private final JSONObject values = new JSONObject();

    /** A built report. */
    static class Report {
        private final JSONObject json;

        Report(JSONObject json) {
            this.json = json;
        }

        JSONObject toJson() {
            return this.json;
        }
    }

    private DeviceReportBuilder put(String name, Object value) {
        try {
            this.values.put(name, value);
        } catch (JSONException e) {
        }
        return this;
    }

    DeviceReportBuilder setBssid(String value) {
        return put("bssid", value);
    }

    DeviceReportBuilder setIp(String value) {
        return put("ip", value);
    }

    DeviceReportBuilder setAppId(String value) {
        return put("appId", value);
    }

    DeviceReportBuilder setApSsid(String value) {
        return put("apSsid", value);
    }

    DeviceReportBuilder setApMac(String value) {
        return put("apMac", value);
    }

    DeviceReportBuilder setScanStart(long value) {
        return put("scanStart", value);
    }

    DeviceReportBuilder setDuration(long value) {
        return put("duration", value);
    }

    DeviceReportBuilder setDeviceSsid(String value) {
        return put("deviceSsid", value);
    }

    DeviceReportBuilder setDeviceModel(String value) {
        return put("deviceModel", value);
    }

    DeviceReportBuilder setDevices(List devices) {
        return put("devices", new JSONArray(devices));
    }

    Report build() {
        try {
            return new Report(new JSONObject(this.values.toString()));
        } catch (JSONException e) {
            return new Report(new JSONObject());
        }
    }
}
