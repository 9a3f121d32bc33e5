/*
 * Hosts the direct deposit form screens under a toolbar whose close icon finishes the activity.
 * showLogo and showTextTitle swap which of the logo and the text title is visible.
 */
package com.lanletia.fragments.onboarding.deposit_form;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.databinding.ActivityDirectDepositFormBinding;

public class DirectDepositFormActivity extends AppCompatActivity {

    ActivityDirectDepositFormBinding binding;
    /**
     * Overwritten on every onCreate, so it points to the most recently created instance.
     */
    static DirectDepositFormActivity _instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDirectDepositFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        _instance = this;

        binding.ivClose.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * After either method runs, exactly one of the two toolbar views is visible.
     */
    public void showLogo() {
        binding.ivToolbarLogo.setVisibility(View.VISIBLE);
        binding.tvToolbarTitle.setVisibility(View.GONE);
    }

    public void showTextTitle() {
        binding.ivToolbarLogo.setVisibility(View.GONE);
        binding.tvToolbarTitle.setVisibility(View.VISIBLE);
    }
}
