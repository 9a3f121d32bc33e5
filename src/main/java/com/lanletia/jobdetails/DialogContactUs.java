/*
 * Shows contact options for a job and hands the chosen one back through the nested listener.
 * setEmailAndContacts supplies every value that onCreateView reads, so it is called before the
 * dialog is shown. Each option then dismisses the dialog before calling the listener.
 */
package com.lanletia.jobdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanletia.databinding.DialogContactUsBinding;

/**
 * Contact choices for a job: call, email or text message. An option without a number or address
 * is hidden, and text message is hidden when the SMS settings turned it off.
 */
public class DialogContactUs extends DialogFragment {

    /**
     * Receives the choice. onSms gets no number, so the receiver decides where the text goes.
     */
    public interface OnSelectEmailOrContactListener {
        void onEmail(String email);

        void onContact(String contact);

        void onSms();
    }

    private String phone;
    private String email;
    private boolean isTextUsDisabled;
    private OnSelectEmailOrContactListener listener;

    /**
     * Stores the references only; the views read them when they are built.
     */
    public void setEmailAndContacts(String phone, String email, boolean isTextUsDisabled, OnSelectEmailOrContactListener listener) {
        this.phone = phone;
        this.email = email;
        this.isTextUsDisabled = isTextUsDisabled;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogContactUsBinding binding = DialogContactUsBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(v -> dismiss());

        // A null phone number and an empty one hide the row alike.
        binding.tvCall.setVisibility(phone == null || phone.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvCall.setOnClickListener(v -> {
            dismiss();
            listener.onContact(phone);
        });

        binding.tvEmail.setVisibility(email == null || email.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvEmail.setOnClickListener(v -> {
            dismiss();
            listener.onEmail(email);
        });

        // Text message looks only at the flag, so it stays visible even with no phone or email.
        binding.tvSms.setVisibility(isTextUsDisabled ? View.GONE : View.VISIBLE);
        binding.tvSms.setOnClickListener(v -> {
            dismiss();
            listener.onSms();
        });
        return binding.getRoot();
    }
}
