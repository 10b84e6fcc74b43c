/*
 * Shows an advert list in a vertical list spaced by 10dp. It registers itself as the adapter's
 * AdvertListener, so a reward event from the adapter reaches onReward. onReward then hands over to
 * loadTTA, inherited from BaseFragment.
 */
package net.fentatra.app.fentatra.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.fentatra.app.fentatra.adapter.AdvertAdapter;
import net.fentatra.app.fentatra.base.BaseFragment;
import net.fentatra.app.fentatra.databinding.FragmentAdvertBinding;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

public class AdvertFragment extends BaseFragment implements AdvertListener {
    private FragmentAdvertBinding binding;
    private AdvertAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned root.
        binding = FragmentAdvertBinding.inflate(inflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.addItemDecoration(new SpaceItemDecoration(1, DensityUtils.dp2px(getContext(), 10)));
        adapter = new AdvertAdapter(getContext());
        // Without this, onReward is never called.
        adapter.setListener(this);
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, so it must not be used after onDestroyView.
        binding = null;
    }

    @Override
    public void onReward() {
        loadTTA();
    }
}
