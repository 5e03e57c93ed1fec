/*
 * Replaces the list's smooth scroll so the target item ends up aligned with the start of the
 * visible area, instead of at whichever edge is nearest.
 */
package com.elnoren.textrepeater;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each request; startSmoothScroll stops any scroll already
        // running.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);

        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction comes from the outer manager, which accounts for orientation and
            // reverseLayout; that is why the scroller is an inner, non-static class.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        // Align the target view with the top of the list
        @Override
        protected int getVerticalSnapPreference() {
            // Only the vertical preference is overridden, so a horizontal list still uses the
            // default snap.
            return SNAP_TO_START;
        }
    }
}
