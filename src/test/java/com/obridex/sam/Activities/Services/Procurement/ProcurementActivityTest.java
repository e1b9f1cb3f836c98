package com.obridex.sam.Activities.Services.Procurement;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 46: procurement shows the tabs that the signed-in user's roles allow. */
@RunWith(RobolectricTestRunner.class)
public class ProcurementActivityTest {
    @Before
    public void backend() {
        SessionFlow.backend();
    }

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
        assertEquals(View.GONE, activity.findViewById(R.id.ll_contract_frag).getVisibility());
        ViewPager prPages = activity.findViewById(R.id.main_viewpager_pr);
        assertEquals(List.of("History", "Create PR"), titles(prPages.getAdapter()));
    }
}
