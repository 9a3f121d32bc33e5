/*
 * Shows a three-page onboarding pager and then sets up the first user. On creation it clears the
 * local database. Next moves through the pages, while Done on the last page or Previous starts
 * office selection. Office selection fetches the company's contacts. With several offices it hands
 * off to NearestOfficeActivity. With one or none it creates a user, stores a blank local User and
 * opens MainActivity. Any failure shows a dialog that wipes preferences and the stored user, then
 * closes the screen.
 */
package com.lanletia;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.database.DBAccess;
import com.lanletia.fragments.NearestOfficeActivity;
import com.lanletia.fragments.WizardFragment;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.models.User;
import com.lanletia.presenter.CreateUserPresenter;
import com.lanletia.presenter.LocationPresenter;

import java.util.ArrayList;
import java.util.List;

public class WizardActivity extends AppCompatActivity {

    private static final String TAG = "WizardActivity";
    private WizardPagerAdapter wizardPagerAdapter;
    private ViewPager2 pager;
    private TextView previousButton, nextButton;
    private TabLayout tabLayout;
    /**
     * Preference key for the first-launch flag, built the same way as in SplashActivity.
     */
    private String FIRST_LAUNCH;
    private PreferenceHelper pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);

        pref = PreferenceHelper.getInstance(this);
        FIRST_LAUNCH = "staffmax" + getString(R.string.prefs_key_first_launch);

        DBAccess dbAccess = AppController.getInstance().getDBAccess();
        // The wizard always starts from an empty database, removing any earlier user or contacts.
        dbAccess.clearAllData();

        pager = findViewById(R.id.activity_wizard_universal_pager);
        previousButton = findViewById(R.id.activity_wizard_universal_previous);
        nextButton = findViewById(R.id.activity_wizard_universal_next);
        tabLayout = findViewById(R.id.tab_layout);

        wizardPagerAdapter = new WizardPagerAdapter(this);

        pager.setAdapter(wizardPagerAdapter);
        nextButton.setText(getString(R.string.next));

        // The empty configurator leaves tabs untitled, so the TabLayout acts as a page indicator
        // kept in sync with the pager.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
        }).attach();

        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.primary_dark));
        previousButton.setTextColor(getResources().getColor(R.color.general_white));
        nextButton.setTextColor(getResources().getColor(R.color.general_white));

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Index 2 is the last of the adapter's three pages, so the button reads Done
                // there.
                if (position == 2) {
                    nextButton.setText(getString(R.string.done));
                } else {
                    nextButton.setText(getString(R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Previous skips straight to location selection. Disabling it first stops a second tap
        // from starting another request.
        previousButton.setOnClickListener(view -> {
            previousButton.setEnabled(false);
            initLocationSelection();
        });

        nextButton.setOnClickListener(view -> {
            // On the last page, Next starts location selection instead of advancing.
            if (pager.getCurrentItem() == 2) {
                initLocationSelection();
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
    }

    private void openMainAct() {
        // With the flag set to "false" and a user id stored, SplashActivity sends later launches
        // to MainActivity.
        PreferenceHelper.getInstance(this).save(FIRST_LAUNCH, "false");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void initLocationSelection() {
        // Every path hides this dialog: directly for several offices or a failure, or in the
        // CreateUserPresenter callbacks otherwise.
        Commons.showProgressDialog(this, getString(R.string.please_wait));

        new LocationPresenter().getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
                // A null list is replaced with an empty one, so initSelectLocations takes its
                // zero-contact branch.
                if (company.getContactList() == null) {
                    company.setContactList(new ArrayList<>());
                }
                initSelectLocations(company.getContactList());
            }

            @Override
            public void onFailedGetLocation(String errorMessage) {
                Commons.hideProgressDialog();
                showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * The branch depends on the contact count. More than one hands the choice to
     * NearestOfficeActivity. Exactly one creates a user tied to it only if it is a corporate
     * office. None creates a user with an empty location id.
     */
    private void initSelectLocations(List<Contact> contacts) {
        if (contacts.size() > 1) {
            Commons.hideProgressDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_main", true);
            Intent intent = new Intent(this, NearestOfficeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if (contacts.size() == 1) {
            pref.save("user_already_created", "true");
            DBAccess dbAccess = AppController.getInstance().getDBAccess();

            boolean isCorpOfficeSet = false;

            // With a single contact, its website URL is saved whatever its type. Office details
            // and the contact are stored only when its corporate flag equals 1.
            for (Contact contact : contacts) {
                pref.save("SELECTED_OFFICE_WEBSITE_URL", contact.getWebsiteUrl());
                if (contact.getIsCorporateOffice() == 1) {
                    dbAccess.storeContacts(contact);
                    pref.save("selected_nearest_office", contact.getId());
                    pref.save("state_office", contact.getState());
                    pref.save("selected_office_phone", contact.getPhone());
                    pref.save("selected_office_email", contact.getEmail());
                    initialUserCreation(contact.getId());
                    isCorpOfficeSet = true;
                    break;
                }
            }

            if (!isCorpOfficeSet) {
                initialUserCreation("");
            }
        } else {
            pref.save("user_already_created", "true");
            initialUserCreation("");
        }
    }

    private void initialUserCreation(String locationId) {
        new CreateUserPresenter(this, locationId, new CreateUserPresenter.OnCreateUserListener() {
            @Override
            public void onSuccessCreateUser() {
                Commons.hideProgressDialog();
                // The id is read from the same key SplashActivity checks; an empty value there
                // would send the next launch back through the wizard.
                String userId = pref.getString("com.lanletia.helpers.USER_ID.staffmax");
                System.out.println("USER CREATED: " + userId);

                // Create user.
                User user = new User();
                user.setFirstName("");
                user.setLastName("");
                user.setEmail("");
                user.setPhone("");
                user.setUserID(userId);
                // The stored email is empty, so SplashActivity skips the client dashboard fetch on
                // later launches.
                AppController.getInstance().getDBAccess().storeUser(user);

                openMainAct();
            }

            @Override
            public void onFailedCreateUser(String msg) {
                Commons.hideProgressDialog();
                showErrorMsg(msg);
            }
        });
    }

    private void showErrorMsg(String msg) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        materialAlertDialogBuilder.setCancelable(false);
        materialAlertDialogBuilder.setTitle("Error");
        materialAlertDialogBuilder.setMessage(msg);

        //set positive button
        materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            // Preferences and the stored user are wiped before closing, so an aborted setup leaves
            // no partial user behind.
            pref.clearPrefs();
            AppController.getInstance().getDBAccess().clearUser();
            finish();
        });

        //show material alert dialog
        materialAlertDialogBuilder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Supplies a fixed three pages, each a WizardFragment built from its position.
     */
    public static class WizardPagerAdapter extends FragmentStateAdapter {

        public WizardPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return WizardFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            // Must stay in step with the index 2 checks for the last page in onCreate.
            return 3;
        }
    }
}
