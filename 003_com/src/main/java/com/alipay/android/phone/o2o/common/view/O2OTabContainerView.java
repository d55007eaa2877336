/*
 * Lays out a list of item labels as a vertical stack of horizontal rows, several equal-width tags
 * per row, and keeps each tag's selected state in step with its item. Callers set options through
 * the setters and then call setDatas, which copies the items, works out one tag width from the
 * available width, and rebuilds every row. Each tag view carries its ItemData as its tag, so the
 * shared click listener can read it and updateSelectDatas can write the view's selected state back
 * into it. Options set after setDatas take effect only on the next setDatas call.
 */
package com.alipay.android.phone.o2o.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.ArrayList;
import java.util.List;

public class O2OTabContainerView extends LinearLayout {
    /**
     * Holds the container's own copy of the items; setDatas clears and refills it, so later
     * changes to the caller's list are not seen.
     */
    private List<ItemData> list;
    /**
     * Pixel gap used three ways: between tags in a row, above every row after the first, and in
     * the tag width sum.
     */
    private int mMargin = 8;
    private Context context;
    /**
     * Content width in pixels; it falls back to screen width minus padding while 0, and onLayout
     * replaces it with the real laid-out width.
     */
    private int width;
    private int height;
    /**
     * Last tag marked selected, either while building or through onItemSelected; single-select
     * mode clears it before selecting another.
     */
    private View mSelectedView;
    /**
     * Width given to every tag's text, computed once per setDatas call.
     */
    int tagWidth;
    private OnClickListener listener;
    private Drawable defaultDraw;
    private boolean isShowDraw = false;
    private boolean hasBackground = true;
    private int backgroundResourceId = 0;
    private int spmParentId = -1;
    private String code;
    private boolean isMultiSelect = false;
    private int textAppearenceStyle = 0;
    private int maxLine = 0;
    private int row = 4;//默认每行四个标签
    public O2OTabContainerView(Context context) {
        super(context);
        init(context);
    }

