/*
 * Gives typed access to the views of a layout with no binding variables. These are three cards, an
 * action button, a container, four rows each with an icon and a title, three subtitles and two
 * dividers. The constructor resolves every view by id under the root, then ties the root to this
 * binding and marks it dirty. Afterwards only a dirty flag changes: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it, each under the instance lock.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the fragment_location layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentLocationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final androidx.cardview.widget.CardView cardPrimary;
    @NonNull
    public final androidx.cardview.widget.CardView cardSecondary;
    @NonNull
    public final androidx.cardview.widget.CardView cardTertiary;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView iconFirst;
    @NonNull
    public final android.widget.ImageView iconSecond;
    @NonNull
    public final android.widget.ImageView iconThird;
    @NonNull
    public final android.widget.ImageView iconFourth;
    @NonNull
    public final android.widget.LinearLayout rowFirst;
    @NonNull
    public final android.widget.LinearLayout rowSecond;
    @NonNull
    public final android.widget.LinearLayout rowThird;
    @NonNull
    public final android.widget.LinearLayout rowFourth;
    @NonNull
    public final android.widget.TextView titleFirst;
    @NonNull
    public final android.widget.TextView titleSecond;
    @NonNull
    public final android.widget.TextView titleThird;
    @NonNull
    public final android.widget.TextView titleFourth;
    @NonNull
    public final android.widget.TextView subtitleFirst;
    @NonNull
    public final android.widget.TextView subtitleSecond;
    @NonNull
    public final android.widget.TextView subtitleThird;
    @NonNull
    public final android.view.View dividerFirst;
    @NonNull
    public final android.view.View dividerSecond;

    /**
     * Builds the binding straight from the root without mapBindings, so views need no data-binding
     * tags, and each field costs one tree search.
     */
    public FragmentLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A root that is not a LinearLayout fails here with ClassCastException.
        this.rootView = (android.widget.LinearLayout) root;
        // Each lookup is cast to the field's declared type on assignment. For example, a TextView
        // under R.id.cardPrimary would throw ClassCastException.
        this.cardPrimary = root.findViewById(R.id.cardPrimary);
        this.cardSecondary = root.findViewById(R.id.cardSecondary);
        this.cardTertiary = root.findViewById(R.id.cardTertiary);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.container = root.findViewById(R.id.container);
        // Icons, rows and titles come in fours, but subtitles come in threes and dividers in twos.
        // Code that walks these views by position must follow these counts.
        this.iconFirst = root.findViewById(R.id.iconFirst);
        this.iconSecond = root.findViewById(R.id.iconSecond);
        this.iconThird = root.findViewById(R.id.iconThird);
        this.iconFourth = root.findViewById(R.id.iconFourth);
        this.rowFirst = root.findViewById(R.id.rowFirst);
        this.rowSecond = root.findViewById(R.id.rowSecond);
        this.rowThird = root.findViewById(R.id.rowThird);
        this.rowFourth = root.findViewById(R.id.rowFourth);
        this.titleFirst = root.findViewById(R.id.titleFirst);
        this.titleSecond = root.findViewById(R.id.titleSecond);
        this.titleThird = root.findViewById(R.id.titleThird);
        this.titleFourth = root.findViewById(R.id.titleFourth);
        this.subtitleFirst = root.findViewById(R.id.subtitleFirst);
        this.subtitleSecond = root.findViewById(R.id.subtitleSecond);
        this.subtitleThird = root.findViewById(R.id.subtitleThird);
        this.dividerFirst = root.findViewById(R.id.dividerFirst);
        this.dividerSecond = root.findViewById(R.id.dividerSecond);
        // Tags the root only after all lookups, so the binding is complete by the time the root
        // points to it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentLocationBinding bind(@NonNull View view) {
        // Any view works as the root here. Nothing checks that it came from fragment_location,
        // only that the ids and types match.
        return new FragmentLocationBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so the root gets its layout params, but not attachToRoot, so the
        // inflater returns the root itself for bind.
        View root = inflater.inflate(LayoutIds.fragment_location, parent, false);
        // Attaches only when asked and a parent exists; a null parent skips attaching.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The field initializer runs before the constructor body, so invalidateAll there replaces -1
     * with 1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, since there are no variables to set.
        return false;
    }
}
