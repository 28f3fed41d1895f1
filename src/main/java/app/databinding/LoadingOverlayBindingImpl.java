/*
 * Concrete binding for a frame holding one text view. The constructor maps the root and the
 * loading_text view into a two-slot array and passes them, frame first, to FrameTextBinding2. No
 * variables or observed fields exist, so the rebind cycle only moves the dirty flag from set to
 * cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

public class LoadingOverlayBindingImpl extends FrameTextBinding2  {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        // Maps view ids to their index in the bindings array.
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // Slot 0 is reserved for the root, so the single id takes slot 1, which the
            // constructor casts to TextView.
            sViewsWithIds.put(ViewIds.loading_text, 1);
        }
        /**
         * Every bit is set at start. invalidateAll narrows the value to 1 and executeBindings
         * clears it, after which hasPendingBindings returns false.
         */
        private long mDirtyFlags = -1L;

    public LoadingOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
            // Two slots: the root plus the one mapped id.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
        private LoadingOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.frameLayout.setTag(null);
            setRootTag(root);
            // Storing the binding on root first lets invalidateAll's requestRebind schedule the
            // empty executeBindings pass.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0x0L) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Accepts any variable id and stores nothing, since this class has no variable fields.
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Zero local fields were passed up, so nothing is observed and no field change asks
            // for a rebind.
            return false;
        }

        @Override
        protected void executeBindings() {
                synchronized(this) {
                    mDirtyFlags = 0;
                }
        }
    }
