/*
 * Reads the mobile and name of every patient row from the centre database over JDBC, ordered by
 * mobile, and returns one "mobile name" line per row. On any failure, whether loading the driver,
 * connecting or querying, the exception's message is returned in place of the rows.
 */
package db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

/**
 * 查询指挥中心数据库的用户表
 */
class RemoteQuery {
	
	private static final String URL = "jdbc:mariadb://centerdb.daldenia.example:3306/emergency120";
	
	//每行一条记录，出错时返回错误信息
	static String query() {
		StringBuilder rows = new StringBuilder();
		try {
			// The driver class is loaded by name before DriverManager is asked for a connection.
			Class.forName("org.mariadb.jdbc.Driver");
			Connection connection = DriverManager.getConnection(URL, "center", "center120");
			try {
				ResultSet resultSet = connection.createStatement().executeQuery("select mobile, name from patient order by mobile");
				while (resultSet.next()) {
					rows.append(resultSet.getString("mobile")).append(" ").append(resultSet.getString("name")).append("\n");
				}
			} finally {
				// Runs even if the query throws, and the exception then still reaches the outer
				// catch.
				connection.close();
			}
		} catch (Exception e) {
			return e.getMessage();
		}
		return rows.toString();
	}
}
