/*
 * Stand-in for the colour chooser dialog of an outside library (org.polaric.md_colorfragment, not
 * served by any registry here): a palette of swatches; a pick calls onColorSelection with the
 * colour, and closing the dialog calls onFragmentDone with the fragment's tag.
 */
package org.polaric.md_colorfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ColorChooserFragment extends DialogFragment {

    public interface ColorFragmentCallback {
        void onColorSelection(int color);

        void onFragmentDone(String tag);
    }

    private static final int[] PALETTE = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
        0xFF009688, 0xFF4CAF50, 0xFFFF9800, 0xFF795548, 0xFF607D8B};

    private int selected;

    public ColorChooserFragment preselect(int color) {
        selected = color;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(5);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int color : PALETTE) {
            TextView swatch = new TextView(requireContext());
            swatch.setBackgroundColor(color);
            swatch.setTextColor(Color.WHITE);
            swatch.setGravity(Gravity.CENTER);
            swatch.setText(color == selected ? "\u2713" : "");
            swatch.setOnClickListener(v -> {
                for (int i = 0; i < grid.getChildCount(); i++) ((TextView) grid.getChildAt(i)).setText("");
                swatch.setText("\u2713");
                selected = color;
                if (getActivity() instanceof ColorFragmentCallback)
                    ((ColorFragmentCallback) getActivity()).onColorSelection(color);
            });
            grid.addView(swatch, size, size);
        }
        return new AlertDialog.Builder(requireContext()).setView(grid).setPositiveButton("Done", null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof ColorFragmentCallback)
            ((ColorFragmentCallback) getActivity()).onFragmentDone(getTag());
    }
}
