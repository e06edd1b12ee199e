// Stand-in for the mini-game engine's modal cancel-button listener (outside code, not bundled).
// It reports the cancel button through ShowModal.sendResult.
package app.runtime.api.page;

import android.content.DialogInterface;

import app.ui.ShowModal;

public class CancelClickListener implements DialogInterface.OnClickListener
{
    private final ShowModal modal;

    public CancelClickListener(PageHolder page, ShowModal modal)
    {
        this.modal = modal;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        modal.sendResult(false, true);
    }
}
