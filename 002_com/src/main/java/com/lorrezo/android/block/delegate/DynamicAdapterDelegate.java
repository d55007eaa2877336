package com.lorrezo.android.block.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One delegate per view type. The manager keys delegates by getItemViewType(), so within one
 * manager the constructor value must be unique unless a replacement is registered with
 * allowOverride set to true.
 */
public abstract class DynamicAdapterDelegate<T> {

    //viewtype
    private int viewType;

    /**
     * The view type is fixed at construction. Changing it later would not move the delegate to a
     * new key in a manager it is already registered with.
     */
    public DynamicAdapterDelegate(int viewType) {
        this.viewType = viewType;
    }


    /**
     * Indicates if this delegate is for the specific items data source in this position?
     *
     * @param items    data collection of item
     * @param position the position ready to  test
     * @return true,if this delegate is for the specific items data source in this position
     */
    public abstract boolean isForViewType(T items, int position);

    /**
     * Called to create a ViewHolder with the specific itemViewType
     *
     * @param parent the ViewGroup into which the new View will be added and displayed
     * @return a ViewHolder containing the newly-created view
     */
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Called by RecyclerView to display the data and bind to viewHolder at the specified position
     *
     * @param items    data collection of item
     * @param position the position ready to  test
     * @param holder   the viewHolder displays the data
     */
    public abstract void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder);

    /**
     * Returns the viewType of this delegate
     *
     * @return the viewType of this delegate
     */
    public int getItemViewType(){
        return viewType;
    }

}
