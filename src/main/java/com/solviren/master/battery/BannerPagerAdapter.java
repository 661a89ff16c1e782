/*
 * Supplies banner pages built from two parallel lists of titles and subtitles. destroyItem parks
 * removed views in recycledViews, and instantiateItem takes a view from there before it inflates a
 * new card, so card views are reused across pages.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

class BannerPagerAdapter extends PagerAdapter
{
    /**
     * Titles set the page count; subtitles is indexed by the same position, so it must hold at
     * least as many entries or instantiateItem fails.
     */
    private ArrayList titles;
    private ArrayList subtitles;
    private ArrayList recycledViews;
    private Context context;

    BannerPagerAdapter(Context context)
    {
        titles = new ArrayList();
        subtitles = new ArrayList();
        recycledViews = new ArrayList();
        this.context = context;
    }

    public int getCount()
    {
        return titles.size();
    }

    public boolean isViewFromObject(View view, Object object)
    {
        // The page key returned by instantiateItem is the view itself.
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position)
    {
        View view;
        if(recycledViews != null && recycledViews.size() > 0)
            view = (View)recycledViews.remove(0);
        else
            view = LayoutInflater.from(context).inflate(R.layout.battery_card, null);
        ((TextView)view.findViewById(R.id.titles)).setText((CharSequence)titles.get(position));
        ((TextView)view.findViewById(R.id.subTitle)).setText((CharSequence)subtitles.get(position));
        container.addView(view);
        // A fresh listener is set every time because a recycled view still carries the listener
        // for the position it last showed.
        view.setOnClickListener(new BannerItemClickListener(this, position));
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object)
    {
        if(object instanceof View)
        {
            container.removeView((View)object);
            recycledViews.add((View)object);
        }
    }

    public void addItems(List title, List subTitle)
    {
        // Appends rather than replaces, so the page count grows by the size of title.
        titles.addAll(title);
        subtitles.addAll(subTitle);
    }

}
