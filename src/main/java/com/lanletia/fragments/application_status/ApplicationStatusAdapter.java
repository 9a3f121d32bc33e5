/*
 * Displays the user's job applications as cards, one per entry, each with a title, an applied
 * date, a "Last Updated" line, a location line and a nested three-column grid of status steps.
 * Each bind builds a new ApplicationStatusTypeAdapter from the entry's first status index, its
 * current status and its list of statuses. The fragment replaces the backing list wholesale
 * through filterList whenever the search text changes or loading ends.
 */
package com.lanletia.fragments.application_status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

import java.util.List;

public class ApplicationStatusAdapter extends RecyclerView.Adapter<ApplicationStatusAdapter.ViewHolder> {

    /**
     * Used only to build the nested grid's layout manager; item views are inflated from the
     * parent's own context.
     */
    private Context context;
    /**
     * Rows are read from whichever list filterList set last, so getItemCount and onBindViewHolder
     * always agree on the same list.
     */
    private List<ApplicationStatusResponse> list;

    public ApplicationStatusAdapter(Context context, List<ApplicationStatusResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_status,parent,false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final ApplicationStatusResponse model = list.get(position);

        holder.tvJobTitle.setText(model.getJobTitle());
        holder.tvAppliedDate.setText(model.getAppliedDate());

        // When the timestamp is null or empty the label is still written, so a recycled row never
        // keeps another row's date.
        if(model.getApplyUpdatedAt()!=null && !model.getApplyUpdatedAt().isEmpty()){
            holder.tvLastUpdated.setText("Last Updated: " + model.getApplyUpdatedAt());
        }else {
            holder.tvLastUpdated.setText("Last Updated: ");
        }

        // Only the first JobStatesCity entry is shown; any later entries are ignored.
        if(model.getJobStatesCity()!=null && model.getJobStatesCity().size()>0){
            JobStatesCity jobStatesCity = model.getJobStatesCity().get(0);
            StringBuilder cityAndState = new StringBuilder();
            if(jobStatesCity.getJobCity()!=null && !jobStatesCity.getJobCity().isEmpty()){
                cityAndState.append(jobStatesCity.getJobCity());
            }

            // The comma goes in only when a city was already appended: city "Lyon" and state "ARA"
            // give "Lyon, ARA", an empty city with state "ARA" gives "ARA", and both empty leave
            // the text blank.
            if(!cityAndState.toString().isEmpty() && jobStatesCity.getJobState()!=null && !jobStatesCity.getJobState().isEmpty()){
                cityAndState.append(", ").append(jobStatesCity.getJobState());
            }else if(jobStatesCity.getJobState()!=null && !jobStatesCity.getJobState().isEmpty()){
                cityAndState.append(jobStatesCity.getJobState());
            }

            if(!cityAndState.toString().isEmpty()){
                holder.tvJobStatesCity.setText(cityAndState.toString());
            }else {
                // Each empty case sets the text explicitly because holders are recycled and would
                // otherwise keep an earlier row's location.
                holder.tvJobStatesCity.setText("");
            }
        }else {
            holder.tvJobStatesCity.setText("");
        }


        // Defaults to 0 when the statusIndex list is null or empty; the type adapter treats 0 as
        // "no index" and then relies only on the status id.
        int index = 0;
        if(model.getStatusIndex()!=null && model.getStatusIndex().size()>0){
            index = model.getStatusIndex().get(0);
        }
        ApplicationStatusTypeAdapter typeAdapter = new ApplicationStatusTypeAdapter(index, model.getStatus(),model.getStatuses());
        // A new layout manager and adapter are set on every bind, replacing whatever the recycled
        // holder carried from its previous row.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        holder.rvTypes.setLayoutManager(layoutManager);
        holder.rvTypes.setAdapter(typeAdapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the card's views once per holder so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvJobTitle,tvJobStatesCity,tvAppliedDate,tvLastUpdated;
        RecyclerView rvTypes;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rvTypes = itemView.findViewById(R.id.rv_application_status_type);
            tvJobTitle = itemView.findViewById(R.id.tv_job_title);
            tvJobStatesCity = itemView.findViewById(R.id.tv_job_state_city);
            tvAppliedDate = itemView.findViewById(R.id.tv_applied_date);
            tvLastUpdated = itemView.findViewById(R.id.tv_last_updated);
        }
    }

    /**
     * Stores the given list reference without copying and redraws every row, since the filtered
     * result can differ anywhere.
     */
    public void filterList(List<ApplicationStatusResponse> filterList) {
        list = filterList;
        notifyDataSetChanged();
    }
}
