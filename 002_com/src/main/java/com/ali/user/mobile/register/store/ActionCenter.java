package com.ali.user.mobile.register.store;

import android.os.Bundle;

import com.ali.user.mobile.register.Account;
import com.ali.user.mobile.register.model.SimpleRequest;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.register.model.StateUtils;
import com.ali.user.mobile.register.router.LocalRouter;
import com.ali.user.mobile.register.router.RPCRouter;

/**
 * Holds the registration state. Every change makes a new state from a copy (State.edit), saves
 * it (StateUtils) and reports it: local changes to the local router, remote steps through the RPC
 * router, whose answer comes back in onRemoteState.
 */
public class ActionCenter {
    private volatile State state = new State();
    private LocalRouter localCallback;
    private RPCRouter remoteCallback;

    public void setLocalCallback(LocalRouter localCallback) {
        this.localCallback = localCallback;
    }

    public void setRemoteCallback(RPCRouter remoteCallback) {
        this.remoteCallback = remoteCallback;
    }

    public State getState() {
        return state;
    }

    /** Starts from a saved state, e.g. when an interrupted registration is reopened. */
    public void initState(State lastState) {
        state = lastState == null ? new State() : lastState.edit();
    }

    public void updateAccount(Account account) {
        State next = state.edit();
        next.updateAccount(account);
        state = next;
        StateUtils.update();
    }

    /**
     * A change made on the phone itself, e.g. "ms" with the code read from an sms: page names it
     * and data carries its values.
     */
    public void updateStateLocally(String page, Bundle data) {
        State next = state.edit();
        next.type = 1;
        next.page = page;
        next.bundle = data;
        state = next;
        StateUtils.update();
        if (localCallback != null) {
            localCallback.onStateChanged(next);
        }
    }

    public void fetchRemoteState(SimpleRequest request) {
        if (remoteCallback != null) {
            remoteCallback.fetch(request, state.edit(), this);
        }
    }

    public void onRemoteState(State remoteState) {
        state = remoteState;
        StateUtils.update();
        if (localCallback != null) {
            localCallback.onStateChanged(remoteState);
        }
    }
}
