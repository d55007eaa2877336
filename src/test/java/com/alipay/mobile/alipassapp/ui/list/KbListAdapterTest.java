package com.alipay.mobile.alipassapp.ui.list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * When the owner adds a pass to the wrapped adapter's list and notifies that adapter, the list
 * view, which observes the footer wrapper, hears of the change.
 */
@RunWith(RobolectricTestRunner.class)
public class KbListAdapterTest {
    @Test
    public void aChangeReportedOnTheWrappedAdapterReachesTheList() {
        final List<String> passes = new ArrayList<String>();
        RecyclerView.Adapter wrapped = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return passes.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        KbListAdapter adapter = new KbListAdapter(null, new ArrayList<View>(), wrapped);
        final List<Integer> inserted = new ArrayList<Integer>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });

        passes.add("pass");
        wrapped.notifyItemInserted(0);

        assertEquals(1, inserted.size());
        assertEquals(0, (int) inserted.get(0));
    }
}
