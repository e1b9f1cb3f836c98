/*
 * Walks from the splash through sign-in to the home tabs and the drawer using only touch events
 * sent through the window. It runs on a 360 x 740 dp screen with native graphics, so views really
 * lay out and draw. usable() is the main check: it finds the most visible view with an id, scrolls
 * it onto the screen, asserts that its full bounds lie inside the window, and hit-tests its centre
 * point to confirm a touch there reaches it. tap() runs that check and then sends down and up
 * events at that centre, while frames() draws the window until a pager scroll or the drawer
 * opening has finished.
 */
package com.obridex.sam;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.obridex.sam.Activities.HomeScreen;
import com.obridex.sam.Screens.SplashScreen;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start on a 360 x 740 dp phone, by touch: splash, sign-in, the home tabs and the drawer.
 * Each control the code uses must have a size, lie on the screen and take the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void startSignInTabsAndDrawerAreReachableByTouch() {
        // Set up before any screen starts, so the sign-in request has a backend to answer it.
        SessionFlow.backend();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash starts the login screen on its own timing, so the wait lasts until a start is
        // recorded.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity login = SessionFlow.start(shadowOf(splash).getNextStartedActivity());

        type(login, R.id.et_user_name, SessionFlow.EMAIL);
        type(login, R.id.et_password, SessionFlow.PASSWORD);
        // A touch rather than performClick, so sign-in must work through the button's real touch
        // handling.
        tap(login, R.id.bt_sign_in);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeScreen home = SessionFlow.start(shadowOf(login).getNextStartedActivity());
        ViewPager pager = home.findViewById(R.id.main_viewpager);
        usable(home, R.id.crdview_qr_logo);
        usable(home, R.id.home_rl_chats_home_fragment);
        usable(home, R.id.home_rl_news_home_fragment);
        usable(home, R.id.imageSlider_home_fragment);

        tap(home, R.id.rl_menu_services);
        assertEquals(1, pager.getCurrentItem());
        // getCurrentItem changes at once, but the scroll offset only reaches item times width as
        // frames are drawn; for example, page 1 of a pager 360 px wide settles at scrollX 360.
        frames(home, () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        // The services rows appear only once the list is filled, so the wait lasts until an
        // rl_item is shown with a width.
        idleUntil(() -> shown(home, R.id.rl_item));
        usable(home, R.id.et_search_name);
        usable(home, R.id.rl_item);

        tap(home, R.id.rl_menu_notifications);
        assertEquals(2, pager.getCurrentItem());
        frames(home, () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        usable(home, R.id.swipe_container_notification);

        tap(home, R.id.rl_menu_home);
        assertEquals(0, pager.getCurrentItem());
        frames(home, () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        tap(home, R.id.home_rl_news_home_fragment);
        // The start is only recorded, so the home screen stays the active window for the drawer
        // steps.
        Intent news = shadowOf(home).getNextStartedActivity();
        assertNotNull("News opened nothing", news);
        assertEquals("com.obridex.sam.Activities.News.NewsActivity", news.getComponent().getClassName());

        tap(home, R.id.rl_menu_settings);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // The drawer also opens by animation, so frames are drawn until it reports the navigation
        // view as open.
        frames(home, () -> drawer.isDrawerOpen(home.findViewById(R.id.mNavigationView)));
        usable(home, R.id.mNavigationView);
    }

    /** Pagers and drawers move as frames are drawn: draw the window until the condition holds. */
    private static void frames(Activity activity, BooleanSupplier done) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a width or height
        // of 0, so the window must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        idleUntil(() -> {
            // Each round draws the whole window once, which moves running animations on before the
            // condition is checked.
            root.draw(canvas);
            return done.getAsBoolean();
        });
    }

    /**
     * True only for a visible view with this id whose laid-out width is above 0.
     */
    private static boolean shown(Activity activity, int id) {
        View view = visible(activity.getWindow().getDecorView(), id);
        return view != null && view.getWidth() > 0;
    }

    /** The shown view with this id that shows most of itself (pages beside the current one hold the same ids). */
    private static View visible(View view, int id) {
        View best = null;
        Rect seen = new Rect();
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is searched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.getGlobalVisibleRect(seen)) best = view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                // The match with the largest on-screen area wins; a copy on a neighbouring pager
                // page has area 0 and loses to the shown one.
                if (found != null && (best == null || area(found) > area(best))) best = found;
            }
        return best;
    }

    private static int area(View view) {
        Rect seen = new Rect();
        // 0 when no part of the view is on the screen.
        return view.getGlobalVisibleRect(seen) ? seen.width() * seen.height() : 0;
    }

    /** Not 0 px, wholly on the screen (scrolled to if it lies in a scrolling view), and the touch at its centre reaches it. */
    private static View usable(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        View view = visible(root, id);
        String name = activity.getResources().getResourceEntryName(id);
        assertNotNull(name + " is not shown", view);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // Passing true asks scrolling parents to jump without animation, so one idle pass is
        // enough before the bounds are measured.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idleUntil(() -> true);
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        // For example, a 100 x 40 view with half of it scrolled out shows a 100 x 20 rect and
        // fails the first clause.
        assertTrue(name + " is off the screen: " + seen, seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && seen.left >= 0 && seen.top >= 0 && seen.right <= root.getWidth() && seen.bottom <= root.getHeight());
        View hit = touched(root, seen.centerX(), seen.centerY());
        View up = hit;
        while (up != null && up != view) up = up.getParent() instanceof View ? (View) up.getParent() : null;
        // Views that are not clickable are exempt, since touched only returns clickable views and
        // would send their touch to a parent.
        assertTrue(name + "'s touch goes to " + hit, !view.isClickable() || up == view);
        return view;
    }

    /** The view that takes a touch at (x, y): the last drawn child that holds the point and is clickable, deepest first. */
    private static View touched(View view, int x, int y) {
        Rect box = new Rect();
        // The point must lie inside the view's on-screen rect; hidden or off-screen views return
        // null with their whole subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(box) || !box.contains(x, y)) return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        // A group with no clickable child at the point answers only if it is itself clickable;
        // null lets the caller try earlier siblings.
        return view.isClickable() ? view : null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) usable(activity, id)).setText(text);
    }

    /** A finger down and up at the control's centre, through the window, as a user taps. */
    private static void tap(Activity activity, int id) {
        View view = usable(activity, id);
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time and one point, which makes a tap with no movement.
            MotionEvent event = MotionEvent.obtain(now, now, action, seen.centerX(), seen.centerY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs posted work, such as the click the up event schedules, before the next step.
        idleUntil(() -> true);
    }
}
