/*
 * Single-select adapter for a list that merges phone contacts with matched accounts, reading each
 * field through column indexes resolved once per cursor. The constructor and updateCursor resolve
 * the indexes, cache the row count and decide whether the list counts as large. bindView then
 * fills a recycled row holder with the avatar, real-name line, tag icon and a title chosen from
 * several name columns. It also shows either a search heading or starred and letter section
 * headings. Large lists also ask CursorMover to shift the cursor window after each bind, and
 * searchMode must be set before indexes are bound, which updateCursor does.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.SingleCombinedSelectFragment;

/**
 * 联合模型，单选CursorAdapter
 */
public class CombinedSingleCursorAdapter extends SocialBaseCursorAdapter {
    /**
     * A value of 1 shows the ic_known_mobile tag and any other value the generic mobile icon. A
     * value of 2 also stops the phoneName wrapping of friend and single-match titles in this
     * adapter.
     */
    protected int displayMode;
    /**
     * True above 4000 rows; only then does bindView pass positions to CursorMover.
     */
    protected boolean largeList = false;
    protected BaseFragmentActivity activity;
    /**
     * Heading shown above the first row in search mode.
     */
    protected String contactListName;
    protected String starTitle;         //星标朋友标题

    /**
     * Number of leading rows that form the starred section, headed by starTitle at row 0; letter
     * sections start at this position.
     */
    protected int headerCount;
    protected Drawable defaultAvatar;
    protected LayoutInflater inflater;
    protected MultimediaImageService imageService;


    /**
     * Every index stays -1 until bound, and getColumnIndex also returns -1 for a column the cursor
     * lacks. bindRealName and bindView check for -1 on the real-name and "_id" columns.
     */
    protected int phoneNoColumn = -1;
    protected int friendStatusColumn = -1;
    protected int headImageColumn = -1;
    protected int nameColumn = -1;
    protected int nickNameColumn = -1;
    protected int remarkNameColumn = -1;
    protected int phoneNameColumn = -1;
    protected int mobileFirstCharColumn = -1;
    protected int idColumn = -1;
    protected int combinedMatchedColumn = -1;
    protected int searchPhoneNoColumn = -1;
    protected int searchPhoneNameColumn = -1;
    protected int realNameStatusColumn = -1;
    protected int realNameVisableColumn = -1;
    /**
     * Also decides whether the two search columns are resolved, so it must be set before
     * bindColumnIndexes runs.
     */
    protected boolean searchMode = false;
    /**
     * Cached row count that getCount reports; only the constructor and updateCursor refresh it.
     */
    protected int cursorCount = 0;

    /**
     * bindColumnIndexes reads from the cursor at once, so construction expects a non-null cursor.
     * searchMode is still false here, so the search columns stay -1 until updateCursor is called
     * with searchMode true.
     */
    public CombinedSingleCursorAdapter(BaseFragmentActivity activity, MultimediaImageService imageService, Cursor cursor, int headerCount, int displayMode) {
        super(activity, cursor, false);
        this.activity = activity;
        this.headerCount = headerCount;
        inflater = LayoutInflater.from(activity);
        this.imageService = imageService;
        bindColumnIndexes(cursor);
        contactListName = this.activity.getString(R.string.contact_list_name);
        starTitle = this.activity.getString(R.string.star_title);
        this.displayMode = displayMode;
        defaultAvatar = activity.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);

