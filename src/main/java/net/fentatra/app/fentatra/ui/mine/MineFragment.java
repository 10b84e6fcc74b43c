/*
 * Profile tab of the main screen. When no user is logged in, it opens the login screen and
 * finishes the host activity. Otherwise it fills the invite code, an order-state grid, and a
 * function grid plus a list with the same function entries, and refreshes the avatar, name and
 * level on every resume. Order grid positions 0–3 open MyOrderActivity with type 1–4, and position
 * 4 opens CartActivity. The function grid and the function list share click(position).
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import net.fentatra.app.fentatra.LoginPwdActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.ImgAndTextAdapter;
import net.fentatra.app.fentatra.adapter.MineFunctionAdapter;
import net.fentatra.app.fentatra.databinding.FragmentMineBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.order.MyOrderActivity;

public class MineFragment extends Fragment implements View.OnClickListener {

    private FragmentMineBinding binding;

    /**
     * Paired index by index with orderTextArray in onViewCreated. The five entries match
     * order-grid positions 0–4.
     */
    private int[] orderArray = new int[]{
            R.mipmap.mine_order_state1,
            R.mipmap.mine_order_state2,
            R.mipmap.mine_order_state3,
            R.mipmap.mine_order_state4,
            R.mipmap.mine_order_state5
    };

    /**
     * Paired index by index with functionTextArray. The order must match click(): 0 wallet, 1
     * team, 2 invite, 3 opens PersonInfoActivity.
     */
    private int[] functionArray = new int[]{
            R.mipmap.mine_wallet,
            R.mipmap.mine_team,
            R.mipmap.mine_invite_friend,
            R.mipmap.mine_setting,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Redirects and returns before any binding setup. onResume makes the same check so it does
        // not touch the missing user.
        if (MyApplication.getApp().getCurrentUser() == null) {
            startActivity(new Intent(getContext(), LoginPwdActivity.class));
            getActivity().finish();
            return;
        }

        // Fills the format string with the user's number code.
        binding.tvInviteCode.setText(String.format(getString(R.string.fragment_mine_invite_code), MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code()));

        int[] orderTextArray = new int[]{
                R.string.fragment_mine_my_order_item1,
                R.string.fragment_mine_my_order_item2,
                R.string.fragment_mine_my_order_item3,
                R.string.fragment_mine_my_order_item4,
                R.string.fragment_mine_my_order_item5
        };

        ImgAndTextAdapter orderAdapter = new ImgAndTextAdapter(getContext(), orderTextArray, orderArray);
        binding.gvOrder.setAdapter(orderAdapter);

        // The text ids item1, item4, item5 and item6 line up with the four icons in functionArray.
        // Both arrays must stay the same length.
        int[] functionTextArray = new int[]{
                R.string.fragment_mine_function_item1,
                R.string.fragment_mine_function_item4,
                R.string.fragment_mine_function_item5,
                R.string.fragment_mine_function_item6
        };

        ImgAndTextAdapter functionAdapter = new ImgAndTextAdapter(getContext(), functionTextArray, functionArray);
        binding.gvFunction.setAdapter(functionAdapter);

        // Shows the same four functions as a list. Only one of gvFunction and lvFunction is meant
        // to be visible, and tv_change swaps them.
        MineFunctionAdapter mineFunctionAdapter = new MineFunctionAdapter(getContext(), functionTextArray, functionArray);
        binding.lvFunction.setAdapter(mineFunctionAdapter);

        // tv_change is hidden here, so the grid/list toggle in onClick runs only if the view is
        // made visible again.
        binding.tvChange.setVisibility(View.GONE);

        binding.tvChange.setOnClickListener(this);
        binding.tvViewAll.setOnClickListener(this);
        binding.ivUserIcon.setOnClickListener(this);
        binding.tvInviteCode.setOnClickListener(this);

        binding.gvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps to type as position + 1. For example, the third icon, position 2,
                // sends type 3. Position 4 opens the cart instead.
                if (position < 4) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("type", position + 1);
                    startActivity(intent);
                } else if (position == 4) {
                    startActivity(new Intent(getContext(), CartActivity.class));
                }
            }
        });

        binding.gvFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                click(position);
            }
        });

        binding.lvFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                click(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated has already sent a user-less start to the login screen.
        if (MyApplication.getApp().getCurrentUser() == null) {
            return;
        }

        // Glide.with(this) ties the image load to the fragment's lifecycle.
        Glide.with(this)
                .load(MyApplication.getApp().getCurrentUser().getAvatar())
                .into(binding.ivUserIcon);

        String name = MyApplication.getApp().getCurrentUser().getNickname();

        // Falls back to the mobile number when the nickname is null or empty.
        if (name == null || name.length() == 0) {
            name = MyApplication.getApp().getCurrentUser().getMobile();
        }

        binding.tvName.setText(name);

        // Levels "1" to "4" pick an icon. Any other value, including null, leaves the image view
        // unchanged.
        String level = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_star();
        if ("1".equals(level)) {
            binding.ivLevel.setImageResource(R.mipmap.mine_level1);
        } else if ("2".equals(level)) {
            binding.ivLevel.setImageResource(R.mipmap.mine_level2);
        } else if ("3".equals(level)) {
            binding.ivLevel.setImageResource(R.mipmap.mine_level3);
        } else if ("4".equals(level)) {
            binding.ivLevel.setImageResource(R.mipmap.mine_level4);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_change:
                // Swaps visibility so exactly one of the function grid and the function list is
                // shown.
                if (binding.gvFunction.getVisibility() == View.VISIBLE) {
                    binding.gvFunction.setVisibility(View.GONE);
                    binding.lvFunction.setVisibility(View.VISIBLE);
                } else {
                    binding.gvFunction.setVisibility(View.VISIBLE);
                    binding.lvFunction.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_view_all:
                startActivity(new Intent(getContext(), MyOrderActivity.class));
                break;
            case R.id.iv_user_icon:
                startActivity(new Intent(getContext(), PersonInfoActivity.class));
                break;
            // Copies the referrer URL, not the invite code shown in the text. Any failure, such as
            // a missing user, shows the failure toast.
            case R.id.tv_invite_code:
                try {
                    String url = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_referrer_url();
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, url));
                    Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "复制失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Positions beyond 3 do nothing.
     */
    private void click(int position) {
        if (position == 0) {
            startActivity(new Intent(getContext(), MyWalletActivity.class));
        } else if (position == 1) {
            startActivity(new Intent(getContext(), MyTeamActivity.class));
        } else if (position == 2) {
            startActivity(new Intent(getContext(), InviteFriendActivity.class));
        } else if (position == 3) {
            startActivity(new Intent(getContext(), PersonInfoActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to stop it holding on
        // to destroyed views.
        binding = null;
    }

}
