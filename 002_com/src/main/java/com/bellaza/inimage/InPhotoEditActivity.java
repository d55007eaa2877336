package com.bellaza.inimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellaza.inimage.adapter.BannerClickListener;
import com.bellaza.inimage.adapter.CategoryAdapter;
import com.bellaza.inimage.adapter.ItemClickListener;
import com.bellaza.inimage.adapter.PasterAdapter;
import com.bellaza.inimage.bean.BeanDataPaster;
import com.bellaza.inimage.bean.BeanRecRelation;
import com.bellaza.inimage.paster.PasterItem;
import com.bellaza.inimage.paster.PasterView;
import com.bellaza.inimage.util.PasterUtil;
import com.bellaza.inimage.util.PathConfig;
import com.bellaza.inimage.widget.RelationFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The paster editor: lays pasters, picked from downloaded categories, over the picture at the
 * extra "imagePath", and writes the result to "outputPath" (a cache file if absent), which the
 * activity returns in its result. "pasterData" holds the categories as JSON:
 * {"data":[{"cate_id","cate_name","list":[{"id","name","url","thumb_url","from"}]}]}.
 * A starter that gets no activity result (a service) puts a ResultReceiver under
 * EXTRA_RESULT_RECEIVER: it hears the same result as the editor closes.
 */
public class InPhotoEditActivity extends Activity implements View.OnClickListener {

    public static final String EXTRA_RESULT_RECEIVER = "resultReceiver";

    /** While true, edit-state changes and picked pasters do not show the related pasters. */
    boolean pasterUiSuppressed;

    RelationFrameLayout relationFrameLayout;

    private PasterView pasterView;

    private View pasterPanel;

    private View deleteButton;

    private View doneButton;

    private CategoryAdapter categoryAdapter;

    private PasterAdapter pasterAdapter;

    private BeanRecRelation.DataEntity currentCategory;

    private String outputPath;

    /** The file written, once saved; null while nothing is saved. */
    private String savedPath;

    private boolean resultSent;

    private final EditDialogHost dialogHost = new EditDialogHost(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PathConfig.init(this);
        setContentView(R.layout.in_activity_photo_edit);
        Intent intent = getIntent();
        outputPath = intent.getStringExtra("outputPath");
        if (outputPath == null) {
            outputPath = new File(getCacheDir(), "inimage_edit_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }

        pasterView = (PasterView) findViewById(R.id.in_paster_view);
        String imagePath = intent.getStringExtra("imagePath");
        pasterView.setPicture(imagePath == null ? null : BitmapFactory.decodeFile(imagePath));
        pasterView.setListener(new EditPasterListener(this));
        relationFrameLayout = (RelationFrameLayout) findViewById(R.id.in_relation_layout);
        pasterPanel = findViewById(R.id.in_paster_panel);
        deleteButton = findViewById(R.id.in_edit_delete);
        doneButton = findViewById(R.id.in_edit_done);
        findViewById(R.id.in_edit_cancel).setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        BannerClickListener pasterPicked = new BannerClickListener() {
            @Override
            public void onPasterSelected(int position, BeanDataPaster paster) {
                addPaster(paster);
            }

            @Override
            public void onFooterClick() {
                pasterPanel.setVisibility(View.GONE);
            }
        };
        pasterAdapter = new PasterAdapter(this);
        pasterAdapter.setListener(pasterPicked);
        relationFrameLayout.setListener(pasterPicked);
        RecyclerView pasterList = (RecyclerView) findViewById(R.id.in_paster_list);
        pasterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pasterList.setAdapter(pasterAdapter);

        categoryAdapter = new CategoryAdapter(this);
        categoryAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, BeanRecRelation.DataEntity category) {
                showCategory(position, category);
            }
        });
        RecyclerView categoryList = (RecyclerView) findViewById(R.id.in_category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(categoryAdapter);
        List categories = parseCategories(intent.getStringExtra("pasterData"));
        categoryAdapter.replaceCategories(categories);
        if (!categories.isEmpty()) {
            showCategory(0, (BeanRecRelation.DataEntity) categories.get(0));
        }
    }

    /** The categories of the JSON; none when it is absent or not valid. */
    private static List parseCategories(String json) {
        List categories = new ArrayList();
        try {
            JSONArray data = json == null ? null : JSON.parseObject(json).getJSONArray("data");
            for (int i = 0; data != null && i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                BeanRecRelation.DataEntity category = new BeanRecRelation.DataEntity();
                category.cate_id = item.getString("cate_id");
                category.cate_name = item.getString("cate_name");
                String list = item.getString("list");
                category.list = list == null ? new ArrayList() : JSON.parseArray(list, BeanDataPaster.class);
                categories.add(category);
            }
        } catch (RuntimeException e) {
            categories.clear();
        }
        return categories;
    }

    private void showCategory(int position, BeanRecRelation.DataEntity category) {
        currentCategory = category;
        categoryAdapter.setSelectedIndex(position);
        pasterAdapter.replaceItems(category.list == null ? new ArrayList() : category.list);
    }

    /**
     * Lays a downloaded paster on the picture; the panel stays and the related pasters stay hidden
     * until the next touch.
     */
    private void addPaster(BeanDataPaster paster) {
        Bitmap bitmap = PasterUtil.loadPasterBitmap(paster.url);
        if (bitmap == null) {
            toast(getString(R.string.in_paster_load_failed), Toast.LENGTH_SHORT);
            return;
        }
        pasterUiSuppressed = true;
        pasterView.addPaster(new PasterItem(bitmap, PasterUtil.toBeanPaster(paster), currentCategory));
    }

    public void toast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    /** While busy the picture is being written: the spinner shows and nothing else can be done. */
    void setBusyState(boolean busy) {
        findViewById(R.id.in_edit_busy).setVisibility(busy ? View.VISIBLE : View.GONE);
        doneButton.setEnabled(!busy);
        deleteButton.setEnabled(!busy);
    }

    /** While a paster is edited the delete button shows and the panel gives way to the picture. */
    void updateEditState(boolean isInEdit) {
        deleteButton.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
        pasterPanel.setVisibility(isInEdit ? View.GONE : View.VISIBLE);
    }

    void refreshEditState() {
        updateEditState(pasterView.getCurrentPaster() != null);
    }

    /** A tap outside every paster shows the panel again, or hides it when it already shows. */
    void handleBackgroundTap() {
        pasterPanel.setVisibility(pasterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onSaved(String path) {
        savedPath = path;
        setResult(RESULT_OK, new Intent().putExtra("outputPath", path));
        finish();
    }

    @Override
    public void finish() {
        ResultReceiver receiver = getIntent().getParcelableExtra(EXTRA_RESULT_RECEIVER);
        if (receiver != null && !resultSent) {
            resultSent = true;
            Bundle result = new Bundle();
            result.putString("outputPath", savedPath);
            receiver.send(savedPath != null ? RESULT_OK : RESULT_CANCELED, result);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.in_edit_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.in_edit_delete) {
            pasterView.removeCurrentPaster();
        } else if (id == R.id.in_edit_done) {
            pasterView.clearSelection();
            dialogHost.save(pasterView.compose(), outputPath);
        }
    }
}
