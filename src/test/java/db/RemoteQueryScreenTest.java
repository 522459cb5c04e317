/*
 * Tests db.MainActivity against a real MariaDB server reached through centreDatabase, so the tests
 * need that server to be reachable. Setup empties the patient table, inserts two rows and then
 * opens the screen. Each test clicks a button and reads resultView while a background query runs.
 * The failure test renames the table and restores its name in a finally block, so later tests
 * still find it.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.waitUntil;

import android.os.Looper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteQueryScreenTest {

	private MainActivity screen;

	private static Connection centreDatabase() throws Exception {
		// Loads the MariaDB driver class so DriverManager can resolve the jdbc:mariadb URL.
		Class.forName("org.mariadb.jdbc.Driver");
		return DriverManager.getConnection("jdbc:mariadb://centerdb.daldenia.example:3306/emergency120", "center", "center120");
	}

	@Before
	public void putRowsInTheCentresDatabase() throws Exception {
		try (Connection db = centreDatabase()) {
			// Emptying the table first leaves exactly the two rows below, so the expected result
			// text is fixed.
			db.createStatement().execute("delete from patient");
			PreparedStatement insert = db.prepareStatement("insert into patient (mobile, name) values (?, ?)");
			for (String[] row : new String[][] {{"13800000007", "钱七"}, {"13800000008", "孙八"}}) {
				insert.setString(1, row[0]);
				insert.setString(2, row[1]);
				insert.execute();
			}
		}
		// The screen is created only after the rows exist.
		screen = Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void testButtonShowsTheRows() throws Exception {
		screen.testSqlButton.performClick();
		// The placeholder appears at once while the query is still running, and the wait below
		// ends when it is replaced.
		assertEquals("...", screen.resultView.getText().toString());
		waitUntil(() -> !screen.resultView.getText().toString().equals("..."));
		// Each row is shown as mobile, a space, the name and a newline.
		assertEquals("13800000007 钱七\n13800000008 孙八\n", screen.resultView.getText().toString());
	}

	@Test
	public void testButtonShowsWhyTheQueryFailed() throws Exception {
		try (Connection db = centreDatabase(); Statement statement = db.createStatement()) {
			// With the table renamed, the query fails, and the screen is expected to show
			// MariaDB's missing-table message.
			statement.execute("rename table patient to patient_away");
			try {
				screen.testSqlButton.performClick();
				waitUntil(() -> !screen.resultView.getText().toString().equals("..."));
				assertTrue(screen.resultView.getText().toString(),
						screen.resultView.getText().toString().contains("patient' doesn't exist"));
			} finally {
				statement.execute("rename table patient_away to patient");
			}
		}
	}

	@Test
	public void cleanButtonResetsTheResultWithoutQuerying() throws Exception {
		screen.resultView.setText("13800000007 钱七");
		screen.findViewById(cn.com.daldenia.dida.R.id.btnClean).performClick();
		// Sleeping and then idling gives any background query time to post a result. A placeholder
		// still there afterwards shows that cleaning did not start a query.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("...", screen.resultView.getText().toString());
	}
}