    public O2OTabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(11)
    public O2OTabContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        list = new ArrayList<ItemData>();
        setOrientation(LinearLayout.VERTICAL);
        defaultDraw = context.getResources().getDrawable(R.drawable.default_menu_icon);
        defaultDraw.setBounds(0, 0, context.getResources().getDimensionPixelSize(R.dimen.alipass_100px),
                context.getResources().getDimensionPixelSize(R.dimen.alipass_90px));
        defaultDraw.setBounds(0, 0, defaultDraw.getMinimumWidth(), defaultDraw.getMinimumHeight());
    }

    public void setTextAppearenceStyle(int textAppearenceStyle) {
        this.textAppearenceStyle = textAppearenceStyle;
    }

    /**
     * The row argument is the number of tags per row. For example, width 1080, row 4 and margin 8
     * give (1080 - 3*8) / 4 = 264 px.
     */
    private int getTabWidth(int row, int margin) {
        if (width == 0)
            width = context.getResources().getDisplayMetrics().widthPixels - paddingLeft - paddingRight;
        return (width - (row - 1) * margin) / row;
    }

    private int paddingLeft;
    private int paddingRight;

    /**
     * Throws away all existing rows, then inflates one tag per item and places it in the current
     * row or a new one. A tag starts a new row when it would pass the available width.
     */
    private void initTabs() {
        removeAllViews();
        //set width
        if (width == 0)
            width = context.getResources().getDisplayMetrics().widthPixels - paddingLeft - paddingRight;
        int mWidth = 0;
        int margin = mMargin;

        int size = list.size();
        //limit the number of items to maxLine rows
        if (maxLine > 0) {
            // With maxLine 2 and row 4, a list of 10 items shows only the first 8; a maxLine of 0
            // or less shows all of them.
            size = list.size() > maxLine * row ? maxLine * row : list.size();
        }
        LinearLayout layout = null;
        int top = 0;
        for (int i = 0; i < size; i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.view_tabview_item, this, false);
            item.setOnClickListener(listener);
            // The ItemData tag is what the click listener receives with the view and what
            // checkSelect updates.
            item.setTag(list.get(i));
            TextView name = (TextView) item.findViewById(R.id.tv_menu_name);
            if (textAppearenceStyle > 0) {
                name.setTextAppearance(context, textAppearenceStyle);
            }
            if(hasBackground){
                // A set resource id wins; otherwise the default bound drawable is used only if the
                // inflated text has no background of its own.
                if (backgroundResourceId > 0) {
                    name.setBackgroundResource(backgroundResourceId);
                }else if(name.getBackground() == null){
                    name.setBackgroundResource(R.drawable.search_tag_text_bound);
                }
            }
            String nameText = list.get(i).name;
            name.setText(nameText);
            item.setContentDescription(nameText);
            name.setWidth(tagWidth);
            name.setSelected(list.get(i).isSelect);
            item.setSelected(list.get(i).isSelect);
            if (list.get(i).isSelect) {
                mSelectedView = item;
            }
            if (isShowDraw) {
                ImageView imageView = (ImageView) item.findViewById(R.id.img_menu_icon);
                imageView.setVisibility(View.VISIBLE);
                ImageBrowserHelper.getInstance().bindImage(imageView, list.get(i).defaultImgUrl, list.get(i).selectedImgUrl,
                        R.drawable.default_menu_icon, R.drawable.default_menu_icon_selected, list.get(i).isSelect,
                        defaultDraw.getMinimumWidth(), defaultDraw.getMinimumHeight(),
                        "BindImage_O2OTabContainer_" + i);
            }
            LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // mWidth counts the width already used in the row, with each tag adding tagWidth +
            // margin. Using 264 and 8: after three tags mWidth is 816, and 264 + 816 = 1080 is not
            // over 1080, so a fourth tag still fits. After it, mWidth is 1088, so the fifth tag
            // opens a new row.
            if (layout == null || tagWidth + mWidth > width) {
                layout = new LinearLayout(context);
                LayoutParams linearParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, top, 0, 0);
                addView(layout, linearParams);
                mWidth = 0;
            } else {
                param.setMargins(margin, 0, 0, 0);
            }
            // The first row gets a top margin of 0, and every later row gets mMargin.
            top = mMargin;
            layout.addView(item, param);


            mWidth += tagWidth + margin;


            // Positions passed to the monitoring tag are 1-based.
            setSpmViewTag(item, i + 1);

        }


    }

    /**
     * Attaches a monitoring tag only when code matches one of the two known values, ignoring case;
     * any other code, or an empty one, leaves the view untagged. For the filter code, a positive
     * spmParentId is placed before the position in the tag string.
     */
    private void setSpmViewTag(View v, int position) {
        if (!TextUtils.isEmpty(code)) {
            if ("mg_order".equalsIgnoreCase(code)) {
                SpmMonitorWrap.setViewSpmTag("a13.b53.c159." + position, v);
            } else if ("mg_filter".equalsIgnoreCase(code)) {
                if (spmParentId > 0) {
                    SpmMonitorWrap.setViewSpmTag("a13.b53.c161." + spmParentId + "_" + position, v);
                } else {
                    SpmMonitorWrap.setViewSpmTag("a13.b53.c161." + position, v);
                }
            }
        }
    }


    public void setOnTagClickListener(OnClickListener listener) {
        this.listener = listener;

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Stores the real content width and height so that later rebuilds use the laid-out size
        // instead of the screen width.
        if (r - l - getPaddingLeft() - getPaddingRight() != width || b - t != height) {
            width = r - l - getPaddingLeft() - getPaddingRight();
            height = b - t;
        }

    }

    /**
     * In single-select mode this deselects the previous tag and its direct children first; in
     * multi-select mode earlier selections stay as they are.
     */
    protected void onItemSelected(View selectedView) {
        if (!isMultiSelect) {
            if (mSelectedView instanceof ViewGroup) {
                int childCount = ((ViewGroup)mSelectedView).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((ViewGroup)mSelectedView).getChildAt(i).setSelected(false);
                }
            }
            if (mSelectedView != null) {
                mSelectedView.setSelected(false);
            }
        }
        selectedView.setSelected(true);
        mSelectedView = selectedView;
    }

    /**
     * Walks every row and every descendant through updatelayout, so no view in the container stays
     * selected. The ItemData flags are not changed.
     */
    public void clearSelect() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            updatelayout(getChildAt(i));
            getChildAt(i).setSelected(false);
        }
    }


    public void updateItemSelect(int selectPosition) {
        if (selectPosition >= 0 && selectPosition < getChildCount()) {
            getChildAt(selectPosition).setSelected(false);
        }
    }

    /**
     * Recursive: a LinearLayout deselects each child and descends into it, and any other view is
     * simply deselected.
     */
    private void updatelayout(View v) {
        if (v instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) v;
            int childCount2 = layout.getChildCount();
            for (int j = 0; j < childCount2; j++) {
                layout.getChildAt(j).setSelected(false);
                updatelayout(layout.getChildAt(j));
            }
        } else {
            v.setSelected(false);
        }
    }

    /**
     * Copies each tag view's current selected state into its ItemData, so the data agrees with
     * what the user toggled. Call it before reading the items back.
     */
    public void updateSelectDatas() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            checkSelect(getChildAt(i));
        }
    }

    private void checkSelect(View v) {
        LinearLayout layout = (LinearLayout) v;
        int childCount2 = layout.getChildCount();
        for (int j = 0; j < childCount2; j++) {
            View childAt = layout.getChildAt(j);
            // Only children of this layout type that carry a tag are synced; other children are
            // skipped.
            if (childAt instanceof O2OMenuItemLayout && childAt.getTag() != null)
                ((ItemData) childAt.getTag()).isSelect = childAt.isSelected();

        }
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    /**
     * Turning icons on also turns backgrounds off, and turning them off turns backgrounds on. Call
     * setHasBackground afterwards to override this.
     */
    public void setShowDraw(boolean isShowDraw) {
        this.isShowDraw = isShowDraw;
        this.hasBackground = !isShowDraw;
    }

    /**
     * Also changes the tag width, but only from the next setDatas call onward.
     */
    public void setmMargin(int mMargin) {
        this.mMargin = mMargin;
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        this.backgroundResourceId = backgroundResourceId;
    }

    public void setSpmParentId(int spmParentId) {
        this.spmParentId = spmParentId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsMultiSelect(boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setRow(int row) {
        this.row = row;
    }

    /**
     * Padding is read here, before the tag width is computed, so padding must be set before this
     * call.
     */
    public void setDatas(List<ItemData> datas) {
        // A null list is ignored and the current tags stay. An empty list removes all rows.
        if (datas == null) return;
        this.list.clear();
        this.list.addAll(datas);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        tagWidth = getTabWidth(row, mMargin);
        initTabs();
    }
}
