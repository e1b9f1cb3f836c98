/*
 * Shows missing punch-in/punch-out requests awaiting approval in a RecyclerView, one card per
 * request. The constructor points both the full list and the displayed list at the same list
 * object, and getItemCount, getItemViewType and onBindViewHolder all read the displayed list,
 * which the filter can reassign. onBindViewHolder turns each request's punch timestamps into time
 * text or a red "Missing" label and fills in the employee fields. It also wires the approve,
 * reject and details areas to the TimeNowApprovalItemClick callback with the row position and the
 * row's comment box. After filtering, publishResults calls notifyDataSetChanged so every row is
 * rebound from the displayed list.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.Approval;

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

import java.util.ArrayList;
import java.util.List;

public class ApprovalListItemAdapterMissingPIPO extends RecyclerView.Adapter<ApprovalListItemAdapterMissingPIPO.MyViewHolder> implements Filterable {

    /**
     * View-type codes returned by getItemViewType. LOADING is returned only for the last position
     * and only while isLoadingAdded is true, which starts false; the LOADING case of
     * onBindViewHolder binds nothing.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    public static final int REQUEST_PERMISSION_CODE = 300;

    private Activity mContext;
    private boolean isLoadingAdded = false;
    /**
     * Passed on every bind to ConstantFunctions.setAnimationZoomOut together with the row
     * position.
     */
    private int lastPosition = -1;
    /**
     * missingPiPoList holds every request. missingPiPoFilterList is the list the rows read. Both
     * start as the same object, so until a filter reassigns the displayed list, changes made
     * through either reference show in the rows.
     */
    public List<GetPunchInAndOutRequestsModel.Result> missingPiPoList;
    public List<GetPunchInAndOutRequestsModel.Result> missingPiPoFilterList;

    /**
     * Created on the first getFilter call and reused after that.
     */
    ValueFilter valueFilter;
    /**
     * Receives approve, reject and detail clicks with the clicked row's position and its comment
     * field.
     */
    TimeNowApprovalItemClick customListItemClick;

    public ApprovalListItemAdapterMissingPIPO(Activity context,
                                              List<GetPunchInAndOutRequestsModel.Result> missingPiPoList,
                                              TimeNowApprovalItemClick customListItemClick) {
        this.mContext = context;
        this.missingPiPoList = missingPiPoList;
        // No copy is made here: the displayed list is the caller's list itself.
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
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params, while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_timenow_approval, parent, false);
        return new MyViewHolder(view);
    }

    /*
     * Bind the inflated view to model
     */

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Dispatches on the view type, so only ITEM rows get their views filled and listeners set.
        switch (getItemViewType(position)) {

            case ITEM: // Bind the request to its views.
                final MyViewHolder myViewholder = holder;

                // The 1-based serial is used to detect the last row. For a list of 5, position 4
                // gives serial 5, which equals the size and shows spaceView.
                int serial_value = position + 1;
                String id = missingPiPoFilterList.get(position).getId();
                String date = missingPiPoFilterList.get(position).getDate();
                String modified_by = missingPiPoFilterList.get(position).getModified_by();
                String workFlowstatus = missingPiPoFilterList.get(position).getWorkFlowstatus();
                String reason = missingPiPoFilterList.get(position).getReason();
                String remarks = missingPiPoFilterList.get(position).getRemarks();
                String workFlowsRemarks = missingPiPoFilterList.get(position).getWorkFlowsRemarks();
                String employee = missingPiPoFilterList.get(position).getEmployee();
                String designation = missingPiPoFilterList.get(position).getDesignation();
                String shiftTiming = missingPiPoFilterList.get(position).getShiftTiming();
                String punch_in = missingPiPoFilterList.get(position).getPunch_in();
                String punch_out = missingPiPoFilterList.get(position).getPunch_out();

                myViewholder.tv_type.setText(mContext.getResources().getString(R.string.position));
                myViewholder.tv_tag1.setText(mContext.getResources().getString(R.string.punch_in));
                myViewholder.tv_tag2.setText(mContext.getResources().getString(R.string.punch_out));

                // Null punches become empty, so the split blocks below skip them and the
                // branches further down mark them as missing.
                punch_in = (punch_in != null) ? punch_in : "";
                punch_out = (punch_out != null) ? punch_out : "";

                String time = "";
                // split(" ", 2) yields at most two parts, so the loop appends only the text after
                // the first space. For "X 09:15:00", time becomes "09:15:00", which goes through
                // ConstantFunctions.parseTimeToHHmm. A value with no space is shown unchanged.
                if (punch_in != null && !punch_in.isEmpty() && punch_in.contains(" ")) {
                    String[] string = punch_in.split(" ", 2);
                    for (int i = 0; i < string.length; i++) {
                        if (i != 0) {
                            time += string[i];
                        }
                    }
                    punch_in = ConstantFunctions.parseTimeToHHmm(time);
                }


                // Reset so the punch-in time part is not prefixed onto the punch-out time.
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


                // Both branches set the circle's visibility, the text colour and the text. Holders
                // are recycled, so a row with a punch-in time would otherwise keep the red dot and
                // "Missing" from an earlier row.
                if (punch_in != null) {
                    if (punch_in.isEmpty()) {
                        myViewholder.view_pipo_puchn_in_circle.setVisibility(View.VISIBLE);

                        myViewholder.tv_punch_in_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2));
                        myViewholder.tv_punch_in_date_or_missing.setText("Missing");
                    } else {
                        myViewholder.view_pipo_puchn_in_circle.setVisibility(View.GONE);

                        myViewholder.tv_punch_in_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark_top_bottom_1));
                        myViewholder.tv_punch_in_date_or_missing.setText(punch_in);
                    }


                }


                // Same as punch-in: an empty value shows the red dot and "Missing", and a time
                // hides the dot and shows the time in the normal colour.
                if (punch_out != null) {
                    if (punch_out.isEmpty()) {
                        myViewholder.view_pipo_puchn_out_circle.setVisibility(View.VISIBLE);

                        myViewholder.tv_punch_out_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2));
                        myViewholder.tv_punch_out_date_or_missing.setText("Missing");
                    } else {
                        myViewholder.view_pipo_puchn_out_circle.setVisibility(View.GONE);

                        myViewholder.tv_punch_out_date_or_missing.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark_top_bottom_1));
                        myViewholder.tv_punch_out_date_or_missing.setText(punch_out);
                    }
                }

                // Null text fields become empty strings before being shown.
                remarks = (remarks != null) ? remarks : "";
                reason = (reason != null) ? reason : "";
                employee = (employee != null) ? employee : "";
                designation = (designation != null) ? designation : "";

                myViewholder.tv_name.setText(employee);
                myViewholder.tv_position.setText(designation);
                myViewholder.tv_reason.setText(reason);
                myViewholder.tv_remark.setText(remarks);

                // The raw date is reformatted by ConstantFunctions.convertToDateBackSlash before
                // display.
                date = ConstantFunctions.convertToDateBackSlash(date);

                myViewholder.tv_date.setText(date);


                /*Timings*/
                myViewholder.tv_shift_time.setText(shiftTiming);

                // Only the last row shows the spacer. It is hidden in the other case, so a
                // recycled last-row holder does not carry the spacer to another position.
                if (serial_value == missingPiPoFilterList.size()) {
                    myViewholder.spaceView.setVisibility(View.VISIBLE);
                } else {
                    myViewholder.spaceView.setVisibility(View.GONE);
                }


                // The listener captures the position from this bind and the holder's comment
                // EditText, so the callback can read what was typed into the same card. Each bind
                // replaces the previous listener.
                myViewholder.rl_approve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customListItemClick.onApproveClick(view, position, myViewholder.et_comment);
                    }
                });

                // Reject reports the same position and comment field as approve, so the callback
                // tells them apart only by which method is called.
                myViewholder.rl_reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customListItemClick.onRejectClick(view, position, myViewholder.et_comment);
                    }
                });

                myViewholder.rl_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customListItemClick.onDetailClick(view, position, myViewholder.et_comment);
                    }
                });

                // The details area is hidden right after its listener is set, so that click is
                // only reachable if something makes the area visible again.
                myViewholder.rl_details.setVisibility(View.GONE);

                // Applies the zoom-out entry animation to the whole card for this position.
                ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition);
                break;

            case LOADING:

                break;


        }

    }


    @Override
    public int getItemCount() {
        return missingPiPoFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 displayed items and isLoadingAdded true, position 9 is LOADING and
        // positions 0 to 8 are ITEM.
        return (position == missingPiPoFilterList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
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
            // The constraint must be non-null because toString is called on it. An empty
            // constraint points the displayed list back at the full list.
            if (constraint.toString().isEmpty()) {
                missingPiPoFilterList = missingPiPoList;
            }else {
                List<GetPunchInAndOutRequestsModel.Result > filterList = new ArrayList<>();
            }

            // The results carry the displayed list and its size, but publishResults does not read
            // them. It only triggers a rebind, which reads missingPiPoFilterList directly.
            results.values = missingPiPoFilterList;
            results.count = missingPiPoFilterList.size();

            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Rebinds every row and recounts items from the current displayed list.
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the card's views, looked up once per inflated layout so binds do not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        private TextView tv_tag1, tv_tag2, tv_type, tv_position, tv_date, tv_shift_time;
        private TextView tv_name, tv_reason, tv_remark,tv_punch_in_date_or_missing,tv_punch_out_date_or_missing ;
        private EditText et_comment;
        private View view_pipo_puchn_in_circle, view_pipo_puchn_out_circle,spaceView;
        private RelativeLayout rl_reject, rl_approve,rl_details;

        private View view_pipo_history_status;
        private RecyclerView rc_pipo_history_item_attached_file;

        public MyViewHolder(View view) {
            super(view);
            rl_main = (RelativeLayout) view.findViewById(R.id.row_outer);
            view_pipo_puchn_in_circle = view.findViewById(R.id.view_pipo_puchn_in_circle);
            view_pipo_puchn_out_circle = view.findViewById(R.id.view_pipo_puchn_out_circle);
            spaceView = view.findViewById(R.id.spaceView);


            tv_punch_in_date_or_missing = (TextView) view.findViewById(R.id.tv_punch_in_date_or_missing);
            tv_punch_out_date_or_missing = (TextView) view.findViewById(R.id.tv_punch_out_date_or_missing);

            tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1);
            tv_tag2 = (TextView) view.findViewById(R.id.tv_tag2);
            tv_date = (TextView) view.findViewById(R.id.tv_date);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_position = (TextView) view.findViewById(R.id.tv_position);

            tv_shift_time = (TextView) view.findViewById(R.id.tv_item_shift_time);
            et_comment = (EditText) view.findViewById(R.id.et_comment);

            tv_reason = (TextView) view.findViewById(R.id.tv_reason);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);

            view_pipo_history_status = view.findViewById(R.id.view_pipo_history_status);
            rc_pipo_history_item_attached_file = (RecyclerView) view.findViewById(R.id.rc_pipo_history_item_attached_file);
            // A horizontal GridLayoutManager with span count 3 lays attached-file items into three
            // rows that scroll sideways.
            rc_pipo_history_item_attached_file.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false));

            rl_reject = (RelativeLayout) view.findViewById(R.id.rl_reject);
            rl_approve = (RelativeLayout) view.findViewById(R.id.rl_approve);
            rl_details = (RelativeLayout) view.findViewById(R.id.rl_details);

        }
    }
}
