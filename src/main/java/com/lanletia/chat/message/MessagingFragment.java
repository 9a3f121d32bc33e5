/*
 * Shows one conversation's messages from Firestore and sends new ones. After reading the "inbox"
 * argument, onViewCreated builds a reversed list over messageList, which the adapter shares, and
 * starts a live listener on the newest 20 messages. Scrolling to the oldest loaded row fetches one
 * page of 20 older messages, found through earliestDate, and appends it; isRequestingOlderMessage
 * allows one page request at a time. Sending inserts the message locally, adds it to the
 * "messages" subcollection, then rewrites the conversation document with a lastMessage summary and
 * participants.
 */
package com.lanletia.chat.message;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.lanletia.R;
import com.lanletia.chat.ChatActivity;
import com.lanletia.databinding.ChatMessagingFragmentBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Inbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagingFragment extends Fragment {

    private static final String TAG = "MessagingFragment";
    private ChatMessagingFragmentBinding b;
    private FirebaseFirestore db;
    private List<Inbox> messageList;
    private MessagingAdapter adapter;
    private Inbox inbox;
    private long earliestDate;
    private ListenerRegistration messageListener;
    private boolean isRequestingOlderMessage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.chat_messaging_fragment, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        db = FirebaseFirestore.getInstance();
        // The fragment needs a Serializable Inbox under the "inbox" key; its conversation id picks
        // the Firestore document used by every query and write here.
        inbox = (Inbox) getArguments().getSerializable("inbox");
        b.setReceiverName(inbox.displaySenderName());
        b.topAppBar.setNavigationOnClickListener((View v) -> {
            ChatActivity._instance.onBackPressed();
        });
        initAdapter();
        getMessages();

        b.ivSend.setOnClickListener((View v) -> {
            // The keyboard is hidden before sending, and the text is read before the field is
            // cleared on the next step.
            InputMethodManager imm = (InputMethodManager) b.getRoot().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(b.getRoot().getWindowToken(), 0);
            sendMsg(b.etMessage.getText().toString());
            b.etMessage.setText("");
        });

        b.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is shown only while the field holds at least one character, and
                // hidden again once it is emptied.
                if (s.toString().isEmpty()) {
                    b.ivSend.setVisibility(View.GONE);
                } else {
                    b.ivSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        messageList = new ArrayList<>();
        adapter = new MessagingAdapter(messageList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(b.getRoot().getContext());
        // Messages are kept newest first, so with a reversed layout index 0 (the newest) sits at
        // the bottom and the last index (the oldest loaded) sits at the top.
        layoutManager.setReverseLayout(true);

        b.rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reached the oldest loaded message: fetch the next page
                if (layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                    // The flag blocks further page requests until getOlderMessage's success
                    // callback clears it, so repeated scroll-state changes at the top do not start
                    // overlapping queries.
                    if (!isRequestingOlderMessage) {
                        isRequestingOlderMessage = true;
                        getOlderMessage();
                    }
                }
            }
        });
        b.rvChat.setLayoutManager(layoutManager);
        b.rvChat.setAdapter(adapter);
    }

    private void getMessages() {
        Log.d(TAG, "getMessages()");
        // The registration is kept so that onDestroy can stop the listener; each snapshot event
        // delivers the current newest 20 messages in descending date order.
        messageListener = db.collection("conversations").document(inbox.getConversationId())
                .collection("messages")
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener((value, error) -> {
                    // Callbacks can arrive after the fragment is detached, and the body touches
                    // the binding and views, so it runs only while the fragment is added.
                    if (isAdded()) {
                        // The list is cleared before the error check, so an error event leaves an
                        // empty list on screen. Each event rebuilds the list from these 20
                        // messages alone, which also drops any older pages appended before.
                        messageList.clear();
                        if (error != null) {
                            Log.d(TAG, "getMessages: " + error.getMessage());
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        if (value != null) {
                            Log.d(TAG, "value size: " + value.size());
                            for (QueryDocumentSnapshot documentSnapshot : value) {
                                Inbox inbox = new Inbox();
                                inbox.initMessage(documentSnapshot);
                                Log.d(TAG, "Msg: " + inbox.getMessage());

                                messageList.add(inbox);
                            }
                        }

                        b.progressBar.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        // Position 0 is the newest message, which the reversed layout draws at the
                        // bottom.
                        b.rvChat.scrollToPosition(0);

                        if (messageList.size() > 0) {
                            // The last entry is the oldest of the page; for example, if the dates
                            // run 120 down to 101, earliestDate becomes 101, and the next older
                            // page asks for dates below 101.
                            int lastInd = messageList.size() - 1;
                            Inbox lastMessage = messageList.get(lastInd);
                            Log.d(TAG, "last message: " + lastMessage.getMessage());
                            earliestDate = lastMessage.getDate();
                        }
                    }
                });
    }

    private void getOlderMessage() {
        Log.d(TAG, "getOlderMessage()");
        // A one-shot read rather than a listener: it returns up to 20 messages strictly older than
        // earliestDate, newest first, so the page continues where the loaded list ends.
        db.collection("conversations").document(inbox.getConversationId())
                .collection("messages")
                .whereLessThan("date", earliestDate)
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(20)
                .get()
                .addOnSuccessListener((@NonNull QuerySnapshot value) -> {
                    Log.d(TAG, "Success get older message");
                    if (isAdded()) {
                        List<Inbox> inList = new ArrayList<>();
                        if (value != null) {
                            Log.d(TAG, "value size: " + value.size());
                            for (QueryDocumentSnapshot documentSnapshot : value) {
                                Inbox inbox = new Inbox();
                                inbox.initMessage(documentSnapshot);
                                Log.d(TAG, "Older Msg: " + inbox.getMessage());

                                inList.add(inbox);
                            }
                        }

                        Log.d(TAG, "older msg list: " + inList.size());

                        if (inList.size() > 0) {
                            // Sorting by descending date keeps the page in the same newest-first
                            // order as messageList, so appending it leaves the whole list ordered.
                            Collections.sort(inList, (t1, t2) -> {
                                return Long.compare(t2.getDate(), t1.getDate());
                            });

                            // Appending at the end puts the older messages at the top of the
                            // reversed list, and earliestDate then moves to the oldest message
                            // just added.
                            messageList.addAll(inList);
                            int lastInd = messageList.size() - 1;
                            Inbox lastMessage = messageList.get(lastInd);
                            Log.d(TAG, "last message: " + lastMessage.getMessage());
                            earliestDate = lastMessage.getDate();

                            adapter.notifyDataSetChanged();
                        }

                        // The flag is cleared only here, in the success callback and while the
                        // fragment is added, so a new page can be requested after this one has
                        // been handled.
                        isRequestingOlderMessage = false;
                    }
                });
    }

    private void sendMsg(String msg) {
        // The progress dialog stays open until sendMsg's failure callback or one of
        // updateLastMsg's callbacks hides it.
        Commons.showProgressDialog(b.getRoot().getContext(), "Sending...");
        Log.d(TAG, "Message: " + msg);

        Inbox writeMessage = new Inbox();
        // setReceiverAndSender fills in the receiver and sender fields from the open
        // conversation's Inbox, which the stored map and updateLastMsg read later.
        writeMessage.setReceiverAndSender(inbox);
        writeMessage.setDate(new Date().getTime());
        writeMessage.setMessage(msg);

        // The message is shown at once, at the bottom of the reversed list, before Firestore
        // confirms the write; the snapshot listener's next event rebuilds the list from the stored
        // messages.
        messageList.add(0, writeMessage);
        adapter.notifyItemInserted(0);
        b.rvChat.scrollToPosition(0);

        Map<String, Object> message = new HashMap<>();
        // A new timestamp is taken here, so the stored date can differ slightly from the one shown
        // for the local row.
        message.put("date", new Date().getTime());
        message.put("message", msg);
        message.put("receiverId", writeMessage.getReceiverId());
        message.put("senderId", writeMessage.getSenderId());

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // add() gives the message a generated document id, which updateLastMsg records as
        // message_id once the write succeeds.
        db.collection("conversations").document(inbox.getConversationId())
                .collection("messages")
                .add(message)
                .addOnSuccessListener(documentReference -> {
                    Log.d(TAG, "Message ID: " + documentReference.getId());
                    updateLastMsg(writeMessage, documentReference.getId());
                })
                .addOnFailureListener(e -> {
                    Commons.hideProgressDialog();
                    Log.d(TAG, "sendMsg: " + e.getMessage());
                });
    }

    /**
     * Builds the conversation's lastMessage summary from the sent message and its id. set()
     * without merge options replaces the whole conversation document, so it keeps only lastMessage
     * and participants.
     */
    private void updateLastMsg(Inbox writeMessage, String msgId) {
        Map<String, Object> lastMsgMap = new HashMap<>();
        lastMsgMap.put("date", new Date().getTime());
        lastMsgMap.put("message", writeMessage.getMessage());
        lastMsgMap.put("message_id", msgId);
        lastMsgMap.put("receiverId", writeMessage.getReceiverId());
        lastMsgMap.put("receiverName", writeMessage.getReceiverName());
        lastMsgMap.put("senderId", writeMessage.getSenderId());
        lastMsgMap.put("senderName", writeMessage.getSenderName());

        Map<String, Object> newInboxMap = new HashMap<>();
        newInboxMap.put("lastMessage", lastMsgMap);
        // Participants are copied from the Inbox opened with this fragment, so the rewritten
        // document keeps the same members.
        newInboxMap.put("participants", inbox.getParticipants());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("conversations").document(inbox.getConversationId())
                .set(newInboxMap)
                .addOnSuccessListener((@NonNull Void value) -> {
                    Commons.hideProgressDialog();
                    Log.d(TAG, "Success update last message");
                })
                .addOnFailureListener(e -> {
                    Commons.hideProgressDialog();
                    Log.d(TAG, "updateLastMsg: " + e.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener registered in getMessages is removed here so that no more snapshot events
        // reach this fragment.
        messageListener.remove();
    }
}
