/*
 * Lays out a list of ItemData entries as equal-width, selectable tags in rows inside a vertical
 * LinearLayout. Setters store options such as tags per row, margin, line cap, backgrounds, icons
 * and a tracking code. setDatas reads all of them at once and rebuilds every child, so the options
 * must be set before it is called. onLayout keeps the content width that setDatas divides among
 * the tags; before the first layout, setDatas falls back to the screen width. Selection lives on
 * the views: onItemSelected and clearSelect change it, and updateSelectDatas copies it back into
 * each tag's ItemData.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.ArrayList;
import java.util.List;

public class O2OTabContainerView extends LinearLayout {
    private Context context;
    /**
     * Copy of the last list given to setDatas. Each element is cast to ItemData when tags are
     * built, so elements of any other type fail there.
     */
    private List datas;
    private Drawable defaultIcon;
    private int height;
    /**
     * Gap in pixels between tags in a row and also between rows.
     */
    private int margin = 8;
    private boolean showDraw = false;
    private View.OnClickListener onTagClickListener;
    private int paddingLeft;
    private int paddingRight;
    /**
     * Tag view most recently selected; onItemSelected uses it to deselect the old tag in
     * single-select mode.
     */
    private View selectedView;
    int tagWidth;
    /**
     * Content width in pixels, excluding left and right padding. onLayout sets it, or setDatas
     * takes it from the screen width when it runs before layout.
     */
    private int width;
    /**
     * Tags per row. setDatas divides the width by it, so it must be positive.
     */
    private int row = 4;
    private boolean hasBackground = true;
    private boolean multiSelect = false;
    private int textAppearanceStyle = 0;
    private int backgroundResourceId = 0;
    private String code;
    /**
     * Added to the filter tracking tag only when it is positive.
     */
    private int spmParentId = -1;
    /**
     * Maximum number of rows to build; zero or less means no cap.
     */
    private int maxLine = 0;

    public O2OTabContainerView(Context context) {
        super(context);
        init(context);
    }

    public O2OTabContainerView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public O2OTabContainerView(Context context, AttributeSet attr, int dev) {
        super(context, attr, dev);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.datas = new ArrayList();
        setOrientation(LinearLayout.VERTICAL);
        this.defaultIcon = context.getResources().getDrawable(R.drawable.default_menu_icon);
        this.defaultIcon.setBounds(0, 0, context.getResources().getDimensionPixelSize(R.dimen.alipass_100px), context.getResources().getDimensionPixelSize(R.dimen.alipass_90px));
        // The final bounds are the drawable's minimum size. setDatas passes that same width and
        // height as the target size for bound icons.
        this.defaultIcon.setBounds(0, 0, this.defaultIcon.getMinimumWidth(), this.defaultIcon.getMinimumHeight());
    }

    /**
     * Recursively deselects every descendant of a LinearLayout, or the view itself if it is not
     * one. The LinearLayout passed in keeps its own state, which is why clearSelect also deselects
     * each row.
     */
    private void clearChildSelection(View view) {
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            int childCount2 = linearLayout.getChildCount();
            for (int j = 0; j < childCount2; j++) {
                linearLayout.getChildAt(j).setSelected(false);
                clearChildSelection(linearLayout.getChildAt(j));
            }
            return;
        }
        view.setSelected(false);
    }

    public void clearSelect() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            clearChildSelection(getChildAt(i));
            getChildAt(i).setSelected(false);
        }
    }

    public boolean isMultiSelect() {
        return this.multiSelect;
    }

    /**
     * In single-select mode the previous selection and its direct children are deselected first.
     * In multi-select mode earlier selections stay. In both modes the new view is selected and
     * becomes selectedView.
     */
    protected void onItemSelected(View view) {
        if (!this.multiSelect) {
            if (this.selectedView instanceof ViewGroup) {
                int childCount = ((ViewGroup) this.selectedView).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((ViewGroup) this.selectedView).getChildAt(i).setSelected(false);
                }
            }
            if (this.selectedView != null) {
                this.selectedView.setSelected(false);
            }
        }
        view.setSelected(true);
        this.selectedView = view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes only when the outer size differs from the stored content width plus padding,
        // or from the stored height. For example, right - left = 1080 with 24 px padding on each
        // side stores width 1032.
        if (right - left != this.width + getPaddingLeft() + getPaddingRight() || bottom - top != this.height) {
            this.width = (right - left) - getPaddingLeft();
            this.width -= getPaddingRight();
            this.height = bottom - top;
        }
    }

    public void setBackgroundResourceId(int resourceId) {
        this.backgroundResourceId = resourceId;
    }

    public void setCode(String code2) {
        this.code = code2;
    }

    public void setDatas(List list) {
        int childCount;
        // A null list is ignored, which leaves the current tags and data untouched.
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
            this.paddingLeft = getPaddingLeft();
            this.paddingRight = getPaddingRight();
            int size = this.datas.size();
            int count = this.row;
            int marginWidth = this.margin;
            // Before the first layout the width is still 0, so the screen width minus padding is
            // used instead.
            if (this.width == 0) {
                this.width = this.context.getResources().getDisplayMetrics().widthPixels - this.paddingLeft;
                this.width -= this.paddingRight;
            }
            // Each tag gets an equal share of the width left after the gaps: width 1032, margin 8
            // and row 4 give (1032 - 8 * 3) / 4 = 252.
            this.tagWidth = (this.width - (marginWidth * (count - 1))) / count;
            // All old rows are dropped; no view from an earlier call is reused.
            removeAllViews();
            if (this.width == 0) {
                this.width = this.context.getResources().getDisplayMetrics().widthPixels - this.paddingLeft;
                this.width -= this.paddingRight;
            }
            // tw is the left margin given to every tag after the first one in a row.
            int tw = this.margin;
            // w is the width used so far in the current row, counting one margin after each tag.
            int w = 0;
            // the first row has no top margin, later rows use the margin
            int parentTop = 0;
            LinearLayout parent = null;
            // With a positive maxLine at most maxLine * row tags are built; for example, maxLine 2
            // and row 4 show only the first 8 entries.
            if (this.maxLine > 0) {
                if (this.datas.size() > this.maxLine * this.row) {
                    childCount = this.maxLine * this.row;
                } else {
                    childCount = this.datas.size();
                }
            } else {
                childCount = size;
            }
            for (int i = 0; i < childCount; i++) {
                View view = LayoutInflater.from(this.context).inflate(R.layout.view_tabview_item, this, false);
                // The shared listener and the ItemData tag let a click handler find which entry
                // was tapped.
                view.setOnClickListener(this.onTagClickListener);
                view.setTag(this.datas.get(i));
                TextView textView = (TextView) view.findViewById(R.id.tv_menu_name);
                if (this.textAppearanceStyle > 0) {
                    textView.setTextAppearance(this.context, this.textAppearanceStyle);
                }
                // A custom background resource takes precedence. Otherwise the default bound
                // drawable is set, but only when the inflated text view has no background.
                if (this.hasBackground) {
                    if (this.backgroundResourceId > 0) {
                        textView.setBackgroundResource(this.backgroundResourceId);
                    } else {
                        if (textView.getBackground() == null) {
                            textView.setBackgroundResource(R.drawable.search_tag_text_bound);
                        }
                    }
                }
                String text = ((ItemData) this.datas.get(i)).name;
                textView.setText(text);
                view.setContentDescription(text);
                textView.setWidth(this.tagWidth);
                textView.setSelected(((ItemData) this.datas.get(i)).isSelect);
                view.setSelected(((ItemData) this.datas.get(i)).isSelect);
                // When several entries are marked selected, selectedView ends on the last one.
                if (((ItemData) this.datas.get(i)).isSelect) {
                    this.selectedView = view;
                }
                // The icon is shown only with showDraw. It is bound with default and selected
                // images plus placeholders, sized to the default icon and keyed by the tag index.
                if (this.showDraw) {
                    ImageView defaultView = (ImageView) view.findViewById(R.id.img_menu_icon);
                    defaultView.setVisibility(View.VISIBLE);
                    ImageBrowserHelper.getInstance().bindImage(defaultView, ((ItemData) this.datas.get(i)).defaultImgUrl, ((ItemData) this.datas.get(i)).selectedImgUrl, R.drawable.default_menu_icon, R.drawable.default_menu_icon_selected, ((ItemData) this.datas.get(i)).isSelect, this.defaultIcon.getMinimumWidth(), this.defaultIcon.getMinimumHeight(), "BindImage_O2OTabContainer_" + i);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                // start a new row when the tag no longer fits into the current one
                if (parent == null || this.tagWidth + w > this.width) {
                    parent = new LinearLayout(this.context);
                    LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(-1, -2);
                    w = 0;
                    parentParams.setMargins(0, parentTop, 0, 0);
                    addView(parent, parentParams);
                } else {
                    params.setMargins(tw, 0, 0, 0);
                }
                parentTop = this.margin;
                parent.addView(view, params);
                // With width 1032, tagWidth 252 and margin 8, w grows to 260, 520, 780 and 1040.
                // The fifth tag then sees 252 + 1040 > 1032 and starts a new row, so exactly row
                // tags fit per line.
                w += this.tagWidth + tw;
                // Tracking tags use the 1-based position. Only the two recognised codes add a tag,
                // and for the filter code a positive spmParentId is inserted.
                int display2 = i + 1;
                if (!TextUtils.isEmpty(this.code)) {
                    if ("mg_order".equalsIgnoreCase(this.code)) {
                        SpmMonitorWrap.setViewSpmTag("a13.b53.c159." + display2, view);
                    } else if ("mg_filter".equalsIgnoreCase(this.code)) {
                        if (this.spmParentId > 0) {
                            SpmMonitorWrap.setViewSpmTag("a13.b53.c161." + this.spmParentId + "_" + display2, view);
                        } else {
                            SpmMonitorWrap.setViewSpmTag("a13.b53.c161." + display2, view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Read at the next setDatas. setShowDraw overwrites this value, so call this method after
     * setShowDraw to override it.
     */
    public void setHasBackground(boolean hasBackground2) {
        this.hasBackground = hasBackground2;
    }

    public void setIsMultiSelect(boolean isMultiSelect) {
        this.multiSelect = isMultiSelect;
    }

    public void setMaxLine(int row2) {
        this.maxLine = row2;
    }

    public void setOnTagClickListener(View.OnClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setRow(int row2) {
        this.row = row2;
    }

    /**
     * Turning icons on also turns tag backgrounds off, and turning icons off turns backgrounds
     * back on.
     */
    public void setShowDraw(boolean showDraw2) {
        boolean z = false;
        this.showDraw = showDraw2;
        if (!showDraw2) {
            z = true;
        }
        this.hasBackground = z;
    }

    public void setSpmParentId(int spmParentId2) {
        this.spmParentId = spmParentId2;
    }

    public void setTextAppearenceStyle(int textAppearanceStyle2) {
        this.textAppearanceStyle = textAppearanceStyle2;
    }

    /**
     * Used only at the next setDatas, both between tags and between rows.
     */
    public void setmMargin(int margin2) {
        this.margin = margin2;
    }

    /**
     * The position indexes direct children, which are the row layouts built by setDatas, not
     * single tags. Values outside the range are ignored.
     */
    public void updateItemSelect(int position) {
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setSelected(false);
        }
    }

    /**
     * Copies each tag's selected state back into its ItemData, so a later setDatas with the same
     * list restores it. Only children that are O2OMenuItemLayout and carry a tag are touched.
     * Casting every direct child to LinearLayout relies on setDatas adding only row layouts.
     */
    public void updateSelectDatas() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout child = (LinearLayout) getChildAt(i);
            int childCount2 = child.getChildCount();
            for (int j = 0; j < childCount2; j++) {
                View view = child.getChildAt(j);
                if ((view instanceof O2OMenuItemLayout) && view.getTag() != null) {
                    ((ItemData) view.getTag()).isSelect = view.isSelected();
                }
            }
        }
    }
}
