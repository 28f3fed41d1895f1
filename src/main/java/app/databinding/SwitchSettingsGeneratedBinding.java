/*
 * Abstract binding for the workout settings block whose subclass passes nine views in through the
 * constructor. The intensity rows and their heading are not passed in. They are searched for by id
 * under the root once the base class is set up. The Spotify and voice-coach switches are only held
 * here; this class wires no listeners to them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.R;

/**
 * The workout settings block: the intensity choice and two options, the voice coach
 * (settingsSwitch) and Spotify (spotifySwitch), each with a title and a description.
 */
public abstract class SwitchSettingsGeneratedBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final SwitchMaterial settingsSwitch;
    @NonNull
    public final SwitchMaterial spotifySwitch;
    @NonNull
    public final MaterialTextView headerText;
    @NonNull
    public final MaterialTextView settingsTitle;
    @NonNull
    public final MaterialTextView settingsDescription;
    @NonNull
    public final MaterialTextView spotifyTitle;
    @NonNull
    public final MaterialTextView spotifyDescription;
    /** The intensity rows; found by id. */
    @NonNull
    public final LinearLayout llIntensity;
    /** The intensity heading; found by id. */
    @NonNull
    public final TextView tvTrainingIntensityLevel;

    protected SwitchSettingsGeneratedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, LinearLayout optionsLayout, SwitchMaterial settingsSwitch,
            SwitchMaterial spotifySwitch, MaterialTextView headerText, MaterialTextView settingsTitle,
            MaterialTextView settingsDescription, MaterialTextView spotifyTitle,
            MaterialTextView spotifyDescription) {
        // _localFieldCount tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.optionsLayout = optionsLayout;
        this.settingsSwitch = settingsSwitch;
        this.spotifySwitch = spotifySwitch;
        this.headerText = headerText;
        this.settingsTitle = settingsTitle;
        this.settingsDescription = settingsDescription;
        this.spotifyTitle = spotifyTitle;
        this.spotifyDescription = spotifyDescription;
        // Searches the view tree under the same root given to the base class and takes the first
        // view with that id.
        this.llIntensity = _root.findViewById(R.id.llIntensity);
        this.tvTrainingIntensityLevel = _root.findViewById(R.id.tvTrainingIntensityLevel);
    }
}
