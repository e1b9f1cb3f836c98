/*
 * Lists attendance-correction requests in a RecyclerView. Each row shows the date, shift, punch
 * times, reason, remarks and a colour-coded workflow status, all read from missingPiPoFilterList.
 * While binding, it also labels the row as a late punch-in or early punch-out correction by
 * parsing the shift window and both punch times and comparing them. The constructor points the
 * full list and the displayed list at the same list, and the filter can point the displayed list
 * back at the full one before calling notifyDataSetChanged. A row tap goes to the
 * CustomListItemClick callback with the tapped view and the row position.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceCorrection;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obridex.sam.Helpers.ConstantFunctions;
import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.Interfaces.CustomListItemClick;
import com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection.GetAttendanceCorrectionModel;
import com.obridex.sam.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Row count and binding both read missingPiPoFilterList, so whatever list that field holds is what
 * the RecyclerView shows.
 */
public class ACHistoryAdapter extends RecyclerView.Adapter<ACHistoryAdapter.MyViewHolder> implements Filterable {

    CustomListItemClick customListItemClick;
    ValueFilter valueFilter;

    public static final int REQUEST_PERMISSION_CODE = 300;

    /**
     * Full list given to the constructor; an empty filter query makes the displayed list point at
     * this same object again.
     */
    public List<GetAttendanceCorrectionModel.Result> missingPiPoList;

    /**
     * List that is actually bound and counted; it starts as the same object as missingPiPoList, so
     * edits through one show in the other until this field is reassigned.
     */
    public List<GetAttendanceCorrectionModel.Result> missingPiPoFilterList;

    private boolean isLoadingAdded = false;

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * Starting value -1 is handed to the zoom-out animation helper on every bind; this class does
     * not change it.
     */
    private int lastPosition = -1;
    private Activity mContext;

