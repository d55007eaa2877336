/*
 * Implements ISEConnection over the Open Mobile API. open, close and exchangeData each run their
 * blocking work as a ConnectionTask through runTask, on a single-thread executor with the
 * configured timeout, and those tasks read and write the reader, session and channel fields
 * directly. exchangeData needs open to have run first. It sends SELECT-by-name commands through a
 * task that opens a new logical channel and sends every other command on the current channel. The
 * first four command bytes and the last status word are kept for getLastExchangedData.
 */
package com.calnelio.tsm.secureElementLayer.connection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calnelio.tsm.common.utils.CommonUtils;
import com.calnelio.tsm.common.utils.FormatException;
import com.calnelio.tsm.common.utils.HexaUtils;
import com.calnelio.tsm.secureElementLayer.manager.ResponseValidator;
import com.calnelio.tsm.secureElementLayer.protocol.ISEConnection;
import com.calnelio.tsm.secureElementLayer.protocol.SEConfiguration;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionStatus;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionTimeoutException;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;
import com.calnelio.tsm.secureElementLayer.protocol.SESecurityException;
import com.calnelio.tsm.secureElementLayer.service.SEServiceHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.Session;

final class SecureElementConnection implements ISEConnection {
    private static final String className = SecureElementConnection.class.getName();
    /**
     * lastCommand holds the first 8 hex characters of the latest command. lastResponse holds its
     * 4-character status word; it is empty while a command is pending and null when the response
     * was too short.
     */
    private String lastCommand = "";
    private String lastResponse = "";
    private final SEConfiguration configuration;
    private final Context context;
    /**
     * Having one worker thread makes tasks run one at a time, in submission order, off the
     * caller's thread.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Starts at STATUS_CLOSE. runTask shows STATUS_BUSY only while a task runs, open sets
     * STATUS_OPEN, and close can reset it to STATUS_CLOSE.
     */
    private SEConnectionStatus status;
    private static final byte[] readBinaryCmd = {(byte) 0x00, (byte) 0xb0, (byte) 0x00, (byte) 0x00, (byte) 10};
    private static final byte[] selectCmd = {(byte) 0x00, (byte) 0xa4, (byte) 0x08, (byte) 0x04, (byte) 0x02, (byte) 0x2f,
            (byte) 0xe2};
    private static final byte[] getCinCmd = {(byte) 0x80, (byte) 0xca, (byte) 0x9f, (byte) 0x7f, (byte) 0x00};
    private static final byte[] getIdCmd = {(byte) 0x80, (byte) 0xca, (byte) 0x00, (byte) 0x42, (byte) 0x00};
    private static final byte[] getCudCmd = {(byte) 0x80, (byte) 0xca, (byte) 0x00, (byte) 0x45, (byte) 0x00};
    /**
     * These fields are written by tasks on the executor thread and read by this class on the
     * caller's thread. reader and session come from OpenSessionTask, and channel comes from
     * openChannel.
     */
    Reader reader = null;
    Session session = null;
    Channel channel = null;
    final String seName;

    public SecureElementConnection(String seName, SEConfiguration configuration, Context context) {
        this.configuration = configuration;
        this.context = context;
        this.seName = seName;
        this.status = SEConnectionStatus.STATUS_CLOSE;
    }

    /**
     * Restores the saved status even when the task throws, so a failed step never leaves the
     * connection busy.
     */
    private Object runTask(ConnectionTask task) {
        SEConnectionStatus previousStatus = this.status;
        this.status = SEConnectionStatus.STATUS_BUSY;
        try{
            return ConnectionTask.execute(task, this.executor, this.configuration.getSeConnectionTimeout());
        } finally {
            this.status = previousStatus;
        }
    }

    /**
     * First selects the ID manager AID on a new channel. msgType 0 sends one command and reads
     * data from offset 3. msgType 1 sends two commands, reads data from offset 2 of each and joins
     * the results. Any other msgType returns an empty string after a successful select.
     */
    private String readCardManagerData(final int msgType) {
        String managerData = "";
        byte[] responseToSelectAid = null;
        try {
            byte[] cmd = null;
            responseToSelectAid = selectAid(this.configuration.getIDManagerAID());
            if(ResponseValidator.isSuccess(responseToSelectAid)) {
                switch (msgType) {
                    case 0:
                        cmd = getCinCmd;
                        setLastCommand(HexaUtils.byteArrayToHexaStr(cmd, ""));
                        responseToSelectAid = transmit(cmd);
                        managerData = extractCardManagerData(responseToSelectAid, 3);
                        break;
                    case 1:
                        StringBuilder cardManagerDataBuilder = new StringBuilder();
                        cmd = getIdCmd;
                        setLastCommand(HexaUtils.byteArrayToHexaStr(cmd, ""));
                        responseToSelectAid = transmit(cmd);
                        cardManagerDataBuilder.append(extractCardManagerData(responseToSelectAid, 2));
                        cmd = getCudCmd;
                        setLastCommand(HexaUtils.byteArrayToHexaStr(cmd, ""));
                        responseToSelectAid = transmit(cmd);
                        cardManagerDataBuilder.append(extractCardManagerData(responseToSelectAid, 2));
                        managerData = cardManagerDataBuilder.toString();
                        break;
                }
            } else {
                int SW = 0;
                if(responseToSelectAid != null && responseToSelectAid.length >= 2) {
                    // The bytes are masked to avoid sign extension. For example, a response ending
                    // 0x12 0x34 gives (0x12 << 8) + 0x34 = 4660 in the message.
                    SW = (responseToSelectAid[responseToSelectAid.length - 2] & 255) << 8;
                    SW += responseToSelectAid[responseToSelectAid.length - 1] & 255;
                }
                throw new SEException("Unable to select card Manager AID:" + SW);
            }
        } finally {
            // Runs on success and on failure: it records the status word of the last response and
            // then wipes that array.
            storeLastStatusWord(responseToSelectAid);
            CommonUtils.clearData(responseToSelectAid);
            CommonUtils.clearData((byte[]) null);
        }
        return managerData;
    }

