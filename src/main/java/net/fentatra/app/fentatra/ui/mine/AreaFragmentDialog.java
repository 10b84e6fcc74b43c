/*
 * Bottom-sheet dialog for picking a region in up to three levels. Each level is fetched from the
 * server by parent id and shown in its own list: rv1, rv2 or rv3. The tabs tv1 to tv3 show the
 * current choices and switch between the lists. A tap reported by AreaAdapter records that level's
 * Area, then loads the next level or finishes. Finishing dismisses the dialog and passes the three
 * Areas to the hosting activity through CallBackListener. Top-level ids from 32 on stop after two
 * levels.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.AreaAdapter;
import net.fentatra.app.fentatra.bean.Address;
import net.fentatra.app.fentatra.bean.Area;
import net.fentatra.app.fentatra.databinding.DialogAreaBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

public class AreaFragmentDialog extends DialogFragment implements AreaAdapter.AreaListener {

    private DialogAreaBinding binding;
    private CallBackListener listener;
    /**
     * One Area per level, filled either by taps or by the address passed in the arguments. onClick
     * reads area1 to choose labels and whether a third level follows.
     */
    private Area area1, area2, area3;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement CallBackListener, the failed cast is caught and
            // listener stays null, so selections are simply never passed back.
            listener = (CallBackListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAreaBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tv2.setVisibility(View.INVISIBLE);
        binding.tv3.setVisibility(View.INVISIBLE);
        // Parent id 0 asks for the top level. The result fills rv1 through refreshData level 0.
        getArea(0, 0);
        // The arguments must exist, which getInstance ensures. The key matches what
        // AddressAddActivity puts in.
        Address address = (Address) getArguments().getSerializable("address_info");
        if (address != null) {
            area1 = new Area();
            area1.setId(address.getProvince());
            area1.setName(address.getProvince_name());
            binding.tv1.setText(address.getProvince_name());
            area2 = new Area();
            area2.setId(address.getCity());
            area2.setName(address.getCity_name());
            binding.tv2.setText(address.getCity_name());
            area3 = new Area();
            area3.setId(address.getCounty());
            area3.setName(address.getCounty_name());
            binding.tv3.setText(address.getCounty_name());
            binding.tv2.setVisibility(View.VISIBLE);
            binding.tv3.setVisibility(View.VISIBLE);
            // With a preset address, the province's and city's child lists are requested as well,
            // with a 100 ms pause on the calling thread before each request. Each refreshData
            // shows only its own list, so whichever response is handled last decides which list is
            // visible.
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An id of 0 means that level was never chosen, so its children are not requested.
            if (area1.getId() != 0) {
                getArea(area1.getId(), 1);
            }
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (area2.getId() != 0) {
                getArea(area2.getId(), 2);
            }
        }


        binding.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rv1.setVisibility(View.VISIBLE);
                binding.rv2.setVisibility(View.GONE);
                binding.rv3.setVisibility(View.GONE);
            }
        });
        binding.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rv2.setVisibility(View.VISIBLE);
                binding.rv1.setVisibility(View.GONE);
                binding.rv3.setVisibility(View.GONE);
            }
        });
        binding.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rv3.setVisibility(View.VISIBLE);
                binding.rv2.setVisibility(View.GONE);
                binding.rv1.setVisibility(View.GONE);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The bundle becomes the fragment's arguments. onViewCreated reads "address_info" from it, so
     * callers should always create the dialog through this method.
     */
    public static AreaFragmentDialog getInstance(Bundle bundle) {
        AreaFragmentDialog dialog = new AreaFragmentDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full screen width, pinned to the bottom, with a transparent window background so the
        // layout's own shape shows.
        int height = DensityUtils.getScreenHeightPixels(getActivity());
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android. R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtils.getScreenWidthPixels(getActivity());
        // Integer division comes first. For example, a height of 2340 gives 234 * 7 = 1638 pixels,
        // about 70 percent.
        lp.height = height / 10 * 7;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The level tells refreshData which list to fill: 0 for rv1, 1 for rv2, 2 for rv3. Here it is
     * the level of the parent, not of the areas being fetched.
     */
    private void getArea(final int id, final int level) {
        WonderfulOkhttpUtils
                .postJson()
                .url(UrlFactory.getArea())
                .addParams("pid", String.valueOf(id))
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String data) {
                        System.out.println(data);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                            if (jsonObject.get("code").getAsInt() == 0) {
                                List<Area> list = new Gson().fromJson(jsonObject.get("data").toString(), new TypeToken<List<Area>>() {
                                }.getType());
                                // An empty or missing list changes nothing, so the list from
                                // before stays on screen.
                                if (list != null && list.size() > 0) {
                                    refreshData(level, list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Each call builds a new adapter, so an earlier list at that level is replaced. The adapter is
     * given level + 1, and that number comes back in onClick to say which tab was tapped.
     */
    private void refreshData(int level, List<Area> list) {
        if (level == 0) {
            binding.rv1.setVisibility(View.VISIBLE);
            binding.rv2.setVisibility(View.GONE);
            binding.rv3.setVisibility(View.GONE);
            AreaAdapter adapter = new AreaAdapter(getContext(), list, 1);
            adapter.setListener(this);
            binding.rv1.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rv1.setAdapter(adapter);
        } else if (level == 1) {
            binding.rv2.setVisibility(View.VISIBLE);
            binding.rv1.setVisibility(View.GONE);
            binding.rv3.setVisibility(View.GONE);
            AreaAdapter adapter = new AreaAdapter(getContext(), list, 2);
            adapter.setListener(this);
            binding.rv2.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rv2.setAdapter(adapter);
        } else if (level == 2) {
            binding.rv3.setVisibility(View.VISIBLE);
            binding.rv1.setVisibility(View.GONE);
            binding.rv2.setVisibility(View.GONE);
            AreaAdapter adapter = new AreaAdapter(getContext(), list, 3);
            adapter.setListener(this);
            binding.rv3.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rv3.setAdapter(adapter);
        }
    }

    /**
     * The level here is the one given to the adapter: 1 for a province, 2 for a city, 3 for a
     * county.
     */
    @Override
    public void onClick(Area area, int level) {
        if (level == 1) {
            // The city tab goes back to its placeholder only when a different province is picked.
            // Picking the same one again keeps the chosen city name, unless the id checks below
            // overwrite it.
            if (area1 == null || area1.getId() != area.getId()) {
                binding.tv2.setText(R.string.dialog_area_city);
            }
            // The county tab is hidden until a city is chosen, since any earlier county belongs to
            // the old city.
            binding.tv3.setVisibility(View.INVISIBLE);
            area1 = area;
            getArea(area.getId(), 1);
            binding.tv1.setText(area.getName());
            binding.tv2.setVisibility(View.VISIBLE);
            // The id checks run in order, so 35 takes its own label before the 32-and-above case.
            // Ids below 32 keep whatever text tv2 had.
            if (area1.getId() == 35) {
                binding.tv2.setText(R.string.dialog_area_country);
            } else if (area1.getId() >= 32) {
                binding.tv2.setText(R.string.dialog_area_county);
            }
        } else if (level == 2) {
            // Picking the same city again keeps the county name already chosen. A different city
            // resets the tab to its placeholder.
            if (area2 == null || area2.getId() != area.getId()) {
                binding.tv3.setText(R.string.dialog_area_county);
            }
            area2 = area;
            binding.tv2.setText(area.getName());
            // Top-level ids from 32 on have only two levels, so the selection ends here
            if (area1.getId() < 32) {
                getArea(area.getId(), 2);
                binding.tv3.setVisibility(View.VISIBLE);
            } else {
                // The third level is an empty Area here (id 0, name ""), so the listener must
                // accept one.
                area3 = new Area();
                area3.setName("");
                dismiss();
                if (listener != null) {
                    listener.onReturnData(area1, area2, area3);
                }
            }
        } else if (level == 3) {
            // Choosing the county completes all three levels, so the dialog closes and the full
            // selection goes to the host.
            area3 = area;
            binding.tv3.setText(area.getName());
            dismiss();
            if (listener != null) {
                listener.onReturnData(area1, area2, area3);
            }
        }
    }

    /**
     * The host activity must implement this interface. onAttach picks it up from the context, not
     * from a setter.
     */
    public interface CallBackListener {
        void onReturnData(Area area1, Area area2, Area area3);
    }


}
