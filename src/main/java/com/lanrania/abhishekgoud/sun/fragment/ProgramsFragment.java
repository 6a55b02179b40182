/*
 * Programs fragment: its view is inflated from fragment_programs with attachToRoot false, because
 * the FragmentManager adds the returned view to the container itself.
 */
package com.lanrania.abhishekgoud.sun.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrania.abhishekgoud.sun.R;

/**
 * Programs tab: a static page that only inflates its layout.
 */
public class ProgramsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_programs, container, false);
    }
}
