/*
 * Shows AppLog's lines in a RecyclerView, one plain TextView per line. The adapter keeps its own
 * copy of the lines, taken on refresh. Lines logged later appear only after the next refresh, and
 * reset empties both the log and the copy.
 */
package elvelor.core.dexbuild.org;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The log sheet's list: one row per AppLog line, as of the last refresh. */
public class AppConfig extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LinearLayoutManager layoutManager;
    private final Context context;
    /**
     * Always replaced and never changed in place, so the item count the RecyclerView sees stays
     * consistent between notify calls.
     */
    private List<String> lines = new ArrayList<>();

    public AppConfig(LinearLayoutManager layoutManager, Context context) {
        this.layoutManager = layoutManager;
        this.context = context;
    }

    /** Reloads AppLog's lines and scrolls to the newest. */
    public void refresh() {
        lines = AppLog.getLogLines();
        notifyDataSetChanged();
        // The guard skips the scroll for an empty log, where size minus one would be -1.
        if (!lines.isEmpty()) layoutManager.scrollToPosition(lines.size() - 1);
    }

    /** Clears AppLog's lines and the list. */
    public void reset() {
        AppLog.reset();
        lines = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(16, 4, 16, 4);
        // ViewHolder is abstract, hence the empty anonymous subclass; the padding values are in
        // pixels.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(lines.get(position));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
