/*
 * Lets the user move, resize and rotate a box that holds a text view inside a root layout, all
 * through one touch handler registered on three views. Dragging the text view changes the box's
 * left and top margins, dragging the zoom handle changes its width and height, and the rotate
 * handle sets its rotation from the angle between the touch point and the box centre. Moves and
 * resizes are applied only while the box would stay inside the root's width and height, which are
 * cached on the first touch. While dragging, two guide views appear when the box centre lines up
 * with the root's pivot.
 */
package com.brinodex.qotivation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brinodex.qotivation.R;
import com.brinodex.qotivation.widget.AutoResizeTextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.quote.listeners.BaseScreenHolder;
import app.util.AppUtils;

/**
 * Provides editable text overlay with drag, resize, and rotate handles.
 */
public class Test2Activity extends BaseScreenHolder implements View.OnClickListener, View.OnTouchListener {

    /**
     * Set to this activity in onCreate and used for resources and finishing the screen.
     */
    public Context context;                      // Screen context
    public ImageLoader imageLoader;

    /**
     * The view that is moved, resized and rotated; its layout params hold the position as left and
     * top margins.
     */
    public RelativeLayout boxLayout;             // Quote box container
    public RelativeLayout rootLayout;            // Root layout for bounds
    public AutoResizeTextView textView;          // Editable text view
    /**
     * horizontalGuide follows the x alignment and verticalGuide follows the y alignment in
     * onTouch.
     */
    public View verticalGuide, horizontalGuide;  // Center guides
    public ImageView zoomHandle;                 // Resize handle
    public ImageView rotateHandle;               // Rotate handle

    // Resize touch tracking
    public int downRawX = 0, downRawY = 0;

    // Drag touch tracking
    public int touchOffsetX, touchOffsetY;

