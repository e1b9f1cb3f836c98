/*
 * Signs in through SessionFlow, opens the Services tab, and reads the categories from both the
 * adapter's filtered list and the rows laid out on screen. The first test checks the order of the
 * categories, checks that the approver tiles are removed for a user without those roles, and
 * checks that the role check was sent with the user's id header. The second test adds a category
 * that has only a title and an id, checks that it still gets a row, then types a search term and
 * checks that one category remains.
 */
package com.obridex.sam.Fragments;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.HomeScreen;
import com.obridex.sam.Adapters.ServicesAdapters.ServicesAdapter;
import com.obridex.sam.Models.ServicesModel;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Services tab lists the stand-in's categories, with the tiles the user's roles allow. */
@RunWith(RobolectricTestRunner.class)
public class ServicesFragmentTest {

    @Test
    public void servicesTabListsCategoriesPrunedByRoles() {
        // The stub records each request, so the test can read the role check back at the end.
        BackendStub stub = SessionFlow.backend();
        HomeScreen home = SessionFlow.start(SessionFlow.signInIntent("sam.lee@company.example"));
        home.findViewById(R.id.rl_menu_services).performClick();
        RecyclerView categories = home.findViewById(R.id.rc_services);
        // Right after the tab click the list may have no adapter or rows yet, so the test waits
        // for both.
        idleUntil(() -> categories.getAdapter() != null && categories.getChildCount() > 0);

        List<String> titles = new ArrayList<>();
        // getServicesFilterList is the adapter's current filtered list; with no search typed it
        // holds every category in display order.
        for (ServicesModel.ServiceListModel category : ((ServicesAdapter) categories.getAdapter()).getServicesFilterList())
            titles.add(category.getServiceTitle());
        assertEquals(List.of("Procurement", "Human Resources", "General", "Finance"), titles);

        View first = categories.getChildAt(0);
        assertEquals("Procurement", ((TextView) first.findViewById(R.id.tv_service_name)).getText().toString());
        RecyclerView tiles = first.findViewById(R.id.rc_service_items);
        List<String> procurement = new ArrayList<>();
        // Reads only the tile rows that the inner list has laid out as children.
        for (int j = 0; j < tiles.getChildCount(); j++)
            procurement.add(((TextView) tiles.getChildAt(j).findViewById(R.id.tv_item_name)).getText().toString());
        assertTrue(procurement.toString(), procurement.contains("Create PR"));
        // Sam Lee has no PR or PO approver role: those tiles are taken out.
        assertFalse(procurement.contains("Approve PR"));
        assertFalse(procurement.contains("Approve PO"));
        // The role check is sent with the signed-in user's id in the UserId header.
        assertEquals("sam.lee@company.example", stub.lastRequest("CheckApproval").header("UserId"));
    }

    @Test
    public void aCategoryWithoutTilesOrColourIsListedAndSearchSkipsIt() {
        BackendStub stub = SessionFlow.backend();
        // This category has no tile list and no colour field, which is the case the test name
        // describes.
        stub.add("services", "{\"serviceTitle\":\"Travel\",\"serviceId\":\"6\"}");
        HomeScreen home = SessionFlow.start(SessionFlow.signInIntent("sam.lee@company.example"));
        home.findViewById(R.id.rl_menu_services).performClick();
        RecyclerView categories = home.findViewById(R.id.rc_services);
        idleUntil(() -> categories.getAdapter() != null && categories.getChildCount() > 0);
        // The added category comes fifth, after the four of the first test, so it sits at position
        // 4; scrolling makes the list bind a row for it.
        categories.scrollToPosition(4);
        idleUntil(() -> categories.findViewHolderForAdapterPosition(4) != null);
        View travel = categories.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Travel", ((TextView) travel.findViewById(R.id.tv_service_name)).getText().toString());

        ((EditText) home.findViewById(R.id.et_search_name)).setText("Pay Slips");
        ServicesAdapter adapter = (ServicesAdapter) categories.getAdapter();
        // The filter runs on the adapter, and the wait ends once exactly one category is left:
        // Human Resources, found through an item it holds rather than its title.
        idleUntil(() -> adapter.getItemCount() == 1);
        assertEquals("Human Resources", adapter.getServicesFilterList().get(0).getServiceTitle());
    }
}
