// Stand-in for the public IP fetch of a phone maker's location SDK (outside SDK; its server is not
// reached here, so no IP is fetched). When done, the manager's state machine moves on.
package com.xiaomi.metoknlp.devicediscover;

import android.os.AsyncTask;

class RealIpGetFast extends AsyncTask<String, Void, String> {
    private final DeviceDiscoverManager manager;

    RealIpGetFast(DeviceDiscoverManager manager) {
        this.manager = manager;
    }

    @Override
    protected String doInBackground(String... urls) {
        return null;
    }

    @Override
    protected void onPostExecute(String ip) {
        this.manager.runStateMachine();
    }
}
