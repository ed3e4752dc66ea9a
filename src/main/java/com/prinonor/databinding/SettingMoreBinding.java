/*
 * Gives typed access to a settings layout whose root is a LinearLayout and which holds twenty
 * child views: switches, radio buttons, material buttons, an image button and two text views. The
 * static bind method is the entry point. It resolves every child by resource id beneath an already
 * inflated root, then passes the views it found to the constructor, which stores them in public
 * final fields. getRoot hands back that same root. Binding stops at the first child it cannot find
 * and throws an exception naming that id, so any binding that bind returns has every field set.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class SettingMoreBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as its LinearLayout type; getRoot returns it widened to View.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each view field is assigned once in the constructor. When the instance comes from bind, each
     * field refers to a view found under rootView, so none is null after bind returns.
     */
    @NonNull
    public final SwitchCompat autoDelete;

    @NonNull
    public final SwitchCompat autoDownload;

    @NonNull
    public final ImageButton backMore;

    @NonNull
    public final MaterialButton clearDatabaseBtn;

    @NonNull
    public final RadioButton darkTheme;

    @NonNull
    public final MaterialButton dataClear;

    @NonNull
    public final RadioButton defaultCollectionBtn;

    @NonNull
    public final SwitchCompat defaultCollectionSwitch;

    @NonNull
    public final MaterialButton dialogReaderSettings;

    @NonNull
    public final SwitchCompat isMangaProgressSwitch;

    @NonNull
    public final SwitchCompat isOptimizeMode;

    @NonNull
    public final RadioButton lightTheme;

    @NonNull
    public final TextView memoryStorage;

    @NonNull
    public final SwitchCompat notification;

    @NonNull
    public final TextView placeStorage;

    @NonNull
    public final SwitchCompat screenOrientation;

    @NonNull
    public final MaterialButton sendLogs;

    @NonNull
    public final MaterialButton storageChange;

    @NonNull
    public final RadioButton systemTheme;

    @NonNull
    public final SwitchCompat trayEnabled;

    /**
     * Stores the given views without checking them. A caller that builds an instance directly
     * instead of through bind must itself pass non-null views taken from rootView's hierarchy,
     * because nothing here verifies either condition. Parameter order matches field order.
     */
    public SettingMoreBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat autoDelete,
            @NonNull SwitchCompat autoDownload,
            @NonNull ImageButton backMore,
            @NonNull MaterialButton clearDatabaseBtn,
            @NonNull RadioButton darkTheme,
            @NonNull MaterialButton dataClear,
            @NonNull RadioButton defaultCollectionBtn,
            @NonNull SwitchCompat defaultCollectionSwitch,
            @NonNull MaterialButton dialogReaderSettings,
            @NonNull SwitchCompat isMangaProgressSwitch,
            @NonNull SwitchCompat isOptimizeMode,
            @NonNull RadioButton lightTheme,
            @NonNull TextView memoryStorage,
            @NonNull SwitchCompat notification,
            @NonNull TextView placeStorage,
            @NonNull SwitchCompat screenOrientation,
            @NonNull MaterialButton sendLogs,
            @NonNull MaterialButton storageChange,
            @NonNull RadioButton systemTheme,
            @NonNull SwitchCompat trayEnabled) {
        this.rootView = rootView;
        this.autoDelete = autoDelete;
        this.autoDownload = autoDownload;
        this.backMore = backMore;
        this.clearDatabaseBtn = clearDatabaseBtn;
        this.darkTheme = darkTheme;
        this.dataClear = dataClear;
        this.defaultCollectionBtn = defaultCollectionBtn;
        this.defaultCollectionSwitch = defaultCollectionSwitch;
        this.dialogReaderSettings = dialogReaderSettings;
        this.isMangaProgressSwitch = isMangaProgressSwitch;
        this.isOptimizeMode = isOptimizeMode;
        this.lightTheme = lightTheme;
        this.memoryStorage = memoryStorage;
        this.notification = notification;
        this.placeStorage = placeStorage;
        this.screenOrientation = screenOrientation;
        this.sendLogs = sendLogs;
        this.storageChange = storageChange;
        this.systemTheme = systemTheme;
        this.trayEnabled = trayEnabled;
    }

    /**
     * Returns the root supplied at construction, so repeated calls give the same view object.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up the twenty children in a fixed order and builds the binding only if all of them are
     * found. The root must be a LinearLayout; otherwise the cast at the return throws
     * ClassCastException, and that happens only after every lookup has succeeded.
     */
    @NonNull
    public static SettingMoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each search so that, when a
        // search fails, it still names the missing view after control leaves the labeled block.
        int id;
        // Every failed lookup breaks out of this block and skips the return, and falling out of
        // the block is the only way to reach the exception below. Example: if autoDelete and
        // autoDownload are found but backMore is not, the third break runs with id equal to
        // R.id.backMore, and the remaining seventeen lookups are never tried.
        missingId: {
            id = R.id.autoDelete;
            // findChildViewById searches the views beneath rootView for this id and returns null
            // when none matches. If the matching view has some other class, this assignment throws
            // ClassCastException instead.
            SwitchCompat autoDelete = ViewBindings.findChildViewById(rootView, id);
            if (autoDelete == null) {
                break missingId;
            }

            id = R.id.autoDownload;
            SwitchCompat autoDownload = ViewBindings.findChildViewById(rootView, id);
            if (autoDownload == null) {
                break missingId;
            }

            id = R.id.backMore;
            ImageButton backMore = ViewBindings.findChildViewById(rootView, id);
            if (backMore == null) {
                break missingId;
            }

            id = R.id.clearDatabaseBtn;
            MaterialButton clearDatabaseBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearDatabaseBtn == null) {
                break missingId;
            }

            id = R.id.darkTheme;
            RadioButton darkTheme = ViewBindings.findChildViewById(rootView, id);
            if (darkTheme == null) {
                break missingId;
            }

            id = R.id.dataClear;
            MaterialButton dataClear = ViewBindings.findChildViewById(rootView, id);
            if (dataClear == null) {
                break missingId;
            }

            id = R.id.defaultCollectionBtn;
            RadioButton defaultCollectionBtn = ViewBindings.findChildViewById(rootView, id);
            if (defaultCollectionBtn == null) {
                break missingId;
            }

            id = R.id.defaultCollectionSwitch;
            SwitchCompat defaultCollectionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (defaultCollectionSwitch == null) {
                break missingId;
            }

            id = R.id.dialogReaderSettings;
            MaterialButton dialogReaderSettings = ViewBindings.findChildViewById(rootView, id);
            if (dialogReaderSettings == null) {
                break missingId;
            }

            id = R.id.isMangaProgressSwitch;
            SwitchCompat isMangaProgressSwitch = ViewBindings.findChildViewById(rootView, id);
            if (isMangaProgressSwitch == null) {
                break missingId;
            }

            id = R.id.isOptimizeMode;
            SwitchCompat isOptimizeMode = ViewBindings.findChildViewById(rootView, id);
            if (isOptimizeMode == null) {
                break missingId;
            }

            id = R.id.lightTheme;
            RadioButton lightTheme = ViewBindings.findChildViewById(rootView, id);
            if (lightTheme == null) {
                break missingId;
            }

            id = R.id.memoryStorage;
            TextView memoryStorage = ViewBindings.findChildViewById(rootView, id);
            if (memoryStorage == null) {
                break missingId;
            }

            id = R.id.notification;
            SwitchCompat notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.placeStorage;
            TextView placeStorage = ViewBindings.findChildViewById(rootView, id);
            if (placeStorage == null) {
                break missingId;
            }

            id = R.id.screenOrientation;
            SwitchCompat screenOrientation = ViewBindings.findChildViewById(rootView, id);
            if (screenOrientation == null) {
                break missingId;
            }

            id = R.id.sendLogs;
            MaterialButton sendLogs = ViewBindings.findChildViewById(rootView, id);
            if (sendLogs == null) {
                break missingId;
            }

            id = R.id.storageChange;
            MaterialButton storageChange = ViewBindings.findChildViewById(rootView, id);
            if (storageChange == null) {
                break missingId;
            }

            id = R.id.systemTheme;
            RadioButton systemTheme = ViewBindings.findChildViewById(rootView, id);
            if (systemTheme == null) {
                break missingId;
            }

            // Last of the twenty lookups; passing it leads straight to construction.
            id = R.id.trayEnabled;
            SwitchCompat trayEnabled = ViewBindings.findChildViewById(rootView, id);
            if (trayEnabled == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned views. The arguments follow the
            // constructor's parameter order, which here is the same as the field order.
            return new SettingMoreBinding((LinearLayout) rootView, autoDelete, autoDownload, backMore,
                    clearDatabaseBtn, darkTheme, dataClear, defaultCollectionBtn, defaultCollectionSwitch,
                    dialogReaderSettings, isMangaProgressSwitch, isOptimizeMode, lightTheme, memoryStorage,
                    notification, placeStorage, screenOrientation, sendLogs, storageChange, systemTheme,
                    trayEnabled);
        }
        // Converts the numeric id left by the failed lookup into its resource name so the message
        // identifies the missing view. For example, if only the last lookup failed, the message
        // names the entry for trayEnabled.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
