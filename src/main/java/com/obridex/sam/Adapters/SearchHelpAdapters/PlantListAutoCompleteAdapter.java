/*
 * Feeds plant rows to an auto-complete field and filters them by name, code or sort field as the
 * user types. The constructor keeps the caller's list twice. The changing plantList drives
 * getCount, getItem and getView. The final allPlants is the source that each search reads. The
 * single ValueFilter from getFilter computes matches on a worker thread in performFiltering, then
 * publishResults replaces plantList on the UI thread and notifies the view.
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
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class PlantListAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<ListOfPlantModel.Results> plantList;
    private final List<ListOfPlantModel.Results> allPlants;
    private LayoutInflater inflater;
    ValueFilter valueFilter;

    public PlantListAutoCompleteAdapter(Context context,
                                        List<ListOfPlantModel.Results> plantList) {
        super();
        this.context = context;
        this.plantList = plantList;
        // Both fields start as the same list object, not a copy. Until the first result is
        // published, the shown and full lists are identical, and edits the caller makes to that
        // list affect both.
        this.allPlants = plantList;
    }

    @Override
    public int getCount() {
        return plantList.size();
    }

    @Override
    public Object getItem(int position) {
        return plantList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in whatever list is shown now, so they are not stable across filter
        // passes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated only when no recycled view is supplied, so the theme preference
        // lookup happens once per created view.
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
        TextView tv_tag_name = (TextView) convertView.findViewById(R.id.tv_tag_name);
        tv_id.setText(plantList.get(position).getWerks());
        tv_code.setText("Code: " + plantList.get(position).getWerks() + " - Sort1: " + plantList.get(position).getSort1());
        // The plant name is written to two different text views of the same row.
        tag_name.setText(plantList.get(position).getName1());
        tv_tag_name.setText(plantList.get(position).getName1());

        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.content);
        View sv = convertView.findViewById(R.id.spaceView);
        // A recycled view may carry the spacer state from row 0, so every other position sets it
        // back to GONE.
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
            if (constraint != null && constraint.length() > 0) {
                List<ListOfPlantModel.Results> filterList = new ArrayList<>();
                // The loop reads allPlants directly, so each query starts from every plant and
                // does not start from the last filtered result.
                for (int i = 0; i < allPlants.size(); i++) {
                    // A plant matches when its name, code or sort field contains the query,
                    // ignoring case. For example, "ber" matches a name "Berlin" or a sort value
                    // "UBER".
                    if ((allPlants.get(i).getName1().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (allPlants.get(i).getWerks().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (allPlants.get(i).getSort1().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(allPlants.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query publishes the full list object itself rather than a copy,
                // restoring all rows.
                results.count = allPlants.size();
                results.values = allPlants;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The result replaces plantList, so counts and items work on the list that was
            // published last; the next query still searches the full list.
            plantList = (List<ListOfPlantModel.Results>) results.values;
            // This triggers the list to re-query getCount and rebind rows from the new plantList.
            notifyDataSetChanged();
        }
    }

}