    /**
     * Needs a response that ResponseValidator accepts. For example, with offset 3 and the value 4
     * at index 2, the bytes at indices 3 to 6 become 8 hex characters.
     */
    private static String extractCardManagerData(final byte[] managerData, final int offset) {
        if(ResponseValidator.isSuccess(managerData)) {
            // The byte before the offset holds the length of the data that follows
            byte[] tmp = new byte[managerData[offset - 1]];
            System.arraycopy(managerData, offset, tmp, 0, tmp.length);
            return HexaUtils.byteArrayToHexaStr(tmp, "");
        }else {
            throw new SEException("Unable to get card manager data using APDU");
        }
    }

    /**
     * A null or too-short response stores null. Otherwise the last two bytes are stored as 4 hex
     * characters and the temporary copy is wiped.
     */
    private void storeLastStatusWord(final byte[] responseToSelectAid) {
        if(responseToSelectAid == null || responseToSelectAid.length < 2) {
            this.lastResponse = null;
        } else {
            byte[] statusWord = new byte[2];
            try {
                System.arraycopy(responseToSelectAid, responseToSelectAid.length - 2, statusWord, 0, 2);
                this.lastResponse = HexaUtils.byteArrayToHexaStr(statusWord, "");
            } finally {
                CommonUtils.clearData(statusWord);
            }
        }
    }

    byte[] getSelectResponse() {
        byte[] selectResponse;
        // SelectAidTask replaces this empty result with AA AA, since no channel is open.
        if (this.channel == null || this.channel.isClosed()) {
            selectResponse = new byte[0];
        } else {
            // getSelectResponse is not available on every Open Mobile API version, so it is looked up at runtime
            try {
                Method getSelectResponseMethod = this.channel.getClass().getMethod("getSelectResponse");
                selectResponse = (byte[]) getSelectResponseMethod.invoke(this.channel);
            } catch (NoSuchMethodException e) {
                selectResponse = null;
            } catch (IllegalAccessException e) {
                selectResponse = null;
            } catch (InvocationTargetException e) {
                selectResponse = null;
            }
            // When reflection fails or returns null, an open channel is reported with the status
            // bytes 90 00.
            if (selectResponse == null) {
                selectResponse = new byte[] { (byte) 0x90, (byte) 0x00 };
            }
        }
        return selectResponse;
    }

    /**
     * The result is the select response, or AA AA when no channel could be opened.
     */
    private byte[] selectAid(final String AID) {
        return (byte[]) runTask(new SelectAidTask(this, AID));
    }

