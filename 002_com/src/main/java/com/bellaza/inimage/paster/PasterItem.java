package com.bellaza.inimage.paster;

import android.graphics.Bitmap;

import com.bellaza.inimage.bean.BeanPaster;
import com.bellaza.inimage.bean.BeanRecRelation;

/**
 * A paster the user laid on the picture and can move, scale and remove; its relation is the
 * category it was picked from.
 */
public class PasterItem extends PasterGraphic {

    private final BeanPaster paster;

    private final BeanRecRelation.DataEntity relation;

    public PasterItem(Bitmap bitmap, BeanPaster paster, BeanRecRelation.DataEntity relation) {
        super(bitmap);
        this.paster = paster;
        this.relation = relation;
    }

    public BeanPaster getPaster() {
        return paster;
    }

    public BeanRecRelation.DataEntity getRelation() {
        return relation;
    }
}
