package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;

/** The intro's pages: an image, a title and a text each. */
public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.Holder> {
    /**
     * Binds each FeatureItem to a row holding an image, a title and a text. The list given to the
     * constructor is used as is, and getItemCount follows its size.
     */
    public Context context;
    public ArrayList<FeatureItem> items;

    public FeatureAdapter(Context context, ArrayList<FeatureItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; with false, RecyclerView attaches the row
        // itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeatureItem item = items.get(position);
        // item.image is a drawable resource id and goes straight to setImageResource.
        holder.image.setImageResource(item.image);
        holder.title.setText(item.title);
        holder.text.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView text;

        /**
         * The row is looked up once here, so bind calls only set values.
         */
        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.feature_image);
            title = itemView.findViewById(R.id.feature_title);
            text = itemView.findViewById(R.id.feature_text);
        }
    }
}
