// Stand-in for the client manager of a phone maker's push SDK (outside SDK; its push server is not
// reached here). Only the members the project calls.
package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

public class ClientManager {
    /** The bind state of a client channel. */
    public enum ClientStatus {
        unbind, binding, binded
    }

    /** One client channel: its user, its channel id and who listens to its state. */
    public static class ClientInfo {
        public String userId;
        public String channelId;
        private final List<StateListener> listeners = new ArrayList<StateListener>();

        /** Told when the channel's bind state changes. */
        public interface StateListener {
            void onStateChanged(ClientStatus oldState, ClientStatus newState, int errorCode);
        }

        public void removeListener(StateListener listener) {
            synchronized (this.listeners) {
                this.listeners.remove(listener);
            }
        }
    }
}
