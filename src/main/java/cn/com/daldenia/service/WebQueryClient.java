/*
 * Fetches the query address with the already-encoded term appended, reads the reply as UTF-8
 * lines, and turns each line into a ResultItem. An empty reply gives an empty result rather than
 * null.
 */
package cn.com.daldenia.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import cn.com.daldenia.model.ResultItem;
import cn.com.daldenia.model.SearchResult;

/**
 * 词典网络服务客户端
 */
public class WebQueryClient {
	
	private static final String SERVICE_URL = "http://dict.daldenia.example:8088/query?word=";
	
	/**
	 * 查询词语（已按GBK做URL编码），每行一个词条：繁体、简体、英文以制表符分隔；出错时返回null
	 */
	public static SearchResult query(String term) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new URL(SERVICE_URL + term).openStream(), "UTF-8"));
			SearchResult result = new SearchResult();
			try {
				String line;
				// Each line must have at least three tab-separated fields. For example, 醫院, tab,
				// 医院, tab, hospital gives traditional 醫院, simplified 医院 and English hospital, and
				// any further fields are ignored.
				while ((line = reader.readLine()) != null) {
					String[] forms = line.split("\t");
					result.getItems().add(new ResultItem(forms[0], forms[1], forms[2]));
				}
			} finally {
				// Closed in finally, so the stream is released even when a line fails to parse.
				reader.close();
			}
			return result;
		} catch (IOException e) {
			return null;
		}
	}
}
