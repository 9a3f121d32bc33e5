/*
 * Robolectric tests for the messaging screens. One test checks which notification bodies the
 * Messages menu lists. The other starts from a message notification intent and walks through the
 * chat inbox, a live update to a conversation, opening it, sending a reply and going back. setUp
 * resets and seeds the test backend with a JSON state and stores the same user id in the local
 * DBAccess. Each test then builds MainActivity and polls with waitFor until the asynchronous loads
 * have filled the views. Conversation data is written through FirebaseFirestore before any
 * activity starts, so the listeners the screens attach at startup already see it.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lanletia.chat.ChatActivity;
import com.lanletia.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        // Resetting before seeding keeps one test's backend state, such as notifications or
        // conversations, from reaching the next test.
        AppTestSupport.resetBackend();
        // The backend user id here matches the locally stored user below, and the notifications
        // test filters its entries by this same id.
        backendState("{\"users\":{\"user-msg\":{\"_id\":\"user-msg\",\"user_id\":\"user-msg\",\"first_name\":\"Sam\","
                + "\"email\":\"sam@staffmax.example\",\"keywords\":[],\"groups\":[]}}}");
        User user = new User();
        user.userID = "user-msg";
        user.firstName = "Sam";
        // The local record carries only the id and first name, which is all these screens are
        // checked against.
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    /**
     * getChildCount and getChildAt cover only the rows currently laid out, not the whole adapter,
     * so the result is what is on screen. A row without textId, or with a non-TextView under that
     * id, makes the cast or the getText call throw.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void messagesScreenListsTheUsersNotificationsWithABody() {
        // Only the first entry both belongs to this user and has a body. The bodiless entry and
        // the other user's entry must not appear, so the expected list below starts with this body
        // and continues with two bodies not seeded in this state.
        backendState("{\"user_notifications\":["
                + "{\"user_id\":\"user-msg\",\"title\":\"Shift\",\"body\":\"Your shift starts at 8.\",\"created_at\":\"2024-06-01T09:00:00.000Z\"},"
                + "{\"user_id\":\"user-msg\",\"title\":\"Empty\",\"created_at\":\"2024-06-02T09:00:00.000Z\"},"
                + "{\"user_id\":\"someone-else\",\"title\":\"Other\",\"body\":\"Not for Sam.\",\"created_at\":\"2024-06-03T09:00:00.000Z\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        MainScreenTest.clickMenu(main, "Messages");

        // Waiting for exactly three rows, not just any rows, stops the assertions from reading a
        // list that is still filling.
        waitFor("the messages list", () -> {
            RecyclerView list = main.findViewById(R.id.rv_messages);
            return list != null && list.getVisibility() == View.VISIBLE && list.getChildCount() == 3;
        });
        assertEquals("Messages", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        List<String> bodies = texts(main.findViewById(R.id.rv_messages), R.id.tv_message);
        assertEquals(Arrays.asList("Your shift starts at 8.", "Our offices close early on Friday.",
                "Welcome to StaffMax! Set job alerts to hear about new jobs first."), bodies);
    }

    @Test
    public void aSentChatMessageShowsInTheConversationAndAsTheInboxsLatestLine() {
        // The date is epoch milliseconds, and the sender and receiver ids match the participants
        // written on the conversation.
        Map<String, Object> last = new HashMap<>();
        last.put("date", 1717232400000L);
        last.put("message", "Can you work Friday?");
        last.put("message_id", "m1");
        last.put("senderId", "recruiter-1");
        last.put("senderName", "Riley Recruiter");
        last.put("receiverId", "user-msg");
        last.put("receiverName", "Sam");
        Map<String, Object> conversation = new HashMap<>();
        conversation.put("lastMessage", last);
        conversation.put("participants", Arrays.asList("recruiter-1", "user-msg"));
        // The document id joins the two participant ids with an underscore. The second update
        // later writes to this same id, so it replaces the conversation instead of adding one.
        FirebaseFirestore.getInstance().collection("conversations").document("recruiter-1_user-msg").set(conversation);
        // The messages subcollection gets a copy without message_id, and add gives it a generated
        // document id.
        Map<String, Object> first = new HashMap<>(last);
        first.remove("message_id");
        FirebaseFirestore.getInstance().collection("conversations/recruiter-1_user-msg/messages").add(first);

        // With notification_type message_activity, MainActivity starts ChatActivity itself.
        // Robolectric only records that start, so the test builds ChatActivity from the captured
        // intent.
        Intent fromNotification = new Intent().putExtra("notification_type", "message_activity");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromNotification).setup().get();
        Intent toChat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().visible().get();

        // One conversation should give exactly one inbox row.
        waitFor("the conversation in the inbox", () -> {
            RecyclerView inbox = chat.findViewById(R.id.rv_inbox);
            return inbox.getVisibility() == View.VISIBLE && inbox.getChildCount() == 1;
        });
        RecyclerView inbox = chat.findViewById(R.id.rv_inbox);
        assertEquals("Riley Recruiter", ((TextView) inbox.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // A new message while the inbox is open changes the conversation's latest line, in its one row.
        Map<String, Object> newer = new HashMap<>(last);
        // 1717236000000 minus 1717232400000 is 3600000 ms, so the newer message is one hour after
        // the first.
        newer.put("date", 1717236000000L);
        newer.put("message", "Or Saturday?");
        // Copying the conversation keeps its participants and swaps in only lastMessage.
        Map<String, Object> changed = new HashMap<>(conversation);
        changed.put("lastMessage", newer);
        FirebaseFirestore.getInstance().collection("conversations").document("recruiter-1_user-msg").set(changed);
        waitFor("the inbox's new latest line", () -> inbox.getChildCount() > 0
                && "Or Saturday?".contentEquals(((TextView) inbox.getChildAt(0).findViewById(R.id.tv_message)).getText()));
        // An adapter count of 1 shows that the change updated the existing row and did not append
        // a second one.
        assertEquals(1, inbox.getAdapter().getItemCount());
        inbox.getChildAt(0).performClick();

        // The conversation first shows only the one message seeded in the subcollection.
        waitFor("the conversation's message", () -> {
            RecyclerView messages = chat.findViewById(R.id.rv_chat);
            return messages != null && messages.getChildCount() == 1;
        });
        ((EditText) chat.findViewById(R.id.et_message)).setText("Yes, I can.");
        chat.findViewById(R.id.iv_send).performClick();
        // Two rows mean the seeded message plus the one just sent.
        waitFor("the sent message in the conversation", () -> {
            RecyclerView messages = chat.findViewById(R.id.rv_chat);
            return messages.getChildCount() == 2 && texts(messages, R.id.tv_message).contains("Yes, I can.");
        });

        // rv_inbox is looked up again in the same ChatActivity, so going back returns to its
        // inbox. The row's latest line must now show the sent text.
        chat.onBackPressed();
        waitFor("the inbox's latest line", () -> {
            RecyclerView list = chat.findViewById(R.id.rv_inbox);
            return list != null && list.getChildCount() > 0
                    && "Yes, I can.".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_message)).getText());
        });
    }
}
