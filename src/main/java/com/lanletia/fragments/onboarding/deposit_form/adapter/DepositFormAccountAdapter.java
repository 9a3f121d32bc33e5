/*
 * RecyclerView adapter that shows one row per PlaidAccount with its name, subtype and ACH account
 * number. A tap on a row is reported to the listener given at construction. It keeps the caller's
 * list object, so the row count follows that list's current size.
 */
package com.lanletia.fragments.onboarding.deposit_form.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemDepositFormAccountBinding;
import com.lanletia.models.PlaidAccount;

import java.util.List;

public class DepositFormAccountAdapter extends RecyclerView.Adapter<DepositFormAccountAdapter.ViewHolder> {

    /**
     * The caller's list object; rows reflect later changes only after the adapter is notified.
     */
    private List<PlaidAccount> list;
    private OnSelectAccountListener listener;

    public DepositFormAccountAdapter(List<PlaidAccount> list, OnSelectAccountListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDepositFormAccountBinding binding = ItemDepositFormAccountBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int position) {
        PlaidAccount account = list.get(position);

        vh.tvName.setText(account.getName());
        vh.tvSubType.setText(account.getSubtype());
        // Expects getPlaidAch() to be non-null for every account, which the accounts fragment
        // ensures by adding only matched accounts.
        vh.tvAchAccount.setText(account.getPlaidAch().getAccount());
        // The lambda captures the account bound at this position, so a reused holder reports the
        // account it shows now.
        vh.llAccount.setOnClickListener(view -> {
            listener.onSelectAccount(account);
        });
    }

    /**
     * Caches the row's views once per holder, so binding needs no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvSubType;
        private TextView tvAchAccount;
        private LinearLayout llAccount;

        public ViewHolder(ItemDepositFormAccountBinding binding) {
            super(binding.getRoot());
            tvName = binding.tvName;
            tvSubType = binding.tvSubType;
            tvAchAccount = binding.tvAchAccount;
            llAccount = binding.llAccount;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnSelectAccountListener {
        void onSelectAccount(PlaidAccount account);
    }
}
