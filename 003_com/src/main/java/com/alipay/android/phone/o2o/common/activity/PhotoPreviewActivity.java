/*
 * Shows a photo browser for a list of photos handed over inside the process, because the list
 * itself never goes into the intent. A caller stores the list with putPhotoList and passes the
 * returned key as an int extra. onCreate reads that key from the intent extras, or from saved
 * state that copies those extras, looks the list up in the static map and gives it to
 * PhotoBrowseView as one group. With no extras or no list the activity finishes. As pages change,
 * the listener fills a bottom bar from PhotoInfoExt fields, and the map entry is removed only when
 * the activity is finishing.
 */
package com.alipay.android.phone.o2o.common.activity;

import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.common.model.O2OPhotoInfo;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.ui.PhotoBrowseView;
import com.alipay.mobile.beehive.photo.ui.PhotoPagerListener;
import com.alipay.mobile.beehive.photo.wrapper.PhotoActivity;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends PhotoActivity {
    public static final String TAG = PhotoPreviewActivity.class.getSimpleName();
    public static final String EXTRA_PHOTO_LIST_KEY = TAG + ".EXTRA_PHOTO_LIST_KEY";

    /**
     * Incremented only under the lock on PhotoListMap in putPhotoList, so concurrent callers get
     * distinct keys counting up from 0.
     */
    private static int NextKey = 0;
    /**
     * Shared by every instance of this activity; an entry stays until the activity that used its
     * key finishes.
     */
    private static final SparseArray<List<PhotoInfo>> PhotoListMap = new SparseArray<List<PhotoInfo>>();

    private PhotoBrowseView mPhotoBrowseView;

    List<PhotoInfo> mPhotoList;

    View mBottomBar;
    LinearLayout mLeftContainer;
    TextView mLeftText;
    TextView mRightText;
    TextView mAuthDesc;
    TextView mDigest;

    /**
     * Tag icons get this fixed height; mTagGap is applied as left padding and added to each icon's
     * computed width.
     */
    int mTagHeight = CommonUtils.dp2Px(12);
    int mTagGap = CommonUtils.dp2Px(3);
    MultimediaImageService mImageService;
    /**
     * Sizes each loaded tag icon to keep its aspect ratio at mTagHeight. For example, with
     * mTagHeight 36 and mTagGap 9, a 100x50 drawable gets width 9 + 36*100/50 = 81. Multiplying
     * before dividing keeps integer precision, and a null or zero-sized drawable leaves width 0.
     */
    APDisplayer mDisplayer = new APDisplayer() {
        @Override
        public void display(View view, Drawable drawable, String path) {
            if (view instanceof ImageView) {
                int width = 0;
                if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    width = mTagGap + mTagHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, mTagHeight);
                view.setLayoutParams(layoutParams);
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
    };

    private PhotoPagerListener mPageListener = new PhotoPagerListener() {

        @Override
        public void onPageSelected(int position, int size, String url) {
            boolean showBottomBar = false;
            if (mPhotoList != null && position >= 0 && position < mPhotoList.size()) {
                PhotoInfo photoInfo = mPhotoList.get(position);
                if (photoInfo instanceof PhotoInfoExt) {
                    PhotoInfoExt photoInfoExt = (PhotoInfoExt) photoInfo;
                    // Trims the container back to its first child so tag icons from the previously
                    // shown page are dropped before this page's icons are added.
                    while (mLeftContainer.getChildCount() > 1) {
                        mLeftContainer.removeViewAt(1);
                    }
                    if (photoInfoExt.tagList != null && photoInfoExt.tagList.size() > 0) {
                        showBottomBar = true;
                        for (String tagUrl : photoInfoExt.tagList) {
                            ImageView imageView = new APImageView(PhotoPreviewActivity.this);
                            imageView.setPadding(mTagGap, 0, 0, 0);
                            // This overload takes width and height, not an index. The icon is
                            // appended after the existing children with width 0 until mDisplayer
                            // sets its real width once the image loads.
                            mLeftContainer.addView(imageView, 0, mTagHeight);
                            APImageLoadRequest request = new APImageLoadRequest();
                            request.path = tagUrl;
                            request.imageView = imageView;
                            request.displayer = mDisplayer;
                            // The image service is fetched lazily and cached. If it stays null,
                            // icons remain at width 0, but the bar is still shown because tagList
                            // is non-empty.
                            if (mImageService == null) {
                                mImageService = ImageBrowserHelper.getInstance().getImageService();
                            }
                            if (mImageService != null) {
                                mImageService.loadImage(request, "O2O_dish_small");
                            }
                        }
                    }

                    // Every text field is set even when empty, so text from the previous page
                    // never lingers. The bar is shown if there are tags or any of the four texts
                    // is non-empty.
                    mLeftText.setText(photoInfoExt.name);
                    showBottomBar = showBottomBar || !TextUtils.isEmpty(photoInfoExt.name);
                    mRightText.setText(photoInfoExt.price);
                    showBottomBar = showBottomBar || !TextUtils.isEmpty(photoInfoExt.price);
                    mAuthDesc.setText(photoInfoExt.authDesc);
                    showBottomBar = showBottomBar || !TextUtils.isEmpty(photoInfoExt.authDesc);
                    mDigest.setText(photoInfoExt.digest);
                    showBottomBar = showBottomBar || !TextUtils.isEmpty(photoInfoExt.digest);
                }
            }
            // Entries that are not PhotoInfoExt, and positions outside the list, hide the bar.
            mBottomBar.setVisibility(showBottomBar ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageClicked() {

        }

        @Override
        public boolean onPageLongClicked(String url, int index) {
            return false;
        }

        @Override
        public void onPageScrolledAcross(int lastIndex, int newIndex,
                String lastURL, String newURL) {

        }

    };

    /**
     * Call before starting the activity, in the same process, and put the returned key into the
     * intent under EXTRA_PHOTO_LIST_KEY.
     */
    public static int putPhotoList(List<PhotoInfo> photoList) {
        synchronized (PhotoListMap) {
            int key = NextKey++;
            PhotoListMap.put(key, photoList);
            return key;
        }
    }

    private void initPhotoBrowseView(Bundle args) {
        mPhotoBrowseView = (PhotoBrowseView) findViewById(R.id.photo_browse_view);
        mPhotoBrowseView.setActivity(this);
        mPhotoBrowseView.setPhotoPagerListener(mPageListener);
        // Only non-negative keys are looked up, and -1 means the extra is absent. The entry stays
        // until the activity finishes, so an activity recreated in this process reads it again.
        int extraKey = args.getInt(EXTRA_PHOTO_LIST_KEY, -1);
        if (extraKey >= 0) {
            mPhotoList = PhotoListMap.get(extraKey);
        }
        // An unknown key or an empty list closes the activity, and the else branch keeps the
        // browse view from being set up.
        if (mPhotoList == null || mPhotoList.size() <= 0) {
            finish();
        } else {
            // All photos form a single group with an empty id, opened at group 0. The same args
            // bundle is handed on, so the view sees the intent extras or the saved state.
            PhotoGroup photoGroup = new PhotoGroup();
            photoGroup.setId("");
            photoGroup.setPhotoInfoList(mPhotoList);
            List<PhotoGroup> photoGroups = new ArrayList<PhotoGroup>(1);
            photoGroups.add(photoGroup);
            mPhotoBrowseView.setPhotoGroups(photoGroups, 0, args);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling is left to the browse view, since the default activity back behaviour is
        // not called here.
        if (mPhotoBrowseView != null) {
            mPhotoBrowseView.backPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Bundle args;
        // On recreation the saved bundle serves as args. onSaveInstanceState copies the intent
        // extras into it, so the photo list key and the browseGallery flag are still present.
        if (savedInstanceState == null) {
            args = getIntent().getExtras();
            if (args == null) {
                finish();
                return;
            }
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "initialize photo preview with save instance.");
            args = savedInstanceState;
        }
        // The browseGallery extra switches the window to fullscreen; the flag is set before the
        // layout is inflated.
        if (args.getBoolean("browseGallery", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_photo_preview);
        mBottomBar = findViewById(R.id.bottom_bar);
        mLeftContainer = (LinearLayout) findViewById(R.id.left_container);
        mLeftText = (TextView) findViewById(R.id.left_text);
        mRightText = (TextView) findViewById(R.id.right_text);
        mAuthDesc = (TextView) findViewById(R.id.auth_desc);
        mDigest = (TextView) findViewById(R.id.digest);
        initPhotoBrowseView(args);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPhotoBrowseView != null) {
            mPhotoBrowseView.setActivity(null);
        }
        // The entry is removed only when finishing, so a recreation after a configuration change
        // still finds its list. If the intent has no key, -1 is removed, and since putPhotoList
        // never hands out -1 this matches no entry.
        if (isFinishing()) {
            PhotoListMap.remove(getIntent().getIntExtra(EXTRA_PHOTO_LIST_KEY, -1));
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Forwards the new intent so the browse view can update what it shows.
        mPhotoBrowseView.newIntent(newIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the browse view follows the activity lifecycle.
        mPhotoBrowseView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPhotoBrowseView.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPhotoBrowseView.saveInstanceState(getIntent(), outState);
        // The extras are copied after the view has saved its state. With putAll, an extra that
        // shares a key with view state overwrites it.
        outState.putAll(getIntent().getExtras());
    }

    /**
     * A PhotoInfo extended with the caption data shown in the bottom bar. The fields are
     * package-private and set only through the constructors.
     */
    public static class PhotoInfoExt extends PhotoInfo {
        String name;
        String price;
        List<String> tagList;
        String authDesc;
        String digest;

        public PhotoInfoExt(String imageUrl) {
            super(imageUrl);
        }

        public PhotoInfoExt(String url, String name, String price) {
            super(url, null, null);
            this.name = name;
            this.price = price;
        }

        /**
         * The attach value becomes price, and the image tag list becomes the bottom-bar tag icons.
         */
        public PhotoInfoExt(O2OPhotoInfo info) {
            super(info.getUrl(), null, null);
            this.name = info.getName();
            this.price = info.getAttach();
            this.tagList = info.getImageTagList();
            this.authDesc = info.getAuthorDesc();
            this.digest = info.getDigest();
        }

        /**
         * Reads the extra fields in exactly the order writeToParcel writes them, after the
         * superclass data, so any change must be made in both places.
         */
        public PhotoInfoExt(Parcel in) {
            super(in);
            name = in.readString();
            price = in.readString();
            tagList = in.createStringArrayList();
            authDesc = in.readString();
            digest = in.readString();
        }

        /**
         * Copies by assignment, so the copy and the original share one tagList instance.
         */
        public PhotoInfoExt(PhotoInfoExt other) {
            super(other);
            this.name = other.name;
            this.price = other.price;
            this.tagList = other.tagList;
            this.authDesc = other.authDesc;
            this.digest = other.digest;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(name);
            dest.writeString(price);
            dest.writeStringList(tagList);
            dest.writeString(authDesc);
            dest.writeString(digest);
        }

        /**
         * Unparceling through this CREATOR yields PhotoInfoExt objects that still carry their
         * caption fields, which onPageSelected needs to fill the bar.
         */
        public static final Parcelable.Creator<PhotoInfoExt> CREATOR = new Parcelable.Creator<PhotoInfoExt>() {

            @Override
            public final PhotoInfoExt createFromParcel(Parcel in) {
                return new PhotoInfoExt(in);
            }

            @Override
            public final PhotoInfoExt[] newArray(int size) {
                return new PhotoInfoExt[size];
            }

        };
    }
}
