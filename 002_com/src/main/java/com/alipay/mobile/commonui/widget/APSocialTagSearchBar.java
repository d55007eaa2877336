/*
 * Shows a search bar in which removable tag views sit ahead of a text input, together with a back
 * button, a clear button and a colored bottom line. The two-argument constructor inflates the
 * layout and reads the attributes. onFinishInflate then finds the child views and attaches
 * separate listener classes, each of which holds this bar. addTag and removeTag keep the tags list
 * and the container's tag views in step, notify contentChangeListener, and then refresh the clear
 * button.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import java.util.List;

public class APSocialTagSearchBar extends APRelativeLayout {
    /**
     * Holds the tag strings in the order they were added, matched by equals; each has one TextView
     * in tagContainer whose view tag is that same string.
     */
    List tags;
    private APImageButton backButton;
    private View clearButton;
    private RelativeLayout tagContainer;
    APEditText searchInput;
    private View bottomLine;
    // 16 selects the blue colors, 17 the green ones
    private int colorStyle;
    private String initialText;
    private String hintText;
    private int maxLength;
    /**
     * Mirrors whether clearButton is visible; hideClearButton and showClearButton only touch the
     * view when this flag differs, so changing the view's visibility elsewhere would put the two
     * out of step.
     */
    private boolean clearButtonShown;
    /**
     * Optional callback; when it is null, events are not reported.
     */
    APSocialTagSearchBar.OnSearchContentChangeListener contentChangeListener;

    public APSocialTagSearchBar(Context context) {
        super(context);
        this.initialText = "";
        this.hintText = "";
        this.maxLength = 0;
        this.colorStyle = 16;
        this.clearButtonShown = false;
        this.tags = new ArrayList();
    }

    public APSocialTagSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialText = "";
        this.hintText = "";
        this.maxLength = 0;
        this.colorStyle = 16;
        this.clearButtonShown = false;
        this.tags = new ArrayList();
        // Only this constructor inflates the layout and reads attributes, by index 0 to 3 of the
        // styleable; a missing max length becomes -1, which setInputMaxLength treats as no limit,
        // and a missing color style falls back to 16.
        LayoutInflater.from(context).inflate(R.layout.ap_social_tag_search_bar, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SocialTagSearchBar);
        this.initialText = typedArray.getString(0);
        this.hintText = typedArray.getString(1);
        this.maxLength = typedArray.getInt(2, -1);
        this.colorStyle = typedArray.getInt(3, 16);
        typedArray.recycle();
    }

    public APSocialTagSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initialText = "";
        this.hintText = "";
        this.maxLength = 0;
        this.colorStyle = 16;
        this.clearButtonShown = false;
        this.tags = new ArrayList();
    }

    private void updateClearVisibility() {
        // The clear button shows whenever there is anything to clear: empty text with one tag
        // shows it, and empty text with no tags hides it.
        if(TextUtils.isEmpty(this.searchInput.getText()) && this.tags.isEmpty()) {
            this.hideClearButton();
        } else {
            this.showClearButton();
        }

    }

    final void hideClearButton() {
        if(this.clearButtonShown) {
            this.clearButton.setVisibility(View.GONE);
            this.clearButtonShown = false;
        }

    }

    final void showClearButton() {
        if(this.clearButtonShown != true) {
            this.clearButton.setVisibility(View.VISIBLE);
            this.clearButtonShown = true;
        }

    }

    /**
     * Empty or null tags are ignored entirely. A duplicate adds no view but still fires tagAdded
     * and refreshes the clear button.
     */
    public void addTag(String tag) {
        if(!TextUtils.isEmpty(tag)) {
            if(!this.isTagExist(tag)) {
                this.tags.add(tag);
                TextView tagView = (TextView)LayoutInflater.from(this.getContext()).inflate(R.layout.ap_social_tag_search_bar_tag, this.tagContainer, false);
                tagView.setText(tag);
                // The view tag lets removeTag find this view with findViewWithTag and lets
                // TagClickListener report the string.
                tagView.setTag(tag);
                if(this.colorStyle == 16) {
                    tagView.setTextColor(this.getResources().getColor(R.color.social_search_Blue));
                } else if(this.colorStyle == 17) {
                    tagView.setTextColor(this.getResources().getColor(R.color.social_search_Green));
                }

                tagView.setOnClickListener(new TagClickListener(this));
                // Inserted before the container's last child, so that child stays at the end; with
                // two children already present, the new tag goes to index 1.
                this.tagContainer.addView(tagView, this.tagContainer.getChildCount() - 1);
            }

            if(this.contentChangeListener != null) {
                this.contentChangeListener.tagAdded(tag);
            }

            this.updateClearVisibility();
        }
    }

    public APImageButton getBackButton() {
        return this.backButton;
    }

    public View getClearButton() {
        return this.clearButton;
    }

    public APEditText getSearchInputEdit() {
        return this.searchInput;
    }

    /**
     * Returns the backing list, not a copy, so changes made through it bypass the tag views and
     * the clear button.
     */
    public List getTags() {
        return this.tags;
    }

    protected void initBackButton() {
        this.backButton.setOnClickListener(new BackButtonClickListener(this));
    }

    /**
     * Null or empty counts as absent; otherwise List.contains compares with equals.
     */
    public boolean isTagExist(String tag) {
        boolean exists = false;
        if(TextUtils.isEmpty(tag)) {
            exists = false;
        } else {
            exists = this.tags.contains(tag);
        }

        return exists;
    }

    @Override
    protected void onFinishInflate() {
        this.backButton = (APImageButton)this.findViewById(R.id.social_tag_search_back_button);
        this.clearButton = this.findViewById(R.id.social_tag_btn_clear);
        this.tagContainer = (RelativeLayout)this.findViewById(R.id.social_tag_search_tag_container);
        this.searchInput = (APEditText)this.findViewById(R.id.social_tag_search_input_edit);
        this.bottomLine = this.findViewById(R.id.social_tag_input_bottom_line);
        if(this.colorStyle == 16) {
            this.bottomLine.setBackgroundColor(this.getResources().getColor(R.color.social_search_Blue));
        } else if(this.colorStyle == 17) {
            this.bottomLine.setBackgroundColor(this.getResources().getColor(R.color.social_search_Green));
        }

        this.initBackButton();
        this.setInputMaxLength();
        // The text watcher is attached before initialText is set, so it receives that first change
        // too.
        this.setNormalTextChanged();
        this.setNormalClearBtnClick();
        this.searchInput.setText(this.initialText);
        this.searchInput.setHint(this.hintText);
        this.searchInput.setOnClickListener(new InputClickListener(this));
        this.searchInput.setOnFocusChangeListener(new FocusChangeListener(this));
        // Clicks on the container itself, rather than on a tag view with its own listener, go to
        // TagContainerClickListener.
        this.tagContainer.setOnClickListener(new TagContainerClickListener(this));
    }

    /**
     * Mirrors addTag: the view is found by its view tag and dropped together with the list entry;
     * tagRemoved fires even when the tag was not present.
     */
    public void removeTag(String tag) {
        if(!TextUtils.isEmpty(tag)) {
            if(this.isTagExist(tag)) {
                this.tagContainer.removeView(this.tagContainer.findViewWithTag(tag));
                this.tags.remove(tag);
            }

            if(this.contentChangeListener != null) {
                this.contentChangeListener.tagRemoved(tag);
            }

            this.updateClearVisibility();
        }
    }

    /**
     * A non-negative maxLength caps the input, so 10 truncates typed or pasted text beyond ten
     * characters; a negative value installs an empty filter array and removes any limit.
     */
    public void setInputMaxLength() {
        if(this.maxLength >= 0) {
            this.searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        } else {
            this.searchInput.setFilters(new InputFilter[0]);
        }

    }

    protected void setNormalClearBtnClick() {
        this.clearButton.setOnClickListener(new ClearButtonClickListener(this));
    }

    protected void setNormalTextChanged() {
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Replaces any earlier listener; passing null stops events.
     */
    public void setOnSearchContentChangeListener(APSocialTagSearchBar.OnSearchContentChangeListener listener) {
        this.contentChangeListener = listener;
    }

    /**
     * Told when a tag is added, removed or clicked, and when the input area is clicked.
     */
    public interface OnSearchContentChangeListener {
        void tagAdded(String tag);

        void tagRemoved(String tag);

        void tagClicked(String tag);

        void inputAreaClicked();
    }
}
