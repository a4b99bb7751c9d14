/*
 * Shows each LinkItem's title in Android's one-line simple row. Every row gets a ClickHandler of
 * type 14 built on its holder. The holder keeps a reference back to this adapter, which exposes
 * its items and listener as public fields. OnItemClickListener declares no methods.
 */
package links;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.certificate.ClickHandler;

/**
 * The links, one row each; a tap opens the link for the listener's screen.
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {

    /** The screen that opens the links. */
    public interface OnItemClickListener {
    }

    public final List<LinkItem> items;
    public final OnItemClickListener listener;

    public LinkAdapter(List<LinkItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, and passes this adapter so the holder can reach the
        // items and the listener on a tap.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title goes into text1, the single TextView of simple_list_item_1.
        holder.text.setText(items.get(position).title);
        // Any type above 13 is a link row.
        holder.itemView.setOnClickListener(new ClickHandler(holder, 14));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of the row. */
        public final LinkAdapter adapter;
        public final TextView text;

        public ViewHolder(View itemView, LinkAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.text = itemView.findViewById(android.R.id.text1);
        }
    }
}
