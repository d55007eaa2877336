/*
 * Dispatches every incoming packet to a single background thread. getOrCreateInstance builds the
 * one instance under a class lock. Its constructor creates each concrete listener with the same
 * PushManager and stores it in listenerMap, wrapped in a ListenerWrapper whose second argument is
 * null. handlePacket rejects only null packets and submits a PacketDumpTask holding the dispatcher
 * and the packet. A single-thread executor runs these tasks one at a time in submission order, off
 * the caller's thread.
 */
package com.alipay.pushsdk.push.packetListener;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.ListenerWrapper;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PacketListenerDispatcher implements PacketListener{
	private final PushManager pushManager;
	/**
	 * Static and volatile, so it is shared and its latest value is visible across threads.
	 * submitTask replaces it whenever it is missing, shut down or terminated.
	 */
	private static volatile ExecutorService executor;
	
	/**
	 * Not volatile. Writes happen under the class lock in getOrCreateInstance, but getInstance
	 * reads it without that lock.
	 */
	private static PacketListenerDispatcher instance = null;

    /**
     * Returns null until getOrCreateInstance has run once.
     */
    public static PacketListenerDispatcher getInstance() {
        return instance;
    }

	/**
	 * Only the first call's PushManager is used. Later calls return the existing instance and
	 * ignore their argument.
	 */
	public static PacketListenerDispatcher getOrCreateInstance(PushManager pushManager) {
        synchronized (PacketListenerDispatcher.class) {
            if (null == instance) {
                instance = new PacketListenerDispatcher(pushManager);
            }

            return instance;
        }
	}
	
	private PacketListenerDispatcher(PushManager pushManager) {
		this.pushManager = pushManager;
		//注册包监听器
		RegisterPacketListenerImpl registerLsn = new RegisterPacketListenerImpl( this.pushManager );
		HeartBeatPacketListenerImpl HeartBeatLsn = new HeartBeatPacketListenerImpl( this.pushManager );
		NotificationPacketListenerImpl NotificationLsn = new NotificationPacketListenerImpl( this.pushManager );
		ReconnectPacketListenerImpl ReconnectLsn = new ReconnectPacketListenerImpl( this.pushManager );
        CfgPacketListenerImpl CfgListener = new CfgPacketListenerImpl( this.pushManager );
        SyncPacketListenerImpl SyncPacketLsn = new SyncPacketListenerImpl( this.pushManager );
		DeviceTokenPacketListenerImpl deviceTokenPacketListenerImpl = new DeviceTokenPacketListenerImpl( this.pushManager);
		CfgNewPacketListenerImpl cfgNewPacketListenerImpl = new CfgNewPacketListenerImpl(this.pushManager);
		TraficConsumePacketListenerImpl traficConsumePacketListener = new TraficConsumePacketListenerImpl(this.pushManager);
		AlivePacketListenerImpl alivePacketListener = new AlivePacketListenerImpl(this.pushManager);
		// listenerMap is already initialised here even though it is declared below, because field
		// initialisers run before constructor code. Each listener object is its own key, giving
		// ten entries.
		listenerMap.put(registerLsn, new ListenerWrapper(registerLsn,null));
		listenerMap.put(HeartBeatLsn, new ListenerWrapper(HeartBeatLsn, null));
		listenerMap.put(NotificationLsn, new ListenerWrapper(NotificationLsn, null));
		listenerMap.put(ReconnectLsn, new ListenerWrapper(ReconnectLsn, null));
		listenerMap.put(CfgListener, new ListenerWrapper(CfgListener, null));
		listenerMap.put(SyncPacketLsn, new ListenerWrapper(SyncPacketLsn, null));
		listenerMap.put(deviceTokenPacketListenerImpl, new ListenerWrapper(deviceTokenPacketListenerImpl,null));
		listenerMap.put(cfgNewPacketListenerImpl, new ListenerWrapper(cfgNewPacketListenerImpl, null));
		listenerMap.put(traficConsumePacketListener, new ListenerWrapper(traficConsumePacketListener, null));
		listenerMap.put(alivePacketListener, new ListenerWrapper(alivePacketListener, null));

	}

	/**
	* Map of PacketListeners to ListenerWrapper.
	*/
	protected final Map listenerMap = new ConcurrentHashMap();
	
	private void submitTask(Runnable r){
		// Holding the lock makes the check-and-replace atomic, so two concurrent callers cannot
		// both create an executor, and submit always targets the executor just checked.
		synchronized(this){
			if(executor == null || executor.isTerminated() 
					 || executor.isShutdown()){
				executor = Executors.newSingleThreadExecutor(new PacketDispatcherThreadFactory(this));
			}
			executor.submit(r);
		}
	}
	
	@Override
	public final void handlePacket(Packet packet){
		if(packet == null){
			LogUtil.e("receive null packet");
			return ;
		}
		// The caller returns at once. The packet is handled later on the dispatcher thread, in the
		// order packets were submitted.
		submitTask(new PacketDumpTask(this, packet));
		
	}
	
}
