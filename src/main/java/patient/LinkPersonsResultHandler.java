/*
 * Completes a link-persons submit when the worker's message arrives: it dismisses the progress
 * dialog, shows the server's raw reply as a long toast and prints it.
 */
package patient;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LinkPersonsResultHandler extends Handler {
    final LinkPersonsActivity activity;

    LinkPersonsResultHandler(LinkPersonsActivity linkPersonsActivity) {
        activity = linkPersonsActivity;
    }

    public void handleMessage(Message msg) {
        // There is no null check; LinkPersonsClickListener sets progressDialog before starting the
        // worker.
        activity.progressDialog.dismiss();

        String data = msg.getData().getString("msg");


        Toast.makeText(activity, data, Toast.LENGTH_LONG).show();
        System.out.println(data);
    }
}
