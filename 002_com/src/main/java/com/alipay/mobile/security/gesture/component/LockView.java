package com.alipay.mobile.security.gesture.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.gesturebiz.R;

/**
 * <p>主图形密码区域：3x3 的点阵，手指划过的点按顺序连成 Pattern。</p>
 * The pattern is reported as the cell numbers in drawing order, a cell numbered column + row *
 * columns from 0, the same numbering LockIndicator.setPath reads.
 */
public class LockView extends View {
	/** 有效Pattern最少的点数 */
	public static final int MINSELECTED = 4;

	/** 横纵行数 */
	private int columns = 3, rows = 3;

	private Drawable focusedDrawable = null;
	private Drawable normalDrawable = null;
	private Drawable errorDrawable = null;
	private Paint paint = null;
	private int lineColor, errorLineColor;

	/** 已选中的点，按绘制顺序 */
	private final StringBuilder path = new StringBuilder();
	private boolean[] selected = new boolean[columns * rows];
	private float touchX = -1, touchY = -1;
	private boolean isCheckError = false;
	private boolean isSetGesture = false;
	private PatternInputListener inputListener = null;

	public LockView(Context context) {
		super(context);
	}

	public LockView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LockView);
		focusedDrawable = attributes.getDrawable(R.styleable.LockView_gridFocused);
		normalDrawable = attributes.getDrawable(R.styleable.LockView_gridNormal);
		errorDrawable = attributes.getDrawable(R.styleable.LockView_gridError);
		attributes.recycle();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(6);
		paint.setStyle(Paint.Style.STROKE);
		lineColor = getResources().getColor(R.color.gesture_wallet_blue);
		errorLineColor = getResources().getColor(R.color.text_error_red);
	}

	/**
	 * 设置输入完成的监听
	 */
	public void setOnLockInputListener(PatternInputListener listener) {
		inputListener = listener;
	}

	/**
	 * 是否处于设置手势密码（而非验证）状态
	 */
	public void setIsSetGesture(boolean isSetGesture) {
		this.isSetGesture = isSetGesture;
	}

	/**
	 * 输入错误时以错误状态显示当前 Pattern，直到 clear
	 */
	public void setIsCheckError(boolean isCheckError) {
		this.isCheckError = isCheckError;
		invalidate();
	}

	public boolean getIsCheckError() {
		return isCheckError;
	}

	/**
	 * 清除 Pattern 和错误状态
	 */
	public void clear() {
		path.setLength(0);
		selected = new boolean[columns * rows];
		touchX = touchY = -1;
		isCheckError = false;
		invalidate();
	}

	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) columns;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) rows;
	}

	private float centerX(int cell) {
		return getPaddingLeft() + cellWidth() * (cell % columns + 0.5f);
	}

	private float centerY(int cell) {
		return getPaddingTop() + cellHeight() * (cell / columns + 0.5f);
	}

	/**
	 * The cell whose inner circle (a third of the cell) holds the point; -1 for none.
	 */
	private int cellAt(float x, float y) {
		float radius = Math.min(cellWidth(), cellHeight()) / 3;
		for (int cell = 0; cell < columns * rows; cell++) {
			float dx = x - centerX(cell), dy = y - centerY(cell);
			if (dx * dx + dy * dy <= radius * radius) {
				return cell;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An error is shown until the owner clears the view, so no new input is taken meanwhile.
		if (isCheckError || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				clear();
				// fall through: the touched cell is the first one
			case MotionEvent.ACTION_MOVE:
				int cell = cellAt(event.getX(), event.getY());
				if (cell >= 0 && !selected[cell]) {
					selected[cell] = true;
					path.append(cell);
				}
				touchX = event.getX();
				touchY = event.getY();
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touchX = touchY = -1;
				invalidate();
				// Nothing is reported for a touch that selected no cell.
				if (path.length() > 0 && inputListener != null) {
					inputListener.onPatternInput(path.toString());
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (normalDrawable == null || focusedDrawable == null) {
			return;
		}
		Drawable selectedDrawable = isCheckError && errorDrawable != null ? errorDrawable : focusedDrawable;
		paint.setColor(isCheckError ? errorLineColor : lineColor);
		// the lines between the selected cells, then to the finger
		for (int i = 1; i < path.length(); i++) {
			int from = path.charAt(i - 1) - '0', to = path.charAt(i) - '0';
			canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
		}
		if (path.length() > 0 && touchX >= 0) {
			int last = path.charAt(path.length() - 1) - '0';
			canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
		}
		for (int cell = 0; cell < columns * rows; cell++) {
			Drawable drawable = selected[cell] ? selectedDrawable : normalDrawable;
			int halfWidth = drawable.getIntrinsicWidth() / 2, halfHeight = drawable.getIntrinsicHeight() / 2;
			int x = (int) centerX(cell), y = (int) centerY(cell);
			drawable.setBounds(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
			drawable.draw(canvas);
		}
	}
}
