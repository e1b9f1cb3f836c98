/*
 * Fills an image slider with slides and turns taps on them into navigation. Each SliderItem gives
 * a description, shown in white, and a drawable resource id for the background image. renewItems,
 * addItem and deleteItem change the slide list and each calls notifyDataSetChanged so the slider
 * redraws. A tap on the slide at position 0 opens ProcurementActivity with the extra "fragment"
 * set to "PR", a tap at position 1 opens HR, and other positions do nothing.
 */
package com.obridex.sam.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obridex.sam.Activities.Services.HRDashboard.HR;
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity;
import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.Models.SliderItem;
import com.obridex.sam.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    /**
     * Starts empty, so getCount is 0 until renewItems or addItem supplies slides.
     */
    private List<SliderItem> mSliderItems = new ArrayList<>();
    private Context context;

    public SliderAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list itself, so later addItem and deleteItem calls change that same list.
     */
    public void renewItems(List<SliderItem> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * The position must be in range, or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the item layout's root layout parameters are not applied
        // from a parent here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        SliderItem sliderItem = mSliderItems.get(position);
        viewHolder.textViewDescription.setText(sliderItem.getDescription());

        SharedPreferences sharedPreferences = context.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
        Prefs prefs = Prefs.INSTANCE;
        prefs.getBooleanPref(sharedPreferences, prefs.getThemDark());

        viewHolder.textViewDescription.setTextColor(Color.WHITE);

        // getImageUrl's value is used as a drawable resource id, so it must name a resource in the
        // app.
        viewHolder.imageViewBackground.setImageResource(sliderItem.getImageUrl());

        // The listener captures the bound position, so a tap acts on the slide index shown when
        // the view was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (position == 0) {
                    Intent intent = new Intent(context, ProcurementActivity.class);
                    intent.putExtra("fragment", "PR");
                    context.startActivity(intent);
                }
                if (position == 1){
                    Intent intent = new Intent(context, HR.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Holds the slide's views, looked up once when the holder is created, so binding need not
     * search the layout again.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
