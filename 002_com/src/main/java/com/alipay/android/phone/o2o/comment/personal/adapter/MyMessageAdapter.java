/*
 * Recycler adapter for the message list with two delegates: view type 0 for messages and 1 for a
 * trailing "more" row, both tied to the given activity. updateMessageMsg keeps one MessageMsg
 * footer at the end of mItems while more messages exist and removes it otherwise. It only edits
 * the list.
 */
package com.alipay.android.phone.o2o.comment.personal.adapter;

import com.alipay.android.phone.o2o.comment.personal.activity.MyMessageActivity;
import com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate.MessageAdapterDelegate;
import com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate.MoreAdapterDelegate;
import com.alipay.android.phone.o2o.comment.personal.model.msg.MessageMsg;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;

import java.util.List;

public class MyMessageAdapter extends AbsRecyclerViewAdapter {

    /**
     * The same footer object is reused, so the contains check stops it being added twice.
     */
    private MessageMsg messageMsg=new MessageMsg();

    public MyMessageAdapter(MyMessageActivity myMessageFragment, OnItemLongClickListener mOnLongClickListener, List mItems) {
        super(mOnLongClickListener);
        mDelegatesManager.addDelegate(new MessageAdapterDelegate(myMessageFragment, 0));
        mDelegatesManager.addDelegate(new MoreAdapterDelegate(myMessageFragment, 1));

        if (mItems != null) {
            this.mItems = mItems;
        }
    }

    public void updateMessageMsg(boolean hasMore) {
        if (hasMore) {
            if (!mItems.contains(messageMsg)) {
                // Inserting at mItems.size() places the footer after the current last item; items
                // appended later land after it.
                mItems.add(mItems.size(), messageMsg);
            }
        } else {
            if (mItems.contains(messageMsg)) {
                mItems.remove(messageMsg);
            }
        }
    }
}
