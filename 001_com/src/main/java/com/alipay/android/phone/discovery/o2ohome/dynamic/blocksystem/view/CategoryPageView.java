/*
 * Builds one page of the category grid as rows of equal-weight cells and binds a slice of the menu
 * list into those cells. buildPageView must run first: it fixes the page size and creates the
 * cells that bindPageData fills. For each cell, bindPageData inflates the sub-template once and
 * wires a CategoryItemActor for clicks. Cells past the end of the data are hidden but keep their
 * space.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryPageView extends LinearLayout {
    /**
     * All cells in row-major order, so cell i sits in row i / column and column i % column;
     * bindPageData indexes into it directly.
     */
    private ArrayList<FrameLayout> mListMenuView;

    private static final String KEY_NAME = "name";
    private static final String KEY_URL = "url";
    private static String KEY_COLOR = "nameColor";

    private Context mContext;

    /**
     * row * column, set by buildPageView; gives where a page's slice starts in the list.
     */
    private int pageSize;

    public CategoryPageView(Context context) {
        super(context);
        init(context);
    }

    public CategoryPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mListMenuView = new ArrayList<FrameLayout>();
        mContext = context;
        //根据上下文构造网格布局参数
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Each row is baseHeight tall, rounded to the nearest pixel (87.6 becomes 88), and its cells
     * share the row width by weight 1.
     */
    public CategoryPageView buildPageView(int row,int column,float baseHeight) {
        pageSize = row * column;

        for (int i = 0; i < row; ++i) {
            //创建行布局
            LinearLayout lineLayout = new LinearLayout(mContext);
            lineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    -1, (int) (baseHeight + 0.5f)));
            for (int j = 0; j < column; ++j) {
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setFocusable(true);
                frameLayout.setFocusableInTouchMode(true);
                LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(-1, -1, 1);
                mListMenuView.add(frameLayout);
                // 将此frameLayout压入该行布局中
                lineLayout.addView(frameLayout, pm);
            }
            //将每行布局压入父类LinearLayout（CategoryPageView）中
            addView(lineLayout);
        }

        return this;
    }

    private String getSubViewContent(TemplateModel model){
        // With no model, the sub-template is an empty string.
        return model != null ? BlockConstants.getSubTemplate(model,"sub") : "";
    }

    public void bindPageData(TemplateModel model,List<JSONObject> listData,String color,int pageIndex){

        // E.g. 8 cells per page, pageIndex 1 and 11 items: start 8, realSize 3, loadSize 3, so
        // cells 0-2 show items 8-10 and cells 3-7 are hidden. If start lies past the end of the
        // list, realSize is negative and every cell is hidden.
        int start = pageSize * pageIndex;
        int realSize = listData.size()-start;
        int loadSize = Math.min(realSize, mListMenuView.size());

        for (int i = 0; i < loadSize; i++) {
            int dataIndex = i + start;
            FrameLayout vItem = mListMenuView.get(i);
            vItem.setVisibility(View.VISIBLE);
            // Inflates the sub-template only into an empty cell, so rebinding reuses the views
            // already inflated.
            if(vItem.getChildCount() == 0){
                PutiInflater.from(getContext()).inflate(getSubViewContent(model), vItem, true, model.getName(), model.getInfo());
            }

            JSONObject dataObj = listData.get(dataIndex);
            if (dataObj != null) {
                // get data
                String urlStr = dataObj.getString(KEY_URL);
                String nameStr = dataObj.getString(KEY_NAME);
                // Writes the color into the caller's JSON object so the template binding can read
                // nameColor.
                dataObj.put(KEY_COLOR,color);

                PutiBinder.from().bind(vItem, dataObj, new CategoryItemActor(urlStr,nameStr,pageIndex,i));

                //a13.b42.c134.d212  spm
                if (vItem.getChildCount() == 1) {
                    SpmMonitorWrap.setViewSpmTag("a13.b42.c134_" + (pageIndex + 1) + ".d212_" + (i + 1), vItem.getChildAt(0));
                } else {
                    SpmMonitorWrap.setViewSpmTag("a13.b42.c134_" + (pageIndex + 1) + ".d212_" + (i + 1), vItem);
                }
            }
        }

        // INVISIBLE rather than GONE keeps empty cells taking up space, so the grid keeps its
        // shape on a short last page.
        for (int j = loadSize; j < mListMenuView.size(); j++) {
            FrameLayout vItem = mListMenuView.get(j);
            vItem.setVisibility(View.INVISIBLE);
        }
    }

}
