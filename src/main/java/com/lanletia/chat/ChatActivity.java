/*
 * Hosts the chat screens: it inflates activity_chat through data binding and records itself in a
 * static field from its constructor.
 */
package com.lanletia.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityChatBinding;

public class ChatActivity extends AppCompatActivity {

    /**
     * Replaced by each newly constructed instance; InboxFragment calls onBackPressed through it.
     */
    public static ChatActivity _instance;
    private ActivityChatBinding b;

    public ChatActivity(){
        _instance = this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_chat);
    }
}
