/*
 * Lets the user write a comment and pick a star score for an order's goods, then posts both to the
 * order-comment endpoint. onCreate reads the order and goods ids from the intent and wires a live
 * character counter. It also sets up a five-star RecyclerView whose taps update the shared rating
 * field, and listens for the submit and back clicks. submit sends the trimmed text, the ids and
 * the current rating as JSON, and shows a loading dialog until the response or the error arrives.
 */
package net.fentatra.app.fentatra.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.LayoutHeadBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;

/**
 * 评价晒单: one comment and one score of 1–5 stars for the goods of a finished order. Opened by
 * OrderGoodAdapter with the extras "order_id" (int) and "good_id" (the goods ids, comma-joined).
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The counter string activity_comment_good_comment_length reads "0/200".
     */
    private static final int MAX_LENGTH = 200;
    /**
     * Fixed length of the star row, and also the starting rating, so an untouched row submits 5.
     */
    private static final int STAR_COUNT = 5;

    private EditText etComment;
    private TextView tvCommentLength;
    /**
     * order_id defaults to 0 when absent; goodId is null when good_id is absent.
     */
    private int orderId;
    private String goodId;
    /**
     * 评分: the number of checked stars, 5 until the user taps one.
     */
    private int rating = STAR_COUNT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        // The header is bound from the included view with id head, and its back icon shares this
        // activity's click handler.
        LayoutHeadBinding head = LayoutHeadBinding.bind(findViewById(R.id.head));
        head.tvTitle.setText(R.string.activity_comment_title);
        head.ivBack.setOnClickListener(this);

        orderId = getIntent().getIntExtra("order_id", 0);
        goodId = getIntent().getStringExtra("good_id");

        etComment = findViewById(R.id.et_comment);
        tvCommentLength = findViewById(R.id.tv_comment_length);
        // The layout's maxLength stops the text at MAX_LENGTH; the counter follows the text.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the raw text, spaces included, while submit sends the
                // trimmed text: "  ab  " shows 6/200 but sends ab.
                tvCommentLength.setText(s.length() + "/" + MAX_LENGTH);
            }
        });

        RecyclerView rv = findViewById(R.id.rv);
        // Horizontal, so the five stars sit in one row.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(new StarAdapter());

        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only submit and the header's back icon are registered here; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 提交评价. On code 0 the screen closes with RESULT_OK; on another code it stays open.
     */
    private void submit() {
        String content = etComment.getText().toString().trim();
        // Blank input is rejected before any request, so no loading dialog appears for it.
        if (DataUtil.isEmpty(content)) {
            ToastUtil.toastShort(this, "请输入评价内容");
            return;
        }
        // The dialog is hidden in both onResponse and onError, so each submit shows it once and
        // hides it once.
        LoadingDialog.getInstance(this).show();
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderComment()).addParams("id", String.valueOf(orderId)).addParams("goods_id", goodId).addParams("content", content).addParams("rating", String.valueOf(rating)).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                // Hidden before parsing, so a malformed response still clears the dialog.
                LoadingDialog.getInstance(CommentActivity.this).hide();
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    // A response that is not JSON, or that lacks msg or code, throws here. The
                    // catch prints the exception, and the screen stays open with no toast.
                    String msg = jo.get("msg").getAsString();
                    if (jo.get("code").getAsInt() == 0) {
                        ToastUtil.toastShort(CommentActivity.this, DataUtil.isEmpty(msg) ? "评价成功" : msg);
                        // RESULT_OK reaches the caller only when it started this screen for a
                        // result.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.toastShort(CommentActivity.this, DataUtil.isEmpty(msg) ? "评价失败" : msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                LoadingDialog.getInstance(CommentActivity.this).hide();
            }
        });
    }

    /**
     * The star row (adapter_comment, one star each): the first rating stars are checked, and
     * tapping star i makes the rating i + 1.
     */
    private class StarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(CommentActivity.this).inflate(R.layout.adapter_comment, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ImageView iv = holder.itemView.findViewById(R.id.iv);
            // Positions below rating are checked: with rating 3, stars 0–2 show comment_check and
            // stars 3–4 show comment_uncheck.
            iv.setImageResource(position < rating ? R.mipmap.comment_check : R.mipmap.comment_uncheck);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than the bound one. Tapping the
                    // third star (position 2) sets rating 3, and rebinding all five redraws the
                    // row.
                    rating = holder.getAdapterPosition() + 1;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return STAR_COUNT;
        }
    }
}
