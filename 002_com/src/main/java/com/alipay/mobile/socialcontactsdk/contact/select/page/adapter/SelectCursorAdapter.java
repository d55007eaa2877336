/*
 * Base cursor adapter for the select pages. newView inflates one shared row layout and stores its
 * views in a ViewHolder tag, and bindView hands each row to the subclass's populateView.
 * Subclasses read their column indexes in resolveColumns. setCursorWithMode records group mode and
 * re-resolves columns before swapping the cursor, so populateView sees indexes that match the new
 * cursor. The class also gives subclasses the image service, inflater and checkable flag, plus a
 * helper that renders real-name text.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.SocialBaseCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;

public abstract class SelectCursorAdapter extends SocialBaseCursorAdapter {
    protected boolean checkable;
    protected boolean groupMode;
    protected MultimediaImageService imageService;
    protected LayoutInflater inflater;

    protected abstract void populateView(View view, Cursor cursor);

    protected abstract void resolveColumns(Cursor cursor);

    /**
     * groupMode is set before resolveColumns because subclasses choose columns by mode; a null
     * cursor skips resolution and is still swapped in, and the result of swapCursor is returned.
     */
    public Cursor setCursorWithMode(Cursor cursor, boolean groupMode) {
        this.groupMode = groupMode;
        if (cursor != null) {
            resolveColumns(cursor);
        }
        return swapCursor(cursor);
    }

    SelectCursorAdapter(BaseSelectActivity baseSelectActivity, Cursor cursor, boolean checkable) {
        super(baseSelectActivity, cursor, false);
        this.imageService = baseSelectActivity.getImageService();
        this.inflater = LayoutInflater.from(baseSelectActivity);
        this.checkable = checkable;
    }

    /**
     * Does nothing for a null view. The view is hidden in group mode or when either flag is empty;
     * otherwise its text and drawables are cleared and it shows one of three texts.
     */
    final void bindRealNameView(APTextView textView, String realName, String verifiedFlag, String visibleFlag) {
        if (textView == null) {
            return;
        }
        if (!this.groupMode && !TextUtils.isEmpty(verifiedFlag) && !TextUtils.isEmpty(visibleFlag)) {
            textView.setText("");
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setVisibility(View.VISIBLE);
            // Verified "Y" with visible "1" and a name without "*" shows prefix plus name, or
            // "***" when the current user is not real-name verified. Any other verified case shows
            // the hidden text.
            if ("Y".equalsIgnoreCase(verifiedFlag)) {
                if ("1".equalsIgnoreCase(visibleFlag)) {
                    if (!TextUtils.isEmpty(realName) && !realName.contains("*")) {
                        if (!ContactSelectActivity.isRealNameUser) {
                            // The name is replaced before formatting, so an unverified current
                            // user still sees the prefix followed by "***".
                            realName = "***";
                        }
                        textView.setText(this.mContext.getString(R.string.realname_prefix) + realName + " ");
                        return;
                    }
                    textView.setText(this.mContext.getString(R.string.realname_has_hide) + " ");
                    return;
                }
                textView.setText(this.mContext.getString(R.string.realname_has_hide) + " ");
                return;
            }
            // Example: verifiedFlag "N" with visibleFlag "1" shows only the prefix and a space,
            // with the not_verify drawable on the right.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verify, 0);
            textView.setText(this.mContext.getString(R.string.realname_prefix) + " ");
            return;
        }
        textView.setVisibility(View.GONE);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        populateView(view, cursor);
    }

    @Override
    public long getItemId(int i) {
        // Ids follow row position, not any key in the cursor.
        return i;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Every new row carries its ViewHolder as a tag; subclasses cast getTag back to ViewHolder
        // in populateView, so rows must come from here.
        View view = this.inflater.inflate(R.layout.select_common_item, null);
        SelectCursorAdapter.ViewHolder viewHolder = new SelectCursorAdapter.ViewHolder();
        viewHolder.icon = (APImageView) view.findViewById(R.id.list_item_icon);
        viewHolder.tagIcon = (APImageView) view.findViewById(R.id.list_tag_icon);
        viewHolder.title = (APTextView) view.findViewById(R.id.list_item_title);
        viewHolder.desc = (APTextView) view.findViewById(R.id.list_item_desc);
        viewHolder.headText = (APTextView) view.findViewById(R.id.list_item_head_text);
        viewHolder.checkBox = (APCheckBox) view.findViewById(R.id.selected_check_box);
        viewHolder.userName = (APTextView) view.findViewById(R.id.user_name);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Filled by newView from select_common_item; a view missing from that layout leaves its field
     * null.
     */
    public static class ViewHolder {
        public APCheckBox checkBox;
        public APTextView desc;
        public APTextView headText;
        public APImageView icon;
        public APImageView tagIcon;
        public APTextView title;
        public APTextView userName;
    }
}
