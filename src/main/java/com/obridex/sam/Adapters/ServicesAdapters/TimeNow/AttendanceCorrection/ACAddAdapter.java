/*
 * Shows one attendance record per day in a RecyclerView, with its date, shift timing, punch-in and
 * punch-out times, shift name, type of day, attendance type and hours worked. A tap on a card is
 * reported to a CustomListItemClick with its position. As in the approval adapter, the full list
 * and the displayed list start as the same caller-supplied object. Binding, counting and view-type
 * checks all read the displayed list, and the filter resets it and then triggers a full rebind.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceCorrection;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obridex.sam.Helpers.ConstantFunctions;
import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.Interfaces.CustomListItemClick;
import com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection.GetAttandanceCorrectionForLateModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class ACAddAdapter extends RecyclerView.Adapter<ACAddAdapter.MyViewHolder> implements Filterable {

    /**
     * View-type codes. LOADING applies only to the last row while isLoadingAdded is true, which
     * starts false, and binds nothing.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    public static final int REQUEST_PERMISSION_CODE = 300;

    private Activity mContext;
    private boolean isLoadingAdded = false;
    private int lastPosition = -1;
    /**
     * Full list and displayed list of day records. The constructor aliases both to the list passed
     * in, without copying it.
     */
    public List<GetAttandanceCorrectionForLateModel.Result> missingPiPoList;
    public List<GetAttandanceCorrectionForLateModel.Result> missingPiPoFilterList;

    ValueFilter valueFilter;
    /**
     * Receives single-item clicks with the row position.
     */
    CustomListItemClick customListItemClick;

    public ACAddAdapter(Activity context,
                        List<GetAttandanceCorrectionForLateModel.Result> missingPiPoList,
                        CustomListItemClick customListItemClick) {
        this.mContext = context;
        this.missingPiPoList = missingPiPoList;
        this.missingPiPoFilterList = missingPiPoList;
        this.customListItemClick = customListItemClick;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean themeDark;
        // Reads the dark-theme flag from the app's private preferences file named by Prefs.
        SharedPreferences sharedPref = (SharedPreferences) mContext.getSharedPreferences(
                Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
        themeDark = Prefs.INSTANCE.getBooleanPref(sharedPref, Prefs.INSTANCE.getThemDark());
        // Inflated without attaching, so RecyclerView adds the card itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_ac_add, parent, false);
        return new MyViewHolder(view);
    }

    /*
     * Bind the inflated view to model
     */

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only ITEM rows are filled in; LOADING rows are left untouched.
        switch (getItemViewType(position)) {

            case ITEM: // Bind the day's record to its views.
                final MyViewHolder myViewholder = holder;

                // 1-based serial compared with the list size to find the last row.
                int serial_value = position + 1;
                String date = missingPiPoFilterList.get(position).getDate();
                String total_hours = missingPiPoFilterList.get(position).getTotal_hours();
                String totalhoursworked = missingPiPoFilterList.get(position).getTotalhoursworked();
                String shiftTiming = missingPiPoFilterList.get(position).getShiftTiming();
                String punch_in = missingPiPoFilterList.get(position).getPunch_in();
                String punch_out = missingPiPoFilterList.get(position).getPunch_out();
                String shiftname = missingPiPoFilterList.get(position).getShiftname();
                String attendanceType = missingPiPoFilterList.get(position).getAttendanceType();
                String typfday = missingPiPoFilterList.get(position).getTypfday();

                // Only a non-empty date is reformatted by ConstantFunctions.convertToSddMMMyyyy. A
                // null or empty date goes straight to setText.
                if (date != null && !date.isEmpty()) {
                    date = ConstantFunctions.convertToSddMMMyyyy(date);
                }
                myViewholder.tv_pc_date.setText(date);

                // A null shift timing becomes an empty string before display.
                shiftTiming = (shiftTiming == null) ? "" : shiftTiming;
                myViewholder.tv_shift_time.setText(shiftTiming);

                /*Punch_in/out*/
                String time = "";
                // Keeps only the text after the first space. For "X 18:05:00", time is "18:05:00",
                // which goes through ConstantFunctions.parseTimeToHHmm. A value without a space,
                // or null, is passed to setText as it is.
                if (punch_in != null && !punch_in.isEmpty() && punch_in.contains(" ")) {

                    String[] string = punch_in.split(" ", 2);
                    for (int i = 0; i < string.length; i++) {
                        if (i != 0) {
                            time += string[i];
                        }
                    }
                    punch_in = ConstantFunctions.parseTimeToHHmm(time);

                }

                // Cleared so the punch-in time part is not prepended to the punch-out time.
                time = "";
                if (punch_out != null && !punch_out.isEmpty() && punch_out.contains(" ")) {

                    String[] string = punch_out.split(" ", 2);
                    for (int i = 0; i < string.length; i++) {
                        if (i != 0) {
                            time += string[i];
                        }
                    }
                    punch_out = ConstantFunctions.parseTimeToHHmm(time);
                }



                // Null shift name, attendance type and day type become empty strings.
                shiftname = (shiftname == null) ? "" : shiftname;
                attendanceType = (attendanceType == null) ? "" : attendanceType;
                typfday = (typfday == null) ? "" : typfday;
                // Day-type code "0" is shown as "Working". Other codes are shown unchanged, and a
                // null day type stays empty because "" does not equal "0".
                typfday = typfday.equals("0") ? "Working" : typfday;

                // Punch texts are set without a "Missing" substitute, so an absent punch shows as
                // blank text.
                myViewholder.tv_pc_shift_in_or_missing.setText(punch_in);
                myViewholder.tv_pc_shift_out_or_missing.setText(punch_out);
                myViewholder.tv_pc_shift_name.setText(shiftname);
                myViewholder.tv_ac_type_of_day.setText(typfday);
                myViewholder.tv_pc_absence_code.setText(attendanceType);

                // A null hours-worked value shows as empty text.
                totalhoursworked = (totalhoursworked == null) ? "" : totalhoursworked;
                myViewholder.tv_pc_hours.setText(totalhoursworked);


                // Only the last row shows the spacer. Hiding it otherwise keeps recycled holders
                // from showing it elsewhere.
                if (serial_value == missingPiPoFilterList.size()) {
                    myViewholder.spaceView.setVisibility(View.VISIBLE);
                } else {
                    myViewholder.spaceView.setVisibility(View.GONE);
                }

                // A tap on the outer row reports the position captured at bind time. Each bind
                // replaces the listener.
                myViewholder.rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customListItemClick.onSingleItemClick(view, position);
                    }
                });

                // Runs the zoom-out entry animation on the card for this position.
                ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition);
                break;

            case LOADING:

                break;


        }

    }


    @Override
    public int getItemCount() {
        // The count comes from the displayed list, so it changes when the filter reassigns that
        // list.
        return missingPiPoFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 displayed records and isLoadingAdded true, position 3 is LOADING.
        return (position == missingPiPoFilterList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public Filter getFilter() {
        // Filter is created lazily and then reused.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // A null constraint would throw here. An empty constraint restores the displayed list
            // to the full list.
            if  (constraint.toString().isEmpty()) {
                missingPiPoFilterList = missingPiPoList;
            }else {
                List<GetAttandanceCorrectionForLateModel.Result > filterList = new ArrayList<>();
            }
            FilterResults results = new FilterResults();

            // The results carry the displayed list and its size. publishResults ignores them and
            // rebinds from missingPiPoFilterList.
            results.values = missingPiPoFilterList;
            results.count = missingPiPoFilterList.size();

            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Triggers a rebind of every row from the current displayed list.
            notifyDataSetChanged();
        }
    }


    /**
     * Caches the card's views from layout_adapter_ac_add, found once per inflated view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main,rl_add;
        private TextView tv_shift_time, tv_pc_date;
        private TextView tv_pc_hours, tv_ac_type_of_day;
        private TextView tv_pc_shift_name, tv_pc_absence_code, tv_pc_shift_in_or_missing, tv_pc_shift_out_or_missing;
        private View view_pc_shift_in_circle, view_pc_shift_out_circle,spaceView;

        public MyViewHolder(View view) {
            super(view);
            rl_main = (RelativeLayout) view.findViewById(R.id.row_outer);
            rl_add = (RelativeLayout) view.findViewById(R.id.rl_add);

            view_pc_shift_in_circle = view.findViewById(R.id.view_pc_shift_in_circle);
            view_pc_shift_out_circle = view.findViewById(R.id.view_pc_shift_out_circle);
            spaceView = view.findViewById(R.id.spaceView);


            tv_pc_shift_in_or_missing = (TextView) view.findViewById(R.id.tv_pc_shift_in_or_missing);
            tv_pc_shift_out_or_missing = (TextView) view.findViewById(R.id.tv_pc_shift_out_or_missing);

            tv_pc_absence_code = (TextView) view.findViewById(R.id.tv_pc_absence_code);
            tv_pc_shift_name = (TextView) view.findViewById(R.id.tv_pc_shift_name);
            tv_pc_date = (TextView) view.findViewById(R.id.tv_pc_date);

            tv_shift_time = (TextView) view.findViewById(R.id.tv_item_shift_time);
            tv_ac_type_of_day = (TextView) view.findViewById(R.id.tv_ac_type_of_day);

            tv_pc_hours = (TextView) view.findViewById(R.id.tv_pc_hours);

        }
    }
}
