/*
 * A single RecyclerView switches between a category adapter and a sub-category adapter.
 * showingSubCategories records which list is on screen, so Back returns from sub-categories to
 * categories instead of closing the activity. Choosing a sub-category opens a level dialog, and
 * the chosen pair is returned with RESULT_OK.
 */
package com.lanletia.fragments.ondemand.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.databinding.FragmentOndemandCategorySelectionBinding;
import com.lanletia.fragments.ondemand.profile.adapter.IndustryAdapter;
import com.lanletia.fragments.ondemand.profile.adapter.IndustrySubCategoryAdapter;
import com.lanletia.fragments.ondemand.profile.presenter.IndustryExperienceLevel;
import com.lanletia.models.OnDemandJobCategory;
import com.lanletia.models.OnDemandJobSubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one industry experience for the on-demand profile: a category from "categories", one of
 * its sub-categories not yet in "selected_categories", then a level. The pick goes back under
 * "experience".
 */
public class OnDemandIndustrySelectionHostActivity extends AppCompatActivity {

    private FragmentOndemandCategorySelectionBinding binding;
    /**
     * Read from the "categories" extra and shown without change each time the category list is
     * displayed.
     */
    private List<OnDemandJobCategory> categories;
    /**
     * Experiences already chosen; a missing extra is replaced by an empty list so the filter loop
     * always has something to iterate.
     */
    private List<IndustryExperienceLevel> selected;
    /**
     * True only while sub-categories are listed; onBackPressed reads it to decide where to go.
     */
    private boolean showingSubCategories = false;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_ondemand_category_selection);
        categories = (List<OnDemandJobCategory>) getIntent().getSerializableExtra("categories");
        selected = (List<IndustryExperienceLevel>) getIntent().getSerializableExtra("selected_categories");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
        // The navigation button goes through onBackPressed, so it follows the same two-level rule
        // as the system Back key.
        binding.topAppBar.setNavigationOnClickListener(v -> onBackPressed());
        showCategories();
    }

    private void showCategories() {
        showingSubCategories = false;
        binding.setTitle(getString(R.string.ondemand_choose_industry));
        binding.rvCategory.setAdapter(new IndustryAdapter(categories, this::showSubCategories));
    }

    private void showSubCategories(OnDemandJobCategory category) {
        // Matching is by name: a sub-category is hidden when its name equals the subCategory
        // string of any selected experience. For example, with sub-categories A and B and B
        // selected, only A is listed.
        List<OnDemandJobSubCategory> subCategories = new ArrayList<>();
        for (OnDemandJobSubCategory sub : category.getSubCategories()) {
            boolean picked = false;
            for (IndustryExperienceLevel level : selected) {
                picked |= sub.getName().equals(level.getSubCategory());
            }
            if (!picked) {
                subCategories.add(sub);
            }
        }
        // The flag is set only once the filtered list is ready, just before it is shown.
        showingSubCategories = true;
        binding.setTitle(category.getName());
        binding.rvCategory.setAdapter(new IndustrySubCategoryAdapter(subCategories, this::chooseLevel));
    }

    private void chooseLevel(OnDemandJobSubCategory subCategory) {
        // "which" is the tapped index into this array, so the stored level is the label text
        // itself. Dismissing the dialog leaves the sub-category list showing.
        String[] levels = getResources().getStringArray(R.array.ondemand_experience_levels);
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.ondemand_experience_level)
                .setItems(levels, (dialog, which) -> {
                    IndustryExperienceLevel experience = new IndustryExperienceLevel();
                    experience.setSubCategory(subCategory.getName());
                    experience.setLevel(levels[which]);
                    // The pair goes back under "experience"; IndustryExperienceLevel is
                    // Serializable, so it fits in the Intent.
                    setResult(RESULT_OK, new Intent().putExtra("experience", experience));
                    finish();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        if (showingSubCategories) {
            showCategories();
        } else {
            super.onBackPressed();
        }
    }
}
