/*
 * Group cell base that adds a top-cell flag for subclasses to read as mIsTopCell; the flag stays
 * false until setIsTopCell sets it, and onCreate only delegates to BaseGroupCell.
 */
package com.belrovia.wealth.transformer.cellinterface.base;

import android.content.Context;

import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;

import java.util.Map;

/**
 * Empty Group Cell，记录本Cell是否位于最上方
 */
public abstract class BaseEmptyGroupCell extends BaseGroupCell {

    protected boolean mIsTopCell = false;

    public void setIsTopCell(boolean isTopCell) {
        this.mIsTopCell = isTopCell;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map requestPara) {
        super.onCreate(context, cellBasicInfo, requestPara);
    }
}
