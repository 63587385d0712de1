package com.talralix.salaty_tv.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talralix.salaty_tv.databinding.ItemMosqueBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results list of searchActivity: one item_mosque row per Mosque, showing its name and
 * its delegation and governorate. Rows are focusable so a TV remote can pick one; a click goes to
 * the ItemClickListener with the mosque and its position.
 */
public class MosqueListAdapter extends RecyclerView.Adapter<MosqueListAdapter.ViewHolder> {
    /**
     * setMosques copies into this list, so later changes to the caller's list never reach the
     * adapter.
     */
    private final List<Mosque> mosques = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onMosqueItemClick(Mosque mosque, int position);
    }

    public MosqueListAdapter() {
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Empties the list without notifying; the caller refreshes or hides the RecyclerView.
     */
    public void clear() {
        mosques.clear();
    }

    /**
     * Empties the list and refreshes the RecyclerView.
     */
    public void clearData() {
        mosques.clear();
        notifyDataSetChanged();
    }

    public void setMosques(List<Mosque> newMosques) {
        mosques.clear();
        mosques.addAll(newMosques);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMosqueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Mosque mosque = mosques.get(position);
        holder.binding.mosqueTextView.setText(mosque.getMasjidName());
        // noResultsText holds the second line, shown as "delegation - gouvernorate".
        holder.binding.noResultsText.setText(mosque.getDelegation() + " - " + mosque.getGouvernorate());
        // A focusable row lets a TV remote's D-pad select it.
        holder.itemView.setFocusable(true);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the one bound earlier can be outdated.
            // NO_POSITION during a removal means the click is ignored.
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onMosqueItemClick(mosques.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mosques.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMosqueBinding binding;

        ViewHolder(ItemMosqueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
