/*
 * Shows the communities the user has joined, with a keyword search over them. onCreate reads the
 * intent extras and finishes at once unless the app is a GroupApp. It then wires up the list,
 * search bar and empty view, creates MyCommunitiesPresenter and calls refreshCommunities. The
 * presenter answers through onCommunitiesRefreshed and onMyCommunitiesLoaded; a stale cached
 * result triggers a fresh load, and fresh results are written back to the cache. The last
 * non-empty response is kept in communitiesResp, which searchCommunities filters by substring or
 * pinyin fuzzy match, and a local broadcast receiver lives from onCreate to onDestroy.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.presenter.MyCommunitiesPresenter;
import com.alipay.mobile.group.proguard.presenter.MyJoinedListCacheTask;
import com.alipay.mobile.group.proguard.f.MyCommunitiesView;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.PinyinUtil;
import com.alipay.mobile.group.view.adapter.MyJoinedListAdapter;
import com.alipay.mobile.group.view.adapter.OnMoreListener;
import com.alipay.mobile.group.view.widget.KeyPreSearchBar;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves both as the view the presenter reports to and as the adapter's load-more listener, so
 * both call back into this one instance.
 */
public class GroupJoinedActivity extends BaseActivity implements MyCommunitiesView, OnMoreListener {
	/**
	 * Set once in onCreate; onMyCommunitiesLoaded and onCommunitiesRefreshed use it without a null
	 * check, so they rely on onCreate having run past the GroupApp check.
	 */
	MyCommunitiesPresenter presenter;

	/**
	 * Holds the last non-empty result and is the only data searchCommunities reads; an empty
	 * result does not clear it.
	 */
	QueryMyCommunitiesResp communitiesResp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Missing extras leave these fields null; a null topContent keeps the layout's own title.
		final Bundle extras = getIntent().getExtras();
		if (null != extras) {
			try {
				userId = extras.getString("userId");
				logonId = extras.getString("logonId");
				topContent = extras.getString("topContent");
				sourceId = extras.getString("sourceId");
			} catch (Throwable t) {
				LogCatUtil.error("GroupJoinedActivity.class", t);
			}
		}

		// 非GroupApp启动时直接结束页面
		if (!(mApp instanceof GroupApp)) {
			LogCatUtil.error("GroupJoinedActivity.class", "current mApp is not GroupApp, so finish");
			finish();
			return;
		}

		setContentView(GroupLayoutIds.activity_group_myjoined_list);
		titleBar = (APTitleBar) this.findViewById(IdRes.myjoined_list_title_bar);
		if (topContent != null) {
			titleBar.setTitleText(topContent);
		}

		listView = (APListView) this.findViewById(IdRes.myjoined_list);
		// Passing this as the listener routes the adapter's load-more requests to onLoadMore.
		adapter = new MyJoinedListAdapter(this, listView, this, sourceId);
		listView.setAdapter(adapter);

