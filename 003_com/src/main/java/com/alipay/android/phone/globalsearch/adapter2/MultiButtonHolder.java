/*
 * Holds up to six keyword buttons laid out in two rows of three and binds them one slot at a time.
 * Callers reset the holder first, which hides both rows and all buttons and clears their
 * listeners. They then call bindButton once for each slot to fill. bindButton only ever makes
 * things visible, so without the reset a recycled row would keep the buttons and listeners from
 * its previous data.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public final class MultiButtonHolder extends BaseHolder {

    TextView button1;
    TextView button2;
    TextView button3;
    TextView button4;
    TextView button5;
    TextView button6;
	
	// ButtonCount<=3,displays only the card1;ButtonCount in (3,6],displays card1 and card2 
    View cellLayout1;
    View cellLayout2;

	public MultiButtonHolder(View itemLayout) {
		super(itemLayout);

		cellLayout1 = itemLayout.findViewById(ViewIds.cell_layout_1);
		cellLayout2 = itemLayout.findViewById(ViewIds.cell_layout_2);

		button1 = (TextView) itemLayout.findViewById(ViewIds.btn_1);
		button2 = (TextView) itemLayout.findViewById(ViewIds.btn_2);
		button3 = (TextView) itemLayout.findViewById(ViewIds.btn_3);
		button4 = (TextView) itemLayout.findViewById(ViewIds.btn_4);
		button5 = (TextView) itemLayout.findViewById(ViewIds.btn_5);
		button6 = (TextView) itemLayout.findViewById(ViewIds.btn_6);
	}

	/**
	 * Buttons become INVISIBLE rather than GONE, so an unbound slot still keeps its place in the
	 * row's layout.
	 */
	public final void reset() {
        // 底纹样式
        if (footerLine != null) {
        	footerLine.setVisibility(View.GONE);
        }
		// Both rows start hidden, and bindButton reveals a row only when one of its slots is
		// bound; with three or fewer buttons, only the first row appears.
		cellLayout1.setVisibility(View.GONE);
        cellLayout2.setVisibility(View.GONE);

        button1.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        button3.setVisibility(View.INVISIBLE);
        button4.setVisibility(View.INVISIBLE);
        button5.setVisibility(View.INVISIBLE);
        button6.setVisibility(View.INVISIBLE);

        // Clearing the listeners also drops the previous data and keyword held by each
        // RelatedSearchClickListener.
        button1.setOnClickListener(null);
        button2.setOnClickListener(null);
        button3.setOnClickListener(null);
        button4.setOnClickListener(null);
        button5.setOnClickListener(null);
        button6.setOnClickListener(null);
	}

	/**
	 * buttonId is a zero-based slot: 0 to 2 land in the first row and 3 to 5 in the second. For
	 * example, 4 selects button5 and makes cellLayout2 visible. Any other id leaves the holder
	 * unchanged.
	 */
	public final void bindButton(SearchConfig config, GlobalSearchModel data, int buttonId, String keywordText) {
		TextView button = null;
		View nowLayout = null;

        switch (buttonId) {
            case 0:
                button = button1;
                nowLayout = cellLayout1;
                break;
            case 1:
                button = button2;
                nowLayout = cellLayout1;
                break;
            case 2:
                button = button3;
                nowLayout = cellLayout1;
                break;
            case 3:
                button = button4;
                nowLayout = cellLayout2;
                break;
            case 4:
                button = button5;
                nowLayout = cellLayout2;
                break;
            case 5:
                button = button6;
                nowLayout = cellLayout2;
                break;
            default:
                break;
        }
		// Reached only with an id outside 0 to 5, where nowLayout is also still null.
		if (button == null) {
            return;
        }

        nowLayout.setVisibility(View.VISIBLE);
		
		button.setVisibility(View.VISIBLE);
        button.setText(keywordText);
        // Each bind creates a new listener carrying the config, keyword text, data and slot index
        // for the related search click.
        button.setOnClickListener(new RelatedSearchClickListener(this, config, keywordText, data, buttonId));
	}

}
