/*
 * Feeds phone-contact rows from a database cursor into a list, showing each contact's name,
 * matched account info, an alphabetical section header and an add-friend button or status text.
 * Column positions are looked up once per cursor and cached in the index fields, along with the
 * row count. The cursor is changed through swapCursorWithMode so these caches, the search mode and
 * the large-list flag stay in step with it. newView inflates a row and stores a ViewHolder as its
 * tag. bindView then fills that row from the cursor's current position, using the selectedIds and
 * excludedPhones sets to pick the button state.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sqlcrypto.sqlite.SQLiteCursor;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcommonsdk.api.widget.InfiniteScrollListAdapter;

import java.util.HashSet;

public class MobileContactCursorAdapter extends InfiniteScrollListAdapter {

    private int idIndex = -1;
	private int headImageUrlIndex = -1;
	private int phoneNameIndex = -1;
	private int phoneNoIndex = -1;
	protected int nameIndex = -1;
	protected int nickNameIndex = -1;
	protected int remarkNameIndex = -1;
	private int firstCharIndex = -1;
	private int friendStatusIndex = -1;
	private int matchedAccountsIndex = -1;
	private int searchPhoneNameIndex = -1;
	/**
	 * Row count cached from the cursor; getCount returns this value rather than asking the cursor.
	 */
	private int count = 0;

	/**
	 * True when more than 4000 rows are present; it enables the windowed onMove call in bindView
	 * and is cleared if that call throws.
	 */
	private boolean largeList = false;

	/**
	 * Selection set held by reference; bindView removes the ids of contacts that cannot be added,
	 * so the set is changed in place.
	 */
	private HashSet selectedIds;

	private HashSet excludedPhones = new HashSet();

	/**
	 * Callbacks that take a row position, one for the row itself and one for its operation button;
	 * the implementation is stored through setRecordOp.
	 */
	public interface MobileRecordOp {
		public void ClickItem(int position);

		public void ClickOperation(int position);
	}

	protected int lucencyColor;
	protected Activity activity;
    protected LayoutInflater inflater;
	protected MultimediaImageService imageService;
	protected boolean searchMode;
    protected MobileRecordOp recordOp;
    protected Drawable defaultIcon;

	public MobileContactCursorAdapter(BaseFragmentActivity activity, MultimediaImageService imageService, Cursor c, HashSet selectedIds,HashSet excludedPhones) {
		super(activity, c, false);
		this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
		this.imageService = imageService;
        this.lucencyColor = this.activity.getResources().getColor(R.color.button_lucency);
        this.defaultIcon = activity.getResources().getDrawable(R.drawable.contact_account_icon);
        this.searchMode = false;
		this.selectedIds = selectedIds;
		this.excludedPhones = excludedPhones;
        if(c != null) {
            cacheColumnIndexes(c);
            count = c.getCount();
        }
		// For example, a cursor of 4001 rows sets largeList, while one of 4000 does not.
		if(count > 4000) largeList = true;
	}

	

	/**
	 * getColumnIndex returns -1 for a missing column, so a cursor without one of these columns
	 * leaves that index at -1.
	 */
	private void cacheColumnIndexes(Cursor c) {
		idIndex = c.getColumnIndex("_id");
		headImageUrlIndex = c.getColumnIndex("headImageUrl");
		phoneNameIndex = c.getColumnIndex("phoneName");
		phoneNoIndex = c.getColumnIndex("phoneNo");
		nameIndex = c.getColumnIndex("name");
		nickNameIndex = c.getColumnIndex("nickName");
		remarkNameIndex = c.getColumnIndex("remarkName");
		firstCharIndex = c.getColumnIndex("mobileFirstChar");
		friendStatusIndex = c.getColumnIndex("friendStatus");
		matchedAccountsIndex = c.getColumnIndex("matchedAccounts");
		// searchPhoneName is looked up only in search mode, so searchMode must be set before this
		// runs.
		if (searchMode) {
			searchPhoneNameIndex = c.getColumnIndex("searchPhoneName");
		}
	}

	public final Cursor swapCursorWithMode(Cursor cursor, boolean searchMode) {
		// The mode is set before the indexes are cached so that the search column is resolved for
		// the new cursor.
		this.searchMode = searchMode;
		if (cursor != null) {
			cacheColumnIndexes(cursor);
			this.count = cursor.getCount();
		} else {
			this.count = 0;
		}
		largeList = (count > 4000);
		// count and the indexes are updated before the swap, so any redraw that follows sees
		// values that match the new cursor.
		return swapCursor(cursor);
	}

	public final void setRecordOp(MobileRecordOp op) {
		this.recordOp = op;
	}

	@Override
	public void bindView(View view, Context context, Cursor c) {
		ViewHolder holder = (ViewHolder) view.getTag();

		String id = c.getString(idIndex);
		String iconUrl = c.getString(headImageUrlIndex);
		String phoneName = c.getString(phoneNameIndex);
		String fistChar = c.getString(firstCharIndex);
		String friendStatus =  c.getString(friendStatusIndex);
		int matchedAccounts = c.getInt(matchedAccountsIndex);
		// The name falls back from remark name to nickname to name.
		String name = c.getString(remarkNameIndex);
		if(TextUtils.isEmpty(name)) {
			name = c.getString(nickNameIndex);
		}
		if(TextUtils.isEmpty(name)) {
			name = c.getString(nameIndex);
		}
		int pos = c.getPosition();

		holder.icon.setVisibility(View.VISIBLE);
		// Exactly one matched account shows that account's icon and the prefixed name; zero or
		// several show an empty-URL load with the default icon and a multi-account message.
		if(matchedAccounts == 1) {
            SocialCommonUtils.loadUserIcon(this.imageService,iconUrl,holder.icon,defaultIcon,id);
			holder.fromText.setText(context.getString(R.string.alipay_prefix) + name);
		} else {
            imageService.loadImage("", holder.icon, defaultIcon, MultiCleanTag.ID_ICON);
			holder.fromText.setText(context.getString(R.string.one_phone_multi_alipay));
		}

		// Colors and background are reset on every bind because a row view can be reused for a
		// different contact.
		holder.operationButton.setTextColor(activity.getResources().getColor(R.color.button_text_white));
		holder.operationButton.setBackgroundColor(lucencyColor);
		int status = 0;// 0代表可以添加好友，1代表不可添加（已是好友或已排除）
		String phoneNo = c.getString(phoneNoIndex);

        // A contact is addable only when friendStatus is the string "0" and its phone number is
        // not in excludedPhones; a null friendStatus counts as not addable.
        if (("0".equals(friendStatus)) && !excludedPhones.contains(phoneNo)) {
            status = 0;
        } else {
            status = 1;
        }
		// Non-addable contacts are dropped from the selection, so it keeps only addable ids.
		if (status != 0) {
			if (selectedIds != null) {
				if (!(selectedIds.size() == 0)) {
					if (selectedIds.contains(id)) {
						selectedIds.remove(id);
					}
				}
			}
		}
		// An addable contact already in selectedIds becomes status 3 and shows the selected text
		// instead of the button.
		if (status == 0) {
			if (selectedIds != null) {
				if (!(selectedIds.size() == 0)) {
					if (selectedIds.contains(id)) {
						status = 3;
					}
				}
			}
		}
		// Status 1 is remapped to 4, so non-addable contacts show the success text.
		if (status == 1) {
			status = 4;// 4是加过了的意思
		}
		holder.operationButton.setBackgroundResource(R.drawable.op_back_accept_button);

		switch (status) {
		case 0:// 可以添加为好友
			holder.operationButton.setVisibility(View.VISIBLE);
			holder.addText.setVisibility(View.GONE);
			holder.operationButton.setTextColor(activity.getResources().getColor(R.color.button_text_white));
			holder.operationButton.setBackgroundResource(R.drawable.op_back_accept_button);
			holder.operationButton.setText(R.string.recommendation_button_add);
			break;
		case 1:// 可以回复为好友
			holder.operationButton.setVisibility(View.VISIBLE);
			holder.addText.setVisibility(View.GONE);
			holder.operationButton.setTextColor(activity.getResources().getColor(R.color.button_text_white));
			holder.operationButton.setBackgroundResource(R.drawable.op_back_accept_button);
			holder.operationButton.setText(R.string.recommendation_button_accept);
			break;
		case 4:
			// INVISIBLE rather than GONE keeps the button's space, so the row layout does not
			// shift.
			holder.operationButton.setVisibility(View.INVISIBLE);
			holder.addText.setVisibility(View.VISIBLE);
			holder.addText.setText(R.string.recommendation_button_success);
			break;
		case 3:// 已选中
			holder.operationButton.setVisibility(View.INVISIBLE);
			holder.addText.setVisibility(View.VISIBLE);
			holder.addText.setText(R.string.recommendation_button_wv);
			break;
		default:
			break;
		}

		// Listeners are created on each bind with this row's position, since a reused view would
		// otherwise keep an earlier row's position.
		holder.operationButton.setOnClickListener(new OperationClickListener(this, pos));
		view.setOnClickListener(new ItemClickListener(this, pos));

		String displayName = phoneName;
		// In search mode the headers are hidden and the searchPhoneName column is shown, parsed as
		// HTML when it is not empty.
		if (this.searchMode) {
            holder.listHeadText.setVisibility(View.GONE);
			String searchName = c.getString(searchPhoneNameIndex);
			displayName = searchName;
		} else {
			// Outside search mode, a header with the first character appears on the first row and
			// wherever the first character differs from the previous row's; for example, rows A,
			// A, B show headers on rows 0 and 2.
			if (pos == 0) {
                holder.listHeadText.setVisibility(View.VISIBLE);
                holder.listHeadText.setText(fistChar);
			} else {
				Cursor preC = (Cursor) getItem(pos - 1);
				String preh = preC.getString(firstCharIndex);
				if (TextUtils.equals(fistChar, preh)) {
					holder.listHeadText.setVisibility(View.GONE);
				} else {
                    holder.listHeadText.setVisibility(View.VISIBLE);
                    holder.listHeadText.setText(fistChar);
				}
			}
		}

		holder.nameText.setText(this.searchMode && !TextUtils.isEmpty(displayName) ? Html.fromHtml(displayName) : displayName);

		try {

		// For large SQLiteCursor lists, the row position is passed to onMove with a start aligned
		// down to a multiple of 2000 and capped at count minus 2000. For example, with 5000 rows,
		// position 1500 gives 0, and position 4500 gives 4000, which is capped to 3000.
		if (largeList && c instanceof SQLiteCursor) {
			int basePack = pos / 2000 * 2000;
			if (basePack >= count - 2000) {
				basePack = count - 2000;
			}
			((SQLiteCursor) c).onMove(pos, basePack);
		}

		} catch (Exception e) {
			// After any failure, later binds skip the windowed call until swapCursorWithMode
			// recomputes largeList.
			largeList = false;
		}
	}

	@Override
	protected void onScrollNext() {

	}

    /**
     * Holds the row's views so bindView can reach them through the view's tag.
     */
    protected class ViewHolder {
        protected APTextView listHeadText;
        protected APImageView icon;
        protected APTextView nameText;
        protected APTextView fromText;
        protected APTextView operationButton;
        protected APTextView addText;
        protected APRelativeLayout newItemLayout;

    }

	/**
	 * Returns the cached count, which only the constructor and swapCursorWithMode update.
	 */
	public int getCount() {
		return this.count;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The holder is attached as the tag so that bindView can get the views without looking
        // them up again.
        View view = this.inflater.inflate(R.layout.mobile_contact_item, null);
        ViewHolder holder = new ViewHolder();
        holder.newItemLayout = (APRelativeLayout) view.findViewById(R.id.new_item);
        holder.icon = (APImageView) view.findViewById(R.id.icon);
        holder.listHeadText = (APTextView) view.findViewById(R.id.list_item_head_text);
        holder.nameText = (APTextView) view.findViewById(R.id.contact_item_name);
        holder.fromText = (APTextView) view.findViewById(R.id.concast_from);
        holder.operationButton = (APTextView) view.findViewById(R.id.re_operation);
        holder.addText = (APTextView) view.findViewById(R.id.add_text);
        view.setTag(holder);
		return view;

	}
}
