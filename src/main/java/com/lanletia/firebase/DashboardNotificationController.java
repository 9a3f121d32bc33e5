/*
 * Clears dashboard notifications, either by resetting a per-type unread counter kept through
 * PreferenceHelper or by adding the current user's identifier to the clearBy array of Firestore
 * conversation documents. initClearNotification chooses the path from the document id it gets. The
 * marker id "local_notification" only resets a counter, and any other id clears that one document.
 * A null id scans the notification map held by MainActivity, clears every matching document, and
 * then resets the counter. getClearByValue performs each Firestore write for both remote paths.
 */
package com.lanletia.firebase;

import android.util.Log;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

import java.util.HashMap;

public class DashboardNotificationController {
    private static final String TAG = "DashboardNotificationCo";

    /**
     * Notification type values; both the caller's type argument and the values in MainActivity's
     * notification map are compared against these strings.
     */
    public static final String OPEN_JOB_MATCHES = "open_jobmatches";
    public static final String OPEN_KEYWORDS = "open_keywords";
    public static final String OPEN_NOTIFICATIONS = "open_notifications";
    public static final String OPEN_PROFILE = "open_profile";
    public static final String OPEN_REFER_A_FRIEND = "open_refer_friend";
    public static final String OPEN_TIMESHEET = "open_timesheets";
    public static final String MESSAGE_ACTIVITY = "message_activity";
    public static final String DASHBOARD = "dashboard";
    public static final String TIMESHEET = "timesheet";
    public static final String ONBOARDING = "onboarding";
    public static final String JOB_OFFER = "job_offer";
    public static final String SHOW_MESSAGES = "show_messages";
    public static final String SHOW_LINK = "show_link";
    public static final String RESUME_REVIEW = "resume_review";
    public static final String SHOW_JOB_LIST = "show_joblist";
    public static final String SHOW_RESOURCES = "show_resources";
    public static final String SHOW_ONDEMAND = "show_ondemand";


    /**
     * Fetched from AppController at the start of each initClearNotification call, before any
     * counter is reset.
     */
    private PreferenceHelper preferenceHelper;

    public interface NotificationControllerListener {
        void onSuccess();
    }

    /**
     * Firestore updates started here are not awaited, so the method returns before they finish and
     * reports nothing back.
     */
    public void initClearNotification(String notificationType, String docId) {
        preferenceHelper = AppController.getInstance().preferenceHelper;
        Log.d("delete_message","documentId: "+docId);
        Log.d("delete_message","notification type: "+notificationType);
        if (docId != null) {
            // local notifications only reset the stored counter
            if (docId.equals("local_notification")){
                // Each listed type resets one preference key to 0; any other type,
                // message_activity included, falls to the messages counter.
                switch (notificationType) {
                    case TIMESHEET:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_time_keeping_count", 0);
                        break;
                    case ONBOARDING:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_on_boarding_notification_count", 0);
                        break;
                    case JOB_OFFER:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_shift_offer_count", 0);
                        break;
                    case SHOW_JOB_LIST:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_jobs_count", 0);
                        break;
                    case SHOW_ONDEMAND:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_on_demand_count", 0);
                        break;
                    default:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_messages_count", 0);
                        break;
                }
            }else {
                // A real document id clears just that conversation, whatever the type is.
                getClearByValue(docId);
            }

        } else {
            // With no id and no MainActivity instance, nothing is cleared and no counter is reset.
            if (MainActivity.getInstance() != null) {
                // Maps each Firestore document id to the notification type value that document
                // carries.
                HashMap<String, String> noDocIDMap = MainActivity.getInstance().fireStoreNotifications;

                if (noDocIDMap != null && noDocIDMap.size() > 0) {
                    for (String clearDocId : noDocIDMap.keySet()) {
                        Log.d(TAG, "clear doc id: " + clearDocId);
                        String notificationValue = noDocIDMap.get(clearDocId);
                        if (notificationValue != null) {
                            // message_activity is a group type that clears documents carrying any
                            // of four message-like values; for example, the map {a: dashboard, b:
                            // timesheet} clears only a.
                            if (notificationType.equals(MESSAGE_ACTIVITY)) {
                                switch (notificationValue) {
                                    case DASHBOARD:
                                    case RESUME_REVIEW:
                                    case SHOW_LINK:
                                    case SHOW_MESSAGES:
                                        getClearByValue(clearDocId);
                                        break;
                                }
                            } else if (notificationValue.equals(notificationType)
                                    || (notificationValue.equals(OPEN_TIMESHEET) && notificationType.equals(TIMESHEET))) {
                                // Other types clear documents with the same value; a timesheet
                                // request also clears open_timesheets documents, but not the
                                // reverse.
                                getClearByValue(clearDocId);
                            }
                        }
                    }
                }

                // The reset runs after the scan whether or not any document matched; job_offer
                // resets nothing here, unlike the local branch.
                switch (notificationType) {
                    case OPEN_TIMESHEET:
                    case TIMESHEET:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_time_keeping_count", 0);
                        break;
                    case ONBOARDING:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_on_boarding_notification_count", 0);
                        break;
                    case JOB_OFFER:
                        break;
                    case SHOW_JOB_LIST:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_jobs_count", 0);
                        break;
                    case SHOW_ONDEMAND:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_on_demand_count", 0);
                        break;
                    default:
                        preferenceHelper.save("com.staffmax.staffmaxjobs_messages_count", 0);
                        break;
                }
            }
        }
    }

    /**
     * FieldValue.arrayUnion adds the identifier only if it is absent, so repeating the call leaves
     * one entry; the local marker is skipped because it has no document.
     */
    private void getClearByValue (String clearDocId) {
        if (clearDocId != null && !clearDocId.equals("local_notification")) {
            User user = AppController.getInstance().getDBAccess().getUser();
            // Uses the email when present and non-empty, otherwise the user id.
            String uid = (user.getEmail() != null && !user.getEmail().isEmpty()) ? user.getEmail() : user.getUserID();
            FirebaseFirestore.getInstance().collection("staffmax/staffmax/conversations")
                    .document(clearDocId)
                    .update("clearBy", FieldValue.arrayUnion(uid))
                    .addOnSuccessListener(aVoid -> Log.d("delete_message", "Success Delete Doc Id: " + clearDocId));
        }

    }
}
