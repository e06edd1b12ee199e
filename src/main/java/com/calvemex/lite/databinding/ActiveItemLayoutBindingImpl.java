package com.calvemex.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvemex.lite.R;

/**
 * The binding of R.layout.active_item_layout, made by DataBinderMapperImpl: the layout binds no variables,
 * so this only hands its views to ActiveItemLayoutBinding.
 */
public class ActiveItemLayoutBindingImpl extends ActiveItemLayoutBinding {

    public ActiveItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.activeDuration),
                root.findViewById(R.id.activeName),
                root.findViewById(R.id.activeRoomId),
                root.findViewById(R.id.activeStartFrom),
                root.findViewById(R.id.activeType),
                root.findViewById(R.id.constraint),
                root.findViewById(R.id.currentRoomImage),
                root.findViewById(R.id.shapeimage));
        // The tag named the layout for the mapper; setRootTag marks the root with this binding so a
        // later bind() on the same view finds it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
