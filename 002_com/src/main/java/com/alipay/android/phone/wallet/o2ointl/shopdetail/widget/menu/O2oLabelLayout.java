/*
 * Lays out tag TextViews left to right, wraps them onto new rows, and tracks which tags the user
 * has toggled. setTags inflates one TextView per O2oItemData and adds a MenuUtils clone of every
 * item to userChangedLabels; taps then write isSelect into those clones. selectedViews holds the
 * currently selected TextViews so clearSelectedLabel can reset them. onMeasure and onLayout walk
 * the children with the same wrapping rule. Both use labelMarginRight as the gap between rows and
 * labelMarginTopBottom as the gap between tags in a row.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.MenuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签容器
 *
 */
public class O2oLabelLayout extends ViewGroup{

    private List tagItems;
    /**
     * Clones of the items given to setTags, in the same order. The click handler writes into the
     * element at the tapped tag's index.
     */
    List userChangedLabels;
    /**
     * TextViews currently shown as selected, added on select and removed on deselect.
     */
    List selectedViews;
    private Context context;
    
    private int labelMarginRight;
    private int labelMarginTopBottom;
    int selectedTextColor = 0xFF29a1f7;
    int normalTextColor = 0xFF6b6b6b;

    public O2oLabelLayout(Context context) {
        super(context);
        initViews(context);
    }

    public O2oLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public O2oLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    private void initViews(Context context) {
    	this.context = context;
    	selectedViews = new ArrayList();
    	userChangedLabels = new ArrayList();
    	labelMarginRight = this.context.getResources().getDimensionPixelOffset(R.dimen.label_margin_right);
    	labelMarginTopBottom = this.context.getResources().getDimensionPixelOffset(R.dimen.label_margin_top_bottom);
    }
    
    /**
     * Unselects and recolors every tracked view and then empties the list. It also clears isSelect
     * on the clones once tags have been set.
     */
    public void clearSelectedLabel() {
    	// clear textviews
    	if (selectedViews != null) {
    		for (TextView view : (List<TextView>)selectedViews) {
    			view.setSelected(false);
    			view.setTextColor(normalTextColor);
    		}
    		selectedViews.clear();
    	}
    	if (tagItems != null) {
    		for (O2oItemData item : (List<O2oItemData>)userChangedLabels) {
    			item.isSelect = false;
    		}
    	}
    }
    
    public List getUserChangedLabels() {
    	return userChangedLabels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each visible child goes at xpos on the current row. When it would cross the right
        // padding, it moves to the left padding on a new row placed below the tallest child so far
        // plus labelMarginRight. With width 600, no padding, a gap of 10 and child widths 250, 250
        // and 200, the first two sit at x 0 and 260 and the third wraps to x 0.
        final int width = r - l;
        int xpos = getPaddingLeft();
        // The extra labelMarginRight at the top matches the one onMeasure adds to the total
        // height.
        int ypos = getPaddingTop() + labelMarginRight;

        int maxHeight = 0;
        final int childCount = getChildCount();
        int rightPadding = getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // GONE children are not positioned.
            if (child.getVisibility() != GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();

                maxHeight = Math.max(childh, maxHeight);

                if (xpos + childw + rightPadding > width) {
                    xpos = getPaddingLeft();
                    ypos += maxHeight + labelMarginRight;
                    maxHeight = childh;
                }

                child.layout(xpos, ypos, xpos + childw, ypos + childh);

                xpos += childw + labelMarginTopBottom;
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize with a wanted size of 0 returns the spec size only for an EXACTLY spec and
        // returns 0 otherwise, so the layout needs an exact width to wrap tags within it.
        int width = resolveSize(0, widthMeasureSpec);

        final int childCount = getChildCount();

        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        int maxHeight = 0;
        int rightPadding = getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

                // Measure the child.
                int paddingX = getPaddingLeft() + getPaddingRight();
                int paddingY = getPaddingTop() + getPaddingBottom();
                // Tags added through addView without params receive the ViewGroup default
                // wrap_content params, so lp is not null here.
                LayoutParams lp = child.getLayoutParams();
                int childw = getChildMeasureSpec(widthMeasureSpec, paddingX, lp.width);
                int childh = getChildMeasureSpec(heightMeasureSpec, paddingY, lp.height);
                child.measure(childw, childh);

                childw = child.getMeasuredWidth();
                childh = child.getMeasuredHeight();

                maxHeight = Math.max(childh, maxHeight);

                if (xpos + childw + rightPadding > width) {
                    xpos = getPaddingLeft();
                    ypos += maxHeight + labelMarginRight;
                    maxHeight = childh;
                }

                xpos += childw + labelMarginTopBottom;
        }

        // Total height is the last row's top plus its tallest child, the bottom padding and one
        // labelMarginRight, resolved against the height spec.
        int height = resolveSize(ypos + maxHeight + getPaddingBottom() + labelMarginRight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
    
    /**
     * Rebuilds all tag views from tagItems and discards earlier views, selections and clones.
     * tagItems must not be null.
     */
    public void setTags(List tagItems, final int itemLayoutRes) {
    	removeAllViews();
        this.tagItems = tagItems;
        selectedViews.clear();
        if (userChangedLabels != null) {
        	userChangedLabels.clear();
        }
        TextView view = null;
        for (int i=0; i<this.tagItems.size(); i++) {
        	// The clone, not the original item, is what the click handler later updates.
        	O2oItemData item = MenuUtils.cloneO2oItemData((O2oItemData)this.tagItems.get(i));
        	userChangedLabels.add(item);
        }
        for (int i=0; i<this.tagItems.size(); i++) {
            O2oItemData data = (O2oItemData) this.tagItems.get(i);
            // index is captured so the click handler updates the clone at the same position as the
            // tag.
            final int index = i;
            // Inflated without a parent, the view gets default layout params from addView below.
            view = (TextView)LayoutInflater.from(context).inflate(itemLayoutRes, null);
            view.setTag(Integer.valueOf(i));
            // dName is shown when it is not empty; otherwise name is shown.
            String name = data.dName;
            if (TextUtils.isEmpty(name)) {
            	name = data.name;
            }
            view.setText(name);
            // The initial selection comes from the original item's isSelect flag.
            if (data.isSelect) {
            	view.setSelected(true);
            	view.setTextColor(selectedTextColor);
            	selectedViews.add(view);
            } else {
            	view.setTextColor(normalTextColor);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                	// A tap flips the selected state, copies it into the matching clone, and keeps
                	// selectedViews and the text color in step.
                	view.setSelected(!view.isSelected());
                	((O2oItemData)userChangedLabels.get(index)).isSelect = view.isSelected();
                	if (view.isSelected()) {
                		((TextView)view).setTextColor(selectedTextColor);
                    	selectedViews.add((TextView)view);
                	} else {
                		selectedViews.remove(view);
                		((TextView)view).setTextColor(normalTextColor);
                	}
                }
            });
            this.addView(view);
        }
    }
}