    /**
     * Stores the caller's list without copying, so the caller and this adapter share it and a
     * notify call is needed after the caller changes it.
     */
    public ACHistoryAdapter(Activity context, List<GetAttendanceCorrectionModel.Result> leaveManListResponseList, CustomListItemClick customListItemClick) {
        this.mContext = context;
        this.missingPiPoList = leaveManListResponseList;
        this.missingPiPoFilterList = leaveManListResponseList;
        this.customListItemClick = customListItemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
        boolean isThemeDark = Prefs.INSTANCE.getBooleanPref(sharedPreferences, Prefs.INSTANCE.getThemDark());

        // Every view type gets this same row layout; viewType plays no part in the choice.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_ac_history, parent, false);
        return new MyViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // One-based position, compared with the list size below to find the last row.
            int displayPosition = position + 1;
            missingPiPoFilterList.get(position).getId();
            String date = missingPiPoFilterList.get(position).getDate();
            missingPiPoFilterList.get(position).getModified_by();
            String workFlowstatus = missingPiPoFilterList.get(position).getWorkFlowstatus();
            missingPiPoFilterList.get(position).getEmployee();
            String piMissing = missingPiPoFilterList.get(position).getPunch_in();
            String punch_out = missingPiPoFilterList.get(position).getPunch_out();
            String shift_time = missingPiPoFilterList.get(position).getShiftTiming();
            missingPiPoFilterList.get(position).getWorkFlowsRemarks();
            String reason = missingPiPoFilterList.get(position).getReason();
            String remarks = missingPiPoFilterList.get(position).getRemarks();

            // A value with a space shows only its second token, so "d 10:45:01 PM" displays
            // "10:45:01". A value with no space is shown whole. A null value clears the view's
            // text.
            if (piMissing != null) {
                if (piMissing.contains(" ")) {
                    holder.tv_punch_in_date_or_missing.setText(piMissing.split(" ")[1]);
                } else {
                    holder.tv_punch_in_date_or_missing.setText(piMissing);
                }
            } else {
                holder.tv_punch_in_date_or_missing.setText("");
            }
            if (punch_out != null) {
                if (punch_out.contains(" ")) {
                    holder.tv_punch_out_date_or_missing.setText(punch_out.split(" ")[1]);
                } else {
                    holder.tv_punch_out_date_or_missing.setText(punch_out);
                }
            } else {
                holder.tv_punch_out_date_or_missing.setText("");
            }

            // Date, shift, reason and remarks are shown as received; TextView shows a null value
            // as empty text.
            holder.tv_date.setText(date);
            holder.tv_shift_time.setText(shift_time);
            holder.tv_reason.setText(reason);

            holder.tv_remark.setText(remarks);

            // Status text is set only when present, and its colour is matched case-insensitively
            // to Approved (green), Rejected (red) or InProgress (orange); any other value keeps
            // the colours the view already had.
            if (workFlowstatus != null) {
                holder.tv_pipo_history_status.setText(workFlowstatus);
                if (workFlowstatus.equalsIgnoreCase("Approved")) {
                    holder.tv_pipo_history_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_green));
                    holder.view_pipo_history_status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_green)));
                } else if (workFlowstatus.equalsIgnoreCase("Rejected")) {
                    holder.tv_pipo_history_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2));
                    holder.view_pipo_history_status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_red_2)));
                } else if (workFlowstatus.equalsIgnoreCase("InProgress")) {
                    holder.tv_pipo_history_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange));
                    holder.view_pipo_history_status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_orange)));
                }
            }


            // Shift halves are parsed with no space before the AM/PM marker, so "09:00AM-06:00PM"
            // splits into "09:00AM" and "06:00PM".
            SimpleDateFormat originalFormat = new SimpleDateFormat("hh:mma", Locale.ENGLISH);
            // Type and tags are worked out only when the shift text contains a dash; otherwise
            // these three views are left untouched.
            if (shift_time != null && shift_time.contains("-")) {
                String shiftStartTime = shift_time.split("-")[0];
                String shiftEndTime = shift_time.split("-")[1];

                try {
                    SimpleDateFormat sdf11 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

                    // Shift start shifted by one hour
                    Date shiftStart = originalFormat.parse(shiftStartTime);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(shiftStart);
                    cal.add(Calendar.HOUR_OF_DAY, 1);
                    shiftStartTime = sdf11.format(cal.getTime());

                    Date shiftEnd = originalFormat.parse(shiftEndTime);
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(shiftEnd);
                    // The end time gets no offset; it is only reformatted to "hh:mm a" so that it
                    // parses with the same pattern as the punches.
                    shiftEndTime = sdf11.format(cal1.getTime());

                    String punchInTime = "", punchInTimeAMPM = "", punchOutTime = "", punchOutTimeAMPM = "";
                    // A punch is read only when it has a space and an AM/PM marker, taking the
                    // second token as the time and the third as the marker, so "d 10:45:01 PM"
                    // gives "10:45:01" and "PM". Otherwise both parts stay empty.
                    if (piMissing != null && piMissing.contains(" ")) {
                        if (piMissing.contains("AM") || piMissing.contains("PM") || piMissing.contains("am") || piMissing.contains("pm")) {
                            punchInTime = piMissing.split(" ")[1]; //10:45:01 PM
                            punchInTimeAMPM = piMissing.split(" ")[2];
                        }
                    }
                    if (punch_out != null && punch_out.contains(" ")) {
                        if (punch_out.contains("AM") || punch_out.contains("PM") || punch_out.contains("am") || punch_out.contains("pm")) {
                            punchOutTime = punch_out.split(" ")[1]; //10:45:01 PM
                            punchOutTimeAMPM = punch_out.split(" ")[2];
                        }
                    }

                    // Joins each time to its marker; when nothing was read, the result is a single
                    // space.
                    punchInTime += " " + punchInTimeAMPM;
                    punchOutTime += " " + punchOutTimeAMPM;

                    // If either result is not in "hh:mm a" form, a parse below throws. The catch
                    // then clears the tags and type for this row.
                    punchInTime = ConstantFunctions.parseTimeToHHmm(punchInTime); // hh:mm a
                    punchOutTime = ConstantFunctions.parseTimeToHHmm(punchOutTime); // hh:mm a

                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

                    // All four times are parsed with no date, so they fall on the same base day
                    // and the differences below are milliseconds within that day.
                    Date shiftStartTime1 = sdf.parse(shiftStartTime);
                    Date punchInTime1 = sdf.parse(punchInTime);
                    Date shiftEndTime1 = sdf.parse(shiftEndTime);
                    Date punchOutTime1 = sdf.parse(punchOutTime);

                    double diffPunchIn = punchInTime1.getTime() - shiftStartTime1.getTime();
                    double diffPunchOut = punchOutTime1.getTime() - shiftEndTime1.getTime();

                    // When both punches are later than their reference times, the row is Early
                    // Punch Out with tag1 showing the actual time; any other case, including a
                    // zero difference, is Late Punch In with the tags swapped. Example: shift
                    // 09:00AM-06:00PM gives the references 10:00 AM and 06:00 PM, and punches of
                    // 10:15 AM and 06:30 PM give +900000 and +1800000 ms, so the row shows Early
                    // Punch Out.
                    if (diffPunchIn > 0 && diffPunchOut > 0) {
                        holder.tv_tag1.setText(mContext.getResources().getString(R.string.actual_time));
                        holder.tv_tag2.setText(mContext.getResources().getString(R.string.updated_time));
                        holder.tv_type.setText("Early Punch Out Correction");
                    } else {
                        holder.tv_tag1.setText(mContext.getResources().getString(R.string.updated_time));
                        holder.tv_tag2.setText(mContext.getResources().getString(R.string.actual_time));
                        holder.tv_type.setText("Late Punch In Correction");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.tv_tag1.setText("");
                    holder.tv_tag2.setText("");
                    holder.tv_type.setText("");
                }
            }

            // Only the last row shows the spacer: with 5 rows, position 4 gives 5, which equals
            // the size.
            if (displayPosition == missingPiPoFilterList.size()) {
                holder.spaceView.setVisibility(View.VISIBLE);
            } else {
                holder.spaceView.setVisibility(View.GONE);
            }

            // The listener keeps the position passed to this bind, not a live adapter position.
            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customListItemClick.onSingleItemClick(view, position);
                }
            });

            // Animation is left to the helper, which gets this row's position and lastPosition.
            ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count follows whatever list the filter last left in
        // that field.
        return missingPiPoFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns LOADING for the last row only while isLoadingAdded is true; both types are
        // created and bound the same way.
        return (position == missingPiPoFilterList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused afterwards, so one ValueFilter serves this
        // adapter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    // View lookup cache
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        RelativeLayout rl_add;
        private View view_pipo_puchn_in_circle;
        private View view_pipo_puchn_out_circle;
        private TextView tv_punch_in_date_or_missing;
        private TextView tv_punch_out_date_or_missing;
        private TextView tv_type;
        private TextView tv_date;
        private TextView tv_tag1;
        private TextView tv_tag2;
        private TextView tv_shift_time;
        private TextView tv_reason;
        private TextView tv_remark;
        private TextView tv_pipo_history_status;
        private View view_pipo_history_status;
        private RecyclerView rc_pipo_history_item_attached_file;


        private View spaceView;

        /**
         * Looks up each child view once per holder so that binding needs no further searches; the
         * attached-file list gets its layout manager here too.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            rl_add = (RelativeLayout) itemView.findViewById(R.id.rl_add);
            view_pipo_puchn_in_circle = itemView.findViewById(R.id.view_pipo_puchn_in_circle);
            view_pipo_puchn_out_circle = itemView.findViewById(R.id.view_pipo_puchn_out_circle);

            spaceView = itemView.findViewById(R.id.spaceView);

            tv_punch_in_date_or_missing = (TextView) itemView.findViewById(R.id.tv_punch_in_date_or_missing);
            tv_punch_out_date_or_missing = (TextView) itemView.findViewById(R.id.tv_punch_out_date_or_missing);
            tv_tag1 = (TextView) itemView.findViewById(R.id.tv_tag1);
            tv_tag2 = (TextView) itemView.findViewById(R.id.tv_tag2);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_shift_time = (TextView) itemView.findViewById(R.id.tv_shift_time);
            tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            tv_pipo_history_status = (TextView) itemView.findViewById(R.id.tv_pipo_history_status);
            view_pipo_history_status = itemView.findViewById(R.id.view_pipo_history_status);

            rc_pipo_history_item_attached_file = (RecyclerView) itemView.findViewById(R.id.rc_pipo_history_item_attached_file);
            // Horizontal grid with a span count of 3, so attached files are laid out in three rows
            // that scroll sideways, using the adapter's Activity as context.
            rc_pipo_history_item_attached_file.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false));

        }
    }

    /**
     * Filtering runs in two steps: performFiltering may point the displayed list at another list,
     * then publishResults refreshes the RecyclerView from that field.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // An empty query points the displayed list back at the full list.
            if (constraint.toString().isEmpty()) {
                missingPiPoFilterList = missingPiPoList;
            } else {
                List<GetAttendanceCorrectionModel.Result> filteredList = new ArrayList<>();
            }

            FilterResults results = new FilterResults();
            // Results carry the displayed list reference and its size; publishResults does not
            // read them.
            results.values = missingPiPoFilterList;
            results.count = missingPiPoFilterList.size();
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Rebinds every row, because the displayed list is changed through the field rather
            // than item by item.
            notifyDataSetChanged();
        }
    }
}
