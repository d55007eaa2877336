package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * One connection to a secure element reader.
 */
public interface ISEConnection {

    void open();

    void close();

    byte[] exchangeData(byte[] command);

    String[] getLastExchangedData();

    SEConnectionStatus getStatus();

    String getUniqueID();

    String getUniqueID(int msgType);

    String getVersions();
}
