/*
 * Starting screen of the deposit form, offering either a bank connection through the Plaid Link
 * SDK or manual entry. Connecting first asks the presenter for a link token and opens Link with
 * it. The result comes back in onActivityResult, and the public token is then exchanged through
 * the presenter for a PlaidAuth. The fragment then navigates to the accounts list with that
 * PlaidAuth. The institution name from the Link success metadata is kept in a field between those
 * steps and copied onto the PlaidAuth before navigation. A progress dialog covers each network
 * call and is hidden on both success and failure.
 */
package com.lanletia.fragments.onboarding.deposit_form;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.plaid.link.Plaid;
import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkAccount;
import com.plaid.link.result.LinkError;
import com.plaid.link.result.LinkResultHandler;
import com.plaid.link.result.LinkSuccessMetadata;
import com.lanletia.R;
import com.lanletia.databinding.FragmentDepositFormLandingPageBinding;
import com.lanletia.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.models.PlaidAuth;

import java.util.List;

import kotlin.Unit;

public class LandingPageFragment extends Fragment {

    private final String TAG = "LandingPageFragTAG";
    private FragmentDepositFormLandingPageBinding binding;
    private OnBoardingPresenter presenter;
    private NavController navController;
    /**
     * Carries the institution name across the asynchronous token exchange, because the PlaidAuth
     * returned by the server is given this name afterwards.
     */
    private String institutionName;

    public LandingPageFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDepositFormLandingPageBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        init();
    }

    private void init() {
        // Built from the view's context; the presenter reads the stored user when it is
        // constructed.
        presenter = new OnBoardingPresenter(binding.getRoot().getContext());

        binding.btnConnectToBank.setOnClickListener(view -> callCreateLinkTokenPresenter());
        // Manual entry opens the details screen with no arguments, so that screen must cope with
        // every key being absent.
        binding.btnEnterManually.setOnClickListener(view -> {
            navController.navigate(R.id.action_landingPageFragment_to_depositFormAccountDetailsFragment);
        });
    }

    /**
     * Opens Link with this fragment as the result target, so the outcome returns through
     * onActivityResult below.
     */
    private void initPlaid(String linkToken) {
        LinkTokenConfiguration configuration = new LinkTokenConfiguration.Builder()
                .token(linkToken)
                .build();

        // getActivity() must be non-null, so the fragment must still be attached when the token
        // callback arrives.
        Plaid.create(getActivity().getApplication(), configuration)
                .open(this);
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler reports whether the result belonged to Link; other results get only the
        // super call.
        if (linkResultHandler.onActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "handled by LinkResultHandler");
        }
    }

    /**
     * Created as a field so it exists before any result arrives; each lambda returns Unit.INSTANCE
     * because the SDK takes Kotlin function types.
     */
    private final LinkResultHandler linkResultHandler = new LinkResultHandler(
            success -> {
                String publicToken = success.getPublicToken();
                LinkSuccessMetadata metadata = success.getMetadata();

                List<LinkAccount> linkAccounts = metadata.component2();

                for(LinkAccount la : linkAccounts) {
                    la.getId();
                    la.getName();
                    la.getMask();
                    la.getSubtype();
                }

                metadata.getInstitution().getId();
                // Saved for the success branch of callGetPlaidAccountsPresenter, which runs after
                // another network round trip.
                institutionName = metadata.getInstitution().getName();

                // The public token still has to be exchanged on the server for the auth data
                // before the accounts screen can be shown.
                callGetPlaidAccountsPresenter(publicToken);

                return Unit.INSTANCE;
            }, exit -> {
                // handle error
                LinkError err = exit.getError();
                // closed by the user without an error
                if (err == null) {
                    return Unit.INSTANCE;
                }
                String msg = err.getErrorMessage();
                err.getDisplayMessage();
                exit.getMetadata();

                Log.d(TAG, "ERROR MESSAGE = " + msg);

                // Link errors appear as a toast using the SDK's error message, while user
                // cancellation returns early above without one.
                Toast.makeText(binding.getRoot().getContext(), msg, Toast.LENGTH_LONG).show();

                return Unit.INSTANCE;
            }
    );

    private void callCreateLinkTokenPresenter() {
        // Both listener branches hide this dialog, including the offline failure that the
        // presenter reports synchronously.
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));

        presenter.createLinkToken(new OnBoardingPresenter.OnCreateLinkTokenListener() {
            @Override
            public void onSuccessCreateToken(String linkToken) {
                Commons.hideProgressDialog();

                // Link opens only after a token has been obtained.
                initPlaid(linkToken);
            }

            @Override
            public void onFailedCreateToken(String errorMsg) {
                Commons.hideProgressDialog();
                Toast.makeText(binding.getRoot().getContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void callGetPlaidAccountsPresenter(String publicToken) {
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));

        presenter.getPlaidAccessToken(publicToken, new OnBoardingPresenter.OnGetAccessTokenListener() {
            @Override
            public void onSuccessGetAccessToken(PlaidAuth auth) {
                Commons.hideProgressDialog();

                Bundle bundle = new Bundle();
                // Set before serializing, so the accounts screen can show the bank name.
                auth.setInstitutionName(institutionName);
                bundle.putSerializable("plaid_auth", auth);
                // Passes the PlaidAuth under "plaid_auth", the key that
                // DepositFormAccountsFragment reads.
                navController.navigate(R.id.action_landingPageFragment_to_depositFormAccounts, bundle);
            }

            @Override
            public void onFailedGetAccessToken(String errorMsg) {
                Commons.hideProgressDialog();
                // Shown as a dialog; the message may be the server's own error text or the generic
                // one.
                showMsgDialog(errorMsg);
            }
        });
    }

    private void showMsgDialog(String msg) {
        // Uses an empty title, and the callback it passes does nothing.
        Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), "", msg, true, () -> {});
    }
}
