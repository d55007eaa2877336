/*
 * Multi-select variant of the combined contact list adapter. It reuses the parent's column
 * indexes, counts and real-name line, and adds a checkbox per row that two caller-supplied key
 * sets drive. bindView fills a recycled row's holder from the current cursor row and picks a title
 * from remark, nick, real and phone names. It draws starred or letter section headings by
 * comparing each row with the one before, and finally asks CursorMover to shift the cursor window.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 联合模型，多选CursorAdapter
 */
public class CombinedMultiCursorAdapter extends CombinedSingleCursorAdapter {
	/**
	 * Rows whose key is in this set show a ticked, enabled checkbox. The key is the "_id" column
	 * value, or the "phoneNo" column value for rows whose combinedMatched is above 1.
	 */
	protected Set checkedKeys;
	/**
	 * Keys here win over checkedKeys: such rows are drawn ticked and disabled, so they cannot be
	 * toggled.
	 */
	protected Set disabledKeys;

	/**
	 * Sets displayMode and defers to the parent, which stores searchMode and headerCount before
	 * rebinding column indexes and recounting rows. The search columns are therefore resolved only
	 * when searchMode is true.
	 */
	@Override
	public final Cursor updateCursor(Cursor cursor, int headerCount, boolean searchMode, int displayMode) {
		this.displayMode = displayMode;
		return super.updateCursor(cursor, headerCount, searchMode, displayMode);
	}

	/**
	 * Both sets are kept by reference, so changes the caller makes to them later show on the next
	 * bind. Either may be null, which behaves like an empty set.
	 */
	public CombinedMultiCursorAdapter(BaseFragmentActivity activity, MultimediaImageService imageService, Cursor cursor,
			int headerCount, HashSet checkedKeys, HashSet disabledKeys, int displayMode) {
		super(activity, imageService, cursor, headerCount, displayMode);
		this.displayMode = displayMode;
		this.checkedKeys = checkedKeys;
		this.disabledKeys = disabledKeys;
	}

