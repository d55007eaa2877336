/*
 * Lays out a flowing strip of small 14dp images, each loaded asynchronously through the multimedia
 * image service, with an optional limit on the number of rows. setData rebuilds the children and
 * resets the row limit. As the parent flow layout places children it calls onRowLayout, which
 * makes children within the limit visible and records where the first row past the limit ends.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;

public class TableView extends O2OFlowLayout implements O2OFlowLayout.OnRowLayoutListener {

    /**
     * Converts dp to pixels with rounding, falling back to a density of 1.5 when the reported
     * density is 0; for example, 14dp at 1.5 gives (int)(21 + 0.5) = 21.
     */
    int dip2px(Context context, int dip) {
        float sc;
        sc = context.getResources().getDisplayMetrics().density;
        if (sc == 0) {
            sc = 1.5f;
        }
        return (int)(dip * sc + 0.5f);
    }

    /**
     * Requests a 42x42 image for the url. The custom displayer sets a drawable only when one
     * arrived, so a failed load leaves the view unchanged. A missing service or any exception from
     * the request is logged and not rethrown.
     */
    public void imgaeBlur(String url, final ImageView view) {

        APImageLoadRequest request = new APImageLoadRequest();
        request.imageView = view;
        request.path = url;
        request.width = 42;
        request.height = 42;
        request.displayer = new APDisplayer() {

            @Override
            public void display(View arg0, final Drawable arg1, String arg2) {
                if (arg1 != null) {
                    view.setImageDrawable(arg1);
                }
            }
        };

        MultimediaImageService mediaImageService = null;
        try {
            mediaImageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
            if (mediaImageService == null) {
                throw new Exception("Service Null");
            }
            mediaImageService.loadImage(request, "O2O_search");
        } catch (Exception e) {
            O2OLog.getInstance().error("TableView", "Socket Close exception", e);
        }
    }

    /**
     * 大于0的值表示限制只显示maxRows行<br>
     * -1表示不限制<br>
     */
    private int maxRows = -1;
    /**
     * 第一个超出maxRows的行的底部位置<br>
     */
    private int firstRowBottom = 0;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLayoutListener(this);
    }

    @Override
    public void onRowLayout(int row, View child, int lineBottom) {
        // -1 means no row limit, so nothing is tracked.
        if (-1 == maxRows) {
            return;
        }
        // Rows count from 0, so with maxRows 2 the children in rows 0 and 1 are made visible. The
        // bottom of row 2 is stored once and kept until setData resets it to 0.
        if (maxRows <= row) {
            if (0 == firstRowBottom) {
                firstRowBottom = lineBottom;
            }
        } else {
            child.setVisibility(View.VISIBLE);
        }
    }

    /**
     * to set the image data
     *
     * @param imageList image paths
     * @param numIfSpread max display row num
     */
    public void setData(List<String> imageList, int numIfSpread) {
        // The limit state is reset on every call so a previous data set cannot affect the new one.
        maxRows = -1;
        firstRowBottom = 0;
        setClickable(false);
        setOnClickListener(null);
        if (imageList != null && !imageList.isEmpty()) {
            // A value of 0 or less keeps maxRows at -1, meaning no limit.
            if (numIfSpread > 0) {
                this.maxRows = numIfSpread;
            }
            removeAllViewsInLayout();
            boolean hasUrl = false;
            for (String url : imageList) {
                ImageView imageView = new ImageView(getContext());
                ViewGroup.LayoutParams p = imageView.getLayoutParams();
                if (p == null) {
                    p = new ViewGroup.LayoutParams(14, 14);
                }
                p.width = dip2px(getContext(), 14);
                p.height = dip2px(getContext(), 14);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(p);
                // An empty url still gets a blank cell, so positions stay aligned with the list;
                // the strip is hidden only when no url is non-empty.
                if (!TextUtils.isEmpty(url)) {
                    imgaeBlur(url, imageView);
                    hasUrl = true;
                }
                addView(imageView);
            }
            setVisibility(hasUrl ? View.VISIBLE : View.GONE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public interface onMoreChildListener {
        void hasMoreCallBack();

        void switchMoreStatusCallback(boolean hasMore);

    }

    public void switchMoreStatus() {
        int childCount = getChildCount();
        if (firstRowBottom >= childCount) {
            return;
        }
    }

}
