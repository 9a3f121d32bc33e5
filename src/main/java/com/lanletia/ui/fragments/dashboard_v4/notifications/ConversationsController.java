/*
 * Builds the dashboard inbox list from two sources: one-way conversation documents from Firestore,
 * and notification counters kept in preferences. init handles one document change at a time,
 * filtering it, setting its read state and inserting or updating an entry in the caller's list,
 * then hands the list back through the listener. initCreatingLocalNotification records a counter
 * and a JSON count/timestamp per notification type. initLocalNotificationCounter later reads these
 * to build localInbox and removeList, which initSorting merges into a list and orders.
 * initLocalNotificationCounter must run before initSorting, because localInbox and removeList are
 * created only there.
 */
package com.lanletia.ui.fragments.dashboard_v4.notifications;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.ComparisonChain;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Inbox;
import com.lanletia.models.LocalNotification;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConversationsController {
    private final static String TAG = "ConversationsController";

    /**
     * Type codes used by the switches in showNotificationMessageFor and
     * initCreatingLocalNotification. SHIFT_FILLED and ASSIGNED_SHIFT have no case in either
     * switch, so initCreatingLocalNotification returns early for them.
     */
    public static final int ON_BOARDING_NOTIFICATION = 0;
    public static final int MESSAGE_NOTIFICATION = 1;
    public static final int ON_DEMAND_NOTIFICATION = 2;
    public static final int TIME_KEEPING_NOTIFICATION = 3;
    public static final int JOB_LIST_NOTIFICATION = 4;

    public static final int SHIFT_FILLED = 5;
    public static final int ASSIGNED_SHIFT = 6;
    public static final int JOB_OFFER = 7;

    private Context context;
    private PreferenceHelper preferenceHelper;
    /**
     * Set by initLocalNotificationCounter and read by showNotificationMessageFor,
     * isLocalNotificationExists and clearLocalNotification. It is the caller's own list, so
     * job-offer count updates change it in place.
     */
    private List<Inbox> inboxList;
    /**
     * Local entries whose counter has dropped back to zero. clearLocalNotification fills it, and
     * initSorting removes its entries from the merged list.
     */
    public ArrayList<Inbox> removeList;
    /**
     * Local entries built from the preference counters, sorted newest first, which initSorting
     * appends to the list it is given.
     */
    public List<Inbox> localInbox;
    private Gson gson;


    public ConversationsController(Context context) {
        this.context = context;
        preferenceHelper = PreferenceHelper.getInstance(context);
        gson = new Gson();
    }

    /**
     * Processes one Firestore document change against inboxList and changes that list in place.
     * The listener receives the list in every case. REMOVED changes and documents without
     * lastMessage leave the list unchanged.
     */
    public void init(User user, List<Inbox> inboxList, List<String> groups, DocumentChange documentChange, ConversationsControllerListener listener) {
        Log.d(TAG, "DC TYPE: " + documentChange.getType());
        if (documentChange.getDocument().contains("lastMessage")) {
            if (documentChange.getType() == DocumentChange.Type.ADDED
                    || documentChange.getType() == DocumentChange.Type.MODIFIED) {
                Inbox inbox = new Inbox();
                String documentId = documentChange.getDocument().getId();
                boolean updatableFlag = false;

                if (documentChange.getDocument().contains("isOneWay")) {
                    updatableFlag = documentChange.getDocument().getBoolean("isOneWay");
                }

                HashMap<String, Object> dataMap = (HashMap<String, Object>) documentChange.getDocument().get("lastMessage");
                inbox.setInboxData(dataMap, (ArrayList<String>) documentChange.getDocument().get("participants"));

                boolean isNotExpiredDate = false;
                // anonymous users only see messages from the last day
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.add(Calendar.DAY_OF_YEAR, -1);
                Date yesterday = cal.getTime();
                Date inboxDate = new Date(inbox.getDate());
                // A user with an email keeps every message. A user without one keeps a message
                // only if groups contain "anonymous" and its date is later than this moment
                // yesterday. For example, a message 30 hours old is dropped and one 2 hours old is
                // kept.
                if ((yesterday.before(inboxDate) && groups.contains("anonymous"))
                        || (user.getEmail() != null && !user.getEmail().isEmpty())) {
                    isNotExpiredDate = true;
                }

                Log.d(TAG, "Message: " + inbox.getMessage() + " // is not expired date: " + isNotExpiredDate);

                if (isNotExpiredDate) {
                    // Only one-way messages, marked by an isOneWay key in lastMessage and having
                    // status "sent", become entries.
                    if (dataMap.containsKey("isOneWay")
                            && inbox.getStatus().equals("sent")) {
                        inbox.setDocumentId(documentId);
                        boolean is_delete = false;
                        // A document whose deletedBy contains the user's email is neither added
                        // nor updated. It can still be recorded in fireStoreNotifications below.
                        if (documentChange.getDocument().contains("deletedBy")) {
                            ArrayList<String> arrayList = (ArrayList<String>) documentChange.getDocument().get("deletedBy");
                            if (arrayList != null
                                    && arrayList.contains(user.getEmail())) {
                                is_delete = true;
                            }
                        }

                        boolean is_visible = true;
                        // If clearBy contains the email, the entry is forced to read and is kept
                        // out of fireStoreNotifications.
                        if (documentChange.getDocument().contains("clearBy")) {
                            ArrayList<String> arrayList = (ArrayList<String>) documentChange.getDocument().get("clearBy");
                            if (arrayList != null
                                    && arrayList.contains(user.getEmail())) {
                                is_visible = false;
                            }
                        }

                        // When seenBy is present, a user with an email has read the entry if
                        // seenBy holds the email or the user ID; a user without an email needs the
                        // user ID. When seenBy is absent, the entry is unread unless it was
                        // cleared.
                        if (documentChange.getDocument().contains("seenBy")) {
                            ArrayList<String> arrayList = (ArrayList<String>) documentChange.getDocument().get("seenBy");
                            boolean isUnread = true;
                            if (arrayList != null) {
                                if (user.getEmail() != null
                                        && !user.getEmail().isEmpty()) {
                                    if (arrayList.contains(user.getEmail())
                                            || arrayList.contains(user.getUserID())) {
                                        isUnread = false;
                                    }
                                } else {
                                    if (arrayList.contains(user.getUserID())) {
                                        isUnread = false;
                                    }
                                }
                            }

                            inbox.setUnread(isUnread);
                            if (!is_visible) {
                                inbox.setUnread(false);
                            }
                        } else {
                            inbox.setUnread(is_visible);
                        }

                        inbox.setOneWay(true);

                        if (is_visible) {
                            // Visible documents are recorded in the main activity's map from
                            // document ID to inbox type.
                            MainActivity.getInstance().fireStoreNotifications.put(documentChange.getDocument().getId(), inbox.getType());
                        }
                        boolean isExist = false;
                        int inboxPosition = 0;
                        Inbox inboxElement = new Inbox();
                        // Linear search by document ID. inboxElement is used only when a match is
                        // found.
                        for (int i = 0; i < inboxList.size(); i++) {
                            inboxElement = inboxList.get(i);
                            if (inboxElement.getDocumentId() != null
                                    && inboxElement.getDocumentId().equals(documentId)) {
                                isExist = true;
                                inboxPosition = i;
                                break;
                            }
                        }
                        if (!is_delete) {
                            // On a match the existing object is kept, and only its unread state,
                            // message and date are copied from the new change.
                            if (isExist) {
                                inboxElement.setUnread(inbox.isUnread());
                                inboxElement.setMessage(inbox.getMessage());
                                inboxElement.setDate(inbox.getDate());
                                inboxList.set(inboxPosition, inboxElement);
                            } else {
                                inboxList.add(inbox);
                            }
                        }
                    }
                }
            }

            listener.onGetData(inboxList);
        } else {
            listener.onGetData(inboxList);
        }
    }

    /**
     * True when inboxList already holds a local entry (message ID "local_notification") of the
     * same type. It does not look at localInbox. Job-offer entries use a different message ID, so
     * they never match.
     */
    private boolean isLocalNotificationExists(Inbox inbox) {
        if (inboxList.size() > 0) {
            for (Inbox tempInbox : inboxList) {
                if (tempInbox.getType().equals(inbox.getType())
                        && tempInbox.getMessageId().equals("local_notification")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Rebuilds localInbox and removeList from the preference counters for the given list.
     * Collections.sort is stable, so the order of the calls below only decides the order of
     * entries that have equal dates.
     */
    public void initLocalNotificationCounter(List<Inbox> inboxList) {
        this.inboxList = inboxList;
        localInbox = new ArrayList<>();

        removeList = new ArrayList<>();

        showNotificationMessageFor("com.staffmax.staffmaxjobs_messages_count");
        showNotificationMessageFor("com.staffmax.staffmaxjobs_jobs_count");
        showNotificationMessageFor("com.staffmax.staffmaxjobs_on_boarding_notification_count");
        showNotificationMessageFor("com.staffmax.staffmaxjobs_time_keeping_count");
        showNotificationMessageFor("com.staffmax.staffmaxjobs_on_demand_count");
        showNotificationMessageFor("com.staffmax.staffmaxjobs_shift_offer_count");

        Collections.sort(this.localInbox,
                (o1, o2) -> ComparisonChain.start()
                        .compare(o2.getDate(), o1.getDate())
                        .result());

        clearLocalNotification();
    }

    /**
     * Turns one preference counter into at most one local entry. A counter of 0, or a key not
     * covered by the switch, returns without an entry. For example, a stored onboarding count of 1
     * gives an "onboarding" entry dated from the stored JSON timestamp, or from now if none is
     * stored.
     */
    private void showNotificationMessageFor(String sharedFlag) {
        int notificationFlag = 0;
        int notificationType = -1;

        switch (sharedFlag) {
            case "com.staffmax.staffmaxjobs_on_boarding_notification_count": //onboarding
                notificationFlag = preferenceHelper.getInt("com.staffmax.staffmaxjobs_on_boarding_notification_count");
                notificationType = ON_BOARDING_NOTIFICATION;
                break;
            case "com.staffmax.staffmaxjobs_messages_count": //message
                notificationFlag = preferenceHelper.getInt("com.staffmax.staffmaxjobs_messages_count");
                notificationType = MESSAGE_NOTIFICATION;
                break;
            case "com.staffmax.staffmaxjobs_on_demand_count": //shift notification
                notificationFlag = preferenceHelper.getInt("com.staffmax.staffmaxjobs_on_demand_count");
                notificationType = ON_DEMAND_NOTIFICATION;
                break;
            case "com.staffmax.staffmaxjobs_time_keeping_count"://timesheet
                notificationFlag = preferenceHelper.getInt("com.staffmax.staffmaxjobs_time_keeping_count");
                notificationType = TIME_KEEPING_NOTIFICATION;
                break;
            case "com.staffmax.staffmaxjobs_jobs_count"://joblist
                notificationFlag = preferenceHelper.getInt("com.staffmax.staffmaxjobs_jobs_count");
                notificationType = JOB_LIST_NOTIFICATION;
                break;
            case "com.staffmax.staffmaxjobs_shift_offer_count"://job offer
                notificationFlag = preferenceHelper.getInt("com.staffmax.staffmaxjobs_shift_offer_count");
                notificationType = JOB_OFFER;
                break;
        }

        Log.d(TAG, "Notification type: " + notificationType + " // count: " + notificationFlag);

        if (notificationFlag == 0) return;

        Inbox inbox = new Inbox();
        inbox.setDocumentId("local_notification");
        inbox.setMessage_id("local_notification");
        inbox.setDate(new Date().getTime());
        inbox.setUnread(true);


        // The message type adds no entry. Onboarding, on-demand and timesheet entries take their
        // date from stored JSON, while the job-list entry keeps the current time.
        switch (notificationType) {
            case ON_BOARDING_NOTIFICATION:
                String title = getString(R.string.onboarding);
                String message = getString(R.string.you_have_a_new_onboarding_packet_to_complete);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("onboarding");
                String json = preferenceHelper.getString("local_notification_onboarding_count");
                if (!(json == null || json.isEmpty())) {
                    LocalNotification lnJson = gson.fromJson(json, LocalNotification.class);
                    inbox.setDate(lnJson.getDateTime());
                }
                if (!isLocalNotificationExists(inbox))
                    localInbox.add(inbox);
                break;
            case MESSAGE_NOTIFICATION:
                break;
            case ON_DEMAND_NOTIFICATION:
                title = getString(R.string.ondemand_jobs);
                message = getString(R.string.new_ondemand_opportunities_are_waiting);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("show_ondemand");
                json = preferenceHelper.getString("local_notification_shift_count");
                if (!(json == null || json.isEmpty())) {
                    LocalNotification lnJson = gson.fromJson(json, LocalNotification.class);
                    inbox.setDate(lnJson.getDateTime());
                }
                if (!isLocalNotificationExists(inbox))
                    localInbox.add(inbox);
                break;
            case TIME_KEEPING_NOTIFICATION:
                title = getString(R.string.time_keeping);
                message = getString(R.string.you_have_new_timesheet);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("timesheet");
                json = preferenceHelper.getString("local_notification_timesheet_count");
                if (!(json == null || json.isEmpty())) {
                    LocalNotification lnJson = gson.fromJson(json, LocalNotification.class);
                    inbox.setDate(lnJson.getDateTime());
                }
                if (!isLocalNotificationExists(inbox))
                    localInbox.add(inbox);
                break;
            case JOB_LIST_NOTIFICATION:
                title = getString(R.string.job_list);
                message = getString(R.string.new_job_opportunities_are_waiting);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("show_joblist");
                if (!isLocalNotificationExists(inbox))
                    localInbox.add(inbox);
                break;
            // Job offers skip isLocalNotificationExists. If the list already holds a "job_offer"
            // entry, its count rises by one and its message is reset in place. Otherwise a new
            // entry with priority 3 and count 1 is added to localInbox.
            case JOB_OFFER:
                boolean status = false;
                for (int i = 0; i < inboxList.size(); i++) {
                    Inbox inboxElement = inboxList.get(i);
                    if (inboxElement.getType().equals("job_offer")) {
                        int count = inboxElement.getJobOfferCount();
                        count++;
                        Log.d(TAG, "Job Offer count: " + count);
                        String jobOfferMessage = getString(R.string.tap_here_to_accept_decline_existing_shift_offer);
                        Log.d(TAG, "job offer message: " + jobOfferMessage);

                        inboxElement.setMessage(jobOfferMessage);
                        inboxElement.setJobOfferCount(count);
                        status = true;
                        break;
                    }
                }

                if (!status) {
                    inbox = new Inbox();
                    inbox.setDocumentId("local_notification");
                    inbox.setMessage_id("job_offer_notification");
                    inbox.setDate(new Date().getTime());
                    title = getString(R.string.you_have_pending_shift_offer);
                    message = getString(R.string.tap_here_to_accept_decline_existing_shift_offer);
                    inbox.setTitle(title);
                    inbox.setMessage(message);
                    inbox.setPriority(3L);
                    inbox.setType("job_offer");
                    inbox.setJobOfferCount(1);
                    inbox.setUnread(true);
                    localInbox.add(inbox);
                }
                break;
        }

    }

    /**
     * Queues for removal every entry whose message ID is "local_notification" and whose type's
     * counter is 0. Types outside the switch leave flagCount at 0, but job-offer entries carry a
     * different message ID and so are not queued.
     */
    private void clearLocalNotification() {
        Log.d(TAG, "init clearLocalNotification");

        if (inboxList.size() > 0) {
            for (int i = 0; i < inboxList.size(); i++) {
                int flagCount = 0;
                Inbox inbox = inboxList.get(i);

                boolean isLocalNotification = inbox.getMessageId().equals("local_notification");
                switch (inbox.getType()) {
                    case "onboarding":
                        flagCount = preferenceHelper.getInt("com.staffmax.staffmaxjobs_on_boarding_notification_count");
                        break;
                    case "show_messages":
                        flagCount = preferenceHelper.getInt("com.staffmax.staffmaxjobs_messages_count");
                        break;
                    case "show_ondemand":
                        flagCount = preferenceHelper.getInt("com.staffmax.staffmaxjobs_on_demand_count");
                        break;
                    case "timesheet":
                        flagCount = preferenceHelper.getInt("com.staffmax.staffmaxjobs_time_keeping_count");
                        break;
                    case "show_joblist":
                        flagCount = preferenceHelper.getInt("com.staffmax.staffmaxjobs_jobs_count");
                        break;
                }

                if (flagCount == 0) {
                    if (isLocalNotification) {
                        Log.d(TAG, "removing: " + inbox.getType());
                        removeList.add(inbox);
                    }
                }
            }

        }
    }


    /**
     * Receives the whole conversation list after each processed document change.
     */
    public interface ConversationsControllerListener {
        void onGetData(List<Inbox> listOfConversation);
    }

    private String getString(int resource) {
        return context.getString(resource);
    }

    /**
     * Adds localInbox to the given list, removes the removeList entries (matched by Inbox
     * equality) and sorts the list in place. The loop only logs null entries and entries without a
     * document ID.
     */
    public List<Inbox> initSorting(List<Inbox> inboxList) {
        Log.d("local_inbox", "local inbox size: " + localInbox.size());
        Log.d("local_inbox", "remove size: " + removeList.size());

        inboxList.addAll(localInbox);
        inboxList.removeAll(removeList);
        for (int i = 0; i < inboxList.size(); i++) {
            Inbox inbox = inboxList.get(i);
            if ((inbox == null)) {
                Log.d("init_sorting", "null inbox position: " + i);
            } else {
                if (inbox.getDocumentId() == null)
                    Log.d("init_sorting", "message: " + inbox.getMessage() + " // position: " + i);
            }
        }
        // Order: local notifications first, then unread before read, then newest date first. For
        // example, a read local entry comes before an unread Firestore message, and of two unread
        // messages the later one comes first.
        Collections.sort(inboxList, (o1, o2) -> ComparisonChain.start()
                .compareFalseFirst(o2.getDocumentId().equals("local_notification"), o1.getDocumentId().equals("local_notification"))
                .compareTrueFirst(o1.isUnread(), o2.isUnread())
                .compare(o2.getDate(), o1.getDate())
                .result());

        return inboxList;
    }

    /**
     * Counts entries that are unread or carry the local document ID, so every local or job-offer
     * entry counts even when it is marked read.
     */
    public int totalUnread(List<Inbox> inboxList) {
        int totalUnread = 0;
        for (Inbox inbox : inboxList) {
            boolean isLocalNotification = inbox.getDocumentId().equals("local_notification");
            if (inbox.isUnread() || isLocalNotification) {
                totalUnread++;
            }
        }
        return totalUnread;
    }

    /**
     * Updates the stored counter and its JSON record (count and timestamp) for one type. A value
     * of -1 means a new event with no count; it is stored as count 0 and sets the counter to 1.
     */
    public void initCreatingLocalNotification(int type, int shareFlagCount) {
        String shareCount = null;
        String shared = null;
        Gson gson = new Gson();
        switch (type) {
            case ON_BOARDING_NOTIFICATION:
                shared = "local_notification_onboarding_count";
                shareCount = "com.staffmax.staffmaxjobs_on_boarding_notification_count";
                break;
            case MESSAGE_NOTIFICATION:
                shared = "local_notification_messaging_count";
                shareCount = "com.staffmax.staffmaxjobs_messages_count";
                break;
            case ON_DEMAND_NOTIFICATION:
                shared = "local_notification_shift_count";
                shareCount = "com.staffmax.staffmaxjobs_on_demand_count";
                break;
            case TIME_KEEPING_NOTIFICATION:
                shared = "local_notification_timesheet_count";
                shareCount = "com.staffmax.staffmaxjobs_time_keeping_count";
                break;
            case JOB_LIST_NOTIFICATION:
                shared = "local_notification_joblist_count";
                shareCount = "com.staffmax.staffmaxjobs_jobs_count";
                break;
            case JOB_OFFER:
                shared = "local_notification_job_offer_count";
                shareCount = "com.staffmax.staffmaxjobs_shift_offer_count";
                break;
        }

        // Types without a case, such as SHIFT_FILLED, leave shared null and return here.
        if (shared == null) return;

        int count = 0;
        if (preferenceHelper.contains(shared)) {
            LocalNotification lnJson = gson.fromJson(preferenceHelper.getString(shared), LocalNotification.class);
            count = lnJson.getCount();

            Log.d("local_notification", shared+": "+ shareFlagCount +" // pref counter: "+count);
            // When a record exists: 0 resets the counter and keeps the record. -1 or a higher
            // count rewrites the record with the current time and sets the counter to 1. A lower
            // count rewrites only the record. Example: with 2 stored, an argument of 5 gives
            // record {5, now} and counter 1, and an argument of 1 gives record {1, now} with the
            // counter unchanged.
            if (shareFlagCount == 0) {
                preferenceHelper.save(shareCount, 0);
            } else if (shareFlagCount == -1 || shareFlagCount > count) {
                int tempFlagCount = shareFlagCount;
                if (tempFlagCount == -1) tempFlagCount = 0;
                String jsonStringLocalNotification = gson.toJson(new LocalNotification(tempFlagCount, new Date().getTime()));
                Log.d("local_notification", shared+": " + jsonStringLocalNotification + " // notificationFlag: " + shareCount);

                preferenceHelper.save(shared, jsonStringLocalNotification);
                preferenceHelper.save(shareCount, 1);
            } else if (shareFlagCount < count) {
                String jsonStringLocalNotification = gson.toJson(new LocalNotification(shareFlagCount, new Date().getTime()));
                Log.d("local_notification", shared+": "+ jsonStringLocalNotification + " // notificationFlag: " + shareCount);

                preferenceHelper.save(shared, jsonStringLocalNotification);
            } //don't overwrite if shareFlagCount == count

        } else {
            // With no record stored, the counter is set to 1 only for -1. Other values write the
            // record and leave the counter as it is.
            if (shareFlagCount == -1) {
                shareFlagCount = 0;
                preferenceHelper.save(shareCount, 1);
            }

            String jsonStringLocalNotification = gson.toJson(new LocalNotification(shareFlagCount, new Date().getTime()));
            Log.d("local_notification", shared+": "+ jsonStringLocalNotification + " // notificationFlag: " + shareCount);
            preferenceHelper.save(shared, jsonStringLocalNotification);
        }
    }

    /**
     * Adds the email to the conversation's deletedBy array; arrayUnion does not add it twice. init
     * then skips that document for this user. The result of the update is not observed.
     */
    public void setToDelete(String conversationId, String email) {
        CollectionReference messageRef = FirebaseFirestore.getInstance().collection("staffmax/staffmax/conversations");
        messageRef.document(conversationId).update("deletedBy", FieldValue.arrayUnion(email));
    }


    public void init2WayMessage() {
    }


}
