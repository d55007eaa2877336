/*
 * Serializable tag card data: titles, a list of labels each carrying an object type, id and text,
 * a follow action, a red-point switch value and a hint.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;
import java.util.List;

public class TagV2CardModel extends BaseCardModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String leftTitle;
    public List<Label> labels;
    public String followAction;
    public int redPointSwitch;
    public String hint;

    public String d15282 = "d15282";

    public static class Label {
        public String obType;
        public String obId;
        public String text;
    }
}
