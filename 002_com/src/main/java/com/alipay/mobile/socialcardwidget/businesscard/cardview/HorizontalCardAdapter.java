/*
 * Binds a list of CardItem2 entries to the item views of a horizontal card list, choosing the item
 * layout from bizCode, which handles five codes. getView inflates a view only when there is no
 * recycled view or the recycled one was built for another bizCode. It caches that view's children
 * in a SceneItemHolder tag, then fills padding, text, visibility, cover height, click listeners
 * and the image for the entry. The owning HorizontalSubList supplies the shared state: context,
 * fontConfig, visibleFlags, the default loading drawable, the image loader and callback, and the
 * card data that the click listeners pass to the router.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;
import com.alipay.mobile.socialcardwidget.utils.TextPropertyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class HorizontalCardAdapter extends BaseAdapter {
    /**
     * Raw list read by position through getEntry; every element must be a CardItem2, since each
     * read casts it.
     */
    List items = new ArrayList();
    private final LayoutInflater inflater;
    final HorizontalSubList subList;
    /**
     * Not assigned in this class; getView compares it with each recycled view's holder bizCode, so
     * changing it makes existing views get re-inflated on their next bind.
     */
    String bizCode;

    public HorizontalCardAdapter(HorizontalSubList horizontalSubList, Context context) {
        this.subList = horizontalSubList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getCount()-1, and
     * ClassCastException if the element is not a CardItem2; getItem and getView both read entries
     * through it.
     */
    public final CardItem2 getEntry(int position) {
        return (CardItem2) this.items.get(position);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public final long getItemId(int i) {
        // Uses the position as the id, so an id follows the slot, not the entry, when items
        // changes.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns the entry's own type field; Android's adapter contract requires it to lie in
        // 0..getViewTypeCount()-1, that is 0 to 5 here.
        return ((CardItem2) this.items.get(i)).type;
    }

    @Override // android.widget.Adapter
    public final int getViewTypeCount() {
        return 6;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Any exception while binding is caught and logged below, and whatever convertView holds
        // at that point is returned.
        try {
            // A recycled view is reused only if its holder was built for the current bizCode,
            // because each code inflates a different layout with different child views.
            if (convertView == null || !((SceneItemHolder) convertView.getTag()).bizCode.equals(this.bizCode)) {
                if ("biz009".equals(this.bizCode)) {
                    convertView = this.inflater.inflate(R.layout.card_horizontal_list_item_biz009, parent, false);
                } else if ("biz016".equals(this.bizCode)) {
                    convertView = this.inflater.inflate(R.layout.card_horizontal_list_item_biz016, parent, false);
                } else if ("biz017".equals(this.bizCode)) {
                    convertView = this.inflater.inflate(R.layout.card_horizontal_list_item_biz017, parent, false);
                } else if ("biz018".equals(this.bizCode)) {
                    convertView = this.inflater.inflate(R.layout.card_horizontal_list_item_biz018, parent, false);
                } else if ("biz021".equals(this.bizCode)) {
                    convertView = this.inflater.inflate(R.layout.card_horizontal_list_item_biz021, parent, false);
                }
                // The holder caches the child lookups so later binds of this view skip
                // findViewById; a field whose view this layout lacks is set to null, and each bind
                // step below skips null fields.
                SceneItemHolder sceneItemHolder = new SceneItemHolder(this, (byte) 0);
                sceneItemHolder.bizCode = this.bizCode;
                sceneItemHolder.contentView = convertView.findViewById(R.id.content);
                sceneItemHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
                sceneItemHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                // All five inflated layouts get a desc view, styled once here from the sublist's
                // font config when it is an APTextView.
                if ("biz018".equals(this.bizCode) || "biz009".equals(this.bizCode) || "biz016".equals(this.bizCode) || "biz021".equals(this.bizCode) || "biz017".equals(this.bizCode)) {
                    sceneItemHolder.descView = (TextView) convertView.findViewById(R.id.desc);
                    if (!(this.subList.fontConfig == null || sceneItemHolder.descView == null || !(sceneItemHolder.descView instanceof APTextView))) {
                        TextPropertyUtil.setTextProperty(this.subList.context, (APTextView) sceneItemHolder.descView, this.subList.fontConfig);
                    }
                } else {
                    sceneItemHolder.descView = null;
                }
                sceneItemHolder.bottomPanel = null;
                // Only biz009, biz018 and biz017 get a grade view here together with the bottom
                // panel; biz021 gets only the bottom panel in the branch below, and biz016 gets
                // neither.
                if ("biz009".equals(this.bizCode) || "biz018".equals(this.bizCode) || "biz017".equals(this.bizCode)) {
                    sceneItemHolder.gradeView = (TextView) convertView.findViewById(R.id.grade);
                    sceneItemHolder.bottomPanel = convertView.findViewById(R.id.llBottomPanel);
                } else {
                    sceneItemHolder.gradeView = null;
                }
                sceneItemHolder.subTitleView = null;
                sceneItemHolder.imageTitleView = null;
                sceneItemHolder.imageDescView = null;
                sceneItemHolder.imageCover = null;
                // biz017 adds a subtitle and an image cover; biz009 adds an image title, an image
                // description and an image cover.
                if ("biz017".equals(this.bizCode)) {
                    sceneItemHolder.subTitleView = (TextView) convertView.findViewById(R.id.subTitle);
                    sceneItemHolder.imageCover = convertView.findViewById(R.id.img_cover);
                } else if ("biz021".equals(this.bizCode)) {
                    sceneItemHolder.bottomPanel = convertView.findViewById(R.id.llBottomPanel);
                } else if ("biz009".equals(this.bizCode)) {
                    sceneItemHolder.imageTitleView = (TextView) convertView.findViewById(R.id.tvImageTitle);
                    sceneItemHolder.imageDescView = (TextView) convertView.findViewById(R.id.tvImageDesc);
                    sceneItemHolder.imageCover = convertView.findViewById(R.id.img_cover);
                }
                convertView.setTag(sceneItemHolder);
            }
            // The large padding goes on the outer edge of the row: the first item gets it on the
            // left, the last item on the right, and all others use the normal padding on every
            // side. With a single item, position 0 matches the first branch, so only its left edge
            // is large.
            int dimensionPixelSize = this.subList.context.getResources().getDimensionPixelSize(R.dimen.horizontal_item_pading_large);
            int dimensionPixelSize2 = this.subList.context.getResources().getDimensionPixelSize(R.dimen.horizontal_item_pading);
            SceneItemHolder sceneItemHolder2 = (SceneItemHolder) convertView.getTag();
            if (position == 0) {
                sceneItemHolder2.contentView.setPadding(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
            } else if (position == getCount() - 1) {
                sceneItemHolder2.contentView.setPadding(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2);
            } else {
                sceneItemHolder2.contentView.setPadding(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
            }
            CardItem2 entry = getEntry(position);
            // an empty field stays INVISIBLE when its bit is set in visibleFlags, otherwise it is GONE
            if (sceneItemHolder2.imageTitleView != null) {
                if (StringUtils.isNotEmpty(entry.imgTitle)) {
                    sceneItemHolder2.imageTitleView.setVisibility(View.VISIBLE);
                    sceneItemHolder2.imageTitleView.setText(entry.imgTitle);
                } else if ((this.subList.visibleFlags & 4) == 4) {
                    sceneItemHolder2.imageTitleView.setVisibility(View.INVISIBLE);
                } else {
                    sceneItemHolder2.imageTitleView.setVisibility(View.GONE);
                }
            }
            if (sceneItemHolder2.imageDescView != null) {
                if (StringUtils.isNotEmpty(entry.imgDesc)) {
                    sceneItemHolder2.imageDescView.setVisibility(View.VISIBLE);
                    sceneItemHolder2.imageDescView.setText(entry.imgDesc);
                } else if ((this.subList.visibleFlags & 8) == 8) {
                    sceneItemHolder2.imageDescView.setVisibility(View.INVISIBLE);
                } else {
                    sceneItemHolder2.imageDescView.setVisibility(View.GONE);
                }
            }
            // For biz009 the cover shows at 134 dp tall when the image title or image description
            // is present, and is hidden when both are empty; for biz017 it shows at 53 dp tall
            // when the title is present; in every other case it is hidden.
            if (sceneItemHolder2.imageCover != null) {
                if ("biz009".equals(this.bizCode)) {
                    if (TextUtils.isEmpty(entry.imgTitle) && TextUtils.isEmpty(entry.imgDesc)) {
                        sceneItemHolder2.imageCover.setVisibility(View.GONE);
                    } else {
                        ViewGroup.LayoutParams layoutParams = sceneItemHolder2.imageCover.getLayoutParams();
                        if (layoutParams != null) {
                            // applyDimension converts dp to pixels with the display density, so
                            // 134 dp at density 2.0 gives 268 px; the existing LayoutParams object
                            // is changed in place.
                            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134.0f, this.subList.getContext().getResources().getDisplayMetrics());
                        } else {
                            SocialLogger.warn("cawd", "009 imageCover layoutParams is null");
                        }
                        sceneItemHolder2.imageCover.setVisibility(View.VISIBLE);
                    }
                } else if ("biz017".equals(this.bizCode) && !TextUtils.isEmpty(entry.title)) {
                    ViewGroup.LayoutParams layoutParams2 = sceneItemHolder2.imageCover.getLayoutParams();
                    if (layoutParams2 != null) {
                        layoutParams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53.0f, this.subList.getContext().getResources().getDisplayMetrics());
                    } else {
                        SocialLogger.warn("cawd", "017 imageCover layoutParams is null");
                    }
                    sceneItemHolder2.imageCover.setVisibility(View.VISIBLE);
                } else {
                    sceneItemHolder2.imageCover.setVisibility(View.GONE);
                }
            }
            if (sceneItemHolder2.titleView != null) {
                if (StringUtils.isNotEmpty(entry.title)) {
                    sceneItemHolder2.titleView.setVisibility(View.VISIBLE);
                    sceneItemHolder2.titleView.setText(entry.title);
                } else if ((this.subList.visibleFlags & 1) == 1) {
                    sceneItemHolder2.titleView.setVisibility(View.INVISIBLE);
                } else {
                    sceneItemHolder2.titleView.setVisibility(View.GONE);
                }
            }
            if (sceneItemHolder2.subTitleView != null) {
                if (StringUtils.isNotEmpty(entry.subDesc)) {
                    sceneItemHolder2.subTitleView.setVisibility(View.VISIBLE);
                    sceneItemHolder2.subTitleView.setText(entry.subDesc);
                } else if ((this.subList.visibleFlags & 2) == 2) {
                    sceneItemHolder2.subTitleView.setVisibility(View.INVISIBLE);
                } else {
                    sceneItemHolder2.subTitleView.setVisibility(View.GONE);
                }
            }
            if (sceneItemHolder2.descView != null) {
                if (StringUtils.isNotEmpty(entry.desc)) {
                    sceneItemHolder2.descView.setVisibility(View.VISIBLE);
                    // desc and detailDesc are set through RichTextManager, while the other text
                    // fields use plain setText.
                    RichTextManager.getInstance().setText(sceneItemHolder2.descView, entry.desc);
                } else if ((this.subList.visibleFlags & 16) == 16) {
                    sceneItemHolder2.descView.setVisibility(View.INVISIBLE);
                } else {
                    sceneItemHolder2.descView.setVisibility(View.GONE);
                }
            }
            if (sceneItemHolder2.gradeView != null) {
                if (StringUtils.isNotEmpty(entry.detailDesc)) {
                    sceneItemHolder2.gradeView.setVisibility(View.VISIBLE);
                    RichTextManager.getInstance().setText(sceneItemHolder2.gradeView, entry.detailDesc);
                } else if ((this.subList.visibleFlags & 32) == 32) {
                    sceneItemHolder2.gradeView.setVisibility(View.INVISIBLE);
                } else {
                    sceneItemHolder2.gradeView.setVisibility(View.GONE);
                }
            }
            if (sceneItemHolder2.imageView != null) {
                // Listeners are replaced on every bind, so a recycled view routes clicks to the
                // entry it currently shows; a click on the image opens the item's action.
                sceneItemHolder2.imageView.setOnClickListener(new ItemClickListener2(this, entry));
            }
            if (sceneItemHolder2.bottomPanel != null) {
                // The bottom panel uses ItemLinkClickListener, which prefers the item's
                // bottomAction.
                sceneItemHolder2.bottomPanel.setOnClickListener(new ItemLinkClickListener(this, entry));
            }
            // biz016 uses its own logo width and height, biz017 a square of its logo size, and
            // every other code, including biz009, biz018 and biz021, the biz018 square size; each
            // shows the sublist's default drawable while loading.
            DisplayImageOptions build = "biz016".equals(this.bizCode) ? new DisplayImageOptions.Builder().width(this.subList.getResources().getDimensionPixelOffset(R.dimen.biz016_item_logo_width)).height(this.subList.getResources().getDimensionPixelOffset(R.dimen.biz016_item_logo_height)).showImageOnLoading(this.subList.mDefaultLoadDrawable).build() : "biz017".equals(this.bizCode) ? new DisplayImageOptions.Builder().width(this.subList.getResources().getDimensionPixelOffset(R.dimen.biz017_item_logo_size)).height(this.subList.getResources().getDimensionPixelOffset(R.dimen.biz017_item_logo_size)).showImageOnLoading(this.subList.mDefaultLoadDrawable).build() : new DisplayImageOptions.Builder().width(this.subList.getResources().getDimensionPixelOffset(R.dimen.biz018_item_logo_size)).height(this.subList.getResources().getDimensionPixelOffset(R.dimen.biz018_item_logo_size)).showImageOnLoading(this.subList.mDefaultLoadDrawable).build();
            // Loading goes through the sublist with its shared image callback and the home-image
            // clean tag.
            this.subList.loadImage(entry.img, sceneItemHolder2.imageView, build, this.subList.mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
            // A biz017 show event is logged on every bind of an item, including rebinds of
            // recycled views, carrying that item's content id, type, source and monitor values.
            if ("biz017".equals(this.bizCode)) {
                HashMap hashMap = new HashMap();
                SocialLogUtil.putBizLogMonitorValue(entry.bizLogMonitor, hashMap);
                hashMap.put("CONTENT_IDS", entry.contentId);
                hashMap.put("CONTENT_TYPES", entry.contentType);
                hashMap.put("DT_LOG_MONITOR", entry.dtLogMonitor);
                hashMap.put("CONTENT_SOURCES", entry.contentSource);
                SocialLogUtil.eventLog("MAINVIEW_CARD_ACTIVE_135", "show", "UC-MVC-2", null, hashMap);
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
        return convertView;
    }
}
