/*
 * Hosts the egg-trading screen: a fixed-width TabLayout bound to a ViewPager with a buy tab and a
 * sell tab. Titles and fragments are paired by index. The selected tab's text is drawn bold by
 * replacing it with a styled span. The back icon finishes the activity.
 */
package net.fentatra.app.fentatra.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.FragmentAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityDragonEggBinding;

/**
 * 骵蛋交易页面
 */
public class DragonEggActivity extends BaseActivity implements View.OnClickListener {

    private ActivityDragonEggBinding binding;

    /**
     * The order must match the fragments added in onCreate: index 0 is buy and index 1 is sell.
     */
    @StringRes
    private static final int[] TAB_TITLE = new int[] {R.string.activity_dragon_egg_buy, R.string.activity_dragon_egg_sale};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDragonEggBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.home_trade);

        List<String> list = new ArrayList<>();
        List<Fragment> mFragment = new ArrayList<>();

        mFragment.add(new BugDragonEggFragment());
        mFragment.add(new SaleDragonEggFragment());

        for (int title : TAB_TITLE) {
            list.add(getString(title));
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragment, list);
        binding.viewPager.setAdapter(adapter);

        binding.tab.setTabMode(TabLayout.MODE_FIXED);
        binding.tab.setupWithViewPager(binding.viewPager);

        // The first tab is bolded by hand because the selection listener is attached afterwards
        // and would not see this initial selection.
        binding.tab.getTabAt(0).select();
        setTabTextBold(binding.tab.getTabAt(0));

        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextBold(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabText(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.head.ivBack.setOnClickListener(this);
    }

    /**
     * 加粗tab
     * @param tab
     */
    private void setTabTextBold(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            String title = tab.getText().toString().trim();
            // Built from plain toString text, so earlier spans are dropped and the whole title
            // gets one bold span.
            SpannableString ss = new SpannableString(title);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(styleSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(ss);
        }
    }

    private void setTabText(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            String title = tab.getText().toString().trim();
            SpannableString ss = new SpannableString(title);
            // A NORMAL span on fresh plain text undoes the bold applied when the tab was selected.
            StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
            ss.setSpan(styleSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(ss);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's back icon is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
