/*
 * Creates the workout summary binding by mapping the root and eleven views with ids into a
 * twelve-slot array in a single tree walk. Each slot is then cast to the parent's field type. Slot
 * numbers come from sViewsWithIds rather than from the parent's parameter order, so the
 * constructor reads the slots out of sequence. With no variables or observed fields, a rebind only
 * clears the dirty flag and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.ViewIds;

public class WorkoutSummaryBindingImpl extends WorkoutSummaryBinding  {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        // Maps view ids to their index in the bindings array.
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // For example, summary_header maps to slot 3, and the constructor casts bindings[3] to
            // LinearLayout for headerLayout, the first parent argument.
            sViewsWithIds.put(ViewIds.summary_content, 1);
            sViewsWithIds.put(ViewIds.summary_title, 2);
            sViewsWithIds.put(ViewIds.summary_header, 3);
            sViewsWithIds.put(ViewIds.summary_icon, 4);
            sViewsWithIds.put(ViewIds.summary_subtitle, 5);
            sViewsWithIds.put(ViewIds.summary_footer, 6);
            sViewsWithIds.put(ViewIds.summary_badge, 7);
            sViewsWithIds.put(ViewIds.summary_count, 8);
            sViewsWithIds.put(ViewIds.summary_guideline, 9);
            sViewsWithIds.put(ViewIds.summary_overlay, 10);
            sViewsWithIds.put(ViewIds.summary_action_button, 11);
        }
        /**
         * Every bit is set at start, so a pending rebind is reported at once. invalidateAll resets
         * the value to 1 and executeBindings resets it to 0.
         */
        private long mDirtyFlags = -1L;
    
    public WorkoutSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
            // Twelve slots: the root at 0 plus the eleven mapped ids.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
        }
        private WorkoutSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (MaterialButton) bindings[11]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (Guideline) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
            // summaryLayout received bindings[0], the root. Its tag is cleared, and setRootTag
            // then stores this binding on the root view so DataBindingUtil can look it up from
            // that view.
            this.summaryLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Any nonzero value marks the binding as pending, and requestRebind schedules
                    // executeBindings to clear it.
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
            // Reports success for any id without storing anything, since this class keeps no
            // variable fields.
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Zero local fields were passed to the parent, so nothing is observed and no change
            // triggers a rebind.
            return false;
        }

        @Override
        protected void executeBindings() {
                synchronized(this) {
                    mDirtyFlags = 0;
                }
        }
    }
