// Stand-in for LikeButton (com.like): a click toggles the liked state and tells the listener; liked shows a filled circle.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private boolean liked;
    private OnLikeListener likeListener;

    /**
     * Unlike com.like, the library's icon and size attributes are ignored here.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        showState();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean status) {
        liked = status;
        showState();
    }

    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        return super.performClick();
    }

    /**
     * Unlike com.like, this draws a red-outlined circle, filled when liked, with no heart icon or
     * animation.
     */
    private void showState() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(liked ? Color.RED : Color.TRANSPARENT);
        circle.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.RED);
        setBackground(circle);
    }
}
