package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Banner 1.x's Banner (com.youth.banner 1.x, not served by any registry; the served
 * io.github.youth5201314:banner 2.x has another API). start() fills a ViewPager with one image
 * per item, each drawn by the image loader, shows the current item's title under it, turns the
 * pages every delay time while auto play is on, and hands a click to the listener with the item's
 * position. The indicator style and gravity are taken; the stand-in draws no indicator.
 * Minified callers use short names: t/d = setBannerStyle, y/a = setImageLoader, z/b = setImages,
 * s/a = setBannerAnimation, v/a = setBannerTitles, q/a = isAutoPlay, x/a = setDelayTime,
 * A/b = setIndicatorGravity, D/a = setOnBannerListener, H/a = start.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView title;
    private ImageLoader imageLoader;
    private List<?> images = Collections.emptyList();
    private List<String> titles;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private OnBannerListener listener;
    /**
     * Auto play here keeps turning while the user touches the pager, unlike Banner 1.x, which
     * pauses on touch.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setVisibility(GONE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    /**
     * The style is ignored in this stub, so no indicator is drawn, unlike Banner 1.x, which draws
     * an indicator for the chosen style.
     */
    public Banner setBannerStyle(int style) {
        return this;
    }

    public Banner t(int style) {
        return setBannerStyle(style);
    }

    public Banner d(int style) {
        return setBannerStyle(style);
    }

    /**
     * Gravity is ignored here; Banner 1.x places its indicator by it.
     */
    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner A(int gravity) {
        return setIndicatorGravity(gravity);
    }

    public Banner b(int gravity) {
        return setIndicatorGravity(gravity);
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner y(ImageLoader loader) {
        return setImageLoader(loader);
    }

    public Banner a(ImageLoader loader) {
        return setImageLoader(loader);
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? Collections.emptyList() : imageUrls;
        return this;
    }

    public Banner z(List<?> imageUrls) {
        return setImages(imageUrls);
    }

    public Banner b(List<?> imageUrls) {
        return setImages(imageUrls);
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles = bannerTitles;
        return this;
    }

    public Banner v(List<String> bannerTitles) {
        return setBannerTitles(bannerTitles);
    }

    public Banner a(List<String> bannerTitles) {
        return setBannerTitles(bannerTitles);
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + transformer.getName(), e);
        }
        return this;
    }

    public Banner s(Class<? extends ViewPager.PageTransformer> transformer) {
        return setBannerAnimation(transformer);
    }

    public Banner a(Class<? extends ViewPager.PageTransformer> transformer) {
        return setBannerAnimation(transformer);
    }

    public Banner isAutoPlay(boolean play) {
        autoPlay = play;
        return this;
    }

    public Banner q(boolean play) {
        return isAutoPlay(play);
    }

    public Banner a(boolean play) {
        return isAutoPlay(play);
    }

    public Banner setDelayTime(int millis) {
        delayTime = millis;
        return this;
    }

    public Banner x(int millis) {
        return setDelayTime(millis);
    }

    public Banner a(int millis) {
        return setDelayTime(millis);
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public Banner D(final com.youth.banner.f.b_2 bannerListener) {
        return setOnBannerListener(bannerListener::a);
    }

    public Banner a(final com.youth.banner.a.b_2 bannerListener) {
        return setOnBannerListener(bannerListener::a);
    }

    /**
     * Pages run from 0 to size - 1 and jump from the last back to 0, unlike Banner 1.x, which adds
     * extra pages at both ends so the pager loops without a jump.
     */
    public Banner start() {
        removeCallbacks(turn);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), image);
                }
                image.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTitle(0);
        if (autoPlay && images.size() > 1) {
            postDelayed(turn, delayTime);
        }
        return this;
    }

    public Banner H() {
        return start();
    }

    public Banner a() {
        return start();
    }

    /**
     * A title shows whenever a title list is set, whatever the style, while Banner 1.x shows
     * titles only for its title styles.
     */
    private void showTitle(int position) {
        boolean has = titles != null && position < titles.size();
        title.setVisibility(has ? VISIBLE : GONE);
        if (has) {
            title.setText(titles.get(position));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
