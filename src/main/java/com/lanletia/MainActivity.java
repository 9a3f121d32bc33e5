package com.lanletia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.databinding.ActivityMainBinding;

import java.util.HashMap;

/**
 * The main screen: side menu and the fragment of the chosen destination.
 */
public class MainActivity extends AppCompatActivity {

    private static MainActivity instance;
    /** Notification type of each uncleared Firestore conversation, by document id. */
    public HashMap<String, String> fireStoreNotifications = new HashMap<>();
    private ActivityMainBinding binding;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
