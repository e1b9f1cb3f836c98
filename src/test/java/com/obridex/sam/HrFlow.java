package com.obridex.sam;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.HRDashboard.HR;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Test support for the HR tests: signing in as a seeded user, then reading lists and dialogs. */
public final class HrFlow {
    public static final String SAM = "sam.lee@company.example";
    public static final String ALEX = "alex.morgan@company.example";

    private HrFlow() {}

    /** Signs in through LoginScreen as the given seeded user (the account and Prefs the screens read). */
    public static void signIn(String email) {
        SessionFlow.signInIntent(email);
    }

    /** Starts a screen with the intent the app builds for it, its window focused (the screens show dialogs only then). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup()
                .windowFocusChanged(true).get();
    }

    /** FileProvider keeps the folders of its first use for the process; each Robolectric test has new ones. */
    public static void freshFileProvider() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a list out so that its rows exist, and returns the texts of every TextView of the rows. */
    public static String rowsText(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) texts(list.getChildAt(i), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** The first view of a type in a view tree, depth first, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the view with the given id in the row at a position of a list. */
    public static void clickRow(RecyclerView list, int position, int id) {
        rowsText(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    /** The message of the newest alert dialog, or "" when none is shown. */
    public static String alertText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** On EditDocumentRequest: picks the third reason, types a comment, submits, and returns the text of the answer's dialog. */
    public static String editDocumentRequest(Activity edit) {
        idleUntil(() -> edit.findViewById(R.id.rl_reasons_list).hasOnClickListeners());
        edit.findViewById(R.id.rl_reasons_list).performClick();
        clickRow(latestDialog().findViewById(R.id.rc_leave_types), 2, R.id.ll_main);
        ((EditText) edit.findViewById(R.id.et_comment)).setText("Loan application, second bank");
        edit.findViewById(R.id.rl_submit).performClick();
        idleUntil(() -> latestDialog().findViewById(R.id.tv_error_text) != null
                && ((TextView) latestDialog().findViewById(R.id.tv_error_text)).getText().length() > 0);
        return ((TextView) latestDialog().findViewById(R.id.tv_error_text)).getText().toString();
    }

    /** The fragment of the given type that the HR screen shows, or null while it has none. */
    public static <F extends Fragment> F fragment(HR hr, Class<F> type) {
        for (Fragment f : SessionFlow.fragments(hr)) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The newest plain dialog (the app's own popups). */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
