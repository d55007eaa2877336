/*
 * Full-screen photo viewer built on PhotoBrowseView, with a bottom bar showing a photo's name,
 * attachment text, author note, digest and tag icons. Callers register a list with putPhotoList
 * and pass the returned key as an intent extra. onCreate reads the list back from the static
 * registry and gives it to the browse view as a single PhotoGroup. Each page selection fills the
 * bar from PhotoInfoExt fields and loads tag icons, which imageDisplayer sizes to a fixed height.
 * Lifecycle calls are forwarded to the browse view, and the registry entry is removed when the
 * activity finishes.
 */
package com.alipay.android.phone.o2o.common.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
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
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends PhotoActivity {
    public static final String EXTRA_PHOTO_LIST_KEY = "PhotoPreviewActivity.EXTRA_PHOTO_LIST_KEY";
    public static final String TAG = "PhotoPreviewActivity";
    /**
     * Shared by every instance; every read and write of it, and of nextPhotoListKey, happens
     * inside a block synchronized on this array.
     */
    private static final SparseArray<List> pendingPhotoLists = new SparseArray<>();
    /**
     * Only increases, so keys are not reused within a process; after Integer.MAX_VALUE calls it
     * wraps to negative values, which onCreate ignores.
     */
    private static int nextPhotoListKey = 0;
    /**
     * Elements must be PhotoInfo, since onPageSelected casts the selected one.
     */
    List photoList;
    private PhotoBrowseView browseView;
    View bottomBar;
    LinearLayout leftContainer;
    TextView leftText;
    TextView rightText;
    TextView authDesc;
    TextView digest;

    MultimediaImageService imageService;
    /**
     * Tag icons are drawn this tall, and each one is padded on the left by thumbSpacing.
     */
    int thumbHeight = CommonUtils.dp2Px(12.0f);
    int thumbSpacing = CommonUtils.dp2Px(3.0f);
    /**
     * Only onPageSelected does work; the other pager events are ignored and long clicks are not
     * consumed.
     */
    private PhotoPagerListener pagerListener = new PhotoPagerListener() {
        public void onPageClicked() {
        }

        public boolean onPageLongClicked(String path, int position) {
            return false;
        }

        public void onPageScrolledAcross(int fromPosition, int toPosition, String fromPath, String toPath) {
        }

        // The bottom bar is shown when the photo has tags or any non-empty text.
        public void onPageSelected(int position, int total, String path) {
            boolean showBottomBar = false;
            // Out-of-range positions and entries that are not PhotoInfoExt hide the bar and leave
            // the previous page's texts unchanged.
            if (PhotoPreviewActivity.this.photoList != null && position >= 0 && position < PhotoPreviewActivity.this.photoList.size()) {
                PhotoInfo photoInfo = (PhotoInfo) PhotoPreviewActivity.this.photoList.get(position);
                if (photoInfo instanceof PhotoInfoExt) {
                    PhotoInfoExt photoInfoExt = (PhotoInfoExt) photoInfo;
                    // Keeps the container's first child and removes the tag icons added for the
                    // previously selected page.
                    while (PhotoPreviewActivity.this.leftContainer.getChildCount() > 1) {
                        PhotoPreviewActivity.this.leftContainer.removeViewAt(1);
                    }
                    if (photoInfoExt.imageTags != null && photoInfoExt.imageTags.size() > 0) {
                        for (String tagUrl : photoInfoExt.imageTags) {
                            ImageView imageView = new ImageView(PhotoPreviewActivity.this);
                            imageView.setPadding(PhotoPreviewActivity.this.thumbSpacing, 0, 0, 0);
                            // The two-int addView takes width then height, so each icon is
                            // appended with width 0 and takes no space until imageDisplayer sets
                            // its width.
                            PhotoPreviewActivity.this.leftContainer.addView(imageView, 0, PhotoPreviewActivity.this.thumbHeight);
                            APImageLoadRequest loadRequest = new APImageLoadRequest();
                            loadRequest.path = tagUrl;
                            loadRequest.imageView = imageView;
                            loadRequest.displayer = PhotoPreviewActivity.this.imageDisplayer;
                            // The service is fetched once and cached; if it stays null the icons
                            // keep zero width.
                            if (PhotoPreviewActivity.this.imageService == null) {
                                PhotoPreviewActivity.this.imageService = ImageBrowserHelper.getInstance().getImageService();
                            }
                            if (PhotoPreviewActivity.this.imageService != null) {
                                PhotoPreviewActivity.this.imageService.loadImage(loadRequest, "O2O_dish_small");
                            }
                        }
                        showBottomBar = true;
                    }
                    // Each text is set even when null or empty, which clears the previous page's
                    // value; once showBottomBar is true the later emptiness checks are skipped.
                    PhotoPreviewActivity.this.leftText.setText(photoInfoExt.name);
                    if (!showBottomBar) {
                        showBottomBar = !TextUtils.isEmpty(photoInfoExt.name);
                    }
                    PhotoPreviewActivity.this.rightText.setText(photoInfoExt.attach);
                    if (!showBottomBar) {
                        showBottomBar = !TextUtils.isEmpty(photoInfoExt.attach);
                    }
                    PhotoPreviewActivity.this.authDesc.setText(photoInfoExt.authorDesc);
                    if (!showBottomBar) {
                        showBottomBar = !TextUtils.isEmpty(photoInfoExt.authorDesc);
                    }
                    PhotoPreviewActivity.this.digest.setText(photoInfoExt.digest);
                    if (!showBottomBar) {
                        showBottomBar = !TextUtils.isEmpty(photoInfoExt.digest);
                    }
                }
            }
            PhotoPreviewActivity.this.bottomBar.setVisibility(showBottomBar ? View.VISIBLE : View.GONE);
        }
    };
    APDisplayer imageDisplayer = new APDisplayer() {
        public void display(View view, Drawable image, String source) {
            if (view instanceof ImageView) {
                int width = 0;
                if (image != null && image.getIntrinsicWidth() > 0 && image.getIntrinsicHeight() > 0) {
                    // Keeps the aspect ratio at thumbHeight, then adds thumbSpacing to cover the
                    // left padding; e.g. a 200x100 drawable with thumbHeight 36 and spacing 9
                    // gives 72 + 9 = 81 px. A null or zero-sized drawable gets width 0.
                    width = (image.getIntrinsicWidth() * PhotoPreviewActivity.this.thumbHeight) / image.getIntrinsicHeight();
                    width += PhotoPreviewActivity.this.thumbSpacing;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, PhotoPreviewActivity.this.thumbHeight);
                view.setLayoutParams(layoutParams);
                ((ImageView) view).setImageDrawable(image);
            }
        }
    };

    /** Keeps the list until the activity finishes and returns the key to pass as EXTRA_PHOTO_LIST_KEY. */
    public static int putPhotoList(List list) {
        int key;
        // Only the key travels in the intent, so the list is never parcelled.
        synchronized (pendingPhotoLists) {
            key = nextPhotoListKey;
            nextPhotoListKey = key + 1;
            pendingPhotoLists.put(key, list);
        }
        return key;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so closing the activity is left to the browse view.
        if (this.browseView != null) {
            this.browseView.backPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        // A saved state is read in place of the intent extras.
        if (bundle == null) {
            bundle = getIntent().getExtras();
            if (bundle == null) {
                finish();
                return;
            }
        } else {
            O2OLog.getInstance().debug(TAG, "initialize photo preview with save instance.");
        }
        if (bundle.getBoolean("browseGallery", false)) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, set only when the extras ask for
            // gallery browsing.
            getWindow().setFlags(1024, 1024);
        }
        setContentView(R.layout.activity_photo_preview);
        this.bottomBar = findViewById(R.id.bottom_bar);
        this.leftContainer = (LinearLayout) findViewById(R.id.left_container);
        this.leftText = (TextView) findViewById(R.id.left_text);
        this.rightText = (TextView) findViewById(R.id.right_text);
        this.authDesc = (TextView) findViewById(R.id.auth_desc);
        this.digest = (TextView) findViewById(R.id.digest);
        this.browseView = (PhotoBrowseView) findViewById(R.id.photo_browse_view);
        this.browseView.setActivity(this);
        this.browseView.setPhotoPagerListener(this.pagerListener);
        // A missing key yields -1, which skips the lookup and leads to finish below.
        int key = bundle.getInt(EXTRA_PHOTO_LIST_KEY, -1);
        // The entry stays until the activity finishes, so an activity recreated in this process
        // reads it again.
        if (key >= 0) {
            synchronized (pendingPhotoLists) {
                this.photoList = pendingPhotoLists.get(key);
            }
        }
        if (this.photoList == null || this.photoList.size() <= 0) {
            finish();
            return;
        }
        // All photos go into one PhotoGroup with an empty id, passed as the only group.
        PhotoGroup photoGroup = new PhotoGroup();
        photoGroup.setId("");
        photoGroup.setPhotoInfoList(this.photoList);
        List arrayList = new ArrayList(1);
        arrayList.add(photoGroup);
        this.browseView.setPhotoGroups(arrayList, 0, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.browseView != null) {
            this.browseView.setActivity(null);
        }
        // An activity destroyed for recreation keeps its entry; only a finishing one removes it,
        // and removing an absent key does nothing.
        if (isFinishing()) {
            synchronized (pendingPhotoLists) {
                pendingPhotoLists.remove(getIntent().getIntExtra(EXTRA_PHOTO_LIST_KEY, -1));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.browseView.newIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are passed on to the browse view in step with the activity.
        this.browseView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.browseView.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The browse view stores its own state first; the intent extras are then copied in, so a
        // restored onCreate still finds EXTRA_PHOTO_LIST_KEY and browseGallery.
        this.browseView.saveInstanceState(getIntent(), bundle);
        bundle.putAll(getIntent().getExtras());
    }

    /**
     * PhotoInfo carrying the text and tag-icon URLs shown in the bottom bar. Of the base fields,
     * only the path crosses a parcel, so the base name and attach values are not kept.
     */
    public static class PhotoInfoExt extends PhotoInfo implements Parcelable {
        /**
         * Required by Parcelable; rebuilds instances through the Parcel constructor.
         */
        public static final Parcelable.Creator<PhotoInfoExt> CREATOR = new Parcelable.Creator<PhotoInfoExt>() {
            public final PhotoInfoExt createFromParcel(Parcel parcel) {
                return new PhotoInfoExt(parcel);
            }

            public final PhotoInfoExt[] newArray(int size) {
                return new PhotoInfoExt[size];
            }
        };
        String name;
        String attach;
        List<String> imageTags;
        String authorDesc;
        String digest;

        /**
         * The read order must match writeToParcel exactly: path, name, attach, imageTags, authorDesc,
         * digest.
         */
        public PhotoInfoExt(Parcel parcel) {
            super(parcel.readString());
            this.name = parcel.readString();
            this.attach = parcel.readString();
            // A null tag list written by writeStringList reads back as null.
            this.imageTags = parcel.createStringArrayList();
            this.authorDesc = parcel.readString();
            this.digest = parcel.readString();
        }

        /**
         * Copies the base path, name and attach plus the extra fields; imageTags is shared with
         * the source, not copied.
         */
        public PhotoInfoExt(PhotoInfoExt photoInfoExt) {
            super(photoInfoExt.getPhotoPath(), photoInfoExt.getPhotoName(), photoInfoExt.getPhotoAttach());
            this.name = photoInfoExt.name;
            this.attach = photoInfoExt.attach;
            this.imageTags = photoInfoExt.imageTags;
            this.authorDesc = photoInfoExt.authorDesc;
            this.digest = photoInfoExt.digest;
        }

        /**
         * The base name and attach are left null, and the URL becomes the photo path.
         */
        public PhotoInfoExt(O2OPhotoInfo o2OPhotoInfo) {
            super(o2OPhotoInfo.getUrl(), null, null);
            this.name = o2OPhotoInfo.getName();
            this.attach = o2OPhotoInfo.getAttach();
            this.imageTags = o2OPhotoInfo.getImageTagList();
            this.authorDesc = o2OPhotoInfo.getAuthorDesc();
            this.digest = o2OPhotoInfo.getDigest();
        }

        /**
         * Only the path is set; the bottom-bar fields stay null.
         */
        public PhotoInfoExt(String path) {
            super(path);
        }

        public PhotoInfoExt(String path, String name, String attach) {
            super(path, null, null);
            this.name = name;
            this.attach = attach;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(getPhotoPath());
            parcel.writeString(this.name);
            parcel.writeString(this.attach);
            parcel.writeStringList(this.imageTags);
            parcel.writeString(this.authorDesc);
            parcel.writeString(this.digest);
        }
    }
}
