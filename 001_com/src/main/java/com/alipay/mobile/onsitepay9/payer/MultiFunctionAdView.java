/*
 * Builds a horizontal row of tappable icon-and-label cells. onInit must run first: it stretches
 * the view to full width, fixes its height, adds three default cells (share, aa, rating) built
 * from empty AdInfo objects and sets mInited. setItems then replaces all cells with up to
 * maxItemCount cells chosen by each entry's type, falling back to a generic cell whose image comes
 * from the entry's icon field. Every cell goes through addItemView, and each add helper also
 * records an event through BehaviorTracker.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.ShareHelper;
import com.alipay.mobile.onsitepay9.utils.AppServices;

public class MultiFunctionAdView extends LinearLayout {
    public static final String TAG = "MultiFunctionAdView";
    public static final String TYPE_AA = "aa";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_RATE = "star";
    public static final String TYPE_FAPIAO = "invoice";
    Context mContext;
    /**
     * Upper bound on the cells setItems builds; further array entries are ignored.
     */
    private int maxItemCount = 3;
    View shareView;
    /**
     * Set only by onInit; setItems refuses to run until it is true.
     */
    boolean mInited = false;

    public MultiFunctionAdView(final Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public MultiFunctionAdView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFunctionAdView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInited = false;
    }

    /**
     * Inflates one cell, fills its image and label, wires the click listener and appends it to
     * this row. The returned cell lets callers reach its ImageView later. The drawable may be
     * null, as in the generic branch of setItems.
     */
    private View addItemView(final Drawable drawable, final CharSequence text, final OnClickListener listener) {
        // Inflated with a null root, so the cell's own root layout params are not applied; the
        // addView call below supplies wrap-content params instead.
        final LinearLayout iconLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(
                Layout2.multifunction_ad_view_icon, null, false);
        final ImageView iv = (ImageView) iconLayout.findViewById(Id.image);
        iv.setImageDrawable(drawable);
        final TextView tv = (TextView) iconLayout.findViewById(Id.text);
        tv.setText(text);

        iconLayout.setOnClickListener(listener);

        addView(iconLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 20dp of padding on the left and right spaces the cells apart; vertical padding is zero.
        iconLayout.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
        return iconLayout;
    }

    private void addShareItem(final AdInfo adinfo, final String fatherTracePointID) {
        LoggerFactory.getTraceLogger().debug(TAG, "init share with " + adinfo);
        addItemView(getResources().getDrawable(Drawable2.icon_share),
                getResources().getString(OnsitePayStrings.share), new ShareClickListener(this, adinfo));
        BehaviorTracker.logClick("UC-DMF-20160413-2", "ospShowShare", fatherTracePointID, "-", "-");
    }

    private void addRatingItem(final AdInfo adinfo, final String fromBizID, final String fatherTracePointID) {
        LoggerFactory.getTraceLogger().debug(TAG, "init rating with" + adinfo);
        addItemView(getResources().getDrawable(Drawable2.icon_rating),
                getResources().getString(OnsitePayStrings.rating_text), new AdTrackClickListener(this, adinfo, fromBizID,
                        fatherTracePointID));
        BehaviorTracker.logClickWithLevel("UC-DMF-20160413-1", "ospShowPromotion", fromBizID, "-", "-",
                1);
    }

    private void addAaItem(final AdInfo adinfo, final String fromBizID, final String fatherTracePointID) {
        LoggerFactory.getTraceLogger().debug(TAG, "init aa with " + adinfo);
        addItemView(getResources().getDrawable(Drawable2.icon_aa), getResources().getString(
                OnsitePayStrings.aa_text), new UrlClickListener(this, fromBizID, fatherTracePointID));
        BehaviorTracker.logClickWithLevel("UC-DMF-20160413-3", "ospShowAA", fatherTracePointID, "-", "-",
                1);
    }

    /**
     * ShareHelper's listener is cleared only here, not by any other method of this class.
     */
    public void cleanUp() {
        ShareHelper.clearShareListener();
    }

    /**
     * have to layout in run-time
     * 
     * @param barcodeId
     * @param shareView
     * @param fatherTracePointID
     * @param parameterID
     */
    public void onInit(final String barcodeId, final View shareView, final String fatherTracePointID,
            final String parameterID) {
        // 宽度撑满
        final android.view.ViewGroup.LayoutParams param = getLayoutParams();
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT. getLayoutParams() must be
        // non-null, so the view needs layout params from its parent before onInit runs; the height
        // is fixed at 98dp.
        param.width = -1;
        param.height = DensityUtil.dip2px(mContext, 98);
        setLayoutParams(param);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The default cells use empty AdInfo objects. Nothing is removed here, so calling onInit
        // twice appends a second set of three.
        addShareItem(new AdInfo(), fatherTracePointID);
        addAaItem(new AdInfo(), barcodeId, fatherTracePointID);
        addRatingItem(new AdInfo(), fatherTracePointID, parameterID);
        mInited = true;
        this.shareView = shareView;
    }

    /**
     * Returns false without touching any view when onInit has not run. Otherwise it drops every
     * current cell, including the defaults, and rebuilds from adInfos.
     */
    public boolean setItems(final AdInfo[] adInfos, final String barcodeId, final String fatherTracePointID,
            final String parameterID) {
        // add data
        if (!mInited) {
            return false;
        }
        removeAllViews();
        // Only the first min(length, 3) entries are shown: with five entries, indexes 0 to 2 are
        // built and 3 and 4 are skipped. adInfos must not be null.
        for (int i = 0; i < Math.min(adInfos.length, maxItemCount); i++) {
            // Type matching ignores case, so "AA" or "Share" also match. TYPE_FAPIAO has no branch
            // here, so an "invoice" entry is built by the generic else branch.
            if (TYPE_AA.equalsIgnoreCase(adInfos[i].getType())) {
                addAaItem(adInfos[i], barcodeId, fatherTracePointID);
            } else if (TYPE_SHARE.equalsIgnoreCase(adInfos[i].getType())) {
                addShareItem(adInfos[i], fatherTracePointID);
            } else if (TYPE_RATE.equalsIgnoreCase(adInfos[i].getType())) {
                addRatingItem(adInfos[i], fatherTracePointID, parameterID);
            } else {
                final AdInfo info = adInfos[i];
                LoggerFactory.getTraceLogger().debug(TAG, "init unknow icon for " + info);
                // A generic cell starts with no drawable. Its label and its click target come from
                // the entry, and its image is then loaded from info.icon into the cell's ImageView
                // by the multimedia image service.
                final View itemView = addItemView(null, info.title, new SchemeClickListener(this, info));
                final ImageView iv = (ImageView) itemView.findViewById(Id.image);
                AppServices.getMultimediaImageService().loadImage(info.icon, iv, null);
                BehaviorTracker.logClick("UC-DMF-20160413-4", "ospShowOther", fatherTracePointID, info.title, info.schema);
            }
        }
        return true;
    }
}
