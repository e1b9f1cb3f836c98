package com.obridex.sam.Activities.Services.Procurement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.R;
import androidx.fragment.app.Fragment;
import com.obridex.sam.Screens.LoginScreen;
import com.obridex.sam.SessionFlow;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support for the purchase-requisition tests: signing in as a seeded user and opening procurement. */
public final class PRFlow {
    public static final String SAM = "sam.lee@company.example";
    public static final String ALEX = SessionFlow.EMAIL;
    public static final String DANA = "dana.price@company.example";

    private PRFlow() {}

    /** Signs in through LoginScreen; the role flags of an earlier test in this JVM are cleared first. */
    public static void signIn(String email) {
        SessionFlow.clearFlags();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        SessionFlow.signIn(login, email, SessionFlow.PASSWORD);
        SessionFlow.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    /** The home slider's "Procurement" slide: ProcurementActivity on its PR tab. */
    public static ProcurementActivity openProcurement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcurementActivity.class).putExtra("fragment", "PR");
        ProcurementActivity activity = Robolectric.buildActivity(ProcurementActivity.class, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** The page of the PR tab of the given type (a tab keeps its pages in its child fragment manager). */
    public static <T extends Fragment> T page(ProcurementActivity activity, Class<T> type) {
        for (Fragment f : SessionFlow.fragments(activity))
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /** The row of a list that shows the given PR number (scrolled into view). */
    public static View row(RecyclerView list, String prNumber) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (prNumber.equals(((TextView) row.findViewById(R.id.tv_pr_no)).getText().toString())) return row;
        }
        throw new AssertionError("no row for PR " + prNumber);
    }

    /** Clicks a view and lets the main looper run what the click started. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs the main looper for a second, for work that has no single condition to wait for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        SessionFlow.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
