/*
 * A fragment with no logic of its own that only inflates the logo layout and hands that view to
 * its host.
 */
package com.talralix.salaty_tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class OverlayLogo extends Fragment {
    public OverlayLogo() {
        // Empty constructor is required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment manager add the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_logo, container, false);
    }
}
