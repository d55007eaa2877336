package com.alipay.mobile.commonui.widget;

import android.widget.SectionIndexer;

/**
 * Section index of a contact list sorted into sections (e.g. A to Z and "#"): section i holds
 * counts[i] rows, following the rows of the sections before it.
 */
public class APContactSectionIndexer implements SectionIndexer {

    private final String[] mSections;
    private final int[] mPositions;
    private final int mCount;

    public APContactSectionIndexer(String[] sections, int[] counts) {
        mSections = sections;
        mPositions = new int[counts.length];
        int position = 0;
        for (int i = 0; i < counts.length; i++) {
            mPositions[i] = position;
            position += counts[i];
        }
        mCount = position;
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    /**
     * The first row of the section; a section past the last gives the row count.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mPositions.length) {
            return section < 0 ? 0 : mCount;
        }
        return mPositions[section];
    }

    /**
     * The section the row is in (the last section whose first row is at or before it).
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }
        int section = 0;
        for (int i = 0; i < mPositions.length; i++) {
            if (mPositions[i] <= position) {
                section = i;
            } else {
                break;
            }
        }
        return section;
    }
}
