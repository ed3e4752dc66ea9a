// Stand-in for the colour-picker dialog library (me.talrezo.colorpickerdialog): not served here.
// A plain picker: a dialog listing the preset colours; the one tapped is handed to the listener.
// The corner radius is kept but not drawn. Only the members the app calls.
package me.talrezo.colorpickerdialog.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class ColorPickerDialog extends AppCompatDialogFragment {
    public interface OnColorPickedListener<T> {
        void onColorPicked(T pickerView, int color);
    }

    private float cornerRadius;
    private int theme;
    private int[] presets = new int[0];
    private OnColorPickedListener<ColorPickerDialog> listener;

    public ColorPickerDialog withCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ColorPickerDialog withTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public ColorPickerDialog withPresets(int... presets) {
        this.presets = presets;
        return this;
    }

    public ColorPickerDialog withListener(OnColorPickedListener<ColorPickerDialog> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[presets.length];
        for (int i = 0; i < presets.length; i++) {
            names[i] = String.format("#%06X", presets[i] & 0xFFFFFF);
        }
        return new AlertDialog.Builder(requireContext(), theme)
                .setItems(names, (dialog, which) -> {
                    if (listener != null) listener.onColorPicked(this, presets[which]);
                })
                .create();
    }
}
