/*
 * Wraps a ViewPager whose adapter gets one ImageView per ImageInfo from the caller's callback and
 * forwards page taps. loadData must run before startLB, because the loop reads the list and moves
 * the adapter's pages. The loop is a Runnable on a Handler: startLB posts it once, each run moves
 * one page forward and reposts itself, and stopLB removes the pending post.
 */
package com.misara.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: one page per ImageInfo, drawn by the caller's LoadImageCallBack. Between startLB
 * and stopLB it moves to the next page every cycleDelayed ms while auto-cycling is on.
 */
public class ImageCycleView extends FrameLayout {
    private ViewPager viewPager;
    private List<ImageInfo> infos = new ArrayList<>();
    private LoadImageCallBack loadImageCallBack;
    private OnPageClickListener onPageClickListener;
    /**
     * Milliseconds between page moves. A change applies from the next post on.
     */
    private long cycleDelayed = 3000;
    /**
     * Off by default, so startLB alone moves no pages until setAutoCycle(true) is called.
     */
    private boolean autoCycle;
    /**
     * Created on the thread that builds the view, and it posts to that thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            // With autoCycle off, or with one page or fewer, the runnable does not repost, so the
            // loop ends and needs startLB to run again.
            if (autoCycle && infos.size() > 1) {
                // The modulo wraps back to the first page: with 3 pages, page 2 moves to (2+1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % infos.size(), true);
                handler.postDelayed(this, cycleDelayed);
            }
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCycleDelayed(long cycleDelayed) {
        this.cycleDelayed = cycleDelayed;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    public void loadData(List<ImageInfo> list, LoadImageCallBack callBack) {
        // The list is kept as given. A fresh adapter makes the pager rebuild all its pages.
        infos = list;
        loadImageCallBack = callBack;
        viewPager.setAdapter(new CyclePagerAdapter());
    }

    /** Starts (or restarts) the page loop. */
    public void startLB() {
        // Removing any pending post first stops repeated calls from running two loops at once.
        stopLB();
        handler.postDelayed(cycleRunnable, cycleDelayed);
    }

    public void stopLB() {
        handler.removeCallbacks(cycleRunnable);
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the view itself, because instantiateItem returns the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageInfo info = infos.get(position);
            // The callback must return a new ImageView on each call, since this method adds it to
            // the container and destroyItem later removes it.
            ImageView imageView = loadImageCallBack.loadAndDisplay(info);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageClickListener != null) {
                        onPageClickListener.onClick(v, info);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** One banner page: the picture to load and its text (the caller's index). */
    public static class ImageInfo {
        public Object image;
        public String text;

        public ImageInfo(Object image, String text, String value, Object type) {
            this.image = image;
            this.text = text;
        }
    }

    public interface LoadImageCallBack {
        ImageView loadAndDisplay(ImageInfo imageInfo);
    }

    public interface OnPageClickListener {
        void onClick(View imageView, ImageInfo imageInfo);
    }
}
