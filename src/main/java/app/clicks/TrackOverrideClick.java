package app.clicks;

import a9.w_2;

import android.view.View;

import j1.c0_2;
import j1.j0_2;
import j1.k0_2;
import j1.l0_2;

/**
 * Applies a track override for one group when clicked, then updates the owner and closes the
 * dialog.
 */
public final class TrackOverrideClick implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k_2 owner;
    public final c0_2 player;
    public final j0_2 group;
    public final androidx.media3.ui.c_2.j_2 selection;

    public TrackOverrideClick(androidx.media3.ui.c_2.k_2 owner, c0_2 player, j0_2 group, androidx.media3.ui.c_2.j_2 selection) {
        this.owner = owner;
        this.player = player;
        this.group = group;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k_2 owner = this.owner;
        c0_2 player = this.player;
        // When E(29) is false nothing changes and the dialog stays open.
        if (player.E(29)) {
            l0_2.b_2 builder = player.R().a();
            Object value = k0_2.r;
            androidx.media3.ui.c_2.j_2 selection = this.selection;
            player.o(builder.f(new k0_2(group, w_2.u(selection.b))).g(selection.a.q.r).a());
            // The owner is updated only after the new parameters were passed to the player.
            owner.j(selection.c);
            owner.this$0.z.dismiss();
        }
    }
}
