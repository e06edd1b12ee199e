// Stand-in for the mini-game engine's modal confirm-button listener (outside code, not bundled).
// It reports the confirm button through ShowModal.sendResult.
package app.runtime.api.page;

import android.content.DialogInterface;

import app.ui.ShowModal;

public class ConfirmClickListener implements DialogInterface.OnClickListener
{
    private final ShowModal modal;

    public ConfirmClickListener(PageHolder page, ShowModal modal)
    {
        this.modal = modal;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        modal.sendResult(true, false);
    }
}
