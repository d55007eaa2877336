/*
 * Screen that lists chat entries from CleanUI.getChatInfos and lets the user select some and
 * delete their caches. The static onChatSelected and onChatDeselected hooks keep selectedCount,
 * and selectedCount decides whether the delete button is enabled. startDelete runs deleteRunnable
 * on a new thread. deleteSelectedCaches removes each selected entry from that list and returns the
 * summed freed size, and resetAfterClean zeroes the count. List redraws are posted to chatList.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.clean.info.ChatInfo;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.Iterator;

public class CleanChattingUI extends BaseActivity {
	private String tag = "CleanChattingUI";

	ListView chatList;
	ChatListAdapter adapter;
	CheckBox selectAllBox;
	private TextView selectAllText;
	TextView releaseSpaceText;
	Button deleteButton;
	MultimediaCacheService cacheService;
	/**
	 * Goes up and down with each check change and is never clamped; updateButtons treats zero or
	 * less as nothing selected.
	 */
	int selectedCount = 0;
	long cleanedSize = 0;
	private TextView emptyText;
	private View selectAllClickView;

	final void refreshList() {
		// View.post queues RefreshChatListTask to run on the UI thread, so this can be called from
		// the delete thread as well.
		chatList.post(new RefreshChatListTask(this));
	}

	// 设置所有聊天的选中状态
	void selectAll(boolean selected) {
		// Only the entries' flags change here; selectedCount is left as it is. Before onCreate has
		// built the adapter, the redraw is skipped.
		for (int i = 0; i < CleanUI.getChatInfos().size(); i++) {
			((ChatInfo) CleanUI.getChatInfos().get(i)).selected = selected;
		}
		if (adapter != null) {
			refreshList();
		}
	}

	final void updateButtons() {
		// A null or empty list hides the list, shows the empty text and disables every control.
		if (CleanUI.getChatInfos() == null || CleanUI.getChatInfos().isEmpty()) {
			chatList.setVisibility(View.INVISIBLE);
			emptyText.setVisibility(View.VISIBLE);
			deleteButton.setEnabled(false);
			selectAllBox.setEnabled(false);
			selectAllText.setEnabled(false);
			selectAllClickView.setEnabled(false);

		} else {
			chatList.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			deleteButton.setEnabled(true);
			selectAllBox.setEnabled(true);
			selectAllText.setEnabled(true);
			selectAllClickView.setEnabled(true);
		}
		// This check comes after the branch above, so a non-empty list with nothing selected still
		// leaves the delete button disabled.
		if (selectedCount <= 0) {
			deleteButton.setEnabled(false);
		} else {
			deleteButton.setEnabled(true);
		}

	}

	void startDelete() {
		new Thread(deleteRunnable, "delCacheRunnable").start();
	}

	// 删除选中聊天的缓存并从列表移除，返回释放的大小
	long deleteSelectedCaches() {
		long cleaned = 0;
		Iterator iterator = CleanUI.getChatInfos().iterator();
		while (iterator.hasNext()) {
			ChatInfo info = (ChatInfo) iterator.next();
			if (info.selected) {
				APCacheParams params = new APCacheParams();
				params.businessId = info.businessId;
				params.cleanTypes = 86;
				// The sizes returned by deleteCache are added up. The entry is removed through the
				// iterator so the loop can go on over the same list.
				cleaned += cacheService.deleteCache(params, null);
				iterator.remove();
			}
		}
		return cleaned;
	}

	static void onChatSelected(CleanChattingUI ui) {
		ui.selectedCount++;
	}

	static void onChatDeselected(CleanChattingUI ui) {
		ui.selectedCount--;
	}

	/**
	 * Runs after the user confirmed the delete.
	 */
	static void deleteSelectedChats(CleanChattingUI ui) {
		ui.startDelete();
	}

	/**
	 * The deleted chats left the list, so nothing is selected any more.
	 */
	static void resetAfterClean(CleanChattingUI ui) {
		ui.selectedCount = 0;
	}

	/**
	 * Built in a field initializer, so it exists before onCreate and always refers to this screen.
	 */
	Runnable deleteRunnable = new ClearChatTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.clean_chatting_ui);
		chatList = (ListView) findViewById(R.id.chat_list);
		selectAllBox = (CheckBox) findViewById(R.id.select_all);
		selectAllText = (TextView) findViewById(R.id.select_all_tv);
		deleteButton = (Button) findViewById(R.id.del_btn);
		releaseSpaceText = (TextView) findViewById(R.id.release_space);
		emptyText = (TextView) findViewById(R.id.no_context_tv);
		selectAllClickView = findViewById(R.id.select_all_click_view);
		cacheService = (MultimediaCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaCacheService.class.getName());
		selectAllClickView.setOnClickListener(new SelectAllClickListener(this));
		// Must run after all the findViewById calls above, because it touches each of those views.
		updateButtons();

		// Builds the adapter only once, over the list from getChatInfos, and connects its
		// selection listener to this screen.
		if (adapter == null) {
			adapter = new ChatListAdapter(this, CleanUI.getChatInfos());
			adapter.selectedListener = new ChatSelectionListener(this);
		}
		chatList.setAdapter(adapter);
		deleteButton.setOnClickListener(new ClearChatClickListener(this));

	}

}
