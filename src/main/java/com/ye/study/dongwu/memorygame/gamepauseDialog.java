/*
 * Builds a dialog from the pause layout and keeps its six level buttons in order plus its continue
 * button, so the caller can attach a listener to each. setButtonDisable then enables only the
 * first gamePass levels.
 */
package com.ye.study.dongwu.memorygame;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ye.study42.dongwu25wh435qswdwsfygz2.R;

/**
 * The pause dialog: six level buttons and a continue button.
 */
public class gamepauseDialog extends Dialog {
    private View[] btn_pass;
    private View btn_continue;

    public gamepauseDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.game_pause);
        // Index i holds the button of level i+1, which the numbered setters and setButtonDisable
        // rely on. setContentView must run first, or these lookups return null.
        btn_pass = new View[] { findViewById(R.id.btn_pass_1), findViewById(R.id.btn_pass_2),
                findViewById(R.id.btn_pass_3), findViewById(R.id.btn_pass_4),
                findViewById(R.id.btn_pass_5), findViewById(R.id.btn_pass_6) };
        btn_continue = findViewById(R.id.game_contine);
    }

    public void setButtonPass1(View.OnClickListener listener) {
        btn_pass[0].setOnClickListener(listener);
    }

    public void setButtonPass2(View.OnClickListener listener) {
        btn_pass[1].setOnClickListener(listener);
    }

    public void setButtonPass3(View.OnClickListener listener) {
        btn_pass[2].setOnClickListener(listener);
    }

    public void setButtonPass4(View.OnClickListener listener) {
        btn_pass[3].setOnClickListener(listener);
    }

    public void setButtonPass5(View.OnClickListener listener) {
        btn_pass[4].setOnClickListener(listener);
    }

    public void setButtonPass6(View.OnClickListener listener) {
        btn_pass[5].setOnClickListener(listener);
    }

    public void setButtonGameContinue(View.OnClickListener listener) {
        btn_continue.setOnClickListener(listener);
    }

    /**
     * Levels above gamePass are locked: they take no taps and show their locked look.
     */
    public void setButtonDisable(int gamePass) {
        for (int i = 0; i < btn_pass.length; i++) {
            // With gamePass 3, buttons 0 to 2 are enabled and 3 to 5 disabled; 0 disables all six,
            // and 6 or more enables all.
            btn_pass[i].setEnabled(i < gamePass);
        }
    }
}
