/*
 * Shows a list of photos as a square grid whose shape depends on how many there are. With one
 * photo it fills the view, with two it splits into side-by-side columns, and with three it has a
 * tall left column and two stacked squares on the right. With four or more it forms a 2x2 grid of
 * the first four. setImagesData keeps one ImageView child per photo, then either repositions
 * children through layoutChildrenView or only reloads their images. A selector drawable from
 * resources is drawn over the children and follows the view's drawable state.
 */
package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.util.List;

/**
 * Photo thumb view.
 */
public class PhotoThumbView extends ViewGroup{
    /**
     * Passed to ImageHelper.updateBusinessId to identify this view.
     */
    private static final String TAG = "PhotoThumbView";

    /** Gap data.*/
    private int                 gap = 1;
    
    /** Width / height data.*/
    private int                 width;
    
    /** List data.*/
    private List<? extends PhotoInfo> listData;
    
    /** Default background drawable.*/
    private Drawable            defaultBackgroundDrawable;
    
    /** Foreground selector.*/
    private Drawable            foregroundSelector;

    /**
     * Constructor.
     * @param context context
     */
    public PhotoThumbView(Context context) {
        super(context);
        // Each constructor calls init, which converts gap from dp to pixels and loads the
        // foreground selector used by drawing and sizing callbacks.
        init();
    }

