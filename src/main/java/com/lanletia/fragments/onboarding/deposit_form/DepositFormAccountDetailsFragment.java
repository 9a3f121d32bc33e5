/*
 * The fragment runs a two-stage form. First, the nine routing digits go to
 * presenter.routingNumberChecker, and only a successful check shows the remaining fields. Then
 * submit validates those fields in a fixed order, wraps each one as a text/plain part, adds a PNG
 * signature part, and hands the result to presenter.saveDirectDepositForm; a successful save
 * finishes the host activity. Presenter results arrive later through callbacks, so each callback
 * hides the progress dialog and then checks isAdded before it touches any view. Optional arguments
 * can prefill the bank name, the holder name, the account number and the account type.
 */
package com.lanletia.fragments.onboarding.deposit_form;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentDepositFormAccountDetailBinding;
import com.lanletia.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.fragments.onboarding.presenter.SaveDirectDepositFormBody;
import com.lanletia.helpers.Commons;
import com.lanletia.models.PlaidAccount;
import com.lanletia.network.Consts;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Account details of the direct deposit form: the routing number is checked first, then the
 * account, social security number, account type and signature are sent. A bank picked on the
 * accounts screen fills in its name, the account holder and the account number.
 */
public class DepositFormAccountDetailsFragment extends Fragment {

    /**
     * Set in onCreateView; all view access goes through it, including access from the presenter
     * callbacks.
     */
    private FragmentDepositFormAccountDetailBinding binding;
    private OnBoardingPresenter presenter;
    /**
     * Nine one-digit boxes in reading order; the array length is the routing length that
     * checkRoutingNumber requires.
     */
    private EditText[] routingBoxes;
    /**
     * Nine one-digit boxes whose joined text must reach the array length before submit will send
     * it.
     */
    private EditText[] ssnBoxes;

    public DepositFormAccountDetailsFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDepositFormAccountDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new OnBoardingPresenter(view.getContext());

        // Array order sets both the digit order in the joined string and the order in which focus
        // moves from box to box.
        routingBoxes = new EditText[]{binding.etR1, binding.etR2, binding.etR3, binding.etR4, binding.etR5,
                binding.etR6, binding.etR7, binding.etR8, binding.etR9};
        ssnBoxes = new EditText[]{binding.etS1, binding.etS2, binding.etS3, binding.etS4, binding.etS5,
                binding.etS6, binding.etS7, binding.etS8, binding.etS9};
        moveToNextBox(routingBoxes);
        moveToNextBox(ssnBoxes);

        Bundle args = getArguments();
        // Prefill happens only when "plaid_account" is present; "bank_name" and "identity" are
        // read from the same bundle and fill the two name fields.
        if (args != null && args.containsKey("plaid_account")) {
            PlaidAccount account = (PlaidAccount) args.getSerializable("plaid_account");
            binding.etBankName.setText(args.getString("bank_name"));
            binding.etName.setText(args.getString("identity"));
            binding.etAccountNumber.setText(account.getPlaidAch().getAccount());
            // The constant-first equals is null-safe, so a null subtype, or any subtype other than
            // these two, checks the "others" radio.
            if ("checking".equals(account.getSubtype())) {
                binding.radioChecking.setChecked(true);
            } else if ("savings".equals(account.getSubtype())) {
                binding.radioSavings.setChecked(true);
            } else {
                binding.radioOthers.setChecked(true);
            }
        }

