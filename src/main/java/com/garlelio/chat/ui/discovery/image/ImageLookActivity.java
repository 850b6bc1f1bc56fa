/*
 * Shows a list of pictures in a ViewPager, starting at a page chosen by the caller, and keeps an
 * "n/total" title in step with the swipes. showIndex and ImagePagerAdapter are package-level, so
 * AllImageActivity builds the same pager and title from them. The adapter creates one full-size
 * ImageView per page and has Glide fill it.
 */
package com.garlelio.chat.ui.discovery.image;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlelio.chat.R;
import com.garlelio.commonlib.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures one by one ("urls", a list of paths or URLs), from "position" on; the title counts
 * them.
 */
public class ImageLookActivity extends BaseActivity {
    private TextView tvTitle;
    private List<String> urls;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_look;
    }

    @Override
    public void initData() {
        super.initData();
        // The list arrives as a Serializable extra. When it is absent, the screen falls back to an
        // empty list, so the pager has no pages and the title stays blank.
        urls = (List<String>) getIntent().getSerializableExtra("urls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ViewPager vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new ImagePagerAdapter(urls));
        // The listener is added before setCurrentItem, so a start position other than 0 also
        // passes through onPageSelected.
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(tvTitle, position, urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        vpImage.setCurrentItem(position, false);
        // This call covers a start position of 0, which causes no page change and so no callback.
        // For example, position 2 of 5 pictures shows "3/5".
        showIndex(tvTitle, position, urls.size());
    }

    static void showIndex(TextView title, int position, int count) {
        // position is zero-based, hence the + 1. A count of 0 clears the title instead of showing
        // "1/0".
        title.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }

    /**
     * One page per picture.
     */
    static class ImagePagerAdapter extends PagerAdapter {
        private final List<String> urls;

        ImagePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide loads the picture in the background and sets it on the view when ready; until
            // then the page is blank.
            Glide.with(container.getContext()).load(urls.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, so the container only holds the pages
            // the ViewPager keeps alive.
            container.removeView((View) object);
        }
    }
}
