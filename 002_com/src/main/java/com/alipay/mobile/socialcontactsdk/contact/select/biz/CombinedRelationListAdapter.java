/*
 * Binds rows of a contact-relation cursor to list items on a screen that mixes friends and phone
 * contacts. setCursorWithMode records the row count and whether it exceeds 4000. resolveColumns
 * caches the column indexes for the cursor. bindItem uses those indexes to set each row's check
 * box, icon, real name, title, tag icon, section header and tag, asking the
 * ContactRelationActivity for selection state, section sizes and tag info. Outside search mode,
 * rows form a recommended block, then a starred block, then alphabetical sections keyed by
 * mobileFirstChar.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;

public final class CombinedRelationListAdapter extends RelationCursorAdapter {
    /**
     * Column indexes stay -1 until resolveColumns runs. getColumnIndex also gives -1 for a column
     * the cursor lacks, but bindItem checks for that only on _id, realNameStatus and
     * realNameVisable.
     */
    protected int idColumn = -1;
    private int cursorCount;
    private String contactListName;
    private Drawable defaultIcon;
    private int friendStatusColumn = -1;
    private int headImageUrlColumn = -1;
    private int mobileFirstCharColumn = -1;
    private int nameColumn = -1;
    private int nickNameColumn = -1;
    /**
     * Set when the cursor holds more than 4000 rows, and passed to CursorMover.moveCursor for
     * every bound row.
     */
    private boolean overLimit;
    private int phoneNameColumn = -1;
    private int phoneNoColumn = -1;
    private int combinedMatchedColumn = -1;
    private int realNameStatusColumn = -1;
    private int realNameVisableColumn = -1;
    private ContactRelationActivity relationActivity;
    private int remarkNameColumn = -1;
    private int searchPhoneNameColumn = -1;
    private int searchPhoneNoColumn = -1;
    private String starTitle;

    public CombinedRelationListAdapter(ContactRelationActivity activity, boolean search) {
        super(activity, search);
        this.contactListName = this.mContext.getString(R.string.contact_list_name);
        this.starTitle = this.mContext.getString(R.string.star_title);
        this.keyword = this.mContext.getString(R.string.recommend);
        this.relationActivity = activity;
        this.defaultIcon = this.relationActivity.getResources().getDrawable(R.drawable.ic_default_group);
        // Resets the static last position kept by CursorMover to 0 whenever an adapter is created.
        CursorMover.sLastPos = 0;
    }

    @Override
    public final Cursor setCursorWithMode(Cursor cursor, boolean search) {
        // A null cursor counts as zero rows. Exactly 4000 rows does not set overLimit.
        this.cursorCount = cursor == null ? 0 : cursor.getCount();
        this.overLimit = this.cursorCount > 4000;
        return super.setCursorWithMode(cursor, search);
    }

    @Override
    protected final void resolveColumns(Cursor cursor) {
        this.headImageUrlColumn = cursor.getColumnIndex("headImageUrl");
        this.nameColumn = cursor.getColumnIndex("name");
        this.nickNameColumn = cursor.getColumnIndex("nickName");
        this.remarkNameColumn = cursor.getColumnIndex("remarkName");
        this.phoneNameColumn = cursor.getColumnIndex("phoneName");
        this.mobileFirstCharColumn = cursor.getColumnIndex("mobileFirstChar");
        this.idColumn = cursor.getColumnIndex("_id");
        this.friendStatusColumn = cursor.getColumnIndex("friendStatus");
        this.combinedMatchedColumn = cursor.getColumnIndex("combinedMatched");
        this.phoneNoColumn = cursor.getColumnIndex("phoneNo");
        this.realNameStatusColumn = cursor.getColumnIndex("realNameStatus");
        this.realNameVisableColumn = cursor.getColumnIndex("realNameVisable");
        // The search-only columns are resolved only in search mode, so outside it they keep their
        // earlier values, which are -1 at first.
        if (this.searchMode) {
            this.searchPhoneNoColumn = cursor.getColumnIndex("searchPhoneNo");
            this.searchPhoneNameColumn = cursor.getColumnIndex("searchPhoneName");
        }
    }

    @Override
    protected final void bindItem(View view, Cursor cursor) {
        String userId;
        RelationCursorAdapter$ViewHolder holder = (RelationCursorAdapter$ViewHolder) view.getTag();
        String phoneNo;
        String phoneName;
        // Checks run in order. onPairSelected or isSelectedUser gives a checked, disabled box.
        // Otherwise a true onPairDeselected gives a checked but enabled box, and anything else
        // leaves the box unchecked and enabled.
        if (this.selectable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            userId = cursor.getString(this.idColumn);
            phoneNo = cursor.getString(this.phoneNoColumn);
            if (this.relationActivity.onPairSelected(userId, phoneNo)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            } else if (this.relationActivity.isSelectedUser(userId)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            } else if (this.relationActivity.onPairDeselected(userId, phoneNo)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(true);
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setEnabled(true);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        int userIdOrPhone = cursor.getInt(this.combinedMatchedColumn);
        String searchPhoneNo = cursor.getString(this.phoneNoColumn);
        // A combinedMatched value above 1 loads an empty URL with the default group icon.
        // Otherwise the user's head image is loaded by URL and id.
        if (userIdOrPhone > 1) {
            this.imageService.loadImage("", holder.icon, this.defaultIcon, MultiCleanTag.ID_ICON);
        } else {
            String imageUrl = cursor.getString(this.headImageUrlColumn);
            String userId3 = this.idColumn != -1 ? cursor.getString(this.idColumn) : null;
            SocialCommonUtils.loadUserIcon(this.imageService, imageUrl, holder.icon, this.defaultIcon, userId3);
        }
        int position = cursor.getPosition();
        holder.desc.setVisibility(View.GONE);
        // Missing real-name columns pass empty strings to bindRealName.
        String relationshipTitle = this.realNameStatusColumn != -1 ? cursor.getString(this.realNameStatusColumn) : "";
        String visable = this.realNameVisableColumn != -1 ? cursor.getString(this.realNameVisableColumn) : "";
        bindRealName(holder.userName, cursor.getString(this.nameColumn), relationshipTitle, visable);
        // hasPendingResult 1 selects the known-mobile icon, and any other value selects the plain
        // mobile icon.
        if (this.relationActivity.hasPendingResult() == 1) {
            holder.tagIcon.setImageResource(R.drawable.ic_known_mobile);
        } else {
            holder.tagIcon.setImageResource(com.alipay.mobile.socialcommonsdk.R.drawable.mobile_icon);
        }
        int relation = cursor.getInt(this.friendStatusColumn);
        APImageView aPImageView = holder.tagIcon;
        // The tag shows only when friendStatus is 0 or less.
        aPImageView.setVisibility(relation > 0 ? View.GONE : View.VISIBLE);
        // In search mode, the contact-list header shows only on row 0. The title and description
        // come from the search columns as HTML, and the description, hidden earlier, reappears
        // only when searchPhoneNo is non-empty.
        if (this.searchMode) {
            if (position == 0) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(this.contactListName);
            } else {
                holder.headText.setVisibility(View.GONE);
            }
            phoneName = cursor.getString(this.searchPhoneNameColumn);
            holder.title.setText(Html.fromHtml(phoneName));
            String searchPhoneNo2 = cursor.getString(this.searchPhoneNoColumn);
            if (!TextUtils.isEmpty(searchPhoneNo2)) {
                holder.desc.setText(Html.fromHtml(searchPhoneNo2));
                holder.desc.setVisibility(View.VISIBLE);
            }
        } else {
            String phoneCallName = cursor.getString(this.phoneNameColumn);
            boolean needPhoneName;
            // A non-friend with combinedMatched above 1 shows the phone name, or the phone number
            // when that is empty. Every other row uses remark, then nick name, then name, and
            // prefixes the phone name unless hasPendingResult is 2. For example, a friend with an
            // empty remark, nickName "Bo" and phoneName "Ann" shows "Ann(Bo)". With
            // hasPendingResult 2, the same row shows "Bo".
            if (relation <= 0) {
                if (userIdOrPhone > 1) {
                    needPhoneName = false;
                    if (!TextUtils.isEmpty(phoneCallName)) {
                        phoneName = phoneCallName;
                    } else {
                        phoneName = searchPhoneNo;
                    }
                } else {
                    needPhoneName = true;
                    phoneName = "";
                }
            } else {
                needPhoneName = true;
                phoneName = "";
            }
            if (needPhoneName) {
                phoneName = cursor.getString(this.remarkNameColumn);
                if (TextUtils.isEmpty(phoneName)) {
                    phoneName = cursor.getString(this.nickNameColumn);
                }
                if (TextUtils.isEmpty(phoneName)) {
                    phoneName = cursor.getString(this.nameColumn);
                }
                if (!TextUtils.isEmpty(phoneCallName) && this.relationActivity.hasPendingResult() != 2) {
                    if (!TextUtils.isEmpty(phoneName)) {
                        phoneName = phoneCallName + "(" + phoneName + ")";
                    } else {
                        phoneName = phoneCallName;
                    }
                }
            }
            // If every choice above is empty, the nick name is used as a last fallback.
            if (TextUtils.isEmpty(phoneName)) {
                phoneName = cursor.getString(this.nickNameColumn);
            }
            holder.title.setText(phoneName);
            // getListMode gives the size of the recommended block and getMainHandler the size of
            // the starred block after it. For example, with 3 and 2, rows 0–2 are recommended with
            // the header on row 0, and rows 3–4 are starred with the header on row 3. From row 5
            // on, a letter header appears whenever the first char differs from the previous row's.
            if (position < this.relationActivity.getListMode()) {
                if (position == 0) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(this.keyword);
                } else {
                    holder.headText.setVisibility(View.GONE);
                }
            } else if (position < this.relationActivity.getMainHandler() + this.relationActivity.getListMode()) {
                if (position == this.relationActivity.getListMode()) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(this.starTitle);
                } else {
                    holder.headText.setVisibility(View.GONE);
                }
            } else {
                String firstChar = cursor.getString(this.mobileFirstCharColumn);
                // The equality test short-circuits, so the first alphabetical row never reads the
                // previous row.
                if (position == this.relationActivity.getMainHandler() + this.relationActivity.getListMode() || !TextUtils.equals(firstChar, ((Cursor) getItem(position - 1)).getString(this.mobileFirstCharColumn))) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(firstChar);
                } else {
                    holder.headText.setVisibility(View.GONE);
                }
            }
            // getItem() moved the cursor to the previous row; restore it.
            cursor.moveToPosition(position);
        }
        CursorMover.moveCursor(this.overLimit, cursor, this.cursorCount, position);
        if (this.idColumn != -1) {
            // userId is read again after moveCursor, so the tag lookup uses the row the cursor is
            // on at that point.
            userId = cursor.getString(this.idColumn);
        } else {
            userId = null;
        }
        holder.bindTag(this.imageService, this.relationActivity.getTagInfo(userId));
    }
}
