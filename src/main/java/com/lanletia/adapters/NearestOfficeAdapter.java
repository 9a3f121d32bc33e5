/*
 * Lists office contacts, each with a radio button, and checks the contact whose isSelected is
 * true. A tap on an unselected contact is reported through OnCheckChanged. The adapter never
 * changes isSelected itself, so the checked button on screen follows the Contact data at each
 * bind.
 */
package com.lanletia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Contact;

import java.util.List;

public class NearestOfficeAdapter extends RecyclerView.Adapter<NearestOfficeAdapter.ViewHolder> {

    private List<Contact> list;
    private OnCheckChanged callback;
    private Context context;

    public NearestOfficeAdapter(Context context, List<Contact> list, OnCheckChanged callback) {
        this.list = list;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nearest_office, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder h, final int position) {
        Contact item = list.get(position);

        PreferenceHelper.getInstance(context);
        h.tvOfficeName.setText(item.getName());
        h.tvContact.setText(item.getPhone());
        // The two address lines are joined with a space, and city, state and zip with commas. A
        // null part prints as the word null.
        h.tvAddress.setText(item.getAddress() + " " + item.getAddressTwo());
        h.tvCityStatesZip.setText(item.getCity() + ", " + item.getState() + ", " + item.getZip());
        // Checked state comes from the model on every bind, so a recycled holder does not carry
        // another row's state.
        h.cb.setChecked(item.isSelected());

        // The listener is cleared explicitly for the selected row because a recycled holder may
        // still hold a listener from an unselected contact. Tapping the already selected office
        // then calls nothing.
        if (item.isSelected()) {
            h.cb.setOnClickListener(null);
        } else {
            h.cb.setOnClickListener(view -> callback.onSelectLocation(item));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton cb;
        TextView tvOfficeName;
        TextView tvContact;
        TextView tvAddress;
        TextView tvCityStatesZip;

        public ViewHolder(View v) {
            super(v);
            cb = v.findViewById(R.id.checkb);
            tvOfficeName = v.findViewById(R.id.tv_office_name);
            tvContact = v.findViewById(R.id.tv_contact);
            tvAddress = v.findViewById(R.id.tv_address);
            tvCityStatesZip = v.findViewById(R.id.tv_city_states_zip);
        }
    }

    public interface OnCheckChanged {
        void onSelectLocation(Contact item);
    }
}
