/*
 * Checks that the procurement screen builds its top tabs, and the PR sub-tabs, from the signed-in
 * user's roles. One case signs in a seeded user. The other copies a seeded user record in the
 * stub, gives the copy a new identity and only two roles, and signs in as it, so the tabs shown
 * depend on those roles alone.
 */
package com.obridex.sam.Activities.Services.Procurement;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Procurement shows the tabs that the signed-in user's roles allow. */
@RunWith(RobolectricTestRunner.class)
public class ProcurementActivityTest {
    private BackendStub stub;

    @Before
    public void backend() {
        stub = SessionFlow.backend();
    }

    /**
     * Collects the page titles in pager order. String.valueOf turns a null title into the text
     * "null", so tab lists compare as plain string lists.
     */
    private static List<String> titles(PagerAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getPageTitle(i)));
        return out;
    }

    @Test
    public void creatorSeesTheTabsOfHisRoles() {
        PRFlow.signIn(PRFlow.SAM);
        ProcurementActivity activity = PRFlow.openProcurement();

        ViewPager pager = activity.findViewById(R.id.main_viewpager_procurement);
        assertEquals(List.of("PR", "PO", "GRN", "SES"), titles(pager.getAdapter()));
        // No contract tab is listed for this user, and the contract container stays hidden to
        // match.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_contract_frag).getVisibility());
        ViewPager prPages = activity.findViewById(R.id.main_viewpager_pr);
        assertEquals(List.of("History", "Create PR"), titles(prPages.getAdapter()));
    }

    @Test
    public void storekeeperSeesTheGoodsReceiptAndServiceEntryTabs() {
        // Starting from an existing user's JSON keeps every other field the app may read. Only the
        // identifying fields are overwritten below.
        JsonObject user = JsonParser.parseString(stub.user(PRFlow.DANA)).getAsJsonObject();
        user.addProperty("userId", "10009");
        user.addProperty("empNo", "00010009");
        user.addProperty("sapUser", "KSTONE");
        user.addProperty("email", "kim.stone@company.example");
        user.addProperty("fullName", "Kim Stone");
        // The tokens are removed, so the copy carries none of the source user's tokens.
        user.remove("tokens");
        JsonArray roles = new JsonArray();
        // These are the only two roles set. The expected tab list is therefore exactly GRN and
        // SES, and the PR container is hidden.
        for (String role : new String[] {"ZD_MM_DGRN_1100", "ZD_MM_SES_1100"}) {
            JsonObject o = new JsonObject();
            o.addProperty("Role", role);
            roles.add(o);
        }
        user.add("roles", roles);
        // The record is added before the sign-in that uses its email.
        stub.add("users", user.toString());
        PRFlow.signIn("kim.stone@company.example");
        ProcurementActivity activity = PRFlow.openProcurement();

        ViewPager pager = activity.findViewById(R.id.main_viewpager_procurement);
        assertEquals(List.of("GRN", "SES"), titles(pager.getAdapter()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pr_frag).getVisibility());
    }
}
