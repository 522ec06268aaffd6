/*
 * Pages a banner of remote images, one page per URL in the array. Each page is inflated fresh,
 * filled by Glide and added to the pager's container. The inflated view is itself the page key,
 * which is why isViewFromObject compares by identity and destroyItem simply removes that view.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.sqwl.R;
import com.bumptech.glide.Glide;

public class BannnerAdapter extends PagerAdapter {
    private Context ctx;
    private String[] url;

    public BannnerAdapter(Context ctx, String[] url) {
        this.ctx = ctx;
        this.url = url;
    }

    @Override
    public int getCount() {
        // A null or empty array gives zero pages, so no page is ever created for it.
        if (url != null && url.length >= 1) {
            return url.length;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public
    @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.adpter_bannerviewpage, null);
        ImageView img = (ImageView) view.findViewById(R.id.adapter_bannerImg);
        Glide.with(ctx).load(url[position]).into(img);
        container.addView(view);
        return view;
    }
}
