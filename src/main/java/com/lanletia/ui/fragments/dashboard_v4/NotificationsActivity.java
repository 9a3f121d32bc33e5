/*
 * Shows a list of inbox entries passed in through the intent extra "inbox_list" and keeps adding
 * one-way messages from a Firestore conversations query. onCreate styles the toolbar and binds the
 * list to a RecyclerView. It then asks ProfileInfoPresenter for the member's groups, and the
 * snapshot listener is attached only after that call succeeds. The listener queries with those
 * groups plus the user's email or "anonymous", and it shares inboxList with the adapter, changing
 * and re-sorting it before notifying the adapter. onDestroy detaches the listener.
 */
package com.lanletia.ui.fragments.dashboard_v4;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityDashboardNotificationsBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Inbox;
import com.lanletia.models.MemberItem;
import com.lanletia.models.User;
import com.lanletia.presenter.ProfileInfoPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NotificationsActivity extends AppCompatActivity {
    private final static String TAG = "NotificationsActivity";

    ActivityDashboardNotificationsBinding binding;

    private NotificationAdapter adapter;
    private List<Inbox> inboxList;

    /**
     * Held so onDestroy can detach the snapshot listener. It stays null until the profile lookup
     * succeeds and is never set if that lookup fails.
     */
    ListenerRegistration messageListener;
    /**
     * Cleared after the first snapshot callback, which is ignored entirely, error included. Only
     * later callbacks merge changes into inboxList.
     */
    boolean isInitial = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_notifications);

        binding.ivBack.setOnClickListener(view -> finish());

        binding.rlToolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        binding.ivBack.setColorFilter(BasicUtils.getToolbarIconColor());

        BasicUtils.systemBarLollipop(this);

        // The received list is shared with the adapter as is, so additions made by the listener
        // show without building a new adapter.
        inboxList = (List<Inbox>) getIntent().getSerializableExtra("inbox_list");

        initAdapter();

        getUserInfo();
    }

    private void initAdapter() {
        // The item-click callback is empty, so tapping a row does nothing on this screen.
        adapter = new NotificationAdapter(inboxList, false, (inbox, position, messageId) -> {

        });
        binding.rvNotification.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNotification.setAdapter(adapter);
    }

    private void getUserInfo() {
        new ProfileInfoPresenter(binding.getRoot().getContext()).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                // A null or empty group list is replaced by a new mutable list, because
                // initNotificationListener appends to it.
                if (memberItem.getGroups() == null || memberItem.getGroups().size() <= 0) {
                    initNotificationListener(new ArrayList<>());
                } else {
                    initNotificationListener(memberItem.getGroups());
                }
            }

            @Override
            public void onFailedGetProfile(String msg) {
                // On failure only an alert is shown and no listener is attached, so the screen
                // keeps the list from the intent.
                Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), getString(R.string.error), msg, true, () -> {

                });
            }
        });
    }

    private void initNotificationListener(List<String> groups) {
        User user = AppController.getInstance().getDBAccess().getUser();

        // A user with an email matches conversations addressed to "all" or to that email. A user
        // without an email matches only "anonymous".
        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
            groups.add("all");
            groups.add(user.getEmail());
        } else {
            groups.add("anonymous");
        }

        // keep at most 10 values: "all", the email and the first 8 groups
        if (groups.size() > 10) {
            // Worked example: 10 groups plus "all" and the email make 12 values. The loop copies
            // indices 0 to 7, and the list is rebuilt as "all", the email and those 8, ten values
            // in total.
            List<String> updatedGroupList = new ArrayList<>();
            int i = 0;
            while (i < groups.size()) {
                if (i != 8) {
                    updatedGroupList.add(groups.get(i));
                    i++;
                } else
                    break;
            }
            groups.clear();
            groups.add("all");
            groups.add(user.getEmail());
            groups.addAll(updatedGroupList);
        }

        messageListener = FirebaseFirestore.getInstance()
                .collection("staffmax/staffmax/conversations")
                .whereArrayContainsAny("participants", groups)
                .addSnapshotListener((value, e) -> {
                    // Callbacks that arrive while the activity is finishing are ignored, but
                    // isInitial is still cleared.
                    if (!isFinishing()) {
                        if(!isInitial) {
                            if (e != null) {
                                Log.d(TAG, "Error getting message: " + e.getMessage());
                                return;
                            }

                            if (value != null) {
                                for (DocumentChange dc : value.getDocumentChanges()) {
                                    Log.d(TAG, "DC TYPE: " + dc.getType());
                                    if (dc.getType() == DocumentChange.Type.ADDED
                                            || dc.getType() == DocumentChange.Type.MODIFIED) {
                                        Inbox inbox = new Inbox();
                                        HashMap<String, Object> dataMap = (HashMap<String, Object>) dc.getDocument().get("lastMessage");
                                        inbox.setInboxData(dataMap, (ArrayList<String>) dc.getDocument().get("participants"));
                                        // Only changes whose lastMessage has an isOneWay key are
                                        // added. Each qualifying ADDED or MODIFIED change appends
                                        // a new Inbox.
                                        if (dataMap.containsKey("isOneWay")) {
                                            inbox.setOneWay(true);
                                            inboxList.add(inbox);
                                        }
                                    }
                                }

                                // Sorts by priority, highest first, then by date, newest first. An
                                // entry with priority 3 comes before any with priority 0, and
                                // among equal priorities the later date comes first.
                                Collections.sort(inboxList, (o1, o2) -> {
                                    int compare = Long.compare(o2.getPriority(), o1.getPriority());
                                    if (compare == 0) {
                                        compare = Long.compare(o2.getDate(), o1.getDate());
                                    }
                                    return compare;
                                });
                                adapter.notifyDataSetChanged();
                            }
                            Log.d(TAG, "inbox list: "+inboxList.size());

                        }
                    }

                    isInitial = false;
                });
    }

    @Override
    protected void onDestroy() {
        // Removing the registration stops callbacks that would otherwise touch inboxList and the
        // adapter after the activity is gone.
        if (messageListener != null) {
            messageListener.remove();
            messageListener = null;
        }
        super.onDestroy();
    }

}
