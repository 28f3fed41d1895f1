/*
 * Holds the views of a list screen: a RecyclerView inside contentLayout, an empty-state text,
 * header and footer FrameLayouts, a footer text and a ProgressBar under a ConstraintLayout root.
 * The constructor passes component, view and b to ViewDataBinding and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListContainerBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final FrameLayout headerContainer;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final MaterialTextView footerText;
    public final FrameLayout footerContainer;
    /**
     * Name kept as is; the field is a plain ProgressBar reference.
     */
    public final ProgressBar vLoading;
    
    protected ListContainerBinding(Object component, View view, int b, 
            ConstraintLayout root, FrameLayout headerContainer, 
            LinearLayout contentLayout, RecyclerView recyclerView,
            TextView emptyText, MaterialTextView footerText, 
            FrameLayout footerContainer, ProgressBar vLoading) {
        super(component, view, b);
        
        this.root = root;
        this.headerContainer = headerContainer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
        this.vLoading = vLoading;
    }
}
