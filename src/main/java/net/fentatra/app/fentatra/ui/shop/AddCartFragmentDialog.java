/*
 * A dialog pinned to the bottom of the screen, where the user picks a value for each of a good's
 * specifications and then adds the good to the cart or goes straight to payment. getInstance
 * stores a bundle holding a parcelable good and an optional buy-now flag. onViewCreated reads that
 * bundle, lists the good's choices through SpecificationAdapter, and wires the close and confirm
 * buttons. Confirming turns the adapter's selections into a spec string, which goes to PayActivity
 * as an extra or to the cart-add request in addCart.
 */
package net.fentatra.app.fentatra.ui.shop;

import android.content.Intent;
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

import java.util.ArrayList;

import net.fentatra.app.fentatra.adapter.SpecificationAdapter;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.databinding.DialogAddCartBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.order.PayActivity;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

import okhttp3.MediaType;

public class AddCartFragmentDialog extends DialogFragment {

    private DialogAddCartBinding binding;
    private SpecificationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogAddCartBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both reads call getArguments() directly, so the dialog must be created through
        // getInstance with a bundle; buy_now defaults to false, which selects the add-to-cart
        // path.
        Good good = getArguments().getParcelable("good");
        boolean buyNow = getArguments().getBoolean("buy_now", false);


        // Without a good no adapter is created, so adapter stays null and the confirm button does
        // nothing.
        if (good != null) {
            binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rv.addItemDecoration(new SpaceItemDecoration(1, DensityUtils.dp2px(getContext(), 16)));
            adapter = new SpecificationAdapter(getContext(), good.getSpecifications().getChoose());
            binding.rv.setAdapter(adapter);
        }

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("[");
                    System.out.println(adapter.getMap());
                    // Builds one entry per key of the adapter's map, in the map's iteration order;
                    // each key indexes the good's choice list to get the type name.
                    for (int position : adapter.getMap().keySet()) {
                        // Any choice with an empty value aborts the whole confirm with a short
                        // toast, before any request or activity is started.
                        if (DataUtil.isEmpty(adapter.getMap().get(position).getText())) {
                            ToastUtil.toastShort(getContext(), "请选择规格");
                            return;
                        }
                        // Values are written as they stand, without quotes: choices color=red and
                        // size=L give [{type:color,value:red},{type:size,value:L}, before the last
                        // comma goes and ] is added. An empty map yields [].
                        buffer.append("{");
                        buffer.append("type:");
                        buffer.append(good.getSpecifications().getChoose().get(position).getName());
                        buffer.append(",");
                        buffer.append("value:");
                        buffer.append(adapter.getMap().get(position).getText());
                        buffer.append("},");
                    }

                    // Drops the trailing comma left after the last entry, if any, then the bracket
                    // is closed.
                    String spec = buffer.toString().replaceAll(",$", "");
                    spec += "]";
                    System.out.println("******** " + spec);
                    // Buy-now sends the same extras as the no-specification path in
                    // GoodDetailActivity plus the spec string, passes the good as a one-item list,
                    // and closes the dialog.
                    if (buyNow){
                        Intent intent = new Intent(getContext(), PayActivity.class);
                        intent.putExtra("buy_id", String.valueOf(good.getId()));
                        intent.putExtra("total_price", good.getPrice());
                        intent.putExtra("buy_type", "goods");
                        intent.putExtra("spec", spec);
                        ArrayList<Good> list = new ArrayList<>();
                        list.add(good);
                        intent.putParcelableArrayListExtra("goods",list);
                        startActivity(intent);
                        dismiss();
                    }else {
                        // The cart path keeps the dialog open until addCart sees a success code.
                        addCart(good.getId(), spec);
                    }
                }
            }
        });
    }

    /**
     * Posts goods_id, the spec string and a fixed stock of 1 as JSON to the cart-add URL. The
     * handler toasts any non-empty msg and dismisses only when code is 0. A malformed response or
     * missing field is caught and printed, leaving the dialog open.
     */
    private void addCart(int id, String spec) {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getCartAdd()).addParams("goods_id", String.valueOf(id))
                .addParams("spec", spec).addParams("stock", "1").mime(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            String msg = jsonObject.get("msg").getAsString();
                            if (msg != null && msg.length() > 0) {
                                ToastUtil.toastShort(getContext(), msg);
                            }

                            if (jsonObject.get("code").getAsInt() == 0) {
                                dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Attaches the given bundle as the fragment's arguments; the bundle should carry a parcelable
     * under the key good and may carry buy_now.
     */
    public static AddCartFragmentDialog getInstance(Bundle bundle) {
        AddCartFragmentDialog dialog = new AddCartFragmentDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        int height = DensityUtils.getScreenHeightPixels(getActivity());
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer division runs first: a 2345-pixel screen gives 2345 / 10 = 234, times 8 = 1872
        // pixels, slightly under 80 percent.
        attr.height = height / 10 * 8;
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
    }
}
