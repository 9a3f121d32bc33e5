/*
 * Lists plain city names, one row each, and reports the tapped name to the CityAdapterListener
 * given at construction. The list is read directly, so it must be non-null, and changes show only
 * after the adapter is notified.
 */
package com.lanletia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> cityList;
    private CityAdapterListener listener;

    public CityAdapter(List<String> cityList, CityAdapterListener listener) {
        this.cityList = cityList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        RecyclerView.ViewHolder viewHolder = new CityViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityHolder = (CityViewHolder) holder;
        String city = cityList.get(position);
        // The lambda captures this bind's city, and each bind replaces the previous listener, so a
        // recycled row reports the name it shows now.
        cityHolder.llItem.setOnClickListener(view -> listener.onSelectCity(city));
        cityHolder.tvCityName.setText(city);
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvCityName;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            // The casts need view_item to be a LinearLayout and tv_advanced_city_state a TextView
            // in item_city.
            llItem = (LinearLayout) itemView.findViewById(R.id.view_item);
            tvCityName = (TextView) itemView.findViewById(R.id.tv_advanced_city_state);
        }
    }

    public interface CityAdapterListener {
        void onSelectCity(String city);
    }
}
