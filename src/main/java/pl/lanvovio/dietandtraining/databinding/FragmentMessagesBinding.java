/*
 * Wraps an inflated fragment_messages view: two included layouts as their own bindings, the
 * message list and the no-content text. inflate builds the view and passes it to bind, which wraps
 * the toolbar in a ToolbarBinding2 with the default component, binds the network error panel, and
 * looks up the list and text. The list and text lookups are not checked, so a missing id leaves
 * that field null.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding2;
import databinding.LayoutNetworkErrorBinding;
import pl.lanvovio.dietandtraining.R;

/**
 * Views of layout fragment_messages: the included toolbar and network error panel, the message
 * list and the no-content text.
 */
public final class FragmentMessagesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final LayoutNetworkErrorBinding layoutNetworkError;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView textNoContent;

    private FragmentMessagesBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
            @NonNull LayoutNetworkErrorBinding layoutNetworkError, @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView textNoContent) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.layoutNetworkError = layoutNetworkError;
        this.recyclerView = recyclerView;
        this.textNoContent = textNoContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but unattached; the add below is the only
        // attach.
        View root = inflater.inflate(R.layout.fragment_messages, parent, false);
        // With a null parent, attachToParent has no effect.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessagesBinding bind(@NonNull View rootView) {
        // Built directly with the default component from the view found by the include's id.
        ToolbarBinding toolbarLayout = new ToolbarBinding2(DataBindingUtil.getDefaultComponent(),
                rootView.findViewById(R.id.toolbarLayout));
        // The error panel's binding comes from its own class's bind, given that panel's root view.
        LayoutNetworkErrorBinding layoutNetworkError = LayoutNetworkErrorBinding.bind(
                rootView.findViewById(R.id.layoutNetworkError));
        // The fields take their views from the ids recycler and empty_text; the root cast needs a
        // LinearLayout.
        return new FragmentMessagesBinding((LinearLayout) rootView, toolbarLayout, layoutNetworkError,
                rootView.findViewById(R.id.recycler), rootView.findViewById(R.id.empty_text));
    }
}
