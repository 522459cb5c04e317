/*
 * Submits the emergency-contact and medical-history form. onClick takes the session's patient or a
 * fresh record, validates the first contact and the family history, copies every field into the
 * record, saves it through PatientDao and serialises it to JSON in activity.message. It then shows
 * a progress dialog and hands the URL and params to LinkPersonsRequestRunnable on a new thread.
 * The reply returns through the activity's handler to LinkPersonsResultHandler.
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
 * 完成添加按钮监听
 */
class LinkPersonsClickListener implements View.OnClickListener {
    final LinkPersonsActivity activity;

    LinkPersonsClickListener(LinkPersonsActivity linkPersonsActivity) {
        activity = linkPersonsActivity;
    }

    public void onClick(View v) {
        // Starting from the session record keeps the fields this form does not edit, such as
        // mobile.
        activity.patient = activity.session.getPatient();
        //如果未登陆
        if (activity.patient == null) {
            activity.patient = new PatientRecord();
        }
        // matches("") is true only for an exactly empty string, so text made only of spaces passes
        // this check and is judged by containsChinese next.
        if (activity.contact1Name.getText().toString().matches("")) {
            Toast.makeText(activity, "联系人1不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!InputValidator.containsChinese(activity.contact1Name.getText()
                .toString())) {
            Toast.makeText(activity, "联系人1必须包括中文！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only contact 1 and the family history are required; contacts 2 and 3, allergy and
        // condition are saved even when empty.
        if (activity.contact1Phone.getText().toString().matches("")) {
            Toast.makeText(activity, "联系号码1不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!InputValidator.isPhoneNumber(activity.contact1Phone
                .getText().toString())) {
            Toast.makeText(activity, "联系号码1格式不对！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.familyHistoryEdit.getText().toString().matches("")) {
            Toast.makeText(activity, "疾病史不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!InputValidator.containsChinese(activity.familyHistoryEdit
                .getText().toString())) {
            Toast.makeText(activity, "疾病史内容必须包括中文！", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.patient.setRelationName1(activity.contact1Name.getText().toString().trim());
        activity.patient.setRelationName2(activity.contact2Name.getText().toString().trim());
        activity.patient.setRelationName3(activity.contact3Name.getText().toString().trim());
        activity.patient.setRelationTel1(activity.contact1Phone.getText().toString().trim());
        activity.patient.setRelationTel2(activity.contact2Phone.getText().toString().trim());
        activity.patient.setRelationTel3(activity.contact3Phone.getText().toString().trim());
        activity.patient.setFamilyHistory(activity.familyHistoryEdit.getText().toString()
                .trim());
        activity.patient.setAllergicHistory(activity.allergyEdit.getText()
                .toString().trim());
        activity.patient.setPhysicalCondition(activity.conditionEdit.getText()
                .toString().trim());
        // The local save comes before the server request, so the device copy is updated even if
        // the post later fails.
        PatientDao dao = new PatientDao(activity);
        dao.savePatient(activity.patient);
        try {
            // Keys are sent exactly as spelled here; only mobile is lowercase.
            JSONObject jobj = new JSONObject();
            jobj.put("mobile", activity.patient.getMobile());
            jobj.put("RelationName1", activity.patient.getRelationName1());
            jobj.put("RelationName2", activity.patient.getRelationName2());
            jobj.put("RelationName3", activity.patient.getRelationName3());
            jobj.put("RelationTel1", activity.patient.getRelationTel1());
            jobj.put("RelationTel2", activity.patient.getRelationTel2());
            jobj.put("RelationTel3", activity.patient.getRelationTel3());
            jobj.put("FamilyHistory", activity.patient.getFamilyHistory());
            jobj
                    .put("AllergicHistory", activity.patient
                            .getAllergicHistory());
            jobj.put("PhysicalCondition", activity.patient
                    .getPhysicalCondition());
            activity.message = jobj.toString();
        } catch (Exception err) {
            Toast.makeText(activity.getApplicationContext(), "注册失败！",
                    Toast.LENGTH_LONG).show();
        }
        Map params = new HashMap();
        params.put("param1", activity.message);
        String url = "http://" + activity.session.getServerConfig().getHost()
                + ":8787/120/PaLinkPersonServlet";

        // This must be set before the thread starts, because LinkPersonsResultHandler dismisses it
        // without a null check.
        activity.progressDialog = ProgressDialog.show(activity, null, " 正在提交服务器. . . ");
        new Thread(new LinkPersonsRequestRunnable(this, url, params)).start();
    }
}
