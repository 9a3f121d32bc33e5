/*
 * Turns a flat list of MobileContacts into a list that mixes letter header rows with contact name
 * rows. Each item's own view type decides its row: 1 becomes a header and 2 a name row. Tapping a
 * name row passes that contact to the OnSelectContactListener given to the constructor.
 */
package com.lanletia.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.MobileContacts;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MobileContacts> mobileContacts;
    private OnSelectContactListener callback;
    private final int LETTER_VIEW = 1;
    private final int NAME_VIEW = 2;

    public ContactsAdapter(List<MobileContacts> mobileContacts, OnSelectContactListener callback) {
        this.mobileContacts = mobileContacts;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            // Any unmatched view type, including 0, gets the contact-name layout.
            default:
            case NAME_VIEW:
                ViewGroup viewAcing = (ViewGroup) mInflater.inflate(R.layout.item_contacts, viewGroup, false);
                return new NameViewHolder(viewAcing);

            case LETTER_VIEW:
                ViewGroup viewEnd = (ViewGroup) mInflater.inflate(R.layout.item_letter, viewGroup, false);
                return new LetterViewHolder(viewEnd);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final MobileContacts mc = mobileContacts.get(i);

        switch (viewHolder.getItemViewType()) {
            // Rows of any other view type, such as 0, are left unbound and get no text and no
            // click listener.
            default:
                break;

            case NAME_VIEW:
                NameViewHolder nvh = (NameViewHolder) viewHolder;
                nvh.tvContactName.setText(mc.getName());
                // A new listener is set on each bind and captures this position's contact, so a
                // recycled row reports the contact it now shows.
                nvh.llContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.onSelectContact(mc);
                    }
                });
                break;

            case LETTER_VIEW:
                LetterViewHolder lvh = (LetterViewHolder) viewHolder;
                // Header rows take their text from the item's name field, so a header item must
                // carry its letter as its name.
                lvh.tvLetter.setText(mc.getName());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mobileContacts.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The item's type is mapped as 1 to LETTER_VIEW and 2 to NAME_VIEW; every other value
        // returns 0. For example, getViewType() 1 gives a header row.
        int mViewType = mobileContacts.get(position).getViewType();
        switch (mViewType) {
            default:
            case 0:
                return 0;
            case 1:
                return LETTER_VIEW;
            case 2:
                return NAME_VIEW;
        }
    }

    class LetterViewHolder extends RecyclerView.ViewHolder {
        TextView tvLetter;

        public LetterViewHolder(View itemView) {
            super(itemView);
            tvLetter = (TextView) itemView.findViewById(R.id.tv_letter);
        }
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContact;
        TextView tvContactName;

        public NameViewHolder(View itemView) {
            super(itemView);
            llContact = (LinearLayout) itemView.findViewById(R.id.ll_contacts);
            tvContactName = (TextView) itemView.findViewById(R.id.tv_contact_name);
        }
    }

    public interface OnSelectContactListener {
        void onSelectContact(MobileContacts mc);
    }
}
