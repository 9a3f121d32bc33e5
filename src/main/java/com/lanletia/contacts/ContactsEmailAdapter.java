/*
 * Shows a list of ContactsAndEmails, one row per entry, showing each entry's email text. Tapping a
 * row's text calls the OnSelectContactEmailsListener given to the constructor with that entry.
 */
package com.lanletia.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.ContactsAndEmails;

import java.util.List;

public class ContactsEmailAdapter extends RecyclerView.Adapter<ContactsEmailAdapter.ViewHolder> {
    private List<ContactsAndEmails> list;
    private OnSelectContactEmailsListener callback;

    public ContactsEmailAdapter(List<ContactsAndEmails> list, OnSelectContactEmailsListener callback) {
        this.list = list;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ContactsEmailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_email_contacts, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsEmailAdapter.ViewHolder vh, int position) {
        final ContactsAndEmails item = list.get(position);

        vh.tvEmailContacts.setText(item.getContactEmail());
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row always reports the entry it is now showing.
        vh.tvEmailContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSelectContactEmails(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmailContacts;

        public ViewHolder(View itemView) {
            super(itemView);
            // The email layout reuses the tv_contact_name id for its text view.
            tvEmailContacts = (TextView) itemView.findViewById(R.id.tv_contact_name);
        }
    }

    public interface OnSelectContactEmailsListener {
        void onSelectContactEmails(ContactsAndEmails cae);
    }
}
