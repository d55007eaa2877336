package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.connectionListener.ConnectListener;
import com.alipay.pushsdk.push.connectionListener.ConnectionListener;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packetListener.PacketListener;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * define a connection between client and server
 *
 */
public abstract class Connection {
	
    /**
     * if print debug message
     */
    public static boolean DEBUG_ENABLED = false;

    /**
     * collection of the connection listeners
     */
    protected final Collection connectionListeners = new CopyOnWriteArrayList();

    /**
     * the writer of the connection
     */
    protected DataOutputStream writer;

    /**
     * the reader of the connection
     */
    protected DataInputStream reader;

    /**
     * the receving listeners, which are those will be notified when receving the packet
     */
    protected final Map recvListeners = new ConcurrentHashMap();

    
    /**
     * the receving listener whill notify when receive a packet from server
     */
    public PacketListener recvListener;

    /**
     * the sengding listeners, which are those will be notified when sending the packet.
     */
    protected final Map sendListeners = new ConcurrentHashMap();

    /**
     * connection configurator
     */
    protected final ConnectionConfiguration config;
    /**
     * Shared by all instances, so each connection gets a distinct number, starting at 0 in order
     * of construction.
     */
    private static final AtomicInteger connectionCounter = new AtomicInteger(0);
    protected final int connectionCounterValue = connectionCounter.getAndIncrement();


    static 
    {
        // A failed property read is swallowed so that class loading never fails; DEBUG_ENABLED
        // then stays false.
        try 
        {
            // True only when the system property is set to "true", ignoring case; unset or any
            // other value gives false.
            DEBUG_ENABLED = Boolean.getBoolean( "smack.debugEnabled");
        }
        catch(Exception e) {}
    }

    /**
     * Constructor
     * @param config connection config
     */
    protected Connection(ConnectionConfiguration config)
    {
        this.config = config;
    }

    /**
     * if connected
     * @return  true or false
     */
    public abstract boolean isConnected();

    
    /**
     * get user
     * @return user
     */
    public abstract String getUser();
    
    /**
     * 
     * @return  the connection id
     */
    public abstract String getConnectionID();

    /**
     * send a packet
     * @param packet the pakcet for sending
     */
    public abstract void sendPacket(Packet packet);

    /**
     * disconnect the connection
     */
    public abstract void disconnect();

    /**
     * connect to the push server
     * @param registerListener
     */
    public abstract void connect(ConnectListener registerListener);

    /**
     * add the connection listener
     * @param connectionListener connection listener
     */
    public void addConnectionListener(ConnectionListener connectionListener)
    {
        // The connection check comes first, so even a null listener throws when not connected.
        if(!isConnected())
        {
            throw new IllegalStateException("Not connected to server.");
        }
        if(connectionListener == null)
        {
            return;
        }
        // The list is copy-on-write, so the same listener is added once and iteration elsewhere
        // never sees a partial change.
        if(!connectionListeners.contains(connectionListener))
        {
            connectionListeners.add(connectionListener);
        }
    }

    /**
     * a listener whill be notified by receive the packet send by server
     * @param recvListener listener which will be notified by receiving packet
     * @param recvFilter filter which will filter the packet for the listener
     */
    public void addPacketListener(PacketListener recvListener, PacketFilter recvFilter)
    {
        if(recvListener == null)
        {
            throw new NullPointerException("Packet listener is null.");
        }
        ListenerWrapper listenerWrapper = new ListenerWrapper(recvListener, recvFilter);
        // Keyed by listener, so registering the same listener again replaces its earlier filter
        // instead of adding a second entry.
        recvListeners.put(recvListener, listenerWrapper);
        if(LogUtil.canLog(5))
            LogUtil.LogOut(5, "Connection", "packageListener in the list is " + recvListeners.size());
    }

