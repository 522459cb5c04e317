/*
 * Click handler for the link-persons screen whose onClick does nothing, so clicks on its view have
 * no effect.
 */
package patient;

import android.view.View;

/**
 * 空按钮监听
 *
 */
class LinkPersonsNoOpClickListener implements View.OnClickListener {
    final LinkPersonsActivity activity;

    LinkPersonsNoOpClickListener(LinkPersonsActivity linkPersonsActivity) {
        activity = linkPersonsActivity;
    }

    public void onClick(View v) {
    }
}
