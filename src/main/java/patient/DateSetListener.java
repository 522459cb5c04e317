/*
 * Copies the date chosen in a DatePickerDialog into the activity's year, month and day fields,
 * then asks the activity to redraw its date text.
 */
package patient;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 设置时间选择对话框监听
 *
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final BasePatientActivity activity;

    DateSetListener(BasePatientActivity basePatientActivity) {
        activity = basePatientActivity;
    }

    public void onDateSet(DatePicker view, int _year, int _month, int _day) {
        activity.year = _year;
        // DatePicker months are zero-based, so picking March stores 2 here.
        activity.month = _month;
        activity.day = _day;
        activity.refreshDateText();

    }
}
