/*
 * Holds up to six related-search buttons arranged in two groups of three. hideAll resets
 * everything an earlier bind left behind: both groups gone, every button invisible and without a
 * listener. After that, each bindButton call reveals one button and its group, so a group with no
 * words stays gone. Skipping hideAll on a recycled holder leaves old words visible and clickable.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public final class RelatedSearchViewHolder extends DividerHolder {

    /**
     * cellLayout1 is revealed for indexes 0 to 2 and cellLayout2 for indexes 3 to 5.
     */
    View cellLayout1, cellLayout2;

    TextView button1, button2, button3, button4, button5, button6;

    
    /**
     * Every view is looked up once here, so the layout must define both cell layouts and all six
     * buttons for hideAll and bindButton to work.
     */
    public RelatedSearchViewHolder(View v) {
        
        super(v);
        
        cellLayout1 = v.findViewById(IdIds.cell_layout_1);
        cellLayout2 = v.findViewById(IdIds.cell_layout_2);
        button1 = (TextView) v.findViewById(IdIds.btn_1);
        button2 = (TextView) v.findViewById(IdIds.btn_2);
        button3 = (TextView) v.findViewById(IdIds.btn_3);
        button4 = (TextView) v.findViewById(IdIds.btn_4);
        button5 = (TextView) v.findViewById(IdIds.btn_5);
        button6 = (TextView) v.findViewById(IdIds.btn_6);
    }

    public final void hideAll() {
        // The inherited divider line may be null, so it is checked before hiding.
        if (line != null) {
            line.setVisibility(View.GONE);
        }
        
        cellLayout1.setVisibility(View.GONE);
        cellLayout2.setVisibility(View.GONE);
        
        // Buttons become INVISIBLE rather than GONE, so they keep their space inside a visible
        // group. A group holding two words still lays out three slots.
        button1.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        button3.setVisibility(View.INVISIBLE);
        button4.setVisibility(View.INVISIBLE);
        button5.setVisibility(View.INVISIBLE);
        button6.setVisibility(View.INVISIBLE);

        // Removing the listeners stops a hidden button from starting a search for a word from an
        // earlier bind.
        button1.setOnClickListener(null);
        button2.setOnClickListener(null);
        button3.setOnClickListener(null);
        button4.setOnClickListener(null);
        button5.setOnClickListener(null);
        button6.setOnClickListener(null);
    }

    public final void bindButton(PageConfig2 searchSession, GlobalSearchModel model,
            int relateIndex, String word) {
        final TextView button;
        
        // The index selects a button and its group. For example, index 4 picks button5 and shows
        // cellLayout2.
        switch (relateIndex) {
            case 0: {
                button = button1;
                cellLayout1.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                button = button2;
                cellLayout1.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                button = button3;
                cellLayout1.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                button = button4;
                cellLayout2.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                button = button5;
                cellLayout2.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                button = button6;
                cellLayout2.setVisibility(View.VISIBLE);
                break;
            }
            // Indexes below 0 or above 5 leave button null, so the call changes nothing.
            default: {
                // only support max 6
                button = null;
            }
        }
        if (null != button) {
            button.setVisibility(View.VISIBLE);
            button.setText(word);
            // A new listener for each bind captures this word, model and index and replaces any
            // earlier listener.
            button.setOnClickListener(new RelatedSearchClickListener(this,
                    searchSession, word, model, relateIndex));
        }
    }

}
