// Stand-in for the auto image slider library, which is not served here: only the members this app calls.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Shows one page of a SliderViewAdapter at a time with a row of indicator dots below it. A
 * horizontal fling moves to the next or previous page, and with auto-cycle on the page advances
 * every scroll-time seconds while the view is attached to a window. Paging wraps around.
 */
public class SliderView extends FrameLayout {

    private final FrameLayout pageContainer;
    private final LinearLayout indicator;
    private final GestureDetector gestureDetector;

    private SliderViewAdapter<?> adapter;
    private int currentPosition;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.THIN_WORM;
    /**
     * Both animation fields are stored but never read, so pages switch instantly and the dots only
     * change colour, while the library animates the indicator and the page change in the chosen
     * style.
     */
    private SliderAnimations sliderAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    private final Runnable cycler = new Runnable() {
        @Override
        public void run() {
            slideToNextPosition();
            scheduleCycle();
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageContainer = new FrameLayout(context);
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(6);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a completed fling turns the page, and the page never follows the finger
                // during a drag, unlike the library's slider, which lets pages be dragged.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    slideToNextPosition();
                } else {
                    slideToPreviousPosition();
                }
                return true;
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setSliderView(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setSliderView(this);
        }
        currentPosition = 0;
        refresh();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        this.indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.sliderAnimation = animation;
    }

    public void setIndicatorSelectedColor(int color) {
        this.selectedColor = color;
        updateIndicator();
    }

    public void setIndicatorUnselectedColor(int color) {
        this.unselectedColor = color;
        updateIndicator();
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
        scheduleCycle();
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        scheduleCycle();
    }

    public int getCurrentPagePosition() {
        return currentPosition;
    }

    public void slideToNextPosition() {
        int count = getCount();
        if (count == 0) {
            return;
        }
        currentPosition = (currentPosition + 1) % count;
        showPage();
    }

    public void slideToPreviousPosition() {
        int count = getCount();
        if (count == 0) {
            return;
        }
        currentPosition = (currentPosition - 1 + count) % count;
        showPage();
    }

    /** Called by the adapter when its data changes. */
    void refresh() {
        int count = getCount();
        if (currentPosition >= count) {
            currentPosition = 0;
        }
        showPage();
        scheduleCycle();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void showPage() {
        pageContainer.removeAllViews();
        if (getCount() > 0) {
            View page = adapter.createPage(pageContainer, currentPosition);
            pageContainer.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updateIndicator();
    }

    private void updateIndicator() {
        int count = getCount();
        indicator.removeAllViews();
        int size = dp(8);
        int margin = dp(3);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == currentPosition ? selectedColor : unselectedColor);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            indicator.addView(dotView, params);
        }
    }

    private void scheduleCycle() {
        removeCallbacks(cycler);
        if (autoCycle && isAttachedToWindow() && getCount() > 1) {
            postDelayed(cycler, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycler);
        super.onDetachedFromWindow();
    }

    /**
     * Every touch goes to the swipe detector as well as to the page. When a fling changes the page,
     * the page gets a cancel instead of the final event, so it does not also register a click.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
