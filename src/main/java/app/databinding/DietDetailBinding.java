/*
 * Binding holder for the diet detail screen. It stores many views: header, content, footer and
 * empty layouts, image views, info and stats blocks, nutrition and label texts, separators, tabs,
 * a pager, a list and an included toolbar binding. It also holds a TrainingProgramMetadata as its
 * bound model. A subclass supplies every view through the constructor and implements setViewModel.
 * Callers get an instance by binding an inflated view, either with bind, which adds the default
 * component, or with bindWith, which maps the view through LayoutIds.diet_detail.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.diet.TrainingProgramMetadata;
import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;

public abstract class DietDetailBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final LinearLayout container;

    /**
     * The four ConstraintLayout fields split the screen into header, content, footer and
     * empty-state regions. Each is a separate view that callers can show or hide independently.
     */
    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout emptyLayout;

    public final View divider;

    public final ImageView logo;

    public final ImageView avatar;

    public final CustomCropCenteredImageView photo;

    public final LinearLayout infoBlock;

    public final LinearLayout statsBlock;

    public final LinearLayout actionsBlock;

    public final LinearLayout extrasBlock;

    public final FrameLayout overlay;

    public final NestedScrollView scroll;

    public final ProgressBar progress;

    public final RecyclerView list;

    public final TabLayout tabs;

    /**
     * This is an included layout's binding, not a view. Reach the toolbar's views through its own
     * fields.
     */
    public final ToolbarBinding toolbar;

    public final TextView dayLabel;

    public final TextView weekLabel;

    public final TextView monthLabel;

    /**
     * valueText and unitText are separate views, so a number and its unit can be set and styled
     * apart.
     */
    public final TextView valueText;

    public final TextView unitText;

    /**
     * The five nutrition texts (calories, protein, carbs, fat, total) are plain TextViews that
     * this class does not fill. Their content comes from subclass bindings or caller code.
     */
    public final TextView caloriesText;

    public final TextView proteinText;

    public final TextView carbsText;

    public final TextView fatText;

    public final TextView totalText;

    public final TextView noteText;

    public final TextView hintText;

    public final TextView errorText;

    public final View separator1;

    public final View separator2;

    public final View separator3;

    public final View separator4;

    public final ViewPager2 pager;

    /**
     * Java starts this field as null. This class never assigns it and leaves that to setViewModel
     * in a subclass.
     */
    protected TrainingProgramMetadata viewModel;

    /**
     * Each parameter is stored unchanged into the field of the same name, in declaration order.
     * Many share a type: thirteen are TextView, four are LinearLayout and four are
     * ConstraintLayout. A subclass that passes two of them in the wrong order still compiles but
     * wires the wrong view to a field.
     */
    protected DietDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, LinearLayout container, ConstraintLayout headerLayout,
        ConstraintLayout contentLayout, ConstraintLayout footerLayout,
        ConstraintLayout emptyLayout, View divider, ImageView logo, ImageView avatar,
        CustomCropCenteredImageView photo, LinearLayout infoBlock, LinearLayout statsBlock,
        LinearLayout actionsBlock, LinearLayout extrasBlock, FrameLayout overlay,
        NestedScrollView scroll, ProgressBar progress, RecyclerView list, TabLayout tabs,
        ToolbarBinding toolbar, TextView dayLabel, TextView weekLabel, TextView monthLabel,
        TextView valueText, TextView unitText, TextView caloriesText, TextView proteinText,
        TextView carbsText, TextView fatText, TextView totalText, TextView noteText,
        TextView hintText, TextView errorText, View separator1, View separator2, View separator3,
        View separator4, ViewPager2 pager) {
        // The super call must come first. It registers the root and the local field count before
        // any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.divider = divider;
        this.logo = logo;
        this.avatar = avatar;
        this.photo = photo;
        this.infoBlock = infoBlock;
        this.statsBlock = statsBlock;
        this.actionsBlock = actionsBlock;
        this.extrasBlock = extrasBlock;
        this.overlay = overlay;
        this.scroll = scroll;
        this.progress = progress;
        this.list = list;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.dayLabel = dayLabel;
        this.weekLabel = weekLabel;
        this.monthLabel = monthLabel;
        this.valueText = valueText;
        this.unitText = unitText;
        this.caloriesText = caloriesText;
        this.proteinText = proteinText;
        this.carbsText = carbsText;
        this.fatText = fatText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.pager = pager;
    }

    /**
     * The subclass decides how the model reaches the views. ProductItemBindingImpl.setItem in this
     * package shows one shape: store the value, set a dirty bit, notify, then request a rebind.
     */
    public abstract void setViewModel(TrainingProgramMetadata viewModel);

    /**
     * This is the usual entry point, used when the diet detail layout was inflated elsewhere. It
     * adds the default binding component.
     */
    public static DietDetailBinding bind(View root) {
        return bindWith(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DietDetailBinding bindWith(View root,
        Object component) {
        // The cast succeeds only when the binding that ViewDataBinding.bind creates for
        // LayoutIds.diet_detail is a DietDetailBinding. Otherwise it throws ClassCastException.
        return (DietDetailBinding) bind(component, root, LayoutIds.diet_detail);
    }
}
