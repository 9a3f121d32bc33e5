/*
 * Runs the main screen around a side menu built as two parallel lists: menuTitles feeds the
 * adapter and menuActions holds what a tap does, so a row's position picks its action in
 * onSelectView. A menu destination clears the back stack and replaces the fragment in
 * frame_content, while switchTo stacks a fragment so that back returns to the previous one. Static
 * fields expose the open screen, the last list screen and a push callback to other classes, and
 * onCreate sets them. A notification intent, at creation or through onNewIntent, can pick the
 * first screen; otherwise the first menu row runs. The time-keeping account loads asynchronously,
 * and a time-sheet notification waits for it.
 */
package com.lanletia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.adapters.MenuListAdapter;
import com.lanletia.chat.ChatActivity;
import com.lanletia.databinding.ActivityMainBinding;
import com.lanletia.databinding.MenuListBinding;
import com.lanletia.databinding.MenuLogoutBinding;
import com.lanletia.databinding.NavHeaderMainBinding;
import com.lanletia.databinding.ToolbarBinding;
import com.lanletia.fragments.AboutFragment;
import com.lanletia.fragments.CareerFragment;
import com.lanletia.fragments.JobAlertFragment;
import com.lanletia.fragments.ContactsFragment;
import com.lanletia.fragments.LanguageSettingsFragment;
import com.lanletia.fragments.MainJobListSearchOnly;
import com.lanletia.fragments.SettingsActivity;
import com.lanletia.fragments.alerts_matches.MatchesToolbarFragment;
import com.lanletia.fragments.application_status.ApplicationStatusFragment;
import com.lanletia.fragments.dashboard.DashboardFragment;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.interfaces.SocialMediaView;
import com.lanletia.messages.MessagesFragment;
import com.lanletia.models.AboutMenu;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.MenuTitles;
import com.lanletia.models.TimeSheet;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.MenuCountersPresenter;
import com.lanletia.presenter.SocialMediaData;
import com.lanletia.presenter.SocialMediaPresenter;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The main screen: a side menu of destinations, the chosen destination's fragment in frame_content,
 * and the toolbar those fragments set up.
 */
