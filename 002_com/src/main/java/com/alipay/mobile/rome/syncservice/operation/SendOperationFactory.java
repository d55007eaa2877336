/*
 * Hands out one send operation per opcode. Each is created on first request and cached in a sparse
 * array under this factory's lock, so later requests for the same opcode return the same object.
 */
package com.alipay.mobile.rome.syncservice.operation;

import android.util.SparseArray;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

public final class SendOperationFactory {
	/**
	 * Keyed by opcode, and read and written only inside the synchronized block.
	 */
	private final SparseArray operations = new SparseArray();

	public final Operation2 getOperation(int opcode) {
		synchronized (this) {
			Operation2 operation = (Operation2) this.operations.get(opcode);
			if (operation == null) {
				operation = null;
				switch (opcode) {
					case 1001:
						operation = new Operation1001();
						break;
					case 2003:
						operation = new Operation2003();
						break;
					case 2004:
						operation = new Operation2004();
						break;
					case 3001:
						operation = new Operation3001();
						break;
					case 3002:
						operation = new Operation3002();
						break;
					case 4001:
						operation = new Operation4001();
						break;
					case 5001:
						operation = new Operation5001();
						break;
					case 6001:
						operation = new Operation6001();
						break;
					// Unknown opcodes return null and are not cached, so each such request logs
					// again.
					default:
						LogUtils.d("SyncSendOperationFactory", new StringBuilder("unknown opcode: ").append(opcode).toString());
						break;
				}
				if (operation != null) {
					this.operations.put(opcode, operation);
				}
			}
			return operation;
		}
	}
}
