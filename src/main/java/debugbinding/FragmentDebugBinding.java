/*
 * Holds the views of the debug menu layout for the screen that shows it. inflate creates the view
 * tree detached from any parent, adds it to the given parent when asked, and passes its root to
 * bind. bind looks up each required view by id and fails as soon as any of them is missing. Only
 * then does it call the private constructor, which just stores the root and the views. The
 * resulting binding keeps no state beyond these references and does no data binding.
 */
package debugbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import debug.R;

/**
 * Views of layout fragment_debug (the debug menu): host fields with their reset buttons, the log,
 * preference, notification, crash and device-token actions and the two debug switches.
 */
public final class FragmentDebugBinding implements ViewBinding {

    /**
     * The inflated root, held as the ScrollView that bind casts it to. It is private and reached
     * only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * This field and those below are assigned once from bind's lookups, which are checked for null
     * first, so none of them is null on a built binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnRefresh;

    /**
     * Text fields for the two URLs, each followed by its reset button, in the order the layout
     * declares them.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etApiUrl;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnApiUrlReset;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etFrontUrl;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnFrontUrlReset;

    /**
     * The two check boxes are read alongside btnDumpLogs by whoever wires up the screen. This
     * binding attaches no listeners to any view.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbDumpLogsOption;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbDumpLogsExtra;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnDumpLogs;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClearLogs;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnDumpPreferences;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnTestNotification;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnTestCrash;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnRegisterDeviceToken;

    /**
     * The two switches close the list, matching the last two lookups in bind.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchAnalyticsLiveLogging;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchWebViewUrlPreview;

    /**
     * Private, so a binding can only be built by bind after every view has been found.
     */
    private FragmentDebugBinding(@NonNull ScrollView rootView,
            @NonNull com.google.android.material.button.MaterialButton btnClose,
            @NonNull com.google.android.material.button.MaterialButton btnRefresh,
            @NonNull com.google.android.material.textfield.TextInputEditText etApiUrl,
            @NonNull com.google.android.material.button.MaterialButton btnApiUrlReset,
            @NonNull com.google.android.material.textfield.TextInputEditText etFrontUrl,
            @NonNull com.google.android.material.button.MaterialButton btnFrontUrlReset,
            @NonNull com.google.android.material.checkbox.MaterialCheckBox cbDumpLogsOption,
            @NonNull com.google.android.material.checkbox.MaterialCheckBox cbDumpLogsExtra,
            @NonNull com.google.android.material.button.MaterialButton btnDumpLogs,
            @NonNull com.google.android.material.button.MaterialButton btnClearLogs,
            @NonNull com.google.android.material.button.MaterialButton btnDumpPreferences,
            @NonNull com.google.android.material.button.MaterialButton btnTestNotification,
            @NonNull com.google.android.material.button.MaterialButton btnTestCrash,
            @NonNull com.google.android.material.button.MaterialButton btnRegisterDeviceToken,
            @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchAnalyticsLiveLogging,
            @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchWebViewUrlPreview) {
        // Only stores references. No view is queried or changed here.
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRefresh = btnRefresh;
        this.etApiUrl = etApiUrl;
        this.btnApiUrlReset = btnApiUrlReset;
        this.etFrontUrl = etFrontUrl;
        this.btnFrontUrlReset = btnFrontUrlReset;
        this.cbDumpLogsOption = cbDumpLogsOption;
        this.cbDumpLogsExtra = cbDumpLogsExtra;
        this.btnDumpLogs = btnDumpLogs;
        this.btnClearLogs = btnClearLogs;
        this.btnDumpPreferences = btnDumpPreferences;
        this.btnTestNotification = btnTestNotification;
        this.btnTestCrash = btnTestCrash;
        this.btnRegisterDeviceToken = btnRegisterDeviceToken;
        this.switchAnalyticsLiveLogging = switchAnalyticsLiveLogging;
        this.switchWebViewUrlPreview = switchWebViewUrlPreview;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Satisfies ViewBinding, returning the same ScrollView that bind received.
        return rootView;
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets matching layout params, but with attach false so
        // that attaching stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_debug, parent, false);
        // Attaching only when a parent exists and was asked for. With a null parent the root stays
        // detached whatever the flag says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // All view lookup and validation happens in bind, so inflated and pre-existing views go
        // through the same checks.
        return bind(root);
    }

