/*
 * Shows ProfileOption values as radio buttons and keeps a single choice after each tap. It tells
 * OnSelectItemListener which option was picked and which outer position this adapter was created
 * for.
 */
package com.lanletia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.ProfileOption;

import java.util.List;

public class ProfileOptionsAdapter extends RecyclerView.Adapter<ProfileOptionsAdapter.ViewHolder> {

    private List<ProfileOption> list;
    private OnSelectItemListener listener;
    /**
     * Position supplied by the creator and passed back unchanged with every selection, so one
     * listener can tell several of these adapters apart.
     */
    private int recyclerviewPosition;

    public ProfileOptionsAdapter(int recyclerviewPosition, List<ProfileOption> list, OnSelectItemListener listener) {
        this.list = list;
        this.listener = listener;
        this.recyclerviewPosition = recyclerviewPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_profile_update_option, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        final ProfileOption item = list.get(position);

        vh.tvItem.setText(item.getOption());
        // On a tap the item is marked selected, the listener is told, every other item is cleared,
        // and all rows rebind so the radio buttons match the model. With three options and a tap
        // on index 1, items 0 and 2 become unselected and only item 1 is checked after the redraw.
        // The position used is the one captured at bind time.
        vh.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(true);
                vh.tvItem.setSelected(true);
                listener.onSelectItem(item.getOption(), recyclerviewPosition);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
        // Checked state is reset from the model on every bind, which also covers recycled holders.
        if (item.isSelected()) {
            vh.tvItem.setChecked(true);
        } else {
            vh.tvItem.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RadioButton tvItem;

        public ViewHolder(View itemView) {
            super(itemView);

            tvItem = itemView.findViewById(R.id.tv_option);
        }
    }

    public interface OnSelectItemListener {
        void onSelectItem(String item, int hrcmlPosition);
    }
}
