/*
 * Shows a screen whose only content is one text view set to the message title string, inflated
 * through view binding and released again when the view is destroyed.
 */
package net.fentatra.app.fentatra.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.databinding.FragmentMessageBinding;

public class MessageFragment extends Fragment {
    private FragmentMessageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);

        final TextView textView = binding.textNotifications;
        textView.setText(getString(R.string.title_message));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view tree, so clearing it here lets the views be freed while the
        // fragment object itself lives on.
        binding = null;
    }
}
