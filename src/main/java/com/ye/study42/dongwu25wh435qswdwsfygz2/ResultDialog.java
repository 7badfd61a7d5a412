/*
 * Shows a result dialog with next, previous and replay image buttons and an image title, using the
 * result_dialog layout. Callers can hide the next or previous button, swap the title image, attach
 * click listeners, or get the button views back. The dialog shows itself as soon as it is built.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Each ImageView field is looked up once in the constructor; every other method uses these
 * references.
 */
public class ResultDialog extends AlertDialog {
    private ImageView Image_Next;
    private ImageView Image_Prev;
    private ImageView Image_Replay;
    private ImageView Image_Title;

    public ResultDialog(Context context) {
        super(context);
        // show() runs before setContentView, so the custom layout is set on a dialog that has
        // already been created, and the findViewById lookups below read from that layout.
        show();
        setContentView(R.layout.result_dialog);
        this.Image_Next = (ImageView) findViewById(R.id.test_next);
        this.Image_Prev = (ImageView) findViewById(R.id.test_prev);
        this.Image_Replay = (ImageView) findViewById(R.id.test_replay);
        this.Image_Title = (ImageView) findViewById(R.id.dialog_title);
    }

    @Override
    public void setView(View layout) {
        super.setView(layout);
    }

    public void hideNextButton() {
        // INVISIBLE, not GONE, so the button keeps its space in the layout and the
        // others do not shift.
        this.Image_Next.setVisibility(View.INVISIBLE);
    }

    public void hidePrevButton() {
        this.Image_Prev.setVisibility(View.INVISIBLE);
    }

    /**
     * Overrides the int overload so the resource id sets the title ImageView's image rather than
     * the window's text title.
     */
    @Override
    public void setTitle(int iID) {
        this.Image_Title.setImageResource(iID);
    }

    public View getPrevButton() {
        return this.Image_Prev;
    }

    /**
     * A null listener is ignored, so any listener set earlier stays attached; the next and replay
     * setters below work the same way.
     */
    public void setPrevButton(View.OnClickListener listener) {
        if (listener != null) {
            this.Image_Prev.setOnClickListener(listener);
        }
    }

    public View getNextButton() {
        return this.Image_Next;
    }

    public void setNextButton(View.OnClickListener listener) {
        if (listener != null) {
            this.Image_Next.setOnClickListener(listener);
        }
    }

    public View getReplayButton() {
        return this.Image_Replay;
    }

    public void setReplayButton(View.OnClickListener listener) {
        if (listener != null) {
            this.Image_Replay.setOnClickListener(listener);
        }
    }
}
