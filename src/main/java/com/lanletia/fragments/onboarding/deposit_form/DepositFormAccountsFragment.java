/*
 * Shows the bank accounts from a Plaid auth result, keeping only those that have a matching ACH
 * number entry, and lets the user pick one. onViewCreated reads the serialized PlaidAuth from the
 * fragment arguments and sets the institution label. It then calls init, which builds the filtered
 * list before attaching the adapter. Picking an account opens the details screen with the account,
 * the bank name and, when present, the identity.
 */
package com.lanletia.fragments.onboarding.deposit_form;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentDepositFormAccountsBinding;
import com.lanletia.fragments.onboarding.deposit_form.adapter.DepositFormAccountAdapter;
import com.lanletia.models.PlaidAccount;
import com.lanletia.models.PlaidAch;
import com.lanletia.models.PlaidAuth;

import java.util.ArrayList;
import java.util.List;

public class DepositFormAccountsFragment extends Fragment {

    /**
     * Inflated in onCreateView; onViewCreated and init both read it, so they depend on
     * onCreateView having run first.
     */
    private FragmentDepositFormAccountsBinding binding;
    private NavController navController;
    private PlaidAuth plaidAuth;
    /**
     * Holds only accounts paired with an ACH entry; the adapter is given this same list object.
     */
    private List<PlaidAccount> accounts;
    private DepositFormAccountAdapter adapter;

    public DepositFormAccountsFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDepositFormAccountsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        // Requires a "plaid_auth" argument, which the landing screen supplies; without it
        // plaidAuth is null and the next line throws.
        plaidAuth = (PlaidAuth) getArguments().getSerializable("plaid_auth");

        binding.tvInstitutionName.setText(plaidAuth.getInstitutionName());

        // Runs after plaidAuth is set because the matching loop and the click handler both read
        // it.
        init();
    }

    private void init() {

        accounts = new ArrayList<>();

        // Filled before the adapter is built, so the first layout already has every row.
        setPlaidAccountAchNumber();

        // The identity key is left out when it is null, so the details screen must treat it as
        // optional.
        adapter = new DepositFormAccountAdapter(accounts, account -> {
            Bundle bundle = new Bundle();
            if(plaidAuth.getIdentity() != null) {
                bundle.putString("identity", plaidAuth.getIdentity());
            }
            bundle.putString("bank_name", plaidAuth.getInstitutionName());
            bundle.putSerializable("plaid_account", account);
            navController.navigate(R.id.action_depositFormAccounts_to_depositFormAccountDetailsFragment, bundle);
        });
        binding.rvAccounts.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvAccounts.setAdapter(adapter);
    }

    /**
     * The outer loop is over ACH entries, so the list follows ACH order; an entry with no matching
     * account id adds nothing. Example: ACH ids [b, a] with accounts [a, b, c] gives [b, a], and c
     * is left out.
     */
    private void setPlaidAccountAchNumber() {
        for(PlaidAch ach : plaidAuth.getNumbers().getAch()) {
            for(PlaidAccount account : plaidAuth.getAccounts()) {
                if(ach.getAccountId().equals(account.getAccountId())) {
                    Log.d("asdff", account.getName());
                    // Attaches the ACH record so the adapter can show its account number.
                    account.setPlaidAch(ach);
                    accounts.add(account);
                    break;
                }
            }
        }
    }
}
