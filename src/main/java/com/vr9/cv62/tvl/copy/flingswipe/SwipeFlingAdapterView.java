/*
 * Rebuilds its children from the adapter on every layout, and only the top card takes touches. A
 * drag moves and tilts that card and reports progress. On release the card either snaps back or
 * animates off, after which the listener is told and a new layout rebuilds the stack from what the
 * adapter then holds. Data changes trigger the same rebuild through the observer.
 */
package com.vr9.cv62.tvl.copy.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Stacks the adapter's first cards, item 0 on top. The top card follows the finger; dragged past a
 * quarter of the width, or flung fast, it flies out to that side and the listener hears of it.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    private static final int MAX_VISIBLE = 3;
    /**
     * This is compared with the average speed over the whole gesture, so 1 px/ms means 100 px in
     * 100 ms.
     */
    private static final float FLING_SPEED = 1f; // px per ms

    private Adapter adapter;
    private FlingListener flingListener;
    private View topCard;
    private float downX;
    private float downY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };

    public interface FlingListener {
        void onScrollProgress(float progress);

        void onCardOutLeft(Object dataObject);

        void onCardOutRight(Object dataObject);

        void onItemsRemaining(int itemsInAdapter);

        void onFirstCardRemoved();
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves to the new adapter, which must not be null.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        removeAllViewsInLayout();
        topCard = null;
        if (adapter == null) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int step = step();
        // The loop runs from the deepest card up, so item 0 is added last and drawn on top. For
        // example, 5 items give cards 2, 1 and 0, and at density 2 (a step of 16 px) card 2 sits
        // 32 px below the top padding.
        for (int i = Math.min(adapter.getCount(), MAX_VISIBLE) - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            addViewInLayout(card, -1, card.getLayoutParams() != null ? card.getLayoutParams() : generateDefaultLayoutParams(), true);
            // Each lower card is full width and at most the height left after its offset.
            card.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - step * i), MeasureSpec.AT_MOST));
            int cardTop = getPaddingTop() + step * i;
            card.layout(getPaddingLeft(), cardTop, getPaddingLeft() + card.getMeasuredWidth(), cardTop + card.getMeasuredHeight());
            topCard = card;
        }
        // Only item 0 gets the touch listener, and an empty adapter leaves topCard null.
        if (topCard != null) topCard.setOnTouchListener(this::onTouchTopCard);
    }

    /** How far each card below shows under the one above it, 8 dp. */
    private int step() {
        return Math.round(8 * getResources().getDisplayMetrics().density);
    }

    private boolean onTouchTopCard(View card, MotionEvent event) {
        float dx = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                card.setTranslationY(event.getRawY() - downY);
                // The tilt grows with the drag and reaches 15 degrees at a full view width.
                card.setRotation(15f * dx / getWidth());
                // Progress reaches ±1 at a quarter width, the same distance that flings the card
                // on release.
                if (flingListener != null) flingListener.onScrollProgress(Math.max(-1f, Math.min(1f, 4f * dx / getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The duration is clamped to 1 ms so a zero-length gesture cannot divide by zero.
                float speed = dx / Math.max(1, event.getEventTime() - event.getDownTime());
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(dx) > getWidth() / 4f || Math.abs(speed) > FLING_SPEED && Math.abs(dx) > step())) {
                    flyOut(card, dx < 0);
                } else {
                    card.animate().translationX(0).translationY(0).rotation(0).setDuration(200);
                    if (flingListener != null) flingListener.onScrollProgress(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void flyOut(View card, boolean left) {
        // Item 0 is taken before the animation, so the listener gets the card that was swiped.
        Object dataObject = adapter.getItem(0);
        card.setOnTouchListener(null);
        card.animate().translationX(left ? -2f * getWidth() : 2f * getWidth()).setDuration(200).withEndAction(() -> {
            if (flingListener != null) {
                if (left) {
                    flingListener.onCardOutLeft(dataObject);
                } else {
                    flingListener.onCardOutRight(dataObject);
                }
                flingListener.onFirstCardRemoved();
                // The remaining count is read after onFirstCardRemoved, and the rebuild shows the
                // adapter's new item 0, so the card leaves the stack only if the listener removed
                // it.
                flingListener.onItemsRemaining(adapter.getCount());
            }
            requestLayout();
        });
    }
}
