/*
 * The extras choose the mode: certifications if that extra is present, qualifications otherwise.
 * Requirements whose id is already selected are dropped, and the rest are listed in their original
 * order. Tapping one returns it with RESULT_OK; leaving through the navigation button finishes
 * with no result set.
 */
package com.lanletia.fragments.ondemand.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentOndemandCategorySelectionBinding;
import com.lanletia.fragments.ondemand.profile.adapter.CertificationQualificationAdapter;
import com.lanletia.models.OnDemandJobRequirement;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one certification (extras "certifications", "selected_certifications") or qualification
 * ("qualifications", "selected_qualifications") not yet selected; the pick goes back under "data".
 */
public class CertificationQualificationSelectionActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentOndemandCategorySelectionBinding binding =
                DataBindingUtil.setContentView(this, R.layout.fragment_ondemand_category_selection);
        // The presence of "certifications" alone picks the mode and the title; the chosen list
        // extra must be present for the loop below.
        boolean certifications = getIntent().hasExtra("certifications");
        String key = certifications ? "certifications" : "qualifications";
        List<OnDemandJobRequirement> all = (List<OnDemandJobRequirement>) getIntent().getSerializableExtra(key);
        // The selected list may be absent; a null list is treated as nothing selected.
        List<OnDemandJobRequirement> selected = (List<OnDemandJobRequirement>) getIntent().getSerializableExtra("selected_" + key);

        List<OnDemandJobRequirement> choices = new ArrayList<>();
        // Each requirement is kept only if no selected item has an equal id. For example, with ids
        // A, B, C and B selected, the choices are A and C.
        for (OnDemandJobRequirement requirement : all) {
            boolean picked = false;
            if (selected != null) {
                for (OnDemandJobRequirement s : selected) {
                    // The |= scans the whole selected list without breaking and ends true once any
                    // id matches.
                    picked |= s.getId().equals(requirement.getId());
                }
            }
            if (!picked) {
                choices.add(requirement);
            }
        }

        binding.setTitle(getString(certifications ? R.string.ondemand_certifications : R.string.ondemand_qualifications));
        binding.topAppBar.setNavigationOnClickListener(v -> finish());
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCategory.setAdapter(new CertificationQualificationAdapter(choices, requirement -> {
            setResult(RESULT_OK, new Intent().putExtra("data", requirement));
            finish();
        }));
    }
}
