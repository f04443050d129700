/*
 * Home screen that lists platforms fetched from the server. onCreate finds and wires the views in
 * initView, runs a silent Umeng update check if the saved config asks for one, then calls
 * setUpView to request the platform list through VIPApi; pull to refresh calls setUpView again.
 * The callback posts its work to the UI thread, stops the refresh spinner, and then either shows a
 * toast or installs a new PlatformAdapter over the returned home list. Each row shows a platform's
 * name, detail, last update time and mapped icon, and tapping a row logs an analytics event and
 * opens VIPListActivity with that item's id and name. The settings menu item and the navigation
 * image both open SettingsActivity.
 */
package com.share.vipmaster.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.share.vipmaster.R;
import com.share.vipmaster.app.Config;
import com.share.vipmaster.app.VIPApi;
import com.share.vipmaster.entity.PlatformBeen;
import com.share.vipmaster.framework.okhttp.JsonOKHttpCallback;
import com.share.vipmaster.utils.UIPoster;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    /**
     * Replaced by a new instance on each successful load rather than updated in place.
     */
    private PlatformAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run before setUpView, because the request callback uses refreshLayout and
        // recyclerView.
        initView();
        if(Config.isNeedAutoCheckUpdate(this)){
            UmengUpdateAgent.silentUpdate(this);
        }
        setUpView();
    }


    @Override
    public void onRefresh() {
        // Reuses the first-load request; the spinner started by the pull is stopped in that
        // request's callback.
        setUpView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startSettingsActivity();
            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void startSettingsActivity() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void initView() {
        ImageView navigation = (ImageView) findViewById(R.id.navigation_imageview);
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSettingsActivity();
            }
        });
        TextView title = (TextView) findViewById(R.id.title_textview);
        title.setText(getResources().getString(R.string.app_name));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Vertical list in normal order, not reversed.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshlayout);
        refreshLayout.setColorSchemeResources(R.color.title_bar_bg);
        refreshLayout.setOnRefreshListener(this);
        progressBar = (ProgressBar) findViewById(R.id.loading_progressbar);

    }

    private void setUpView() {
        // Used for the first load and for every pull to refresh. On failure a message shows, the
        // refresh spinner stops and the list stays as it was.
        VIPApi.getAllPlatform(new JsonOKHttpCallback<PlatformBeen>(PlatformBeen.class) {
            @Override
            public void onFailure(Request request, IOException e) {
                // The callback may arrive off the main thread, so view changes are posted to the
                // UI thread.
                UIPoster.postToUIThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        Toast.makeText(MainActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(final PlatformBeen platformBeen) {
                UIPoster.postToUIThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        // A parsed response can still report failure, in which case its content
                        // text is shown as the message.
                        if (!platformBeen.isSuccess()) {
                            Toast.makeText(MainActivity.this, platformBeen.getContent(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A new adapter over the returned list replaces the old rows in one
                            // step.
                            adapter = new PlatformAdapter(platformBeen.getHomeList());
                            recyclerView.setAdapter(adapter);
                        }
                    }
                });
            }
        });
    }


    /**
     * Holds the four views of one row, looked up once when the row is created. Being static, it
     * keeps no reference to the activity.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView icon;
        private TextView describe;
        private TextView update_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.platform_icon);
            title = (TextView) itemView.findViewById(R.id.platform_title);
            describe = (TextView) itemView.findViewById(R.id.platform_describe);
            update_time = (TextView) itemView.findViewById(R.id.platform_update_time);
        }
    }

    private class PlatformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The constructor replaces this empty default with the list it is given, which may be
         * null.
         */
        private List<PlatformBeen.Item> itemList = new ArrayList<PlatformBeen.Item>();

        public PlatformAdapter(List<PlatformBeen.Item> itemList) {
            this.itemList = itemList;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is not called against it.
            return itemList == null ? 0 : itemList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PlatformBeen.Item item = itemList.get(position);
            // This cast holds because onCreateViewHolder only creates ItemViewHolder instances.
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.describe.setText(item.getDetail());
            viewHolder.title.setText(item.getName());
            viewHolder.update_time.setText("最新更新时间：" + item.getLastTime());
            // A result of zero or less means no icon matched, and the icon view is cleared so that
            // a recycled holder doesn't keep the previous row's icon.
            int iconResId = Config.getPlatformIcon(item.getIcon());
            if (iconResId > 0) {
                viewHolder.icon.setImageResource(iconResId);
            } else {
                viewHolder.icon.setImageDrawable(null);
            }

            // The listener is set again on every bind, and it captures the final item. A recycled
            // row therefore opens the item it is currently showing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //友盟
                    Map<String, String> param = new HashMap<>();
                    param.put("platform", item.getName());
                    // Records the click, with the platform name as a parameter, before opening
                    // that platform's list.
                    MobclickAgent.onEvent(MainActivity.this, "platfrom_click", param);
                    VIPListActivity.start(MainActivity.this, item.getId(), item.getName());
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent so it gets the parent's layout params, but it
            // isn't attached, because RecyclerView attaches it itself.
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_platform_info, parent, false));
        }
    }
}
