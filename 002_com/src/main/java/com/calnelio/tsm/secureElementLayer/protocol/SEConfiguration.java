package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * Settings of one secure element connection: its type (-1 until set), the AID of the card's ID
 * manager, a fixed unique ID if the caller has one, and the timeout of each card operation in
 * milliseconds.
 */
public class SEConfiguration {

    private int type = -1;

    private String idManagerAID;

    private String uniqueID;

    private int seConnectionTimeout;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIDManagerAID() {
        return idManagerAID;
    }

    public void setIDManagerAID(String idManagerAID) {
        this.idManagerAID = idManagerAID;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public int getSeConnectionTimeout() {
        return seConnectionTimeout;
    }

    public void setSeConnectionTimeout(int seConnectionTimeout) {
        this.seConnectionTimeout = seConnectionTimeout;
    }
}
