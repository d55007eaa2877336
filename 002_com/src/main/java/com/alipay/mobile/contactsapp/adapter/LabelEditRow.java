package com.alipay.mobile.contactsapp.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the label edit list: four member cells, created empty with the row.
 */
final class LabelEditRow {
    List cells;

    LabelEditRow() {
        int cellNum = 4;
        cells = new ArrayList<LabelEditCell>(cellNum);
        for (int i = 0; i < cellNum; i++) {
            cells.add(new LabelEditCell());
        }
    }
}
