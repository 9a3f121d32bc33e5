/*
 * Feeds a list view from the contact list it is given. Each row uses the platform's two-line
 * activated item, with the name on top and "city, state" below, and a row's id is its position.
 * The list is held by reference, so changes made to it show once the view refreshes.
 */
package com.lanletia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletia.models.Contact;

import java.util.List;

/**
 * The office list: each row shows the office name over its city and state.
 */
public class ContactAdapter extends BaseAdapter {

    private Context context;
    private List<Contact> contacts;

    public ContactAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Contact getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a missing row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_activated_2, parent, false);
        }
        Contact contact = contacts.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(contact.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(contact.getCity() + ", " + contact.getState());
        return convertView;
    }
}
