package com.alipay.mobile.beehive.photo.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.beehive.photo.data.HorizontalListAdapter;
import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.photo.wrapper.PhotoActivity;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.service.impl.PhotoServiceImpl;
import com.alipay.mobile.beehive.service.session.BrowsePhotoAsListSession;

import java.util.List;

/**
 * The photo service's list page: the photos of the current BrowsePhotoAsListSession one under
 * another, with a strip of their thumbnails above; a photo opens in the browser, and, as the
 * params allow, can be deleted or edited, and new ones added with the camera. The session's
 * listener hears every click, delete and the page closing.
 */
public class BrowsePhotoAsListActivity extends PhotoActivity {
    static final String TAG = "BrowsePhotoAsListActivity";
    public static final String KEY_SCROLL_TO_POSITION = "BROWSE_AS_LIST_SCROLL_TO_POSITION";
    public static final String KEY_ENABLE_ADD = "ENABLE_ADD_AT_BROWSE_AS_LIST";
    public static final String KEY_ENABLE_DELETE = "enableDelete";
    public static final String KEY_ENABLE_EDIT = "enableEdit";
    public static final String KEY_BUSINESS_ID = "businessId";

    List<PhotoInfo> mPhotos;
    PhotoListAdapter mAdapter;
    HorizontalListAdapter mHorizontalAdapter;
    ImageEditService mEditService;
    PhotoService mPhotoService;
    Bundle mParams;
    boolean enableDelete;
    boolean enableEdit;
    private boolean enableAdd;
    private View mAddBtn;
    private BrowsePhotoAsListSession session;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.session = PhotoServiceImpl.getCurrentPLBSession();
        if (this.session == null) {
            PhotoLogger.warn(TAG, "no session, finish.");
            finish();
            return;
        }
        this.mParams = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        this.mPhotos = this.session.getPhotos();
        this.mPhotoService = CommonUtils.serviceHolder(PhotoService.class, null);
        this.mEditService = CommonUtils.serviceHolder(ImageEditService.class, null);
        this.enableAdd = this.mParams.getBoolean(KEY_ENABLE_ADD, true);
        this.enableDelete = this.mParams.getBoolean(KEY_ENABLE_DELETE, true);
        this.enableEdit = this.mEditService != null && this.mParams.getBoolean(KEY_ENABLE_EDIT, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Gallery strip = new Gallery(this);
        this.mHorizontalAdapter = new HorizontalListAdapter(this, this.mPhotos, this.mParams);
        strip.setAdapter(this.mHorizontalAdapter);
        strip.setOnItemClickListener(new HorizontalItemClickListener(this.mHorizontalAdapter));
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhotoUtil.dp2px(this, 64)));
        ListView list = new ListView(this);
        this.mAdapter = new PhotoListAdapter(this);
        list.setAdapter(this.mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ImageView add = new ImageView(this);
        add.setImageResource(android.R.drawable.ic_input_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        root.addView(add, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhotoUtil.dp2px(this, 48)));
        this.mAddBtn = add;
        setContentView(root);
        list.setSelection(this.mParams.getInt(KEY_SCROLL_TO_POSITION, 0));
        updateAddBtn();
    }

    /**
     * Shows the add button only where adding is allowed, and redraws the thumbnail strip for the
     * photos there are now.
     */
    void updateAddBtn() {
        this.mAddBtn.setVisibility(this.enableAdd ? View.VISIBLE : View.GONE);
        this.mHorizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the camera; the picture or video taken joins the list.
     */
    void capture() {
        CaptureService captureService = CommonUtils.serviceHolder(CaptureService.class, null);
        if (captureService == null) {
            PhotoLogger.warn(TAG, "no capture service.");
            return;
        }
        captureService.capture(this.mApp, new CaptureResultListener(this), this.mParams.getString(KEY_BUSINESS_ID), this.mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.session != null && isFinishing()) {
            this.session.onBrowseFinish();
        }
    }
}