public class MainActivity extends AppCompatActivity implements MenuListAdapter.OnSelectViewListener,
        CareerFragment.CallBackListener, JobAlertFragment.CallBackListener, SocialMediaView {

    /** What a push tells the open main screen. */
    public interface UpdateCheckerCallback {
        /**
         * Implemented in onCreate by reloading the alert and match counters.
         */
        void onMatchesHasUpdates();

        /**
         * Implemented by marking the first menu row as having updates.
         */
        void onJobsHasUpdates();

        /**
         * Forwarded to the listener given to setOnApplicationStatusUpdateListener, if one is set.
         */
        void onApplicationStatusUpdated();
    }

    /**
     * Only one receiver is held; a later setOnApplicationStatusUpdateListener call replaces the
     * earlier one.
     */
    public interface OnApplicationStatusUpdateListener {
        void onApplicationStatusUpdated();
    }

    /**
     * Set in onCreate and overwritten by each newly created main screen; null before the first
     * one.
     */
    private static MainActivity instance;
    /** Shows fragments in frame_content; the main screen itself. */
    public static MainActivity _fragmentManager;
    /** The list screen that opened the advanced search: "job_list" or "match_list". */
    public static String PREVIOUS_TAG = "job_list";
    public static boolean isJobListRequesting;
    /**
     * onCreate replaces it with a callback bound to that instance's menu, and its methods update
     * the menu adapter.
     */
    public static UpdateCheckerCallback updateCheckerCallback;

    /**
     * The job-alert first-launch tip layer; it is hidden at start and by every menu destination.
     */
    public View frameAlertOverlay;
    /**
     * Comes from the launching intent's client_dashboard extra. When it is null, initMenu adds no
     * Dashboard row, and the job list becomes row 0.
     */
    public ClientDashboard clientDashboard;
    /**
     * Null until loadTimeSheet succeeds; the help row passes whatever it holds at tap time, which
     * can be null.
     */
    public TimeSheet timeSheet;
    /** A time-keeping notification waiting for the user's time-keeping account to load. */
    private Intent timeSheetNotification;
    /** Firestore notification document ids by type, kept by the notification controllers. */
    public HashMap<String, String> fireStoreNotifications = new HashMap<>();

    private ActivityMainBinding binding;
    private ToolbarBinding toolbarBinding;
    private MenuListBinding menuBinding;
    private ActionBarDrawerToggle toggle;
    private PreferenceHelper pref;
    /**
     * Parallel to menuActions: index i in both lists belongs to one row, because addMenu always
     * appends to both together.
     */
    private final List<MenuTitles> menuTitles = new ArrayList<>();
    private final List<Runnable> menuActions = new ArrayList<>();
    private MenuListAdapter menuAdapter;
    /**
     * Kept so that counters and the About children can be updated after initMenu has built the
     * rows.
     */
    private MenuTitles alertsMenu, matchesMenu, careerMenu, aboutMenu;
    private OnApplicationStatusUpdateListener applicationStatusListener;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. The help screen's answer arrives as a HELP_TYPE extra.
     */
    private final ActivityResultLauncher<Intent> helpLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A result that carries no intent does nothing.
                if (result.getData() != null) {
                    onHelpAnswer(result.getData().getStringExtra(HelpActivity.HELP_TYPE));
                }
            });

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        _fragmentManager = this;
        updateCheckerCallback = new UpdateCheckerCallback() {
            @Override
            public void onMatchesHasUpdates() {
                loadCounters();
            }

            @Override
            public void onJobsHasUpdates() {
                // Row 0 is whichever row initMenu added first: the dashboard when clientDashboard
                // is set, otherwise the job list.
                menuTitles.get(0).setHasUpdates(true);
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onApplicationStatusUpdated() {
                if (applicationStatusListener != null) {
                    applicationStatusListener.onApplicationStatusUpdated();
                }
            }
        };
        pref = PreferenceHelper.getInstance(this);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar is the first child of the content page, so its binding is made from that
        // existing child rather than inflated.
        toolbarBinding = ToolbarBinding.bind(binding.contentpage.getChildAt(0));
        setSupportActionBar(toolbarBinding.toolbar);
        // The title is shown by the toolbar's own title view, which setToolbar manages.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toggle ties the toolbar's navigation button to the drawer, and syncState draws the
        // icon for the drawer's current state.
        toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbarBinding.toolbar, R.string.open, R.string.close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        frameAlertOverlay = findViewById(R.id.frame_alert_overlay);
        frameAlertOverlay.setVisibility(View.GONE);
        // The job-alert screen's first-launch tip shows until it is tapped once.
        frameAlertOverlay.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            // Saved so that the tip can be skipped on later launches; the tap also hides it at
            // once.
            pref.save("com.lanletia.first_launch.alert", true);
        });

        // Each of these bindings is made from the parent of a view known to sit inside that
        // layout.
        NavHeaderMainBinding.bind((View) findViewById(R.id.tv_app_version).getParent())
                .tvAppVersion.setText(BuildConfig.VERSION_NAME);
        menuBinding = MenuListBinding.bind((View) findViewById(R.id.rv_menus).getParent());
        // Must be read before initMenu, which decides from it whether the Dashboard row exists.
        clientDashboard = (ClientDashboard) getIntent().getSerializableExtra("client_dashboard");
        initMenu();
        // The result comes back through the SocialMediaView methods below, which fill or hide the
        // social icons.
        new SocialMediaPresenter(this).getSocialMediaLinks();
        loadCounters();
        loadTimeSheet();

        // Example: a new_matches notification opens the matches screen and skips row 0. A
        // show_link notification opens the browser and returns false, so row 0's destination still
        // loads behind it.
        if (!openFromNotification(getIntent())) {
            menuActions.get(0).run();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On an existing screen, only a notification that picks a destination changes what is
        // shown; an intent without a notification type changes nothing.
        openFromNotification(intent);
    }

    private void initMenu() {
        if (clientDashboard != null) {
            addMenu(getString(R.string.menu_dashboard), R.drawable.ic_menu_dashboard, () -> showDestination(DashboardFragment.class));
        }
        addMenu(getString(R.string.job_list), R.drawable.ic_menu_jobs, () -> {
            // Lets the advanced search know it was opened from the job list rather than from
            // matches.
            PREVIOUS_TAG = "job_list";
            showDestination(MainJobListSearchOnly.class);
        });
        alertsMenu = addMenu(getString(R.string.screen_jobalert), R.drawable.ic_menu_alerts, () -> showDestination(JobAlertFragment.class));
        matchesMenu = addMenu(getString(R.string.screen_jobmatches), R.drawable.ic_menu_matches, () -> {
            PREVIOUS_TAG = "match_list";
            showDestination(MatchesToolbarFragment.class);
        });
        addMenu(getString(R.string.screen_messages), R.drawable.ic_menu_messages, () -> showDestination(MessagesFragment.class));
        careerMenu = addMenu(getString(R.string.screen_career_res), R.drawable.ic_menu_career, () -> showDestination(CareerFragment.class));
        // The applications row appears only when this stored flag is true.
        if (pref.getBoolean("is_show_application_status_menu")) {
            addMenu(getString(R.string.job_applications), R.drawable.ic_menu_applications, () -> showDestination(ApplicationStatusFragment.class));
        }
        addMenu(getString(R.string.menu_offices), R.drawable.ic_menu_offices, () -> showDestination(ContactsFragment.class));
        // The stored text is both the row's title and its switch: when it is missing or empty, no
        // refer row is added.
        if (pref.getString("refer_us_menu") != null && !pref.getString("refer_us_menu").isEmpty()) {
            addMenu(pref.getString("refer_us_menu"), R.drawable.ic_menu_refer, () -> startActivity(new Intent(this, ReferAFriendActivity.class)));
        }
        addMenu(getString(R.string.menu_profile), R.drawable.ic_menu_profile, () -> startActivity(new Intent(this, SettingsActivity.class)));
        addMenu(getString(R.string.menu_help), R.drawable.ic_menu_help, () -> {
            Intent help = new Intent(this, HelpActivity.class);
            // May be null if the time-keeping account has not loaded or does not exist.
            help.putExtra("time_sheet", timeSheet);
            helpLauncher.launch(help);
        });
        addMenu(getString(R.string.language), R.drawable.ic_menu_language, () -> showDestination(LanguageSettingsFragment.class));
        aboutMenu = addMenu(getString(R.string.screen_about), R.drawable.ic_menu_about, () -> showDestination(AboutFragment.class));

        menuAdapter = new MenuListAdapter(this, menuTitles, this);
        menuBinding.rvMenus.setLayoutManager(new LinearLayoutManager(this));
        menuBinding.rvMenus.setAdapter(menuAdapter);
        // The logout entry sits outside the list, so it gets its own click handler.
        MenuLogoutBinding.bind(findViewById(R.id.menu_logout)).getRoot().setOnClickListener(v -> logout());

        // The About sub-menus come from the server.
        Executors.newSingleThreadExecutor().execute(() -> {
            List<AboutMenu> subMenus = APIConnections.aboutMenuList();
            runOnUiThread(() -> {
                // The children are appended, so the About row holds them once the adapter
                // refreshes.
                aboutMenu.getChildList().addAll(subMenus);
                menuAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Appends to both parallel lists at once, so a row's index in menuTitles is also its action's
     * index in menuActions. Rows are therefore numbered in the order initMenu calls this method.
     */
    private MenuTitles addMenu(String title, int icon, Runnable action) {
        MenuTitles menu = new MenuTitles(title, ContextCompat.getDrawable(this, icon), null, new ArrayList<>());
        menuTitles.add(menu);
        menuActions.add(action);
        return menu;
    }

    /**
     * The presenter is built with the stored user and returns the alert and match counts through
     * the lambda, which sets both menu counters.
     */
    private void loadCounters() {
        new MenuCountersPresenter(this, AppController.getInstance().getDBAccess().getUser(),
                (keyword, jobMatches) -> updateDrawerAlertCount(keyword, jobMatches));
    }

    /** The user's time keeping account, which help and the client dashboard pass on; null without one. */
    private void loadTimeSheet() {
        // On success the account is kept and any waiting time-sheet notification is opened; a
        // failure leaves timeSheet null and changes nothing.
        new TimeSheetPresenter(this).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet data) {
                timeSheet = data;
                openTimeSheet();
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
            }
        });
    }

    /** Opens the screen a notification names; false when the intent names none. */
    private boolean openFromNotification(Intent intent) {
        // An intent without this extra is a normal launch, and the caller then shows row 0.
        String type = intent.getStringExtra("notification_type");
        if (type == null) {
            return false;
        }
        switch (type) {
            // These types open something over the main screen and return false, so on a cold start
            // row 0 still loads beneath it.
            case "show_link":
                Commons.openBrowser(this, intent.getStringExtra("notification_url"));
                return false;
            // These types choose the destination themselves and return true.
            case "new_matches":
                showDestination(MatchesToolbarFragment.class);
                return true;
            case "new_jobs":
                showDestination(MainJobListSearchOnly.class);
                return true;
            case "application_status":
                showDestination(ApplicationStatusFragment.class);
                return true;
            case "show_messages":
                showDestination(MessagesFragment.class);
                return true;
            case "message_activity":
                startActivity(new Intent(this, ChatActivity.class));
                return false;
            case "timesheet":
            case "timekeeping":
                // On a cold start the time-keeping account is still loading; it opens once it has.
                timeSheetNotification = intent;
                openTimeSheet();
                return false;
            case "onboarding_new_status":
                startActivity(new Intent(this, OnBoardingHostActivity.class));
                return false;
            default:
                return false;
        }
    }

    /** The time sheets a notification asked for, once the user's time-keeping account is loaded. */
    private void openTimeSheet() {
        // Proceeds only when both the account and a waiting notification exist. The notification
        // is cleared before the screen starts, so a second call cannot open it again.
        if (timeSheet != null && timeSheetNotification != null) {
            Intent timeKeeping = new Intent(this, TimeSheetActivity.class);
            timeKeeping.putExtra("time_sheet", timeSheet);
            timeKeeping.putExtra("time_sheet_id", timeSheetNotification.getStringExtra("time_sheet_id"));
            timeSheetNotification = null;
            startActivity(timeKeeping);
        }
    }

    private void onHelpAnswer(String helpType) {
        // Applying to or referring a job leads to the job list, and adding a keyword leads to job
        // alerts; any other answer keeps the current screen.
        if (HelpActivity.APPLY_JOB.equals(helpType) || HelpActivity.REFER_A_JOB.equals(helpType)) {
            showDestination(MainJobListSearchOnly.class);
        } else if (HelpActivity.ADD_KEYWORD.equals(helpType)) {
            showDestination(JobAlertFragment.class);
        }
    }

    private void logout() {
        // Preferences and every local table are cleared first. The splash screen then starts in a
        // fresh task, which drops this and every other screen of the old task.
        pref.clearPrefs();
        AppController.getInstance().getDBAccess().clearAllData();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A menu destination: the back stack is cleared and the drawer closed. */
    private void showDestination(Class<? extends Fragment> fragmentClass) {
        // The job-alert tip belongs to that screen; it shows again there until it is tapped.
        frameAlertOverlay.setVisibility(View.GONE);
        // Popping inclusively with a null name empties the whole back stack, so back from a menu
        // destination does not return to fragments that switchTo stacked.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // A new fragment instance is created through the fragment factory each time, even when the
        // same destination is already showing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), fragmentClass.getName()))
                .commit();
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /** Shows a fragment in frame_content with the given arguments; back returns to the one before. */
    public void switchTo(Class<? extends Fragment> fragmentClass, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass.getName());
        // The arguments are attached before the commit, so the new fragment can read them when it
        // is created.
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, fragment)
                .addToBackStack(fragmentClass.getSimpleName())
                .commit();
    }

    /**
     * The title text is set even when its view is hidden, and the toolbar is shown in every case.
     */
    public void setToolbar(boolean isLogoVisible, boolean isTitleVisible, String title) {
        toolbarBinding.toolbarLogo.setVisibility(isLogoVisible ? View.VISIBLE : View.GONE);
        toolbarBinding.toolbarTitle.setVisibility(isTitleVisible ? View.VISIBLE : View.GONE);
        toolbarBinding.toolbarTitle.setText(title);
        showToolbar();
    }

    public void setDashboardToolbar() {
        // Logo only; the empty title is set but not visible.
        setToolbar(true, false, "");
    }

    public void showToolbar() {
        getSupportActionBar().show();
        toolbarBinding.appbarLayout.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        // Only the app bar layout is hidden; showToolbar also shows the support action bar again.
        toolbarBinding.appbarLayout.setVisibility(View.GONE);
    }

    /** True: a back arrow instead of the drawer toggle, and the drawer locked. */
    public void enableViews(boolean enable) {
        // While enabled, the back arrow calls onBackPressed, which closes an open drawer first or
        // otherwise goes back as usual.
        if (enable) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toggle.setToolbarNavigationClickListener(v -> onBackPressed());
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            // Removing the listener hands the navigation button back to the drawer toggle.
            toggle.setToolbarNavigationClickListener(null);
        }
    }

    public void setOnApplicationStatusUpdateListener(OnApplicationStatusUpdateListener listener) {
        applicationStatusListener = listener;
    }

    @Override
    public void onSelectView(int position) {
        // The row's update mark is cleared before its action runs; its counter is left as it is.
        menuTitles.get(position).setHasUpdates(false);
        menuActions.get(position).run();
    }

    @Override
    public void onSelectAboutTitle(String menuName, String websiteAddress) {
        // Only the address is used; the menu name is ignored.
        Commons.openBrowser(this, websiteAddress);
    }

    @Override
    public void updateCareerCounter(int count) {
        careerMenu.setCounter(count);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDrawerAlertCount(int alerts, int matches) {
        // Both counters change before a single adapter refresh.
        alertsMenu.setCounter(alerts);
        matchesMenu.setCounter(matches);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShowSocialMediaLoading() {
        menuBinding.pbMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideSocialMediaLoading() {
        menuBinding.pbMenu.setVisibility(View.GONE);
    }

    @Override
    public void onGetSocialMedia(SocialMediaData data) {
        // The row of social icons is shown, and each icon opens its own link from the data.
        menuBinding.llSocialMedia.setVisibility(View.VISIBLE);
        menuBinding.ivFb.setOnClickListener(v -> BasicUtils.visitWebsiteIntent(this, data.getFacebook()));
        menuBinding.ivIg.setOnClickListener(v -> BasicUtils.visitWebsiteIntent(this, data.getInstagram()));
        menuBinding.ivLinkedIn.setOnClickListener(v -> BasicUtils.visitWebsiteIntent(this, data.getLinkedin()));
        menuBinding.ivTwitter.setOnClickListener(v -> BasicUtils.visitWebsiteIntent(this, data.getTwitter()));
        menuBinding.ivYoutube.setOnClickListener(v -> BasicUtils.visitWebsiteIntent(this, data.getYoutube()));
    }

    @Override
    public void onSocialMediaError(String message) {
        // On error the whole row of social icons is hidden.
        menuBinding.llSocialMedia.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when it is closed does back reach fragments or
        // leave the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
