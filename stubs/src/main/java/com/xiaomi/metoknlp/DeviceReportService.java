// Stand-in for the device report service of a phone maker's push SDK (outside SDK; its report
// server is not reached here, so a report is only logged). Only the members the project calls.
package com.xiaomi.metoknlp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class DeviceReportService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void reportDevices(String json) {
        Log.i("DeviceReport", json);
    }
}
