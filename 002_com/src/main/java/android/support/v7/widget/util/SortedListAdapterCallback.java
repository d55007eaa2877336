/*
 * Forwards each insert, removal, move and change reported by a SortedList straight to the matching
 * notify call on a RecyclerView adapter. Subclasses still supply the ordering and equality
 * callbacks that SortedList.Callback declares.
 */
package android.support.v7.widget.util;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class SortedListAdapterCallback extends SortedList.Callback {
    final RecyclerView.Adapter mAdapter;

    public SortedListAdapterCallback(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        // Boolean.FALSE unboxes to false, so this block never runs; the constructor only stores
        // the adapter.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onInserted(int position, int count) {
        this.mAdapter.notifyItemRangeInserted(position, count);
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onRemoved(int position, int count) {
        this.mAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onMoved(int fromPosition, int toPosition) {
        this.mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onChanged(int position, int count) {
        this.mAdapter.notifyItemRangeChanged(position, count);
    }
}
