/*
 * Wraps a LabelTitleBar inflated from a layout and chooses between it and a single-label text. Two
 * or more items fill the scrolling bar. Exactly one item hides the bar and shows a text view
 * inflated lazily from a ViewStub. No items shows an empty bar. The last list object passed to the
 * bar is cached by reference, so passing the same list again only changes the selection instead of
 * rebuilding. The show flag gates most public methods: dontShow swaps the content for a 1-pixel
 * placeholder and turns it off, and removeData restores both and clears the cache.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;

public class LabelTitleView extends FrameLayout {
    private static final String TAG = LabelTitleView.class.getSimpleName();
    private LabelTitleBar titleBar;
    /**
     * Compared by reference, not content, so a list changed in place and passed again is not
     * rebuilt.
     */
    private List titleItems;
    TextView mSingleLabelText;
    View mSingleLabelView;
    boolean show;
    /**
     * Whether the single-label view may appear when exactly one item is given; it starts true.
     */
    boolean showSingleLabel;

    public LabelTitleView(Context context) {
        super(context);
        this.showSingleLabel = true;
        this.show = true;
        initView(context);
    }

    public LabelTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.showSingleLabel = true;
        this.show = true;
        initView(context);
    }

    /**
     * A positive value shows the bar and hides the single label. Zero or less hides the bar and,
     * if allowed, shows the single label. The ViewStub is inflated only on first use, because a
     * stub can be inflated once and then leaves the hierarchy.
     */
    private void updateVisibility(int visibility) {
        if (this.show) {
            if (visibility > 0) {
                this.titleBar.setVisibility(View.VISIBLE);
                if (this.mSingleLabelView != null) {
                    this.mSingleLabelView.setVisibility(View.GONE);
                }
            } else {
                this.titleBar.setVisibility(View.GONE);
                if (this.showSingleLabel) {
                    if (this.mSingleLabelView == null) {
                        this.mSingleLabelView = ((ViewStub) findViewById(R.id.single_label_view)).inflate();
                        this.mSingleLabelText = (TextView) this.mSingleLabelView.findViewById(R.id.single_label_text);
                    }
                    this.mSingleLabelView.setVisibility(View.VISIBLE);
                } else if (this.mSingleLabelView != null) {
                    this.mSingleLabelView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.kb_view_merchant_title_node, this, true);
        this.titleBar = (LabelTitleBar) findViewById(R.id.merchant_label_title);
        // The layout is full width and wraps its height; background -1 is opaque white.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        setBackgroundColor(-1);
    }

    public void addLabelScrollListener(LabelTitleBar.LabelScrollListener l) {
        this.titleBar.addLabelScrollListener(l);
    }

    /**
     * The placeholder is full width and 1 pixel tall. With show false, the guarded methods do
     * nothing until removeData.
     */
    public void dontShow() {
        removeAllViews();
        addView(new View(getContext()), new ViewGroup.LayoutParams(-1, 1));
        this.show = false;
    }

    public ILabelItemGetter getLabelGetter() {
        return this.titleBar.getLabelGetter();
    }

    public LabelTitleBar getLabelTitle() {
        return this.titleBar;
    }

    public void initTitleView(List list, int i) {
        initTitleView(list, i, false);
    }

    /**
     * An empty input clears the bar's children and forgets the cache. A single item shows only the
     * single label; its text is set only if the stub has been inflated, and the cache is left as
     * it was. With two or more items, a new list object rebuilds the bar, while the same object
     * only reselects, without centering.
     */
    public void initTitleView(List items, final int selectIndex, boolean needDelay) {
        if (this.show) {
            if (items == null || items.isEmpty()) {
                this.titleBar.initTitleView(null, -1);
                updateVisibility(1);
                this.titleItems = null;
            } else if (items.size() == 1) {
                updateVisibility(0);
                if (this.mSingleLabelText != null) {
                    this.mSingleLabelText.setText(((LabelTitleBar.LabelItem) items.get(0)).name);
                }
            } else {
                updateVisibility(1);
                if (this.titleItems != items) {
                    this.titleBar.initTitleView(items, selectIndex, needDelay);
                    this.titleItems = items;
                    O2OLog.getInstance().debug(TAG, "initTitleView again.");
                    return;
                }
                O2OLog.getInstance().debug(TAG, "initTitleView same with cache.");
                this.titleBar.setLabelSelect(selectIndex);
            }
        }
    }

    /**
     * Same flow as the index version, but the selection is the first item whose labelId equals
     * str. No match gives -1, which builds the bar with nothing selected. This rebuild is never
     * delayed.
     */
    public void initTitleView(List list, String str) {
        int i = -1;
        int i2 = 1;
        int i3;
        if (this.show) {
            if (list == null || list.isEmpty()) {
                this.titleBar.initTitleView(null, i);
                updateVisibility(i2);
                this.titleItems = null;
            } else if (list.size() == i2) {
                updateVisibility(0);
                if (this.mSingleLabelText != null) {
                    this.mSingleLabelText.setText(((LabelTitleBar.LabelItem) list.get(0)).name);
                }
            } else {
                updateVisibility(i2);
                if (this.titleItems != list) {
                    for (i3 = 0; i3 < list.size(); i3++) {
                        if (TextUtils.equals(((LabelTitleBar.LabelItem) list.get(i3)).labelId, str)) {
                            i = i3;
                            break;
                        }
                    }
                    this.titleBar.initTitleView(list, i);
                    O2OLog.getInstance().debug(TAG, "initTitleView again.");
                    this.titleItems = list;
                    return;
                }
                O2OLog.getInstance().debug(TAG, "initTitleView same with cache.");
                // Selecting by id on the cached list does not scroll the bar.
                this.titleBar.setLabelSelect(str);
            }
        }
    }

    /**
     * Re-enables the guarded methods and drops the cached list, so the next initTitleView rebuilds
     * even when passed the same list object. The content that dontShow took out is put back in
     * place of the placeholder.
     */
    public void removeData() {
        if (!this.show) {
            removeAllViews();
            // removeAllViews detaches only this view's direct children, so titleBar still hangs
            // off its own parent. That parent is re-added, which relies on titleBar sitting one
            // level below this view in the inflated layout.
            addView((View) this.titleBar.getParent());
        }
        this.showSingleLabel = true;
        this.show = true;
        this.titleItems = null;
    }

    public void scrollToTab(int i, float f) {
        if (this.show) {
            this.titleBar.scrollToTab(i, f);
        }
    }

    /**
     * Jumps without animation and skips the call when the bar is already at x.
     */
    public void scrollToX(int x) {
        if (this.show && this.titleBar.getScrollX() != x) {
            this.titleBar.scrollTo(x,0);
        }
    }

    public void setItemClickListener(LabelTitleBar.ItemOuterClickListener itemOuterClickListener) {
        this.titleBar.setItemClickListener(itemOuterClickListener);
    }

    public void setLabelItemGetter(ILabelItemGetter iLabelItemGetter) {
        this.titleBar.setLabelItemGetter(iLabelItemGetter);
    }

    public void setLabelSelect(int i, boolean bool) {
        if (this.show) {
            this.titleBar.setLabelSelect(i, bool);
        }
    }

    public void setLabelSelect(String paramString) {
        if (this.show) {
            this.titleBar.setLabelSelect(paramString);
        }
    }

    /**
     * Stores the flag for later updateVisibility calls. It applies right away only when the
     * single-label view exists and the bar is not showing; isShown is also false when an ancestor
     * is hidden. 0 is VISIBLE and 8 is GONE.
     */
    public void setSingleLabelShow(boolean paramBoolean) {
        if (this.show) {
            this.showSingleLabel = paramBoolean;
            if ((this.mSingleLabelView != null)  && (!this.titleBar.isShown())) {
                View localView = this.mSingleLabelView;
                int i;
                if (paramBoolean) {
                    i = 0;
                } else {
                    i = 8;
                }
                localView.setVisibility(i);
            }
        }
    }
}
