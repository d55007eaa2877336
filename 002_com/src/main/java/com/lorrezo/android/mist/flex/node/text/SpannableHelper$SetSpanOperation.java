/*
 * Holds one pending span application: a range and a what that may be null, a span object, another
 * SpannableHelper$SetSpanOperation, or a list of them. execute sets the span or spans over the
 * range and returns FLAG_FONT_SIZE and FLAG_FONT_COLOR bits telling which kinds of styling were
 * set, so callers add default size or color only where none was. appendSpan and appendSpans turn
 * what into a list so one range can gather several nested ops.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;

import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class SpannableHelper$SetSpanOperation {
    protected int start;
    protected int end;
    protected Object what;

    // return flag
    static final int FLAG_FONT_SIZE = 0x1;
    static final int FLAG_FONT_COLOR = 0x1 << 1;

    SpannableHelper$SetSpanOperation(int s, int e, Object w) {
        start = s;
        end = e;
        what = w;
    }

    /**
     * Used for marks and nested ops, whose own start and end stay 0 because applySpan uses the
     * range of the op that holds them.
     */
    SpannableHelper$SetSpanOperation(Object w) {
        what = w;
    }

    /**
     * A list is applied from its last element to its first, each nested op gets this outer range
     * instead of its own, and their bits are ORed; an empty or reversed range sets nothing and
     * returns 0.
     */
    private static int applySpan(SpannableStringBuilder text, int start, int end, Object what,
                                  int flag) {
        int flagResult = 0;
        if (what instanceof List) {
            List list = (List) what;
            for (int i = list.size() - 1; i >= 0; --i) {
                flagResult |= applySpan(text, start, end, (SpannableHelper$SetSpanOperation) list.get(i), flag);
            }
        } else if (end > start) {
            if (what == null) {
                KbdLog.d("content with default style.");
            } else if (what instanceof SpannableHelper$SetSpanOperation) {
                flagResult = ((SpannableHelper$SetSpanOperation) what).execute(text, start, end);
            } else {
                text.setSpan(what, start, end, flag);
                // Every span is set with the given flag, but only size spans, color spans and
                // URLSpan report a bit.
                if (what instanceof AbsoluteSizeSpan || what instanceof RelativeSizeSpan) {
                    flagResult |= SpannableHelper$SetSpanOperation.FLAG_FONT_SIZE;
                } else if (what instanceof ForegroundColorSpan || what instanceof URLSpan) {
                    flagResult |= SpannableHelper$SetSpanOperation.FLAG_FONT_COLOR;
                }
            }
        }
        return flagResult;
    }

    public SpannableHelper$SetSpanOperation appendSpan(SpannableHelper$SetSpanOperation span) {
        if (what instanceof List) {
            ((List) what).add(span);
        } else if (what instanceof SpannableHelper$SetSpanOperation) {
            ArrayList<SpannableHelper$SetSpanOperation> spans = new ArrayList<>();
            spans.add((SpannableHelper$SetSpanOperation) what);
            spans.add(span);
            what = spans;
        } else {
            ArrayList<SpannableHelper$SetSpanOperation> spans = new ArrayList<>();
            spans.add(span);
            what = spans;
        }
        return this;
    }

    public SpannableHelper$SetSpanOperation appendSpans(Collection<SpannableHelper$SetSpanOperation> spans) {
        if (what instanceof List) {
            ((List) what).addAll(spans);
        } else if (what instanceof SpannableHelper$SetSpanOperation) {
            ArrayList<SpannableHelper$SetSpanOperation> list = new ArrayList<>();
            list.add((SpannableHelper$SetSpanOperation) what);
            list.addAll(spans);
            what = list;
        } else {
            // A null what, or a single span object, is replaced by a new list copying spans.
            what = new ArrayList<>(spans);
        }
        return this;
    }

    public int execute(SpannableStringBuilder text) {
        // A range starting at 0 also takes in text inserted at the very start; otherwise only text
        // inserted at its end is taken in.
        int flag = (start == 0) ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        return applySpan(text, start, end, what, flag);
    }

    /**
     * Same as execute(text) but over the given range, which is how a nested op inherits its
     * holder's range.
     */
    public int execute(SpannableStringBuilder text, int start, int end) {
        int flag = (start == 0) ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        return applySpan(text, start, end, what, flag);
    }

    /**
     * Drops the last entry of a list, or clears a single what.
     */
    public SpannableHelper$SetSpanOperation pop() {
        if (what instanceof List) {
            List array = (List) what;
            if (array.size() > 0) {
                array.remove(array.size() - 1);
            }
        } else {
            what = null;
        }
        return this;
    }
}
