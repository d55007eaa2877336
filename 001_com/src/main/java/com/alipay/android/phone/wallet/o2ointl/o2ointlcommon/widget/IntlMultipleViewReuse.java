/*
 * Keeps a pool of child views that only grows, and attaches the first count of them to the root
 * view group. Views are created lazily through a SubViewCreator, either passed per call or given
 * to the constructor. When the count shrinks, the extra views are only removed from the root and
 * stay in the pool, so a later growth reattaches the same instances. Call ensureViewCount first
 * and bindSubView after it, because binding only walks the views that are currently attached.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class IntlMultipleViewReuse {
    protected ViewGroup mRootView;
    protected Context mContext;
    protected SubViewCreator mSubViewCreator;
    /**
     * Pool in position order. Index i always holds the view created for position i, and only
     * indices below mCurrentUsedCount are attached to mRootView.
     */
    protected List<View> mSubViewList = new ArrayList<View>();
    protected int mCurrentUsedCount = 0;


    public IntlMultipleViewReuse(ViewGroup rootView) {
        this(rootView, null);
    }

    public IntlMultipleViewReuse(ViewGroup rootView, SubViewCreator subViewCreator) {
        mRootView = rootView;
        mSubViewCreator = subViewCreator;
        mContext = rootView.getContext();
    }

    /**
     * Binds only the attached views, with positions 0 to mCurrentUsedCount - 1. A null binder does
     * nothing.
     */
    public void bindSubView(SubViewBinder binder) {
        if(binder != null){
            for(int i=0;i<mCurrentUsedCount;i++){
                binder.bindView(mSubViewList.get(i), i);
            }
        }
    }

    public void ensureAndBind(int count, SubViewCreator creator, SubViewBinder binder) {
        ensureViewCount(count, creator);
        bindSubView(binder);
    }

    public void ensureAndBind(int count, SubViewCreatorAndBinder creatorAndBinder) {
        ensureAndBind(count, creatorAndBinder, creatorAndBinder);
    }

    public void ensureViewCount(int count) {
        ensureViewCount(count, mSubViewCreator);
    }

    public void ensureViewCount(int count, SubViewCreator creator) {
        // A negative count is ignored. An unchanged count skips all work, but ensureAndBind still
        // rebinds afterwards.
        if(count < 0 || count == mCurrentUsedCount){
            return;
        }

        if(creator == null){
            creator = mSubViewCreator;
        }

        // With no creator from either source, the call returns without attaching anything, even
        // views already in the pool.
        if(creator == null){
            return;
        }

        int subViewListSize = mSubViewList.size();
        // Only the shortfall is created, and each view gets its list index as position. For
        // example, pool size 2 and count 5 create positions 2, 3 and 4.
        if(subViewListSize < count){
            for(int i = 0; i < count - subViewListSize; i++){
                View view = creator.createView(mContext, mRootView, subViewListSize+i);
                mSubViewList.add(view);
            }
        }

        // Shrinking detaches indices count to mCurrentUsedCount - 1, for example 2, 3 and 4 when
        // going from 5 to 2. The views stay in the list for reuse.
        if(count < mCurrentUsedCount){
            for(int i = 0; i < mCurrentUsedCount - count; i++){
                View view = mSubViewList.get(count+i);
                mRootView.removeView(view);
            }
        }else {
            // Growing appends the pool views from the old count up to count - 1 to the end of the
            // root's children.
            for(int i = 0; i < count - mCurrentUsedCount; i++){
                View view = mSubViewList.get(mCurrentUsedCount+i);
                mRootView.addView(view);
            }
        }
        mCurrentUsedCount = count;
    }

    public int getCurrentUsedCount(){
        return mCurrentUsedCount;
    }

    public ViewGroup getRootView(){
        return mRootView;
    }

    /**
     * Pooled but detached views count as out of range here, so this returns null for them.
     */
    public View getViewByIndex(int index){
        if(index < 0 || index >= mCurrentUsedCount){
            return null;
        }
        return mSubViewList.get(index);
    }

    public interface SubViewCreator {
        View createView(Context context, ViewGroup createByViewGroup, int position);
    }

    public interface SubViewBinder {
        void bindView(View view, int position);
    }

    public interface SubViewCreatorAndBinder extends SubViewCreator, SubViewBinder {
    }
}
