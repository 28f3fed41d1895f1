/*
 * Abstract binding holder for a linear layout with seven text labels, numbered in the order the
 * constructor takes them. No inflate or bind factory is declared here. A subclass supplies every
 * view, and the super call registers the root with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutInnerBinding extends ViewDataBinding {

    public final LinearLayout root;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    /**
     * All seven labels share the TextView type, so swapping two arguments still compiles but wires
     * the wrong label.
     */
    protected ContentLayoutInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, TextView label1, TextView label2, TextView label3, TextView label4,
        TextView label5, TextView label6, TextView label7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }
}