        binding.btnNext.setOnClickListener(v -> checkRoutingNumber());
        binding.tvChangeRoutingNumber.setOnClickListener(v -> showRoutingNumberStep());
        binding.tvClear.setOnClickListener(v -> binding.signaturePad.clear());
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    /** A digit typed into a box moves the cursor to the next one. */
    private void moveToNextBox(EditText[] boxes) {
        // The loop stops one box short, so the last box gets no watcher; with nine boxes, eight
        // watchers are added.
        for (int i = 0; i < boxes.length - 1; i++) {
            EditText next = boxes[i + 1];
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when the box holds exactly one character after the edit, so
                    // clearing a box does not move the cursor.
                    if (s.length() == 1) {
                        next.requestFocus();
                    }
                }
            });
        }
    }

    /**
     * Joins the trimmed text of every box. An empty box adds nothing, so a gap shortens the
     * result: nine boxes with the fifth left empty give an 8-character string.
     */
    private static String digits(EditText[] boxes) {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText().toString().trim());
        }
        return sb.toString();
    }

    private void checkRoutingNumber() {
        String routingNumber = digits(routingBoxes);
        // Hides any earlier error before the new check, so a stale message is not left on screen.
        binding.tvNoMatchingBank.setVisibility(View.GONE);
        // The joined digits must be exactly as long as the box count (9); a gap makes the string
        // shorter and stops the check here.
        if (routingNumber.length() != routingBoxes.length) {
            binding.etR1.requestFocus();
            binding.tvNoMatchingBank.setText(R.string.deposit_routing_incomplete);
            binding.tvNoMatchingBank.setVisibility(View.VISIBLE);
            return;
        }
        // The dialog goes up before the asynchronous call, and every callback hides it first, even
        // after the fragment has left, so it never stays on screen.
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        presenter.routingNumberChecker(routingNumber, new OnBoardingPresenter.RoutingNumberCheckerListener() {
            @Override
            public void onSuccessChecking(String name) {
                Commons.hideProgressDialog();
                if (!isAdded()) {
                    return;
                }
                // A bank name already present, typed or prefilled, is kept; the name found by the
                // lookup only fills an empty field.
                if (binding.etBankName.getText().toString().isEmpty()) {
                    binding.etBankName.setText(name);
                }
                showAccountStep();
            }

            @Override
            public void onInvalidInstitution(String message) {
                Commons.hideProgressDialog();
                if (!isAdded()) {
                    return;
                }
                binding.tvNoMatchingBank.setText(message);
                binding.tvNoMatchingBank.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedChecking(String message) {
                Commons.hideProgressDialog();
                if (isAdded()) {
                    showMsgDialog(message);
                }
            }
        });
    }

    /**
     * Disabling the boxes stops the checked number from being edited while the account step is
     * shown; showRoutingNumberStep undoes each of these changes.
     */
    private void showAccountStep() {
        for (EditText box : routingBoxes) {
            box.setEnabled(false);
        }
        binding.btnNext.setVisibility(View.GONE);
        binding.tvChangeRoutingNumber.setVisibility(View.VISIBLE);
        binding.llOtherInfo.setVisibility(View.VISIBLE);
    }

    private void showRoutingNumberStep() {
        for (EditText box : routingBoxes) {
            box.setEnabled(true);
        }
        binding.btnNext.setVisibility(View.VISIBLE);
        binding.tvChangeRoutingNumber.setVisibility(View.GONE);
        binding.llOtherInfo.setVisibility(View.GONE);
    }

    /**
     * Checks run in this order: bank name, account name, account number, account type, a complete
     * social security number, then the signature. The first failure sets focus or shows a message
     * and returns. Text is trimmed first, so a field holding only spaces counts as blank.
     */
    private void submit() {
        String bankName = binding.etBankName.getText().toString().trim();
        String accountName = binding.etName.getText().toString().trim();
        String accountNumber = binding.etAccountNumber.getText().toString().trim();
        String ssn = digits(ssnBoxes);

        if (bankName.isEmpty()) {
            binding.etBankName.setError(getString(R.string.cannot_be_blank));
            binding.etBankName.requestFocus();
            return;
        }
        if (accountName.isEmpty()) {
            binding.etName.setError(getString(R.string.cannot_be_blank));
            binding.etName.requestFocus();
            return;
        }
        if (accountNumber.isEmpty()) {
            binding.etAccountNumber.setError(getString(R.string.cannot_be_blank));
            binding.etAccountNumber.requestFocus();
            return;
        }
        String accountType;
        // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through to the
        // last branch.
        int checked = binding.rdAccountType.getCheckedRadioButtonId();
        if (checked == R.id.radio_checking) {
            accountType = "checking";
        } else if (checked == R.id.radio_savings) {
            accountType = "savings";
        } else if (checked == R.id.radio_others) {
            accountType = "other";
        } else {
            showMsgDialog(getString(R.string.deposit_choose_account_type));
            return;
        }
        if (ssn.length() != ssnBoxes.length) {
            binding.etS1.requestFocus();
            showMsgDialog(getString(R.string.deposit_ssn_incomplete));
            return;
        }
        if (binding.signaturePad.isEmpty()) {
            showMsgDialog(getString(R.string.deposit_sign_form));
            return;
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The signature is encoded losslessly; PNG ignores the quality value of 100.
        binding.signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        // The part goes out under form field "signature" with file name "signature.png" and type
        // image/png.
        MultipartBody.Part signature = MultipartBody.Part.createFormData("signature", "signature.png",
                RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));

        // Arguments must follow the constructor's order. The routing number is read again from the
        // boxes, which stay disabled after a successful check.
        SaveDirectDepositFormBody body = new SaveDirectDepositFormBody(text(accountName), text(accountNumber),
                text(accountType), text(digits(routingBoxes)), text(bankName), text(ssn), text(Consts.COMPANY_ID),
                text(AppController.getInstance().getDBAccess().getUser().getUserID()), signature);

        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        presenter.saveDirectDepositForm(body, new OnBoardingPresenter.OnSaveDirectDepositFormListener() {
            @Override
            public void onSuccessSaved() {
                Commons.hideProgressDialog();
                if (isAdded()) {
                    Toast.makeText(binding.getRoot().getContext(), R.string.deposit_form_saved, Toast.LENGTH_LONG).show();
                    // A successful save finishes the whole host activity, not just this fragment.
                    requireActivity().finish();
                }
            }

            @Override
            public void onFailedSaveForm(String message) {
                Commons.hideProgressDialog();
                if (isAdded()) {
                    showMsgDialog(message);
                }
            }
        });
    }

    /**
     * Wraps a string as a text/plain multipart body; every form field except the signature is
     * built this way.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Shows the message in a dialog whose callback does nothing.
     */
    private void showMsgDialog(String msg) {
        Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), "", msg, true, () -> { });
    }
}