    /**
     * Captured on a zoom-handle press, so each move sizes the box from its size at the press plus
     * the finger's travel.
     */
    public int startWidth = 0, startHeight = 0;        // Initial size on resize start
    /**
     * Stays 0 until the first touch; every bound check compares against these values.
     */
    public int screenWidth = 0, screenHeight = 0;      // Cached bounds

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_2);

        context = this;

        AppUtils.applyStatusBarColor(this);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));


        // Initialize views
        rootLayout = findViewById(R.id.flMain);
        boxLayout = findViewById(R.id.ll_rlout);
        textView = findViewById(R.id.txt_test);
        zoomHandle = findViewById(R.id.imgv_zoom);
        rotateHandle = findViewById(R.id.imgv_rotate);
        verticalGuide = findViewById(R.id.view_y);
        horizontalGuide = findViewById(R.id.view_x);

        // Attach touch listeners
        zoomHandle.setOnTouchListener(this);
        textView.setOnTouchListener(this);
        rotateHandle.setOnTouchListener(this);

        // Initial sizing and text
        float textSizePx = getResources().getDimension(R.dimen._16sdp);
        // Divides the pixel dimension by the display density to get a density-independent value;
        // for example, 32 px at density 2.0 gives 16.
        textView.setTextSize((int) (textSizePx / getResources().getDisplayMetrics().density));
        textView.setText("Jordan Blake\nPM");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles touch events for resize, drag, and rotate handles.
     */
    @Override
    public boolean onTouch(View touchedView, MotionEvent event) {
        // Read on the first touch rather than in onCreate, because the root has no size until it
        // has been laid out. If the width is still 0, the next touch tries again.
        if (this.screenWidth == 0) {
            this.screenWidth = this.rootLayout.getWidth();
            this.screenHeight = this.rootLayout.getHeight();
        }

        // Resize via handle
        if (touchedView == zoomHandle) {
            // Raw screen coordinates are used so that the handle moving with the box does not
            // change the reference point.
            int ex = (int) event.getRawX();
            int ey = (int) event.getRawY();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    startWidth = boxLayout.getWidth();
                    startHeight = boxLayout.getHeight();
                    downRawX = ex;
                    downRawY = ey;
                    break;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) boxLayout.getLayoutParams();
                    // For example, with a start width of 300, a press at x 100 and a move to x
                    // 150, the new width is 350. It is applied only if 350 plus the left margin is
                    // less than the screen width.
                    if ((ex - downRawX) + startWidth + params.leftMargin < screenWidth) {
                        params.width = (ex - downRawX) + startWidth;
                    }

                    if ((ey - downRawY) + startHeight + params.topMargin < screenHeight) {
                        params.height = (ey - downRawY) + startHeight;
                    }

                    params.rightMargin = -1500;
                    params.bottomMargin = -1500;
                    boxLayout.setLayoutParams(params);
                    break;
                case MotionEvent.ACTION_UP:
                    // Writes the measured size back into the params so that the next resize starts
                    // from a pixel value.
                    boxLayout.getLayoutParams().width = boxLayout.getWidth();
                    boxLayout.getLayoutParams().height = boxLayout.getHeight();
                    break;
                default:
                    break;
            }

            // Drag via text view
        } else if (touchedView == textView) {
            int ex = (int) event.getRawX();
            int ey = (int) event.getRawY();
            // The box centre is halved with integer division before the string comparison, so
            // centres that differ by up to one pixel can match; for example, 201 and 200 both give
            // 100.
            int lx = (int) (boxLayout.getX() + (boxLayout.getWidth() / 2.0f));
            String boxCenterXHalf = String.valueOf(lx / 2);

            int y = (int) (boxLayout.getY() + (boxLayout.getHeight() / 2.0f));
            String boxCenterYHalf = String.valueOf(y / 2);
            String pivotXHalf = String.valueOf(((int) rootLayout.getPivotX()) / 2);
            String pivotYHalf = String.valueOf(((int) rootLayout.getPivotY()) / 2);

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) boxLayout.getLayoutParams();
                    // Stores the distance from the box's left and top edges to the finger, so the
                    // box does not jump to the touch point when dragging starts.
                    touchOffsetX = ex - params.leftMargin;
                    touchOffsetY = ey - params.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    // Re-apply the current position
                    boxLayout.setX(boxLayout.getX());
                    boxLayout.setY(boxLayout.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) boxLayout.getLayoutParams();
                    // For example, with a left margin of 40 and a press at x 100 the offset is 60,
                    // so a move to 130 gives a margin of 70. The margin is kept only if it is not
                    // negative and margin plus width is less than the screen width.
                    if ((ex - touchOffsetX) + params2.width < screenWidth && (ex - touchOffsetX) >= 0) {
                        params2.leftMargin = ex - touchOffsetX;
                    }

                    if ((ey - touchOffsetY) + params2.height < screenHeight && (ey - touchOffsetY) >= 0) {
                        params2.topMargin = ey - touchOffsetY;
                    }

                    params2.rightMargin = -1500;
                    params2.bottomMargin = -1500;
                    boxLayout.setLayoutParams(params2);
                    break;
                default:
                    break;
            }

            // Show center guides when aligned
            if (pivotXHalf.equals(boxCenterXHalf)) {
                horizontalGuide.setVisibility(View.VISIBLE);
            } else {
                horizontalGuide.setVisibility(View.INVISIBLE);
            }

            if (pivotYHalf.equals(boxCenterYHalf)) {
                verticalGuide.setVisibility(View.VISIBLE);
            } else {
                verticalGuide.setVisibility(View.INVISIBLE);
            }

            // Rotate via handle
        } else if (touchedView == rotateHandle) {
            float xm = event.getRawX();
            float ym = event.getRawY();
            // The pivot is the box's centre at its current size.
            float centerX = boxLayout.getWidth() / 2.0f + boxLayout.getX();
            float rotation = (float) ((Math.atan2(ym - (boxLayout.getHeight() / 2.0f + boxLayout.getY()), xm - centerX) * 180.0d) / Math.PI);
            boxLayout.setRotation(rotation);
        }

        // Always consumes the event, so each view keeps receiving the move and up events of a
        // gesture that started on it.
        return true;
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishWithSlideLeft(context);
    }

    @Override
    public void onClick(View clickedView) {

    }
}
