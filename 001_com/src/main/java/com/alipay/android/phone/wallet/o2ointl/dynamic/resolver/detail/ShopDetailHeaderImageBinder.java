/*
 * Creates and fills each image cell of the shop header for IntlMultipleViewReuse, using values
 * captured by the holder's refresh call. createView inflates the configured item template at a
 * fixed cell size. bindView then binds the template, picks the image URL for the position, and
 * tags the cell with a per-position tracking id. It hands image loading, overlay masks and click
 * wiring back to the holder. Single mode shows one centred cell with an album label; scroll mode
 * shows a row of cells separated by right margins.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

class ShopDetailHeaderImageBinder implements IntlMultipleViewReuse.SubViewCreatorAndBinder {
    final JSONArray images;
    final boolean singleMode;
    final JSONObject data;
    final int totalCount;
    final int count;
    final int margin;
    final String imageItemTemplate;
    final Size size;
    final ShopDetailHeaderResolver$Holder holder;

    ShopDetailHeaderImageBinder(ShopDetailHeaderResolver$Holder holder, JSONArray images, boolean singleMode, JSONObject data, int totalCount, int count, int margin, String imageItemTemplate, Size size) {
        this.holder = holder;
        this.images = images;
        this.singleMode = singleMode;
        this.data = data;
        this.totalCount = totalCount;
        this.count = count;
        this.margin = margin;
        this.imageItemTemplate = imageItemTemplate;
        this.size = size;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup, int index) {
        // imageItemTemplate is the template name read from the resolver's "_config" object, and
        // every cell gets the same width and height from calcSingleImageSize.
        View view = MistLayoutInflater.from(context).inflate(this.imageItemTemplate, viewGroup, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(this.size.getWidth(), this.size.getHeight()));
        return view;
    }

    @Override
    public void bindView(View view, int position) {
        MistViewBinder.from().bind("com.alipay.android.phone.wallet.o2ointl", view, null, new Actor());

        String imageUrl = null;
        // A missing array or an out-of-range position leaves imageUrl null, which is passed on
        // unchanged; in single mode position 0 still reads the first entry.
        if(this.images != null && position >= 0 && position < this.images.size()) {
            imageUrl = this.images.getString(position);
        }

        // Positions are passed 1-based, so the first cell uses 1.
        String spmId = ShopDetailSpmTracker.buildSeedID_N("a108.b1606.c2900", position + 1);
        ShopDetailSpmTracker.setViewSpmTag(view, spmId);
        this.holder.bindHeaderImage(view, imageUrl, spmId);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        // bindHeaderImage runs first, so in single mode the album listener set by
        // updateSingleModeImageMask replaces the photo listener whenever there is more than one
        // image.
        if(this.singleMode) {
            lp.rightMargin = 0;
            this.holder.updateSingleModeImageMask(view, this.data, this.totalCount, spmId);
        }
        else {
            // Only the last cell drops its right margin: with count 3, positions 0 and 1 get the
            // margin and position 2 gets 0.
            int margin = position < this.count - 1 ? this.margin : 0;
            lp.rightMargin = margin;
            this.holder.updateScrollModeImageMask(view, this.data, position, this.count, spmId);
        }

        // Reassigning the params is what makes the changed right margin apply to the view.
        view.setLayoutParams(lp);
    }
}
