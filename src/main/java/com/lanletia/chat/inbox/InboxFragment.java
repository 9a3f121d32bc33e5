/*
 * Lists the signed-in user's conversations, newest first, from a live Firestore query on
 * conversations whose participants array contains the user's ID. onViewCreated loads the user,
 * builds the adapter and only then starts the listener, because the listener callback writes into
 * inboxList and the adapter. Each snapshot merges added or modified documents into inboxList, then
 * re-sorts and refreshes the list. inboxByDocId, keyed by document ID, makes an update replace its
 * earlier entry rather than add a second one. Tapping an entry opens the message screen with that
 * Inbox as an argument, and onDestroyView detaches the listener.
 */
package com.lanletia.chat.inbox;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.chat.ChatActivity;
import com.lanletia.databinding.ChatInboxFragmentBinding;
import com.lanletia.models.Inbox;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class InboxFragment extends Fragment {

    private static final String TAG = "InboxFragment";

    private ChatInboxFragmentBinding b;
    private InboxAdapter adapter;
    /**
     * The same list object the adapter displays; it is changed in place.
     */
    private List<Inbox> inboxList;
    /**
     * Maps a Firestore document ID to the Inbox currently in inboxList for it, so a stale entry
     * can be found and removed.
     */
    private HashMap<String, Inbox> inboxByDocId;
    private NavController navController;
    private User user;

    /**
     * Kept so onDestroyView can stop snapshot callbacks.
     */
    ListenerRegistration messageListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.chat_inbox_fragment, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        user = AppController.getInstance().getDBAccess().getUser();

        navController = Navigation.findNavController(view);
        // The back arrow delegates to the hosting activity through its static instance.
        b.topAppBar.setNavigationOnClickListener(v ->
                ChatActivity._instance.onBackPressed()
        );
        initAdapter();
        getMessages();
    }

    private void initAdapter(){
        inboxList = new ArrayList<>();
        inboxByDocId = new HashMap<>();
        // The Inbox goes in as a Serializable under the key "inbox" for the message destination.
        adapter = new InboxAdapter(inboxList, data -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("inbox", data);
            navController.navigate(R.id.action_nav_inbox_to_nav_message, bundle);
        });
        b.rvInbox.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvInbox.setAdapter(adapter);
    }

    private void getMessages() {
        Log.d(TAG, "getMessages()");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The first snapshot reports every matching document as ADDED, and later snapshots report
        // only changes.
        messageListener = db.collection("conversations")
                .whereArrayContains("participants", user.userID)
                .addSnapshotListener((value, error) -> {
                    // Drops callbacks once the fragment is detached, so the binding is not
                    // touched.
                    if( !isAdded() )
                        return;

                    // Returns before hiding the progress bar, so an error leaves the spinner
                    // showing.
                    if (error != null) {
                        Log.d(TAG, "Error getting message: " + error.getMessage());
                        return;
                    }
                    if (value != null) {
                        for (DocumentChange dc : value.getDocumentChanges()) {
                            Log.d(TAG, "DC TYPE: " + dc.getType());
                            // REMOVED changes fall through without touching the list.
                            if (dc.getType() == DocumentChange.Type.ADDED
                                    || dc.getType() == DocumentChange.Type.MODIFIED) {
                                // build conversationId
                                ArrayList<String> participants = (ArrayList<String>) dc.getDocument().get("participants");
                                // Joins the first two participants in stored order, e.g.
                                // ["u1","u2"] gives "u1_u2". It requires at least two entries.
                                String conversationId = participants.get(0) + "_" + participants.get(1);
                                Log.d(TAG, "conversationId: " + conversationId);
                                // A conversation without a lastMessage field is skipped, so it
                                // appears only once it has a message.
                                HashMap<String, Object> lastMessage = (HashMap<String, Object>) dc.getDocument().get("lastMessage");
                                if (lastMessage != null) {
                                    Inbox inbox = new Inbox();
                                    inbox.setConversationId(conversationId);
                                    inbox.setInboxData(lastMessage, participants);
                                    // A MODIFIED change replaces the earlier entry for the same
                                    // document.
                                    Inbox previous = inboxByDocId.put(dc.getDocument().getId(), inbox);
                                    // Example: document "c1" arrives as ADDED, then as MODIFIED.
                                    // The second put returns the first Inbox, which is removed
                                    // before the new one is appended, so the list keeps one entry
                                    // for "c1".
                                    if (previous != null) {
                                        inboxList.remove(previous);
                                    }
                                    inboxList.add(inbox);
                                }
                            }
                        }

                        // newest first
                        Collections.sort(inboxList, (o1, o2) -> Long.compare(o2.getDate(), o1.getDate()));

                        // A full refresh is used because the sort above can move any entry,
                        // ordering the larger getDate first (200 before 100).
                        adapter.notifyDataSetChanged();
                    }

                    // Runs after every error-free callback, including one with a null snapshot.
                    b.progressBar.setVisibility(View.GONE);

                    Log.d(TAG, "inbox list: " + inboxList.size());

                    // Example: a user whose conversations all lack lastMessage has an empty list
                    // and sees llNoMessage instead of the list.
                    if( inboxList.size() > 0 ){
                        b.rvInbox.setVisibility(View.VISIBLE);
                        b.llNoMessage.setVisibility(View.GONE);
                    }else{
                        b.rvInbox.setVisibility(View.GONE);
                        b.llNoMessage.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the listener added in onViewCreated, so no snapshot reaches a destroyed view.
        messageListener.remove();
    }

}
