/*
 * Splits items across rows of three weighted TemplateView slots. Up to three items share one row,
 * while larger counts switch to two columns per row by hiding the first slot of each row. The
 * caller invokes createRowView once per row it needs. refreshViewSite then sets slot visibility
 * and records the count, and the inherited bindViewData fills the visible slots.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

public class SplitViewAdapter extends BasePreformViewAdapter {

    /**
     * 每行的模板个数
     **/
    public static final int START_SPLIT_NUM = 3;
    /**
     * 多行时每行显示的列数
     **/
    public static final int SPLIT_COLUMN = 2;

    public SplitViewAdapter(Context context, TemplateModel model) {
        mContext = context;
        mModel = model;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public View createRowView() {
        // Builds one horizontal row of three equally weighted slots and appends them to
        // templateList. Indexes 0-2 are therefore row one and 3-5 row two, and so on, and
        // refreshViewSite relies on this grouping.
        LinearLayout ll = new LinearLayout(mContext);
        ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < START_SPLIT_NUM; i++) {
            TemplateView templateView = new TemplateView(mContext);
            templateView.init(mModel);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
            ll.addView(templateView, params);
            templateList.add(templateView);
        }
        return ll;
    }

    @Override
    public int getLineCount() {
        return getLineCount(mDisplayCount);
    }

    /**
     * Counts of 1 to 3 fit in one row. Above that, two items go per row, rounded up: 4 gives
     * (4+1)/2 = 2 rows and 5 gives 3. Zero or a negative count gives 0.
     */
    public int getLineCount(int displayCount) {
        if (displayCount <= 0) {
            return 0;
        }

        if (displayCount <= START_SPLIT_NUM) {
            return 1;
        }

        return (displayCount + SPLIT_COLUMN - 1) / SPLIT_COLUMN;
    }

    @Override
    public void refreshViewSite(int displayCount) {
        int templateCount = templateList.size();
        // In the single-row case the first displayCount slots show and the rest are GONE, so the
        // shown slots share the row width between them.
        if (getLineCount(displayCount) == 1) {
            for (int j = 0; j < templateCount; j++) {
                if (j < displayCount) {
                    templateList.get(j).setVisibility(View.VISIBLE);
                } else {
                    templateList.get(j).setVisibility(View.GONE);
                }
            }
        } else {
            // In the multi-row case, slot 0 of every row is GONE and the other two slots count as
            // item positions. For example, displayCount 5 over three rows hides slots 0, 3 and 6,
            // shows 1, 2, 4, 5 and 7, and leaves slot 8 INVISIBLE.
            int editCount = 0; // 统计item数量
            for (int i = 0; i < templateCount; i++) {
                if (i % START_SPLIT_NUM == 0) {
                    // 每行首个view隐藏
                    templateList.get(i).setVisibility(View.GONE);
                } else {
                    if (editCount < displayCount) {
                        templateList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        // 占位保持同一区域
                        templateList.get(i).setVisibility(View.INVISIBLE);
                    }
                    editCount++;
                }
            }
        }
        mDisplayCount = displayCount;
    }

    @Override
    public void removeTemplateView() {
        // Drops the last three entries, one row's worth, from templateList only; the views
        // themselves are not detached here. With fewer than three entries nothing is removed.
        int size = templateList.size();
        if (size >= START_SPLIT_NUM) {
            for (int i = 1; i <= START_SPLIT_NUM; i++) {
                templateList.remove(size - i);
            }
        }
    }

}
