/*
 * Gives bindings with no variables or expressions empty rebind hooks: invalidation and execution
 * do nothing, no work is ever pending, and no variable or field change is handled.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding that only looks up views by id: it has no variables or expressions to rebind.
 */
public abstract class StaticBinding extends ViewDataBinding {

    protected StaticBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so a parent binding that checks this child never waits on it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because there are none.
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
