/*
 * Backs an auto-complete field with storage location rows and filters them by plant, description
 * or location code as the user types. The caller's list is stored in two fields.
 * storageLocationList is what getCount, getItem and getView show, and the final
 * allStorageLocations is what each search scans. getFilter builds one ValueFilter on first call
 * and returns it after that. Its performFiltering produces matches on a worker thread, and
 * publishResults replaces the shown list on the UI thread and requests a redraw.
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
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class StorageLocationListAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<ListOfStoragLocations.Results> storageLocationList;
    private final List<ListOfStoragLocations.Results> allStorageLocations;
    private LayoutInflater inflater;
    ValueFilter valueFilter;

    public StorageLocationListAutoCompleteAdapter(Context context,
                                                  List<ListOfStoragLocations.Results> storageLocationList) {
        super();
        this.context = context;
        this.storageLocationList = storageLocationList;
        // Both fields hold the same list object, not a copy. The caller's later edits to that list
        // reach both the rows shown before any filter and the searches.
        this.allStorageLocations = storageLocationList;
    }

    @Override
    public int getCount() {
        return storageLocationList.size();
    }

    @Override
    public Object getItem(int position) {
        return storageLocationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions in the current list, so they shift after each published filter
        // result.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation and the theme preference read happen only when no recycled view is passed in.
        // Otherwise the existing view is rebound.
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

        tv_id.setText(storageLocationList.get(position).getLgort());
        // The code line combines plant and description. The location code itself goes to both
        // tv_id and tag_name.
        tv_code.setText("Plant: " + storageLocationList.get(position).getWerks() + " - Description: " + storageLocationList.get(position).getLgobe());
        tag_name.setText(storageLocationList.get(position).getLgort());

        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.content);
        View sv = convertView.findViewById(R.id.spaceView);
        // Resetting the spacer for every position is needed because a view recycled from row 0
        // would otherwise keep it visible.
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
            // This local hides the field of the same name, so inside this method
            // storageLocationList means the full list, not the shown one. Reading the full list
            // lets a shortened query recover rows.
            List<ListOfStoragLocations.Results> storageLocationList = allStorageLocations;
            if (constraint != null && constraint.length() > 0) {
                List<ListOfStoragLocations.Results> filterList = new ArrayList<>();
                for (int i = 0; i < storageLocationList.size(); i++) {
                    // A row is kept when its plant, description or location code contains the
                    // query, ignoring case. For example, "01" matches a code "0001".
                    if ((storageLocationList.get(i).getWerks().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (storageLocationList.get(i).getLgobe().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (storageLocationList.get(i).getLgort().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(storageLocationList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // For a null or empty query, the full list object itself is returned, so all
                // locations reappear.
                results.count = storageLocationList.size();
                results.values = storageLocationList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The result replaces storageLocationList. Counts and items use the list that was
            // published last; later queries search the full list.
            storageLocationList = (List<ListOfStoragLocations.Results>) results.values;
            // This makes the list ask for the new count and rebind its rows from the replaced
            // storageLocationList.
            notifyDataSetChanged();
        }
    }

}
