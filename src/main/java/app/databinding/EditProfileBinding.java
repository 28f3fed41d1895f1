/*
 * Gives typed access to the 18 views of the activity_edit_profile layout. bind wraps an already
 * inflated view using the default binding component, and bindWith does the same with a given
 * component. Both go through ViewDataBinding.bind, which looks up the generated binding for that
 * layout id; the binding it builds calls the protected constructor, which only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public abstract class EditProfileBinding extends ViewDataBinding {
    public final ConstraintLayout cl1;
    public final ConstraintLayout cl2;
    public final FrameLayout container;
    public final View divider;
    public final EditText etEmail;
    public final EditText etFirstName;
    public final EditText etPhone;
    public final LinearLayout ll0;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final MaterialButton saveButton;
    public final MaterialTextView subtitleText;
    public final MaterialTextView textView1;
    public final MaterialTextView textView2;
    public final MaterialTextView textView3;
    public final MaterialTextView textView4;
    public final MaterialTextView textView5;
    public final MaterialTextView titleText;

    /**
     * Views arrive in a fixed order and are stored by position. The first two text views become
     * titleText and subtitleText. The three EditTexts become etFirstName, etEmail and etPhone, in
     * that order. The last argument is the divider.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialTextView textView, MaterialTextView textView2, MaterialButton materialButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, EditText editText2, EditText editText3, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, View view) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = textView;
        this.subtitleText = textView2;
        this.saveButton = materialButton;
        this.cl1 = constraintLayout;
        this.cl2 = constraintLayout2;
        this.etFirstName = editText;
        this.etEmail = editText2;
        this.etPhone = editText3;
        this.container = frameLayout;
        this.ll0 = linearLayout;
        this.ll2 = linearLayout2;
        this.ll3 = linearLayout3;
        this.textView1 = materialTextView;
        this.textView2 = materialTextView2;
        this.textView3 = materialTextView3;
        this.textView4 = materialTextView4;
        this.textView5 = materialTextView5;
        this.divider = view;
    }


    public static EditProfileBinding bind(View view) {
        // Uses the app-wide default component, which is null unless the app has set one.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static EditProfileBinding bindWith(View view,
                                              Object bindingComponent) {
        // The cast holds only for a view inflated from activity_edit_profile; for another layout
        // the lookup or the cast fails.
        return (EditProfileBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_edit_profile);
    }
    
}
