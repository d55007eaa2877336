/*
 * Broadcasts WiFi credentials, a user id and a token to listening devices by encoding each payload
 * byte in the length of a UDP datagram sent to port 50000. startProvision packs the data into
 * sendDataByte and starts a repeating Timer running SenderTimerTask, which repacks, sends start
 * frames, then one frame per payload byte with periodic sync frames. startReceiving runs a second
 * timer that blocks on the receive socket and logs each sender and datagram length. All state
 * (buffers, sockets, timers, counters) lives in the single instance from getInstance, so the
 * sender and receiver tasks share frameBuffer.
 */
package com.alibaba.coin.module;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 基于UDP的WiFi设备一键配网策略
 *
 */
public class AINetSmartConfig {

    private final String TAG = "#Broadcast_WIFI#";

    /**
     * volatile is required for the double-checked locking below, so another thread never sees a
     * partly constructed instance.
     */
    private static volatile AINetSmartConfig instance = null;

    public static AINetSmartConfig getInstance() {
        if (instance == null) {
            synchronized (AINetSmartConfig.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new AINetSmartConfig();
                }
            }
        }

        return instance;
    }

    /**
     * Blocks a second startProvision call; only stopProvision clears it.
     */
    private Boolean isProvisioning = false;

    private Timer sendTimer = null;
    private Timer receiveTimer = null;
    /**
     * Milliseconds slept between frames, and also the per-byte unit of the send timer period.
     */
    private static final int SLEEP_TIME = 15;

    /**
     * Datagram length of the start frames; every frame length must stay within frameBuffer's 1500
     * bytes.
     */
    private final int FRAME_START = 1248;    // 起始数据
    /**
     * Sync frames have length 992 plus the 1-based number of the eight-byte group just sent, e.g.
     * 993 after bytes 0 to 7.
     */
    private final int SYN_FRAME_START = 31 * 32;    // 同步数据

    static String UDP_ADDR = "255.255.255.255";

    //设备监听端口
    static int UDP_PORT = 50000;

    DatagramSocket sendSocket;
    DatagramSocket receiverSocket;

    String ssid;
    String password;
    String usrId;
    String token;

    /**
     * Packed payload; byte 0 holds the full packet length including the two checksum bytes, which
     * sets both the number of data frames and the timer period.
     */
    byte[] sendDataByte = new byte[200];
    /**
     * Sends use only its length, never its content; the receiver task also receives into it.
     */
    byte[] frameBuffer = new byte[1500];

    /**
     * Written by packSSID and read by getFlagByte, so the SSID must be packed before
     * getFlagByte(true) runs, as packetData does.
     */
    private boolean isChinessSSID = false;
    /**
     * Makes the next sender run emit the long start-frame preamble instead of three frames.
     */
    boolean isFirstSend = false;
    /**
     * Counts sender runs in a cycle of fifteen; see SenderTimerTask.run.
     */
    int currentSendTimes = 0;

    private AINetSmartConfig() {
    }

    /**
     * Bit 0 marks that an SSID is present (packetData passes true only when it has one) and bit 5
     * marks a six-bit packed SSID: ASCII SSID gives 0x01, non-ASCII 0x21, no SSID 0x00.
     */
    private byte getFlagByte(boolean hasPsw) {
        byte ret = new Byte((byte) 0x00);

        if (hasPsw) {
            ret = (byte) (ret | 0x01);
        }

        if (hasPsw && isChinessSSID) {
            ret = (byte) (ret | 0x20);
        }

        return ret;
    }

    /**
     * 是否全部是ASCII字符
     */
    private boolean isSSidDataASCII(byte[] sj) {
        boolean ret = true;
        // A null or empty array counts as ASCII.
        if (sj == null || sj.length == 0) {
            return ret;
        }

        for (int i = 0; i < sj.length; i++) {
            int ch = sj[i] & 0xFF;
            // Only printable ASCII 32 to 126 qualifies; any control byte or UTF-8 multibyte byte
            // fails.
            if (ch < 32 || ch > 126) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * 打包WiFi名称 (从3字节数据压缩到4字节)
     */
    private byte[] packSSID(byte[] sj) {
        byte[] ret = null;
        if (sj == null || sj.length == 0) {
            return ret;
        }
        // ASCII bytes are shifted down by 32, so 'A' (65) becomes 33 and every value falls in 0 to
        // 94.
        if (isSSidDataASCII(sj)) {
            isChinessSSID = false;
            ret = new byte[sj.length];
            for (int i = 0; i < sj.length; i++) {
                ret[i] = (byte) ((sj[i] & 0xFF) - 32);
            }
        } else {
            // Otherwise the bytes are split into bits least significant first and regrouped six at
            // a time; the seven spare zero entries let the last group read past the real bits.
            isChinessSSID = true;
            byte temp_bit[] = new byte[(sj.length * 8) + 7];
            int k = 0;
            for (int i = 0; i < sj.length; i++) {
                temp_bit[k++] = (byte) ((sj[i]) & 1);
                temp_bit[k++] = (byte) ((sj[i] >> 1) & 1);
                temp_bit[k++] = (byte) ((sj[i] >> 2) & 1);
                temp_bit[k++] = (byte) ((sj[i] >> 3) & 1);
                temp_bit[k++] = (byte) ((sj[i] >> 4) & 1);
                temp_bit[k++] = (byte) ((sj[i] >> 5) & 1);
                temp_bit[k++] = (byte) ((sj[i] >> 6) & 1);
                temp_bit[k++] = (byte) ((sj[i] >> 7) & 1);
            }

            // Ceiling of bits/6: three bytes (24 bits) give four values, two bytes (16 bits) give
            // three, the last reading bits 12 to 17 with 16 and 17 zero.
            int len6Bit = (sj.length * 8 + 5) / 6;
            ret = new byte[len6Bit];
            for (int i = 0; i < len6Bit; i++) {
                ret[i] = (byte) (temp_bit[i * 6 + 0] | (temp_bit[i * 6 + 1] << 1)
                        | (temp_bit[i * 6 + 2] << 2) | (temp_bit[i * 6 + 3] << 3)
                        | (temp_bit[i * 6 + 4] << 4) | (temp_bit[i * 6 + 5] << 5));
            }
        }
        return ret;
    }

    /**
     * 打包WiFi密码信息，生成待发送的数据
     */
    final void packetData(String _ssid, String _pwd, String _usrId, String _token) {
        try {
            // Any exception in this block is caught and logged below, leaving sendDataByte partly
            // written.
            byte[] _pwdByte = _pwd.getBytes("UTF-8");
            byte[] _usrIdByte = _usrId.getBytes("UTF-8");
            byte[] _tokenByte = _token.getBytes("UTF-8");

            int dataLen = 0;
            if (_ssid != null && _ssid.length() > 0) {
                byte[] _ssidByteOrg = _ssid.getBytes("UTF-8");
                byte[] _ssidByte = packSSID(_ssidByteOrg);
                // Byte 0 is 6 header bytes plus fields plus 2 checksum bytes; e.g. SSID 4,
                // password 8, usrId 6, token 10 gives 8+4+8+6+10 = 36.
                sendDataByte[0] = (byte) (8 + _ssidByte.length + _pwdByte.length
                        + _usrIdByte.length + _tokenByte.length);
                sendDataByte[1] = (getFlagByte(true));
                sendDataByte[2] = (byte) _ssidByte.length;
                sendDataByte[3] = (byte) _pwdByte.length;
                sendDataByte[4] = (byte) _usrIdByte.length;
                sendDataByte[5] = (byte) _tokenByte.length;

                int count = 6;
                for (int i = 0; i < _ssidByte.length; i++) {
                    sendDataByte[count++] = _ssidByte[i];
                }
                for (int i = 0; i < _pwdByte.length; i++) {
                    // Password, usrId and token are only offset by 32, never six-bit packed,
                    // whatever the SSID mode.
                    sendDataByte[count++] = (byte) ((_pwdByte[i] & 0xFF) - 32);
                }
                for (int i = 0; i < _usrIdByte.length; i++) {
                    sendDataByte[count++] = (byte) ((_usrIdByte[i] & 0xFF) - 32);
                }
                for (int i = 0; i < _tokenByte.length; i++) {
                    sendDataByte[count++] = (byte) ((_tokenByte[i] & 0xFF) - 32);
                }

                dataLen = count;
            } else {
                // Without an SSID the header is 5 bytes, so the total is fields plus 5 plus 2
                // checksum bytes.
                sendDataByte[0] = (byte) (_pwdByte.length + _usrIdByte.length + _tokenByte.length + 7);
                sendDataByte[1] = (getFlagByte(false));
                sendDataByte[2] = (byte) _pwdByte.length;
                sendDataByte[3] = (byte) _usrIdByte.length;
                sendDataByte[4] = (byte) _tokenByte.length;

                int count = 5;
                for (int i = 0; i < _pwdByte.length; i++) {
                    sendDataByte[count++] = (byte) ((_pwdByte[i] & 0xFF) - 32);
                }
                for (int i = 0; i < _usrIdByte.length; i++) {
                    sendDataByte[count++] = (byte) ((_usrIdByte[i] & 0xFF) - 32);
                }
                for (int i = 0; i < _tokenByte.length; i++) {
                    sendDataByte[count++] = (byte) ((_tokenByte[i] & 0xFF) - 32);
                }

                dataLen = count;
            }

            // 校验位
            short checkSum = 0;
            // The sum covers every byte from the length byte to the last field byte.
            for (int i = 0; i < dataLen; i++)
                checkSum += sendDataByte[i] & 0xFF;

            // The sum is split into two 7-bit halves so each byte is at most 127; a sum of 300
            // gives 2 and 44.
            sendDataByte[dataLen++] = (byte) ((checkSum >> 7) & 0x7F);
            sendDataByte[dataLen++] = (byte) (checkSum & 0x7F);
            LogUtils.v(TAG, "packetData() ok");
        } catch (Exception e) {
            LogUtils.w(TAG, "packetData() Exception");

            e.printStackTrace();
        }
    }


    /**
     * 发送一个Frame
     */
    final void sendUDPFrame(int frame, InetAddress targetAddress) {
        // The datagram length is the frame value; DatagramPacket throws IllegalArgumentException
        // if it exceeds frameBuffer's length.
        DatagramPacket dp1 = new DatagramPacket(frameBuffer, frame, targetAddress, UDP_PORT);

        try {
            // A failed send is only logged, so that frame is skipped and the sequence continues.
            sendSocket.send(dp1);
        } catch (IOException e) {
            LogUtils.w(TAG, " Socket.send() Exception.");
            e.printStackTrace();
        }

        LogUtils.v(TAG, "send->" + frame);
    }

    /**
     * 解包WiFi密码信息
     */
    private boolean unpacketData(byte data[], String _ssid, String _pwd) {
        // Compares the last two bytes against the 7-bit checksum halves of a sum over the first
        // length-2 bytes of sendDataByte.
        int dataLen = data.length;
        short checkSum = 0;
        for (int i = 0; i < data.length - 2; i++)
            checkSum += sendDataByte[i] & 0xFF;

        boolean a = (data[dataLen - 2]) == ((byte) ((checkSum >> 7) & 0x7F));
        boolean b = (data[dataLen - 1]) == ((byte) (checkSum & 0x7F));
        boolean c = a && b;

        if (!c) {
            return false;
        }

        String ssid;
        String pwd;
        // Bit 0 of the flag byte selects the layout with an SSID length at index 2.
        if ((byte) (data[1] & 0x01) != 0) {
            byte ssidLen = data[2];
            byte pwdLen = data[3];

            byte[] ddd = Arrays.copyOfRange(data, 4, 4 + ssidLen);
            byte[] eee = Arrays.copyOfRange(data, 4 + ssidLen, 4 + ssidLen + pwdLen);

            for (int i = 0; i < ssidLen; i++) {
                // Undoes the minus-32 offset applied when packing.
                ddd[i] += 32;
            }

            for (int i = 0; i < pwdLen; i++) {
                eee[i] += 32;
            }

            // The decoded values only reach the log; the result depends on the checksum match
            // alone.
            ssid = new String(ddd, 0, ssidLen);
            pwd = new String(eee, 0, pwdLen);

            LogUtils.i(TAG, " ssid:" + ssid + ", password:***");
        } else {
            byte pwdLen = data[2];
            byte[] eee = Arrays.copyOfRange(data, 3, 3 + pwdLen);

            for (int i = 0; i < pwdLen; i++) {
                eee[i] += 32;
            }

            pwd = new String(eee, 0, pwdLen);
            LogUtils.i(TAG, " ssid:null, password:***");
        }

        return true;
    }


    public void startProvision(String ssid, String pwd, String usrId, String token) {
        LogUtils.i(TAG, "startProvision ssid = " + ssid + "; password = ***; usrId = " + usrId + "; token = ***");
        // A call while provisioning runs is ignored; stopProvision must run first.
        if (isProvisioning) {
            //正在执行配网逻辑
            return;
        }

        if (ssid == null || usrId == null || token == null) {
            LogUtils.e(TAG, "Some of the arguments used for WiFi config is null !!!");
            return;
        }

        LogUtils.i(TAG, "startProvision()");
        isProvisioning = true;
        // Resetting these makes a restart begin with the preamble and a fresh fifteen-run cycle.
        isFirstSend = true;
        currentSendTimes = 0;

        this.ssid = ssid;
        this.password = pwd;
        this.usrId = usrId;
        this.token = token;

        if (sendTimer == null)
            sendTimer = new Timer();

        packetData(ssid, pwd, usrId, token);

        // Period is 15 ms per packet byte plus 15, e.g. 36 bytes give 15+36*15 = 555 ms; the
        // task's own sleeps can exceed this, but one Timer thread never overlaps runs.
        int total = SLEEP_TIME + (sendDataByte[0] & 0xFF) * SLEEP_TIME;

        LogUtils.i("---> total delay: " + total + ", data len: " + sendDataByte[0]);
        sendTimer.schedule(new SenderTimerTask(this), 0, total);
    }

    /**
     * 开启接收
     */
    public void startReceiving() {
        LogUtils.i(TAG, "startReceive()");
        if (receiveTimer == null) {
            receiveTimer = new Timer();
        }

        // receive blocks, so runs on this timer thread follow one another rather than firing
        // strictly every 40 ms.
        receiveTimer.schedule(new ReceiverTimerTask(this), 0, 40);
    }

    /**
     * 停止发送
     */
    public void stopProvision() {
        LogUtils.d(TAG, "stopProvision()");

        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }

        if (sendSocket != null) {
            // The field keeps the closed socket; the sender task replaces it when it sees
            // isClosed.
            sendSocket.close();
        }
        isProvisioning = false;
    }

    /**
     * 停止接收
     */
    public void stopReceiving() {
        LogUtils.d(TAG, "stopReceive()");

        if (receiveTimer != null) {
            receiveTimer.cancel();
            receiveTimer = null;
        }

        if (receiverSocket != null) {
            // Closing makes a receive blocked in the task end with an exception, which the task
            // logs.
            receiverSocket.close();
        }
    }

    static class ReceiverTimerTask extends TimerTask {

        final AINetSmartConfig config;

        ReceiverTimerTask(AINetSmartConfig config) {
            this.config = config;
        }

        @Override
        public void run() {
            try {
                // The socket bound to UDP_PORT is created once and reused until stopReceiving
                // closes it.
                if (config.receiverSocket == null
                        || config.receiverSocket.isClosed()) {
                    config.receiverSocket = new DatagramSocket(config.UDP_PORT);
                }

                config.receiverSocket.setBroadcast(true);
                config.receiverSocket.setReuseAddress(true);
            } catch (SocketException e) {
                LogUtils.w(config.TAG, " new DatagramSocket() SocketException");
                e.printStackTrace();
            }

            DatagramPacket dp1 = new DatagramPacket(config.frameBuffer, config.frameBuffer.length);

            try {
                config.receiverSocket.receive(dp1);
            } catch (IOException e) {
                LogUtils.w(config.TAG, " Socket.receive() IOException");
                e.printStackTrace();
            }

            // In this scheme the length is the information; it is only logged.
            int interval = dp1.getLength();
            LogUtils.d(config.TAG, " Got from " + dp1.getAddress() + " : " + dp1.getPort() + " -> " + interval);
        }
    }

    static class SenderTimerTask extends TimerTask {

        final AINetSmartConfig config;

        SenderTimerTask(AINetSmartConfig config) {
            this.config = config;
        }

        @Override
        public void run() {
            // Runs 1 to 9 transmit, runs 10 to 14 skip, run 15 resets the counter and skips, so
            // nine of every fifteen runs send.
            config.currentSendTimes++;

            if (config.currentSendTimes >= 10) {
                if (config.currentSendTimes >= 15) {
                    config.currentSendTimes = 0;
                }
                return;
            }

            // Rebuilds sendDataByte from the stored fields before each transmission.
            config.packetData(config.ssid, config.password, config.usrId, config.token);

            InetAddress targetAddress = null;
            try {
                // A literal IP address is parsed without a DNS lookup.
                targetAddress = InetAddress.getByName(config.UDP_ADDR);
            } catch (UnknownHostException e) {
                LogUtils.w(config.TAG, " InetAddress.getByName() Exception.");
                e.printStackTrace();
            }
            LogUtils.i(config.TAG, " Host: " + targetAddress.getHostAddress().toString() + ", InetAddress "
                    + targetAddress.toString());

            try {
                if (config.sendSocket == null || config.sendSocket.isClosed()) {
                    config.sendSocket = new DatagramSocket();
                }

                config.sendSocket.setBroadcast(true);
                config.sendSocket.setReuseAddress(true);
            } catch (SocketException e) {
                LogUtils.w(config.TAG, " new DatagramSocket() Exception.");
                e.printStackTrace();
            }

            // The first run sends 66 start frames 15 ms apart, about one second; later runs send
            // three back-to-back.
            if (config.isFirstSend) {
                config.isFirstSend = false;
                for (int i = 0; i < 12 * 4 + 18; i++) {
                    config.sendUDPFrame(config.FRAME_START, targetAddress);
                    try {
                        Thread.sleep(config.SLEEP_TIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                config.sendUDPFrame(config.FRAME_START, targetAddress);
                config.sendUDPFrame(config.FRAME_START, targetAddress);
                config.sendUDPFrame(config.FRAME_START, targetAddress);
            }

            //发送数据头
            int magic_number_2 = 2;
            int i = 0;
            int j = 0;

            // Sends as many bytes as byte 0 states, capped at the buffer size; j cycles 2 to 9, so
            // j equals 2 + i%8.
            for (i = 0, j = magic_number_2; i < config.sendDataByte.length && i < (config.sendDataByte[0] & 0xFF); ++i) {
                try {
                    Thread.sleep(config.SLEEP_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Frame length is j*128 plus the byte: byte 0 = 36 at i = 0 gives 2*128+36 = 292.
                int magic_number_128 = j * 128;
                int magic_number_ff = config.sendDataByte[i] & 0xff;
                int magic_number_sumFrame = magic_number_128 + magic_number_ff;

                config.sendUDPFrame(magic_number_sumFrame, targetAddress);
                // After each eighth byte a sync frame goes out twice, e.g. length 994 after i =
                // 15.
                if (i % 8 == 7) {
                    //8个byte发送一个同步数据
                    int magic_number_8 = 8;
                    int c = i / magic_number_8 + 1 + config.SYN_FRAME_START;
                    config.sendUDPFrame(c, targetAddress);
                    config.sendUDPFrame(c, targetAddress);
                }

                if (++j == 10) {
                    j = magic_number_2;
                }
            }
        }
    }
}
