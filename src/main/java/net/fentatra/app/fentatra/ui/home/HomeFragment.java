/*
 * Shows the home screen for the signed-in user: egg or dragon artwork coloured by element, a grid
 * of team members with online and total counts, a scrolling notice, and buttons for the team,
 * sign-in, trade, introduction and dragon composing. onViewCreated sends a session with no current
 * user to the password login screen. Otherwise it fires the team and notice requests and builds
 * the grid, and their answers arrive later through StringCallback and write into the binding.
 * Daily sign-in is tracked in SPUtil under "sign_in_time" as a date-plus-user mark that onResume
 * compares with today's mark, while videoFinish sends the actual sign-in. binding is nulled in
 * onDestroyView, and several callbacks test it before touching views.
 */
package net.fentatra.app.fentatra.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import net.fentatra.app.fentatra.LoginPwdActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.HomeTeamAdapter;
import net.fentatra.app.fentatra.base.BaseFragment;
import net.fentatra.app.fentatra.bean.TeamFriend;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.bean.UserInfo2;
import net.fentatra.app.fentatra.databinding.FragmentHomeBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.mine.MyTeamActivity;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ImageUtil;
import net.fentatra.app.fentatra.utils.SPUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Implementing OnClickListener lets the one onClick switch below serve all five buttons registered
 * in onViewCreated.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; network callbacks treat null as "the
     * view is gone".
     */
    private FragmentHomeBinding binding;
    /**
     * Created in onViewCreated and filled by getTeam's answer with the TeamFriend list.
     */
    private HomeTeamAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no current user, open the login screen and finish the host activity. The return
        // skips every later step, each of which reads the current user.
        if (MyApplication.getApp().getCurrentUser() == null) {
            startActivity(new Intent(getContext(), LoginPwdActivity.class));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        // zc_user_info carries the element type, star level and dragon count that initDragon
        // reads.
        UserInfo2 userInfo = MyApplication.getApp().getCurrentUser().getZc_user_info();

        // Both calls only send requests here; their results are applied later in the callbacks.
        getTeam();
        getBaseCommon();

        initDragon(userInfo);

        // Left blank until getTeam's answer supplies the online and total counts.
        binding.tvMyTeam.setText("");
        // The grid sits inside a scrolling parent; turning off its focus and nested scrolling
        // leaves the scrolling to the outer container.
        binding.rvTeam.setFocusable(false);
        binding.rvTeam.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.rvTeam.setLayoutManager(gridLayoutManager);
        adapter = new HomeTeamAdapter(getContext());
        binding.rvTeam.setAdapter(adapter);

        binding.tvIntroduce.setOnClickListener(this);
        binding.tvViewTeam.setOnClickListener(this);
        binding.tvSignIn.setOnClickListener(this);
        binding.tvTrade.setOnClickListener(this);
        binding.tvComposeDragon.setOnClickListener(this);
    }

    /**
     * Chooses artwork from user fields. user_star "1" gives small, "2" centre and any other value
     * big, shown only when dragonCount > 0. jmsht "1" to "4" gives tree, fire, soil or metals, and
     * any other value, null too, gives water. dragonCount > 0 shows the dragon image, otherwise
     * the egg.
     */
    private void initDragon(UserInfo2 userInfo) {
        // Any exception, for example from a null userInfo, is printed and the artwork is left as
        // far as it had got.
        try {
            String type = userInfo.getJmsht();
            int dragonCount = userInfo.getUser_dragon_number();
            String user_star = userInfo.getUser_star();

            if (dragonCount > 0) {
                binding.ivDragonType.setVisibility(View.VISIBLE);
                if ("1".equals(user_star)) {
                    binding.ivDragonType.setImageResource(R.mipmap.dragon_small);
                } else if ("2".equals(user_star)) {
                    binding.ivDragonType.setImageResource(R.mipmap.dragon_centre);
                } else {
                    binding.ivDragonType.setImageResource(R.mipmap.dragon_big);
                }
            } else {
                binding.ivDragonType.setVisibility(View.GONE);
            }

            // Worked case: jmsht "3" with dragonCount 2 shows dragon_soil and the soil ring; the
            // same type with dragonCount 0 shows home_dragon_egg_soil.
            if ("1".equals(type)) {
                binding.ivEgg.setImageResource(dragonCount > 0 ? R.mipmap.dragon_tree :R.mipmap.home_dragon_egg_tree);
                binding.ivRing.setImageResource(R.mipmap.home_tree_ring);
            } else if ("2".equals(type)) {
                binding.ivEgg.setImageResource(dragonCount > 0 ? R.mipmap.dragon_fire :R.mipmap.home_dragon_egg_fire);
                binding.ivRing.setImageResource(R.mipmap.home_fire_ring);
            } else if ("3".equals(type)) {
                binding.ivEgg.setImageResource(dragonCount > 0 ? R.mipmap.dragon_soil :R.mipmap.home_dragon_egg_soil);
                binding.ivRing.setImageResource(R.mipmap.home_soil_ring);
            } else if ("4".equals(type)) {
                binding.ivEgg.setImageResource(dragonCount > 0 ? R.mipmap.dragon_metals :R.mipmap.home_dragon_egg_metals);
                binding.ivRing.setImageResource(R.mipmap.home_metals_ring);
            } else {
                binding.ivEgg.setImageResource(dragonCount > 0 ? R.mipmap.dragon_water :R.mipmap.home_dragon_egg_water);
                binding.ivRing.setImageResource(R.mipmap.home_water_ring);
            }
            // Runs on every call, including the redraw after a successful composeDragon.
            ImageUtil.imageRotate(binding.ivRing);

            // Both images receive the same 100 dp value, converted to pixels for the screen
            // density.
            ImageUtil.floatUpAndDown(binding.ivSphere, DensityUtils.dp2px(getContext(), 100.0F));
            ImageUtil.floatUpAndDown(binding.ivDiamond, DensityUtils.dp2px(getContext(), 100.0F));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user's number code to the team endpoint behind the loading dialog. On code 1 it
     * fills the grid from data.user_info, an array of TeamFriend, and sets the title from
     * data.count_online and data.count_all; any other code leaves grid and title as they were.
     */
    private void getTeam() {
        LoadingDialog.getInstance(getContext()).show();
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserTeam())
                .addParams("user_number_code", MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        // The view, and the dialog with it, may be gone by the time the answer
                        // comes.
                        if (binding == null) {
                            return;
                        }
                        // Hidden on both the response and the error path, so the dialog does not
                        // stay up after either outcome.
                        LoadingDialog.getInstance(getContext()).hide();
                        // Malformed JSON, missing fields or non-numeric counts land in the catch
                        // below, after the dialog has already been hidden.
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            int code = jsonObject.get("code").getAsInt();
                            if (code == 1) {
                                String userInfoJson = jsonObject.get("data").getAsJsonObject().get("user_info").toString();
                                Type t = new TypeToken<List<TeamFriend>>() {
                                }.getType();
                                List<TeamFriend> list = new Gson().fromJson(userInfoJson, t);
                                // Gson returns null when user_info is JSON null; the grid then
                                // keeps its earlier data.
                                if (list != null) {
                                    adapter.setData(list);
                                }
                                // Example: count_online 3 and count_all 10 are passed to
                                // home_my_team in that order, 3 first and then 10.
                                binding.tvMyTeam.setText(String.format(getString(R.string.home_my_team),
                                        jsonObject.get("data").getAsJsonObject().get("count_online").getAsInt(),
                                        jsonObject.get("data").getAsJsonObject().get("count_all").getAsInt()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        if (binding == null) {
                            return;
                        }
                        LoadingDialog.getInstance(getContext()).hide();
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
        UserInfo2 userInfo = MyApplication.getApp().getCurrentUser().getZc_user_info();
        // The gold total is formatted into the text but that text stays hidden, as does the
        // introduction button.
        binding.tvTotalGold.setText(String.format(getString(R.string.home_total_gold), userInfo.getUser_gold_coin()));
        binding.tvTotalGold.setVisibility(View.GONE);
        binding.tvIntroduce.setVisibility(View.GONE);
        // The default "" stands for "never stored".
        String savedMark = SPUtil.getString("sign_in_time", "");
        String todayMark = getSignInMark();
        // A stored mark equal to today's greys out the button, and an empty mark asks the server.
        // Any other stored value, such as an earlier day's mark, another user's mark or "0", sends
        // no query and leaves the button as it is. Example: a mark saved yesterday no longer
        // matches today's and is not empty, so nothing changes here.
        if (todayMark.equals(savedMark)) {
            binding.tvSignIn.setClickable(false);
            binding.tvSignIn.setBackgroundResource(R.drawable.corners_gray5);
        } else {
            if (savedMark.length() == 0) {
                signInState();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopFlipping in onStop, so the notice scrolls only while the fragment is
        // started.
        binding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.marqueeView.stopFlipping();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed do nothing. tv_sign_in only calls loadTTA; the sign-in request itself is
        // sent from videoFinish.
        switch (v.getId()) {
            case R.id.tv_view_team:
                startActivity(new Intent(getContext(), MyTeamActivity.class));
                break;

            case R.id.tv_sign_in:
                loadTTA();
                break;

            case R.id.tv_compose_dragon:
                composeDragon();
                break;

            case R.id.tv_trade:
                startActivity(new Intent(getContext(), DragonEggActivity.class));
                break;

            case R.id.tv_introduce:
                startActivity(new Intent(getContext(), IntroduceActivity.class));
                break;
        }
    }

    /**
     * Posts the user's top-level number code to the compose endpoint. On code 1 it copies
     * data.user_dragon_number into the current user, hands the user back to the application and
     * redraws the artwork, so a count above zero switches the egg to a dragon. A non-empty msg is
     * toasted whatever the code.
     */
    private void composeDragon() {
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getComposeDragon())
                .addParams("user_number_code", MyApplication.getApp().getCurrentUser().getNumber_code())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            int code = jsonObject.get("code").getAsInt();

                            if (code == 1) {
                                JsonObject dataObj = jsonObject.get("data").getAsJsonObject();

                                UserInfo userInfo = MyApplication.getApp().getCurrentUser();
                                int number = dataObj.get("user_dragon_number").getAsInt();
                                // The new count goes into the shared user object, so onResume and
                                // later initDragon calls read the updated value.
                                userInfo.getZc_user_info().setUser_dragon_number(number);

                                MyApplication.getApp().setCurrentUser(userInfo);

                                initDragon(MyApplication.getApp().getCurrentUser().getZc_user_info());
                            }

                            // A missing msg throws here and is caught below; any artwork update
                            // above has already been applied.
                            String msg = jsonObject.get("msg").getAsString();
                            if (!DataUtil.isEmpty(msg)) {
                                ToastUtil.toastShort(getContext(), msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void videoFinish() {
        signIn();
    }

    /**
     * Written under "sign_in_time" and compared against getSignInMark() in onResume.
     */
    private void saveSignInTime() {
        SPUtil.putString("sign_in_time", getSignInMark());
    }

    // Today's date joined with the user's number code, so the mark is per user and per day
    private String getSignInMark() {
        // Calendar.getInstance uses the device's default time zone, which decides where the day
        // boundary falls.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(c.getTime()) + "," + MyApplication.getApp().getCurrentUser().getNumber_code();
    }

    /**
     * Asks the server whether the user has already signed in today. Code 1 stores today's mark and
     * greys out the button; any other code leaves it yellow and clickable.
     */
    private void signInState() {
        if (MyApplication.getApp().getCurrentUser() == null) {
            startActivity(new Intent(getContext(), LoginPwdActivity.class));
            return;
        }

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserSignInState())
                .addParams("user_number_code", MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        // The view may be gone by the time the answer comes.
                        if (binding == null) {
                            return;
                        }
                        int code = new Gson().fromJson(response, JsonObject.class).get("code").getAsInt();
                        if (1 == code) {
                            saveSignInTime();
                            binding.tvSignIn.setClickable(false);
                            binding.tvSignIn.setBackgroundResource(R.drawable.corners_gray5);
                        } else {
                            binding.tvSignIn.setClickable(true);
                            binding.tvSignIn.setBackgroundResource(R.drawable.corners_yellow);
                            // Storing "0" makes the mark non-empty, so later onResume calls do not
                            // query again, and "0" never matches getSignInMark().
                            SPUtil.putString("sign_in_time", "0");
                        }
                    }
                });
    }

    /**
     * Sends the sign-in. On code 1 it shows the fixed success text, stores today's mark and greys
     * out the button; otherwise it toasts the server's msg or a fixed failure text.
     */
    private void signIn() {
        if (MyApplication.getApp().getCurrentUser() == null) {
            startActivity(new Intent(getContext(), LoginPwdActivity.class));
            return;
        }

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserSignIn())
                .addParams("user_number_code", MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                        int code = jsonObject.get("code").getAsInt();
                        if (1 == code) {
                            ToastUtil.toastShort(getContext(), "签到成功");
                            // Saved before the binding check, so the day is recorded even when the
                            // view is already gone.
                            saveSignInTime();
                            // The view may be gone by the time the answer comes.
                            if (binding == null) {
                                return;
                            }
                            binding.tvSignIn.setClickable(false);
                            binding.tvSignIn.setBackgroundResource(R.drawable.corners_gray5);
                        } else {
                            JsonElement msgElement = jsonObject.get("msg");
                            // A missing or JSON null msg becomes "" and then falls back to the
                            // default failure text.
                            String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
                            if (DataUtil.isEmpty(msg)) {
                                msg = "签到失败";
                            }
                            ToastUtil.toastShort(getContext(), msg);
                        }
                    }
                });
    }

    /**
     * The notice area stays hidden unless the answer has code 0 and a non-empty
     * common_shop_notice.
     */
    private void getBaseCommon() {
        binding.layoutNotice.setVisibility(View.GONE);
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getBaseCommon())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            // The notice is read before the code, so a response without
                            // data.config throws and is caught, and the notice stays hidden.
                            String notice = jsonObject.get("data").getAsJsonObject().get("config").getAsJsonObject().get("common_shop_notice").getAsString();
                            int code = jsonObject.get("code").getAsInt();
                            // This endpoint is read as successful on code 0, whereas the other
                            // requests in this class test for 1.
                            if (code == 0) {
                                if (!DataUtil.isEmpty(notice)) {
                                    binding.layoutNotice.setVisibility(View.VISIBLE);
                                    binding.marqueeView.startWithText(notice);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting binding to null signals the view's end to the callbacks that check it.
        binding = null;
        // Resets the shared instance held by LoadingDialog so it is not kept past this view.
        LoadingDialog.setInstance(null);
    }
}
