/*
 * Shows image URLs as square thumbnails in a grid of at most three columns, and each tap hands the
 * whole list to WaterMarkManager's browser. setImagesData decides how many images to show, lets
 * generateChildrenLayout pick rows and columns, and adds one CommentImageView per image. onMeasure
 * then derives the square cell size from the available width, which is always split into three
 * columns. onLayout places the children cell by cell from that size. Rows, columns and cell size
 * are shared fields, so setImagesData must run before measuring for the height to be right.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.util.WaterMarkManager;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;

import java.util.List;

public class O2OCommentImgGridLayout extends ViewGroup {
    /**
     * Read only when a thumbnail is created, so a change affects only images added by later
     * setImagesData calls.
     */
    protected boolean clickable;
    protected int mGridMargin;
    /**
     * Starts at 86dp from the constructors and is replaced by the computed cell size on every
     * measure; getOneLineWidth reads it for the single-image case.
     */
    protected int mImageWidth;
    protected int mSingleHeight;
    protected int mSingleWidth;
    protected int mTotalColumns;
    protected int mTotalRows;
    private boolean needColorFilter;
    /**
     * Upper limit on shown images; -1 or any value below 1 means every image is shown.
     */
    protected int needShowNum;
    /**
     * Both callbacks are optional and run before the browser opens.
     */
    OnClickCallback onClickCallback;
    OnClickPosCallback onClickPosCallback;

    public O2OCommentImgGridLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.needShowNum = -1;
        this.clickable = true;
        this.needColorFilter = true;
        initAttributes(context, attributeSet);
    }

    public O2OCommentImgGridLayout(Context context, AttributeSet attributeSet, int defStyleAttr, boolean clickable) {
        super(context, attributeSet, defStyleAttr);
        this.needShowNum = -1;
        this.clickable = true;
        this.needColorFilter = true;
        this.clickable = clickable;
        initAttributes(context, attributeSet);
    }

    public O2OCommentImgGridLayout(Context context, AttributeSet attributeSet, boolean clickable) {
        super(context, attributeSet);
        this.needShowNum = -1;
        this.clickable = true;
        this.needColorFilter = true;
        this.clickable = clickable;
        initAttributes(context, attributeSet);
    }

    /**
     * Skips initAttributes, so mGridMargin stays 0 unless setGridMargin is called.
     */
    public O2OCommentImgGridLayout(Context context, boolean clickable) {
        super(context);
        this.needShowNum = -1;
        this.clickable = true;
        this.needColorFilter = true;
        this.clickable = clickable;
        this.mImageWidth = CommonUtils.dp2Px(86.0f);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.O2OCommentImgGridLayout);
        // The fallback of 12 is in raw pixels, not dp.
        this.mGridMargin = obtainStyledAttributes.getDimensionPixelSize(0, 12);
        obtainStyledAttributes.recycle();
        this.mImageWidth = CommonUtils.dp2Px(86.0f);
    }

    /**
     * Splits the usable width into three equal columns with two gaps, whatever the image count;
     * e.g. width 1000 and margin 12 give (1000 - 24) / 3 = 325 px per square cell.
     */
    private void setSingleWidth(int width) {
        this.mImageWidth = (width - (this.mGridMargin * 2)) / 3;
        this.mSingleHeight = this.mImageWidth;
        this.mSingleWidth = this.mSingleHeight;
    }

    /**
     * Picks the grid shape for count images: 1 to 3 form one row, 4 a 2x2, 5 or 6 a 2x3, and 7 or
     * more a 3x3. Cells stay one third of the width, so a 2x2 grid fills only the left two thirds.
     */
    protected void generateChildrenLayout(int count) {
        if (count <= 3) {
            this.mTotalRows = 1;
            this.mTotalColumns = count;
        } else if (4 == count) {
            this.mTotalRows = 2;
            this.mTotalColumns = 2;
        } else if (count <= 6) {
            this.mTotalRows = 2;
            this.mTotalColumns = 3;
        } else {
            this.mTotalRows = 3;
            this.mTotalColumns = 3;
        }
    }

    /**
     * Sizes the view from the cell size known at call time and binds list[position] with the given
     * decode size and placeholder. The listener gets the whole list, so the browser can page past
     * the shown count.
     */
    protected ImageView generateImageView(List<String> list, int position, Size size, int placeholderResId) {
        ImageView commentImageView = new CommentImageView(getContext(), this.needColorFilter);
        commentImageView.setLayoutParams(new LayoutParams(this.mSingleWidth, this.mSingleHeight));
        commentImageView.setBackgroundColor(Color.parseColor("#07000000"));
        commentImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (this.clickable) {
            commentImageView.setOnClickListener(new BrowserImage(list, position));
        }
        ImageBrowserHelper.getInstance().bindImage(commentImageView, list.get(position), placeholderResId, size.getWidth(), size.getHeight(), "O2O_comment_small");
        return commentImageView;
    }

    public int getOneLineWidth() {
        // One image gets 1.5 times mImageWidth plus a margin, e.g. 325 gives 487 + 12 = 499;
        // otherwise it is columns times cell width plus the gaps, e.g. 3 columns of 325 with
        // margin 12 give 999.
        return (this.mTotalColumns == 1 && this.mTotalRows == 1) ? ((int) (((float) this.mImageWidth) * 1.5f)) + this.mGridMargin : (this.mSingleWidth * this.mTotalColumns) + (this.mGridMargin * (this.mTotalColumns - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int index = 0;
        // Child i goes to row i / columns and column i % columns; with 3 columns, child 4 sits at
        // row 1, column 1, left = paddingLeft + (12 + 325).
        while (index < childCount) {
            ImageView child = (ImageView) getChildAt(index);
            int row = index / this.mTotalColumns;
            int childLeft = getPaddingLeft() + (this.mGridMargin + this.mSingleWidth) * (index % this.mTotalColumns);
            int childTop = getPaddingTop() + (this.mSingleHeight + this.mGridMargin) * row;
            child.layout(childLeft, childTop, this.mSingleWidth + childLeft, this.mSingleHeight + childTop);
            index++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec in every mode; only the height depends on the images.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        setSingleWidth(size - getPaddingLeft() - getPaddingRight());
        int paddingBottom = ((this.mSingleHeight * this.mTotalRows) + (this.mGridMargin * (this.mTotalRows - 1))) + getPaddingTop() + getPaddingBottom();
        // 1073741824 is MeasureSpec.EXACTLY. In any other mode the height is rows of cells plus
        // gaps and padding, e.g. 2 rows of 325 with margin 12 give 662 plus padding.
        if (mode != 1073741824) {
            height = paddingBottom;
        }
        setMeasuredDimension(size, height);
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * No relayout is requested; the new margin applies at the next measure pass.
     */
    public void setGridMargin(int gridMargin) {
        this.mGridMargin = gridMargin;
    }

    public void setImagesData(List<String> list) {
        // Hides the layout but leaves any children from an earlier call in place.
        if (list == null || list.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();
        int size;
        // E.g. needShowNum 3 with 5 URLs shows 3, while 9 or -1 with 5 URLs shows all 5.
        if (this.needShowNum <= 0 || this.needShowNum > list.size()) {
            size = list.size();
        } else {
            size = this.needShowNum;
        }
        // One decode size is computed and shared by all thumbnails.
        Size nearestImageSize = ImageBrowserHelper.getInstance().getNearestImageSize(320, 320);
        generateChildrenLayout(size);
        for (int i = 0; i < size; i++) {
            addView(generateImageView(list, i, nearestImageSize, com.alipay.android.phone.o2o.o2ocommon.R.drawable.shop_dishes_album_default));
        }
        // Needed because an earlier empty list may have set the layout to GONE.
        setVisibility(View.VISIBLE);
    }

    public void setNeedColorFilter(boolean needColorFilter) {
        this.needColorFilter = needColorFilter;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void setOnClickPosCallback(OnClickPosCallback onClickPosCallback) {
        this.onClickPosCallback = onClickPosCallback;
    }

    public void setShowNum(int showNum) {
        this.needShowNum = showNum;
    }

    /** Notifies the callbacks and opens the image browser at the clicked position. */
    public class BrowserImage implements View.OnClickListener {
        private List<String> images;
        private int position;

        public BrowserImage(List<String> images, int position) {
            this.images = images;
            this.position = position;
        }

        public void onClick(View view) {
            if (O2OCommentImgGridLayout.this.onClickCallback != null) {
                O2OCommentImgGridLayout.this.onClickCallback.onClick();
            }
            if (O2OCommentImgGridLayout.this.onClickPosCallback != null) {
                O2OCommentImgGridLayout.this.onClickPosCallback.onClick(this.position);
            }
            // position indexes the full list given to setImagesData, so the browser opens at the
            // tapped image.
            WaterMarkManager.getInstance().browseWaterMarkPic(this.images, this.position, "O2O_comment_large");
        }
    }

    /**
     * Called on any thumbnail tap without the index; OnClickPosCallback receives the tapped index.
     */
    public interface OnClickCallback {
        void onClick();
    }

    public interface OnClickPosCallback {
        void onClick(int position);
    }
}
