/*
 * Row of chosen friends' avatars beside a search box, with the search icon shown only while the
 * list is empty. initViews picks five or six items per row by screen density, inflates the layout,
 * wires the search box and item-click listeners, and creates the adapter that holds the friend
 * list. refreshFriendChooseWidget swaps in a list, resizes the list view and scrolls to the end
 * when the list grew. Clicking an item reports it to the listener and, unless that was turned off,
 * removes it and refreshes.
 */
package com.alipay.mobile.socialcommonsdk.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.R;

import java.util.List;

public class FriendsChooseWidget extends APRelativeLayout {
    public static final int ICON_TYPE_KNOWN_MOBILE = 1;
    public static  int ICON_TYPE_MOBILE=0;
	/**
	 * Static, so all widgets share it and the most recently initialized one sets it for every
	 * instance.
	 */
	private static int maxVisibleItems = 6;
	
	private AUIconView searchIcon;

	SoftinputWatchEditText searchBox;

	Context context;

	AdapterView listView;

	FriendsAdapter adapter;

	FriendsChooseWidget.OnIconSelectListener iconSelectListener;

	/**
	 * Defaults to true, meaning a click removes the item and refreshes after the callback; the
	 * two-argument setOnIconSelectListener changes it.
	 */
	boolean clearOnSelect = true;

	/**
	 * Set by markPendingRefresh and cleared at the end of each refreshFriendChooseWidget call.
	 */
	boolean pendingRefresh = false;

	/**
	 * Starts true; disableRefresh clears it.
	 */
	boolean refreshEnabled = true;

	/**
	 * 成员头像之间的宽度
	 */
	private int itemWidth;

	/**
	 * 成员头像之间的高度
	 */
	private int itemHeight;

    //icon type
    int iconType;

	/**
	 * Looked up from the application's service registry during initViews.
	 */
	MultimediaImageService imageService;

	APRelativeLayout wholeBg;

	public FriendsChooseWidget(Context context) {
		super(context);
		initViews(context);
	}

	public FriendsChooseWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public FriendsChooseWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		d.getMetrics(dm);
		// Example: density 1.5 gives 5 items per row, while density 2.0 or 3.0 gives 6.
		if (dm.density < 2) {
			maxVisibleItems = 5; // 设置一行最多可以显示5个固定长度的item
		} else {
			maxVisibleItems = 6; // 设置一行最多可以显示6个固定长度的item
		}

		View rootView = LayoutInflater.from(context).inflate(R.layout.search_friend_layout, this);
		wholeBg = (APRelativeLayout) rootView.findViewById(R.id.whole_bg);
		listView = (AdapterView) rootView.findViewById(R.id.hlv);
		searchBox = (SoftinputWatchEditText) rootView.findViewById(R.id.search_bar_inputbox);

		searchBox.setOnTouchListener(new SearchBoxTouchListener(this));

		searchBox.setOnDelKeyClickedListener(new SearchBoxDelKeyListener(this));
		
		searchIcon = (AUIconView) rootView.findViewById(R.id.iv_search);
		
		imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
				MultimediaImageService.class.getName());

		adapter = new FriendsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		// Item size in pixels, from 44dp by 36dp; refreshFriendChooseWidget multiplies the width
		// by the visible count.
		itemWidth = DensityUtil.dip2px(context, 44.0F);
		itemHeight = DensityUtil.dip2px(context, 36.0F);
	}

	/**
	 * 点击成员头像：回调监听，并按需移除该项后刷新
	 */
	static void handleItemClick(FriendsChooseWidget widget, int position) {
		// An exception from the listener, the adapter or the refresh is logged under the tag "cm"
		// and not rethrown.
		try {
			if (widget.iconSelectListener != null) {
				// The item is read before removal, so the listener receives the friend that was
				// clicked.
				widget.iconSelectListener.onIconSelect((FriendsChooseWidget.FriendInfo) widget.adapter.getItem(position));
			}
			if (widget.clearOnSelect) {
				// The adapter holds the very list last passed to refreshFriendChooseWidget, so
				// this removal changes the caller's list, and the refresh then recomputes width
				// and icon visibility from the new size.
				widget.adapter.friendList.remove(position);
				widget.refreshFriendChooseWidget(widget.adapter.friendList);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}

	/**
	 * 禁止刷新，返回新的标记值
	 */
	static boolean disableRefresh(FriendsChooseWidget widget) {
		// Returns false, the value just stored.
		widget.refreshEnabled = false;
		return false;
	}

	/**
	 * 标记刷新挂起，返回新的标记值
	 */
	static boolean markPendingRefresh(FriendsChooseWidget widget) {
		// Returns true, the value just stored.
		widget.pendingRefresh = true;
		return true;
	}
	
	public View getSearchIcon(){
		return searchIcon;
	}

	public AUEditText getmSearchBarInputBox() {
		return searchBox;
	}
	
	public void refreshFriendChooseWidget(List<FriendsChooseWidget.FriendInfo> boughtList) {
		LinearLayout.LayoutParams llParam ;
		// The list must not be null; its size drives icon visibility, width and scrolling.
		int size = boughtList.size();
		if (size > 0) {
            searchIcon.setVisibility(View.GONE);
		} else {
            searchIcon.setVisibility(View.VISIBLE);
		}

		// 如果当前列表项小于规定最大显示项数，则计算当前的宽度
		if (size < maxVisibleItems) {
			// Zero items give a zero width, so the list takes no room while the search icon shows.
			llParam = new LinearLayout.LayoutParams(itemWidth * size, itemHeight);
		} else {
			llParam = new LinearLayout.LayoutParams(itemWidth * maxVisibleItems, itemHeight);
		}
		listView.setLayoutParams(llParam);

		// Growth past the last refreshed size selects the newest item, while a smaller or equal
		// size only rebinds; for example, going from 2 to 3 friends selects index 2.
		if (boughtList.size() > lastItemCount) {
			adapter.friendList = boughtList;
			adapter.notifyDataSetChanged();
			listView.setSelection(boughtList.size() - 1);
		} else {
			adapter.friendList = boughtList;
			adapter.notifyDataSetChanged();
		}
		// Remembered so the next refresh can tell whether the list grew.
		lastItemCount = boughtList.size();
		pendingRefresh = false;
	}

	/**
	 * Starts at 0, so the first non-empty list counts as growth.
	 */
	private int lastItemCount = 0;// 保存当前listview上有的positon值

	/**
	 * 图标类型
	 */
	public void setIconType(int iconType) {
		this.iconType = iconType;
	}

	/**
	 * 成员头像点击回调事件
	 */
	public void setOnIconSelectListener(FriendsChooseWidget.OnIconSelectListener listener) {
		iconSelectListener = listener;
	}

	/**
	 * 成员头像点击回调事件
	 * 
	 * @param handleAfterCallback 是否在回调后让控件自行处理后续的删除等操作
	 */
	public void setOnIconSelectListener(FriendsChooseWidget.OnIconSelectListener listener, boolean handleAfterCallback) {
		iconSelectListener = listener;
		// false leaves removing the clicked item to the caller; the callback still fires.
		clearOnSelect = handleAfterCallback;
	}

    /**
     * 朋友信息
     */
    public static class FriendInfo {

        /**
         * Sole key for equals and hashCode, so infos with the same id match whatever their icon or
         * description; a null id makes either method throw.
         */
        private String id;
        //成员图像url
        private String iconUrl;

        private String desc;

        /**
         * Set only through constructors; the constructors without the flag leave it false.
         */
        private boolean iconFlag;

        public FriendInfo(String id, String iconUrl) {
            super();
            this.id = id;
            this.iconUrl = iconUrl;
            this.iconFlag=false;
        }

        public FriendInfo(String id, String iconUrl, String desc) {
            this(id, iconUrl);
            this.desc = desc;
        }

        public FriendInfo(String id, String iconUrl, boolean isIconFlag) {
            super();
            this.id = id;
            this.iconUrl = iconUrl;
            this.iconFlag=isIconFlag;
        }

        public FriendInfo(String id, String iconUrl, boolean isIconFlag, String desc) {
            this(id, iconUrl, isIconFlag);
            this.desc =desc;
        }

        public String getDesc() {
            return desc;
        }

        public boolean getIconFlag(){
            return iconFlag;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Changing the id of an info held in a hash-based collection changes its hash, so the
         * collection can no longer find it.
         */
        public void setId(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof FriendInfo) {
                FriendInfo e = (FriendInfo) o;
                return e.id.equals(id);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /**
     * Receives the clicked friend before any automatic removal.
     */
    public interface OnIconSelectListener {

        /**
         * 当有头像被点击
         */
        public void onIconSelect(FriendsChooseWidget.FriendInfo friendInfo);
    }
}
