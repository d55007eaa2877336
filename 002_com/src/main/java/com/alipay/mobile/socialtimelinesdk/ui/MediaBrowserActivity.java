/*
 * Shows one feed's images or video full-screen in a PhotoBrowseView and carries out the long-press
 * menu actions for them. initBrowser reads the signed-in user and a MediaBrowserModel from the
 * launching intent. If the model is missing or invalid it finishes the activity; otherwise it
 * builds the browser options, a menu list chosen by ownership, media type and server id, and one
 * PhotoGroup from the model's media list. The browse view reports page changes, taps and menu
 * clicks through the PhotoPagerListener.V2 methods, and selectedPageIndex picks which media entry
 * a send or collect action uses. Lifecycle calls are passed on to browseView.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.ui.PhotoBrowseView;
import com.alipay.mobile.beehive.photo.ui.PhotoPagerListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MediaBrowserMediaInfo;
import com.alipay.mobile.personalbase.model.MediaBrowserModel;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.FavoriteService;
import com.alipay.mobile.personalbase.service.FavoriteService.Info;
import com.alipay.mobile.personalbase.service.FavoriteService.OnAddFavoriteCallback;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialtimelinesdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单条Feed图片/视频Menu预览界面
 *
 * Activity页面，具备查看图片、视频的能力和Menu的跳转能力
 *
 */
public class MediaBrowserActivity extends SocialBaseActivity implements PhotoPagerListener.V2, OnAddFavoriteCallback {
    /**
     * MediaBrowserActivity_ assigns this by view id before initBrowser runs; only onBackPressed
     * checks it for null, so it must be set before the other lifecycle forwarders run.
     */
    protected PhotoBrowseView browseView;
    /**
     * Read from the "mediaBrowserModel" intent extra in initBrowser and null until then; menu
     * handling reads mediaType, mediaInfoList, serverId and userId from it.
     */
    private MediaBrowserModel browserModel;
    /**
     * Looked up lazily on the first collect action and reused by later ones.
     */
    protected FavoriteService favoriteService = null;
    
