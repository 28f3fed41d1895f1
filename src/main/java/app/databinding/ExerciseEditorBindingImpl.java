/*
 * Builds the concrete editor binding by walking the view tree once and collecting the root plus
 * eight views with ids into an array. Those views are then handed to the parent constructor. The
 * layout has no variables or observed fields, so the rebind cycle only toggles a dirty flag. The
 * constructor invalidates, requestRebind schedules executeBindings, and executeBindings clears the
 * flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.ViewIds;

public class ExerciseEditorBindingImpl extends ExerciseEditorBinding  {

        /**
         * Null because this binding maps no included layouts that need bindings of their own.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        // Maps view ids to their index in the bindings array.
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // Slot 0 is reserved for the root, so the ids start at 1. For example,
            // editor_save_button lands at 8, and the private constructor casts that slot to
            // MaterialButton for saveButton.
            sViewsWithIds.put(ViewIds.editor_subtitle, 1);
            sViewsWithIds.put(ViewIds.editor_title, 2);
            sViewsWithIds.put(ViewIds.editor_options, 3);
            sViewsWithIds.put(ViewIds.editor_name_input, 4);
            sViewsWithIds.put(ViewIds.editor_error, 5);
            sViewsWithIds.put(ViewIds.editor_hint, 6);
            sViewsWithIds.put(ViewIds.editor_close_button, 7);
            sViewsWithIds.put(ViewIds.editor_save_button, 8);
        }
        /**
         * Starts with every bit set, so hasPendingBindings is true before the constructor's
         * invalidateAll narrows the value to 1. executeBindings then resets it to 0.
         */
        private long mDirtyFlags = -1L;
            private final FrameLayout rootLayout;
    
    public ExerciseEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
            // Nine slots: the root at 0 plus the eight mapped ids.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }
        private ExerciseEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero local fields are passed up, so no observable field is tracked. The parent
            // arguments follow field order, not slot order.
            super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (ImageButton) bindings[7]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
            // The parent has no field for the root, so this class keeps it itself and clears its
            // tag once mapping is done.
            this.rootLayout = (FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
            // Stores this binding on the root view so DataBindingUtil can return it for that view
            // later.
            setRootTag(root);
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
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
                synchronized(this) {
                    mDirtyFlags = 0;
                }
        }
    }
