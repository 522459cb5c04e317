/*
 * Calls the third contact with the text of contact3Phone, following the same validate-then-dial
 * path as the other contact listeners.
 */
package patient;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import system.manager.InputValidator;

/**
 * 第三个人电话监听
 *
 */
class CallThirdContactClickListener implements View.OnClickListener {
    final LinkPersonsActivity activity;

    CallThirdContactClickListener(LinkPersonsActivity linkPersonsActivity) {
        activity = linkPersonsActivity;
    }

    public void onClick(View v) {
        String phoneNumber = activity.contact3Phone.getText().toString();
        if (InputValidator.isPhoneNumber(phoneNumber)) {
            // The number is appended to "tel:" unchanged, so 13800000000 becomes tel:13800000000.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                    + phoneNumber));
            activity.startActivityForResult(intent, 0);
        } else {
            Toast.makeText(activity, "要拨打的号码格式不对！", Toast.LENGTH_LONG).show();
        }
    }
}
