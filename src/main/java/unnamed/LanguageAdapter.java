/*
 * Shows the language rows with the chosen one checked. A tapped row only reports its position to
 * the listener; the screen then decides and calls select, which stores the new position and
 * rebinds all rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;

/** The language rows: each shows its name, and the one at selectedPosition is checked. */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public Context context;
    public ArrayList<LanguageItem> items;
    /**
     * Exactly one row is checked when this is in range; a value out of range checks no row.
     */
    public int selectedPosition;
    public LanguageClickListener listener;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> items, int selectedPosition, LanguageClickListener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    public void select(int position) {
        selectedPosition = position;
        // The whole list is rebound so the old row loses its check and the new one gains it.
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The row layout's root must be a CheckedTextView, since the item view is cast directly.
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(items.get(position).name);
        // With selectedPosition 2, only the third row is checked.
        row.setChecked(position == selectedPosition);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so rows that have moved since binding report
                // the right place. During a layout change it can be RecyclerView.NO_POSITION.
                listener.onLanguageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
