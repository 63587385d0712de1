/*
 * Inflates its layout through a view binding, wires the first button to navigate to SecondFragment
 * through the navigation controller, and drops the binding when the view is destroyed.
 */
package com.talralix.salaty_tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talralix.salaty_tv.databinding.FragmentFirstBinding;

/**
 * A simple {@link Fragment} whose button navigates to the second fragment.
 */
public class FirstFragment extends Fragment {

    private FragmentFirstBinding binding;

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentFirstBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonFirst.setOnClickListener(view1 ->
                NavHostFragment.findNavController(FirstFragment.this).navigate(R.id.action_FirstFragment_to_SecondFragment));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view hierarchy; binding must not be
        // used after this point.
        binding = null;
    }

}