		// 列表头部空白占位
		headerView = new View(this);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(this, 48));
		headerView.setLayoutParams(params);
		listView.addHeaderView(headerView);
		// 搜索框
		searchBar = (KeyPreSearchBar) this.findViewById(IdRes.myjoined_search_bar);

		listView.setOnTouchListener(new GroupJoinedTouchListener(this));
		View searchBarButton = searchBar.getmSearchBarButton();
		searchBarButton.setVisibility(View.GONE);// 取消按钮隐藏

		searchBar.getmSearchBarInputBox().addTextChangedListener(new GroupJoinedSearchWatcher(this));// 搜索框添加文本改变监听
		// The input starts without focus, and onStart then moves focus to the list.
		searchBar.getmSearchBarInputBox().clearFocus();
		listView.setOnScrollListener(new GroupJoinedScrollListener(this));

		emptyErrorView = (AUNetErrorView) this.findViewById(IdRes.joinedlist_empty_error);
		emptyErrorView.setTips("你还没有加入生活圈");
		emptyErrorView.getActionButton().setVisibility(View.VISIBLE);
		emptyErrorView.setButtonBlueStyle();
		emptyErrorView.setAction("搜索感兴趣的生活圈", new GroupJoinedCommunityClickListener(this));

		// Always null on a fresh onCreate, so a new presenter is built before the first refresh.
		if (null == presenter) { // 加载数据
			presenter = new MyCommunitiesPresenter(this, this, (GroupApp)mApp);
		}
		if (null != presenter) {
			presenter.refreshCommunities();
		}

		// 注册广播接收器
		IntentFilter intentFilter = new IntentFilter("com.alipay.mobile.group.view.activity.GroupJoinedActivity");
		// LocalBroadcastManager delivers only broadcasts sent inside this process; the receiver is
		// registered only after every view it could touch exists.
		intentFilter.addAction("GROUPUPDATE_groupUpdateNotify");
		intentFilter.addAction("NEBULANOTIFY_JoinClubNotification");
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
	}
	
	@Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	// Presenter解绑
    	if (null != presenter) {
    	    presenter.detachView();
    	}
    	
    	// 注销广播接收器
    	LocalBroadcastManager.getInstance(GroupJoinedActivity.this).unregisterReceiver(receiver);
    }

	@Override
	public final void onLoadMore() {
		if (null != presenter) {
			presenter.loadMyCommunities(this.userId, this.logonId, "contacts", true);
		}
	}
	
    @Override
    protected void onStart() {
        super.onStart();
        // 进入该页面后，获取ListView的焦点
        if (listView != null) {
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
            listView.requestFocus();
        }
    }

	@Override
	public final void onMyCommunitiesLoaded(QueryMyCommunitiesResp myCommunitiesResp, boolean isLoadCache) {
		// adapter is only null if onCreate finished early, so late callbacks are then ignored.
		if (null != this.adapter) {
			adapter.removeFooterView();
			if (null != myCommunitiesResp && null != myCommunitiesResp.communities && myCommunitiesResp.communities.size() > 0) {
				emptyErrorView.setVisibility(View.GONE);
				headerView.setVisibility(View.VISIBLE);
				searchBar.setVisibility(View.VISIBLE);
				adapter.setData(myCommunitiesResp.communities);

				// 写入缓存 & 应用已加入列表发生变化
				if (this.mApp instanceof GroupApp) {
					GroupApp.setMyCommunities(myCommunitiesResp);
				}
				
				// A result with isLoadCache true came from the cache, so only fresh results are
				// written back.
				if (!isLoadCache) {
					presenter.getExecutor().execute(new MyJoinedListCacheTask(presenter, myCommunitiesResp));
				}
				this.communitiesResp = myCommunitiesResp;
			} else {
				headerView.setVisibility(View.GONE);
				searchBar.setVisibility(View.GONE);
				this.emptyErrorView.setVisibility(View.VISIBLE);
			}

			// Reports true here for a completed load, while onCommunitiesRefreshed reports false.
			this.adapter.setLoadResult(true);
			// 当前结果为缓存结果&&已超过缓存策略时间
			if (isLoadCache) {
				try {
					// Only a cached result is checked for staleness, so a fresh load never
					// triggers another load from here.
					if (GroupUtil.isCommunityListStale()) {
						// 获取最新数据
						this.presenter.loadMyCommunities(this.userId, this.logonId, "contacts", true);
					}
				} catch (Throwable e) {
					// A failure in the staleness check or the reload is only logged, and the
					// cached list stays shown.
					LogCatLog.e("GroupJoinedActivity.class", e);
				}
			}
		}
	}

	@Override
	public final void onCommunitiesRefreshed(boolean hasNewLoad) {
		if (null != adapter) {
			if (hasNewLoad) {
				// This load passes false as the last argument, unlike onLoadMore and the stale
				// reload, which pass true.
				presenter.loadMyCommunities(this.userId, this.logonId, "contacts", false);
			}
			this.adapter.setLoadResult(false);
		}
	}

	/* 按关键字过滤已加入的生活圈，标题包含关键字或模糊匹配即命中 */
	List<Community> searchCommunities(String keyword) {
		// Returns null for an empty keyword, no loaded data, or a null entry or title, but an
		// empty list when nothing matches; "ab" against titles "Abc" and "xyz" gives a list of
		// one.
		if (TextUtils.isEmpty(keyword)) {
			return null;
		}
		List<Community> results = new ArrayList<Community>();
		if (null == communitiesResp) {
			LogCatLog.e("GroupJoinedActivity.class", "queryMyCommunitiesResp is null");
			return null;
		}
		List<Community> communities = communitiesResp.communities;
		if (null == communities || communities.size() == 0) {
			return null;
		}
		String lowerKeyword = keyword.toLowerCase();
		for (Community community : communities) {
			// A single null entry or title stops the search and returns null, dropping matches
			// already found.
			if (null == community || null == community.title) {
				return null;
			}
			String lowerTitle = community.title.toLowerCase();
			// The fuzzy match only runs when the plain case-insensitive substring test fails.
			if (lowerTitle.contains(lowerKeyword) || fuzzyMatch(lowerTitle, lowerKeyword)) {
				results.add(community);
			}
		}
		return results;
	}

	/* 列表滚动距离，首个可见项位置大于3时返回-1 */
	int getListScrollY() {
		if (null != listView) {
			View firstChild = listView.getChildAt(0);
			if (null != firstChild) {
				// Assumes every row has the first child's height: position 2, height 100 and top
				// -30 give 2*100+30 = 230.
				int firstVisiblePosition = listView.getFirstVisiblePosition();
				if (firstVisiblePosition > 3) {
					return -1;
				}
				return firstVisiblePosition * firstChild.getHeight() - firstChild.getTop();
			}
		}
		return 0;
	}

	/* 模糊匹配 */
	private static boolean fuzzyMatch(String name, String filter) {
		boolean isMatched = false;
		StringBuilder regx = new StringBuilder("");
		List<String[]> nameExtra = PinyinUtil.getPinyinList(name);
		List<String[]> filterExtra = PinyinUtil.getPinyinList(filter);

		// With no pinyin list for the filter, isMatched stays false.
		if (filterExtra != null) {
			int position = -1;
			String[] filterFirst = filterExtra.get(0);
			// A single one-character piece is used as the pattern as-is, so regex metacharacters
			// in it act as regex syntax.
			if (filterFirst.length == 1 && filterFirst[0].length() == 1) {
				// 单个字符直接作为匹配规则
				regx.append(filter);
			} else if (filterExtra.size() == 1) {
				// Each character except the very last gets a lazy gap of up to four characters:
				// {"zs"} becomes z.{0,4}?s and {"ab","c"} becomes a.{0,4}?b.{0,4}?c.
				for (int k = 0; k < filterFirst.length; k++) {
					char[] carr = filterFirst[k].toCharArray();
					for (int j = 0; j < carr.length; j++) {
						if (k == filterFirst.length - 1 && j == carr.length - 1) {
							regx.append(carr[j]);
						} else {
							regx.append(carr[j]).append(".{0,4}?");
						}
					}
				}
			} else {
				for (int k = 0; k < filterFirst.length; k++) {
					char[] carr = filterFirst[k].toCharArray();
					String[] filterLast = filterExtra.get(1);
					// A piece whose parallel entry is exactly one CJK ideograph is appended with
					// no gaps between its characters.
					if (filterLast[k].matches("[\\u4e00-\\u9fa5]")) {
						for (int j = 0; j < carr.length; j++) {
							regx.append(carr[j]);
						}
					} else {
						for (int j = 0; j < carr.length; j++) {
							if (k == filterFirst.length - 1 && j == carr.length - 1) {
								regx.append(carr[j]);
							} else {
								regx.append(carr[j]).append(".{0,4}?");
							}
						}
					}
				}
			}

			String[] nameFirst = nameExtra.get(0);
			String cn2Pinyin = "";
			List<Integer> locs = new ArrayList<Integer>();
			// Joins the name pieces into cn2Pinyin and records where each starts: {"zhang","san"}
			// gives zhangsan and locs [0, 5].
			for (int i = 0; i < nameFirst.length; i++) {
				if (i == 0) {
					locs.add(0);
				} else {
					locs.add(locs.get(i - 1) + nameFirst[i - 1].length());
				}
				cn2Pinyin += nameFirst[i];
			}
			Pattern pattern;
			try {
				pattern = Pattern.compile(regx.toString());
			} catch (Throwable e) {
				// A pattern that fails to compile counts as no match.
				return false;
			}
			if (pattern != null) {
				Matcher matcher = pattern.matcher(cn2Pinyin);
				if (matcher.find()) {
					int regexLength = regx.length();
					int fullFullMatchLoc = matcher.start();// 以filter为key精确匹配到的开始索引
					int lastIndex = 0;
					while (lastIndex != -1) {
						// ".{0,4}?" is seven characters, so anyIdx + 7 starts the rest of the
						// pattern after that gap; for z.{0,4}?s the tail is s, found at 5 in
						// zhangsan.
						int anyIdx = regx.indexOf(".{0,4}?", lastIndex);
						if (anyIdx != -1) {
							Pattern subPattern;
							try {
								subPattern = Pattern
										.compile(regx.substring(anyIdx + 7, regexLength));
							} catch (Throwable e) {
								return false;
							}
							Matcher subMatcher = subPattern.matcher(cn2Pinyin);
							if (subMatcher.find()) {
								position = subMatcher.start();
							} else {
								position = -1;
							}
							// A tail must start at a piece boundary or one past fullFullMatchLoc,
							// which grows by one per accepted gap; any other position, including
							// -1 when not found, fails the match.
							if ((locs.contains(position) || position == fullFullMatchLoc + 1)) {
								// Searching from anyIdx + 1 makes the next indexOf find the
								// following gap.
								lastIndex = anyIdx + 1;
								fullFullMatchLoc += 1;
							} else {
								return false;
							}
						} else {
							// 恭喜你模糊匹配了
							break;
						}
					}

					// The whole match must also start at a piece boundary; zhangsan matched at 0
					// passes, so zs matches that name.
					if (locs.contains(matcher.start())) {
						isMatched = true;
					}
				}
			}
		}
		return isMatched;
	}

	MyJoinedListAdapter adapter;
	APListView listView;
	String userId;
	String logonId;
	private String topContent;
	private String sourceId;

	KeyPreSearchBar searchBar; // 搜索框
	private AUNetErrorView emptyErrorView; // 空白显示
	private APTitleBar titleBar; // 标题栏
	private View headerView; // 空白headerView

	/**
	 * Built with the activity, so the instance registered in onCreate is the one removed in
	 * onDestroy.
	 */
	private BroadcastReceiver receiver = new GroupJoinedReceiver(this);
	
}
