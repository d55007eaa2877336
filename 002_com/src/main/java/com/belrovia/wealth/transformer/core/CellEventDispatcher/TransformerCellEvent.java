/*
 * Carries one event for the cell event dispatcher: the destination cell id, delay, action,
 * description and an optional Intent payload. The dispatcher routes by getEventWho, where an empty
 * or null id means every registered cell. It also reads getEventWhat to track ACTION_SHOW and
 * ACTION_HIDE visibility.
 */
package com.belrovia.wealth.transformer.core.CellEventDispatcher;

import android.content.Intent;

public class TransformerCellEvent {
    public enum Action {
        ACTION_HIDE,
        ACTION_SHOW,
        ACTION_HIDE_ME,
        ACTION_SHOW_ME,
        ACTION_HIDE_REDPOINT,
        ACTION_SHOW_REDPOINT,
        ACTION_TRANSFER_DATA,
        ACTION_CUSTOM,
        ACTION_REFRESH_SELF
    }

    /**
     * which cell receive this event, empty string stands for all
     */
    public String destCellID;
    public String doCellID;
    /**
     * action delay
     */
    public int delay;
    /**
     * action type
     */
    public Action action;
    /**
     * 表现形式
     */
    public String desc;
    public Intent transferData;

    /**
     * Used by the dispatcher's top-cell logic, which then sets destCellID and action directly.
     * delay stays 0 and the other fields stay null.
     */
    public TransformerCellEvent() {}

    public TransformerCellEvent(String destCellID, int delay, TransformerCellEvent.Action action, String desc) {
        this.destCellID = destCellID;
        this.delay = delay;
        this.action = action;
        this.desc = desc;
    }

    public TransformerCellEvent(String destCellID, int delay, TransformerCellEvent.Action action, String desc, Intent transferData) {
        this.destCellID = destCellID;
        this.delay = delay;
        this.action = action;
        this.desc = desc;
        this.transferData = transferData;
    }

    /**
     * Only constructor that sets doCellID; transferData is left null here.
     */
    public TransformerCellEvent(String destCellID, int delay, String doCellID, TransformerCellEvent.Action action, String desc) {
        this.destCellID = destCellID;
        this.doCellID = doCellID;
        this.delay = delay;
        this.action = action;
        this.desc = desc;
    }

    public String getEventWho() {
        return destCellID;
    }

    public TransformerCellEvent.Action getEventWhat() {
        return action;
    }

    /**
     * Stored and returned as is; the dispatcher does not apply the delay itself.
     */
    public int getEventWhen() {
        return delay;
    }

    public String getEventWhy() {
        return desc;
    }

    public Intent getEventData()  {
        return transferData;
    }
}
