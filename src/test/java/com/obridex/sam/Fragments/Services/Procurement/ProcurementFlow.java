package com.obridex.sam.Fragments.Services.Procurement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity;
import com.obridex.sam.SessionFlow;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support for the PO, contract, GRN and SES screens: opening them as the app does and reading what they show. */
public final class ProcurementFlow {
    private ProcurementFlow() {}

    /**
     * ProcurementActivity on one tab, as a tap on a procurement notification opens it (the tab's Approve page where there is
     * one); the title has no document number, so no list is filtered.
     */
    public static ProcurementActivity procurement(String tab) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProcurementActivity.class).putExtra("fragment", tab)
                .putExtra("fromNF", true).putExtra("title", tab + " Approval Notification").putExtra("message", "")
                .putExtra("type", tab + " Approval Notification");
        return Robolectric.buildActivity(ProcurementActivity.class, open).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, String forWhom) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (forWhom != null) open.putExtra("for", forWhom);
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** The page of that type among the activity's fragments and their pages. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : SessionFlow.fragments(activity))
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /**
     * The texts of every view with that id under root, in order. A list contributes its rows in adapter order: the row on
     * screen, or, for a row scrolled out of the small test window, one the list's adapter binds as the list would.
     */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root instanceof RecyclerView) {
            for (View row : rows((RecyclerView) root)) out.addAll(texts(row, id));
            return out;
        }
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(i);
            if (shown == null) {
                shown = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(shown, i);
            }
            out.add(shown.itemView);
        }
        return out;
    }

    /** The row of the list whose view textId shows text. */
    public static View row(RecyclerView list, int textId, String text) {
        for (View row : rows(list)) if (texts(row, textId).contains(text)) return row;
        throw new AssertionError("no row showing " + text + " in " + texts(list, textId));
    }
}
