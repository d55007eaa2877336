/*
 * Builds the paged share panel shown inside the share dialog: a ViewPager of four-column grids
 * with eight entries per page, and a circle indicator when there is more than one page. The
 * constructor takes its entries either from a bit mask of share types or from a list of ShareItem
 * objects. It applies the dialog's static alert and filter settings to those entries, then builds
 * one GridView per page. Each grid's click handler maps its position back into the full shareTypes
 * or shareItems list and reports the type to the alert listener if one is set, otherwise to the
 * plain listener. Both listeners are read at click time, so setting them after construction still
 * takes effect.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.common.share.ShareItem;
import com.alipay.mobile.commonui.widget.hgridview.CirclePageIndicator;
import com.alipay.mobile.commonui.widget.hgridview.GridViewPagerAdapter;
import com.alipay.mobile.commonui.widget.hgridview.share.ShareListAdapter;
import com.alipay.mobile.commonui.widget.hgridview.share.ShareTypeAdapter;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;

public class APShareSelectDialog$ShareSelectView extends LinearLayout {
    ViewPager mViewPager;
    CirclePageIndicator indicator;
    ImageView imageViewBg;
    Context mContext;
    /**
     * GridView pages handed to the pager adapter, in page order; created only when there is at
     * least one entry.
     */
    private ArrayList pages;
    /**
     * Requested types that are also in the configured alert mask; used only in share-type mode to
     * flag a click as alerted.
     */
    int alertMask;
    ArrayList shareItems = null;
    /**
     * Single-bit type values in display order, used only in share-type mode; the click handlers
     * index into it.
     */
    ArrayList shareTypes;
    APShareSelectDialog$OnShareSelectListener shareSelectListener;
    APShareSelectDialog$OnAlertShareSelectListener alertSelectListener;
    private int shareTypeMask;

    public APShareSelectDialog$ShareSelectView(Context context, int initMode, int typeMask, ArrayList list,
                           APShareSelectDialog$OnTouchBackgroundListener listener) {
        super(context, null);
        // A null context returns at once, so nothing is inflated and no pager is set up.
        if (context == null) {
            return;
        } else {
            mContext = context;
            shareItems = list;
            shareTypeMask = typeMask;
            LayoutInflater.from(context).inflate(R.layout.layout_share_select, this, true);
            mViewPager = (ViewPager) this.findViewById(R.id.myviewpager);
            indicator = (CirclePageIndicator) this.findViewById(R.id.indicator);
            imageViewBg = (ImageView) this.findViewById(R.id.share_above_bg);
            imageViewBg.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN on the background image is consumed and reported; any other
                    // action returns false and is passed on.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (listener != null) {
                            listener.OnTouch();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        // First pass, alert marking: share-type mode computes alertMask, list mode sets the alert
        // flag on qualifying items. Business mode does nothing here or in the later passes, so it
        // shows no entries.
        switch (initMode) {
            case APShareSelectDialog.INIT_BY_SHARETYPE:
                alertMask = loadAlertMask(shareTypeMask);
                break;
            case APShareSelectDialog.INIT_BY_LIST:
                shareItems = markAlertItems(shareItems);
                break;
            case APShareSelectDialog.INIT_BY_BIZ:
                break;
            default:
                break;
        }

        int itemCount = 0;
        switch (initMode) {
            case APShareSelectDialog.INIT_BY_SHARETYPE:
                int mask = shareTypeMask;
                //filter third party share
                int filterMask = loadFilterMask(mask);
                // A zero result (no filter source, a bad setting, or no overlap with the mask)
                // falls back to the unfiltered mask, so the filter cannot empty the panel in this
                // mode.
                if (filterMask != 0) {
                    mask = filterMask;
                }
                // share type bits, in display order
                shareTypes = new ArrayList();
                // Bits outside these ten are ignored and never shown. Example: mask 1034
                // (1024|8|2) gives the list [1024, 8, 2].
                if ((mask & 1024) != 0) {
                    shareTypes.add(1024);
                }
                if ((mask & 8) != 0) {
                    shareTypes.add(8);
                }
                if ((mask & 16) != 0) {
                    shareTypes.add(16);
                }
                if ((mask & 4) != 0) {
                    shareTypes.add(4);
                }
                if ((mask & 512) != 0) {
                    shareTypes.add(512);
                }
                if ((mask & 256) != 0) {
                    shareTypes.add(256);
                }
                if ((mask & 64) != 0) {
                    shareTypes.add(64);
                }
                if ((mask & 128) != 0) {
                    shareTypes.add(128);
                }
                if ((mask & 2) != 0) {
                    shareTypes.add(2);
                }
                if ((mask & 32) != 0) {
                    shareTypes.add(32);
                }
                itemCount = shareTypes.size();
                break;
            case APShareSelectDialog.INIT_BY_LIST:
                // A null list leaves itemCount at 0, so no pages or adapter are created.
                if (shareItems != null) {
                    shareItems = filterItems(shareItems);
                    itemCount = shareItems.size();
                }
                break;
            case APShareSelectDialog.INIT_BY_BIZ:
                break;
            default:
                break;
        }

        int pageSize = 0;
        if (itemCount != 0) {
            //Single line style.
            if (itemCount < 5) {
                // With at most four entries the single page holds one row of four columns, so the
                // pager gets the shorter single-line height.
                LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
                params.height = (int) mContext.getResources().getDimension(R.dimen.share_singleline_height);
                mViewPager.setLayoutParams(params);
            }
            //adaptive
            pageSize = (int) ((Math.ceil((itemCount / APShareSelectDialog.ITEM_PAGE_SIZE))));
            pages = new ArrayList();

            switch (initMode) {
                case APShareSelectDialog.INIT_BY_SHARETYPE:
                    buildTypePages(pageSize, itemCount);
                    break;
                case APShareSelectDialog.INIT_BY_LIST:
                    buildItemPages(pageSize, itemCount);
                    break;
                case APShareSelectDialog.INIT_BY_BIZ:
                    break;
                default:
                    break;
            }

            GridViewPagerAdapter mAdapter;
            mAdapter = new GridViewPagerAdapter(mContext, pages);
            mViewPager.setAdapter(mAdapter);
            // A single page hides the indicator; otherwise the indicator is styled and bound to
            // the pager.
            if (pageSize == 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setRadius(getResources().getDimension(R.dimen.indicator_radius));
                indicator.setStrokeColor(getResources().getColor(R.color.indicator_stroke));
                indicator.setSnap(true);
                indicator.setViewPager(mViewPager);
            }
        }
    }

    /**
     * Sets the alert flag in place on each non-null item whose single-bit type is in the
     * configured alert mask, and returns the same list. A missing alert source or an empty setting
     * returns the list untouched. Any exception, such as a non-numeric setting, ends the marking
     * and returns the list as it stands.
     */
    private static ArrayList markAlertItems(ArrayList list) {
        if (APShareSelectDialog.shareAlert != null) {
            String alert = APShareSelectDialog.shareAlert.loadAlert("ShareAlertAndroid");
            if (!TextUtils.isEmpty(alert)) {
                try {
                    int len = list.size();
                    int mask = Integer.parseInt(alert);
                    for (int i = 0; i < len; ++i) {
                        ShareItem item = (ShareItem) list.get(i);
                        if (item != null) {
                            int type = item.getShareType();
                            if ((type & mask) != 0) {
                                //composite flag cannot be alert
                                if (!isCompositeFlag(type)) {
                                    item.setAlert(true);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    return list;
                }
            }
        }
        return list;
    }

    /**
     * Builds size pages from shareItems, page i taking indexes i*8 up to the lesser of i*8+8 and
     * count. For example, 10 items give pages of 8 and 2.
     */
    private void buildItemPages(int size, int count) {
        for (int i = 0; i < size; ++i) {
            GridView view = new GridView(mContext);
            int start = i * 8;

            ArrayList data = new ArrayList();
            for (int j = start; j < count && j < start + 8; ++j) {
                data.add(shareItems.get(j));
            }

            view.setBackgroundResource(R.color.transparent);
            view.setCacheColorHint(0);
            view.setSelector(R.color.transparent);

            int vpad = (int) mContext.getResources().getDimension(
                    R.dimen.share_top_padding);
            int hpad = (int) mContext.getResources().getDimension(
                    R.dimen.share_side_padding);
            int vertSpace = (int) mContext.getResources().getDimension(
                    R.dimen.share_vertical_spacing);

            view.setPadding(hpad, vpad, hpad, 0);
            view.setHorizontalSpacing(0);
            view.setVerticalSpacing(vertSpace);

            ShareListAdapter adapter = new ShareListAdapter(mContext, data);
            view.setAdapter(adapter);
            view.setNumColumns(4);
            // The page index is captured for each grid so that a position within the grid can be
            // turned back into an index into the full list.
            final int curPage = i;
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView parent, View v, int position, long id) {
                    if (shareItems != null) {
                        // Example: position 3 on page 1 is shareItems index 11.
                        int index = curPage * 8 + position;
                        if (index >= 0 && index < shareItems.size()) {
                            ShareItem item = (ShareItem) shareItems.get(index);
                            if (item != null) {
                                // When an alert listener is set, it alone receives the click and
                                // the plain listener is not called.
                                if (alertSelectListener != null) {
                                    alertSelectListener.onSelect(item.getShareType(), item.isAlert());
                                } else if (shareSelectListener != null) {
                                    shareSelectListener.onSelect(item.getShareType());
                                }
                            }
                        }
                    }
                }
            });
            pages.add(view);
        }

    }

    // True unless n is a single flag bit greater than 1.
    private static boolean isCompositeFlag(int n) {
        if (n <= 1) {
            return true;
        }
        // n & (n - 1) clears the lowest set bit. For example, 8 & 7 = 0 marks a single flag, while
        // 12 & 11 = 8 shows more than one bit.
        return (n & (n - 1)) == 0 ? false : true;
    }

    /**
     * Filters items by the configured mask. A single-bit type no greater than the mask stays only
     * if its bit is set, while composite types and types above the mask always stay, and null
     * items are dropped. Example: with mask 12, types 4 and 8 stay, 2 is dropped, and 16 and 6
     * stay.
     */
    private static ArrayList filterItems(ArrayList list) {
        if (APShareSelectDialog.shareFilter != null) {
            String filter = APShareSelectDialog.shareFilter.loadFilter("ShareFilterAndroid");
            if (!TextUtils.isEmpty(filter)) {
                try {
                    ArrayList filterResult = new ArrayList();
                    int len = list.size();
                    int mask = Integer.parseInt(filter);
                    for (int i = 0; i < len; ++i) {
                        ShareItem item = (ShareItem) list.get(i);
                        if (item != null) {
                            int type = item.getShareType();
                            if (type <= mask && !isCompositeFlag(type)) {
                                if ((type & mask) != 0) {
                                    filterResult.add(item);
                                }
                            } else {
                                filterResult.add(item);
                            }
                        }
                    }
                    // An empty result falls back to the whole list. A missing, empty or
                    // non-numeric setting does the same.
                    if (!filterResult.isEmpty()) {
                        return filterResult;
                    }
                } catch (Exception e) {
                    return list;
                }
            }
        }
        return list;
    }

    /**
     * Same paging as buildItemPages, but over shareTypes, with each page's values given to a
     * ShareTypeAdapter.
     */
    private void buildTypePages(int size, int count) {
        for (int i = 0; i < size; ++i) {
            GridView view = new GridView(mContext);
            int start = i * 8;

            ArrayList data = new ArrayList();
            for (int j = start; j < count && j < start + 8; ++j) {
                data.add(shareTypes.get(j));
            }

            view.setBackgroundResource(R.color.transparent);
            view.setCacheColorHint(0);
            view.setSelector(R.color.transparent);

            int vpad = (int) mContext.getResources().getDimension(
                    R.dimen.share_top_padding);
            int hpad = (int) mContext.getResources().getDimension(
                    R.dimen.share_side_padding);
            int vertSpace = (int) mContext.getResources().getDimension(
                    R.dimen.share_vertical_spacing);

            view.setPadding(hpad, vpad, hpad, 0);
            view.setHorizontalSpacing(0);
            view.setVerticalSpacing(vertSpace);

            ShareTypeAdapter adapter = new ShareTypeAdapter(mContext, data);
            view.setAdapter(adapter);
            view.setNumColumns(4);
            final int curPage = i;
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView parent, View v, int position, long id) {
                    if (shareTypes != null) {
                        int index = curPage * 8 + position;
                        if (index >= 0 && index < shareTypes.size()) {
                            int type = (Integer) shareTypes.get(index);
                            if (alertSelectListener != null) {
                                // The alert flag is worked out at click time from alertMask
                                // instead of being stored per entry.
                                boolean alert = (type & alertMask) != 0;
                                alertSelectListener.onSelect((Integer) shareTypes.get(index),
                                        alert);
                            } else if (shareSelectListener != null) {
                                shareSelectListener.onSelect(type);
                            }
                        }
                    }
                }
            });
            pages.add(view);
        }
    }

    /**
     * Load alert mask.<br>
     *
     * @return alert mask
     */
    private static int loadAlertMask(int mask) {
        if (APShareSelectDialog.shareAlert != null) {
            String alert = APShareSelectDialog.shareAlert.loadAlert("ShareAlertAndroid");
            if (!TextUtils.isEmpty(alert)) {
                try {
                    int alertMask = Integer.parseInt(alert);
                    // Only requested types can be alerted. Example: mask 1034 with a setting of
                    // "1032" gives 1034 & 1032 = 1032.
                    return mask & alertMask;
                } catch (Exception e) {
                    // Missing, empty or non-numeric settings all give 0, which means no entry is
                    // alerted.
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Load filter mask.<br>
     *
     * @return filter mask
     */
    private static int loadFilterMask(int mask) {
        if (APShareSelectDialog.shareFilter != null) {
            String filter = APShareSelectDialog.shareFilter.loadFilter("ShareFilterAndroid");
            if (!TextUtils.isEmpty(filter)) {
                try {
                    int index = Integer.parseInt(filter);
                    int filterMask = index;
                    // The setting is a bit mask. Every bit above its highest set bit, up to the
                    // highest bit of the requested mask, is added, so those higher types pass
                    // unfiltered. Example: filter 8 with mask 1034 has bit lengths 4 and 11, which
                    // adds bits 16 through 1024 to give 2040; then 2040 & 1034 = 1032, so 1024 and
                    // 8 stay and 2 is dropped.
                    if (mask > index) {
                        //compute filter range
                        int bitLen = bitLength(index);
                        int bitMaskLen = bitLength(mask);
                        for (int i = 0; i < bitMaskLen - bitLen; ++i) {
                            // Math.pow returns a double, and the compound += casts the sum back to
                            // int.
                            filterMask += Math.pow(2, bitLen + i);
                        }
                    }
                    return filterMask & mask;
                } catch (Exception e) {
                    // A return of 0 tells the constructor to keep the unfiltered mask.
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Counts binary digits by repeated halving: 12 (1100) gives 4 and 1024 gives 11, while zero or
     * a negative number gives 0.
     */
    private static int bitLength(int n) {
        int bitLen = 0;
        while (n > 0) {
            n = n / 2;
            ++bitLen;
        }
        return bitLen;
    }

    /**
     * Read at click time. When set, this listener takes precedence over the plain one in both
     * kinds of grid.
     */
    public void setOnAlertShareSelectListener(APShareSelectDialog$OnAlertShareSelectListener listener) {
        alertSelectListener = listener;
    }

    public void setOnShareSelectListener(APShareSelectDialog$OnShareSelectListener listener) {
        shareSelectListener = listener;
    }
}
