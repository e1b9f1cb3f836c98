/*
 * Supplies unit-of-measure rows to an auto-complete field and narrows them on several unit text
 * fields as the user types. uomList is the list shown through getCount, getItem and getView.
 * uomListFull keeps the complete list that each search reads. Both start as the caller's list.
 * getFilter lazily creates a single ValueFilter. Its performFiltering builds matches on a worker
 * thread, and publishResults stores them in uomList on the UI thread and notifies the view.
 */
package com.obridex.sam.Adapters.SearchHelpAdapters;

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
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class UOMListAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<ListOfUOMModel.Results> uomList;
    private List<ListOfUOMModel.Results> uomListFull;
    private LayoutInflater inflater;
    ValueFilter valueFilter;

    public UOMListAutoCompleteAdapter(Context context,
                                      List<ListOfUOMModel.Results> uomList) {
        super();
        this.context = context;
        this.uomList = uomList;
        // Both fields reference the caller's list without copying, so changes the caller makes to
        // it show in display and search alike.
        this.uomListFull = uomList;
    }

    @Override
    public int getCount() {
        return uomList.size();
    }

    @Override
    public Object getItem(int position) {
        return uomList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the id is just the position, one unit can get different ids before and after
        // filtering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view, and the theme preference lookup, happen only when no recycled view is
        // supplied.
        if (convertView == null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
            if (Prefs.INSTANCE.getBooleanPref(sharedPreferences, Prefs.INSTANCE.getThemDark())) {
                convertView = inflater.inflate(R.layout.custom_autocomplet_list_item, null);
            } else {
                convertView = inflater.inflate(R.layout.custom_autocomplet_list_item, null);
            }
        }

        TextView tag_name = (TextView) convertView.findViewById(R.id.tag_name);
        TextView tv_code = (TextView) convertView.findViewById(R.id.tv_code);
        TextView tv_id = (TextView) convertView.findViewById(R.id.tv_id);
        tv_id.setText(uomList.get(position).getMseh3());
        tv_code.setText("Code: " + uomList.get(position).getMseh3() + " - Txdim: " + uomList.get(position).getTxdim());
        // The row shows getMseh3, getTxdim and getMsehl, but not getMsehi, which the filter also
        // matches.
        tag_name.setText(uomList.get(position).getMsehl());

        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.content);
        View sv = convertView.findViewById(R.id.spaceView);
        // The spacer is reset for every position because a recycled view from row 0 would
        // otherwise keep it visible.
        if (position == 0) {
            sv.setVisibility(View.VISIBLE);
        } else {
            sv.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The local name hides the uomList field, so within this method uomList is the full
            // list. Reading the full list lets a shorter query bring back dropped rows.
            final List<ListOfUOMModel.Results> uomList = uomListFull;
            if (constraint != null && constraint.length() > 0) {
                List<ListOfUOMModel.Results> filterList = new ArrayList<>();
                for (int i = 0; i < uomList.size(); i++) {
                    // A unit matches when any of four fields contains the query, ignoring case.
                    // Because getMsehi is among them and is not displayed, a shown row may not
                    // visibly contain the typed text.
                    if ((uomList.get(i).getTxdim().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (uomList.get(i).getMsehi().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (uomList.get(i).getMseh3().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (uomList.get(i).getMsehl().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(uomList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query publishes the full list object itself, restoring every
                // unit.
                results.count = uomList.size();
                results.values = uomList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The result replaces uomList, so getCount and getItem use the list that was published
            // last. Each query filters the full list.
            uomList = (List<ListOfUOMModel.Results>) results.values;
            // This triggers the list to call getCount and getView again on the replaced uomList.
            notifyDataSetChanged();
        }
    }

}
