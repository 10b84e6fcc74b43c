/*
 * Builds a tabbed screen in which a ViewPager shows child fragments, and a TabLayout takes its tab
 * labels from the pager. The pager holds only an AdvertFragment page and the tab strip is hidden.
 * Tab styling is still wired up: the selected tab's label is rebuilt in bold and the tab being
 * left is rebuilt in normal weight. Tabs exist only after setupWithViewPager, so the styling calls
 * must come after it.
 */
package net.fentatra.app.fentatra.ui.task;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.FragmentAdapter;
import net.fentatra.app.fentatra.databinding.FragmentTaskBinding;

public class TaskFragment extends Fragment {

	/**
	 * String resource IDs for the page titles, matched to pages by index.
	 */
	private static final int[] TAB_TITLE = new int[]{R.string.fragment_task_advert, R.string.fragment_task_software, R.string.fragment_task_coming_soon};
	private FragmentTaskBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentTaskBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		List<String> titles = new ArrayList<>();
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(new AdvertFragment());
		// Only the strip is hidden; it is still linked to the pager below, so the selection
		// listener keeps running.
		binding.tab.setVisibility(View.GONE);
		for (int titleRes : TAB_TITLE) {
			titles.add(getString(titleRes));
		}
		// The child fragment manager ties the pages' lifecycle to this fragment rather than to the
		// activity.
		FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
		binding.viewPager.setAdapter(adapter);
		binding.tab.setTabMode(TabLayout.MODE_FIXED);
		binding.tab.setupWithViewPager(binding.viewPager);
		// The first tab is already selected before the listener is added, so it never gets
		// onTabSelected and has to be made bold here. getTabAt returns null if there is no tab,
		// and that case is skipped.
		setTabTextBold(binding.tab.getTabAt(0));
		binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(final TabLayout.Tab tab) {
				setTabTextBold(tab);
			}

			@Override
			public void onTabUnselected(final TabLayout.Tab tab) {
				setTabText(tab);
			}

			@Override
			public void onTabReselected(final TabLayout.Tab tab) {

			}
		});
	}


	/**
	 * Replaces the tab's text with a trimmed copy that has a bold span over its whole length. A
	 * null tab or missing text leaves the tab untouched.
	 */
	private void setTabTextBold(TabLayout.Tab tab) {
		if (tab == null || tab.getText() == null) {
			return;
		}
		String str = tab.getText().toString().trim();
		SpannableString spannableString = new SpannableString(str);
		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
		spannableString.setSpan(styleSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tab.setText(spannableString);
	}

	/**
	 * Builds a fresh span with normal weight, so a bold span from an earlier selection is dropped,
	 * not stacked.
	 */
	private void setTabText(TabLayout.Tab tab) {
		if (tab == null || tab.getText() == null) {
			return;
		}
		String str = tab.getText().toString().trim();
		SpannableString spannableString = new SpannableString(str);
		StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
		spannableString.setSpan(styleSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tab.setText(spannableString);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the binding so the destroyed views are not kept alive.
		binding = null;
	}
}
