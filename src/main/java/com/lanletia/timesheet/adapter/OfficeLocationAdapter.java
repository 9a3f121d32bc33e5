/*
 * Lists company office locations by name and reports the tapped position to
 * OnSelectLocationListener. The selected row is drawn gray and all others white. The adapter only
 * reads each location's isSelected flag and never changes it, so the highlight moves only when the
 * caller updates the flags and the rows are bound again.
 */
package com.lanletia.timesheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.TimeSheetCompanyLocation;

import java.util.List;

public class OfficeLocationAdapter extends RecyclerView.Adapter<OfficeLocationAdapter.ViewHolder> {

    private Context context;
    private List<TimeSheetCompanyLocation> locationList;
    private OnSelectLocationListener listener;


    public OfficeLocationAdapter(Context context, List<TimeSheetCompanyLocation> locationList,
                                 OnSelectLocationListener listener) {

        this.context = context;
        this.locationList = locationList;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ts_office_location
                , parent, false);


        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final TimeSheetCompanyLocation currLocation = locationList.get(position);

        holder.tvOfficeLocation.setText(currLocation.getLocationName());

        // Only the name text takes taps, not the whole row; the position is the one captured when
        // the row was bound.
        holder.tvOfficeLocation.setOnClickListener(view -> listener.onSelectLocation(position));

        // Both branches set a color because holders are reused; without the white branch, a reused
        // row could keep the gray of an earlier selected location.
        if (currLocation.isSelected()) {
            holder.llOffice.setBackgroundColor(ContextCompat.getColor(context, R.color.ios_gray));
        }
        else {
            holder.llOffice.setBackgroundColor(ContextCompat.getColor(context, R.color.general_white));
        }
    }

    @Override
    public int getItemCount() {
        return locationList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llOffice;
        TextView tvOfficeLocation;

        public ViewHolder(View itemView) {
            super(itemView);

            tvOfficeLocation = (TextView) itemView.findViewById(R.id.tv_office_location);
            llOffice = (LinearLayout)itemView.findViewById(R.id.ll_office);
        }
    }

    /**
     * Reports the adapter position of the tapped location; mapping it back to locationList is left
     * to the caller.
     */
    public interface OnSelectLocationListener {
        void onSelectLocation(int position);
    }
}
