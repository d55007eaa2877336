/*
 * RecyclerView that calls a registered ScrollIdleListener after each of its own onDraw passes;
 * construction and measuring go straight to RecyclerView.
 */
package telvilix;

import telvilix.cell.ScrollIdleListener;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AlipassRecyclerView extends RecyclerView {


    public AlipassRecyclerView(Context context) {
        super(context);
    }

    public AlipassRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AlipassRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Set through setCallBack; while it is null, the starting value, draws notify nobody.
     */
    private ScrollIdleListener callBack;

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Runs on every draw, not only when scrolling stops, so the listener should be cheap.
        if (callBack != null) {
            callBack.onScrollIdle();
        }
    }

    public void setCallBack(ScrollIdleListener callBack) {
        this.callBack = callBack;
    }
}
