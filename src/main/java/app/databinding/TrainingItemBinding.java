/*
 * Shows one achievement as an image, a name and a card whose opacity depends on whether the
 * achievement is unlocked. setAchievement stores the model, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock,
 * reads name, image and unlock state when either bit is set, and then updates the image, text and
 * card alpha. All four views come from their binding tags, since there is no id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import achievement.AchievementModel;

import app.generated.BindingIds;
import app.text.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainingItemBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so all four slots are filled from the views' binding tags: root 0, card 1, image 2,
     * text 3.
     */
    private static final SparseIntArray sparseViews = null;
    // views
    private final ConstraintLayout rootLayout;
    private final CardView cardView;

    public TrainingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseViews));
    }
    private TrainingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // The image, root, card and text each have their tag cleared before setRootTag stores this
        // binding on the root.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so that a flag set by another thread after the copy starts a later
        // rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            float viewAlphaAchievementToString = 0.0f;
        boolean achievementIsUnlockedPlural = false;
        java.lang.String achievementName = null;
        java.lang.String achievementImage = null;

        AchievementModel achievement = this.imageSource;

        // 0x3 covers both bit 0x1, set by setAchievement, and bit 0x2, set by invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null achievement leaves the name and image null and the unlocked value false,
                // so the text and image are cleared and the card is dimmed to 0.3.
                if (achievement != null) {
                    // read achievement.name
                    achievementName = achievement.getName();
                    // read achievement.isUnlocked
                    achievementIsUnlockedPlural = achievement.isUnlocked();
                    // read achievement.image
                    achievementImage = achievement.getImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Sets bit 0x8 for an unlocked achievement and bit 0x4 for a locked one; the
                // checks below test only bits 0x1 and 0x2.
                if(achievementIsUnlockedPlural) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read achievement.isUnlocked ? 1.0f : 0.3f
                viewAlphaAchievementToString = ((achievementIsUnlockedPlural) ? (1.0f) : (0.3f));
        }
        // Example: after the constructor the copied flags equal 0x2, 0x2 & 0x3 = 0x2 is not 0, so
        // all three views update; an unlocked achievement gives alpha 1.0.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.image, achievementImage, null);
            TextViewBindingAdapter.setText(this.text, achievementName);
            // View.setAlpha needs API level 11, so on older builds the card keeps its opacity.
            if (getBuildSdkInt() >= 11) {
                        this.cardView.setAlpha(viewAlphaAchievementToString);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, which executeBindings treats the same as a new achievement.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; the value is cast to AchievementModel, so a value of another
        // type throws a ClassCastException.
        if (BindingIds.achievement == variableId) {
            setAchievement((AchievementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
        public void setAchievement(AchievementModel item) {
            this.imageSource = item;
            synchronized(this) {
                // Setting the bit under the lock keeps it from racing with executeBindings, which
                // reads and clears the flags under the same lock.
                dirtyFlags |= 0x1L;
            }
            // Notifies listeners of the achievement property before scheduling the rebind that
            // applies the new values.
            notifyPropertyChanged(BindingIds.achievement);
            super.requestRebind();
        }

}
