package elvelor.core.dexbuild.org.view.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base holding the displayed items. Subclasses bind rows through onBindSwipeViewHolder and
 * their holders receive clicks and long clicks through BaseViewHolder.
 */
public abstract class BaseSwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List items = new ArrayList();

    public void setItems(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public void clearItems() {
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Binding step of the base; rows are not swiped, so it has no state of its own to reset. */
    public void onBindSwipeViewHolder(BaseViewHolder holder, int position) {
    }

    /** Rows here are not swiped, so the span count and the swipe flag change nothing. */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView, int spanCount, boolean swipeEnabled) {
            super(itemView);
            itemView.setOnClickListener(this::onItemClick);
            itemView.setOnLongClickListener(this::onItemLongClick);
        }

        public abstract void onItemClick(View v);

        public abstract boolean onItemLongClick(View v);
    }
}
