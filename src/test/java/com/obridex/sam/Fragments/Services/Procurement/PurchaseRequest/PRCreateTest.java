/*
 * Robolectric tests fill the Create PR page of the procurement screen and submit it to the backend
 * stub. Setup signs in, opens the page and waits for its lookup data. The helpers type into rows
 * by view id, and submitAndReadCreated takes the PR number from the result dialog and reads that
 * PR back from the stub. The tests cover a consumption PR with two items, a service PR with
 * sub-lines, and the refusal of an empty price or quantity.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.Activities.Services.Procurement.PRFlow;
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Creating purchase requisitions in the "Create PR" tab of procurement. */
@RunWith(RobolectricTestRunner.class)
public class PRCreateTest {
    /**
     * Source of the created PRs and the record of requests sent, such as whether PR was ever
     * called.
     */
    private BackendStub stub;
    /**
     * The page under test, opened fresh in each setup.
     */
    private PRCreate create;

    @Before
    public void openCreateTab() {
        stub = SessionFlow.backend();
        // The document type is kept on the companion object, which outlives a single test, so it
        // is reset before the page is built.
        PRCreate.Companion.setDocumentSelected("Consumption");
        PRFlow.signIn(PRFlow.SAM);
        create = PRFlow.page(PRFlow.openProcurement(), PRCreate.class);
        // Typing before the unit-of-measure lookup and the refresh have finished could race with
        // the page's own loading.
        idleUntil(() -> stub.lastRequest("ListOfUOM") != null && !create.swipe_container_pr_create.isRefreshing());
    }

    /**
     * Sets text by id under the given root, whether that is the whole form, an item row or a
     * service line.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The fields of a material row (the form's own fields or an added row). */
    static void fillMaterial(View row, String material, String price) {
        type(row, R.id.et_pr_material, material);
        type(row, R.id.et_pr_uom, "EA");
        type(row, R.id.et_pr_material_group, "IT");
        type(row, R.id.et_pr_plant, "1100");
        type(row, R.id.et_pr_purchase_org, "1100");
        type(row, R.id.et_pr_cost_centr, "11001000");
        type(row, R.id.et_pr_gl_ac, "610000");
        type(row, R.id.et_pr_storage_location, "0001");
        type(row, R.id.et_pr_valuation_price, price);
        // The description includes the material so items can be told apart in stored data.
        type(row, R.id.et_pr_short_description, "Laptop " + material);
    }

    /** Submits and returns the stored PR whose number the "PR submitted" dialog shows. */
    private JsonObject submitAndReadCreated() {
        PRFlow.click(create.rl_pr_submit_button);
        // The result dialog is the one that contains tv_error_text, so the wait is for that view,
        // not just for any dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_error_text)).getText().toString();
        // The first run of ten digits in the dialog text is taken as the new PR number.
        Matcher number = Pattern.compile("\\d{10}").matcher(text);
        assertTrue(text, number.find());
        String pr = stub.find("prs", "PRNumber", number.group());
        // A null here means the dialog showed a number the stub never stored.
        assertNotNull(text, pr);
        return JsonParser.parseString(pr).getAsJsonObject();
    }

    @Test
    public void consumptionPRWithTwoItemsIsCreatedAndItsNumberShown() {
        AutoCompleteTextView plant = create.requireView().findViewById(R.id.et_pr_plant);
        plant.setText("1100");
        // Typing 1100 filters the plant suggestions, and the first suggestion is plant 1100.
        assertEquals("1100", ((ListOfPlantModel.Results) plant.getAdapter().getItem(0)).getWerks());

        View form = create.requireView();
        type(form, R.id.et_doc_header, "Laptops for the new team");
        fillMaterial(form, "MAT-1001", "2500");
        ViewGroup rows = create.ll_main_item_views;
        PRFlow.click(create.ll_add_material);
        // The first add makes one item row, which gets the same values as the form's own fields.
        fillMaterial(rows.getChildAt(0), "MAT-1001", "2500");
        PRFlow.click(create.ll_add_material);
        assertEquals(2, rows.getChildCount());
        fillMaterial(rows.getChildAt(1), "MAT-1002", "40");
        // One tap on the second row's add-quantity button raises its quantity to 2, as checked
        // below.
        PRFlow.click(rows.getChildAt(1).findViewById(R.id.rl_add_qty));

        JsonObject pr = submitAndReadCreated();
        assertEquals("SLEE", pr.get("CreatedBy").getAsString());
        assertEquals("ZSTD", pr.get("DocumentType").getAsString());
        JsonArray items = pr.getAsJsonArray("ListOfPRItems");
        // Two item rows were added, and the stored PR holds two items.
        assertEquals(2, items.size());
        assertEquals("MAT-1002", items.get(1).getAsJsonObject().get("Material").getAsString());
        assertEquals("2", items.get(1).getAsJsonObject().get("Quantity").getAsString());
        // The cost centre was typed as the eight digits 11001000 and is stored with two leading
        // zeros: 0011001000.
        assertEquals("0011001000", items.get(0).getAsJsonObject().get("CostCentre").getAsString());
    }

