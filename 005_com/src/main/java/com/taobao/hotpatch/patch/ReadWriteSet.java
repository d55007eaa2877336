/*
 * Copy-on-write set: add builds a new array one longer and swaps it into the volatile field, clear
 * swaps in a shared empty array, and readers get the current array without locking. Arrays already
 * handed out never change.
 */
package com.taobao.hotpatch.patch;

/**
 * 写时复制的简单集合，读取时直接返回内部数组。
 */
public class ReadWriteSet {

	private static final Object[] EMPTY_ARRAY = new Object[0];
	private transient volatile Object[] items = EMPTY_ARRAY;

	public final boolean add(Object o) {
		synchronized (this) {
			int index = -1;
			for (int i = 0; i < items.length; i++) {
				// Duplicates are judged by equals, so a null argument throws here.
				if (o.equals(items[i])) {
					index = i;
					break;
				}
			}

			if (index < 0) {
				Object aobj[] = new Object[items.length + 1];
				System.arraycopy(items, 0, aobj, 0, items.length);
				aobj[items.length] = o;
				items = aobj;
				return true;
			}
			return false;
		}
	}

	/**
	 * Returns the internal array itself; callers must not write into it.
	 */
	public final Object[] toArray() {
		return items;
	}

	public final int size() {
		return items.length;
	}

	public final void clear() {
		items = EMPTY_ARRAY;
	}
}