    /**
     * Compared with browserModel.userId to choose the author's menus, and sent as the reporter in
     * reports.
     */
    private String currentUserId;//当前登陆用户id
    private UserInfo userInfo;//当前登陆用户
    /**
     * One-based position of the shown page, read back as selectedPageIndex-1 to index
     * mediaInfoList; it starts at 1, so before any onPageSelected call the first entry is used.
     */
    private int selectedPageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set; MediaBrowserActivity_ calls
        // setContentView only after this super.onCreate returns, which keeps that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back handling is left to browseView; the null
        // check covers a back press before the view is bound.
        if (this.browseView != null) {
            this.browseView.backPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        browseView.setActivity(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.browseView.newIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.browseView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.browseView.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.browseView.saveInstanceState(getIntent(), outState);
    }

    @Override
    public void onPageSelected(int index, int total, String selectPhotoId) {
        // Converts the zero-based index to one-based: selecting the third page, index 2, stores 3,
        // which onMenuClicked turns back into list index 2.
        this.selectedPageIndex = index + 1;
    }

    @Override
    public void onPageScrolledAcross(int position, int total, String photoIdLeft, String photoIdRight) {}

    @Override
    public void onPageClicked() {
        SocialLogger.info("tm", "onPageClicked");
        onBackPressed();
    }

    @Override
    public boolean onPageLongClicked(String clientId, int index) {
        return false;
    }

    @Override
    public boolean onMenuClicked(PhotoMenu photoMenu) {
        // Returns true for the send, report and collect titles, even when a service is missing or
        // no media branch matches; other titles, such as the scan and save menus, return false.
        boolean handled = false;
        if (photoMenu != null) {
            // Actions are matched case-insensitively on the title, against the same localized
            // strings initBrowser passed as the first PhotoMenu argument, not on the second
            // argument such as "sendToFriend".
            String param = photoMenu.title;
            SocialLogger.info("tm", "routeToActions");
            FeedDetailControlRpcService feedDetailControlRpcService;

            if (!TextUtils.isEmpty(param)) {
                if (param.equalsIgnoreCase(getString(R.string.context_menu_op_send2_friend))) {
                    SocialLogger.info("tm", "sendToFriend");
                    // Only image or video models share anything; any other mediaType still counts
                    // as handled.
                    if (browserModel.mediaType.equalsIgnoreCase("image") || browserModel.mediaType.equalsIgnoreCase("video")) {
                        MediaBrowserMediaInfo mediaBrowserMediaInfo = null;
                        // With one entry or fewer the first entry is used whatever the page;
                        // otherwise the selected page picks it, e.g. selectedPageIndex 2 reads
                        // entry 1.
                        if (browserModel.mediaInfoList.size() == 1 || browserModel.mediaInfoList.size() <= 1) {
                            //点击第一张图片
                            mediaBrowserMediaInfo = (MediaBrowserMediaInfo) browserModel.mediaInfoList.get(0);
                        } else {
                            //点击不是第一张图片
                            mediaBrowserMediaInfo = (MediaBrowserMediaInfo) browserModel.mediaInfoList.get(selectedPageIndex-1);
                        }
                        String type = mediaBrowserMediaInfo.type;
                        String src = mediaBrowserMediaInfo.src;
                        int imageWidth = mediaBrowserMediaInfo.w;
                        int imageHeight = mediaBrowserMediaInfo.h;

                        ShareModel shareModel = new ShareModel();
                        // Video and image shares differ only in the ShareModel type code. Size and
                        // src are copied the same way, and the check uses the entry's own type,
                        // case-sensitively, not browserModel.mediaType.
                        if (TextUtils.equals("video", type)) {
                            //分享视频
                            shareModel.setType(11);
                            shareModel.setImageWidth(imageWidth);
                            shareModel.setImageHeight(imageHeight);
                            shareModel.setBigImage(src);
                        } else {
                            //分享图片
                            shareModel.setType(2);
                            shareModel.setImageWidth(imageWidth);
                            shareModel.setImageHeight(imageHeight);
                            shareModel.setBigImage(src);
                        }

                        SocialSdkShareService shareService = (SocialSdkShareService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName());
                        Bundle args = new Bundle();
                        args.putInt("actionType", 2);
                        shareService.shareMessage(shareModel, args, null);
                    }
                    handled = true;
                } else if (param.equalsIgnoreCase(getString(R.string.tl_home_report))) {
                    SocialLogger.info("tm", "reportFeed");
                    feedDetailControlRpcService = (FeedDetailControlRpcService)AlipayApplication.getInstance()
                            .getMicroApplicationContext().findServiceByInterface(FeedDetailControlRpcService.class.getName());
                    // If the report service cannot be found the report is silently skipped, but
                    // the click is still returned as handled.
                    if (null != feedDetailControlRpcService) {
                        // The report lists the single feed serverId and passes the viewer id, the
                        // author id and the launch extras, or null when there is no intent.
                        List<String> params = new ArrayList<String>();
                        params.add(browserModel.serverId);
                        feedDetailControlRpcService.reportIllegal(params, currentUserId, browserModel.userId,
                                getIntent() != null ? getIntent().getExtras() : null);
                    }
                    handled = true;
                } else if (param.equalsIgnoreCase(getString(R.string.collect))) {
                    SocialLogger.info("tm", "collectMedia");

                    List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                    Map<String, String> mediaMap = new HashMap<String, String>();
                    // Video favorites always use the first media entry, whatever page is shown;
                    // image favorites use the selected page.
                    if ("video".equalsIgnoreCase(browserModel.mediaType)) {
                        MediaBrowserMediaInfo mediaBrowserMediaInfo = (MediaBrowserMediaInfo) browserModel.mediaInfoList.get(0);
                        // These fixed sizes are kept only when the entry is null; otherwise the
                        // entry's own w and h replace them.
                        int imgW = 116;
                        int imgH = 207;
                        if (mediaBrowserMediaInfo != null) {
                            imgW = mediaBrowserMediaInfo.w;
                            imgH = mediaBrowserMediaInfo.h;
                        }
                        mediaMap.put("type", "SIGHT");
                        // identify joins clientId and src with no separator, e.g. clientId "c1"
                        // and src "v.mp4" give "c1v.mp4".
                        mediaMap.put("identify", browserModel.clientId + mediaBrowserMediaInfo.src);
                        mediaMap.put("si", mediaBrowserMediaInfo.src);
                        mediaMap.put("w", String.valueOf(imgW));
                        mediaMap.put("h", String.valueOf(imgH));
                        mediaMap.put("uid", browserModel.userId);
                        mediaMap.put("logId", browserModel.loginId);
                        mediaMap.put("gid", null);
                        mediaMap.put("fromSource", "TIMELINE");

                        SocialLogger.info("tm", mediaMap.toString());
                        list.add(mediaMap);
                    } else if ("image".equalsIgnoreCase(browserModel.mediaType)) {
                        // selectedPageIndex-1 turns the one-based page back into a list index; the
                        // same entry is read again just below for its size.
                        String origin_picture_uri = ((MediaBrowserMediaInfo) browserModel.mediaInfoList.get(selectedPageIndex-1)).src;
                        int imgW = 77;
                        int imgH = 165;
                        MediaBrowserMediaInfo mediaBrowserMediaInfo = (MediaBrowserMediaInfo) browserModel.mediaInfoList.get(selectedPageIndex-1);
                        if (mediaBrowserMediaInfo != null) {
                            imgW = mediaBrowserMediaInfo.w;
                            imgH = mediaBrowserMediaInfo.h;
                        }
                        mediaMap.put("type", "IMAGE");
                        mediaMap.put("identify", browserModel.clientId + origin_picture_uri);
                        mediaMap.put("i", origin_picture_uri);
                        mediaMap.put("w", String.valueOf(imgW));
                        mediaMap.put("h", String.valueOf(imgH));
                        mediaMap.put("uid", browserModel.userId);
                        mediaMap.put("logId", browserModel.loginId);
                        mediaMap.put("gid", null);
                        mediaMap.put("fromSource", "TIMELINE");

                        SocialLogger.info("tm", mediaMap.toString());
                        list.add(mediaMap);
                    }

                    // An empty list, from a mediaType that is neither video nor image, skips the
                    // favorite call but still returns handled.
                    if (list.size() > 0) {
                        // The service is cached after the first successful lookup; a failed lookup
                        // leaves the field null, so the next collect looks it up again and shows
                        // the error toast again.
                        if (favoriteService == null) {
                            favoriteService = (FavoriteService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(FavoriteService.class.getName());

                            if (favoriteService == null) {
                                toast(getString(R.string.collect_error), Toast.LENGTH_LONG);
                            } else {
                                // This activity implements OnAddFavoriteCallback, and its
                                // onAddFavoriteSuccess and onAddFavoriteFail report the outcome as
                                // toasts.
                                favoriteService.addToFavorite(MediaBrowserActivity.this, list);
                            }
                        } else {
                            favoriteService.addToFavorite(MediaBrowserActivity.this, list);
                        }
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public void onAddFavoriteSuccess(Info info) {
        toast(getString(R.string.had_collect), Toast.LENGTH_LONG);
    }

    @Override
    public void onAddFavoriteFail(Info info) {
        toast(getString(R.string.collect_error), Toast.LENGTH_LONG);
    }

    /**
     * Needs browseView to be set already; MediaBrowserActivity_ calls this from onViewChanged once
     * the layout is in place.
     */
    protected final void initBrowser() {
        SocialLogger.info("tm", "init");
        //获取当前登陆用户的信息
        SocialLogger.info("tm", "initAccountInfo");
        userInfo = BaseHelperUtil.obtainUserInfo();
        if (null == userInfo) {
            SocialLogger.info("tm", "Get user info failed.");
            // finish() does not return from this method, so the intent is still parsed below and
            // currentUserId stays null.
            MediaBrowserActivity.this.finish();
        } else {
            currentUserId = userInfo.getUserId();
        }

        //初始化Feed数据，用于构建分享参数
        SocialLogger.info("tm", "initFeedDataInfo");
        // A missing extras bundle or a value of the wrong type throws here; the exception is only
        // logged, browserModel stays null, and the check below finishes the activity.
        try {
            Bundle bundle = getIntent().getExtras();
            browserModel = (MediaBrowserModel) bundle.getSerializable("mediaBrowserModel");
        } catch (Exception e) {
            SocialLogger.error("tm", e.getMessage());
        }

        // The browser is built only when the model, its media list, mediaType and from are all
        // present; an empty media list still passes.
        if (browserModel != null && browserModel.mediaInfoList != null
                && !TextUtils.isEmpty(browserModel.mediaType)
                && !TextUtils.isEmpty(browserModel.from)) {
            SocialLogger.info("tm", "from: " + browserModel.from + " clickedIndex: " + browserModel.clickedIndex + " userId: " + browserModel.userId + " userType: " + browserModel.userType);

            //初始化PhotoBrowseView
            SocialLogger.info("tm", "initPhotoBrowseView");
            SocialLogger.info("tm", "clickedIndex: " + browserModel.clickedIndex);

            browseView.setActivity(this);
            Bundle buildParams = new Bundle();
            buildParams.putBoolean("enableSelectOrigin", false);
            buildParams.putBoolean("enableGridGroup", false);
            buildParams.putBoolean("showOrigin", false);
            buildParams.putBoolean("fullscreenPreview", true);
            buildParams.putBoolean("FORCE_FETCCH_ORIGINAL_PHOTO", true);
            buildParams.putBoolean("VIDEO_PLAY_FINISH_HINT", true);
            buildParams.putBoolean("ENABLE_AUTO_DOWNLOAD_IN_MOBILE_NETWORK", true);
            buildParams.putString("businessId", MultiCleanTag.ID_TIMELINE);
            buildParams.putBoolean("ENABLE_SMALL_VIDEO_STREAM_PLAY", true);
            buildParams.putBoolean("ENABLE_PULL_DOWN_FINISH_WHEN_PREVIEW", true);

            //生成Menu列表
            if (TextUtils.equals(browserModel.from, "card")) {
                // Menus are attached only when the model comes from "card"; for any other source
                // no longClickMenu list is set.
                SocialLogger.info("tm", "producePhotoMenus");

                //构建Menu信息，并指定每个Menu适用的媒体类型
                ArrayList<PhotoMenu> menus = new ArrayList<PhotoMenu>();
                //分享给好友
                final PhotoMenu sendMenu = new PhotoMenu(getString(R.string.context_menu_op_send2_friend), "sendToFriend");
                //扫描
                final PhotoMenu discernMenu = new PhotoMenu(getString(R.string.tl_home_discern), "scan_qr");
                //保存到系统相册
                final PhotoMenu storeMenu = new PhotoMenu(getString(R.string.tl_home_store), "save");
                //举报动态
                final PhotoMenu reportMenu = new PhotoMenu(getString(R.string.tl_home_report), "report");
                //收藏
                final PhotoMenu collectMenu = new PhotoMenu(getString(R.string.collect), "collect");
                // Support types are bit flags combined with OR and cast back to byte; scan and
                // save apply to photos only, and the other three apply to photos and videos.
                sendMenu.setMenuSupportType((byte)(PhotoMenu.SUPPORT_PHOTO | PhotoMenu.SUPPORT_VIDEO));
                discernMenu.setMenuSupportType(PhotoMenu.SUPPORT_PHOTO);
                storeMenu.setMenuSupportType(PhotoMenu.SUPPORT_PHOTO);
                reportMenu.setMenuSupportType((byte)(PhotoMenu.SUPPORT_PHOTO | PhotoMenu.SUPPORT_VIDEO));
                collectMenu.setMenuSupportType((byte)(PhotoMenu.SUPPORT_PHOTO | PhotoMenu.SUPPORT_VIDEO));

                // The viewer counts as the author when the ids match, and TextUtils.equals also
                // treats two nulls as a match. Authors never get the report menu, and the send
                // menu appears only when serverId is set.
                if (TextUtils.equals(browserModel.userId, currentUserId)) {
                    //长按动作的人是发布动态的人，显示“分享给好友”，“保存到系统相册”
                    if (browserModel.mediaType.equalsIgnoreCase("video")) {
                        //媒体的的类型为视频，显示分享给好友
                        if (!TextUtils.isEmpty(browserModel.serverId)) {
                            // Reached only with a serverId, so an author's video without one gets
                            // no menu items at all.
                            menus.add(sendMenu);
                            menus.add(collectMenu);
                        }
                    } else if (browserModel.mediaType.equalsIgnoreCase("image")) {
                        //媒体类型为图片，显示分享给好友，保存到系统相册
                        if (TextUtils.isEmpty(browserModel.serverId)) {
                            menus.add(storeMenu);
                            menus.add(collectMenu);
                            menus.add(discernMenu);
                        } else {
                            menus.add(sendMenu);
                            menus.add(storeMenu);
                            menus.add(collectMenu);
                            menus.add(discernMenu);
                        }
                    }
                } else {
                    // 长按动作的人，不是发布动态的人
                    if (browserModel.mediaType.equalsIgnoreCase("video")) {
                        //媒体类型为视频，显示举报动态
                        if (TextUtils.isEmpty(browserModel.serverId)) {
                            // A non-author's video without a serverId offers only reporting.
                            menus.add(reportMenu);
                        } else {
                            menus.add(sendMenu);
                            menus.add(collectMenu);
                            menus.add(reportMenu);
                        }
                    } else if (browserModel.mediaType.equalsIgnoreCase("image")) {
                        //媒体类型为图片， 显示扫描，保存,举报动态
                        if (TextUtils.isEmpty(browserModel.serverId)) {
                            menus.add(storeMenu);
                            menus.add(collectMenu);
                            menus.add(discernMenu);
                            menus.add(reportMenu);
                        } else {
                            menus.add(sendMenu);
                            menus.add(storeMenu);
                            menus.add(collectMenu);
                            menus.add(discernMenu);
                            menus.add(reportMenu);
                        }
                    }
                }
                // The list keeps insertion order, e.g. a non-author's image with a serverId gives
                // send, save, collect, scan, report.
                buildParams.putParcelableArrayList("longClickMenu", menus);
            }

            //点击索引为负数时从第一张开始
            int x_position = browserModel.clickedIndex >= 0 ? browserModel.clickedIndex : 0;

            //预览时初始位置，即显示第几张图片
            buildParams.putInt("previewPosition", x_position);

            //图片数量大于1张, 显示底部红点提示
            if (browserModel.mediaInfoList.size() > 1) {
                // Counts the raw list, including null entries that produceData4PhotoBrowse later
                // skips.
                buildParams.putBoolean("showDotIndicator", true);
            } else {
                buildParams.putBoolean("showDotIndicator", false);
            }

            // Landscape browsing is off for video models and on for every other mediaType.
            if (browserModel.mediaType.equalsIgnoreCase("video")) {
                buildParams.putBoolean("ENABLE_PHOTO_LANDSCAPE_BROWSE", false);
            } else {
                buildParams.putBoolean("ENABLE_PHOTO_LANDSCAPE_BROWSE", true);
            }

            //生成图片列表
            ArrayList<PhotoGroup> pgs = produceData4PhotoBrowse();
            browseView.setPhotoGroups(pgs, 0, buildParams);
            // The listener is attached after the groups are set; page, tap and menu events then
            // arrive in the PhotoPagerListener.V2 methods above.
            browseView.setPhotoPagerListener(this);
        } else {
            SocialLogger.info("tm", "Invalid parameters");
            MediaBrowserActivity.this.finish();
        }
    }

    /**
     * 生成图片或者视频的列表信息
     */
    private ArrayList<PhotoGroup> produceData4PhotoBrowse() {
        SocialLogger.info("tm", "produceData4PhotoBrowse");

        //构造PhotoGroup列表，可能是图片或者视频
        ArrayList<PhotoGroup> list = new ArrayList<PhotoGroup>();

        // The result is empty, with no group, when mediaInfoList is null or empty; otherwise it
        // holds exactly one group keyed by clientId.
        PhotoGroup group = new PhotoGroup();
        List<PhotoInfo> infos1 = new ArrayList<PhotoInfo>();
        List<MediaBrowserMediaInfo> mediaListInfos = browserModel.mediaInfoList;
        if (mediaListInfos != null && mediaListInfos.size() > 0) {
            //点击索引越界时重置为0
            if (browserModel.clickedIndex >= mediaListInfos.size()) {
                SocialLogger.info("tm", "clickedIndex >= mediaListInfos.size()");
                // Only the upper bound is corrected, and the change is written back into
                // browserModel, e.g. clickedIndex 5 with 3 entries becomes 0.
                browserModel.clickedIndex = 0;
            }

            for (MediaBrowserMediaInfo item : mediaListInfos) {
                // Null entries are skipped, so the group can hold fewer items than mediaInfoList.
                if (item != null) {
                    PhotoInfo info1 = new PhotoInfo(item.src);

                    //设置PhotoInfo的类型：图片为0，视频为1，其他为-1
                    int mediaType = -1;
                    // The type comes from the model's mediaType, not the item, so every item
                    // shares it; matching ignores case, e.g. "VIDEO" gives 1.
                    if (!TextUtils.isEmpty(browserModel.mediaType)) {
                        if (browserModel.mediaType.equalsIgnoreCase("image")) {
                            mediaType = 0;
                        } else if (browserModel.mediaType.equalsIgnoreCase("video")) {
                            mediaType = 1;
                        }
                    }
                    info1.setMediaType(mediaType);
                    infos1.add(info1);
                }
            }

            //设置PhotoGroup的标识和PhotoInfo列表
            group.setId(browserModel.clientId);
            group.setPhotoInfoList(infos1);
            list.add(group);
        }

        return list;
    }
}
