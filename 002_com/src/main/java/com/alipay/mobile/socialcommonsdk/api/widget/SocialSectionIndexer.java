package com.alipay.mobile.socialcommonsdk.api.widget;

import android.widget.SectionIndexer;

/**
 * Section index of a list sorted by section: counts[i] rows belong to sections[i], and the
 * sections follow each other in that order.
 */
public class SocialSectionIndexer implements SectionIndexer {
    private final String[] mSections;
    private final int[] mPositions;
    private final int[] mAllCounts;
    private final int mCount;

    public SocialSectionIndexer(String[] sections, int[] counts) {
        if (sections == null || counts == null) {
            throw new NullPointerException();
        }
        if (sections.length != counts.length) {
            throw new IllegalArgumentException("The sections and counts arrays must have the same length");
        }
        this.mSections = sections;
        this.mAllCounts = counts;
        this.mPositions = new int[counts.length];
        int position = 0;
        for (int i = 0; i < counts.length; i++) {
            mPositions[i] = position;
            position += counts[i];
        }
        this.mCount = position;
    }

    public Object[] getSections() {
        return mSections;
    }

    /**
     * The first row of the section; -1 for a section number out of range.
     */
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mSections.length) {
            return -1;
        }
        return mPositions[section];
    }

    /**
     * The section of the row; -1 for a row out of range.
     */
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }
        int section = mPositions.length - 1;
        while (section > 0 && mPositions[section] > position) {
            section--;
        }
        return section;
    }

    public int[] getmAllCounts() {
        return mAllCounts;
    }
}