        if (null != cursor) {
            cursorCount = cursor.getCount();
        }
        if (cursorCount > 4000) {
            largeList = true;
        }
        // sLastPos is static and shared by every adapter, so each new adapter resets the window
        // tracker to the top.
        CursorMover.sLastPos = 0;
    }

    /**
     * 绑定字段索引
     */
    private void bindColumnIndexes(Cursor cursor) {
        headImageColumn = cursor.getColumnIndex("headImageUrl");
        nameColumn = cursor.getColumnIndex("name");
        nickNameColumn = cursor.getColumnIndex("nickName");
        remarkNameColumn = cursor.getColumnIndex("remarkName");
        phoneNameColumn = cursor.getColumnIndex("phoneName");
        mobileFirstCharColumn = cursor.getColumnIndex("mobileFirstChar");
        idColumn = cursor.getColumnIndex("_id");
        friendStatusColumn = cursor.getColumnIndex("friendStatus");
        combinedMatchedColumn = cursor.getColumnIndex("combinedMatched");
        phoneNoColumn = cursor.getColumnIndex("phoneNo");
        realNameStatusColumn = cursor.getColumnIndex("realNameStatus");
        realNameVisableColumn = cursor.getColumnIndex("realNameVisable");

        if (searchMode) {
            searchPhoneNoColumn = cursor.getColumnIndex("searchPhoneNo");
            searchPhoneNameColumn = cursor.getColumnIndex("searchPhoneName");
        }
    }

    /**
     * 更新索引
     */
    public Cursor updateCursor(Cursor cursor, int headerCount, boolean searchMode, int displayMode) {
        this.searchMode = searchMode;
        this.headerCount = headerCount;
        this.displayMode = displayMode;

        if (null != cursor) {
            bindColumnIndexes(cursor);
            cursorCount = cursor.getCount();
        } else {
            cursorCount = 0;
        }
        if (cursorCount > 4000) {
            largeList = true;
        } else {
            largeList = false;
        }
        return swapCursor(cursor);
    }

    /**
     * 显示真实姓名/隐藏
     */
    public final void bindRealName(Cursor cursor, APTextView userName) {
        final int friendStatus = cursor.getInt(friendStatusColumn);
        boolean isFriend = friendStatus > 0;
        if (!searchMode && isFriend && realNameStatusColumn != -1 && realNameVisableColumn != -1) {
            if (null != cursor && null != userName) {
                // Text and drawables are cleared first because the row may be recycled and still
                // carry a previous user's state.
                userName.setText("");
                userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                userName.setVisibility(View.VISIBLE);
                String realNameStatus = cursor.getString(realNameStatusColumn);
                String realNameVisable = cursor.getString(realNameVisableColumn);
                String disPlayRealName;
                //Y 已经验证，N 未验证
                if ("Y".equalsIgnoreCase(realNameStatus)) {
                    if ("1".equalsIgnoreCase(realNameVisable)) {
                        //用户设置为实名可见
                        disPlayRealName = cursor.getString(nameColumn);
                        if (!TextUtils.isEmpty(disPlayRealName) && !disPlayRealName.contains("*")) {
                            //真实姓名
                            if (!SingleCombinedSelectFragment.hasRealName) {
                                disPlayRealName = "***";
                            }
                            disPlayRealName = activity.getString(R.string.realname_prefix) + disPlayRealName + " ";
                            userName.setText(disPlayRealName);
                        } else {
                            userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            userName.setText(activity.getString(R.string.realname_has_hide));
                        }
                    } else {
                        //用户隐藏实名
                        userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        userName.setText(activity.getString(R.string.realname_has_hide));
                    }
                } else {
                    //N 未验证
                    userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verify, 0);
                    disPlayRealName = activity.getString(R.string.realname_prefix) + " ";
                    userName.setText(disPlayRealName);
                }
            }
        } else {
            userName.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the holder from the cursor's current row, using the same title and heading rules as
     * the multi-select variant except for the displayMode 2 case and the large-list gate on cursor
     * moves.
     */
    @Override
    public void bindView(View view, Context paramContext, final Cursor cursor) {
        CombinedSingleCursorAdapter$ViewHolder holder = (CombinedSingleCursorAdapter$ViewHolder)view.getTag();
        // Hidden first and shown again only for search rows that have a number, since the view may
        // be recycled.
        holder.desc.setVisibility(View.GONE);
        final int combinedMatched = cursor.getInt(combinedMatchedColumn);
        String userId = cursor.getString(phoneNoColumn);
        // Rows matching more than one account use the default avatar through an empty URL. Other
        // rows load their head image keyed by the "_id" value when that column exists, or by a
        // null key when it does not.
        if (combinedMatched > 1) {
            imageService.loadImage("", holder.icon, defaultAvatar, MultiCleanTag.ID_ICON);
        } else {
            String icon = cursor.getString(headImageColumn);
            String phoneNo = null;
            if (idColumn != -1) {
                phoneNo = cursor.getString(idColumn);
            }
            SocialCommonUtils.loadUserIcon(imageService, icon, holder.icon, defaultAvatar, phoneNo);
        }
        
        final int pos = cursor.getPosition();
        final int statusValue = cursor.getInt(friendStatusColumn);
        bindRealName(cursor, holder.userName);
        // In search mode the first row carries the contact list heading. The title and number come
        // from the search columns as HTML, so any markup inside them is rendered.
        if (searchMode) {//搜索状态下头部布局文案显示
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
            // Only visibility is set here; the tag image itself is chosen in the non-search
            // branch.
            holder.tagIcon.setVisibility(0 >= statusValue ? View.VISIBLE : View.GONE);
        } else {
            //非搜索状态下性命和列表头部布局显示
            String phoneName = cursor.getString(phoneNameColumn);
            String displayName;
            boolean useRaw = false;
            // Friends drop the tag icon and build the title from their own names, while
            // non-friends show the tag icon chosen by displayMode.
            if (statusValue > 0) {//是好友
                holder.tagIcon.setVisibility(View.GONE);
                useRaw = true;
                displayName = "";
            } else {
                holder.tagIcon.setVisibility(View.VISIBLE);
                if (displayMode == 1) {
                    holder.tagIcon.setImageResource(R.drawable.ic_known_mobile);
                } else {
                    holder.tagIcon.setImageResource(com.alipay.mobile.socialcommonsdk.R.drawable.mobile_icon);
                }
                // Single-match non-friends also build the title from names. Combined rows use
                // phoneName, falling back to the "phoneNo" column value.
                if (combinedMatched <= 1) {
                    useRaw = true;
                    displayName = "";
                } else {
                    if (!TextUtils.isEmpty(phoneName)) {
                        displayName = phoneName;
                    } else {
                        displayName = userId;
                    }
                }
            }
            // The order is remark, then nick, then real name. A phoneName wraps the result unless
            // displayMode is 2; for example, phoneName "Robert" with nick "Bob" gives
            // "Robert(Bob)". phoneName alone is used when all three are empty.
            if (useRaw) {
                displayName = cursor.getString(remarkNameColumn);
                if (TextUtils.isEmpty(displayName)) {
                    displayName = cursor.getString(nickNameColumn);
                }
                if (TextUtils.isEmpty(displayName)) {
                    displayName = cursor.getString(nameColumn);
                }
                if (!TextUtils.isEmpty(phoneName)&&displayMode!=2) {
                    if (!TextUtils.isEmpty(displayName)) {
                        displayName = phoneName + "(" + displayName + ")";
                    } else {
                        displayName = phoneName;
                    }
                }
            }
            // Last fallback so that an empty chosen name still picks up the nick name when one
            // exists.
            if(TextUtils.isEmpty(displayName)){
                displayName = cursor.getString(nickNameColumn);
            }
            holder.title.setText(displayName);
            //设置通讯录某个用户所在列表头部布局
            if (pos < headerCount) {
                // header section
                if (pos == 0) {
                    // Starred rows share a single heading, shown at row 0 only.
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(starTitle);//星标朋友前置
                } else {
                    holder.headText.setVisibility(View.GONE);
                }
            } else {
                //regular section
                String headerTitle = cursor.getString(mobileFirstCharColumn);
                // The first regular row always gets a heading, and each later row gets one only
                // when its mobileFirstChar differs from the row before. For example, headerCount 1
                // with letters A, B, B at rows 1 to 3 puts headings at rows 1 and 2.
                if (pos == headerCount) {
                    // first item of the regular section
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(headerTitle);
                } else {
                    // get header title of previous position
                    Cursor prevCursor = (Cursor) getItem(pos - 1);
                    String headerTitlePrevious = prevCursor.getString(mobileFirstCharColumn);

                    if (!TextUtils.equals(headerTitle, headerTitlePrevious)) {
                        holder.headText.setVisibility(View.VISIBLE);
                        holder.headText.setText(headerTitle);
                    } else {
                        holder.headText.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Only large lists move the window; CursorMover steps it in multiples of 2000 rows.
        CursorMover.moveCursor(largeList, cursor, cursorCount, pos);
    }

    /**
     * Reports the cached count, so the list size follows the last constructor or updateCursor call
     * rather than the cursor's live count.
     */
    @Override
    public int getCount() {
        return cursorCount;
    }

    /**
     * Ids are plain positions, so a contact's id does not stay the same across cursor swaps.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View newView(Context paramContext, final Cursor paramCursor, ViewGroup parent) {
        // Inflated without a parent. This layout has no checkbox, so holder.checkBox stays null.
        View view = inflater.inflate(R.layout.single_list_item_withhead, null);
        final CombinedSingleCursorAdapter$ViewHolder holder = new CombinedSingleCursorAdapter$ViewHolder();
        holder.icon = (APImageView)view.findViewById(R.id.list_item_icon);
        holder.tagIcon = (APImageView)view.findViewById(R.id.list_tag_icon);
        holder.title = (APTextView)view.findViewById(R.id.list_item_title);
        holder.headText = (APTextView)view.findViewById(R.id.list_item_head_text);
        holder.desc = (APTextView)view.findViewById(R.id.list_item_desc);
        holder.userName = (APTextView)view.findViewById(R.id.user_name);
        view.setTag(holder);
        return view;
    }
}
