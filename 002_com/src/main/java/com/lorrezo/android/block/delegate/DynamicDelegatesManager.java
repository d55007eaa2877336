package com.lorrezo.android.block.delegate;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Routes adapter calls to the delegate registered under each view type. Keep the view type that
 * getItemViewType returns in step with the key used when creating and binding holders.
 */
public class DynamicDelegatesManager<T> {

    /**
     * Keyed by view type. Each key holds at most one delegate, and a later put replaces the
     * earlier one.
     */
    SparseArrayCompat delegates = new SparseArrayCompat();

    /**
     * Adds an AdapterDelegate with viewType, an {@link IllegalArgumentException} is thrown if an
     * AdapterDelegate is already added for this viewType.
     *
     * @param delegate The delegate to add.
     * @return this AdapterDelegatesManager, usable to chain
     * method calls.
     */
    public DynamicDelegatesManager addDelegate(final DynamicAdapterDelegate delegate) {
        return addDelegate(delegate, false);
    }

    /**
     * Adds an AdapterDelegate with viewType
     *
     * @param delegate      the delegate to add
     * @param allowOverride whether allow override existed adapterdelegate with the same viewtype
     * @return this AdapterDelegatesManager, usable to chain
     * method calls.
     */
    public DynamicDelegatesManager addDelegate(final DynamicAdapterDelegate delegate,
                                        boolean allowOverride) {
        if (delegate == null) {
            throw new IllegalArgumentException("AdapterDelegate is null!");
        }

        int viewType = delegate.getItemViewType();

        // With allowOverride set, the earlier delegate for this view type is replaced without any
        // error.
        if (!allowOverride && delegates.get(viewType) != null) {
            throw new IllegalArgumentException(
                    "An AdapterDelegate is already registered for the viewType = "
                            + viewType
                            + ". Already registered AdapterDelegate is "
                            + delegates.get(viewType));
        }

        delegates.put(viewType, delegate);

        return this;
    }

    /**
     * Get the DynamicAdapterDelegate associated with a specific viewType.
     *
     * @param viewType The ViewType of the DynamicAdapterDelegate as a value of integer.
     * @return The DynamicAdapterDelegate object which this method found out, or null if no delegate
     * has been found for the passed viewType.
     */
    public DynamicAdapterDelegate getDelegate(int viewType) {
        return (DynamicAdapterDelegate) delegates.get(viewType);
    }


    /**
     * Get the view type associated with the specified data source and position
     * by the {@link com.lorrezo.android.block.delegate.DynamicAdapterDelegate}
     *
     * @param items    the data collection of items
     * @param position the position to query
     * @return int corresponding to the viewType
     */
    public int getItemViewType(final T items, final int position) {
        if (items == null) {
            throw new IllegalArgumentException("Items datasource is null!");
        }

        int delegatesCount = delegates.size();
        // SparseArrayCompat iterates in ascending key order. The first delegate whose
        // isForViewType returns true wins, so when delegates overlap, the lowest view type takes
        // the position.
        for (int i = 0; i < delegatesCount; i++) {
            DynamicAdapterDelegate delegate = (DynamicAdapterDelegate) delegates.valueAt(i);
            if (delegate.isForViewType(items, position)) {
                return delegate.getItemViewType();
            }
        }

        // Every position must be claimed by some delegate. The message includes items.toString(),
        // which can be long for large data sets.
        throw new IllegalArgumentException(
                "No AdapterDelegate added that matches position="
                        + position
                        + " in data source,delegatesCount="
                        + delegatesCount
                        +",items="
                        + items
                        + ",delegates="
                        + delegates
        );
    }

    /**
     * Bind the data to ViewHolder with the associated with a specific viewType
     *
     * @param items    the data collection of items
     * @param position the position to bind to
     * @param holder   the viewHolder to display the data
     */
    public void onBindViewHolder(final T items,
                                 final int position,
                                 final RecyclerView.ViewHolder holder) {
        // The delegate is chosen by the holder's own view type, and isForViewType is not asked
        // again. The holder must have been created for a type that is still registered here.
        DynamicAdapterDelegate delegate = (DynamicAdapterDelegate) delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalArgumentException(
                    "No AdapterDelegate added for ViewType " + holder.getItemViewType()
            );
        }

        delegate.onBindViewHolder(items, position, holder);
    }


    /**
     * Create viewHolder with the associated with a specific viewType
     *
     * @param parent   the parent view group (view) of the given data source position,e.g. recyclerview
     * @param viewType the viewtype corresponding to viewholder to create
     * @return a creates viewHolder that holds a View for the given viewType
     */
    @SuppressWarnings("ConstantConditions")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicAdapterDelegate delegate = (DynamicAdapterDelegate) delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalArgumentException(
                    "No AdapterDelegate added for ViewType " + viewType
            );
        }

        // A null holder is rejected here with the delegate and view type in the message.
        RecyclerView.ViewHolder vh = delegate.onCreateViewHolder(parent);
        if (vh == null) {
            throw new IllegalArgumentException(
                    "ViewHolder returned from AdapterDelegate "
                            + delegate
                            + " for ViewType ="
                            + viewType
                            + " is null!"
            );
        }

        return vh;
    }

    /**
     * Removes the DynamicAdapterDelegate for this viewType.
     *
     * @param viewType The viewType of the delegate to be removed
     * @return this AdapterDelegatesManager, usable to chain method calls.
     */
    public DynamicDelegatesManager removeDelegate(int viewType) {
        // Removing a view type that has no delegate changes nothing.
        delegates.remove(viewType);
        return this;
    }

    /**
     * Removes the given DynamicAdapterDelegate. Same as calling
     * <code>removeDelegate(delegate.getItemViewType())</code>
     *
     * @param delegate The DynamicAdapterDelegate object to be removed.
     * @return this AdapterDelegatesManager, usable to chain method calls.
     */
    public DynamicDelegatesManager removeDelegate(DynamicAdapterDelegate delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("AdapterDelegate is null");
        }
        DynamicAdapterDelegate d = (DynamicAdapterDelegate) delegates.get(delegate.getItemViewType());
        // Removes only when the registered object is this very instance. A different delegate
        // under the same view type stays registered.
        if (d != null && d == delegate) {
            delegates.remove(delegate.getItemViewType());
        }
        return this;
    }


    /**
     * truncate the delegates,only the delegates without any data source should invoker truncate
     * */
    public void truncateDelegate() {
        delegates.clear();
    }
}
