package com.alipay.mobile.mpass.badge;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.model.BadgeModel;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BadgeManager is the core component in badge library.<br>
 * Application will use it to Track all the badge changes,view refresh.<br>
 * It should be a singleton in one Process.<br>
 * Application should invoke its public methods everywhere needed.<br>
 * 
 */
public class BadgeManager implements IBadgeController{

	final static String logTag = BadgeManager.class.getSimpleName();
	
	private static BadgeManager instance = null;
	//BadgeManager持有对业务数据传输类的引用，以便在发生事件时，立即传输给服务器
	private BadgeDataTransfer dataTransfer;
	//BadgeManager:依赖badgeModel做badgeinfo数据出入
	private BadgeModel badgeModel = new BadgeModel();
	//it holds WeakReference of all the Views which are controlled by badgeManager.保存所有在前台需要由badge进行控制的view对象
	private List<WeakReference<AbsBadgeView>> viewReferences = new CopyOnWriteArrayList<WeakReference<AbsBadgeView>>();
	
	private String userId;
	private Context context;
	
	private Map<String, IBadgeInfoSyncListener> syncListeners = new ConcurrentHashMap<String, BadgeManager.IBadgeInfoSyncListener>();
	
	private BadgeManager(Context context){
		this.context = context;
		
	}
	