    /**
     * Returns the versionName of the first of the two service packages that is installed, or an
     * empty string when neither is.
     */
    private String getApiVersion() {
        String smartcardApiVersion = "";
        try {
            smartcardApiVersion = this.context.getPackageManager().getPackageInfo("android.smartcard", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                smartcardApiVersion = this.context.getPackageManager().getPackageInfo("org.simalliance.openmobileapi.service", 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {}
        }
        return smartcardApiVersion;
    }

    /**
     * Uses the hex AID, or the default applet when the AID is null or empty, and needs open to
     * have set session. Security errors become SESecurityException. Format, not-found and I/O
     * errors are swallowed and leave channel unchanged.
     */
    void openChannel(final String AID) {
        if (!TextUtils.isEmpty(AID)) {
            try {
                this.channel = this.session.openLogicalChannel(HexaUtils.hexaStrToByteArray(AID));
            } catch (FormatException e) {
            } catch (SecurityException e) {
                throw new SESecurityException(e);
            } catch (NoSuchElementException e) {
            } catch (java.io.IOException ignored) {}
        } else {
            try {
                this.channel = this.session.openLogicalChannel(null);
            } catch (SecurityException e) {
                throw new SESecurityException(e);
            } catch (NoSuchElementException ignored) {
            } catch (java.io.IOException ignored) {}
        }
    }

    /**
     * Fails at once, without queuing a task, when no channel is open.
     */
    private byte[] transmit(final byte[] command) {
        if (this.channel != null && !this.channel.isClosed()) {
            return (byte[]) runTask(new TransmitTask(this, command));
        }
        throw new SEException("No channel opened!");
    }

    /**
     * Reads the card only when an ID manager AID is configured. Any SEException yields an empty
     * string.
     */
    private String readCardIdentifier() {
        String readCardIdentifier = "";
        if (!TextUtils.isEmpty(this.configuration.getIDManagerAID())) {
            try {
                readCardIdentifier = readCardManagerData(0);
            } catch (SEException ignored) {}
        }
        return readCardIdentifier;
    }
    private void setLastCommand(final String command) {
        // A command of fewer than 4 bytes makes substring throw. Clearing lastResponse keeps a
        // stale status word from being paired with the new command.
        this.lastCommand = command.substring(0, 8);
        this.lastResponse = "";
    }

    /**
     * Returns the joined data of both msgType 1 responses, and only when an ID manager AID is
     * configured.
     */
    private String readCud() {
        String readCUD = "";
        if (!TextUtils.isEmpty(this.configuration.getIDManagerAID())) {
            // Failures are ignored and an empty CUD is returned
            try {
                readCUD = readCardManagerData(1);
            } catch (SEConnectionTimeoutException e) {
            } catch (SEException e) {
            }
        }
        return readCUD;
    }

    public final void close() {
        ConnectionTask closeTask = new CloseTask(this);
        try {
            runTask(closeTask);
        } finally {
            // Checks only the channel, so the status becomes STATUS_CLOSE, even after the task has
            // thrown, only when the channel is gone or closed.
            if (this.channel == null || this.channel.isClosed()) {
                this.status = SEConnectionStatus.STATUS_CLOSE;
            }
        }
    }

    /**
     * A command of at least 5 bytes whose second and third bytes are A4 04 is not sent as is; it
     * becomes a selectAid call. For example, 00 A4 04 00 02 11 22 selects the AID 1122 on a fresh
     * channel. Other commands go on the current channel, and a default channel is opened first if
     * none is open.
     */
    public final byte[] exchangeData(final byte[] command) {
        if (this.status == SEConnectionStatus.STATUS_CLOSE) {
            throw new SEException("Connection to SE is not open. Call open() first before exchanging data with the Secure Element");
        }
        byte[] response = null;
        try {
            setLastCommand(HexaUtils.byteArrayToHexaStr(command, ""));
            if (command != null) {
                if (command.length > 4 && command[1] == (byte) 0xA4 && command[2] == (byte) 0x04) {
                    String aid = HexaUtils.byteArrayToHexaStr(command, 5, command[4] & 0xff, "");
                    response = selectAid(aid);
                } else {
                    if (this.channel != null && !this.channel.isClosed()) {
                        response = transmit(command);
                    } else {
                        openChannel(null);
                        response = transmit(command);
                    }
                }
            }
        } finally {
            // Records the response's status word even when a step throws. A null response stores
            // null.
            storeLastStatusWord(response);
        }
        return response;
    }

    public final String[] getLastExchangedData() {
        return new String[]{this.lastCommand, this.lastResponse};
    }

    public final SEConnectionStatus getStatus() {
        return this.status;
    }

    /**
     * A configured unique ID takes priority. Otherwise the ID is read from the card, giving an
     * empty string on failure.
     */
    public final String getUniqueID() {
        String ID = "";
        if (TextUtils.isEmpty(this.configuration.getUniqueID())) {
            ID = readCardIdentifier();
        } else if (!TextUtils.isEmpty(this.configuration.getUniqueID())) {
            ID = this.configuration.getUniqueID();
        }
        return ID;
    }

    /**
     * Unlike the no-argument form, this returns an empty string when a unique ID is configured. It
     * also returns an empty string for any msgType other than 0 or 1.
     */
    public final String getUniqueID(final int msgType) {
        String ID = "";
        if (TextUtils.isEmpty(this.configuration.getUniqueID())) {
            switch (msgType) {
                case 0:
                    ID = readCardIdentifier();
                    break;
                case 1:
                    ID = readCud();
                    break;
            }
        }
        return ID;
    }

    public final String getVersions() {
        String versions;
        String apiLevel = getApiVersion();
        if(TextUtils.isEmpty(apiLevel)) {
            versions = "OpenMobile API version: 3.1.0";
        } else {
            versions = "SmartCard API version: " + apiLevel;
        }
        return versions;
    }

    /**
     * Requires SEServiceHelper to be connected. STATUS_OPEN is set only after runTask returns, so
     * if the session task fails or times out the previous status remains.
     */
    public final void open() {
        if (!SEServiceHelper.getInstance().isConnected()) {
            throw new SEException("Service not ready.");
        }
        OpenSessionTask openTask = new OpenSessionTask(this);
        runTask(openTask);
        this.status = SEConnectionStatus.STATUS_OPEN;
    }
}
