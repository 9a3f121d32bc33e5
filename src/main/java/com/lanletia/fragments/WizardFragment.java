/*
 * Picks one of three wizard layouts by the page number given to newInstance and returns its
 * inflated root, with no further state or listeners.
 */
package com.lanletia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanletia.databinding.FragmentWizardBinding;
import com.lanletia.databinding.FragmentWizardScreenBBinding;
import com.lanletia.databinding.FragmentWizardScreenCBinding;

/**
 * One page of the first-launch wizard: page 0, 1 or 2.
 */
public class WizardFragment extends Fragment {

    private static final String ARG_PAGE = "page";

    /**
     * The page is kept in the arguments bundle, so the framework restores it when the fragment is
     * recreated.
     */
    public static Fragment newInstance(int page) {
        WizardFragment fragment = new WizardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without newInstance; any page other
        // than 0 or 1, for example 5 or -1, gets the third layout.
        switch (requireArguments().getInt(ARG_PAGE)) {
            case 0:
                return FragmentWizardBinding.inflate(inflater, container, false).getRoot();
            case 1:
                return FragmentWizardScreenBBinding.inflate(inflater, container, false).getRoot();
            default:
                return FragmentWizardScreenCBinding.inflate(inflater, container, false).getRoot();
        }
    }
}
