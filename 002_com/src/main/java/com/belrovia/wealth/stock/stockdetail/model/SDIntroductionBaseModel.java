package com.belrovia.wealth.stock.stockdetail.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Company introduction of one market: the rows (title and content) that the introduction view lists,
 * and whether any of them holds a value. A field with no value shows as "--".
 */
public class SDIntroductionBaseModel extends BaseModel {
    protected ArrayList infos;
    protected boolean hasData;
    protected boolean isContainInfo;
    protected boolean isContainYewu;

    public boolean getHasData() {
        return hasData;
    }

    public ArrayList getInfos() {
        return infos;
    }

    protected String formatString(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * One row of the introduction: a title and its content.
     */
    public static class SDNewsProfilesInfo implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
