/*
 * Lets the user pick English or Spanish. After a confirmation dialog, the choice is saved under
 * language_key and applied with Lingver. The app then restarts from SplashActivity while
 * MainActivity finishes.
 */
package com.lanletia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.SplashActivity;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.yariksoffice.lingver.Lingver;

public class LanguageSettingsFragment extends Fragment implements View.OnClickListener {

    private PreferenceHelper preferenceHelper;
    /**
     * The inflated root, which restart uses for its context; inside onClick the parameter v hides
     * this field and is the clicked view.
     */
    private View v;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_language_settings, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity.getInstance().setToolbar(false,true,getResources().getString(R.string.language));
        preferenceHelper = PreferenceHelper.getInstance(v.getContext());
        TextView tvEnglish,tvSpanish;
        tvEnglish=v.findViewById(R.id.tv_english);
        tvSpanish=v.findViewById(R.id.tv_spanish);


        tvEnglish.setOnClickListener(this);
        tvSpanish.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // English calls restart with true and Spanish with false; other views do nothing.
        switch (v.getId()){
            case R.id.tv_english:
                restart(true);
                break;
            case R.id.tv_spanish:
                restart(false);
                break;
        }
    }

    private void restart(boolean isEnglish) {
        // The locale change, restart and finish all sit in the callback passed to
        // displayAlertDialog, so none of them happens until that callback runs.
        Commons.displayAlertDialog(v.getContext(),getString(R.string.switching_language),getString(R.string.switching_lang_msg),true, () -> {
            if (isEnglish){
                // The saved code and the code given to Lingver are always the same pair, en or es.
                preferenceHelper.save("language_key","en");
                Lingver.getInstance().setLocale(v.getContext(),"en");
            }else{
                preferenceHelper.save("language_key","es");
                Lingver.getInstance().setLocale(v.getContext(),"es");
            }
            // Starts SplashActivity with FLAG_ACTIVITY_CLEAR_TASK and then finishes MainActivity,
            // so the app comes back up under the new locale.
            Intent i = new Intent(v.getContext(), SplashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);

            MainActivity.getInstance().finish();
        });
    }
}
