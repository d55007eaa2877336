/*
 * Queues GATT characteristic writes in arrival order so that only one write is outstanding at a
 * time. excuteWriteCharacteristic appends a task and runs it at once only when the queue was
 * empty. The caller must call onWriteCharacteristic after each write completes, which drops the
 * head and runs the next task. removeWriteCharacteristicTask drops queued tasks for one device and
 * starts the new head if the running task was dropped. All queue access is under one lock, and
 * tasks run on the calling thread while it is held.
 */
package com.alipay.security.mobile.barcode.bluetoothle;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

/**
 * 异步发送消息，保证执行顺序
 */
@TargetApi(18)
public class WriteCharacteristicTasksManager {
	private static final String TAG = "bluetoothle-WriteCharacteristicTasksManager";

	/**
	 * Index 0 is the write in flight, and the entries after it are waiting.
	 */
	private final ArrayList<WriteCharacteristicTasksManager$WriteCharacteristicTask>	mWriteCharacteristicTaskQueue;
	private final Object																mWriteCharacteristicTaskQueueLock	= new Object();
	
	public WriteCharacteristicTasksManager() {
		mWriteCharacteristicTaskQueue = new ArrayList<WriteCharacteristicTasksManager$WriteCharacteristicTask>();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public void excuteWriteCharacteristic(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic,
			byte[] content) {
		synchronized (mWriteCharacteristicTaskQueueLock) {
			WriteCharacteristicTasksManager$WriteCharacteristicTask task = new WriteCharacteristicTasksManager$WriteCharacteristicTask(
					this, bluetoothGatt, characteristic, content);
			// An empty queue means no write is pending whose completion would start this task, so
			// it must run now; with two tasks already queued, the new one waits in third place.
			boolean runNow = mWriteCharacteristicTaskQueue.isEmpty();
			mWriteCharacteristicTaskQueue.add(task);
			if (runNow) {
				task.run();
			}
		}
	}

	/**
	 * Called once per completed write: with [A, B] it clears A and runs B, and with [A] it leaves
	 * the queue empty. On an empty queue it does nothing.
	 */
	public void onWriteCharacteristic() {
		synchronized (mWriteCharacteristicTaskQueueLock) {
			if (!mWriteCharacteristicTaskQueue.isEmpty()) {
				WriteCharacteristicTasksManager$WriteCharacteristicTask t = mWriteCharacteristicTaskQueue.remove(0);
				t.clear();
				if (mWriteCharacteristicTaskQueue.isEmpty()) {
					return;
				}
				WriteCharacteristicTasksManager$WriteCharacteristicTask next = mWriteCharacteristicTaskQueue.get(0);
				next.run();
			}
		}
	}
	
	/**
	 * 移除和指定设备相关的所有任务，null 会移除所有任务
	 */
	public void removeWriteCharacteristicTask(BluetoothDevice bluetoothDevice) {
		synchronized (mWriteCharacteristicTaskQueueLock) {
			if (bluetoothDevice != null) {
				new StringBuilder("removeWriteCharacteristicTask() : remove tasks to device address - ")
						.append(bluetoothDevice.getAddress());
				if (mWriteCharacteristicTaskQueue.isEmpty()) {
					return;
				}
				String address = bluetoothDevice.getAddress();
				// The head is kept before removal to tell whether the write in flight was
				// cancelled.
				WriteCharacteristicTasksManager$WriteCharacteristicTask head = mWriteCharacteristicTaskQueue.get(0);
				ArrayList<WriteCharacteristicTasksManager$WriteCharacteristicTask> tempList = new ArrayList<WriteCharacteristicTasksManager$WriteCharacteristicTask>(
						mWriteCharacteristicTaskQueue.size());
				for (WriteCharacteristicTasksManager$WriteCharacteristicTask t : mWriteCharacteristicTaskQueue) {
					// Tasks are matched by the address of their GATT's device. Removing the head
					// here starts the remaining head task.
					if (address.equals(t.mBluetoothGatt.getDevice().getAddress())) {
						tempList.add(t);
					}
				}
				if (tempList.isEmpty()) {
					return;
				}
				new StringBuilder("removeWriteCharacteristicTask() : count to remove - ").append(tempList.size());
				mWriteCharacteristicTaskQueue.removeAll(tempList);
				// If the head survives, its pending completion will still advance the queue; if it
				// was removed, no completion would arrive for it, so the new head must be started
				// here.
				if (tempList.contains(head) && !mWriteCharacteristicTaskQueue.isEmpty()) {
					mWriteCharacteristicTaskQueue.get(0).run();
				}
			} else {
				// The dropped tasks are not cleared, and no task is started.
				mWriteCharacteristicTaskQueue.clear();
			}
		}
	}
}