    @Test
    public void servicePRCarriesItsSubLines() {
        // Switching to Service rebuilds the item area, so the row is looked up only after this
        // call.
        create.onItemSelected("Service", "Service", 1);
        View row = create.ll_main_item_views.getChildAt(0);
        type(row, R.id.et_pr_material, "Network rollout");
        type(row, R.id.et_pr_material_group, "IT");
        type(row, R.id.et_pr_plant, "1100");
        type(row, R.id.et_pr_purchase_org, "1100");
        // A service row starts with one sub-line; the add button inside the row adds a second.
        ViewGroup lines = row.findViewById(R.id.ll_main_item_views_sub);
        fillLine(lines.getChildAt(0), "SRV-3001", "800");
        PRFlow.click(row.findViewById(R.id.ll_add_material_sub));
        assertEquals(2, lines.getChildCount());
        fillLine(lines.getChildAt(1), "SRV-3002", "150");
        type(create.requireView(), R.id.et_doc_header, "Office network");

        JsonObject pr = submitAndReadCreated();
        // Service PRs are stored with document type ZSER, against ZSTD for consumption.
        assertEquals("ZSER", pr.get("DocumentType").getAsString());
        JsonObject item = pr.getAsJsonArray("ListOfPRItems").get(0).getAsJsonObject();
        JsonArray sub = item.getAsJsonObject("PRSubItemCollection").getAsJsonArray("results");
        assertEquals(2, sub.size());
        assertEquals("SRV-3002", sub.get(1).getAsJsonObject().get("ServiceNo").getAsString());
        assertEquals("20", sub.get(1).getAsJsonObject().get("Line").getAsString());
    }

    /**
     * Service lines have no plant or material group of their own; those are typed on the parent
     * row.
     */
    static void fillLine(View line, String service, String price) {
        type(line, R.id.et_pr_service_tab, service);
        type(line, R.id.et_pr_short_description, "Service " + service);
        type(line, R.id.et_pr_uom, "DAY");
        type(line, R.id.et_pr_cost_centr, "11001000");
        type(line, R.id.et_pr_gl_ac, "610000");
        type(line, R.id.et_pr_valuation_price, price);
    }

    @Test
    public void emptyPriceOrQuantityIsRefused() {
        View form = create.requireView();
        type(form, R.id.et_doc_header, "Chairs");
        // Every field except the price is filled, so the price is the only thing that can be
        // refused.
        fillMaterial(form, "MAT-1003", "");
        PRFlow.click(create.rl_pr_submit_button);
        EditText price = form.findViewById(R.id.et_pr_valuation_price);
        assertEquals(create.getString(R.string.should_not_empty), String.valueOf(price.getError()));
        // A refused form sends no PR request.
        assertNull(stub.lastRequest("PR"));

        TextView qty = form.findViewById(R.id.tv_qty);
        PRFlow.click(qty);
        Dialog enter = ShadowDialog.getLatestDialog();
        EditText value = enter.findViewById(R.id.et_enter_qty);
        // Clears the dialog's value so that setting it submits an empty quantity.
        value.setText("");
        PRFlow.click(enter.findViewById(R.id.rl_set_value));
        assertEquals(create.getString(R.string.should_not_empty), String.valueOf(value.getError()));
        // The refused value leaves the quantity at its default of 1.
        assertEquals("1", qty.getText().toString());
    }
}
