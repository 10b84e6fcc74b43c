/*
 * Hosts five tab fragments in one container and switches between them from a row of text tabs.
 * Each tab is created on first use and added on its first visit; after that it is only hidden and
 * shown, so it keeps its views and state. Each tab handler sets isStatusBarChange before calling
 * switchContent, and the shop and mine handlers also go fullscreen first. switchContent resets the
 * tab colours and the status bar, and the handler then colours its own tab. A second back press
 * within two seconds finishes the activity.
 */
package net.fentatra.app.fentatra;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityMainBinding;
import net.fentatra.app.fentatra.ui.home.HomeFragment;
import net.fentatra.app.fentatra.ui.message.MessageFragment;
import net.fentatra.app.fentatra.ui.mine.MineFragment;
import net.fentatra.app.fentatra.ui.shop.ShopMallFragment;
import net.fentatra.app.fentatra.ui.task.TaskFragment;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMainBinding binding;
    /**
     * Null until their tab is first chosen, except on recreation, when initFragment fills them
     * from the fragment manager.
     */
    private Fragment homeFragment, taskFragment, shopFragment, messageFragment, mineFragment;
    /**
     * The fragment that switchContent hides next. Choosing the tab it already names leaves the
     * container unchanged.
     */
    private Fragment curFragment;
    private FragmentManager manager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means there has been none
     * yet.
     */
    private long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The home fragment is added only on a fresh start. On recreation the fragment manager
        // restores its own fragments, which initFragment picks up again.
        initFragment(savedInstanceState);

        // The message tab is hidden, though its click handling stays in place.
        binding.tvMessage.setVisibility(View.GONE);
        binding.tvHome.setOnClickListener(this);
        binding.tvTask.setOnClickListener(this);
        binding.tvShop.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvMine.setOnClickListener(this);
    }

    public void initFragment(Bundle savedInstanceState) {
        // fragment初始化
        if (savedInstanceState == null) {
            manager = getSupportFragmentManager();
            fragmentTransaction = manager.beginTransaction();

            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            // Home becomes current so the first switchContent call has a fragment to hide.
            curFragment = homeFragment;
            fragmentTransaction
                    .add(R.id.layout_container, curFragment)
                    .commit();
        } else {
            // Recreated: the fragment manager restored the tabs, so they are reused and the one
            // left shown becomes current.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    homeFragment = fragment;
                } else if (fragment instanceof TaskFragment) {
                    taskFragment = fragment;
                } else if (fragment instanceof ShopMallFragment) {
                    shopFragment = fragment;
                } else if (fragment instanceof MessageFragment) {
                    messageFragment = fragment;
                } else if (fragment instanceof MineFragment) {
                    mineFragment = fragment;
                } else {
                    // Fragments of other types are skipped before the visibility check, so they
                    // never become current.
                    continue;
                }
                // If more than one restored tab is visible, the last one in the manager's list
                // becomes current.
                if (!fragment.isHidden()) {
                    curFragment = fragment;
                }
            }
        }
    }

    /**
     * True while the shop or mine tab is being shown; switchContent reads it to decide whether to
     * reset the status bar to white.
     */
    private boolean isStatusBarChange;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                // 首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }

                isStatusBarChange = false;
                // switchContent turns every tab gray, so this tab's colour must be set after the
                // call, not before.
                switchContent(curFragment, homeFragment);

                binding.tvHome.setTextColor(getColor(R.color.black16));
                break;
            case R.id.tv_task:
                // 任务
                if (taskFragment == null) {
                    taskFragment = new TaskFragment();
                }

                isStatusBarChange = false;
                switchContent(curFragment, taskFragment);

                binding.tvTask.setTextColor(getColor(R.color.black16));
                break;
            case R.id.tv_shop:
                // 商城
                if (shopFragment == null) {
                    shopFragment = new ShopMallFragment();
                }

                // Fullscreen is applied before the switch, and even when the shop tab is already
                // current.
                setFullscreen(true, false);
                isStatusBarChange = true;
                switchContent(curFragment, shopFragment);

                binding.tvShop.setTextColor(getColor(R.color.black16));
                break;
            case R.id.tv_message:
                // 消息
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                }

                isStatusBarChange = false;
                switchContent(curFragment, messageFragment);

                binding.tvMessage.setTextColor(getColor(R.color.black16));
                break;
            case R.id.tv_mine:
                // 我的
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }

                setFullscreen(true, false);
                isStatusBarChange = true;
                switchContent(curFragment, mineFragment);

                binding.tvMine.setTextColor(getColor(R.color.black16));
                break;
        }
    }

    /**
     * Mirrors onClick for bottom-navigation menu ids. It returns true for the five tab items so
     * the item shows as selected, and false for any other id.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener listener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }

                    isStatusBarChange = false;
                    switchContent(curFragment, homeFragment);
                    return true;
                case R.id.navigation_task:
                    if (taskFragment == null) {
                        taskFragment = new TaskFragment();
                    }

                    isStatusBarChange = false;
                    switchContent(curFragment, taskFragment);
                    return true;
                case R.id.navigation_shop_mall:
                    if (shopFragment == null) {
                        shopFragment = new ShopMallFragment();
                    }

                    setFullscreen(true, false);
                    isStatusBarChange = true;
                    switchContent(curFragment, shopFragment);
                    return true;
                case R.id.navigation_message:
                    if (messageFragment == null) {
                        messageFragment = new MessageFragment();
                    }

                    isStatusBarChange = false;
                    switchContent(curFragment, messageFragment);
                    return true;
                case R.id.navigation_mine:
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                    }

                    setFullscreen(true, false);
                    isStatusBarChange = true;
                    switchContent(curFragment, mineFragment);
                    return true;
            }
            return false;
        }
    };

    public void switchContent(Fragment fromFragment, Fragment toFragment) {
        // Choosing the current tab skips this whole block, so colours, status bar and fragments
        // stay as they are; the caller then re-colours that tab.
        if (curFragment != toFragment) {
            // 恢复未选中文本颜色
            binding.tvHome.setTextColor(getColor(R.color.gray99));
            binding.tvTask.setTextColor(getColor(R.color.gray99));
            binding.tvShop.setTextColor(getColor(R.color.gray99));
            binding.tvMessage.setTextColor(getColor(R.color.gray99));
            binding.tvMine.setTextColor(getColor(R.color.gray99));

            // Tabs that didn't go fullscreen get the white status bar back; shop and mine leave it
            // as setFullscreen set it.
            if (!isStatusBarChange) {
                setStatusBarColor(R.color.white);
            }
            curFragment = toFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // fromFragment is always hidden, so it must be non-null, which initFragment ensures
            // through curFragment. A tab seen for the first time is added; after that it is only
            // shown.
            if (!toFragment.isAdded()) {
                transaction.hide(fromFragment).add(R.id.layout_container, toFragment).commit();
            } else {
                transaction.hide(fromFragment).show(toFragment).commit();
            }
        }
    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10,000 ms shows the toast. A press at 11,500 ms, 1,500 ms
            // later, finishes the activity. A press at 12,500 ms instead, 2,500 ms later, shows
            // the toast again and restarts the window.
            if (lastTime == 0 || System.currentTimeMillis() - lastTime >= 2000) {
                Toast.makeText(this, "再按一次退出程序！", Toast.LENGTH_SHORT).show();
                lastTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            // The back key is consumed either way, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
