/*
 * Inflates one news page per position, fills its title and image with Picasso and adds the page to
 * the container itself. The page view is returned as the key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The pages of the home screen's news carousel, one per news item: its image and title.
 */
public class NewsAdapter extends PagerAdapter {
    private ArrayList<MeterialUtility> newsFeedUtilities;
    private Context mContext;

    public NewsAdapter(ArrayList<MeterialUtility> newsFeedUtilities, Context context) {
        this.newsFeedUtilities = newsFeedUtilities;
        this.mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached because ViewPager expects the adapter to add the page itself, which
        // happens just before returning.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news, container, false);
        MeterialUtility news = newsFeedUtilities.get(position);
        ((TextView) view.findViewById(R.id.tv_news_title)).setText(news.getTitle());
        ImageView ivNews = view.findViewById(R.id.iv_news);
        // With no image URL nothing is loaded and the ImageView shows whatever the item layout
        // gives it; a failed load falls back to news_update.
        if (!TextUtils.isEmpty(news.getMaterial_image())) {
            Picasso.with(mContext).load(news.getMaterial_image()).placeholder(R.drawable.news_update).error(R.drawable.news_update).into(ivNews);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The list is refilled in place, so every page is rebuilt on notifyDataSetChanged. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Read on every pass, so the carousel follows the list's current size after
        // notifyDataSetChanged.
        return newsFeedUtilities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