	@Override
	public void bindView(View view, Context context, final Cursor cursor) {
		CombinedSingleCursorAdapter$ViewHolder holder = (CombinedSingleCursorAdapter$ViewHolder) view.getTag();

		holder.desc.setVisibility(View.GONE);
		// Despite its name, this holds the "_id" column value, and it keys both the avatar load
		// and the selection lookups.
		String phoneNo = cursor.getString(idColumn);
		int combinedMatched = cursor.getInt(combinedMatchedColumn);
		String userId = cursor.getString(phoneNoColumn);
		// Rows matching more than one account get the default avatar through an empty URL, and
		// their key switches to the "phoneNo" column value.
		if (combinedMatched > 1) {
			imageService.loadImage("", holder.icon, defaultAvatar, MultiCleanTag.ID_ICON);
			phoneNo = userId;
		} else {
			String icon = cursor.getString(headImageColumn);
			SocialCommonUtils.loadUserIcon(imageService, icon, holder.icon, defaultAvatar, phoneNo);
		}
		boolean disable = false;
		if (disabledKeys != null && disabledKeys.contains(phoneNo))
			disable = true;

		// Disabled keys force a ticked, non-clickable checkbox whatever checkedKeys says.
		if (disable) {
			holder.checkBox.setChecked(true);
			holder.checkBox.setEnabled(false);
		} else {
			boolean checked = false;
			if (checkedKeys != null && checkedKeys.contains(phoneNo))
				checked = true;
			// Views are recycled, so both checked and enabled are set on every path; otherwise a
			// disabled state could carry over into a reused row.
			holder.checkBox.setChecked(checked);
			holder.checkBox.setEnabled(true);
		}

		// Captured before CursorMover at the end, which may move the cursor.
		int pos = cursor.getPosition();
		int statusValue = cursor.getInt(friendStatusColumn);
		bindRealName(cursor, holder.userName);
		if (displayMode == 1) {
			holder.tagIcon.setImageResource(R.drawable.ic_known_mobile);
		} else {
			holder.tagIcon.setImageResource(com.alipay.mobile.socialcommonsdk.R.drawable.mobile_icon);
		}
		// The tag icon appears only for non-friends (status 0 or below), in search and normal mode
		// alike.
		holder.tagIcon.setVisibility(0 >= statusValue ? View.VISIBLE : View.GONE);
		if (searchMode) {
			if (pos == 0) {
				holder.headText.setVisibility(View.VISIBLE);
				holder.headText.setText(contactListName);
			} else {
				holder.headText.setVisibility(View.GONE);
			}

			String name = cursor.getString(searchPhoneNameColumn);
			holder.title.setText(Html.fromHtml(name));

			String number = cursor.getString(searchPhoneNoColumn);
			if (!TextUtils.isEmpty(number)) {
				holder.desc.setText(Html.fromHtml(number));
				holder.desc.setVisibility(View.VISIBLE);
			}
		} else {
			// For combined non-friend rows the title is phoneName, or else the "phoneNo" value.
			// Friends and single-match rows build it from remark, then nick, then real name,
			// wrapped by phoneName; for example, remark "Bob" with phoneName "Robert" gives
			// "Robert(Bob)".
			String phoneName = cursor.getString(phoneNameColumn);
			String displayName = userId;
			boolean useRaw = false;
			if (statusValue > 0) {
				displayName = "";
				useRaw = true;
			} else if (combinedMatched <= 1) {
				displayName = "";
				useRaw = true;
			} else {
				if (!TextUtils.isEmpty(phoneName)) {
					displayName = phoneName;
				}
			}
			if (useRaw) {
				displayName = cursor.getString(remarkNameColumn);
				if (TextUtils.isEmpty(displayName)) {
					displayName = cursor.getString(nickNameColumn);
				}
				if (TextUtils.isEmpty(displayName)) {
					displayName = cursor.getString(nameColumn);
				}
				if (!TextUtils.isEmpty(phoneName)) {
					if (!TextUtils.isEmpty(displayName)) {
						displayName = phoneName + "(" + displayName + ")";
					} else {
						displayName = phoneName;
					}
				}
			}
			if(TextUtils.isEmpty(displayName)){
				displayName = cursor.getString(nickNameColumn);
			}
			holder.title.setText(displayName);
			// The first headerCount rows form the starred section, titled only at row 0. Later
			// rows show a letter heading when mobileFirstChar differs from the previous row; for
			// example, headerCount 2 with letters A, A, B at rows 2 to 4 puts headings at rows 2
			// and 4.
			if (pos < headerCount) {
				if (pos == 0) {
					holder.headText.setVisibility(View.VISIBLE);
					holder.headText.setText(starTitle);
				} else {
					holder.headText.setVisibility(View.GONE);
				}
			} else {
				String mobileFirstChar = cursor.getString(mobileFirstCharColumn);
				if (pos == headerCount) {
					holder.headText.setVisibility(View.VISIBLE);
					holder.headText.setText(mobileFirstChar);
				} else {
					Cursor prevCursor = (Cursor) getItem(pos - 1);
					String mobileFirstCharNext = prevCursor.getString(mobileFirstCharColumn);
					if (!TextUtils.equals(mobileFirstChar, mobileFirstCharNext)) {
						holder.headText.setVisibility(View.VISIBLE);
						holder.headText.setText(mobileFirstChar);
					} else {
						holder.headText.setVisibility(View.GONE);
					}
				}
			}
		}

		// Passes true, so the window move is tried at any list size, unlike the single-select
		// parent, which gates it on largeList.
		CursorMover.moveCursor(true, cursor, cursorCount, pos);
	}
	
	@Override
	public View newView(Context paramContext, Cursor paramCursor, ViewGroup parent) {
		// Inflates the checkbox layout without a parent, and stores the holder as the view's tag
		// for bindView to reuse.
		View view = inflater.inflate(R.layout.multi_list_item_withhead, null);
		final CombinedSingleCursorAdapter$ViewHolder holder = new CombinedSingleCursorAdapter$ViewHolder();
		holder.icon = (APImageView) view.findViewById(R.id.list_item_icon);
		holder.tagIcon = (APImageView) view.findViewById(R.id.list_tag_icon);
		holder.title = (APTextView) view.findViewById(R.id.list_item_title);
		holder.desc = (APTextView) view.findViewById(R.id.list_item_desc);
		holder.headText = (APTextView) view.findViewById(R.id.list_item_head_text);
		holder.checkBox = (APCheckBox) view.findViewById(R.id.selected_check_box);
		holder.userName = (APTextView) view.findViewById(R.id.user_name);
		view.setTag(holder);
		return view;
	}
}
