/*
 * ViewPager that shows side pages in its padding and scales and fades them as they scroll. It acts
 * as its own page transformer, and transformPage reads the padding set by the constructor or by
 * setPageMargin.
 */
package com.raltero.bendicionesdebuenosdias.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.ViewPager.PageTransformer;

public class CarouselViewPager extends ViewPager implements PageTransformer {
    /**
     * At the default of 0, a page a full page away from the centre is scaled to nothing.
     */
    public float minScale = 0.0f;
    public boolean animationEnabled = true;
    public boolean fadeEnabled = false;
    public float fadeFactor = 0.5f;
    public int pageMargin;

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void setPageMargin(int marginPixels) {
        // The base margin is not set; the value becomes equal padding on all four sides instead.
        this.pageMargin = marginPixels;
        setPadding(marginPixels, marginPixels, marginPixels, marginPixels);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turning off clipping lets the neighbouring pages draw inside the padding.
        setClipChildren(false);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Installs this pager as its own page transformer and repopulates if none was set before.
        setPageTransformer(false, this, LAYER_TYPE_HARDWARE);
        setChildrenDrawingOrderEnabled(true);
        // Keeps three pages on each side attached, so the pages shown in the padding stay laid
        // out.
        setOffscreenPageLimit(3);
        // 40 dp is converted to pixels for the current screen density.
        this.pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        setPadding(this.pageMargin, this.pageMargin, this.pageMargin, this.pageMargin);
    }

    @Override
    public void transformPage(android.view.View page, float position) {
        // A page shrinks toward minScale (and fades by fadeFactor) as it moves one page away from
        // the centre; the left padding shifts the centred page's position from 0.
        if (animationEnabled) {
            int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            float centre = clientWidth > 0 ? (float) getPaddingLeft() / clientWidth : 0f;
            float offset = Math.min(Math.abs(position - centre), 1f);
            // Example: width 1080 and padding 120 give a client width of 840 and a centre of about
            // 0.143. A page at position 0.643 has offset 0.5, so with a minScale of 0.5 its scale
            // is 0.75.
            float scale = 1f - (1f - minScale) * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
            if (fadeEnabled) {
                page.setAlpha(1f - fadeFactor * offset);
            }
        }
    }
}
