/*
 * Backs an auto-complete dropdown of GL account entries, filtered by what the user types. The
 * adapter shows GLAccountList, while allGLAccountList keeps the full set that every search scans,
 * so a shorter query can bring back items a longer one removed. ValueFilter computes matches in
 * performFiltering off the UI thread, and publishResults makes them the shown list and redraws.
 * Each row shows saknr as id and code, bukrs after it, and txt50 as the name.
 */
package com.obridex.sam.Adapters.SearchHelpAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class GLAccountListAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Set by publishResults after each search; all row indexes refer to this list, not to the full
     * one.
     */
    private List<ListOfGLAccountModel.Results> GLAccountList;
    // unfiltered source list, so each search starts from all items
    private List<ListOfGLAccountModel.Results> allGLAccountList;
    private Context context;
    ValueFilter valueFilter;
    private LayoutInflater inflater;

    /**
     * Shown and full lists start as the same caller-owned list object.
     */
    public GLAccountListAutoCompleteAdapter(Context applicationContext, List<ListOfGLAccountModel.Results> itemsList) {
        this.context = applicationContext;
        this.GLAccountList = itemsList;
        this.allGLAccountList = itemsList;
    }

    @Override
    public int getCount() {
        return GLAccountList.size();
    }

    @Override
    public Object getItem(int i) {
        return GLAccountList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so it is stable only until the next filter pass.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        TextView name, code, ids;
        RelativeLayout rl;

        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflation happens only for a missing view; with a recycled row the old texts remain
        // until overwritten below.
        if (v == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
            Prefs prefs = Prefs.INSTANCE;
            prefs.getBooleanPref(sharedPreferences, prefs.getThemDark());
            v = inflater.inflate(R.layout.custom_autocomplet_list_item, null);

        }
        name = (TextView) v
                .findViewById(R.id.txt_name);
        code = (TextView) v.findViewById(R.id.tv_code);
        ids = (TextView) v.findViewById(R.id.tv_id);
        ids.setText(GLAccountList.get(i).getSaknr());
        // saknr "5100" and bukrs "C1" render as "Code: 5100 - Plant: C1".
        code.setText("Code: " + GLAccountList.get(i).getSaknr() + " - Plant: " + GLAccountList.get(i).getBukrs());
        name.setText(GLAccountList.get(i).getTxt50());
        rl = (RelativeLayout) v.findViewById(2131362992);
        View spaceView = v.findViewById(R.id.spaceView);
        // Spacer shown for position 0 and explicitly hidden otherwise, since a recycled first row
        // may still have it visible.
        if (i == 0){
            spaceView.setVisibility(View.VISIBLE);
        }else {
            spaceView.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public Filter getFilter() {
        // One filter per adapter, built on first use.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<ListOfGLAccountModel.Results> filterList = new ArrayList<>();
                for (ListOfGLAccountModel.Results result : allGLAccountList) {
                    // Case-insensitive substring search over txt50, saknr and bukrs: "c1" matches
                    // bukrs "C1". An account is added once no matter how many fields match.
                    if (result.getTxt50().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getSaknr().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getTxt50().toUpperCase().contains(constraint.toString().toUpperCase())|| result.getBukrs().toUpperCase().contains(constraint.toString().toUpperCase())
                    ) {
                        filterList.add(result);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Null or empty text returns the full list object, undoing any earlier narrowing.
                results.count = allGLAccountList.size();
                results.values = allGLAccountList;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // The result list becomes the shown list, then the dropdown is told to redraw from it.
            GLAccountList = (List<ListOfGLAccountModel.Results>) results.values;
            notifyDataSetChanged();
        }
    }

}