    /**
     * call receiving listener
     * @param packet receiving packet
     */
    public void callPacketRecvListener(Packet packet)
    {
        // Only the single registered handler is called here; listeners in recvListeners are not
        // notified. With no handler, the packet is dropped.
        if(recvListener != null)
            recvListener.handlePacket(packet);
    }
    
    /**
     * register the packet handler which will handle the received packets
     * @param recvListener packet handler
     * @throws NullPointerException if the listener is null
     */
    public void registerReceiverListener(PacketListener recvListener) throws NullPointerException
    {
        if(recvListener == null)
        {
            throw new NullPointerException("Packet listener is null.");
        } else
        {
            // Only one handler is kept; a later registration replaces the earlier one.
            this.recvListener = recvListener;
            return;
        }
    }
    
    /**
     * unregister the packet handler
     */
    public void unregisterReceiverListener()
    {
        recvListener = null;
    }
    

    /**
     * the listener will be notified when packet sending
     * @param sendListener
     * @param sendFilter
     */
    public void addPacketSendingListener(PacketListener sendListener, PacketFilter sendFilter)
    {
        if(sendListener == null)
        {
            throw new NullPointerException("Packet listener is null.");
        } else
        {
            ListenerWrapper listenerWrapper = new ListenerWrapper(sendListener, sendFilter);
            // As with receive listeners, re-adding a listener replaces its filter.
            sendListeners.put(sendListener, listenerWrapper);
            return;
        }
    }

    /**
     * remove a packet listener
     * @param packetListener
     */
    public void removePacketListener(PacketListener packetListener)
    {
        // Removing a listener that was never added has no effect.
        recvListeners.remove(packetListener);
    }

    /**
     *renove the packet sending listener
     * @param packetListener
     */
    public void removePacketSendingListener(PacketListener packetListener)
    {
        sendListeners.remove(packetListener);
    }

    /**
     * remove a connection listener
     * @param connectionListener
     */
    public void removeConnectionListener(ConnectionListener connectionListener)
    {
        connectionListeners.remove(connectionListener);
    }

    /**
     * Returns a Collection for the connectionListeners in this connection.
     */
    protected Collection getConnectionListeners()
    {
        return connectionListeners;
    }

    /**
     * Returns a Map for the listeners currently in this connection.
     */
    protected Map getPacketListeners()
    {
        return recvListeners;
    }

    /**
     * Returns a Map for the listeners currently in this connection.
     */
    protected Map getPacketSendingListeners()
    {
        return sendListeners;
    }

    /**
     * Fires packet sending listeners.
     */
    protected void firePacketSendingListeners(Packet packet)
    {
        ListenerWrapper listener;
        // The update clause runs after the body, so each wrapper is fetched before it is delivered
        // to. Iteration over the concurrent map never throws on concurrent changes, but listeners
        // added or removed meanwhile may be skipped, and the order of delivery is not defined.
        for(Iterator iterator = sendListeners.values().iterator(); iterator.hasNext(); listener.deliver(packet))
        {
            listener = (ListenerWrapper)iterator.next();
        }

    }

    /**
     * get connection configuration
     * @return the connection configuration
     */
    protected ConnectionConfiguration getConfiguration()
    {
        return config;
    }

    /**
     * Returns the name of the service used by this connection.
     *
     * @return the name of the service provided by the server.
     */
    public String getServiceName()
    {
        return config.serviceName;
    }

    /**
     * Returns the host name of the server where the connection is connected.
     *
     * @return the host name of the server the connection is connected.
     */
    public String getHost()
    {
        return config.host;
    }

    /**
     * Returns the port number of the server where the connection is connected.
     *
     * @return the port number of the server where the connection is connected.
     */
    public int getPort()
    {
        return config.port;
    }

    /**
     * Returns true if reconnection is allowed by the configuration.
     *
     * @return true if reconnection is allowed.
     */
    protected boolean isReconnectionAllowed()
    {
        return config.reconnectionAllowed;
    }

}
