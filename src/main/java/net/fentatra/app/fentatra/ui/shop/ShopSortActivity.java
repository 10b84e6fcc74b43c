/*
 * Shows a list of seven tabs beside a fragment container, and can open the goods search from its
 * back row. Tab positions 0 and 1 each switch the container to their own ShopAllFragment, created
 * on first use. Switching hides the shown fragment and adds or shows the target, so each one keeps
 * its state. Other positions only move the highlight. curFragment always names the shown fragment:
 * initFragment sets it on creation or recreation, and switchContent updates it on every change.
 */
package net.fentatra.app.fentatra.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.ShopSortTabAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityShopSortBinding;

public class ShopSortActivity extends BaseActivity implements View.OnClickListener {
    private ActivityShopSortBinding binding;
    private ShopSortTabAdapter tabAdapter;
    /**
     * Seven string resources; a tab's position in this array is the position the click handler
     * receives.
     */
    private int[] tabList = {R.string.shop_tab1, R.string.shop_tab2, R.string.shop_tab3, R.string.shop_tab4, R.string.shop_tab5, R.string.shop_tab6, R.string.shop_tab7};
    private ShopAllFragment allFragment;
    private ShopAllFragment fragment2;

    private Fragment curFragment;//当前的fragment
    /**
     * These two are set only on first creation; switchContent opens its own transaction.
     */
    private FragmentManager manager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tabAdapter = new ShopSortTabAdapter(this, tabList);
        binding.lv.setAdapter(tabAdapter);

        initFragment(savedInstanceState);

        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 change the content; positions 2 to 6 fall to default.
                switch (position) {
                    case 0:
                        if (allFragment == null) {
                            allFragment = new ShopAllFragment();
                        }
                        switchContent(curFragment, allFragment);
                        break;
                    case 1:
                        if (fragment2 == null) {
                            fragment2 = new ShopAllFragment();
                        }
                        switchContent(curFragment, fragment2);
                        break;
                    default:
                        break;
                }
                // The highlight moves for any position, including those that show nothing new.
                if (tabAdapter != null) {
                    tabAdapter.setSelect(position);
                }
            }
        });

        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.layoutSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.iv_back: {
                finish();
            }
            break;
            // The search row and the search text both open the search screen.
            case R.id.layout_search:
            case R.id.tv_search: {
                startActivity(new Intent(this, ShopSearchActivity.class));
            }
            break;
            default:
                break;
        }
    }

    /**
     * 初始化默认显示的Fragment
     */
    public void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the earlier fragments itself, so none is
        // added here in that case: the restored ones are taken up again, in the order they were
        // added, and the one left shown becomes current.
        if (savedInstanceState == null) {
            manager = getSupportFragmentManager();
            fragmentTransaction = manager.beginTransaction();

            if (allFragment == null) {
                allFragment = new ShopAllFragment();
            }
            curFragment = allFragment;
            // Replace leaves only this fragment in the container at start; later switches use
            // hide, add and show.
            fragmentTransaction.replace(R.id.fragment_container, curFragment).commit();
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (!(fragment instanceof ShopAllFragment)) {
                    continue;
                }
                // The first ShopAllFragment found becomes allFragment and any later one becomes
                // fragment2.
                if (allFragment == null) {
                    allFragment = (ShopAllFragment) fragment;
                } else {
                    fragment2 = (ShopAllFragment) fragment;
                }
                if (!fragment.isHidden()) {
                    curFragment = fragment;
                }
            }
        }
    }

    /**
     * 切换显示的fragment
     */
    private void switchContent(Fragment from, Fragment to) {
        // Choosing the tab that is already shown does nothing. A fragment is added the first time
        // and only shown after that.
        if (curFragment != to) {
            curFragment = to;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            // 先判断是否被add过
            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                fragmentTransaction.hide(from).add(R.id.fragment_container, to).commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                fragmentTransaction.hide(from).show(to).commit();
            }
        }
    }
}
