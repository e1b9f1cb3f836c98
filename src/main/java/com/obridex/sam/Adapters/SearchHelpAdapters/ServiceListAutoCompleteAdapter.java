/*
 * Lists services in an auto-complete drop-down and filters them by description, number or language
 * field as text is entered. serviceList is the shown list that getCount, getItem and getView read.
 * fullList holds the complete list the filter searches. Both fields begin as the caller's list
 * object. getFilter returns one lazily created ValueFilter: performFiltering builds matches on a
 * worker thread, and publishResults assigns them to serviceList and notifies the view, so later
 * calls see the new rows.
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
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<ListOfServicesModel.Results> serviceList;
    private List<ListOfServicesModel.Results> fullList;
    private LayoutInflater inflater;
    ValueFilter valueFilter;

    public ServiceListAutoCompleteAdapter(Context context,
                                          List<ListOfServicesModel.Results> serviceList) {
        super();
        this.context = context;
        this.serviceList = serviceList;
        // The same reference goes into both fields without copying, so changes the caller makes to
        // the list are seen by both display and search.
        this.fullList = serviceList;
    }

    @Override
    public int getCount() {
        return serviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so a given service's id changes whenever filtering
        // reorders or drops rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The inflater is looked up once on first use and then reused for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // A recycled view skips inflation and the theme lookup, and only its text and spacer are
        // rebound below.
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
        TextView tv_des_name = (TextView) convertView.findViewById(R.id.tv_des_name);
        // The description goes to both tv_des_name and tag_name. The number appears both alone in
        // tv_id and inside the code line.
        tv_id.setText(serviceList.get(position).getAsnum());
        tv_code.setText("Code: " + serviceList.get(position).getAsnum() + " - Spras: " + serviceList.get(position).getSpras());
        tv_des_name.setText(serviceList.get(position).getAsktx());
        tag_name.setText(serviceList.get(position).getAsktx());

        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.content);
        View sv = convertView.findViewById(R.id.spaceView);
        // The spacer must be reset for every position because a recycled view may come from row 0
        // with the spacer still visible.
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
                List<ListOfServicesModel.Results> filterList = new ArrayList<>();
                // Scanning fullList rather than serviceList means deleting characters from the
                // query can bring back rows an earlier, longer query removed.
                for (int i = 0; i < fullList.size(); i++) {
                    // A service is kept if its description, number or language field contains the
                    // query with case ignored. For example, "de" matches a language field "DE".
                    if ((fullList.get(i).getAsktx().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (fullList.get(i).getAsnum().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (fullList.get(i).getSpras().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(fullList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // With no query text, the full list object itself is published, so every service
                // is shown again.
                results.count = fullList.size();
                results.values = fullList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The result replaces serviceList. getCount and getItem use the list that was
            // published last; filtering always searches the full list.
            serviceList = (List<ListOfServicesModel.Results>) results.values;
            // Notifying makes the drop-down call getCount and getView again with the replaced
            // serviceList.
            notifyDataSetChanged();
        }
    }

}
