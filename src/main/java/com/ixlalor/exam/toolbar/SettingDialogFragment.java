/*
 * Dialog with two toggles, auto-jump and voice help, loaded from SettingHelp when the view is
 * built. They are written back only when the confirm button is pressed, so closing the dialog any
 * other way leaves the stored settings unchanged.
 */
package com.ixlalor.exam.toolbar;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ToggleButton;

import com.ixlalor.R;
import com.ixlalor.sphelp.SettingHelp;

/**
 * 做题过程中的配置对话框
 */
public class SettingDialogFragment extends DialogFragment {

    /**
     * Kept as fields so the confirm listener can read their final checked state.
     */
    private ToggleButton autoJump, helpVoice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_setting_dialog, null);
        initBody(v);
        return v;
    }

    protected void initBody(View v) {
        autoJump = (ToggleButton) v.findViewById(R.id.setting_autojump);
        helpVoice = (ToggleButton) v.findViewById(R.id.setting_helpvoice);
        autoJump.setChecked(SettingHelp.getAutoJump(getActivity()));
        helpVoice.setChecked(SettingHelp.getVoice(getActivity()));

        Button confrim = (Button) v.findViewById(R.id.btn_confrim);
        confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both toggles are saved from their current state whether or not the user changed
                // them, and only then does the dialog close.
                SettingHelp.setAutoJump(getActivity(), autoJump.isChecked());
                SettingHelp.setVoice(getActivity(), helpVoice.isChecked());
                dismiss();
            }
        });
    }
}
