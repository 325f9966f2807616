package com.eldatia.marrylove;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatia.marrylove.activity.LoginActivity2;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests of the old home and the screens that nothing starts. */
public abstract class OldScreensBase extends HostTest {

    private static long lastTap;

    /**
     * Logs in by SMS code through the old LoginActivity2, which has no fast-click guard (a tap of
     * the test before could make LoginActivity ignore the login), and allows what the old home asks for.
     */
    protected static void logIn(final String phone) {
        final LoginActivity2 login = start(LoginActivity2.class);
        type(login, R.id.et_phone, phone);
        final int toasts = ShadowToast.shownToastCount();
        click(login, R.id.tv_send_code);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        type(login, R.id.et_code, Store.get().mobileCodes.get(phone));
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        shadowOf(login).getNextStartedActivity();
        grantPermissions();
        // A guarded tap of the test before stays older than a second.
        lastTap = System.currentTimeMillis();
    }

    /** The person allows what the old home asks for (PermissionGen closes it otherwise). */
    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Shows the list's last row and ends the scroll there, as a finger would. */
    protected static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Clicks a view whose handler ignores taps less than a second apart (AppUtils.isNotFastClick). */
    protected static void tap(Activity activity, int id) {
        afterLastTap();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops what earlier steps started
        }
        click(activity, id);
    }

    protected static void afterLastTap() {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTap = System.currentTimeMillis();
    }

    /** Follows an activity that the screen starts once a reply has arrived. */
    protected static Activity followStarted(final Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** What the screen started last, checked to be the expected activity (null: an intent without one). */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected == null ? null : expected.getName(),
                intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The same, for what the screen starts once a reply has arrived. */
    protected static Intent startedAfterReply(final Activity from, Class<? extends Activity> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return started(from, expected);
    }

    /** The row at a list position, laid out. */
    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource of a row's favourite star. */
    protected static int starOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_star)).getDrawable()).getCreatedFromResId();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
