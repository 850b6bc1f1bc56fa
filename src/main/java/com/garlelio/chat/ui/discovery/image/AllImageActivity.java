/*
 * Shows the pictures of one moment in a swipeable pager, with the moment's text below and an
 * "n/total" title, and opens the moment's detail screen from the right-hand title button. It
 * reuses ImageLookActivity's page adapter and title formatter, so this screen pages and counts
 * exactly like that one.
 */
package com.garlelio.chat.ui.discovery.image;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlelio.chat.R;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.ui.discovery.FriendCircleDetailActivity;
import com.garlelio.commonlib.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All pictures of one album moment ("data", a FriendCircleEntity) with its text; "详情" opens the
 * moment's details, where it is liked and commented.
 */
public class AllImageActivity extends BaseActivity {
    private TextView tvTitle;
    private List<String> urls;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_image;
    }

    @Override
    public void initData() {
        super.initData();
        FriendCircleEntity entity = (FriendCircleEntity) getIntent().getSerializableExtra("data");
        // dynamicImages holds a JSON array of strings. Gson returns null for a null or empty
        // string, and the next check turns that into an empty list, so the pager and the counter
        // still work with zero pages.
        urls = new Gson().fromJson(entity.getDynamicImages(), new TypeToken<List<String>>() {
        }.getType());
        if (urls == null) {
            urls = new ArrayList<>();
        }
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText(R.string.moment_detail);
        tvRight.setVisibility(TextView.VISIBLE);
        tvRight.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, FriendCircleDetailActivity.class);
            // The detail screen reads momentId as a string, so the id is turned into its text form
            // here.
            intent.putExtra("momentId", entity.getId() + "");
            startActivity(intent);
        });
        ((TextView) findViewById(R.id.tv_content)).setText(entity.getContent());
        ViewPager vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new ImageLookActivity.ImagePagerAdapter(urls));
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImageLookActivity.showIndex(tvTitle, position, urls.size());
            }
        });
        // The pager reports no selection for the page it starts on, so the title is set by hand.
        // With three pictures it reads "1/3"; with none it stays empty.
        ImageLookActivity.showIndex(tvTitle, 0, urls.size());
    }
}
