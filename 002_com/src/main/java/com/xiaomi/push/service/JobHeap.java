/*
 * Array-backed binary min-heap of ScheduledJob ordered by time, with the earliest job at index 0.
 * The parent of slot i is (i - 1) / 2 and its children are 2i + 1 and 2i + 2. It has no locking of
 * its own, and DelayedJobThread uses it under its own monitor. Removal moves the last entry into
 * the hole and sifts it up or down.
 */
package com.xiaomi.push.service;

final class JobHeap {
    ScheduledJob[] items;
    int size;
    /**
     * The same size is used again by clear(), so clearing shrinks the array back to 256 slots.
     */
    private int capacity = 256;
    private int removedCount;

    private JobHeap() {
        this.items = new ScheduledJob[this.capacity];
        this.size = 0;
        this.removedCount = 0;
    }

    JobHeap(byte ignored) {
        this();
    }

    // Returns the position of the job in the array, or -1 if absent.
    int indexOf(ScheduledJob job) {
        // Scans the whole array with reference equality, including slots past size, which hold
        // null after removals.
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i] == job) {
                return i;
            }
        }
        return -1;
    }

    public final void clear() {
        this.items = new ScheduledJob[this.capacity];
        this.size = 0;
    }

    public final void removeAt(int index) {
        if (index >= 0 && index < this.size) {
            // For example, removing index 1 at size 5 moves items[4] into slot 1, nulls slot 4,
            // sets size to 4, and then re-sifts slot 1.
            this.items[index] = this.items[this.size - 1];
            ScheduledJob[] heap = this.items;
            int i = this.size - 1;
            this.size = i;
            heap[i] = null;
            // The moved job can be earlier than its new parent when the hole was not on its path,
            // so it may need to move up.
            while (index > 0 && index < this.size && this.items[index].time < this.items[(index - 1) / 2].time) {
                ScheduledJob up = this.items[index];
                this.items[index] = this.items[(index - 1) / 2];
                this.items[(index - 1) / 2] = up;
                index = (index - 1) / 2;
            }
            // sift the moved job down to restore heap order
            int i2 = (index * 2) + 1;
            while (true) {
                if (i2 >= this.size || this.size <= 0) {
                    break;
                }
                // Chooses the earlier of the two children to compare against.
                if (i2 + 1 < this.size && this.items[i2 + 1].time < this.items[i2].time) {
                    i2++;
                }
                // Stops once the job is strictly earlier than its earlier child.
                if (this.items[index].time < this.items[i2].time) {
                    break;
                }
                ScheduledJob temp = this.items[index];
                this.items[index] = this.items[i2];
                this.items[i2] = temp;
                index = i2;
                i2 = (index * 2) + 1;
            }
        }
    }

    public final void removeCancelled() {
        for (int index = 0; index < this.size; index++) {
            // index-- re-examines the same slot, because removeAt has just moved another job into
            // it.
            if (this.items[index].cancelled) {
                this.removedCount++;
                removeAt(index);
                index--;
            }
        }
    }
}