    @NonNull
    public static FragmentDebugBinding bind(@NonNull View rootView) {
        // findViewById is generic, so each result is cast to the declared type on assignment. A
        // view of another class at that id throws ClassCastException here rather than in the null
        // check.
        com.google.android.material.button.MaterialButton btnClose = rootView.findViewById(R.id.btnClose);
        com.google.android.material.button.MaterialButton btnRefresh = rootView.findViewById(R.id.btnRefresh);
        com.google.android.material.textfield.TextInputEditText etApiUrl = rootView.findViewById(R.id.etApiUrl);
        com.google.android.material.button.MaterialButton btnApiUrlReset = rootView.findViewById(R.id.btnApiUrlReset);
        com.google.android.material.textfield.TextInputEditText etFrontUrl = rootView.findViewById(R.id.etFrontUrl);
        com.google.android.material.button.MaterialButton btnFrontUrlReset = rootView.findViewById(R.id.btnFrontUrlReset);
        com.google.android.material.checkbox.MaterialCheckBox cbDumpLogsOption = rootView.findViewById(R.id.cbDumpLogsOption);
        com.google.android.material.checkbox.MaterialCheckBox cbDumpLogsExtra = rootView.findViewById(R.id.cbDumpLogsExtra);
        com.google.android.material.button.MaterialButton btnDumpLogs = rootView.findViewById(R.id.btnDumpLogs);
        com.google.android.material.button.MaterialButton btnClearLogs = rootView.findViewById(R.id.btnClearLogs);
        com.google.android.material.button.MaterialButton btnDumpPreferences = rootView.findViewById(R.id.btnDumpPreferences);
        com.google.android.material.button.MaterialButton btnTestNotification = rootView.findViewById(R.id.btnTestNotification);
        com.google.android.material.button.MaterialButton btnTestCrash = rootView.findViewById(R.id.btnTestCrash);
        com.google.android.material.button.MaterialButton btnRegisterDeviceToken = rootView.findViewById(R.id.btnRegisterDeviceToken);
        com.google.android.material.switchmaterial.SwitchMaterial switchAnalyticsLiveLogging = rootView.findViewById(R.id.switchAnalyticsLiveLogging);
        com.google.android.material.switchmaterial.SwitchMaterial switchWebViewUrlPreview = rootView.findViewById(R.id.switchWebViewUrlPreview);
        // Every lookup is tested at once, so the exception reports that a view is missing but not
        // which one. No binding is returned for a partial layout.
        if (btnClose == null || btnRefresh == null || etApiUrl == null || btnApiUrlReset == null || etFrontUrl == null || btnFrontUrlReset == null || cbDumpLogsOption == null || cbDumpLogsExtra == null || btnDumpLogs == null || btnClearLogs == null || btnDumpPreferences == null || btnTestNotification == null || btnTestCrash == null || btnRegisterDeviceToken == null || switchAnalyticsLiveLogging == null || switchWebViewUrlPreview == null) {
            throw new NullPointerException("Missing required view in fragment_debug");
        }
        // The root must be a ScrollView, or this cast throws ClassCastException after all views
        // were found.
        return new FragmentDebugBinding((ScrollView) rootView, btnClose, btnRefresh, etApiUrl, btnApiUrlReset, etFrontUrl, btnFrontUrlReset, cbDumpLogsOption, cbDumpLogsExtra, btnDumpLogs, btnClearLogs, btnDumpPreferences, btnTestNotification, btnTestCrash, btnRegisterDeviceToken, switchAnalyticsLiveLogging, switchWebViewUrlPreview);
    }
}
