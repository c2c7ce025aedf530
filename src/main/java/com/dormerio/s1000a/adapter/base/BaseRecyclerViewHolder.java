package com.dormerio.s1000a.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.BR;

/**
 * Holder of one row of a {@link BaseRecyclerViewAdapter}: binds the row's layout (a data-binding
 * layout), hands the entity to it as the variable "entity", and reports taps and the selected row
 * back to the adapter.
 *
 * @param <Entity>  the row's data
 * @param <BINDING> the binding of the row's layout
 */
public abstract class BaseRecyclerViewHolder<Entity, BINDING extends ViewDataBinding> extends RecyclerView.ViewHolder {

    @Nullable
    private final BINDING binding;
    @Nullable
    private Entity entity;
    private int index = RecyclerView.NO_POSITION;
    private int size = 0;
    @Nullable
    private OnRecyclerListener<Entity> listener;

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        // The row is inflated from its layout (often without data binding); its root tag names the
        // binding to build over it.
        binding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(v -> {
            // Taps on a row past the data (a padding row bound with null) are not reported.
            if (listener != null && entity != null) {
                listener.onItemClick(entity, index, v);
            }
        });
        itemView.setOnLongClickListener(v -> listener != null && entity != null
                && listener.onItemLongClick(entity, index, v));
    }

    /**
     * Called by the adapter for each bind: records the row's place, binds the entity, and reports
     * the row to the adapter when {@link #selectCallback} says it is the selected one.
     */
    public final void bindData(@Nullable Entity entity, int index, int size, @Nullable OnRecyclerListener<Entity> listener) {
        this.entity = entity;
        this.index = index;
        this.size = size;
        this.listener = listener;
        bindData(entity);
        int selected = selectCallback(entity);
        if (selected != RecyclerView.NO_POSITION && listener != null) {
            listener.selectCallback(selected);
        }
    }

    /**
     * Hands the entity to the row's binding and applies it at once. Subclasses that set views by
     * hand call this first.
     */
    public void bindData(@Nullable Entity entity) {
        if (binding != null) {
            binding.setVariable(BR.entity, entity);
            binding.executePendingBindings();
        }
    }

    /**
     * The position of this row if it holds the selected entity, else -1 (the base never selects).
     */
    public int selectCallback(@Nullable Entity entity) {
        return RecyclerView.NO_POSITION;
    }

    @Nullable
    public BINDING getBinding() {
        return binding;
    }

    @Nullable
    public Entity getEntity() {
        return entity;
    }

    /** Position of the row in the list, as of the last bind. */
    public int getIndex() {
        return index;
    }

    /** Number of rows in the list, as of the last bind. */
    public int getSize() {
        return size;
    }
}
