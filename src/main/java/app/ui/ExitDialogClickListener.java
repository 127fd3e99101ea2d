/*
 * Handles a tap on the exit dialog. It cancels the dialog and then finishes the host's activity,
 * whichever button was pressed, since `which` is never checked.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExitDialogClickListener
        implements DialogInterface.OnClickListener
{
    public final ExitDialogHost host;

    public ExitDialogClickListener( ExitDialogHost host )
    {
        this.host = host;
    }

    @Override
    public void onClick( DialogInterface dialog , int which )
    {
        ( dialog ).cancel();
        ( host ).activity.finish();
    }
}
