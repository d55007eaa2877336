/*
 * Owns an open RFCOMM socket, reading framed messages on its own thread and writing raw bytes for
 * the manager. Each frame starts with a 16-byte header: bytes 8–11 hold the content length and
 * bytes 12–15 a transaction id, both little-endian. run reads the header, then
 * BTManager.decodeContent reads and delivers the content. This repeats until a read fails, when
 * run reports connectionLost and ends.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This thread runs during a connection with a remote device. It handles all
 * incoming and outgoing transmissions.
 */
class ConnectedThread extends Thread {
    private final BluetoothSocket mmSocket;
    private final BluetoothDevice mmDevice;
    private final InputStream mmInStream;
    private final OutputStream mmOutStream;
    final BTManager manager;
    public ConnectedThread(BTManager btmanager, BluetoothDevice device,
            BluetoothSocket socket, final String socketType) {
        manager = btmanager;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        mmSocket = socket;
        mmDevice = device;
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException io) {
        }
        // The streams stay null if getInputStream or getOutputStream threw.
        mmInStream = inputStream;
        mmOutStream = outputStream;
    }

    /**
     * Closing the socket makes a blocked read in run throw, so the loop ends through
     * connectionLost.
     */
    public void cancel() {
        try {
            mmSocket.close();
        } catch (IOException io) {
        }
    }

    @Override
    public void run() {
        int remaining = 16;
        byte header[] = new byte[remaining];
        do {
            // read the fixed-size header
            while (remaining > 0) {

                try {
                    // A read may return fewer bytes than asked for, so the offset keeps filling
                    // from where the last read stopped.
                    int readSize = mmInStream.read(header, header.length - remaining, remaining);
                    if (readSize < 0) {
                        throw new IOException("end of stream");
                    }
                    remaining -= readSize;
                } catch (IOException e) {
                    manager.connectionLost(mmDevice);
                    return;
                }
            }
            byte lengthBytes[] = new byte[4];
            for (int j = 0; j < 4; j++) {
                lengthBytes[j] = header[8 + j];
            }

            // Bytes 05 00 00 00 give length 5. Header bytes 0–7 are never read.
            int length = manager.readInt(lengthBytes);
            byte tidBytes[] = new byte[4];
            for (int k = 0; k < 4; k++) {
                tidBytes[k] = header[12 + k];
            }

            int tid = manager.readInt(tidBytes);
            manager.decodeContent(mmInStream, length, tid);
            // Reset so the next header is read from the start of the buffer.
            remaining = header.length;
        } while (true);
    }

    /**
     * Write to the connected OutStream.
     *
     * @param buffer
     *            The bytes to write
     */
    public boolean write(byte[] buffer) {
        try {
            mmOutStream.write(buffer);
            new StringBuilder("write buffer length=").append(buffer.length);
            return true;
        } catch (IOException io) {
        }
        // A failed write returns false to the caller of BTManager.write.
        return false;
    }
}
