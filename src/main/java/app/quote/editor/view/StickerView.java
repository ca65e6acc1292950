/*
 * Keeps the picture's placement in one Matrix. placeInCentre sets the matrix once the view has
 * both a size and a bitmap, touch gestures rewrite it, and onDraw maps the bitmap's corners
 * through it to draw the border and handle. Each gesture is decided at ACTION_DOWN: resize, drag,
 * or decline the event. Later MOVE events rebuild the matrix from the copy saved at DOWN, so each
 * step applies the whole change since the press and small errors do not pile up.
 */
package app.quote.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.brinodex.qotivation.R;

import app.quote.editor.callbacks.ActionListener;

/**
 * A picture on the quote canvas that the user drags, and scales and rotates with the handle on its
 * bottom-right corner. It fills its parent and draws the picture through a matrix, so touches
 * outside the picture fall through to the views below. The border and the handle show while it is
 * picked; setControlItemsHidden(true) hides them (before a save) until the picture is touched
 * again.
 */
public class StickerView extends ImageView {
    /**
     * Gesture modes held in mode; ACTION_DOWN sets one, and a lifted or cancelled gesture resets
     * it to NONE.
     */
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM_ROTATE = 2;

    public ActionListener actionListener;
    /**
     * The live transform from bitmap pixels to view coordinates; every geometry method reads it.
     */
    public Matrix matrix = new Matrix();
    /**
     * A copy of matrix taken at ACTION_DOWN; each MOVE starts again from it.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * Set once placeInCentre succeeds, so later size changes keep the user's placement; a new
     * bitmap clears it.
     */
    public boolean placed;
    public boolean controlItemsHidden;
    public int mode = NONE;
    /**
     * Gesture state from ACTION_DOWN: the press point for a drag, or the centre, distance and
     * angle in degrees for a resize.
     */
    public float downX, downY, centerX, centerY, startDistance, startAngle;
    /**
     * The handle radius in pixels, 12dp; both strokes are a sixth of it, so at density 3 it is
     * 36px with 6px strokes.
     */
    public float controlRadius;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, ActionListener actionListener) {
        super(context);
        this.actionListener = actionListener;
        setScaleType(ScaleType.MATRIX);
        controlRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(controlRadius / 6);
        controlPaint.setStrokeWidth(controlRadius / 6);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Clearing placed lets the new bitmap be centred again; when the view has no size yet,
        // onSizeChanged does it later.
        placed = false;
        placeInCentre();
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Does nothing once placed, so only the first real size centres the picture.
        placeInCentre();
    }

    /**
     * Once the view has a size, the picture is scaled to half the shorter side and centred.
     */
    public void placeInCentre() {
        if (placed || getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float bw = getDrawable().getIntrinsicWidth();
        float bh = getDrawable().getIntrinsicHeight();
        // The longer bitmap side becomes half the shorter view side: a 1000x500 bitmap in a
        // 1080x1920 view gets scale 540/1000 = 0.54, is drawn at 540x270 and is offset by (270,
        // 825).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bw, bh);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
        setImageMatrix(matrix);
        placed = true;
    }

    /**
     * The picture's four corners on the view, clockwise from the top left.
     */
    public float[] getCorners() {
        float bw = getDrawable().getIntrinsicWidth();
        float bh = getDrawable().getIntrinsicHeight();
        // Corner points in bitmap pixels as x,y pairs; mapPoints turns them into view coordinates
        // in place, so indexes 4 and 5 are the bottom-right corner where the handle sits. A
        // drawable is needed, and both callers check for one first.
        float[] corners = {0, 0, bw, 0, bw, bh, 0, bh};
        matrix.mapPoints(corners);
        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (controlItemsHidden || getDrawable() == null) {
            return;
        }
        // The border follows the mapped corners, so it turns with the picture instead of staying
        // level.
        float[] c = getCorners();
        Path border = new Path();
        border.moveTo(c[0], c[1]);
        border.lineTo(c[2], c[3]);
        border.lineTo(c[4], c[5]);
        border.lineTo(c[6], c[7]);
        border.close();
        canvas.drawPath(border, borderPaint);

        // Scale and rotate handle: a theme-coloured circle with a white ring
        controlPaint.setStyle(Paint.Style.FILL);
        controlPaint.setColor(getResources().getColor(R.color.theme));
        canvas.drawCircle(c[4], c[5], controlRadius, controlPaint);
        controlPaint.setStyle(Paint.Style.STROKE);
        controlPaint.setColor(Color.WHITE);
        canvas.drawCircle(c[4], c[5], controlRadius / 2, controlPaint);
    }

    public boolean isOnControl(float x, float y, float cx, float cy) {
        // The hit area is 1.5 times the drawn radius, which leaves a finger-sized margin around
        // the handle.
        return Math.hypot(x - cx, y - cy) <= controlRadius * 1.5f;
    }

    public boolean isOnPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap pixels, so the test holds at any rotation or scale: at
        // scale 2 with no offset or rotation, view point (100, 60) becomes bitmap point (50, 30).
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0
                && point[0] <= getDrawable().getIntrinsicWidth() && point[1] <= getDrawable().getIntrinsicHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Returning false when there is no picture lets touches reach the views underneath.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = getCorners();
                savedMatrix.set(matrix);
                // The handle is tested first and only while it is shown, so a hidden handle cannot
                // start a resize.
                if (!controlItemsHidden && isOnControl(x, y, c[4], c[5])) {
                    // Scaling and turning go round the picture's centre.
                    centerX = (c[0] + c[4]) / 2f;
                    centerY = (c[1] + c[5]) / 2f;
                    // The midpoint of opposite corners is the centre at any rotation; the press
                    // distance and angle measured from it are the baseline for MOVE.
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    mode = ZOOM_ROTATE;
                } else if (isOnPicture(x, y)) {
                    downX = x;
                    downY = y;
                    mode = DRAG;
                } else {
                    // Declining the DOWN means the view gets none of this gesture, so the touch
                    // goes to the views below.
                    return false;
                }
                // Any accepted touch shows the border and handle again after a save has hidden
                // them.
                setControlItemsHidden(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM_ROTATE && startDistance > 0) {
                    // Scale is the ratio of distances from the centre, so a press 100px away moved
                    // to 150px gives 1.5. Angle is the change in degrees: moving from 45 to 90
                    // turns the picture 45 degrees clockwise on screen, since y grows downward.
                    float scale = (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startAngle;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, centerX, centerY);
                    matrix.postRotate(angle, centerX, centerY);
                }
                setImageMatrix(matrix);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture only resets mode; the matrix keeps the last MOVE's result.
                mode = NONE;
                return true;
        }
        return true;
    }
}
