/*
 * Orders BaseMarkModel items with nulls placed after non-null items. With the sort key "level",
 * higher levels come first; with any other key, earlier startTime comes first.
 */
package com.alipay.android.widget.fh.utils;

import com.alipay.android.render.engine.model.BaseMarkModel;

import java.util.Comparator;

public class MarkComparator implements Comparator {

    private String mSortKey;
    public MarkComparator(String sortKey){
        mSortKey = sortKey;
    }
    @Override
    public int compare(Object o1, Object o2) {
      // As a raw Comparator, it throws ClassCastException if given anything that is not a
      // BaseMarkModel.
      BaseMarkModel b1 = (BaseMarkModel) o1;
      BaseMarkModel b2 = (BaseMarkModel) o2;
      return compareMarks(b1, b2);
    }

    public int compareMarks(BaseMarkModel m1, BaseMarkModel m2){
        if (m1 == null && m2 == null) {
            return 0;
        }

        if(m1 != null && m2 == null){
            return -1;
        }
        if(m1 == null && m2 != null){
            return 1;
        }

        if("level".equals(mSortKey)){
            // For example, m1.level 3 and m2.level 5 give 2, which is positive, so m1 sorts after
            // m2.
            return m2.level - m1.level;
        } else {
            return Long.compare(m1.startTime, m2.startTime);
        }
    }
}