	/**
	 * The first caller fixes the context, and only its application context is kept so no Activity
	 * is held. Contexts passed in later calls are ignored.
	 */
	public static BadgeManager getInstance(Context context){
		synchronized (BadgeManager.class) {
			if (instance == null)
				instance = new BadgeManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Queries the remote badgeInfo according to SyncListener's path.<br>
	 * Then notifies remote badgeInfo result to the SyncListener by callback.<br>
	 */
	public static interface IBadgeInfoSyncListener{
		public void onAddBadgeInfo(BadgeStyle style,int addedtotal);
		public void onDeleteBadgeInfo(BadgeStyle style,int deletedtotal);
		public void onUpdateBadgeInfo(BadgeStyle style,int cost);
	}
	
	/**
	 * Pruning first drops references whose views were collected, so the loop below only repaints
	 * live views.
	 */
	private void refreshAllViews() {
		removeViewReference(null);
		for (WeakReference<AbsBadgeView> absBadgeViewRef : viewReferences) {
			if(absBadgeViewRef != null)
				requestWidgetInfoUpdate(absBadgeViewRef.get());
		}
	}
	
	/**
	 * Removing while iterating works because CopyOnWriteArrayList iterates a snapshot. A plain
	 * list would throw ConcurrentModificationException. Cleared references are dropped on every
	 * call, whatever the target.
	 */
	private void removeViewReference(AbsBadgeView target) {
		for (WeakReference<AbsBadgeView> absBadgeViewRef: viewReferences) {
			if (absBadgeViewRef == null || absBadgeViewRef.get() == null) {
				viewReferences.remove(absBadgeViewRef);
			}else if (absBadgeViewRef.get() == target) {
				viewReferences.remove(absBadgeViewRef);
			}
		}
	}
	
	/**
	 * When user click on certain view, all the badgeInfo under the view should be downgraded.<br>
	 * 
	 * @param view
	 */
	public void ackAll(AbsBadgeView view) {
		if (view != null) {
			ackAll(view.getWidgetId());
		}
	}
	
	public void ackAll(String widgetId) {
		if (widgetId != null) {
			List<String> ackPaths = new ArrayList<String>();
			// ackAll and ackClick differ only in this last flag. Paths dropped by the model are
			// collected into ackPaths.
			badgeModel.dropBadgeInfoByWidgetId(widgetId,ackPaths,true);
			// Views repaint before the ack is sent, so the badge changes even when no user is
			// bound or no transfer is set.
			refreshAllViews();
			sendAck(ackPaths);
		}
	}
	
	/**
	 * When user click on certain view, the badge should disappear.<br>
	 * @param view
	 */
	public void ackClick(AbsBadgeView view){
		if(view != null)
			ackClick(view.getWidgetId());
	}
	
	public void ackClick(String widgetId){
		if(widgetId != null){
			List<String> ackPaths = new ArrayList<String>();
			badgeModel.dropBadgeInfoByWidgetId(widgetId,ackPaths,false);
			refreshAllViews();
			sendAck(ackPaths);
		}
	}
	
	/**
	 * When user log out, all existing badgeInfo and widgetInfo should be removed.<br>
	 * 
	 */
	public void clearAllBadges() {
		try {
			badgeModel.clean();
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}
	
	/**
	 * Delete the specified badgeinfo from the badge model and notify the
	 * sync listener registered for each badge's last path segment.
	 * 
	 * @param struct
	 */
	public void deleteRemoteBadgeInfo(List<BadgeInfo> struct) {
		// Listeners are keyed by the last comma-separated segment of each badge path, e.g. "a,b,c"
		// notifies the listener for "c". An exception in any listener is logged and stops
		// notification of the remaining entries.
		try {
			badgeModel.deleteRemoteBadgeInfo(struct);
			refreshAllViews();
			if(struct!=null&&!struct.isEmpty()){
				for(BadgeInfo badgeInfo:struct){
					String path = lastPathSegment(badgeInfo);
					IBadgeInfoSyncListener badgeInfoSyncListener = syncListeners.get(path);
					if(badgeInfoSyncListener != null){
						BadgeStyle style = BadgeStyle.fromString(badgeInfo.getStyle());
						badgeInfoSyncListener.onDeleteBadgeInfo(style, badgeInfo.getTotalBadgeNumber());
					}
				}
			}
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}
	
	/**
	 * Retrieves the current BadgeInfo by badgePath.<br>
	 * 
	 * @param badgePath
	 * @return
	 */
	public BadgeInfo getBadgeInfoByBadgePath(String badgePath) {
		BadgeInfo target = null;
		try {
			target = badgeModel.getBadgeInfoByBadgePath(badgePath);
		} catch (Exception e) {
			CommonUtil.e(e);
		}
		return target;
	}
	
	/**
	 * Retrieves the current WidgetInfo by widgetId.<br>
	 * 
	 * @param widgetId
	 * @return
	 */
	public WidgetInfo getWidgetInfoByWidgetId(String widgetId) {
		WidgetInfo target = null;
		try {
			target = badgeModel.getWidgetInfoByWidgetId(widgetId);
		} catch (Exception e) {
			CommonUtil.e(e);
		}
		return target;
	}
	
	/**
	 * Insert local badgeInfo struct into local badge model cache.
	 * After insert, all registered views are refreshed.
	 * 
	 * @param struct
	 */
	public void insertLocalBadgeInfo(List<BadgeInfo> struct) {
		//TODO make sure whether the parasiting component also need update its upper level's totalBadgeNumber?
		//TODO make sure whether tempoary badge number need to be acked from server
		try {
			badgeModel.insertLocalBadgeInfo(struct);
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		} 
	}

	/**
	 * Insert the specified badgeinfo into the badge model and notify the
	 * sync listener registered for each badge's last path segment.
	 * 
	 * @param struct
	 */
	public void insertRemoteBadgeInfo(List<BadgeInfo> struct) {
		try {
			badgeModel.insertRemoteBadgeInfo(struct);
			refreshAllViews();
			if(struct!=null&&!struct.isEmpty()){
				for(BadgeInfo badgeInfo:struct){
					String path = lastPathSegment(badgeInfo);
					IBadgeInfoSyncListener badgeInfoSyncListener = syncListeners.get(path);
					if(badgeInfoSyncListener != null){
						BadgeStyle style = BadgeStyle.fromString(badgeInfo.getStyle());
						badgeInfoSyncListener.onAddBadgeInfo(style, badgeInfo.getTotalBadgeNumber());
					}
				}
			}
		} catch (Exception e) {
			CommonUtil.e(e);
		} 
	}
	
	/**
	 * Typical usage of BadgeManager.
	 * A normal process is: Login-->Operation-->Logout;
	 */
	public void logout(){
		// userId is cleared first, so acks arriving after logout are skipped by sendAck.
		userId = null;
		clearAllBadges();
	}

	/**
	 * Once user login,this method should be invoked before register badge related view.<br>
	 * Other badge interfaces should be called after this.Or Badge will not function.<br>
	 * And BadgeManager will use this userId to load different preference file under specified path.<br>
	 * 
	 * @param userId
	 */
	public void refreshAfterLogin(String userId){
		CommonUtil.v(logTag, "refreshAfterLogin:"+userId);
		String userIdEncoded = "";
		try {
			// The id is encoded because it becomes part of the preference file name in sendAck. An
			// empty id, or the id already bound, returns without rebinding. A null id throws here,
			// is logged, and binding continues with the previous userId.
			userIdEncoded = URLEncoder.encode(userId, "utf-8");
			if(TextUtils.isEmpty(userIdEncoded))
				return;
			else if(userIdEncoded.equals(this.userId)){
				return;
			} else
				this.userId = userIdEncoded;
		} catch (Exception e) {
			CommonUtil.e(e);
		}
		
		try {
			badgeModel.bindUserId(context, this.userId);
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}
	
	
	public void registerBadgeInfoListener(String path,IBadgeInfoSyncListener listener){
		if(path != null && listener != null){
			// One listener per path. Registering again for the same path replaces the earlier
			// listener.
			syncListeners.put(path, listener);
		}
	}
	
	

	/**
	 * Add the badge view into <code>viewReferences</code> and let this manager control it.
	 * After register badge related view,the view should be updated immediately with current cache value.<br>
	 * 
	 * @param badgeView
	 */
	public void registerBadgeView(AbsBadgeView badgeView) {
		if(badgeView != null){
			CommonUtil.v(logTag, "registerBadgeView:"+badgeView.getWidgetId());
			
			// Drops any existing reference to the same view, so re-registering does not repaint it
			// twice.
			removeViewReference(badgeView);
			
			badgeView.setBadgeController(this);
			this.viewReferences.add(new WeakReference<AbsBadgeView>(badgeView));//表示跟AbsBadgeView的弱引用
			
			// The info may be null if the model has nothing for this widget.
			WidgetInfo info = badgeModel.getWidgetInfoByWidgetId(badgeView.getWidgetId());//更新badgeview上角标指示的数字
			badgeView.updateWidgetInfo(info);
		}
	}
	
	/**
	 * Updates the view with the current WidgetInfo of its widgetId.<br>
	 */
	public void requestWidgetInfoUpdate(AbsBadgeView absBadgeView) {
		if (absBadgeView != null) {
			try {
				// Exceptions are logged so one failing view does not stop refreshAllViews from
				// reaching the rest.
				absBadgeView.updateWidgetInfo(getWidgetInfoByWidgetId(absBadgeView.getWidgetId()));
			} catch (Exception e) {
				CommonUtil.e(e);
			} 
		}

	}
	
	/**
	 * Sets the transfer used to send acked badge paths to the server.<br>
	 * 
	 * @param manager
	 */
	public void setBadgeDataTransfer(BadgeDataTransfer manager) {
		this.dataTransfer = manager;
	}
	
	public void unRegisterBadgeInfoListener(String path){
		if(path != null)
			syncListeners.remove(path);
	}

	/**
	 * Remove the badgeView from <code>viewReferences</code>, clear its widget info
	 * and detach it from this manager.<br>
	 * @param badgeView
	 */
	public void unRegisterBadgeView(AbsBadgeView badgeView) {
		if(badgeView != null){
			CommonUtil.v(logTag, "unRegisterBadgeView:"+badgeView.getWidgetId());
			removeViewReference(badgeView);//移除弱引用
			// The view is removed from the list before it is cleared, so a later refresh cannot
			// repaint it.
			badgeView.updateWidgetInfo(null);//清空角标显示
			badgeView.setBadgeController(null);
		}
	}

	/**
	 * Update the old badgeInfo with the new given <code>struct</code>.<br>
	 * After update,if the path associated badgeview is registered. the view
	 * should be updated immediately.
	 * 
	 * @param struct
	 */
	public void upateRemoteBadgeInfo(List<BadgeInfo> struct) {
		try {
			badgeModel.upateRemoteBadgeInfo(struct);
			refreshAllViews();
			if(struct!=null&&!struct.isEmpty()){
				for(BadgeInfo badgeInfo:struct){
					String path = lastPathSegment(badgeInfo);
					IBadgeInfoSyncListener badgeInfoSyncListener = syncListeners.get(path);
					if(badgeInfoSyncListener != null){
						BadgeStyle style = BadgeStyle.fromString(badgeInfo.getStyle());
						badgeInfoSyncListener.onUpdateBadgeInfo(style, badgeInfo.getTotalBadgeNumber());
					}
				}
			}
		} catch (Exception e) {
			CommonUtil.e(e);
		} 
	}

	/**
	 * Returns null for a null info or an empty path. Split drops trailing empty strings, so "a,b,"
	 * gives "b".
	 */
	private static String lastPathSegment(BadgeInfo badgeInfo){
		String lastPathSegment = null;
		if(badgeInfo != null){
			String badgePath = badgeInfo.getBadgePath();
			if(!TextUtils.isEmpty(badgePath)){
				String[] segments = badgePath.split(",");
				lastPathSegment = segments[segments.length-1];
			}
		}
		return lastPathSegment;
	}
	
	private void sendAck(final List<String> ackPaths){
		CommonUtil.v(logTag, "ackClick:"+ackPaths);
		// Without a bound user nothing is stored or sent.
		if(TextUtils.isEmpty(userId))
			return;
		if(ackPaths.isEmpty())
			return;
		// One file per encoded user. Each acked path is a key, and the stored 0 only marks it as
		// pending.
		final SharedPreferences preference = context.getSharedPreferences("badgeAck"+userId, Context.MODE_PRIVATE);
		for(String path:ackPaths)
			preference.edit().putInt(path, 0).apply();//将标记为0 表示已经操作过了。不需要再服务器上使用了。
		if(dataTransfer != null){
			final List<String> allPaths = new ArrayList<String>();
			//keySet()方法返回一个当前Map中所有键值的一个集合。
			allPaths.addAll(preference.getAll().keySet());
			dataTransfer.ack(allPaths, new BadgeDataTransfer.Callback() {
				
				@Override
				public void success() {
					//发送操作路径到服务器上之后 只移除本次已发送的路径
					SharedPreferences.Editor editor = preference.edit();
					for(String sentPath:allPaths)
						editor.remove(sentPath);
					editor.apply();
				}
				
				@Override
				public void fail() {
					// Paths stay stored and are sent again with the next ack.
					CommonUtil.w(logTag, "ack fail");
				}
			});
		}
	}
}
