/*
 * Builds section counts for an alphabetic side index and binds the index strip.
 * buildSectionIndexer takes the counts of the leading sections from the caller, counts each cursor
 * row's index character into the letter sections and wraps sections and counts in a
 * SocialSectionIndexer. simpleIndex picks one of two section lists, the longer one with a
 * recommend section second. bindBladeView uses the same setting, so taps map to the same
 * characters. It also creates, once, an 80dp square popup for the current first character.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.widget.SocialSectionIndexer;
import com.alipay.mobile.socialcontactsdk.R;

public class LettersViewHolder {
    /**
     * Each array matches its index string character for character, so a position in the string is
     * also an index into the section counts.
     */
    private static final String[] LETTERS = {"↑", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final String[] LETTERS_WITH_RECOMMEND = {"↑", "荐", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private CustomBladeView bladeView;
    public boolean simpleIndex = true;
    int lastSelected = -1;
    SocialSectionIndexer sectionIndexer;
    APPopupWindow popupWindow;
    public LettersViewHolder.OnSelectChangedListener selectChangedListener;
    APTextView firstCharView;

    /**
     * Synchronized, so a second build cannot run while one is counting rows or replacing
     * sectionIndexer.
     */
    public final synchronized void buildSectionIndexer(Cursor cursor, int topCount, int starCount, int recommendCount, String columnName) {
        try {
            String[] sections = this.simpleIndex ? LETTERS : LETTERS_WITH_RECOMMEND;
            int[] counts = new int[sections.length];
            // leading sections are counted by the caller, letters from the cursor
            counts[0] = topCount;
            if (this.simpleIndex) {
                counts[1] = starCount;
            } else {
                counts[1] = recommendCount;
                counts[2] = starCount;
            }
            int columnIndex = cursor.getColumnIndex(columnName);
            // Moving before the first row lets the loop visit every row; afterwards the cursor
            // goes back to the first row.
            cursor.moveToPosition(-1);
            String indexChars = this.simpleIndex ? "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#" : "↑荐☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndex);
                if (string == null) {
                    // A null value is counted in the "#" section.
                    string = "#";
                }
                // Example: in simple mode "A" is at index 2, so counts[2] grows by one. A value
                // missing from the string gives -1, the increment throws, and the catch below
                // leaves the previous sectionIndexer in place.
                int indexOf = indexChars.indexOf(string);
                counts[indexOf] = counts[indexOf] + 1;
            }
            cursor.moveToFirst();
            this.sectionIndexer = new SocialSectionIndexer(sections, counts);
        } catch (Exception e) {
            SocialLogger.error("select", e);
        }
    }

    public final synchronized void buildSectionIndexerSimple(Cursor cursor, int topCount, int starCount, String columnName) {
        // recommendCount is 0, so outside simple mode the recommend section counts only rows whose
        // value is "荐".
        buildSectionIndexer(cursor, topCount, starCount, 0, columnName);
    }

    public final void bindBladeView(CustomBladeView customBladeView, Activity activity) {
        this.bladeView = customBladeView;
        this.bladeView.setOnItemClickListener(new LettersItemClickListener(this, this.simpleIndex ? "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#" : "↑荐☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#", activity));
        // The click listener is set every time, but the popup is created only once and only for a
        // live activity.
        if (activity == null || activity.isFinishing() || this.popupWindow != null) {
            return;
        }
        // 80dp converted to pixels serves as both width and height of the popup.
        int dip2px = DensityUtil.dip2px(activity, 80.0f);
        View view = LayoutInflater.from(activity).inflate(R.layout.firstchar_dialog_layout, null);
        this.firstCharView = (APTextView) view.findViewById(R.id.tv_first_char);
        this.popupWindow = new APPopupWindow(view, dip2px, dip2px, false);
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(int position);
    }
}
