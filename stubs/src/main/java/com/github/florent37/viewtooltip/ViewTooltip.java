// Stand-in for the view tooltip library, which is not served here: only the members this app calls.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a short text in a popup next to an anchor view. Built with a fluent chain ending in show().
 */
public class ViewTooltip {

    /** Where the tooltip appears relative to its anchor. */
    public enum Position {
        /**
         * Only BOTTOM exists here, while the library's Position also offers TOP, LEFT and RIGHT.
         */
        BOTTOM
    }

    private final Activity activity;
    private final View anchor;
    private boolean autoHide;
    private long duration;
    private int corner;
    private int color = Color.BLACK;
    private Position position = Position.BOTTOM;
    private String text = "";

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    /** Shows the tooltip below the anchor (BOTTOM is the only position). */
    public void show() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);

        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackground(background);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        final PopupWindow popup = new PopupWindow(textView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        // The stored position is never read, so the popup always drops below the anchor, while the
        // library places the tooltip on whichever side position() chose.
        popup.showAsDropDown(anchor);

        if (autoHide) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }
            }, duration);
        }
    }
}
