/*
 * Shows the accounts shared for one platform. start passes the platform id and name as extras, and
 * onCreate sets up the title and the list, then asks VIPApi for that platform's accounts.
 * JsonOKHttpCallback parses the reply into VIPBeen on OkHttp's thread, and each outcome is posted
 * to the main thread with UIPoster before any view is touched. A failed request, or a reply with
 * success false, shows a toast; otherwise showAccounts installs an adapter that lists an account
 * and its password per row.
 */
package com.share.vipmaster.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.share.vipmaster.R;
import com.share.vipmaster.app.VIPApi;
import com.share.vipmaster.entity.VIPBeen;
import com.share.vipmaster.framework.okhttp.JsonOKHttpCallback;
import com.share.vipmaster.gui.activity.impl.FinishActivityOnClickListener;
import com.share.vipmaster.utils.UIPoster;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.List;

public class VIPListActivity extends BaseActivity {
    private RecyclerView recyclerView;

    /**
     * Without the id extra, onCreate falls back to 0 and requests vips?id=0.
     */
    public static void start(Context context, int id, String name) {
        context.startActivity(new Intent(context, VIPListActivity.class).putExtra("id", id).putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.navigation_imageview).setOnClickListener(new FinishActivityOnClickListener(this));
        ((TextView) findViewById(R.id.title_textview)).setText(getIntent().getStringExtra("name"));
        // Pull-to-refresh is switched off; this screen loads its list once, here in onCreate.
        findViewById(R.id.refreshlayout).setEnabled(false);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        VIPApi.getPlatformVIP(getIntent().getIntExtra("id", 0), new JsonOKHttpCallback<VIPBeen>(VIPBeen.class) {
            @Override
            public void onFailure(Request request, IOException e) {
                // onFailure runs on OkHttp's worker thread, and a toast needs the main thread,
                // hence the post.
                UIPoster.postToUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(VIPListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(final VIPBeen vipBeen) {
                UIPoster.postToUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply with success false carries the server's reason in content, which
                        // is shown instead of a list; for an unknown id the test server sends
                        // 没有找到这个平台.
                        if (!vipBeen.isSuccess()) {
                            Toast.makeText(VIPListActivity.this, vipBeen.getContent(), Toast.LENGTH_SHORT).show();
                        } else {
                            showAccounts(vipBeen.getVipList());
                        }
                    }
                });
            }
        });
    }

    private void showAccounts(final List<VIPBeen.Item> itemList) {
        // Each reply replaces the adapter; itemList must not be null, since getItemCount calls
        // size() on it.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return itemList.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The platform row layout is reused: the title view shows 账号： plus the account,
                // and the describe view shows 密码： plus the password.
                VIPBeen.Item item = itemList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.platform_title)).setText("账号：" + item.getAccount());
                ((TextView) holder.itemView.findViewById(R.id.platform_describe)).setText("密码：" + item.getPassword());
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the row;
                // attachToRoot is false because RecyclerView adds the view itself.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_platform_info, parent, false)) {
                };
            }
        });
    }
}
