/*
 * Drives Test2Activity's text box with synthetic touches on its text, zoom handle and rotate
 * handle, and checks the layout that results. A drag moves the box's margins by the finger's
 * offset. Dragging the zoom handle widens the box by the same amount. The rotate handle sets the
 * angle from where the finger lies relative to the box's centre. The centre guides become visible
 * once the box is centred and its text is touched. NATIVE graphics and fixed qualifiers give the
 * views real sizes, which both the margins and the centring depend on.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brinodex.qotivation.activity.Test2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The text box screen drags, resizes and rotates its box and shows the centre guides. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextBoxTest {

    /**
     * Builds a one-pointer MotionEvent with equal down and event times and no meta state, and
     * dispatches it straight to the view, so no parent offsets the coordinates. The event is
     * recycled after dispatch because obtain takes it from a shared pool.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void boxDragsResizesRotatesAndShowsTheGuidesWhenCentred() {
        Test2Activity screen = Robolectric.buildActivity(Test2Activity.class).setup().get();
        // 100 ms lets layout run, so the box's width and the margins read below are real values
        // rather than zero.
        advance(100);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.boxLayout.getLayoutParams();
        int left = params.leftMargin, top = params.topMargin, width = screen.boxLayout.getWidth();

        // Down at (200, 400) and move to (230, 420) is an offset of (+30, +20), which should shift
        // leftMargin by 30 and topMargin by 20.
        touch(screen.textView, MotionEvent.ACTION_DOWN, 200, 400);
        touch(screen.textView, MotionEvent.ACTION_MOVE, 230, 420);
        touch(screen.textView, MotionEvent.ACTION_UP, 230, 420);
        advance(100);
        assertEquals(left + 30, params.leftMargin);
        assertEquals(top + 20, params.topMargin);

        // The handle moves from x 500 to 540 with y unchanged, an offset of +40 in x only, so the
        // box should be exactly 40 px wider after layout.
        touch(screen.zoomHandle, MotionEvent.ACTION_DOWN, 500, 600);
        touch(screen.zoomHandle, MotionEvent.ACTION_MOVE, 540, 600);
        advance(100);
        touch(screen.zoomHandle, MotionEvent.ACTION_UP, 540, 600);
        advance(100);
        assertEquals(width + 40, screen.boxLayout.getWidth());

        // a finger straight below the box's centre turns it a quarter clockwise
        float centreX = screen.boxLayout.getWidth() / 2f + screen.boxLayout.getX();
        float centreY = screen.boxLayout.getHeight() / 2f + screen.boxLayout.getY();
        // Measured from the centre, (0, +100) is straight down on a screen where y grows downward,
        // giving 90 degrees. (+100, 0) is straight right, giving 0 degrees.
        touch(screen.rotateHandle, MotionEvent.ACTION_MOVE, centreX, centreY + 100);
        assertEquals(90f, screen.boxLayout.getRotation(), 0.01f);
        touch(screen.rotateHandle, MotionEvent.ACTION_MOVE, centreX + 100, centreY);
        assertEquals(0f, screen.boxLayout.getRotation(), 0.01f);

        // The guide stays hidden while the box is away from the centre, which gives the later
        // VISIBLE check something to prove.
        assertEquals(View.INVISIBLE, screen.horizontalGuide.getVisibility());
        // Centring margins are half the free space. For example, a root 720 px wide and a box 300
        // px wide give a leftMargin of 210.
        params.leftMargin = (screen.rootLayout.getWidth() - screen.boxLayout.getWidth()) / 2;
        params.topMargin = (screen.rootLayout.getHeight() - screen.boxLayout.getHeight()) / 2;
        screen.boxLayout.setLayoutParams(params);
        advance(100);
        // Moving the margins alone does not show the guides. It is the touch on the text that
        // makes them appear, so a down event is sent once the box has been laid out in the centre.
        touch(screen.textView, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(View.VISIBLE, screen.horizontalGuide.getVisibility());
        assertEquals(View.VISIBLE, screen.verticalGuide.getVisibility());
    }
}
