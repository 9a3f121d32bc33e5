/*
 * Chat message model used with Firebase. It is filled either from a raw map plus a participant
 * list or from a Firestore document snapshot. The current user's ID is read once, when the object
 * is built, from the locally stored user. The display helpers and setReceiverAndSender compare the
 * sender and receiver IDs against that ID, so shown names and copied parties are oriented around
 * the current user. displayFullDate formats the epoch-millisecond date for display.
 */
package com.lanletia.models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.lanletia.AppController;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Makes Firebase Realtime Database mapping ignore properties that have no matching field or
 * accessor here.
 */
@IgnoreExtraProperties
public class Inbox implements Serializable {

    private static final String TAG = "InboxModel";
    /**
     * Keys read from the map in setInboxData and the snapshot in initMessage; the creation time is
     * stored under "date".
     */
    private static final String CREATED_AT = "date";
    private static final String MESSAGE = "message";
    private static final String SENDER_ID = "senderId";
    private static final String SENDER_NAME = "senderName";
    private static final String RECEIVER_ID = "receiverId";
    private static final String RECEIVER_NAME = "receiverName";
    private static final String MESSAGE_ID = "message_id";
    private static final String STATUS = "status";
    private static final String TYPE = "type";

    private String receiverName;
    private String message;
    private String receiverId;
    private String senderName;
    private String senderId;
    private String message_id;
    private String conversationId;
    private Long date;
    /**
     * Read while the object is built, so creating an Inbox dereferences the stored user and needs
     * one to exist.
     */
    private final String userId = AppController.getInstance().getDBAccess().getUser().userID;
    private ArrayList<String> participants;
    private String documentId;
    private String status;
    private String type;
    private String title;
    private boolean unread;
    private boolean oneWay;
    private long priority;
    private int jobOfferCount;

    /**
     * Each cast must match the stored type, for example date must be a Long, or ClassCastException
     * is thrown; missing keys leave fields null, and the participants list is stored as given.
     */
    public void setInboxData(HashMap<String, Object> objectData, ArrayList<String> participants) {
        this.date = (Long) objectData.get(CREATED_AT);
        this.message_id = (String) objectData.get(MESSAGE_ID);
        this.message = (String) objectData.get(MESSAGE);
        this.senderId = (String) objectData.get(SENDER_ID);
        this.senderName = (String) objectData.get(SENDER_NAME);
        this.receiverId = (String) objectData.get(RECEIVER_ID);
        this.receiverName = (String) objectData.get(RECEIVER_NAME);
        this.participants = participants;
        this.status = (String) objectData.get(STATUS);
        this.type = (String) objectData.get(TYPE);
    }

    /**
     * Sets only the date, message, receiver and sender IDs; every other field keeps its previous
     * value, and missing snapshot fields become null.
     */
    public void initMessage(QueryDocumentSnapshot snapshot) {
        this.date = snapshot.getLong(CREATED_AT);
        this.message = snapshot.getString(MESSAGE);
        this.receiverId = snapshot.getString(RECEIVER_ID);
        this.senderId = snapshot.getString(SENDER_ID);
    }

    @Exclude
    public boolean isReceiver() {
        // Returns false when receiverId is null, because equals is called on userId.
        return userId.equals(receiverId);
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageId() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String displaySenderName() {
        // If the current user U received a message from A, this returns A's sender name; in every
        // other case it returns the receiver's name.
        if (userId.equals(receiverId)) { // show the other party's name
            return senderName;
        }else
            return receiverName;
    }

    public void setReceiverAndSender(Inbox inbox) {
        // For an inbox with sender A and receiver U, this object ends up with sender U and
        // receiver A; only the receiver is checked, so an inbox without U as receiver is copied
        // unchanged.
        if (userId.equals(inbox.getReceiverId())) { // swap so the current user is always the sender
            setReceiverName(inbox.getSenderName());
            setReceiverId(inbox.getSenderId());
            setSenderId(inbox.getReceiverId());
            setSenderName(inbox.getReceiverName());
        } else {
            setReceiverName(inbox.getReceiverName());
            setReceiverId(inbox.getReceiverId());
            setSenderId(inbox.getSenderId());
            setSenderName(inbox.getSenderName());
        }
    }

    public String displayFullDate() {
        if(date != null) {
            // Date is epoch milliseconds; in an English locale the pattern gives text such as "Mar
            // 05 02:30 PM", and a null date gives an empty string.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm a", Locale.getDefault());
            return dateFormat.format(new Date(date));
        } else
            return "";
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public ArrayList<String> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<String> participants) {
        this.participants = participants;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    /**
     * No setter exists; status is assigned only by setInboxData.
     */
    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setOneWay(boolean oneWay) {
        this.oneWay = oneWay;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public int getJobOfferCount() {
        return jobOfferCount;
    }

    public void setJobOfferCount(int jobOfferCount) {
        this.jobOfferCount = jobOfferCount;
    }
}
