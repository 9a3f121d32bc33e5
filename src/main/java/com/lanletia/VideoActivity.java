/*
 * Plays the video named by the video_url extra in a VideoView with the standard media controls,
 * under the title given in video_title. The progress bar stays until the player reports the video
 * is prepared, and then playback starts on its own.
 */
package com.lanletia;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.databinding.ActivityVideoPlayerBinding;

/**
 * Plays a job's video full screen: extras video_url and video_title.
 */
public class VideoActivity extends AppCompatActivity {

    private ActivityVideoPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(getIntent().getStringExtra("video_title"));
        binding.ivBack.setOnClickListener(v -> finish());

        binding.videoView.setMediaController(new MediaController(this));
        binding.videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        // Nothing else hides the progress bar, so it keeps showing if the video never prepares.
        binding.videoView.setOnPreparedListener(mp -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.videoView.start();
        });
    }
}
