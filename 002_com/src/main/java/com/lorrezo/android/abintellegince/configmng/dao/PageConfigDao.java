package com.lorrezo.android.abintellegince.configmng.dao;

import com.lorrezo.android.abintellegince.model.PageConfigDO;

import java.util.List;

/**
 * Storage of the page router's configs.
 */
public interface PageConfigDao {

    boolean saveOrUpdate(PageConfigDO pcdo);

    /** The configs of a page for this operator, and those for any operator. */
    List queryConfigByPageId(String pageId, String operatorId);

    int deleteAll();

    int getTotalConfigCount();
}
