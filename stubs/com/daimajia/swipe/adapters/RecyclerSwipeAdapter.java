/*
 * Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter, which no registry serves here: a
 * RecyclerView adapter whose rows hold a SwipeLayout, and mItemManger, which keeps at most one
 * row open and closes them all on request.
 */
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    public class ItemManager {
        private final Set<SwipeLayout> shownLayouts = new HashSet<>();

        /** Tracks the row's swipe layout; a row rebound for another position starts closed. */
        public void bindView(View view, int position) {
            SwipeLayout swipeLayout = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipeLayout != null) {
                swipeLayout.close();
                shownLayouts.add(swipeLayout);
            }
        }

        public void removeShownLayouts(SwipeLayout layout) {
            shownLayouts.remove(layout);
        }

        public void closeAllItems() {
            for (SwipeLayout layout : shownLayouts) {
                layout.close();
            }
        }
    }
}
