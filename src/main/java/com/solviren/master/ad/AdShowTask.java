/*
 * Fills the album holder's views with one ad. It attaches the rendered view, sets the title and
 * body text, lets the AdItem load the icon, cover and logo, copies the logo drawable into a second
 * image, and makes that image forward clicks to the call-to-action.
 */
package com.solviren.master.ad;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalvovik.ad.model.AdItem;

/**
 * Runs on handler after the delay and uses views bound in prepare; cancelPending removes it
 * before those views are nulled.
 */
class AdShowTask implements Runnable {
    final View adView;
    final FullScreenAlbumAdHolder holder;
    final AdItem ad;
    final TextView ctaView;

    AdShowTask(FullScreenAlbumAdHolder holder, View adView, AdItem ad, TextView ctaView) {
        this.holder = holder;
        this.adView = adView;
        this.ad = ad;
        this.ctaView = ctaView;
    }

    @Override
    public void run() {
        holder.adViewGroup.addView(adView);
        holder.titleView.setText(ad.title);
        holder.descView.setText(ad.body);

        ad.showIcon(holder.privateIconView);
        ad.showCover(holder.adIconView);
        ad.showLogo(holder.adImageView);

        // This is null when showLogo left the view without a drawable at this point, and then the
        // lower image is left unchanged.
        Drawable adImage = holder.adImageView.getDrawable();
        if (null != adImage) {
            holder.adImageDownView.setImageDrawable(adImage);
        }

        holder.adImageView.setOnClickListener(new CtaClickListener(this));
    }
}
