/*
 * Lets a RecyclerView reorder rows by long press and drag in four directions, with swiping off;
 * the adapter decides through OnItemMoveListener. getMovementFlags grants drag only when the
 * adapter implements the interface and calls the held row movable. onMove then refuses targets
 * that are not movable and otherwise reports the move to the adapter.
 */
package cn.com.jt11.trafficnews.plugins.news.view.drag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按拖动排序：列表的 adapter 实现 OnItemMoveListener，说明哪些条目可拖、拖到哪里
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {
        boolean isItemMovable(int position);

        void onItemMove(int fromPosition, int toPosition);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof OnItemMoveListener
                && ((OnItemMoveListener) adapter).isItemMovable(viewHolder.getAdapterPosition())) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        // Zero flags for both drag and swipe leave this row fixed in place.
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // The cast is reached only after getMovementFlags allowed a drag, which requires the
        // adapter to implement the interface.
        OnItemMoveListener listener = (OnItemMoveListener) recyclerView.getAdapter();
        if (!listener.isItemMovable(target.getAdapterPosition())) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the dragged
        // row at its new position.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
