/*
 * Shows a list of strings as one-line rows. Each row is inflated from the platform's
 * simple_list_item_1 and held by an ItemHolder that also carries the owner object. Binding writes
 * texts[position] into the row and, only when a RowClick was given, asks it for that row's
 * listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of one-line rows; click, when given, makes each row's click listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    /**
     * Called on every bind, so a listener is built per row and per bind; it gets the holder and
     * the bound position, so it can reach the row through either.
     */
    public interface RowClick {
        View.OnClickListener forRow(ItemHolder holder, int position);
    }

    /**
     * Handed unchanged to every ItemHolder this adapter creates.
     */
    public final Object owner;
    public final List<String> texts;
    public final RowClick click;

    public ItemAdapter(Object owner, List<String> texts, RowClick click) {
        this.owner = owner;
        this.texts = texts;
        this.click = click;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false), owner);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.text.setText(texts.get(position));
        if (click != null) {
            holder.itemView.setOnClickListener(click.forRow(holder, position));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list live, so after the caller changes texts it must call the adapter's notify
        // methods.
        return texts.size();
    }
}