    /**
     * Constructor.
     * @param context context
     * @param attrs attrs
     */
    public PhotoThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor.
     * @param context context
     * @param attrs attrs
     * @param defStyle defStyle
     */
    public PhotoThumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 高度与宽度设为相同
        width = MeasureSpec.getSize(widthMeasureSpec);
        // The measured height is forced to the width, so a 300px width spec gives a 300x300 view;
        // the width field also sizes image decoding.
        setMeasuredDimension(width, width);
    }
    
    /**
     * Left empty, so children move only when setImagesData calls layoutChildrenView; a normal
     * layout pass keeps their positions.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Set images data.
     * @param listData listData
     */
    @Deprecated
    public void setImagesData(List<? extends PhotoInfo> listData) {
        // Same as the two-argument form with a null businessId.
        setImagesData(listData, null);
    }
    
    /**
     * Set images data.
     * @param listData listData
     * @param businessId businessId
     */
    public void setImagesData(List<? extends PhotoInfo> listData, String businessId) {
        // A null or empty list returns early, keeping the previous children and data.
        if (listData == null || listData.isEmpty()) {
            return;
        }

        boolean needLayout = false;
        
        // 首次设置数据或者Photo的数量发生变化
        ImageHelper.updateBusinessId(businessId, TAG);
        // The first call creates one ImageView per photo and always lays them out.
        if (this.listData == null) {
            for (int i = 0; i < listData.size(); i++) {
                addImageView();
            }

            needLayout = true;
        } else {
            final int oldSize = this.listData.size();
            final int newSize = listData.size();

            // remove
            if (oldSize > newSize) {
                // Removes the trailing children from index newSize on, so the child count matches
                // the new list size.
                removeViews(newSize, oldSize - newSize);
            } else if (oldSize < newSize) {
                // add
                for (int i = 0; i < newSize - oldSize; i++) {
                    addImageView();
                }
            }

            // 先处理child数量在0~4的情况
            if (oldSize != newSize && (oldSize < 4 || newSize < 4)) {
                // Relayout happens only when the count changes and either count is below 4; going
                // from 5 to 7 keeps the 2x2 grid, but going from 4 to 3 changes shape. An
                // unchanged count only reloads images.
                needLayout = true;
            }
        }

        this.listData = listData;
        
        // 为每一个childview设置tag,与bitmap相关联
        if (needLayout) {
            layoutChildrenView();
        } else {
            // 用新的数据去设置image view
            int size = getChildCount();
            for (int i = 0; i < size; i++) {
                ImageView view = (ImageView) getChildAt(i);
                // The child count was just matched to the list size, so index i is valid here.
                setImageThumbnail(this.listData.get(i), view);
            }
        }
    }
    
    public void setDefaultBackgroundDrawable(Drawable defaultBackgroundDrawable) {
        this.defaultBackgroundDrawable = defaultBackgroundDrawable;
    }
    
    private void layoutChildrenView() {
        final int listSize = listData.size();

        // The side length comes from the layout params width rather than from measurement; this
        // also overwrites the width field used for decode sizes.
        width = getLayoutParams().width;

        final int viewWidth = getLayoutParams().width;

        // 每个方格的边长
        int realWidth = (viewWidth - gap) / 2;
        
        // Cell side example: with a 201px width and a 1px gap, realWidth = (201 - 1) / 2 = 100,
        // giving cells at 0..100 and 101..201.
        if (listSize == 1) {
            // 只有一张图的时候，占满整个视图
            ImageView view = (ImageView) getChildAt(0);
            setImageThumbnail(listData.get(0), view);
            view.layout(0, 0, viewWidth, viewWidth);
        } else if (listSize == 2) {
            for (int i = 0; i < listSize; i++) {
                ImageView view = (ImageView) getChildAt(i);
                setImageThumbnail(listData.get(i), view);

                // With two photos each column is one cell wide and full height; the second starts
                // at realWidth + gap.
                int left = (realWidth + gap) * i;
                int top = 0;
                int right = left + realWidth;
                int bottom = top + viewWidth;
                
                view.layout(left, top, right, bottom);
            }
        } else if (listSize == 3) {
            // 如果是3条，直接处理第一个
            ImageView view = (ImageView) getChildAt(0);
            setImageThumbnail(listData.get(0), view);

            // The first of three photos takes the full-height left column.
            view.layout(0, 0, realWidth, viewWidth);

            for (int i = 1; i < listSize; i++) {
                ImageView eachView = (ImageView) getChildAt(i);
                setImageThumbnail(listData.get(i), eachView);

                int left = realWidth + gap;
                // The remaining two stack on the right: i=1 starts at top 0 and i=2 at realWidth +
                // gap.
                int top = (realWidth + gap) * (i - 1);
                int right = left + realWidth;
                int bottom = top + realWidth;

                eachView.layout(left, top, right, bottom);
            }
        } else {
            // 如果是大于等于4条，直接处理四张图
            for (int i = 0; i < 4; i++) {
                ImageView view = (ImageView) getChildAt(i);
                setImageThumbnail(listData.get(i), view);

                // i / 2 picks the column and i % 2 picks the row, so the order is top-left,
                // bottom-left, top-right, bottom-right. Children past the fourth get neither a
                // position nor an image here.
                int left = (realWidth + gap) * (i / 2);
                int top = (realWidth + gap) * (i % 2);
                int right = left + realWidth;
                int bottom = top + realWidth;

                view.layout(left, top, right, bottom);
            }
        }
    }
    
    private void setImageThumbnail(PhotoInfo item, ImageView imageView) {
        // The tag is set to the photo path before either branch, linking the view to its bitmap.
        imageView.setTag(item.getPhotoPath());

        // 如果有缩略图，缩略图优先
        if (item.getThumb() != null) {
            imageView.setImageDrawable(item.getThumb());

            return;
        }
        
        // The target decode size is derived from the width field, and the photo's own dimensions
        // are passed alongside it.
        Size realSize = PhotoUtil.reorderSize(width);
        
        ImageHelper.load(imageView, 
                         item.getPhotoPath(), 
                         defaultBackgroundDrawable, 
                         realSize.getWidth(), 
                         realSize.getHeight(),
                         new Size(item.getPhotoWidth(), item.getPhotoHeight()));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the selector overlays them; its bounds come from
        // onSizeChanged.
        foregroundSelector.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Copies the view's pressed or other state into the selector, and invalidate redraws it.
        foregroundSelector.setState(getDrawableState());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        foregroundSelector.setBounds(0, 0, w, h);
    }

    private void init() {
        gap = dip2px(getContext(), gap);
        foregroundSelector = getResources().getDrawable(R.drawable.image_foreground_selector);
    }
    
    private void addImageView() {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setDefaultBackgroundDrawable affects only children added after it; earlier children keep
        // the color background.
        if (defaultBackgroundDrawable != null) {
            view.setBackgroundDrawable(defaultBackgroundDrawable);
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.photo_background));
        }

        addView(view, generateDefaultLayoutParams());
    }
    
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 1dp at density 2.75 gives 3.25, which truncates
        // to 3.
        return (int) (dipValue * scale + 0.5f);
    }
}
