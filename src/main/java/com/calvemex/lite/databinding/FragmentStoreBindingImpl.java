/*
 * Data-binding implementation for the store layout. It maps twelve id-bearing views into a slot
 * array and passes them to the FragmentStoreBinding superclass constructor. It declares no
 * variables and observes no fields, so a rebind only clears the dirty state. mDirtyFlags, guarded
 * by synchronized blocks, tracks whether a rebind is pending: invalidateAll sets it, and
 * executeBindings clears it.
 */
package com.calvemex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public class FragmentStoreBindingImpl extends FragmentStoreBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids fill slots 1 through 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.switchStore, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.textmass, 6);
        sViewsWithIds.put(R.id.textdiamond, 7);
        sViewsWithIds.put(R.id.buy_btn, 8);
        sViewsWithIds.put(R.id.buy_btnTo, 9);
        sViewsWithIds.put(R.id.recyclerStore, 10);
        sViewsWithIds.put(R.id.recyclerMine, 11);
        sViewsWithIds.put(R.id.empty, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 covers the root in slot 0 plus the twelve mapped ids. mapBindings walks
        // the tree and places each matching view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 passed here matches onFieldChange, which handles no observed fields. The remaining
        // arguments pick slots by index, for example bindings[4] for back and bindings[10] for
        // recyclerStore, in the order the superclass constructor expects.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[9]
            , (ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[1]
            , (CardView) bindings[5]
            );
        // Slot 0 always holds the layout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout carries, so it is not left on the view after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, so the pending state is set as
        // soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the single bit 0x1, which stands for "rebind everything" since this
                // layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending. The read is synchronized because
            // the flags are also written from invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is stored, and the call reports
        // success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
