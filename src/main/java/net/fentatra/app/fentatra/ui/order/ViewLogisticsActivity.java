/*
 * Shows a logistics list screen: onCreate inflates the view binding and sets the header title from
 * a string resource. It then attaches a ViewLogisticsAdapter built from the activity to the list
 * view, and makes the header's back icon finish the activity. This class hands the adapter no data
 * of its own.
 */
package net.fentatra.app.fentatra.ui.order;

import android.os.Bundle;
import android.view.View;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.ViewLogisticsAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityViewLogisticsBinding;

public class ViewLogisticsActivity extends BaseActivity {

    private ActivityViewLogisticsBinding binding;
    private ViewLogisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewLogisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.tvTitle.setText(R.string.activity_view_logistics_title);
        adapter = new ViewLogisticsAdapter(this);
        binding.lv.setAdapter(adapter);
        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
