/*
 * Shows a vertical list of advert items, spaced 10 dp apart, using an AdvertAdapter set to type 2.
 * The binding exists only between onCreateView and onDestroyView, and onViewCreated relies on it
 * already being inflated.
 */
package net.fentatra.app.fentatra.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.fentatra.app.fentatra.adapter.AdvertAdapter;
import net.fentatra.app.fentatra.databinding.FragmentAdvertBinding;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

public class SoftwareFragment extends Fragment {

	private FragmentAdvertBinding binding;
	private AdvertAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentAdvertBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
		// The 10 dp gap is converted to pixels for the current screen density, so the spacing
		// looks the same on every device.
		binding.rv.addItemDecoration(new SpaceItemDecoration(1, DensityUtils.dp2px(getContext(), 10f)));

		adapter = new AdvertAdapter(getContext());
		adapter.setType(2);
		binding.rv.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding stops the fragment holding onto a view hierarchy that has already
		// been destroyed.
		binding = null;
	}
}
