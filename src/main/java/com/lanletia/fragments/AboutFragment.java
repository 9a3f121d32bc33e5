package com.lanletia.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;

public class AboutFragment extends Fragment {
    public static final String TAG = "com.lanletia.fragments.AboutFragment";

    private WebView webViewAbout;
    /**
     * Static, so it is shared by every instance and holds the last fragment's view after that view
     * is destroyed.
     */
    public static ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);

        webViewAbout = (WebView) v.findViewById(R.id.webViewAbout);

        //Shows the progress bar once the view is available
        Handler mHandler = new Handler();
        // Posting defers the lookup until after onCreateView returns; getView() is still null at
        // this point, so finding the bar directly here would fail.
        mHandler.post(loadProgressBar());

        //Notifies when the loading of the page finishes.
        webViewAbout.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view,String url) {
                super.onPageFinished(view, url);
                // Hide the progress bar.
                progressBar.setVisibility(View.INVISIBLE);
            }

        });

        //Loads and displays the provided URL
        webViewAbout.loadUrl("http://www.studio.example/");

        //Sets the first appbar color
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        // Assumes the host is an AppCompatActivity with a support action bar set; otherwise the
        // cast or the bar use fails.
        androidx.appcompat.app.ActionBar bar = activity.getSupportActionBar();
        ColorDrawable temp = new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark));
        BasicUtils.setActionBar(bar, temp);

        //Sets the toolbar and its title
        MainActivity.getInstance().setToolbar(false, true, getResources().getString(R.string.screen_about));

        return v;
    }

    //Sets the progress bar visibility to visible
    private Runnable loadProgressBar() {
        return new Runnable() {
            @Override
            public void run() {
                // Kept in a static field so onPageFinished can hide it; if the page finishes
                // before this runnable runs, progressBar is still null there.
                progressBar = (ProgressBar) getView().findViewById(R.id.pbData);
                progressBar.setVisibility(View.VISIBLE);
            }
        };
    }
}
