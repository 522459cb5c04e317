/*
 * Robolectric tests of the dictionary, translation and words-book screens against a local
 * dictionary server.
 */
package cn.com.daldenia.dida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.waitForToast;
import static support.TestSupport.waitUntil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.DictServer;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	private DictServer dictionary;

	@Before
	public void startDictionary() throws Exception {
		dictionary = new DictServer();
		// historyItems is static and outlives activities, so clearing it keeps one test's lookups
		// out of the next.
		DidaActivity.historyItems.clear();
	}

	@After
	public void stopDictionary() {
		dictionary.stop();
	}

	/** Picks the history dialog's first item. */
	private static void pickFirstHistoryItem() {
		AlertDialog history = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(history).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void didaShowsEveryMatchAndKeepsItsHistory() throws Exception {
		DidaActivity dida = Robolectric.setupActivity(DidaActivity.class);
		dida.findViewById(R.id.btnSearch).performClick();
		// An empty query never creates the progress dialog, so the field stays null.
		assertNull(dida.progressDialog);

		dida.queryInput.setText("医");
		dida.findViewById(R.id.btnSearch).performClick();
		// Waits until the result handler has dismissed the dialog, which happens before it fills
		// the result view.
		waitUntil(() -> !dida.progressDialog.isShowing());
		assertEquals("医院  醫院  hospital\n医生  醫生  doctor\n", dida.resultView.getText().toString());

		dida.queryInput.setText("zebra");
		dida.findViewById(R.id.btnSearchAgain).performClick();
		// A search with no match still adds zebra to the history after 医, so 医 remains the first
		// item.
		waitForToast("没有找到相应的内容");

		dida.findViewById(R.id.btnHistory).performClick();
		pickFirstHistoryItem();
		assertEquals("医", dida.queryInput.getText().toString());
	}

	/**
	 * Types the input, presses translate and waits for the reply handler to dismiss this query's
	 * dialog.
	 */
	private static void translate(TransActivity trans, String input) throws Exception {
		trans.selectedView.setText(input);
		trans.findViewById(R.id.btnTrans).performClick();
		waitUntil(() -> !trans.progressDialog.isShowing());
	}

	@Test
	public void transShowsTheFormThatFitsTheInput() throws Exception {
		TransActivity trans = Robolectric.setupActivity(TransActivity.class);
		translate(trans, "救护车");
		// All-Chinese input shows the traditional form, with the ecbtn background and toggleState
		// false.
		assertEquals("救護車", trans.resultView.getText().toString());
		assertEquals(R.drawable.ecbtn, shadowOf(trans.toggleButton.getBackground()).getCreatedFromResId());
		assertFalse(trans.toggleState);

		translate(trans, "Doctor");
		assertEquals("医生", trans.resultView.getText().toString());
		assertEquals(R.drawable.cebtn, shadowOf(trans.toggleButton.getBackground()).getCreatedFromResId());
		// After English input the button shows cebtn. Toggling returns it to ecbtn while
		// toggleState stays false.
		trans.toggleButton.performClick();
		assertFalse(trans.toggleState);
		assertEquals(R.drawable.ecbtn, shadowOf(trans.toggleButton.getBackground()).getCreatedFromResId());

		trans.historyButton.performClick();
		pickFirstHistoryItem();
		// 救护车 was the first lookup after the history was cleared, so picking item 0 puts it back
		// in the input.
		assertEquals("救护车", trans.selectedView.getText().toString());
	}

	@Test
	public void wordsBookListsTheLookedUpWords() throws Exception {
		DidaActivity dida = Robolectric.setupActivity(DidaActivity.class);
		dida.queryInput.setText("电话");
		dida.findViewById(R.id.btnSearch).performClick();
		waitUntil(() -> !dida.progressDialog.isShowing());

		Robolectric.setupActivity(WordsBookActivity.class);
		AlertDialog book = ShadowAlertDialog.getLatestAlertDialog();
		// DidaResultHandler recorded 电话 when the search finished, so the words book lists it
		// first.
		assertEquals("电话", book.getListView().getAdapter().getItem(0));
		book.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button's listener closes the dialog once the looper has run.
		assertFalse(book.isShowing());
	}
}
