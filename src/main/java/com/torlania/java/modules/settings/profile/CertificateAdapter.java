/*
 * Lists languages as certificate rows. A row tap and the row's download icon both go through open,
 * which marks the row and then calls the listener with the item and whether download was pressed.
 * selectedPosition is the only state, and setSelectedPosition redraws the whole list so that the
 * previous mark clears.
 */
package com.torlania.java.modules.settings.profile;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The completed languages, one certificate row each. A tap on a row asks for its certificate to
 * share; its download action asks for the PDF. The tapped row stays marked.
 */
public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

    /**
     * shouldGenerateCertificateImage is true when the download icon is tapped and false when the
     * row is tapped.
     */
    public interface CertificateItemListener {
        void checkCertificateStatus(ModelLanguage item, boolean shouldGenerateCertificateImage);
    }

    public final Context context;
    public final List<ModelLanguage> items;
    public final CertificateItemListener listener;
    /**
     * Starts at -1, so no row is marked until the first tap.
     */
    public int selectedPosition = -1;

    public CertificateAdapter(Context context, List<ModelLanguage> items, CertificateItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** -1 marks no row. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A whole-list refresh rebinds both the previously marked row and the newly marked one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_certificate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
        // Compares against the bind position. For example, with selectedPosition 2, row 2 turns
        // light gray and a recycled holder bound at any other position goes back to transparent.
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        // Listeners are set again on each bind, replacing those left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(view -> open(holder, false));
        holder.ivDownload.setOnClickListener(view -> open(holder, true));
    }

    private void open(ViewHolder holder, boolean download) {
        // Uses the holder's current adapter position, not the one captured at bind time, so a tap
        // after items shift still maps to the right item.
        int position = holder.getAdapterPosition();
        // A row being laid out again after the last tap has no position: that tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        setSelectedPosition(position);
        // The row is marked before the listener runs.
        listener.checkCertificateStatus(items.get(position), download);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final View ivDownload;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivDownload = itemView.findViewById(R.id.ivDownload);
        }
    }
}
