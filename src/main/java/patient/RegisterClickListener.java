/*
 * Submits the registration form. onClick starts from the session's patient or a new record,
 * requires a name containing Chinese characters, copies the form fields into the record, and saves
 * it through PatientDao. It then sends the fields as JSON in param1 to the patient servlet on a
 * BasePatientRequestRunnable thread while a progress dialog is shown. The whole sequence sits in
 * one try, so an exception at any step shows the failure toast instead.
 */
package patient;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import db.PatientDao;
import db.PatientRecord;
import system.manager.InputValidator;

/**
 * 用户注册完成按钮监听
 */
class RegisterClickListener implements View.OnClickListener {
    final BasePatientActivity activity;

    RegisterClickListener(BasePatientActivity basePatientActivity) {
        activity = basePatientActivity;
    }

    public void onClick(View v) {
        activity.patient = activity.session.getPatient();
        //如果未登陆
        if (activity.patient == null) {
            activity.patient = new PatientRecord();
        }
        try {


            // The name is trimmed first, so a name made only of spaces counts as empty.
            String name = activity.nameEdit.getText().toString().trim();
            if (name.matches("")) {
                Toast.makeText(activity, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                return;

            }
            if (!InputValidator.containsChinese(name)) {
                Toast.makeText(activity, "姓名必须包含汉字", Toast.LENGTH_SHORT).show();
                return;
            }

            activity.patient.setName(activity.nameEdit.getText().toString().trim());
            // Any state other than manRadio checked, including no selection, stores 女.
            if (activity.manRadio.isChecked()) {
                activity.patient.setSex("男");
            } else {
                activity.patient.setSex("女");
            }

            // The age field takes dateEdit's text exactly as shown.
            activity.patient.setAge(activity.dateEdit.getText().toString().trim());
            activity.patient.setIdentityNo(activity.identityNoEdit.getText().toString().trim());
            activity.patient
                    .setHomeTel(activity.homePhoneEdit.getText().toString().trim());
            activity.patient.setHomeAddress(activity.homeAddressEdit.getText()
                    .toString().trim());
            activity.patient
                    .setBloodTypeName(activity.bloodTypeEdit.getText().toString().trim());
            activity.patient.setCardNumber(activity.cardNumberEdit.getText().toString()
                    .trim());
            activity.patient.setOrganizationName(activity.organizationEdit.getText()
                    .toString().trim());
            activity.patient.setAssignedHospital(activity.hospitalEdit.getText().toString()
                    .trim());
            // The local save comes before the request, so a failed post still leaves the device
            // copy updated.
            PatientDao dao = new PatientDao(activity);
            dao.savePatient(activity.patient);

            JSONObject jobj = new JSONObject();
            // Mobile comes from the session record; on a fresh record it is whatever PatientRecord
            // holds by default.
            jobj.put("mobile", activity.patient.getMobile());
            jobj.put("name", activity.patient.getName());
            jobj.put("sex", activity.patient.getSex());
            jobj.put("age", activity.patient.getAge());
            // Key case is sent as written: mobile, name, sex and age are lowercase, and the rest
            // are capitalised.
            jobj.put("IdentityNo", activity.patient.getIdentityNo());
            jobj.put("HomeTel", activity.patient.getHomeTel());
            jobj
                    .put("HomeAddress", activity.patient.getHomeAddress());
            jobj
                    .put("BloodTypeName", activity.patient.getBloodTypeName());
            jobj.put("CardNumber", activity.patient.getCardNumber());
            jobj.put("OrganizationName", activity.patient
                    .getOrganizationName());
            jobj.put("AssignedHospital", activity.patient
                    .getAssignedHospital());
            activity.message = jobj.toString();
            Map params = new HashMap();
            params.put("param1", activity.message);
            String url = "http://" + activity.session.getServerConfig().getHost()
                    + ":8787/120/PatientServlet";

            // The dialog is shown just before the worker starts, so a failure earlier in the try
            // leaves no dialog open.
            activity.progressDialog = ProgressDialog.show(activity, null,
                    " 正在提交服务器. . . ");

            Thread thread = new Thread(new BasePatientRequestRunnable(this,
                    url, params));
            thread.start();
        } catch (Exception err) {
            Toast.makeText(activity.getApplicationContext(), "注册失败！",
                    Toast.LENGTH_LONG).show();
        }

    }
}
