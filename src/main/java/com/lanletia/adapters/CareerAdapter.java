/*
 * Lists Career entries as title-and-description cards whose leading icon depends on the entry's
 * type: a video marker, an image marker, or a shared handbook icon. The handbook icon comes from
 * the single URL given to setIcon and is loaded with Picasso. When no URL is set, it falls back to
 * the accent-tinted default. Tapping a card hands its Career to the OnCareerOpen callback passed
 * in at construction.
 */
package com.lanletia.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lanletia.R;
import com.lanletia.models.Career;

import java.util.List;

public class CareerAdapter extends RecyclerView.Adapter<CareerAdapter.ViewHolder> {
    private List<Career> careerList;
    private Activity context;
    private OnCareerOpen callback;

    /**
     * One URL shared by every row that is neither video nor image; null or empty means the tinted
     * default is used.
     */
    private String iconUrl;

    public CareerAdapter(Activity context, List<Career> listOfCareer, OnCareerOpen callback) {
        this.careerList = listOfCareer;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Only stores the URL; rows already bound keep their icon until they are bound again.
     */
    public void setIcon(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_career_res, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Career career = careerList.get(position);

        // The date line is hidden on every bind. Its text is still formatted below, with the
        // last_updated string as the pattern and updated_at as its one argument.
        holder.tvHandbookDate.setVisibility(View.GONE);

        String upatedDate = String.format(context.getString(R.string.last_updated), career.getUpdated_at());
        holder.tvHandbookDate.setText(upatedDate);

        holder.tvPDFTitle.setText(career.getTitle());
        holder.tvPDFDescription.setText(career.getDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {
                // Reports the Career captured in this bind, so a recycled holder sends the entry
                // it currently shows.
                callback.onSelectCareer(career);
            }
        });

        // getType() must not be null, as a switch on a null String throws NullPointerException;
        // any value other than "video" or "image" takes the icon branch.
        switch (career.getType()) {
            case "video":
                holder.ivVideo.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.GONE);
                holder.ivIcon.setVisibility(View.GONE);
                break;
            case "image":
                holder.ivVideo.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.ivIcon.setVisibility(View.GONE);
                break;
            default:
                if (iconUrl == null || iconUrl.isEmpty()) {
                    holder.ivIcon.setColorFilter(context.getResources().getColor(R.color.colorAccent));
                } else {
                    // Clears a tint that a recycled holder may carry from an earlier bind with no
                    // URL, so the loaded picture keeps its own colours.
                    holder.ivIcon.clearColorFilter();
                    Picasso.get().load(this.iconUrl).into(holder.ivIcon);
                }

                holder.ivVideo.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.GONE);
                holder.ivIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return careerList.size();
    }

    public interface OnCareerOpen {
        void onSelectCareer(Career career);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPDFTitle;
        TextView tvPDFDescription;
        RelativeLayout rllayout;
        ImageView ivVideo, ivImage, ivIcon;
        TextView tvHandbookDate;

        ViewHolder(View v) {
            super(v);
            tvPDFTitle = (TextView) v.findViewById(R.id.tv_pdf_title);
            tvPDFDescription = (TextView) v.findViewById(R.id.tv_pdf_desc);
            ivVideo = (ImageView) v.findViewById(R.id.iv_video_icon);
            ivImage = (ImageView) v.findViewById(R.id.iv_image_icon);
            ivIcon = (ImageView) v.findViewById(R.id.iv_handbook_icon);
            tvHandbookDate = (TextView) v.findViewById(R.id.tv_handbook_date);

        }
    }
}
