/*
 * Shows punch-in and punch-out approval requests in a RecyclerView, one card per request, and
 * forwards approve, reject and detail taps to a TimeNowApprovalItemClick callback. Each bind reads
 * a Result from the displayed list and cuts its punch timestamps down to a time of day, or marks
 * them Missing in red. It then checks the punches against the shift timing to swap the designation
 * for a late-in or early-out label. The full list and the displayed list start as the same object.
 * The filter puts the full list back in place when the constraint is empty and then redraws.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.Approval;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obridex.sam.Helpers.ConstantFunctions;
import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.Interfaces.TimeNowApprovalItemClick;
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel;
import com.obridex.sam.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApprovalListItemAdapter extends RecyclerView.Adapter<ApprovalListItemAdapter.MyViewHolder> implements Filterable {
    /**
     * The Activity is used to read shared preferences, resolve colors, build the attached-file
     * layout manager and drive the row animation.
     */
    private Activity mContext;

    /**
     * View-type codes. onCreateViewHolder inflates the same layout for both, so LOADING rows look
     * like ITEM rows.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;

    /**
     * Both lists alias the constructor's list until the filter reassigns missingPiPoFilterList.
     * Binding, counting and click positions all index missingPiPoFilterList.
     */
    public List<GetPunchInAndOutRequestsModel.Result> missingPiPoList;
    public List<GetPunchInAndOutRequestsModel.Result> missingPiPoFilterList;
    /**
     * Handed to the zoom-out animation helper together with each bound position.
     */
    private int lastPosition = -1;

    /**
     * Receives approve, reject and detail taps with the row position and that row's comment field.
     */
    TimeNowApprovalItemClick customListItemClick;

    /**
     * The displayed list is the caller's list itself, so changes the caller makes to it show up
     * here after a notify call.
     */
    public ApprovalListItemAdapter(Activity context, List<GetPunchInAndOutRequestsModel.Result> missingPiPoList, TimeNowApprovalItemClick customListItemClick) {
        this.mContext = context;
        this.missingPiPoList = missingPiPoList;
        this.missingPiPoFilterList = missingPiPoList;
        this.customListItemClick = customListItemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reads the dark-theme flag from the app's private preferences file each time a holder is
        // created.
        SharedPreferences settings = mContext.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
        boolean isNightModeOn = Prefs.INSTANCE.getBooleanPref(settings, Prefs.INSTANCE.getThemDark());
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's root layout params take effect.
        @SuppressLint("InflateParams") View myview = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_timenow_approval, parent, false);
        return new MyViewHolder(myview);
    }

    /**
     * Every view that any row can change is set again on each bind, because holders are recycled.
     * A value left unset would carry over from the previous row.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // One-based position, compared with the list size further down to find the last row.
            int next_position = position + 1;
            missingPiPoFilterList.get(position).getId();
            String date = missingPiPoFilterList.get(position).getDate();
            missingPiPoFilterList.get(position).getModified_by();
            missingPiPoFilterList.get(position).getWorkFlowstatus();
            String reason = missingPiPoFilterList.get(position).getReason();
            String remarks = missingPiPoFilterList.get(position).getRemarks();
            missingPiPoFilterList.get(position).getWorkFlowsRemarks();

            String employee_id = missingPiPoFilterList.get(position).getEmployee();
            String designation = missingPiPoFilterList.get(position).getDesignation();

            String shiftTiming = missingPiPoFilterList.get(position).getShiftTiming();

            String punch_in = missingPiPoFilterList.get(position).getPunch_in();
            String punch_out = missingPiPoFilterList.get(position).getPunch_out();

            // Null or empty punches become "Missing". That text has no space, so it skips the
            // trimming below and is drawn in the Missing style.
            punch_in = punch_in == null || punch_in.isEmpty() ? "Missing" : punch_in;
            punch_out = punch_out == null || punch_out.isEmpty() ? "Missing" : punch_out;

            // keep only the time part after the first space
            if (punch_in != null && !punch_in.isEmpty() && punch_in.contains(" ")) {
                // The limit of 2 keeps everything after the first space as one piece, and the loop
                // keeps only that piece. For example, "X 14:05:00" becomes "14:05:00" before the
                // helper formats it.
                String[] pieces = punch_in.split(" ", 2);

                StringBuilder punchInDateTemp = new StringBuilder();
                for (int i = 0; i < pieces.length; i++) {
                    if (i != 0) {
                        punchInDateTemp.append(pieces[i]);
                    }
                }

                // The helper's output is later parsed with the pattern "hh:mm a". If it returns
                // some other shape, the shift check ends in the ParseException catch and no label
                // is set.
                punch_in = ConstantFunctions.parseTimeToHHmm(punchInDateTemp + "");
            }
            if (punch_out != null && !punch_out.isEmpty() && punch_out.contains(" ")) {
                String[] pieces = punch_out.split(" ", 2);

                StringBuilder punchOutDateTemp = new StringBuilder();
                for (int i = 0; i < pieces.length; i++) {
                    if (i != 0) {
                        punchOutDateTemp.append(pieces[i]);
                    }
                }

                punch_out = ConstantFunctions.parseTimeToHHmm(punchOutDateTemp + "");
            }

            // A Missing punch shows the red dot and red text. A real time hides the dot and uses
            // the normal text color.
            if (punch_in != null)
                if (punch_in.isEmpty() || punch_in.equals("Missing")) {
                    holder.view_pipo_puchn_in_circle.setVisibility(View.VISIBLE);
                    holder.tv_punch_in_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2));
                    holder.tv_punch_in_date_or_missing.setText("Missing");
                    punch_in =  "Missing";
                } else {
                    holder.view_pipo_puchn_in_circle.setVisibility(View.GONE);
                    holder.tv_punch_in_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark_top_bottom_1));
                    holder.tv_punch_in_date_or_missing.setText(punch_in);
                }
            if (punch_out != null)
                if (punch_out.isEmpty() || punch_out.equals("Missing")) {
                    holder.view_pipo_puchn_out_circle.setVisibility(View.VISIBLE);
                    holder.tv_punch_out_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2));
                    holder.tv_punch_out_date_or_missing.setText("Missing");
                    punch_out =  "Missing";
                } else {
                    holder.view_pipo_puchn_out_circle.setVisibility(View.GONE);
                    holder.tv_punch_out_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark_top_bottom_1));
                    holder.tv_punch_out_date_or_missing.setText(punch_out);
                }

            // Null texts become empty, so the TextViews are cleared instead of keeping text from a
            // recycled row.
            remarks = remarks == null ? "" : remarks;
            reason = reason == null ? "" : reason;
            employee_id = employee_id == null ? "" : employee_id;
            designation = designation == null ? "" : designation;

            holder.tv_name.setText(employee_id);
            holder.tv_position.setText(designation);
            holder.tv_reason.setText(reason);
            holder.tv_remark.setText(remarks);

            // The raw date is passed to the helper, and its result is shown as is.
            String dateAS = ConstantFunctions.convertToDateBackSlash(date);
            holder.tv_date.setText(dateAS);

            holder.tv_shift_time.setText(shiftTiming);

            // Shift timing is expected as two "hh:mma" times joined by "-", e.g.
            // "09:00AM-06:00PM". Without a "-" the whole late/early check is skipped.
            SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mma", Locale.ENGLISH);

            if (shiftTiming != null && shiftTiming.contains("-")){
                String shiftIn = shiftTiming.split("-")[0];
                String shiftOut = shiftTiming.split("-")[1];

                try{
                    // creating calendar instances for late punch in...
                    SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

                    Date shiftInDate = parseFormat.parse(shiftIn);
                    Calendar shiftInCal = Calendar.getInstance();
                    shiftInCal.setTime(shiftInDate);
                    // One hour of grace is added to the shift start. For example, 09:00AM becomes
                    // "10:00 AM", and only a punch-in after that counts as late.
                    shiftInCal.add(Calendar.HOUR_OF_DAY, 1);
                    String newShiftInTime = format.format(shiftInCal.getTime());

                    // creating calendar instances for early punch out...
                    Date shiftOutDate = parseFormat.parse(shiftOut);
                    Calendar shiftOutCal = Calendar.getInstance();
                    shiftOutCal.setTime(shiftOutDate);
                    // The shift end is reformatted with no change, only so it matches the pattern
                    // used for comparison.
                    String newShiftOutTime = format.format(shiftOutCal.getTime());

                    // parse times for late-in & early-out comparison...
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    // All four times are parsed with the same pattern onto the same default date,
                    // so the differences compare only time of day. A "Missing" punch throws here,
                    // which leaves the designation in place.
                    Date newShiftInDate = sdf.parse(newShiftInTime);
                    Date actualInDate = sdf.parse(punch_in);
                    Date newShiftOutDate = sdf.parse(newShiftOutTime);
                    Date actualOutDate = sdf.parse(punch_out);

                    // Calculate for late-in & early-out in regular time...
                    double difLateIn = actualInDate.getTime() - newShiftInDate.getTime();
                    double difEarlyOut = actualOutDate.getTime() - newShiftOutDate.getTime();

                    // "Late Punch In" is shown when the punch-in is after the grace time, else
                    // "Early Punch Out" when the punch-out is before the shift end. Either label
                    // overwrites the designation set above.
                    if (difLateIn > 0) {
                        holder.tv_position.setText("Late Punch In");
                    } else if (difEarlyOut < 0) {
                        holder.tv_position.setText("Early Punch Out");
                    }
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed, and the punch labels and
                    // designation keep the values set above.
                    e.printStackTrace();
                }
            }

            // Only the last row shows the spacer. This gives the end of the list extra room.
            if (next_position == missingPiPoFilterList.size()) {
                holder.spaceView.setVisibility(View.VISIBLE);
            } else {
                holder.spaceView.setVisibility(View.GONE);
            }

            // The listener keeps the position from bind time and is replaced on every bind. The
            // EditText is passed so the callback can read the comment typed on that row.
            holder.rl_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customListItemClick.onApproveClick(v, position, holder.et_comment);
                }
            });

            holder.rl_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customListItemClick.onRejectClick(v, position, holder.et_comment);
                }
            });

            holder.rl_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customListItemClick.onDetailClick(v, position, holder.et_comment);
                }
            });


            // The details button is hidden on every row, so its listener above only fires if
            // something else makes it visible.
            holder.rl_details.setVisibility(View.GONE);

            ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, not the full one, so the row count follows the filter.
        return missingPiPoFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // LOADING is returned only for the final position, and only while isLoadingAdded is true.
        return (position == missingPiPoFilterList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    ValueFilter valueFilter;

    /**
     * One ValueFilter is created on first use and reused for every later call.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread. Here
     * performFiltering changes the shared field directly, not only the returned results.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must not be null. An empty one puts the full list back as the
            // displayed list. A non-empty one leaves the displayed list as it was.
            if (constraint.toString().isEmpty()) {
                missingPiPoFilterList = missingPiPoList;
            } else {
                List<GetPunchInAndOutRequestsModel.Result> filterList = new ArrayList<>();
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = missingPiPoFilterList;
            filterResults.count = missingPiPoFilterList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The results object is not read. The redraw relies on missingPiPoFilterList, which
            // performFiltering has already assigned.
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up each row view once per holder. The attached-file list gets a horizontal grid with 3
     * rows, which scrolls sideways.
     */
    @SuppressLint("SetTextI18n")
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;

        private View view_pipo_puchn_in_circle;
        private View view_pipo_puchn_out_circle;

        private View spaceView;

        private TextView tv_punch_in_date_or_missing;
        private TextView tv_punch_out_date_or_missing;

        private TextView tv_tag1;
        private TextView tv_tag2;

        private TextView tv_date;

        private TextView tv_name;
        private TextView tv_position;

        private TextView tv_shift_time;

        private TextView tv_reason;
        private TextView tv_remark;

        private View view_pipo_history_status;

        private RecyclerView rc_pipo_history_item_attached_file;

        private EditText et_comment;
        private RelativeLayout rl_approve;
        private RelativeLayout rl_reject;
        private RelativeLayout rl_details;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);

            view_pipo_puchn_in_circle = itemView.findViewById(R.id.view_pipo_puchn_in_circle);
            view_pipo_puchn_out_circle = itemView.findViewById(R.id.view_pipo_puchn_out_circle);

            spaceView = itemView.findViewById(R.id.spaceView);

            tv_punch_in_date_or_missing = (TextView) itemView.findViewById(R.id.tv_punch_in_date_or_missing);
            tv_punch_out_date_or_missing = (TextView) itemView.findViewById(R.id.tv_punch_out_date_or_missing);

            tv_tag1 = (TextView) itemView.findViewById(R.id.tv_tag1);
            tv_tag2 = (TextView) itemView.findViewById(R.id.tv_tag2);

            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_shift_time = (TextView) itemView.findViewById(R.id.tv_shift_time);

            et_comment = (EditText) itemView.findViewById(R.id.et_comment);
            tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            rl_approve = (RelativeLayout) itemView.findViewById(R.id.rl_approve);
            rl_reject = (RelativeLayout) itemView.findViewById(R.id.rl_reject);
            rl_details = (RelativeLayout) itemView.findViewById(R.id.rl_details);

            view_pipo_history_status = itemView.findViewById(R.id.view_pipo_history_status);

            rc_pipo_history_item_attached_file = (RecyclerView) itemView.findViewById(R.id.rc_pipo_history_item_attached_file);
            // With HORIZONTAL orientation, the span count of 3 sets the number of rows, and items
            // flow into new columns.
            rc_pipo_history_item_attached_file.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false));
        }
    }

    public static final int REQUEST_PERMISSION_CODE = 300;
}
