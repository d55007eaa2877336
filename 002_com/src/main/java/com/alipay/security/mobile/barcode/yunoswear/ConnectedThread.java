/*
 * Owns an established socket and reads framed messages from it on its own thread until the stream
 * fails; write sends raw bytes from the caller's thread. Each frame is a 16-byte header followed
 * by a body that BTManager.decodeContent reads and decodes. Any read error ends the loop and
 * reports connectionLost.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ConnectedThread extends Thread
{
    private final BluetoothDevice mmDevice;
    private final InputStream mmInStream;
    private final OutputStream mmOutStream;
    private final BluetoothSocket mmSocket;

    final BTManager btManager;
    
    public ConnectedThread(BTManager btManager, BluetoothDevice device, BluetoothSocket socket, String socketType)
    {
        super();
        this.btManager = btManager;
        mmSocket = socket;
        mmDevice = device;
        InputStream tmpIn = null;
        java.io.OutputStream tmpOut = null;
        try
        {
            tmpIn = socket.getInputStream();
        }
        catch (IOException e)
        {
        	// If the input stream is unavailable, both streams stay null, because final fields
        	// must be assigned on every path.
        	mmInStream = tmpIn;
            mmOutStream = tmpOut;
            return;
        }
        try
        {
            tmpOut = socket.getOutputStream();
        }
        catch (IOException e)
        {
        }
        mmInStream = tmpIn;
        mmOutStream = tmpOut;
    }

    /**
     * Closing the socket unblocks a read in run, which then reports connectionLost and ends the
     * loop.
     */
    public void cancel()
    {
        try
        {
            mmSocket.close();
        }
        catch (IOException e)
        {
        }
    }

    public void run()
    {
        
        // Each pass reads one header; the loop ends only on an IOException.
        do
        {
            // 16-byte header: content length at offset 8, version at offset 12
            byte[] buffer = new byte[4 * 4];
            try
            {
	        	int bytesLeft = buffer.length;
	        	int offset = 0;
	        	int bytesRead;
	        	// read may return fewer bytes than asked for, so reading continues until all 16
	        	// header bytes arrive.
	        	while (bytesLeft > 0) {
	        		bytesRead = mmInStream.read(buffer, offset, bytesLeft);
	        		if (bytesRead < 0)
	        		{
	        			throw new IOException("end of stream");
	        		}
	        		offset += bytesRead;
	        		bytesLeft -= bytesRead;
	            }
            	            	
                // Header bytes 0 to 7 are not used here. For example, bytes 8 to 11 of 0x0C 0 0 0
                // give contentLength 12: a two-byte client id and a ten-byte message.
                byte[] lengthByte = new byte[4];
                for(int i=0; i<4; i++)
                {
                    lengthByte[i] = buffer[i+4*2];
                }
                byte[] sequenceByte = new byte[4];
                for(int i=0; i<4; i++)
                {
                    sequenceByte[i] = buffer[i+4*3];
                }

                int contentLength = btManager.readInt(lengthByte);
                int version = btManager.readInt(sequenceByte);
                // content carries at least the two-byte client id
                if (contentLength < 2)
                {
                    throw new IOException("invalid content length " + contentLength);
                }
                // decodeContent returns quietly on a read failure, so that failure surfaces as an
                // IOException on the next header read.
                btManager.decodeContent(mmInStream, contentLength, version);
            }
            catch(IOException e)
            {
                btManager.connectionLost(mmDevice);
                break;
            }
        } while(true);
    }

    /**
     * Sends the bytes as given, with no header added; returns false if the stream throws.
     */
    public boolean write(byte[] buffer)
    {
        boolean ok;
        try
        {
            mmOutStream.write(buffer);
            new StringBuilder("write buffer length=").append(buffer.length);
            ok = true;
        }
        catch (IOException e)
        {
            ok = false;
        }
        return ok;
    }
}
