/*
 * Fragment showing a vertical list backed by ShopGood2Adapter. onCreateView inflates the binding,
 * onViewCreated attaches a linear layout manager and the adapter built from the context, and
 * onDestroyView drops the binding.
 */
package net.fentatra.app.fentatra.ui.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.fentatra.app.fentatra.adapter.ShopGood2Adapter;
import net.fentatra.app.fentatra.databinding.FragmentShopAllBinding;

public class ShopAllFragment extends Fragment {

    private FragmentShopAllBinding binding;
    private ShopGood2Adapter adapter;
    private int page = 1;
    private int total;
    private boolean isSlidingUpward = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentShopAllBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopGood2Adapter(getContext());
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed view hierarchy; onCreateView inflates a
        // fresh one if the view is recreated.
        binding = null;
    }
}
