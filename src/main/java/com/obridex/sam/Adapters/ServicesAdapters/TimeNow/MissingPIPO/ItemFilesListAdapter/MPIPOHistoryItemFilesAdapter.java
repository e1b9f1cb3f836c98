/*
 * Shows a list of picked files, binding each row's file name and a 120-by-120 thumbnail decoded
 * from its content Uri, with a spacer under the last row. Display and counting use
 * resultFilterList, which starts as the same list object passed to the constructor. The filter
 * hands back that list unchanged and then refreshes the view. A tap goes to the SelectedFileClick
 * callback with the row's container view and the position.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO.ItemFilesListAdapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obridex.sam.Interfaces.SelectedFileClick;
import com.obridex.sam.Models.SelectedFiles;
import com.obridex.sam.R;

import java.io.IOException;
import java.util.List;

public class MPIPOHistoryItemFilesAdapter extends RecyclerView.Adapter<MPIPOHistoryItemFilesAdapter.MyViewHolder> implements Filterable {

    SelectedFileClick customListItemClick;
    ValueFilter valueFilter;

    public static final int REQUEST_PERMISSION_CODE = 300;

    private List<SelectedFiles.selectedFile> resultList;

    private List<SelectedFiles.selectedFile> resultFilterList;

    private boolean isLoadingAdded = false;

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private int lastPosition = -1;
    private Activity mContext;

    /**
     * Keeps the caller's list without copying, so changes the caller makes show here after a
     * notify call.
     */
    public MPIPOHistoryItemFilesAdapter(Activity context, List<SelectedFiles.selectedFile> leaveManListResponseList, SelectedFileClick customListItemClick) {
        this.mContext = context;
        this.resultList = leaveManListResponseList;
        this.resultFilterList = leaveManListResponseList;
        this.customListItemClick = customListItemClick;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The same file-row layout is used for every view type.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_of_file_view, parent, false);
        return new MyViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            int displayPosition = position + 1;


            // The spacer is visible on the last row only; with 3 files, position 2 gives 3, which
            // equals the size.
            if (displayPosition == resultFilterList.size()) {
                holder.spaceView.setVisibility(View.VISIBLE);
            } else {
                holder.spaceView.setVisibility(View.GONE);
            }

            holder.tv_file_name.setText(resultFilterList.get(position).getFileName());
            // Clearing first stops a recycled row from keeping an earlier file's image when this
            // file yields none.
            holder.tv_thumbnail.setImageDrawable(null);
            try {
                // Decodes the whole image through the activity's content resolver before it is
                // scaled down.
                Bitmap MyBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), resultFilterList.get(position).getUri());
                // A null result leaves the thumbnail empty.
                if(MyBitmap != null){
                    // Scales and centre-crops the bitmap to 120 by 120 pixels.
                    Bitmap thumbImage = ThumbnailUtils.extractThumbnail(MyBitmap, 120,120);
                    holder.tv_thumbnail.setImageBitmap(thumbImage);
                }
            } catch (IOException e) {
                // thumbnail stays unset when the file can't be read as an image
            }

            // Passes rl_main itself and the position captured at bind time, not a live adapter
            // position.
            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customListItemClick.onSingleItemClick(holder.rl_main, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list.
        return resultFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns LOADING for the last row only while isLoadingAdded is true; both types get the
        // same layout.
        return (position == resultFilterList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public Filter getFilter() {
        // Created once on the first request, then reused.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    // View lookup cache
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_main;
        private TextView tv_file_name;
        private ImageView tv_thumbnail;
        private View spaceView;

        /**
         * Finds the four child views once, so binding can set them directly.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            tv_thumbnail = (ImageView) itemView.findViewById(R.id.tv_thumbnail);
            tv_file_name = (TextView) itemView.findViewById(R.id.tv_file_name);
            spaceView = itemView.findViewById(R.id.spaceView);

        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint.toString();

            FilterResults results = new FilterResults();
            // Returns the current displayed list and its size; publishResults does not read them
            // and only refreshes.
            results.values = resultFilterList;
            results.count = resultFilterList.size();
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Rebinds every row from resultFilterList.
            notifyDataSetChanged();
        }
    }
}
