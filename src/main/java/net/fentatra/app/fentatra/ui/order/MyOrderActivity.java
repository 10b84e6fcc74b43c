/*
 * Shows the user's orders in a fixed-tab ViewPager with one page per status. onCreate builds five
 * fragments and five titles in matching order and hands both to FragmentAdapter. It then links the
 * TabLayout to the pager and selects the page named by the type extra.
 */
package net.fentatra.app.fentatra.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.FragmentAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.LayoutHeadBinding;

/**
 * 我的订单: one tab per order status. The int extra "type" (1 待付款, 2 待发货, 3 待收货, 4 已完成,
 * as MineFragment sends it) is the index of the tab shown first; without it the 全部 tab shows.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Order must match the fragments added in onCreate; index i is the list of status i, and
     * index 0 is every status.
     */
    @StringRes
    private static final int[] TAB_TITLE = new int[] {R.string.activity_my_order_all, R.string.activity_my_order_state1, R.string.activity_my_order_state2, R.string.activity_my_order_state3, R.string.activity_my_order_state4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        LayoutHeadBinding head = LayoutHeadBinding.bind(findViewById(R.id.head));
        head.tvTitle.setText(R.string.activity_my_order_title);
        head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        // Pages 1 and 3 use their own fragment classes; the other three share OrderFragment with
        // different arguments.
        fragments.add(OrderFragment.newInstance(-1));
        fragments.add(new ToBePaidFragment());
        fragments.add(OrderFragment.newInstance(2));
        fragments.add(new ReceivedFragment());
        fragments.add(OrderFragment.newInstance(4));

        List<String> titles = new ArrayList<>();
        // Titles are resolved in TAB_TITLE order, so titles.get(i) labels fragments.get(i).
        for (int title : TAB_TITLE) {
            titles.add(getString(title));
        }

        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // MODE_FIXED shows all five tabs at once, with no scrolling.
        tab.setTabMode(TabLayout.MODE_FIXED);
        tab.setupWithViewPager(viewPager);

        int type = getIntent().getIntExtra("type", 0);
        // Only 1 to 4 move the pager: type 3 opens page 3, while 0, negatives and 5 or more leave
        // page 0 shown. The change is not animated.
        if (type > 0 && type < fragments.size()) {
            viewPager.setCurrentItem(type, false);
        }
    }
}
