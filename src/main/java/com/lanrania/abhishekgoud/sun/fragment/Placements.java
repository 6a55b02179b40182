/*
 * Shows a placements screen by inflating a fixed layout, with no listeners or state.
 */
package com.lanrania.abhishekgoud.sun.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrania.abhishekgoud.sun.R;

public class Placements extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into
        // container.
        return inflater.inflate(R.layout.fragment_placements, container, false);
    }

}
