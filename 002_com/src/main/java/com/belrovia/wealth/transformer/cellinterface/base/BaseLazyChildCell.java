/*
 * Defers subclass setup until the cell is first selected or displayed; whichever comes first calls
 * initLazy, which sets the flag. An override of initLazy that skips super.initLazy() will run
 * again on each later call.
 */
package com.belrovia.wealth.transformer.cellinterface.base;

import android.view.View;

/**
 * 懒加载的模版中的ChildCell基类，实现ChildCell的Base数据，其子类主要负责Cell的数据展示
 */
public abstract class BaseLazyChildCell extends BaseChildCell {

    private boolean hasCellInitialized;

    protected void initLazy() {
        hasCellInitialized = true;
    }

    @Override
    public void isSelect(boolean isSelect) {
        super.isSelect(isSelect);
        if (isSelect && !hasCellInitialized) {
            initLazy();
        }
    }

    @Override
    public View onDisplay(View convertView, int position) {
        if (!hasCellInitialized) {
            initLazy();
        }
        return null;
    }
}
