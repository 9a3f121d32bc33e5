/*
 * Draws each application status step inside the nested grid as either a positive or a negative
 * item. A step named "applied", in any letter case, is always positive; any other step is positive
 * only when a status id is present and the step either has that id or, with a non-zero
 * statusIndex, has an index at or below it. Every bind sets the visibility of both layouts so
 * recycled views keep no earlier state.
 */
package com.lanletia.fragments.application_status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

import java.util.List;

public class ApplicationStatusTypeAdapter extends RecyclerView.Adapter<ApplicationStatusTypeAdapter.ViewHolder> {

    /**
     * Comes from the parent adapter, which passes 0 when the application has no index; 0 turns off
     * the index comparison.
     */
    int statusIndex;
    /**
     * When null or empty, no step except "applied" can show as positive.
     */
    String statusId;

    List<ApplicationStatus> list;

    public ApplicationStatusTypeAdapter(int statusIndex, String statusId, List<ApplicationStatus> list) {
        this.statusIndex = statusIndex;
        this.statusId = statusId;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_status_type,parent,false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ApplicationStatus model = list.get(position);
        if(model.getName().toLowerCase().equals("applied")){
            holder.llPositiveStatus.setVisibility(View.VISIBLE);
            holder.llNegativeStatus.setVisibility(View.GONE);
            holder.tvPositiveStatus.setText(model.getName());
        }else {
            // A step counts as reached when it is the current status or lies at or before the current index
            if(statusId!=null && !statusId.isEmpty() && (model.getId().equals(statusId) || (statusIndex != 0 && statusIndex >= model.getIndex()))){
                holder.llPositiveStatus.setVisibility(View.VISIBLE);
                holder.llNegativeStatus.setVisibility(View.GONE);
                holder.tvPositiveStatus.setText(model.getName());
            }else {
                holder.llPositiveStatus.setVisibility(View.GONE);
                holder.llNegativeStatus.setVisibility(View.VISIBLE);
                holder.tvNegativeStatus.setText(model.getName());
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds both the positive and the negative layout; binding shows exactly one of them and
     * writes the name into its text view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPositiveStatus,tvNegativeStatus;
        LinearLayout llPositiveStatus,llNegativeStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPositiveStatus = itemView.findViewById(R.id.tv_postive_status);
            llPositiveStatus = itemView.findViewById(R.id.ll_positive_status);
            tvNegativeStatus = itemView.findViewById(R.id.tv_negative_status);
            llNegativeStatus = itemView.findViewById(R.id.ll_negative_status);
        }
    }
}
