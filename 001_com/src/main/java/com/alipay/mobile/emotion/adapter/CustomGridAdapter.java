package com.alipay.mobile.emotion.adapter;

import android.widget.BaseAdapter;

import com.alipay.mobile.emotion.widget.CustomGridLayout;

import java.util.List;

/**
 * Adapter of a CustomGridLayout: holds the items and the grid's geometry (block size, column count
 * and spacing) that the layout reads when it places its children. Once a layout is registered, a new
 * list or column count makes it rebuild its blocks.
 */
public abstract class CustomGridAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    private CustomGridLayout mGridLayout;
    private int mBlockWidth;
    private int mBlockHeight;
    private int mColumnNum;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public CustomGridAdapter(List<T> list) {
        mList = list;
    }

    public void setList(List<T> list) {
        mList = list;
        displayBlocks();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setBlockSize(int width, int height) {
        mBlockWidth = width;
        mBlockHeight = height;
    }

    public void setColumnNum(int columnNum) {
        mColumnNum = columnNum;
        displayBlocks();
    }

    public void setSpace(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    public int getBlockWidth() {
        return mBlockWidth;
    }

    public int getBlockHeight() {
        return mBlockHeight;
    }

    public int getCloumnNum() {
        return mColumnNum;
    }

    public int getHorizontalSpacing() {
        return mHorizontalSpacing;
    }

    public int getVerticalSpacing() {
        return mVerticalSpacing;
    }

    /** The layout that shows this adapter's blocks; null when it leaves the window. */
    public void registerView(CustomGridLayout gridLayout) {
        mGridLayout = gridLayout;
    }

    /** Makes the registered layout rebuild its children from the items. */
    public void displayBlocks() {
        if (mGridLayout != null) {
            mGridLayout.onDataListChange();
        }
    }
}
